/*
 * Value type around one packed long offset; equality, hashing and the text form all derive from
 * that long alone.
 */
package app.assistant;

public final class DpOffsetValue {

    public final long packedValue;

    public DpOffsetValue(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object o) {
        long j = this.packedValue;
        // Only another DpOffsetValue with the identical packed long is equal; any other type,
        // including null, gives false.
        if (o instanceof DpOffsetValue) {
            return j == ((DpOffsetValue) o).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return StringUtil.longHash(this.packedValue);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // this packed value marks an unspecified offset
        if (j != 9205357640488583168L) {
            // For any other packed value the text is built from the X half first, then
            // appendAndBuild adds the Y half and returns the finished string.
            StringBuilder sb = MiscUtils.newStringBuilder();
            StringUtil.appendToBuilder(sb, Dp.toDpString(CommonUtils.unpackX(j)));
            return CommonUtils.appendAndBuild(Dp.toDpString(CommonUtils.unpackY(j)), sb);
        }
        return "DpOffset.Unspecified";
    }
}
