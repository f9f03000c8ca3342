/*
 * Creates a view object for a given Context; implementations decide its type.
 */
package app.assistant;

import android.content.Context;

public interface ViewFactory {
    Object createView(Context context);
}
