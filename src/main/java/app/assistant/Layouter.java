package app.assistant;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

/** Compose's AndroidView: a layout node hosting an Android view. */
public final class Layouter {
    private static final int KEY = 0x5c09ed05;

    private Layouter() {
    }

    /**
     * A node hosting the view that factory makes from the composition's Context, once; the view
     * sits in a {@link ViewHolderLayout} carried by the node's modifier as a {@link HostedView}.
     * update runs on the view at every composition and is kept as the holder's callback. Defaults
     * follow AndroidView(factory, modifier, update): bit 1 leaves the modifier to its default, bit 2
     * the update to none.
     */
    public static void layout(Composer composer, Modifier2 modifier, Function1 factory, Function1 update, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 2) != 0 || modifier == null ? Modifier2.Companion : modifier;
        Function1 onUpdate = (defaults & 4) != 0 ? null : update;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            ViewHolderLayout created = new ViewHolderLayout(context);
            created.addView((View) factory.invoke(context));
            remembered = created;
            composer.updateRememberedValue(remembered);
        }
        ViewHolderLayout holder = (ViewHolderLayout) remembered;
        holder.callback = onUpdate;
        if (onUpdate != null) {
            onUpdate.invoke(holder.getChildAt(0));
        }
        ElementNode.emit(composer, null, mod.then(new HostedView(holder)));
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ResolveLambda(update, modifier, factory, changed, defaults, 1);
        }
    }

    /** The modifier element naming the holder of a node's Android view. */
    public static final class HostedView implements Modifier2.Element {
        public final ViewHolderLayout holder;

        public HostedView(ViewHolderLayout holder) {
            this.holder = holder;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof HostedView && ((HostedView) other).holder == holder;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(holder);
        }
    }
}
