/*
 * Kotlin function reference that turns an IBinder into an IActionsContextService via the AIDL
 * stub's asInterface, shared through the singleton INSTANCE.
 */
package app.assistant;

import android.os.IBinder;

import com.lorletix.osactionscontext.IActionsContextService;
import com.lorletix.osactionscontext.IActionsContextService$Stub;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to {@code IActionsContextService.Stub.asInterface(IBinder)}.
 */
public final class AsInterfaceAdapter2 extends FunctionReferenceImpl implements Function1 {
    public static final AsInterfaceAdapter2 INSTANCE;

    @Override
    public final Object invoke(Object object) {
        // asInterface returns null for a null binder, and invoke passes that on unchanged.
        IActionsContextService service = IActionsContextService$Stub.asInterface((IBinder) object);

        return (Object) service;
    }

    static {
        AsInterfaceAdapter2 instance = new AsInterfaceAdapter2();
        INSTANCE = instance;
    }

    public AsInterfaceAdapter2() {
        // Arity 1, owner class, member name and JVM signature describe the referenced method for
        // reflection and equality.
        super(1, IActionsContextService$Stub.class, "asInterface", "asInterface(Landroid/os/IBinder;)Lcom/lorletix/osactionscontext/IActionsContextService;", 0);
    }
}
