/*
 * Text measuring policy holding a resolver, a text direction, a line limit and packed constraints.
 * Measuring resolves the given texts and wraps them with maxLines and constraints. Equality and
 * hashing both cover all four fields.
 */
package app.assistant;

public final class SizedTextLayoutPolicy implements SizedTextMeasurer {
    public final long constraints;
    public final int maxLines;
    public final TextResolver textResolver;
    public final TextDirectionSpec textDirection;

    public SizedTextLayoutPolicy(TextResolver textResolver, TextDirectionSpec textDirection, int maxLines, long constraints) {
        this.maxLines = maxLines;
        this.textResolver = textResolver;
        this.textDirection = textDirection;
        this.constraints = constraints;
    }

    @Override
    public final TextMeasureResult layout(DialogMarker texts) {
        // layout delegates to layoutInternal, so both produce the same result for the same texts.
        return this.layoutInternal(texts);
    }

    @Override
    public final SizedTextResult layoutInternal(DialogMarker texts) {
        // The resolver runs on every call; nothing is cached between layouts.
        int maxLines = this.maxLines;
        ResolvedText resolved = this.textResolver.resolveText(texts);
        return new SizedTextResultImpl(resolved, maxLines, this.constraints);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isPolicy = other instanceof SizedTextLayoutPolicy;
        boolean result = false;
        if(!isPolicy) {
            return false;
        }

        // Equality needs the same maxLines and constraints and an equal resolver and
        // textDirection.
        if(((SizedTextLayoutPolicy)other).maxLines == this.maxLines && ValueChecks.areEqual(((SizedTextLayoutPolicy)other).textResolver, this.textResolver) && ((SizedTextLayoutPolicy)other).constraints == this.constraints && ValueChecks.areEqual(((SizedTextLayoutPolicy)other).textDirection, this.textDirection)) {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // maxLines * 31 seeds the resolver hash, the direction hash is added and the sum scaled by
        // 31, and combineHash folds in the constraints. textDirection needs to be non-null here
        // because its hashCode is called directly.
        return CommonUtils.combineHash(this.constraints, (StringUtil.hashWith(this.textResolver, this.maxLines * 0x1F) + this.textDirection.hashCode()) * 0x1F);
    }
}
