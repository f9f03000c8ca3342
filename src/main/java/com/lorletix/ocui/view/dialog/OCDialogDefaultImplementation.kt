package com.lorletix.ocui.view.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.assistant.ButtonConfig
import app.assistant.DialogActionListener
import app.assistant.DialogCancelListener
import app.assistant.DialogImplementation
import app.assistant.DialogView
import app.assistant.Dismissible

/**
 * Shows an OCDialog's view in a popup window over its anchor view. A button shows its config
 * button's text, is hidden when the config has none, and on a click runs that button's action,
 * tells the action listener which button it was and closes the popup (config buttons dismiss on
 * click). With dismissOnTouchOutside a touch outside closes it and tells the cancel listener.
 */
class OCDialogDefaultImplementation(
    val anchorView: View,
    val dismissListener: Dismissible,
    val actionListener: DialogActionListener?,
    val cancelListener: DialogCancelListener?,
    val title: String?,
    val dismissOnTouchOutside: Boolean,
) : DialogImplementation {
  @JvmField val dialogView: DialogView = DialogView(anchorView.context)

  private val popup: PopupWindow =
      PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

  init {
    dialogView.titleView.text = title
    dialogView.titleView.visibility = if (title == null) View.GONE else View.VISIBLE
    popup.isOutsideTouchable = dismissOnTouchOutside
    popup.isFocusable = dismissOnTouchOutside
  }

  override fun applyConfig(config: ButtonConfig) {
    bind(dialogView.primaryButton, config.primaryButton, 0)
    bind(dialogView.secondaryButton, config.secondaryButton, 1)
  }

  private fun bind(view: android.widget.Button, button: app.assistant.Button?, index: Int) {
    if (button == null) {
      view.visibility = View.GONE
      view.setOnClickListener(null)
      return
    }
    view.visibility = View.VISIBLE
    view.text = button.text
    view.isEnabled = button.isEnabled
    view.setOnClickListener {
      button.onClick?.invoke()
      actionListener?.onAction(index)
      if (button.isDismissOnClick) {
        // A click closes the dialog as itself, not as a cancel.
        popup.setOnDismissListener(null)
        popup.dismiss()
      }
    }
  }

  override fun show() {
    if (dismissOnTouchOutside) {
      popup.setOnDismissListener { cancelListener?.onCancel() }
    }
    popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
  }
}
