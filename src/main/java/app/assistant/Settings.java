/*
 * Stores ten int settings with a bitmask of which slots were set.
 */
package app.assistant;

public final class Settings {
    public int presentFlags;
    public final int[] values = new int[10];

    public final int getInitialWindowSize() {
        final int i = presentFlags;
        // Unless bit 0x80 marks slot 7 as set, 65535 is returned.
        return (i & 0x80) != 0 ? values[7] : 65535;
    }

    public final void set(final int bit, final int n) {
        // Bits outside 0 to 9 are dropped; set(7, 1000) adds 0x80 to presentFlags and stores 1000
        // in values[7].
        if (bit >= 0 && bit < values.length) {
            presentFlags = 1 << bit | presentFlags;
            values[bit] = n;
        }
    }
}
