package app.assistant;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Formats a map entry as a JSON member: "key":"value". */
public final class EntryFormatter implements Function1 {
    public static final EntryFormatter ENTRY_FORMATTER = new EntryFormatter();

    @Override
    public Object invoke(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        return "\"" + e.getKey() + "\":\"" + e.getValue() + "\"";
    }
}
