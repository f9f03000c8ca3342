/*
 * Two restartable functions that each emit one element node whose modifier wraps a caller-supplied
 * function in a FunctionElement. Each one builds a dirty mask from the incoming changed bits. It
 * skips its body when StringUtil and CommonHelpers.shouldCompose report nothing to redo. It always
 * closes the restart group. When the composer returns a scope, it stores a block there that can
 * call the same function again with the original arguments.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public abstract class ButtonContentKt {
    public static final void textButton(Composer composer, Modifier2 modifier, String text, Function1 onTextLayout, int changed) {
        composer.startRestartGroup(-1162737955);
        int dirty = changed;
        // A zero slot in changed means the caller did not report this argument's state, so the
        // composer is asked and its answer is ORed into dirty. The masks 6, 48 and 384 are the
        // slots for the modifier, the text and onTextLayout.
        if ((changed & 6) == 0) {
            dirty = changed | CommonUtils.sizeWithRefV(composer, modifier);
        }
        if ((changed & 48) == 0) {
            dirty = dirty | CommonUtils.sizeWithWideV(composer, text);
        }
        if ((changed & 384) == 0) {
            dirty = dirty | CommonUtils.sizeWithPairX(composer, onTextLayout);
        }
        // When shouldCompose returns false, the body is skipped and the previous output is kept
        // through skipToGroupEnd.
        if (!CommonHelpers.shouldCompose(composer, dirty, StringUtil.differs(dirty & 0x93, 146))) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 clickableModifier = modifier.then(new FunctionElement(onTextLayout));
            // The remembered semantics lambda is rebuilt only when the text slot matches 32 or
            // nothing has been remembered yet, so an unchanged text reuses the same StringLambda.
            boolean textChanged = StringUtil.matches(dirty & 112, 32);
            Object cachedValue = composer.rememberedValue();
            if (textChanged || cachedValue == EmptyMarker.EMPTY) {
                cachedValue = new StringLambda(text, 0);
                composer.updateRememberedValue(cachedValue);
            }

            ElementNode.emit(
                composer, null,
                ModifierFactory.semantics(clickableModifier, (Function1)cachedValue, false)
            );
        }

        // A null scope means this group cannot be restarted, so no replay block is stored.
        // Otherwise LabelButtonRenderer re-enters textButton with the same arguments.
        RecomposeScopeImpl observer = composer.endRestartGroup();
        if (observer != null) {
            observer.block = new LabelButtonRenderer(modifier, text, onTextLayout, changed);
        }
    }

    public static final void iconButton(Composer composer, Modifier2 modifier, Function1 onClick, int changed) {
        composer.startRestartGroup(-932836462);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = changed | CommonUtils.sizeWithRefV(composer, modifier);
        }
        if ((changed & 48) == 0) {
            dirty = dirty | CommonUtils.sizeWithWideX(composer, onClick);
        }
        if (!CommonHelpers.shouldCompose(composer, dirty, StringUtil.differs(dirty & 0x13, 18))) {
            composer.skipToGroupEnd();
        } else {
            // Unlike textButton, no semantics modifier is added here. The node's modifier is only
            // the caller's modifier plus the FunctionElement wrapping onClick.
            ElementNode.emit(composer, null, modifier.then(new FunctionElement(onClick)));
        }

        RecomposeScopeImpl observer = composer.endRestartGroup();
        if (observer != null) {
            observer.block = new MultiTypeInvoker(modifier, onClick, changed, 1);
        }
    }
}
