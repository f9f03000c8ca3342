/*
 * Abstract base for long-click listeners; subclasses implement onLongClick themselves.
 */
package app.assistant;

import android.view.View;

public abstract class AbstractLongClickListener implements View.OnLongClickListener {
 }
