/*
 * Writes each key/value pair it receives into a parcel as two strings in a row, key first. A
 * reader must therefore read them back in the same order.
 */
package app.assistant;

import android.os.Parcel;

import java.util.function.BiConsumer;

public final class ParcelStringWriter implements BiConsumer {
    public final int kind;
    public final Object target;

    public ParcelStringWriter(Parcel parcel, int kind) {
        this.kind = kind;
        this.target = parcel;
    }

    @Override
    public final void accept(Object key, Object value) {
        Parcel parcel = (Parcel) this.target;
        // Both arguments must be Strings or null, or these casts throw.
        String keyString = (String) key;
        String valueString = (String) value;
        parcel.writeString(keyString);
        parcel.writeString(valueString);
    }
}
