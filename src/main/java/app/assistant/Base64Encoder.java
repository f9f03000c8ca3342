package app.assistant;

import java.io.UnsupportedEncodingException;

/**
 * Encodes with the standard alphabet and '=' padding, with no line breaks. An empty array gives an
 * empty string.
 */
public abstract class Base64Encoder {
    /**
     * Standard Base64 alphabet
     */
    public static final byte[] ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G',
            'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
            'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',
            'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w',
            'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+',
            '/'};

    /**
     * Encode a byte array into a Base64 string
     * @param data byte array containing the data to be encoded
     * @return string representation of the encoded data
     */
    public static String encode(final byte[] data) {
        // Lookup table
        final byte[] lookup = ALPHABET;
        // Work out size of output array
        final int len = data.length;
        // Each started group of 3 input bytes becomes 4 characters. For example, len 4 gives ((4 +
        // 2) / 3) * 4 = 8.
        final int olen = ((len + 2) / 3) * 4;
        // Rounded down to the nearest (multiple of 3)
        final int lim = len - (len % 3);
        // Output array
        final byte[] out = new byte[olen];
        // Used to determine location to put output
        int oi = 0;
        // Loop over complete blocks
        for (int i = 0; i < lim; i += 3) {
            // The 0xff mask drops sign extension from negative bytes before shifting, so each
            // index stays within 0..63.
            final int i0 = (data[i] & 0xff) >> 2;
            final int i1 = ((data[i] & 0x3) << 4) | ((data[i + 1] & 0xff) >> 4);
            final int i2 = ((data[i + 1] & 0xf) << 2) | ((data[i + 2] & 0xff) >> 6);
            final int i3 = (data[i + 2] & 0x3f);

            out[oi++] = lookup[i0];
            out[oi++] = lookup[i1];
            out[oi++] = lookup[i2];
            out[oi++] = lookup[i3];
        }
        // '=' is used to denote unused characters
        final byte eq = '=';
        // Final block
        switch (len - lim) {
            // One leftover byte gives two characters and two '=' pads. Two leftover bytes give
            // three characters and one pad.
            case 1: {
                final int i0 = (data[lim] & 0xff) >> 2;
                final int i1 = ((data[lim] & 0x3) << 4);
                out[oi++] = lookup[i0];
                out[oi++] = lookup[i1];
                out[oi++] = eq;
                out[oi++] = eq;
                break;
            }
            case 2: {
                final int i0 = (data[lim] & 0xff) >> 2;
                final int i1 = ((data[lim] & 0x3) << 4) | ((data[lim + 1] & 0xff) >> 4);
                final int i2 = ((data[lim + 1] & 0xf) << 2);
                out[oi++] = lookup[i0];
                out[oi++] = lookup[i1];
                out[oi++] = lookup[i2];
                out[oi++] = eq;
                break;
            }
        }

        try {
            // The output holds only alphabet characters and '='. Every Java platform must support
            // US-ASCII, so the catch is not expected to run.
            return new String(out, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw ObjectFactories.assertionErrorWith(e);
        }
    }
}
