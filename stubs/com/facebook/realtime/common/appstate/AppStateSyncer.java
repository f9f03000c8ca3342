/* Stand-in for com.facebook.realtime.common.appstate.AppStateSyncer (the realtime library's app-state sync, native): not available from a served package. */
package com.facebook.realtime.common.appstate;

/** Passes the app's state changes on to a realtime client; given to the request-stream client. */
public class AppStateSyncer {
}
