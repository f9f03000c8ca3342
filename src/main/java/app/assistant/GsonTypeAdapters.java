package app.assistant;

import com.google.gson.TypeAdapter$NullSafeTypeAdapter;
import com.google.gson.internal.bind.EnumTypeAdapter;
import com.google.gson.internal.bind.JsonElementTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters$1;
import com.google.gson.internal.bind.TypeAdapters$10;
import com.google.gson.internal.bind.TypeAdapters$11;
import com.google.gson.internal.bind.TypeAdapters$14;
import com.google.gson.internal.bind.TypeAdapters$15;
import com.google.gson.internal.bind.TypeAdapters$16;
import com.google.gson.internal.bind.TypeAdapters$17;
import com.google.gson.internal.bind.TypeAdapters$18;
import com.google.gson.internal.bind.TypeAdapters$19;
import com.google.gson.internal.bind.TypeAdapters$2;
import com.google.gson.internal.bind.TypeAdapters$20;
import com.google.gson.internal.bind.TypeAdapters$21;
import com.google.gson.internal.bind.TypeAdapters$22;
import com.google.gson.internal.bind.TypeAdapters$23;
import com.google.gson.internal.bind.TypeAdapters$24;
import com.google.gson.internal.bind.TypeAdapters$25;
import com.google.gson.internal.bind.TypeAdapters$26;
import com.google.gson.internal.bind.TypeAdapters$27;
import com.google.gson.internal.bind.TypeAdapters$29;
import com.google.gson.internal.bind.TypeAdapters$3;
import com.google.gson.internal.bind.TypeAdapters$30;
import com.google.gson.internal.bind.TypeAdapters$31;
import com.google.gson.internal.bind.TypeAdapters$32;
import com.google.gson.internal.bind.TypeAdapters$4;
import com.google.gson.internal.bind.TypeAdapters$5;
import com.google.gson.internal.bind.TypeAdapters$6;
import com.google.gson.internal.bind.TypeAdapters$7;
import com.google.gson.internal.bind.TypeAdapters$8;
import com.google.gson.internal.bind.TypeAdapters$9;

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
 * One shared adapter per built-in type, plus factories that hand those adapters out by requested
 * type. All are created once, in the static initializer, when the class is first used. The JVM
 * runs that step only once, so every thread sees the finished fields.
 */
public abstract class GsonTypeAdapters {
    public static final JsonTypeAdapter ATOMIC_BOOLEAN_ADAPTER;
    public static final JsonTypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;
    public static final JsonTypeAdapter ATOMIC_INTEGER_ADAPTER;
    public static final JsonTypeAdapter ATOMIC_INTEGER_ARRAY_ADAPTER;
    public static final JsonTypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final JsonTypeAdapterFactory ATOMIC_INTEGER_FACTORY;
    public static final JsonTypeAdapter BIT_SET_ADAPTER;
    public static final JsonTypeAdapterFactory BIT_SET_FACTORY;
    public static final JsonTypeAdapter BOOLEAN_ADAPTER;
    public static final JsonTypeAdapter BOOLEAN_AS_STRING_ADAPTER;
    public static final JsonTypeAdapterFactory BOOLEAN_FACTORY;
    public static final JsonTypeAdapter BYTE_ADAPTER;
    public static final JsonTypeAdapterFactory BYTE_FACTORY;
    public static final JsonTypeAdapter CALENDAR_ADAPTER;
    public static final JsonTypeAdapterFactory CALENDAR_FACTORY;
    public static final JsonTypeAdapter CHARACTER_ADAPTER;
    public static final JsonTypeAdapterFactory CHARACTER_FACTORY;
    public static final JsonTypeAdapter CLASS_ADAPTER;
    public static final JsonTypeAdapterFactory CLASS_FACTORY;
    public static final JsonTypeAdapter CURRENCY_ADAPTER;
    public static final JsonTypeAdapterFactory CURRENCY_FACTORY;
    public static final JsonTypeAdapter DOUBLE_ADAPTER;
    public static final JsonTypeAdapterFactory ENUM_FACTORY;
    public static final JsonTypeAdapter FLOAT_ADAPTER;
    public static final JsonTypeAdapter INET_ADDRESS_ADAPTER;
    public static final JsonTypeAdapterFactory INET_ADDRESS_FACTORY;
    public static final JsonTypeAdapter INTEGER_ADAPTER;
    public static final JsonTypeAdapterFactory INTEGER_FACTORY;
    public static final JsonTypeAdapter JSON_ELEMENT_ADAPTER;
    public static final JsonTypeAdapterFactory JSON_ELEMENT_FACTORY;
    public static final JsonTypeAdapter LOCALE_ADAPTER;
    public static final JsonTypeAdapterFactory LOCALE_FACTORY;
    public static final JsonTypeAdapter LONG_ADAPTER;
    public static final JsonTypeAdapter NUMBER_ADAPTER;
    public static final JsonTypeAdapter SHORT_ADAPTER;
    public static final JsonTypeAdapterFactory SHORT_FACTORY;
    public static final JsonTypeAdapter STRING_ADAPTER;
    public static final JsonTypeAdapter STRING_BUFFER_ADAPTER;
    public static final JsonTypeAdapterFactory STRING_BUFFER_FACTORY;
    public static final JsonTypeAdapter STRING_BUILDER_ADAPTER;
    public static final JsonTypeAdapterFactory STRING_BUILDER_FACTORY;
    public static final JsonTypeAdapterFactory STRING_FACTORY;
    public static final JsonTypeAdapter URI_ADAPTER;
    public static final JsonTypeAdapterFactory URI_FACTORY;
    public static final JsonTypeAdapter URL_ADAPTER;
    public static final JsonTypeAdapterFactory URL_FACTORY;
    public static final JsonTypeAdapter UUID_ADAPTER;
    public static final JsonTypeAdapterFactory UUID_FACTORY;

    static {
        // Each factory reads the adapter field assigned just above it. The fields are blank
        // finals, so the compiler rejects a read before assignment; keep each adapter ahead of its
        // factory.
        TypeAdapters$1 classAdapter = new TypeAdapters$1();
        // Gson's null-safe wrapper writes null as JSON null and reads JSON null back as null, so
        // the inner adapter never sees null. Only class, BitSet, the atomic types and Currency are
        // wrapped here.
        CLASS_ADAPTER = new TypeAdapter$NullSafeTypeAdapter(classAdapter);
        CLASS_FACTORY = new TypeAdapters$29(CLASS_ADAPTER, Class.class);
        TypeAdapters$2 bitSetAdapter = new TypeAdapters$2();
        BIT_SET_ADAPTER = new TypeAdapter$NullSafeTypeAdapter(bitSetAdapter);
        BIT_SET_FACTORY = new TypeAdapters$29(BIT_SET_ADAPTER, BitSet.class);
        BOOLEAN_ADAPTER = new TypeAdapters$3();
        // This string form of boolean has no factory here. It can only be reached through the
        // field itself.
        BOOLEAN_AS_STRING_ADAPTER = new TypeAdapters$4();
        Class<Boolean> booleanType = boolean.class;
        // Registered for both boolean.class and Boolean.class, so primitive and boxed fields share
        // one adapter. Byte, short, int and char follow the same pattern.
        BOOLEAN_FACTORY = new TypeAdapters$30(BOOLEAN_ADAPTER, booleanType, Boolean.class);
        BYTE_ADAPTER = new TypeAdapters$5();
        Class<Byte> byteType = byte.class;
        BYTE_FACTORY = new TypeAdapters$30(BYTE_ADAPTER, byteType, Byte.class);
        SHORT_ADAPTER = new TypeAdapters$6();
        Class<Short> shortType = short.class;
        SHORT_FACTORY = new TypeAdapters$30(SHORT_ADAPTER, shortType, Short.class);
        INTEGER_ADAPTER = new TypeAdapters$7();
        Class<Integer> intType = int.class;
        INTEGER_FACTORY = new TypeAdapters$30(INTEGER_ADAPTER, intType, Integer.class);
        TypeAdapters$8 atomicIntegerAdapter = new TypeAdapters$8();
        // The unwrapped atomic adapters stay local. Only the null-safe wrappers are published as
        // fields.
        ATOMIC_INTEGER_ADAPTER = new TypeAdapter$NullSafeTypeAdapter(atomicIntegerAdapter);
        ATOMIC_INTEGER_FACTORY = new TypeAdapters$29(ATOMIC_INTEGER_ADAPTER, AtomicInteger.class);
        TypeAdapters$9 atomicBooleanAdapter = new TypeAdapters$9();
        ATOMIC_BOOLEAN_ADAPTER = new TypeAdapter$NullSafeTypeAdapter(atomicBooleanAdapter);
        ATOMIC_BOOLEAN_FACTORY = new TypeAdapters$29(ATOMIC_BOOLEAN_ADAPTER, AtomicBoolean.class);
        TypeAdapters$10 atomicIntegerArrayAdapter = new TypeAdapters$10();
        ATOMIC_INTEGER_ARRAY_ADAPTER = new TypeAdapter$NullSafeTypeAdapter(atomicIntegerArrayAdapter);
        ATOMIC_INTEGER_ARRAY_FACTORY = new TypeAdapters$29(ATOMIC_INTEGER_ARRAY_ADAPTER, AtomicIntegerArray.class);
        // The long, float, double and Number adapters get no factory in this class.
        LONG_ADAPTER = new TypeAdapters$11();
        CHARACTER_ADAPTER = new TypeAdapters$14();
        Class<Character> charType = char.class;
        CHARACTER_FACTORY = new TypeAdapters$30(CHARACTER_ADAPTER, charType, Character.class);
        STRING_ADAPTER = new TypeAdapters$15();
        FLOAT_ADAPTER = new TypeAdapters$16();
        DOUBLE_ADAPTER = new TypeAdapters$17();
        NUMBER_ADAPTER = new TypeAdapters$18();
        STRING_FACTORY = new TypeAdapters$29(STRING_ADAPTER, String.class);
        STRING_BUILDER_ADAPTER = new TypeAdapters$19();
        STRING_BUILDER_FACTORY = new TypeAdapters$29(STRING_BUILDER_ADAPTER, StringBuilder.class);
        STRING_BUFFER_ADAPTER = new TypeAdapters$20();
        STRING_BUFFER_FACTORY = new TypeAdapters$29(STRING_BUFFER_ADAPTER, StringBuffer.class);
        URL_ADAPTER = new TypeAdapters$21();
        URL_FACTORY = new TypeAdapters$29(URL_ADAPTER, URL.class);
        URI_ADAPTER = new TypeAdapters$22();
        URI_FACTORY = new TypeAdapters$29(URI_ADAPTER, URI.class);
        INET_ADDRESS_ADAPTER = new TypeAdapters$23();
        // InetAddress uses a different factory from the single-class ones. The same kind is used
        // below for JsonTreeElement.
        INET_ADDRESS_FACTORY = new TypeAdapters$32(INET_ADDRESS_ADAPTER, InetAddress.class);
        UUID_ADAPTER = new TypeAdapters$24();
        UUID_FACTORY = new TypeAdapters$29(UUID_ADAPTER, UUID.class);
        TypeAdapters$25 currencyAdapter = new TypeAdapters$25();
        CURRENCY_ADAPTER = new TypeAdapter$NullSafeTypeAdapter(currencyAdapter);
        CURRENCY_FACTORY = new TypeAdapters$29(CURRENCY_ADAPTER, Currency.class);
        CALENDAR_ADAPTER = new TypeAdapters$26();
        // The Calendar factory is given only the adapter, with no class argument.
        CALENDAR_FACTORY = new TypeAdapters$31(CALENDAR_ADAPTER);
        LOCALE_ADAPTER = new TypeAdapters$27();
        LOCALE_FACTORY = new TypeAdapters$29(LOCALE_ADAPTER, Locale.class);
        // The JSON element adapter and the enum factory reuse Gson's shared static instances
        // instead of creating new ones.
        JSON_ELEMENT_ADAPTER = JsonElementTypeAdapter.A00;
        JSON_ELEMENT_FACTORY = new TypeAdapters$32(JSON_ELEMENT_ADAPTER, JsonTreeElement.class);
        ENUM_FACTORY = EnumTypeAdapter.A03;
    }
}
