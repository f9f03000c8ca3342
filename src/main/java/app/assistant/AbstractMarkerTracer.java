/*
 * Responds to performance marker start and end events in one of two ways, depending on the
 * concrete listener type. A sampling listener looks up a spec for each marker and draws a random
 * number against the spec's rate per million. On a hit, it sends a one-way binder call to the
 * ITrigger service with the process name, the scenario name, the marker id and key:value tags. A
 * filter listener instead writes async trace sections. It opens a section at marker start, then at
 * marker end it finishes the section and renames it to markerId-actionId, pairing the events by a
 * cookie that both methods compute the same way.
 */
package app.assistant;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.facebook.quicklog.QuickEventImpl;
import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import vendor.meta.parfait.ITrigger$Stub$Proxy;
import vendor.meta.parfait.TriggerContext;

/**
 * Subclasses pick the behaviour by also being a QplSamplingListener or a MarkerFilter. Every path
 * of the sampling branch returns, so a class that is both never reaches the trace branch at start.
 * onMarkerEnd acts only for MarkerFilter.
 */
public abstract class AbstractMarkerTracer implements MarkerListener {
    @Override
    public final void onMarkerStart(MarkerEvent markerEvent) {
        if (this instanceof QplSamplingListener) {
            QplSamplingListener qplSamplingListener = (QplSamplingListener) this;
            int markerId = markerEvent.getMarkerId();
            // Specs are looked up by marker id in the listener's qplMarkerIds map.
            QplSpec qplSpec = (QplSpec) MiscUtils.getByKey(qplSamplingListener.qplMarkerIds, markerId);
            // A missing spec or a rate of zero or below skips the marker. For a positive rate R,
            // the draw below passes R of the 1,000,000 values from 0 to 999999, so a rate of
            // 1,000,000 or more always passes.
            if (qplSpec == null || qplSpec.samplingRatePerMillion <= 0) {
                return;
            }
            // Sample the marker at the configured rate per million
            if (new Random().nextInt(1000000) < qplSpec.samplingRatePerMillion) {
                String processName = qplSpec.targetProcessName;
                // A spec without a target process falls back to the listener's own name as the
                // trigger source.
                if (processName == null) {
                    processName = qplSamplingListener.name;
                }
                String scenarioName = qplSpec.scenarioName;
                // The marker id, widened to long, is what later fills the trigger's timestamp
                // field; it is not a clock reading.
                long markerKey = markerId;
                EntryMap tagMap = Preconditions2.newEntryMap();
                Preconditions2.checkParameterWithMap(scenarioName, 0, tagMap);
                // If no service is registered under this name, nothing is sent and the sampled
                // marker is dropped without logging.
                IBinder service = BinderLocator.getService("vendor.meta.parfait.ITrigger/default");
                if (service != null) {
                    IInterface localInterface = service.queryLocalInterface("vendor.meta.parfait.ITrigger");
                    ITrigger$Stub$Proxy proxy;
                    // An in-process object of the proxy type is used directly; otherwise a new
                    // proxy wraps the remote binder.
                    if (localInterface != null && localInterface instanceof ITrigger$Stub$Proxy) {
                        proxy = (ITrigger$Stub$Proxy) localInterface;
                    } else {
                        proxy = new ITrigger$Stub$Proxy();
                        proxy.mRemote = service;
                    }
                    Preconditions2.checkNotNull(proxy);
                    TriggerContext triggerContext = new TriggerContext();
                    triggerContext.source = processName;
                    triggerContext.name = scenarioName;
                    triggerContext.timestamp = markerKey;
                    Iterable entries = tagMap.entrySet();
                    Collection tagList = ListFactory.newSizedList(entries);
                    Iterator it = entries.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = MiscUtils.nextEntry(it);
                        String key = (String) entry.getKey();
                        Preconditions2.checkNotNullParameter(key, 0);
                        // ':' separates key and value, so it must not appear in the key
                        String sanitizedKey = key.replace(':', '_');
                        Preconditions2.checkNotNull(sanitizedKey);
                        // Each map entry becomes one string built from the sanitized key, the
                        // entry's value string and ':'; for example, key "user:id" is first turned
                        // into "user_id".
                        tagList.add(StringUtils.joinWithSeparator(sanitizedKey, ValueHelpers.entryValueString(entry), ':'));
                    }
                    triggerContext.tags = MiscUtils.toStringArray(tagList);
                    try {
                        Parcel data = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("vendor.meta.parfait.ITrigger");
                            // The 1 marks the following parcelable as present before its fields
                            // are written, the usual AIDL layout for a non-null parcelable
                            // argument.
                            data.writeInt(1);
                            triggerContext.writeToParcel(data, 0);
                            // One-way transaction
                            proxy.mRemote.transact(1, data, null, 1);
                            return;
                        } finally {
                            // Recycling in finally returns the parcel to the pool whether transact
                            // succeeds or throws.
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                        Log.e("ParfaitTrigger", "Triggering parfait failed");
                        return;
                    }
                }
                return;
            }
            return;
        }
        if (this instanceof MarkerFilter) {
            if (Systrace.isTracing(4L)) {
                int markerId = markerEvent.getMarkerId();
                // The cast is needed to read the instance key, start time and tags; a MarkerEvent
                // of another class would throw ClassCastException here.
                QuickEventImpl quickEvent = (QuickEventImpl) markerEvent;
                int instanceId = quickEvent.mInstanceKey;
                // The start is truncated to whole milliseconds and converted back, so
                // 1,234,567,890 ns is traced as 1,234,000,000 ns, matching the millisecond-based
                // end time in onMarkerEnd.
                long startMillis = TimeUnit.NANOSECONDS.toMillis(quickEvent.mStartNanos);
                String sectionName = String.valueOf(markerId);
                // Cookie identifying this marker instance in the async trace
                int cookie = markerId ^ instanceId * 179426549;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long startNanos = unit.toNanos(startMillis);
                if (ObjectFactories.isTagEnabled(4L)) {
                    long timestamp = TraceTimestamps.fromNanos(startNanos);
                    // The native path writes the begin event directly; otherwise a text event of
                    // type 'S' carrying the timestamp and cookie is built and logged.
                    if (TraceDirect.checkNative()) {
                        TraceDirect.nativeAsyncTraceBegin(sectionName, cookie, timestamp);
                    } else {
                        FileOutputStream stream = TraceOutput.stream;
                        TraceMessageBuilder event = TraceMessageBuilder.create(sectionName, 'S');
                        // The second argument is the sign of the timestamp: -1, 0 or 1.
                        ValueHelpers.appendTimestamp(event, timestamp < 0L ? -1 : timestamp == 0L ? 0 : 1, timestamp);
                        event.appendNumber(cookie);
                        TraceMessageBuilder.log(event);
                    }
                }
                List<String> tags = quickEvent.mTags;
                // With no tags there is no tag stage, and the section carries only its begin
                // event.
                if (tags.isEmpty()) {
                    return;
                }
                String joinedTags = JoinUtils.join(tags);
                if (joinedTags != null) {
                    long tagNanos = unit.toNanos(startMillis);
                    // The tags are attached as a stage whose name is "<TAG>=" followed by the
                    // joined tags, at the same truncated start time.
                    Systrace.markAsyncSectionStage(sectionName, CommonUtils.concatTwoToString("<TAG>=", joinedTags, ValueHelpers.newBuilder()), cookie, 274877906944L, tagNanos);
                }
            }
        }
    }

    @Override
    public void onMarkerEnd(MarkerEvent markerEvent) {
        if (this instanceof MarkerFilter) {
            Preconditions2.checkNotNullParameter(markerEvent, 0);
            if (Systrace.isTracing(4L)) {
                QuickEventImpl quickEvent = (QuickEventImpl) markerEvent;
                short actionId = quickEvent.mActionId;
                TimeUnit unit = TimeUnit.NANOSECONDS;
                // The end time is the start time in whole milliseconds plus mDurationNanos in milliseconds
                // cast to int. The cast wraps past Integer.MAX_VALUE milliseconds.
                long endMillis = unit.toMillis(quickEvent.mStartNanos) + (int) unit.toMillis(quickEvent.mDurationNanos);
                int markerId = markerEvent.getMarkerId();
                int instanceId = quickEvent.mInstanceKey;
                String sectionName = String.valueOf(markerId);
                // Multiplication binds before XOR, with int overflow wrapping; the formula must
                // match onMarkerStart or the finish and rename would not pair with the begin
                // event.
                int cookie = markerId ^ instanceId * 179426549;
                // For example, a start of 5,000,700,000 ns gives 5,000 ms, and a duration of
                // 300,900,000 ns gives 300 ms, so the section ends at 5,300 ms, or 5,300,000,000
                // ns.
                long endNanos = TimeUnit.MILLISECONDS.toNanos(endMillis);
                if (ObjectFactories.isTagEnabled(4L)) {
                    long timestamp = TraceTimestamps.fromNanos(endNanos);
                    if (TraceDirect.checkNative()) {
                        TraceDirect.nativeAsyncTraceEnd(sectionName, cookie, timestamp);
                    } else {
                        FileOutputStream stream = TraceOutput.stream;
                        // 'F' is the finish counterpart of the 'S' begin event written at start.
                        TraceMessageBuilder event = TraceMessageBuilder.create(sectionName, 'F');
                        ValueHelpers.appendTimestamp(event, timestamp < 0L ? -1 : timestamp == 0L ? 0 : 1, timestamp);
                        event.appendNumber(cookie);
                        TraceMessageBuilder.log(event);
                    }
                }
                // The new section name is markerId, a dash, then the action id, for example "42-3".
                String renamedSection = MiscUtils.appendAndBuild(ValueHelpers.builderWithInt(markerId).append('-'), actionId);
                if (ObjectFactories.isTagEnabled(4L)) {
                    // The rename follows the finish event. Without native tracing, it is written
                    // as another 'F' event whose payload is "<M>", the cookie, '|' and the new
                    // name; with native tracing, nativeAsyncTraceRename does the same job.
                    if (!TraceDirect.checkNative()) {
                        FileOutputStream stream = TraceOutput.stream;
                        TraceMessageBuilder event = TraceMessageBuilder.create(sectionName, 'F');
                        event.appendSanitized("<M>");
                        event.appendNumber(cookie);
                        event.builder.append('|');
                        event.appendSanitized(renamedSection);
                        TraceMessageBuilder.log(event);
                        return;
                    }
                    TraceDirect.nativeAsyncTraceRename(sectionName, renamedSection, cookie);
                }
            }
        }
    }
}
