/*
 * Records a shared-memory file descriptor with its size and debug name, logging a debug line with
 * all three on creation; handle starts at -1 and can be changed later.
 */
package app.assistant;

import com.facebook.mobileconfig.MobileConfigSharedMemory;

public final class SharedMemoryFd {
    public final int fd;
    public long handle;
    public final String debugName;
    public final int size;

    public SharedMemoryFd(final int fd, final int size, final String debugName) {
        handle = -1L;
        LoggerFacade.logDebugMessage(MobileConfigSharedMemory.TAG,
                CommonUtils.concatTwoToString(" debugName=", debugName, ValueHelpers.newStringBuilder().append("Created fd=").append(fd).append(" size=").append(size)));
        this.fd = fd;
        this.size = size;
        this.debugName = debugName;
    }
}
