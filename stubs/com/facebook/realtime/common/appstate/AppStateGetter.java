/* Stand-in for com.facebook.realtime.common.appstate.AppStateGetter (the realtime library's app-state source, native): not available from a served package. */
package com.facebook.realtime.common.appstate;

/** Tells a realtime client whether the app is in the foreground; given to the request-stream client. */
public class AppStateGetter {
}
