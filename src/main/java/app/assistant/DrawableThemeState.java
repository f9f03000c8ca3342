package app.assistant;

import android.content.res.Resources;

import com.lorletix.ocui.view.drawable.OCPanelBackgroundDrawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The effect (a suspend block (scope, continuation)) that brings a panel background up to date:
 * applies theme to drawable and rounds its corners by radius pixels.
 */
public final class DrawableThemeState extends FunctionBase implements BinaryAction {
    public final Resources.Theme theme;
    public final OCPanelBackgroundDrawable drawable;
    public final Continuation continuation;
    public final int radius;

    public DrawableThemeState(Resources.Theme theme, OCPanelBackgroundDrawable drawable, Continuation continuation, int radius) {
        super(2);
        this.theme = theme;
        this.drawable = drawable;
        this.continuation = continuation;
        this.radius = radius;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        drawable.applyTheme(theme);
        drawable.setCornerRadius(radius);
        return Unit.INSTANCE;
    }
}
