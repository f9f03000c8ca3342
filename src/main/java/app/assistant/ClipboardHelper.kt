/*
 * Exposes the Android clipboard system service, fetched once from the given context at
 * construction.
 */
package app.assistant

import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(context: Context) : PlatformClipboard {
  @JvmField
  val clipboardManager: ClipboardManager =
      context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
