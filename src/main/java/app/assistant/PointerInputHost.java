package app.assistant;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * A pointer-input node: it is the scope its handler runs in (MultiStepCoroutine body 20 invokes
 * pointerInputHandler on it).
 */
public abstract class PointerInputHost implements PointerInputScope {
    public PointerInputEventHandler pointerInputHandler;

    protected PointerInputHost(PointerInputEventHandler pointerInputHandler) {
        this.pointerInputHandler = pointerInputHandler;
    }
}
