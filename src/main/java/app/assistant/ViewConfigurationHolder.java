/*
 * Immutable holder for an Android ViewConfiguration, stored as passed in.
 */
package app.assistant;

import android.view.ViewConfiguration;

public final class ViewConfigurationHolder {

    public final ViewConfiguration configuration;

    public ViewConfigurationHolder(ViewConfiguration viewConfiguration) {
        this.configuration = viewConfiguration;
    }
}
