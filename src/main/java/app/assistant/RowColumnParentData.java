/*
 * Mutable per-child data for row and column layouts: a weight and a fill flag, compared and hashed
 * by both fields.
 */
package app.assistant;

public final class RowColumnParentData {
    public float weight;
    public boolean fill;

    public RowColumnParentData() {
        this.weight = 0.0f;
        this.fill = true;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RowColumnParentData) {
                object = (RowColumnParentData)object;
                if (Float.compare(this.weight, ((RowColumnParentData)object).weight) != 0 || this.fill != ((RowColumnParentData)object).fill) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Changing weight or fill changes the hash, so an instance must not change while held in a
        // hash-based collection.
        return ValueHelpers.combineHash(CommonHelpers.hashFloat(this.weight), StringUtil.toIntFlag(this.fill ? 1 : 0));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        stringBuilder.append("RowColumnParentData(weight=");
        stringBuilder.append(this.weight);
        stringBuilder.append(", fill=");
        stringBuilder.append(this.fill);
        // Cross-axis alignment is always printed as null.
        stringBuilder.append(", crossAxisAlignment=");
        stringBuilder.append((Object) null);
        stringBuilder.append(", flowLayoutData=");
        return CommonUtils.appendParenCloseChar(null, stringBuilder);
    }

    /**
     * This constructor skips the defaults set by the no-arg one, so fill starts false while weight
     * is 0.
     */
    public RowColumnParentData(int ignored) {}
}
