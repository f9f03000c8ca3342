package app.assistant

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.window.DialogProperties

/** The composable Dialog: content shown in a window of its own above the app. */
object DialogWindows {
    private const val KEY = 0x0d1a1065

    /**
     * Shows content (a composable (composer, changed)) in a [DialogWrapper] while this call stays
     * in the composition; the window closes when it leaves. A back press or an outside touch does
     * not close the window but calls onDismissRequest, as the properties allow. An Android dialog
     * that may not be cancelled by a back press cannot be cancelled by an outside touch either.
     */
    @JvmStatic
    fun show(
        composer: Composer,
        properties: DialogProperties,
        onDismissRequest: Function0<*>,
        content: Any,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(KEY)
        val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
        var remembered = composer.rememberedValue()
        if (remembered === EmptyMarker.EMPTY) {
            remembered = DialogWrapper(context, onDismissRequest)
            composer.updateRememberedValue(remembered)
        }
        val dialog = remembered as DialogWrapper
        // the latest request of the caller is the one a cancel calls
        dialog.dismissAction = onDismissRequest
        dialog.setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        dialog.setCancelable(properties.dismissOnBackPress)
        if (composer.changedInstance(content)) {
            // composed into the dialog's own view once this pass has been applied
            composer.recordSideEffect({ dialog.composeView.setContent(content) })
        }
        // shows the window when it enters the composition; dismisses it and drops its content
        // when it leaves
        ValueHelpers.subscribe(composer, { _: DisposableEffectScope ->
            dialog.show()
            object : DisposableEffectResult {
                override fun dispose() {
                    dialog.dismiss()
                    dialog.disposeComposition()
                }
            }
        }, dialog)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { c: Any?, _: Any? ->
                show(c as Composer, properties, onDismissRequest, content, DurationMapper.mapDuration(changed), defaults)
            }
        }
    }
}
