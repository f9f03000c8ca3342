package com.facebook.assistant.oacr;

import app.assistant.ContextFactory;
import app.assistant.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.assistant.LoggerFacade;
import app.assistant.NativeLibLoader;
import app.assistant.StringUtils;

import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.common.time.RealtimeSinceBootClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PytorchLoader {

  public static volatile PytorchLoader instance;

  public static final PytorchLoader$Companion Companion = new PytorchLoader$Companion(0);

  // state management
  public final AtomicBoolean loaded = new AtomicBoolean(false);
  /**
   * Only the first call to either load path starts loading, so the native library is loaded at
   * most once per instance.
   */
  public final AtomicBoolean started = new AtomicBoolean(false);
  /** Set once either load path has returned, whether or not the library loaded. */
  public final AtomicBoolean finished = new AtomicBoolean(false);

  public volatile OacrPromise promise;

  public final CoroutineScope scope = ContextFactory.newScope();

  public static final String TAG = "PytorchLoader";

  final boolean performPytorchLoading() {
    LoggerFacade.logInfoMessage(TAG, "Loading pytorch");
    final long started = RealtimeSinceBootClock.INSTANCE.now();
    boolean isLoaded = NativeLibLoader.tryLoad("torch-code-gen", 16);
    LoggerFacade.logInfoMessage(
        TAG,
        "Pytorch is ready, was loaded: "
            + isLoaded
            + ", load time is "
            + (RealtimeSinceBootClock.INSTANCE.now() - started)
            + "ms");
    return isLoaded;
  }

  /**
   * Only one promise is kept, and a later await replaces it. It is stored before the state check
   * so that a load still running completes it. If loading is already done, loaded or not, it is
   * completed here instead.
   */
  public final synchronized void await(OacrPromise awaitPromise) {
    LoggerFacade.logInfoMessage(TAG, StringUtils.concatWithBool("await call, loaded is ", loaded.get()));
    promise = awaitPromise;
    if (!started.get()) {
      loadPytorchOperatorsAsync();
    } else if (finished.get()) {
      LoggerFacade.logInfoMessage(TAG, "await call, calling on complete");
      awaitPromise.onComplete(null);
    }
  }

  // Loads pytorch operators in the aynchronous manner.
  public final void loadPytorchOperatorsAsync() {
    synchronized (this) {
      if (!started.getAndSet(true)) {
        CoroutineLauncher.launch(new PytorchLoader$loadPytorchOperatorsAsync$1(this, null), scope);
      }
    }
  }

  /**
   * Runs the load on the calling thread while holding the lock, so await and the async path wait
   * until it returns.
   */
  public final void loadPytorchOperatorsBlocking() {
    synchronized (this) {
      if (!started.getAndSet(true)) {
        boolean wasLoaded = performPytorchLoading();
        loaded.set(wasLoaded);
        finished.set(true);
      }
    }
  }

  public static final PytorchLoader getInstance() {
    return Companion.getInstance();
  }
}
