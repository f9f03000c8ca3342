package app.assistant;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One item of a menu: the action run when it is chosen, its label (with the inline content its
 * placeholders name), its icon, and whether it is a toggle and, if so, whether it is on.
 */
public final class MenuItem {
    public final Function0<Unit> action;
    public final AnnotatedText label;
    public final IconModel icon;
    public final Map<?, ?> inlineContent;
    public final boolean toggleable;
    public final boolean checked;

    public MenuItem(Function0<Unit> action, AnnotatedText label, IconModel icon, Map<?, ?> inlineContent, boolean toggleable,
            boolean checked) {
        this.action = action;
        this.label = label;
        this.icon = icon;
        this.inlineContent = inlineContent;
        this.toggleable = toggleable;
        this.checked = checked;
    }
}
