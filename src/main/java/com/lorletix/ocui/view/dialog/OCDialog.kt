/*
 * Wraps a dialog implementation that is built once from the constructor arguments and driven by a
 * mutable button config. The config is applied during construction and applied again after each
 * mutate call. Showing is posted to the anchor view's message queue instead of running at once.
 * The deprecated accessors read the button, title and root state straight from the
 * implementation's dialog view, at the moment they are called.
 */
package com.lorletix.ocui.view.dialog

import android.util.Log
import android.view.View
import app.assistant.ButtonConfig
import app.assistant.ConfigMutator
import app.assistant.Dismissible
import app.assistant.DialogActionListener
import app.assistant.DialogCancelListener
import app.assistant.DialogImplementation
import app.assistant.DialogListener
import app.assistant.DialogView
import app.assistant.OCDialogBuilder
import app.assistant.ShowRunnable

/**
 * Dialog anchored to a view and driven by a config.
 * [listener], [cancelable] and [dismissListener] are accepted but not used.
 */
class OCDialog(
	anchorView: View,
	listener: DialogListener? = null,
	cancelable: Boolean = true,
	dismissOnTouchOutside: Boolean = false,
	dismissListener: DialogListener? = null,
	actionListener: DialogActionListener? = null,
	config: ButtonConfig,
	cancelListener: DialogCancelListener? = null,
	title: String? = null,
) : Dismissible {
  /**
   * Holds the config most recently applied; mutate replaces it with the mutator's result before
   * applying that result.
   */
  internal var config: ButtonConfig = config
  /**
   * Created once per dialog. It receives this dialog as its dismiss listener, along with the
   * title, the touch-outside flag and the action and cancel listeners.
   */
  internal val implementation: DialogImplementation =
      OCDialogDefaultImplementation(
          anchorView = anchorView,
          dismissListener = this,
          actionListener = actionListener,
          cancelListener = cancelListener,
          title = title,
          dismissOnTouchOutside = dismissOnTouchOutside,
      )

  /**
   * Property initializers run in declaration order, so config and implementation are both set by
   * this point.
   */
  init {
	implementation.applyConfig(config)
  }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  /**
   * Triggers the secondary button's click handling as if it had been tapped.
   */
  fun clickSecondaryButton() {
    dialogView.secondaryButton.performClick()
  }

  /**
   * The cast holds because implementation is always constructed as OCDialogDefaultImplementation
   * above; it is evaluated again on every access.
   */
  private val dialogView: DialogView
    get() = (implementation as OCDialogDefaultImplementation).dialogView

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  fun clickPrimaryButton() {
    dialogView.primaryButton.performClick()
  }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val primaryButtonIsEnabled: Boolean
    get() {
      return dialogView.primaryButton.isEnabled
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val primaryButtonText: CharSequence
    get() {
      return dialogView.primaryButton.text
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  /**
   * Returns a View visibility constant such as View.VISIBLE or View.GONE.
   */
  val primaryButtonVisibility: Int
    get() {
      return dialogView.primaryButton.visibility
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val secondaryButtonIsEnabled: Boolean
    get() {
      return dialogView.secondaryButton.isEnabled
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val secondaryButtonText: CharSequence
    get() {
      return dialogView.secondaryButton.text
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val secondaryButtonVisibility: Int
    get() {
      return dialogView.secondaryButton.visibility
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val tertiaryButtonText: CharSequence
    get() {
      return dialogView.tertiaryButton.text
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val tertiaryButtonTextIsEnabled: Boolean
    get() {
      return dialogView.tertiaryButton.isEnabled
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val tertiaryButtonVisibility: Int
    get() {
      return dialogView.tertiaryButton.visibility
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  val titleText: CharSequence
    get() {
      return dialogView.titleView.text
    }

  @Deprecated(
      "Do not use. Introduced temporarily to facilitate a refactor.",
  )
  /**
   * Reads the visibility of the dialog's root view, not of any single button.
   */
  val visibility: Int
    get() {
      return dialogView.rootView.visibility
    }

  /** Lets the caller edit a copy of the config, then applies the result. */
  override fun mutate(configMutator: ConfigMutator.() -> Unit) {
    // Starts the mutator from the config that was last applied.
    val currentConfig = config
    // The config held by the mutator after the block runs becomes the stored config.
    config = ConfigMutator(currentConfig).apply(configMutator).config
    // Applies the whole config again, so the implementation reflects every change made in the
    // block.
    implementation.applyConfig(config)
  }

  fun show() {
    val anchorView = (implementation as OCDialogDefaultImplementation).anchorView
    // View.post queues the show on the anchor's UI thread, so show returns before the dialog
    // appears.
    anchorView.post(ShowRunnable(implementation))
  }

  /** Only logs; nothing is dismissed here. */
  override fun dismiss() {
    Log.d("OCDialogDefaultImplementation", "Calling dismiss() on a hidden Dialog is a noop")
  }

  companion object {
    val TAG: String = "OCDialog"
    const val DEPRECATION_MESSAGE = "Do not use. Introduced temporarily to facilitate a refactor."

    @JvmStatic
    @Deprecated(
        "Simply call the constructor for `OCDialog` instead",
        replaceWith = ReplaceWith("OCDialog(anchorView)", "com.lorletix.ocui.view.dialog.OCDialog")
    )
    /**
     * Returns a new builder for the given view on each call.
     */
    fun builder(view: View): OCDialogBuilder {
      return OCDialogBuilder(view)
    }
  }
}
