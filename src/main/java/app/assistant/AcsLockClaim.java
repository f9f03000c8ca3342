/*
 * Bundles what one analytics payload needs for a file-based lock claim: the payload store, a
 * registry, the ACS provider and the file, with the same file object also used as the lock key.
 * The constructor only stores its arguments and compiles the placeholder pattern, and toString
 * builds a description that includes that key.
 */
package app.assistant;

import com.facebook.analytics2.logger.interfaces.DefaultFalcoAcsProvider;

import java.io.File;
import java.util.regex.Pattern;

public final class AcsLockClaim implements AnalyticsPayload {
    /**
     * Per-thread scratch buffers shared by all instances; each thread gets its own array, so two
     * threads never write into the same one.
     */
    public static final ThreadLocal byteBuffer = new ByteBufferLocal();
    public static final ThreadLocal charBuffer = new CharBufferLocal();
    public final PayloadStore store;
    public final Object lockKey;
    public final Pattern placeholderPattern;
    public final File file;
    public final KeyedRegistry registry;
    public final DefaultFalcoAcsProvider provider;

    public AcsLockClaim(DefaultFalcoAcsProvider defaultFalcoAcsProvider, PayloadStore store, KeyedRegistry registry, File file) {
        this.store = store;
        this.lockKey = file;
        this.placeholderPattern = Pattern.compile("<falco_acs_placeholder_claim>");
        this.file = file;
        this.registry = registry;
        this.provider = defaultFalcoAcsProvider;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ArrayLists.newStringBuilder();
        ComposerUtils.appendSimpleClassName(builder, this);
        builder.append("{lockKey=");
        builder.append(this.lockKey);
        HashUtils.appendKeyBoolean(";hasLock=", builder);
        return BoolOps.toStringOf(builder);
    }
}
