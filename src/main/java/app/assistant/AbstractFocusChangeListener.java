/*
 * Abstract base for focus-change listeners; subclasses implement onFocusChange themselves.
 */
package app.assistant;

import android.view.View;

public abstract class AbstractFocusChangeListener implements View.OnFocusChangeListener {
 }
