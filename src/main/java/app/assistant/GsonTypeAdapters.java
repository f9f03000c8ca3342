/*
 * Builds, once at class load, a fixed set of Gson type adapters and the factories that let a Gson
 * instance pick them by type. Each factory is made right after its adapter. For Class, BitSet, the
 * atomic types and Currency, the factory wraps the nullSafe copy rather than the raw adapter. Most
 * factories match only one exact raw type, or a primitive and its boxed type. The InetAddress and
 * JsonElement factories also match subtypes, and the Calendar factory matches two classes.
 */
package app.assistant;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Every field is final and set once, either at its declaration or in the static block, so all of
 * them are ready when class initialization ends.
 */
public abstract class GsonTypeAdapters {
    /**
     * Any of the factories can be passed to GsonBuilder.registerTypeAdapterFactory. The adapters
     * alone can be given to registerTypeAdapter or called directly.
     */
    public static final TypeAdapter ATOMIC_BOOLEAN_ADAPTER;
    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;
    public static final TypeAdapter ATOMIC_INTEGER_ADAPTER;
    public static final TypeAdapter ATOMIC_INTEGER_ARRAY_ADAPTER;
    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY;
    public static final TypeAdapter BIT_SET_ADAPTER;
    public static final TypeAdapterFactory BIT_SET_FACTORY;
    public static final TypeAdapter BOOLEAN_ADAPTER;
    /**
     * No factory here uses this adapter, since BOOLEAN_FACTORY pairs with the plain
     * BOOLEAN_ADAPTER. Booleans encoded as strings are handled only where this adapter is used
     * directly.
     */
    public static final TypeAdapter BOOLEAN_AS_STRING_ADAPTER;
    public static final TypeAdapterFactory BOOLEAN_FACTORY;
    public static final TypeAdapter BYTE_ADAPTER;
    public static final TypeAdapterFactory BYTE_FACTORY;
    public static final TypeAdapter CALENDAR_ADAPTER;
    public static final TypeAdapterFactory CALENDAR_FACTORY;
    public static final TypeAdapter CHARACTER_ADAPTER;
    public static final TypeAdapterFactory CHARACTER_FACTORY;
    public static final TypeAdapter CLASS_ADAPTER;
    public static final TypeAdapterFactory CLASS_FACTORY;
    public static final TypeAdapter CURRENCY_ADAPTER;
    public static final TypeAdapterFactory CURRENCY_FACTORY;
    public static final TypeAdapter DOUBLE_ADAPTER;
    public static final TypeAdapterFactory ENUM_FACTORY;
    public static final TypeAdapter FLOAT_ADAPTER;
    public static final TypeAdapter INET_ADDRESS_ADAPTER;
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY;
    public static final TypeAdapter INTEGER_ADAPTER;
    public static final TypeAdapterFactory INTEGER_FACTORY;
    public static final TypeAdapter JSON_ELEMENT_ADAPTER;
    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY;
    public static final TypeAdapter LOCALE_ADAPTER;
    public static final TypeAdapterFactory LOCALE_FACTORY;
    /**
     * LONG_ADAPTER gets no factory in this class, and neither do FLOAT_ADAPTER, DOUBLE_ADAPTER or
     * NUMBER_ADAPTER.
     */
    public static final TypeAdapter LONG_ADAPTER;
    public static final TypeAdapter NUMBER_ADAPTER;
    public static final TypeAdapter SHORT_ADAPTER;
    public static final TypeAdapterFactory SHORT_FACTORY;
    public static final TypeAdapter STRING_ADAPTER;
    public static final TypeAdapter STRING_BUFFER_ADAPTER;
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY;
    public static final TypeAdapter STRING_BUILDER_ADAPTER;
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY;
    public static final TypeAdapterFactory STRING_FACTORY;
    public static final TypeAdapter URI_ADAPTER;
    public static final TypeAdapterFactory URI_FACTORY;
    public static final TypeAdapter URL_ADAPTER;
    public static final TypeAdapterFactory URL_FACTORY;
    public static final TypeAdapter UUID_ADAPTER;
    public static final TypeAdapterFactory UUID_FACTORY;
    /**
     * Writes any value by its runtime class (gson's Object adapter): a JSON element as itself,
     * another object through its class's own adapter.
     */
    public static final TypeAdapter adapter = new Gson().getAdapter(Object.class);

    static {
        TypeAdapter classAdapter = TypeAdapters.CLASS;
        // nullSafe writes a null value as JSON null and reads a JSON null as null, without calling
        // the wrapped adapter.
        CLASS_ADAPTER = classAdapter.nullSafe();
        // The factory is built from the wrapped CLASS_ADAPTER, not the raw local, and it matches
        // only when the requested raw type is exactly Class.
        CLASS_FACTORY = TypeAdapters.newFactory(Class.class, CLASS_ADAPTER);
        TypeAdapter bitSetAdapter = TypeAdapters.BIT_SET;
        BIT_SET_ADAPTER = bitSetAdapter.nullSafe();
        BIT_SET_FACTORY = TypeAdapters.newFactory(BitSet.class, BIT_SET_ADAPTER);
        BOOLEAN_ADAPTER = TypeAdapters.BOOLEAN;
        BOOLEAN_AS_STRING_ADAPTER = TypeAdapters.BOOLEAN_AS_STRING;
        Class<Boolean> booleanType = boolean.class;
        // The two-class form matches either the primitive or the boxed type, so boolean and
        // Boolean fields both get BOOLEAN_ADAPTER. Byte, short, int and char follow the same
        // pattern.
        BOOLEAN_FACTORY = TypeAdapters.newFactory(booleanType, Boolean.class, BOOLEAN_ADAPTER);
        BYTE_ADAPTER = TypeAdapters.BYTE;
        Class<Byte> byteType = byte.class;
        BYTE_FACTORY = TypeAdapters.newFactory(byteType, Byte.class, BYTE_ADAPTER);
        SHORT_ADAPTER = TypeAdapters.SHORT;
        Class<Short> shortType = short.class;
        SHORT_FACTORY = TypeAdapters.newFactory(shortType, Short.class, SHORT_ADAPTER);
        INTEGER_ADAPTER = TypeAdapters.INTEGER;
        Class<Integer> intType = int.class;
        INTEGER_FACTORY = TypeAdapters.newFactory(intType, Integer.class, INTEGER_ADAPTER);
        // AtomicInteger, AtomicBoolean and AtomicIntegerArray repeat the pattern used for Class
        // and BitSet: the nullSafe copy first, then a factory over that copy.
        TypeAdapter atomicIntegerAdapter = TypeAdapters.ATOMIC_INTEGER;
        ATOMIC_INTEGER_ADAPTER = atomicIntegerAdapter.nullSafe();
        ATOMIC_INTEGER_FACTORY = TypeAdapters.newFactory(AtomicInteger.class, ATOMIC_INTEGER_ADAPTER);
        TypeAdapter atomicBooleanAdapter = TypeAdapters.ATOMIC_BOOLEAN;
        ATOMIC_BOOLEAN_ADAPTER = atomicBooleanAdapter.nullSafe();
        ATOMIC_BOOLEAN_FACTORY = TypeAdapters.newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN_ADAPTER);
        TypeAdapter atomicIntegerArrayAdapter = TypeAdapters.ATOMIC_INTEGER_ARRAY;
        ATOMIC_INTEGER_ARRAY_ADAPTER = atomicIntegerArrayAdapter.nullSafe();
        ATOMIC_INTEGER_ARRAY_FACTORY = TypeAdapters.newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY_ADAPTER);
        LONG_ADAPTER = TypeAdapters.LONG;
        CHARACTER_ADAPTER = TypeAdapters.CHARACTER;
        Class<Character> charType = char.class;
        CHARACTER_FACTORY = TypeAdapters.newFactory(charType, Character.class, CHARACTER_ADAPTER);
        STRING_ADAPTER = TypeAdapters.STRING;
        // Under these names stand Gson's BigDecimal and BigInteger adapters, as in Gson's own order.
        FLOAT_ADAPTER = TypeAdapters.BIG_DECIMAL;
        DOUBLE_ADAPTER = TypeAdapters.BIG_INTEGER;
        // Gson's lazily parsed number adapter reads a JSON number into a value that keeps its text
        // and converts it only when a specific numeric type is asked for.
        NUMBER_ADAPTER = TypeAdapters.LAZILY_PARSED_NUMBER;
        STRING_FACTORY = TypeAdapters.newFactory(String.class, STRING_ADAPTER);
        STRING_BUILDER_ADAPTER = TypeAdapters.STRING_BUILDER;
        STRING_BUILDER_FACTORY = TypeAdapters.newFactory(StringBuilder.class, STRING_BUILDER_ADAPTER);
        STRING_BUFFER_ADAPTER = TypeAdapters.STRING_BUFFER;
        STRING_BUFFER_FACTORY = TypeAdapters.newFactory(StringBuffer.class, STRING_BUFFER_ADAPTER);
        // URL, URI, UUID and Locale use their Gson adapters without an added nullSafe step.
        URL_ADAPTER = TypeAdapters.URL;
        URL_FACTORY = TypeAdapters.newFactory(URL.class, URL_ADAPTER);
        URI_ADAPTER = TypeAdapters.URI;
        URI_FACTORY = TypeAdapters.newFactory(URI.class, URI_ADAPTER);
        INET_ADDRESS_ADAPTER = TypeAdapters.INET_ADDRESS;
        // InetAddress uses a different factory from the single-class ones. The same kind is used
        // below for JsonElement.
        INET_ADDRESS_FACTORY = TypeAdapters.newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS_ADAPTER);
        UUID_ADAPTER = TypeAdapters.UUID;
        UUID_FACTORY = TypeAdapters.newFactory(UUID.class, UUID_ADAPTER);
        TypeAdapter currencyAdapter = TypeAdapters.CURRENCY;
        // Currency follows the same nullSafe-then-factory pattern.
        CURRENCY_ADAPTER = currencyAdapter.nullSafe();
        CURRENCY_FACTORY = TypeAdapters.newFactory(Currency.class, CURRENCY_ADAPTER);
        CALENDAR_ADAPTER = TypeAdapters.CALENDAR;
        // The Calendar factory covers both Calendar and GregorianCalendar.
        CALENDAR_FACTORY = TypeAdapters.newFactoryForMultipleTypes(java.util.Calendar.class, java.util.GregorianCalendar.class, CALENDAR_ADAPTER);
        LOCALE_ADAPTER = TypeAdapters.LOCALE;
        LOCALE_FACTORY = TypeAdapters.newFactory(Locale.class, LOCALE_ADAPTER);
        JSON_ELEMENT_ADAPTER = TypeAdapters.JSON_ELEMENT;
        // A hierarchy factory matches the named class and any of its subtypes, so JsonObject,
        // JsonArray, JsonPrimitive and JsonNull all reach JSON_ELEMENT_ADAPTER.
        JSON_ELEMENT_FACTORY = TypeAdapters.newTypeHierarchyFactory(JsonElement.class, JSON_ELEMENT_ADAPTER);
        // No adapter field goes with this factory, because it makes an adapter for each enum class
        // it is asked about.
        ENUM_FACTORY = TypeAdapters.ENUM_FACTORY;
    }
}
