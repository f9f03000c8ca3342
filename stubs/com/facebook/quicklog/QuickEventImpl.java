/* Stand-in for outside code (com.facebook.quicklog.QuickEventImpl, the quicklog library's marker record): not available from a served package. */
package com.facebook.quicklog;

import android.util.SparseArray;

import app.assistant.AnnotationStore;
import app.assistant.EventBuffer;
import app.assistant.MarkerEvent;
import app.assistant.QplMetadata;
import app.assistant.TimedLock;
import app.assistant.VersionTag;

import com.facebook.common.time.AwakeTimeSinceBootClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One marker instance from start to end: ids, times, points, annotations, tags and the action it
 * ended with. The fields are public because the logger, its listeners and processors fill and
 * read them directly; changes are made under the event's lock (mLock).
 */
public class QuickEventImpl implements MarkerEvent {
    /** The annotation list of an event; addString adds a string annotation and returns its index. */
    public static final class Annotations extends AnnotationStore {
        public int addString(String key, String value) {
            return putString(key, value);
        }
    }

    public int mMarkerId;
    /** Instance key. */
    public int mInstanceKey;
    /** Duration in nanoseconds, set when the marker ends. */
    public long mDurationNanos;
    /** Bit mask of the metadata providers asked for this marker (bit n-1 for provider n). */
    public long mMetadataProviderMask;
    /** Start time, monotonic nanoseconds. */
    public long mStartNanos;
    /** Milliseconds without a point or end after which the marker counts as timed out. */
    public long mTimeoutMs = Long.MAX_VALUE;
    /** Points, or null until the first one. */
    public EventBuffer mPoints;
    /** Provider metadata collected at start, by provider id; null when none. */
    public SparseArray mStartMetadata;
    /** Provider metadata collected at the end, by provider id; null when none. */
    public SparseArray mEndMetadata;
    /** The action the marker ended with. */
    public short mActionId;
    public final Annotations mAnnotations = new Annotations();
    public final TimedLock mLock = new TimedLock(AwakeTimeSinceBootClock.INSTANCE);
    public final List<String> mTags = new ArrayList<>();
    /** Wall-clock start, milliseconds. */
    public long mTimestampMs;
    /** Bit mask of the sampling stages to run before the marker is sent (bit n-1 for stage n). */
    public long metadataMask;
    public VersionTag versionTag;
    /** The action the marker ended with (as mActionId). */
    public short actionId;
    public final QplMetadata metadata = new QplMetadata();

    public QuickEventImpl(int markerId, int instanceKey, long startNanos, long timestampMs) {
        mMarkerId = markerId;
        mInstanceKey = instanceKey;
        mStartNanos = startNanos;
        mTimestampMs = timestampMs;
    }

    @Override
    public int getMarkerId() {
        return mMarkerId;
    }

    @Override
    public QplMetadata getMetadata() {
        return metadata;
    }

    /**
     * Ends the event: records the action, the duration (in unit) and, when includeMetadata is
     * set, the end metadata. eventName, when given, is kept as the "event_name" annotation.
     * Returns the action id. The processor is the one that will send the event; this record does
     * not call it.
     */
    public int recordEnd(Object processor, SparseArray metadata, String eventName, TimeUnit unit, int action, long duration, boolean includeMetadata) {
        mActionId = (short) action;
        actionId = (short) action;
        mDurationNanos = unit.toNanos(duration);
        if (includeMetadata) {
            mEndMetadata = metadata;
        }
        if (eventName != null) {
            mAnnotations.putString("event_name", eventName);
        }
        return action;
    }
}
