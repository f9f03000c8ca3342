/*
 * Text measuring policy holding a resolver, a text direction and packed constraints. layout
 * resolves the texts on every call and wraps them with the constraints. Equality and hashing cover
 * all three fields.
 */
package app.assistant;

public final class TextLayoutPolicy implements TextLayoutMeasurer {
    public final long constraints;
    public final TextResolver textResolver;
    public final TextDirectionSpec textDirection;

    public TextLayoutPolicy(TextResolver textResolver, TextDirectionSpec textDirection, long constraints) {
        this.textResolver = textResolver;
        this.textDirection = textDirection;
        this.constraints = constraints;
    }

    @Override
    public final TextMeasureResult layout(DialogMarker texts) {
        ResolvedText resolved = this.textResolver.resolveText(texts);
        // No line limit applies here, unlike the sized variant; only the constraints go with the
        // resolved text.
        return new TextResultImpl(resolved, this.constraints);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isPolicy = other instanceof TextLayoutPolicy;
        boolean result = false;
        if(!isPolicy) {
            return false;
        }

        // Equal when the resolvers and textDirection are equal and the constraints match.
        if(ValueChecks.areEqual(((TextLayoutPolicy)other).textResolver, this.textResolver) && ((TextLayoutPolicy)other).constraints == this.constraints && ValueChecks.areEqual(((TextLayoutPolicy)other).textDirection, this.textDirection)) {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The resolver and direction hashes are summed and scaled by 31, then combineHash folds in
        // the constraints. textDirection has hashCode called directly, so it needs to be non-null.
        return CommonUtils.combineHash(this.constraints, (CommonHelpers.hashOf(this.textResolver) + this.textDirection.hashCode()) * 0x1F);
    }
}
