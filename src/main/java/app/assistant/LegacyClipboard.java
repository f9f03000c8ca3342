/*
 * Empty interface marked deprecated for Kotlin callers; its annotation names Clipboard as the
 * replacement.
 */
package app.assistant;

import kotlin.ReplaceWith;

@kotlin.Deprecated(message = "Use Clipboard instead, which supports suspend functions.", replaceWith = @ReplaceWith(expression = "Clipboard", imports = {"androidx.compose.ui.platform.Clipboard"}))
public interface LegacyClipboard {
}
