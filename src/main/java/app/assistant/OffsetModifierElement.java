/*
 * Describes an offset of x 0 and y -12 with rtlAware true, plus an inspector block. Equality and
 * hashing use only the x constant, yOffset and rtlAware, so the inspector block never affects
 * them; toString prints those same three values.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class OffsetModifierElement extends ModifierFactory {
    public final Function1 inspectorBlock;
    public final boolean rtlAware;
    public final float yOffset;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            OffsetModifierElement typed = (o instanceof OffsetModifierElement) ? (OffsetModifierElement) o : null;
            if (typed == null) {
                return false;
            } else if (StringUtil.isZero(Float.compare(0.0f, 0.0f))
                    && StringUtil.isZero(Float.compare(this.yOffset, typed.yOffset))
                    && this.rtlAware == typed.rtlAware) {
                result = true;
            } else {
                return false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return StringUtil.hashCombine(CommonHelpers.hashFloat(0.0f), this.yOffset)
                + StringUtil.hashFlag(this.rtlAware ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ValueHelpers.newBuilder();
        sb.append("OffsetModifierElement(x=");
        Dp.appendDp(sb, 0.0f);
        sb.append(", y=");
        Dp.appendDp(sb, this.yOffset);
        sb.append(", rtlAware=");
        return CommonUtils.closeWithBoolean(sb, this.rtlAware);
    }

    public OffsetModifierElement(final Function1 inspectorBlock) {
        this.inspectorBlock = inspectorBlock;
        this.yOffset = -12.0f;
        this.rtlAware = true;
    }
}
