/*
 * A single shared Handler, created once by StringUtil.newHandler.
 */
package app.assistant;

import android.os.Handler;

public interface MainHandlerHolder {
    public static final Handler mainHandler = StringUtil.newHandler();
}
