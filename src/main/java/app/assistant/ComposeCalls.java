package app.assistant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Static helpers of compiled composables: the (composer, changed) arguments of a lambda, and calls
 * of the app's function objects whatever interface they implement.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** The composer argument of a composable lambda; changed must be the boxed int flags. */
    public static Composer castToTracker(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        return c;
    }

    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }

    /** The changed field of the third parameter (mask 384): 256 when value changed, else 128. */
    public static int changedBooleanFlags(Composer composer, boolean value) {
        return composer.changed(value) ? 256 : 128;
    }

    /** True when fn can be called with that many arguments by {@link #invoke}. */
    public static boolean isFunction(Object fn, int arity) {
        if (fn == null) {
            return false;
        }
        switch (arity) {
            case 0:
                if (fn instanceof kotlin.jvm.functions.Function0) {
                    return true;
                }
                break;
            case 1:
                if (fn instanceof kotlin.jvm.functions.Function1) {
                    return true;
                }
                break;
            case 2:
                if (fn instanceof kotlin.jvm.functions.Function2) {
                    return true;
                }
                break;
            case 3:
                if (fn instanceof kotlin.jvm.functions.Function3) {
                    return true;
                }
                break;
            default:
                break;
        }
        return findMethod(fn.getClass(), arity) != null;
    }

    /**
     * Calls a function object with the arguments: a Kotlin FunctionN, one of the app's function
     * interfaces through its public entry of that arity: invoke, or the single abstract method of
     * that arity of the interfaces it implements (combine3 of TernaryFunction, say).
     */
    public static Object invoke(Object fn, Object... args) {
        switch (args.length) {
            case 0:
                if (fn instanceof kotlin.jvm.functions.Function0) {
                    return ((kotlin.jvm.functions.Function0) fn).invoke();
                }
                break;
            case 1:
                if (fn instanceof kotlin.jvm.functions.Function1) {
                    return ((kotlin.jvm.functions.Function1) fn).invoke(args[0]);
                }
                break;
            case 2:
                if (fn instanceof kotlin.jvm.functions.Function2) {
                    return ((kotlin.jvm.functions.Function2) fn).invoke(args[0], args[1]);
                }
                break;
            case 3:
                if (fn instanceof kotlin.jvm.functions.Function3) {
                    return ((kotlin.jvm.functions.Function3) fn).invoke(args[0], args[1], args[2]);
                }
                break;
            default:
                break;
        }
        if (fn == null) {
            throw new NullPointerException("function is null");
        }
        Method m = findMethod(fn.getClass(), args.length);
        if (m == null) {
            throw new IllegalArgumentException(fn.getClass().getName() + " takes no call with " + args.length + " arguments");
        }
        try {
            m.setAccessible(true);
            return m.invoke(fn, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method findMethod(Class<?> type, int arity) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals("invoke") && m.getParameterCount() == arity && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        // A function interface of the app with another method name: its only abstract method.
        Method found = null;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                for (Method m : i.getMethods()) {
                    if (Modifier.isAbstract(m.getModifiers()) && m.getParameterCount() == arity) {
                        if (found != null && !found.getName().equals(m.getName())) {
                            return null;
                        }
                        found = m;
                    }
                }
            }
        }
        return found;
    }
}
