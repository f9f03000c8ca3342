package app.assistant;

import android.graphics.Matrix;
import android.view.View;

/** The default matrix source of a ClippedView: copies the view's own matrix into the given one. */
public final class SharedSpecs implements BinaryAction {
    public static final SharedSpecs DEFAULT = new SharedSpecs();

    @Override
    public Object invoke(Object view, Object matrix) {
        ((Matrix) matrix).set(((View) view).getMatrix());
        return kotlin.Unit.INSTANCE;
    }
}
