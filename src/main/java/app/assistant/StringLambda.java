package app.assistant;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A semantics block that gives a node a text (kind 0: its content description): the receiver's
 * properties, a map from property name to value, get the text.
 */
public final class StringLambda extends FunctionBase implements Function1<Object, Object> {
    public final String text;
    public final int kind;

    public StringLambda(String text, int kind) {
        super(1);
        this.text = text;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object receiver) {
        if (receiver instanceof Map) {
            ((Map<Object, Object>) receiver).put("ContentDescription", text);
        }
        return Unit.INSTANCE;
    }
}
