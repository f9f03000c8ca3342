package app.assistant;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;

import shared.AppFunctionFactory;

/**
 * Data passed to and returned from an app function: a GenericDocument of named properties, with
 * extras that the document cannot hold. spec, when set, describes the type the data belongs to (an
 * ObjectSpec or a function's parameter spec). A getter answers null for a property the document
 * does not hold.
 */
public final class AppFunctionData {
    public static final Companion Companion = new Companion();

    public final GenericDocument document;
    public final Bundle bundle;
    public final Object spec;

    public AppFunctionData(GenericDocument document, Bundle bundle, Object spec) {
        this.document = document;
        this.bundle = bundle;
        this.spec = spec;
    }

    /** True when the document holds a property of that name. */
    public boolean hasParam(String key) {
        return document.getProperty(key) != null;
    }

    public Boolean getBoolean(String key) {
        boolean[] values = document.getPropertyBooleanArray(key);
        return values == null || values.length == 0 ? null : values[0];
    }

    public Long getLong(String key) {
        long[] values = document.getPropertyLongArray(key);
        return values == null || values.length == 0 ? null : values[0];
    }

    public String getString(String key) {
        String[] values = document.getPropertyStringArray(key);
        return values == null || values.length == 0 ? null : values[0];
    }

    @Override
    public String toString() {
        return "AppFunctionData(document=" + document + ", extras=" + bundle + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Converts value, an instance of type, through the factory generated for that type: the
         * class "$" + simple name + "Factory" in the type's package.
         */
        public AppFunctionData wrapResult(Class<?> type, Object value) {
            String name = type.getPackage().getName() + ".$" + type.getSimpleName() + "Factory";
            AppFunctionFactory factory;
            try {
                factory = (AppFunctionFactory) Class.forName(name, true, type.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to create the factory of " + type.getName(), e);
            }
            return factory.toAppFunctionData(value);
        }
    }
}
