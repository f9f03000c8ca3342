/*
 * Gives subclasses a toString that renders the object as JSON through the shared
 * GsonTypeAdapters.adapter, writing to a StringWriter with a lenient JsonWriter. Any IOException
 * is rethrown unchecked through ClassRefs.assertionErrorWith, because toString cannot declare
 * checked exceptions.
 */
package app.assistant;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class SerializableBase {
    @Deprecated
    public SerializableBase() {}

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setStrictness(Strictness.LENIENT);
            GsonTypeAdapters.adapter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw ClassRefs.assertionErrorWith(e);
        }
    }

    public SerializableBase(int i) {}
}
