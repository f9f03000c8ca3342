/*
 * Helpers that read the first line of a file, format ratios as percentages, and give the length of
 * a clock tick in milliseconds.
 */
package app.assistant;

import android.system.Os;
import android.system.OsConstants;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class ProcStats {

	/**
	 * Integer division: at 100 ticks per second this gives 10, and a tick rate above 1000 would
	 * give 0.
	 */
	public final long msPerTick = 1000L/Os.sysconf(OsConstants._SC_CLK_TCK);

	/**
	 * Does a single read of at most 512 bytes, so a longer first line is cut off, and an empty
	 * file returns null. Bytes are decoded with the default charset, and the stream is closed in
	 * finally, including on the early return.
	 */
	public static String readFirstLine(String s) throws IOException {
		FileInputStream fileinputstream = new FileInputStream(s);
		try {
			byte abyte0[] = new byte[512];
			int i = fileinputstream.read(abyte0);
			if (i <= 0)
				return null;
			int j;
			// Stop at the first line break
			for (j = 0; j < i && abyte0[j] != '\n'; j++) {
			}
			return new String(abyte0, 0, j);
		} finally {
			fileinputstream.close();
		}
	}

	// Appends l as a percentage of l1, with one decimal place when below 10
	public static void appendFixedPoint(StringBuilder stringbuilder, long l, long l1) {
		// Computes per-mille first, then the whole percent. For l1=1000: l=37 gives "3.7", l=30
		// gives "3" because the tenth digit is 0, and l=250 gives "25". l1 must be nonzero.
		long l2 = (1000L * l) / l1;
		l1 = l2 / 10L;
		stringbuilder.append(l1);
		if (l1 < 10L) {
			l2 -= l1 * 10L;
			if (l2 != 0L) {
				stringbuilder.append('.');
				stringbuilder.append(l2);
			}
		}
	}

	public ProcStats() {
	}
}
