/* Stand-in for outside code (androidx.compose.foundation.gestures.MouseWheelScrollingLogic, the app's Compose copy of it): the served foundation keeps its event channel private. */
package androidx.compose.foundation.gestures;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Turns mouse-wheel events into scrolls. channel holds its pending wheel deltas: the pointer
 * handler sends to it and the scrolling coroutine receives from it (unlimited capacity, so a send
 * never waits).
 */
public final class MouseWheelScrollingLogic {
    public final Channel channel = ChannelKt.Channel(Channel.UNLIMITED, null, null);
}
