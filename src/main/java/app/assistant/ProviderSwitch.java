/*
 * Acts as one factory for many default objects, with the integer given at construction choosing
 * what invoke returns. Cases 1, 2 and 30 return null when they fail, and so do codes with no case,
 * such as 12, 15 or 19. Cases 16, 22 and 27 always throw. Several cases load generated
 * implementation classes by name through ClassLoaderHelper.loadImpl. Cases 29 and 30 reach
 * SQLiteDatabase thread-session methods that are not public, by reflection.
 */
package app.assistant;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;
import androidx.appfunctions.internal.SchemaAppFunctionInventory;
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.internal.ContextScope;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class ProviderSwitch implements Callback, FloatSupplier {
    /**
     * Fixed at construction, so a given instance always takes the same branch of invoke.
     */
    public final int switching_field;

    public ProviderSwitch(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                try {
                    // Loads the TranslatorSelector implementation with an empty prefix and an
                    // "Impl" suffix. On any Exception it falls back to TranslatorFactory(0), where
                    // cases 1 and 2 give null.
                    return (TranslatorSelector) ClassLoaderHelper.loadImpl(TranslatorSelector.class, "", "Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find TranslatorSelectorImpl");
                    return new TranslatorFactory(0);
                }
            case 1:
                try {
                    // Uses the "$" prefix and "_Impl" suffix naming. A failure is logged and
                    // breaks out of the switch, so invoke returns null.
                    return (SchemaAppFunctionInventory) ClassLoaderHelper.loadImpl(SchemaAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find SchemaAppFunctionInventory implementation");
                    break;
                }
            case 2:
                try {
                    // Same lookup as case 1 for the aggregated inventory; here the logged message
                    // also carries the exception.
                    return (AggregatedAppFunctionInventory) ClassLoaderHelper.loadImpl(AggregatedAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e);
                    break;
                }
            case 3:
                {
                    // PRIMARY's value is returned when it is non-null. Otherwise SECONDARY's is.
                    Lazy lazy = LazyProviders.PRIMARY;
                    if (lazy.getValue() != null) {
                        return lazy.getValue();
                    }
                    return LazyProviders.SECONDARY.getValue();
                }
            case 4:
                {
                    Handler handler = HelperCalls.newMainHandler();
                    // Each call builds a new main-thread Handler and HandlerDispatcher, so a
                    // caller that wants one shared dispatcher has to keep the result.
                    return new HandlerDispatcher(handler, null, false);
                }
            case 5:
                {
                    // Each call starts a new single-thread executor wrapped as a coroutine
                    // dispatcher. Nothing here shuts it down, so repeated calls leave one thread
                    // per call.
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Preconditions2.checkNotNull(service);
                    return ExecutorsKt.from(service);
                }
            case 6:
                // Unlike cases 1 and 2 there is no catch, so a missing generated invoker's
                // exception reaches the caller.
                return ClassLoaderHelper.loadImpl(AggregatedAppFunctionInvoker.class, "$", "_Impl");
            case 7:
                {
                    StateBuilder builder = new StateBuilder(2);
                    // The state starts from builder.config and compares values with equals, so
                    // writing an equal value does not count as a change.
                    builder.state = SnapshotStateKt.mutableStateOf(builder.config, SnapshotStateKt.structuralEqualityPolicy());
                    return builder;
                }
            case 8:
                return DefaultInstances.VALUE;
            case 9:
                return new DefaultState();
            case 10:
                return new CounterState(0);
            case 11:
                {
                    // The state starts at item 0, offset 0, with the default prefetch strategy; the
                    // saver is the one it is remembered with.
                    Saver saver = LazyListState.Companion.getSaver();
                    return new LazyListState(0, 0);
                }
            case 13:
            case 14:
                // Codes 13 and 14 each get a fresh LongState starting at 0.
                return new LongState(0L);
            case 16:
                // The call is reported before the throw, so this case never returns a value.
                ErrorReporter.report("Unexpected call to default provider");
                throw Errors.createAndThrow();
            case 17:
                return EmptyDefaults.INSTANCE;
            case 18:
                {
                    LinkedHashMap map = ObjectFactories.newLinkedHashMap();
                    // Each call gets its own empty insertion-ordered map, so registries never
                    // share entries.
                    return new MapRegistry(map);
                }
            case 22:
                {
                    ProvidableCompositionLocal local = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
                    // Always throws with a message naming the missing composition local; case 27
                    // does the same for the saved-state registry owner.
                    throw CommonUtils.newException("CompositionLocal LocalLifecycleOwner not present");
                }
            case 24:
                return new EmptyProvider();
            case 25:
                return TypedFactory.create(RegisteredModel.class, ObjectFactories.newLinkedHashMap(), new SwitchLambda(45));
            case 26:
                return MiscUtils.createDefault();
            case 27:
                {
                    ProvidableCompositionLocal local = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
                    throw CommonUtils.newException("CompositionLocal LocalSavedStateRegistryOwner not present");
                }
            case 28:
                {
                    EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                    // ContextScope is built directly around the empty context, so no Job is added
                    // and the scope has no dispatcher of its own.
                    return new ContextScope(context);
                }
            case 29:
                try {
                    String[] names = SQLiteSessionReflection.NAMES;
                    // setAccessible is needed because getThreadSession is not public. Any
                    // Throwable, such as NoSuchMethodException or a denied access, makes this case
                    // return null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable e) {
                    return null;
                }
            case 30:
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the class the thread-session method returns. A null
                    // method, a null return type or any Throwable ends in null.
                    Method value = (Method) SQLiteSessionReflection.THREAD_SESSION_METHOD.getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            Class[] parameterTypes = new Class[4];
                            // The chained assignment puts int.class in slot 0, and slot 2 reuses
                            // it, so both int parameters match.
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            return returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                    break;
                } catch (Throwable e) {
                    break;
                }
            case 31:
                {
                    return HelperCalls.newMainHandler();
                }
            case 32:
                {
                    // Each JSON case reads JsonElementSerializer.INSTANCE first, which makes that
                    // class initialize before the matching element serializer is returned.
                    JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                    return JsonPrimitiveSerializer.INSTANCE;
                }
            case 33:
                {
                    JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                    return JsonNullSerializer.INSTANCE;
                }
            case 34:
                {
                    JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                    // JsonLiteralSerializer is private to the library's package: its INSTANCE is read
                    // by reflection.
                    try {
                        // getField finds only public fields. A missing class or field, or a denied
                        // access, becomes an IllegalStateException rather than null.
                        java.lang.reflect.Field instance = Class.forName("kotlinx.serialization.json.JsonLiteralSerializer").getField("INSTANCE");
                        instance.setAccessible(true);
                        return instance.get(null);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            case 35:
                {
                    JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                    return JsonObjectSerializer.INSTANCE;
                }
            case 36:
                {
                    JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                    return JsonArraySerializer.INSTANCE;
                }
            default:
                break;
        }
        // Reached by codes with no case and by the break paths in cases 1, 2 and 30.
        return null;
    }
}
