package app.assistant;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of the NUX texts, remembered at their call site: kind 1 sets the content
 * description (value) in a semantics properties map; kind 2 appends value (a link's keyword) to an
 * AnnotatedBuilder.
 */
public final class TextLambdas extends FunctionBase implements Function1<Object, Object> {
    public final String value;
    public final int kind;

    public TextLambdas(String value, int kind) {
        super(1);
        this.value = value;
        this.kind = kind;
    }

    /** A new lambda of kind for value, remembered in the composer's current slot. */
    public static TextLambdas create(Composer composer, String value, int kind) {
        TextLambdas lambda = new TextLambdas(value, kind);
        composer.updateRememberedValue(lambda);
        return lambda;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (kind) {
            case 1:
                ((Map) receiver).put("ContentDescription", Collections.singletonList(value));
                break;
            case 2:
                ((AnnotatedBuilder) receiver).append(value);
                break;
            default:
                throw new IllegalStateException("TextLambdas kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
