/*
 * Wraps one NativeStream so it can be passed as a StreamRefProvider.
 */
package app.assistant;

import com.facebook.realtime.requeststream.streamref.NativeStream;

public final class NativeStreamHolder implements StreamRefProvider {
    public final NativeStream stream;

    public NativeStreamHolder(NativeStream nativeStream) {
        this.stream = nativeStream;
    }
}
