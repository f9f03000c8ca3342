/*
 * Wraps IActionsContextService$Stub.asInterface as a one-argument Kotlin function reference, so a
 * binder becomes the service interface wherever a Function1 is expected.
 */
package app.assistant;

import android.os.IBinder;

import com.lorletix.osactionscontext.IActionsContextService$Stub;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AsInterfaceAdapter extends FunctionReferenceImpl implements Function1 {
  public static final AsInterfaceAdapter INSTANCE = new AsInterfaceAdapter();

  public AsInterfaceAdapter() {
    super(
        1,
        IActionsContextService$Stub.class,
        "asInterface",
        "asInterface(Landroid/os/IBinder;)Lcom/lorletix/osactionscontext/IActionsContextService;",
        0);
  }

  @Override
  public final Object invoke(Object binder) {
    // A non-IBinder argument fails this cast with ClassCastException.
    return IActionsContextService$Stub.asInterface((IBinder) binder);
  }
}
