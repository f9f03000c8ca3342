/*
 * Abstract base for touch listeners; subclasses implement onTouch themselves.
 */
package app.assistant;

import android.view.View;

public abstract class AbstractTouchListener implements View.OnTouchListener {
 }
