/*
 * Implements the analytics adapter interface so each logged event becomes a trace event whose
 * extras come from a flat JSON object string; the same fields are mirrored into a pooled
 * EventBundle. logEvent and logEventBypassSampling both go through logEventWithExtras, which
 * parses the extras, passes the bundle and name to the assistant sanitizer, may hand the trace
 * event to the event sink, and then releases its reference to the bundle. Counters, cleanup and
 * flush do nothing, and shouldLog accepts every event name.
 */
package app.assistant;

import android.util.JsonReader;
import android.util.JsonToken;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.xanalytics.XAnalyticsAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/*
 * Logs analytics events, adding the fields of a flat JSON object as event extras.
 */
public final class JsonExtrasLogger implements XAnalyticsAdapter  {

    public final ExtrasLogHost extrasHost;

    public JsonExtrasLogger(final ExtrasLogHost extrasHost) {
        this.extrasHost = extrasHost;
    }

    @Override
    public void cleanup() {

    }

    @Override
    public boolean shouldLog(final String s) {
        return true;
    }

    @Override
    public void logEvent(
            final String eventName,
            final String eventExtra,
            final String category,
            final boolean useExactChannel,
            final double samplingRate) {
        // Category, channel choice and sampling rate are ignored, so this path behaves exactly
        // like logEventBypassSampling.
        logEventWithExtras(eventName, eventExtra);
    }

    private void logEventWithExtras(final String eventName, final String extras) {
        final Client eventLogger = TraceEventFactory.create(null, eventName);
        eventLogger.begin();
        // The bundle comes from a pool and is released at the end of this method. Parsed fields go
        // into it as well as into the trace event so the sanitizer can read them.
        final EventBundle bundle = extrasHost.bundleProvider.obtain();

        // Null extras skip parsing, so the sanitizer sees a bundle with no parsed fields.
        if (extras != null) {
            try (JsonReader reader = new JsonReader(
                    new InputStreamReader(new ByteArrayInputStream(extras.getBytes(Charset.forName("UTF8")))))) {

                final JsonToken peekValue = reader.peek();
                // Only a top-level object is read. An array, string or other top-level value adds
                // no fields, and the event still goes on to the sanitizer and the release.
                if (peekValue != JsonToken.BEGIN_OBJECT) {

                    if (Logger2.isDebugEnabled()) {
                        LoggerFacade.logDebug(ExtrasLogHost.class,
                                StringFormatUtil.formatStrLocaleSafe(
                                        "Invalid JSON token %s for event extra %s. Expecting BEGIN_OBJECT.",
                                        peekValue.name(),
                                        extras));
                    }

                } else {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final String key = reader.nextName();

                        final JsonToken token = reader.peek();
                        if (token == JsonToken.NUMBER) {
                            // JsonReader returns every JSON number as a double, so 3 is stored as
                            // 3.0 and integers above 2^53 can lose precision.
                            final double val = reader.nextDouble();
                            eventLogger.put(key, val);
                            EventBundle.putValue(bundle, val, key);

                        } else if (token == JsonToken.STRING) {
                            final String val = reader.nextString();
                            eventLogger.put(key, val);
                            EventBundle.putValue(bundle, val, key);

                        } else if (token == JsonToken.BOOLEAN) {
                            final boolean val = reader.nextBoolean();
                            eventLogger.put(key, val);
                            EventBundle.putValue(bundle, val, key);
                        } else {
                            // Nested objects, arrays and nulls are skipped whole, which keeps the
                            // reader positioned at the next key.
                            reader.skipValue();

                            if (Logger2.isDebugEnabled()) {
                                LoggerFacade.logDebug(ExtrasLogHost.class,
                                        StringFormatUtil.formatStrLocaleSafe(
                                                "Ignoring extra field %s on %s, unsupported type %s",
                                                key,
                                                eventName,
                                                token.name()));
                            }
                        }
                    }

                }
            } catch (final IOException e) {
                // Unreadable extras are skipped; the event is still logged.
            } catch (final AssertionError e) {
                if (Logger2.isErrorEnabled()) {
                    Object[] formatArgs = new Object[]{extras};
                    LoggerFacade.logErrorThrowable(
                            ExtrasLogHost.class.getSimpleName(),
                            StringFormatUtil.formatStrLocaleSafe(
                                    "AssertionError from JsonReader.peek() for : %s ", formatArgs),
                            e);
                }
                // Logged with the raw extras and then rethrown, so the error reaches the caller of
                // logEvent.
                throw e;
            }
        }

        // The service locator and the event sink are created on first use and cached in static
        // fields for later events.
        AssistantServiceLocator locator = AssistantServiceLocator.instance;
        if (locator == null) {
            locator = new AssistantServiceLocator();
            AssistantServiceLocator.instance = locator;
        }
        if (!locator.service.sanitizer
                .sanitize(bundle, eventName)
                .allowed) {
            EventSink sink = AssistantServiceLocator.eventSink;
            if (sink == null) {
                sink = NavigatorProvider.sinkFor(AppContext.get());
                AssistantServiceLocator.eventSink = sink;
            }
            sink.showPage(eventLogger, false);
        }

        // Drop this call's reference to the bundle.
        final int remainingRefs = bundle.refCount.decrementAndGet();
        // A count still at 1 or more means another holder keeps the bundle alive. For example, 2
        // becomes 1 and the method returns, while 1 becomes 0 and the bundle is recycled. A
        // negative count means release ran too often and throws.
        if (remainingRefs >= 1) {
            return;
        }
        if (remainingRefs < 0) {
            throw StringUtils.illegalStateWithInt("release() has been called with refCount < 0. Ref count: ", remainingRefs);
        }
        // A bundle that still has a parent cannot be recycled, so that case throws instead.
        final ReferenceCountedPool owner = ((ReferenceCountedPool) bundle).parent;
        if (owner != null) {
            throw new IllegalStateException(CommonUtils.appendAndBuild(owner, "Trying to release, when added to ", ValueHelpers.newStringBuilder()));
        }
        ReferenceCountedPool.recycle(bundle);
    }

    @Override
    public void logCounter(final String s, final double v) {
    }

    @Override
    public void logCounter(final String s, final double v, final String s1) {
    }

    @Override
    public void logEventBypassSampling(final String eventName, final String eventTrace) {
        logEventWithExtras(eventName, eventTrace);
    }

    @Override
    public String getStructureSamplingConfig(final String s) {
        return "";
    }

    @Override
    public void flush() {

    }
}
