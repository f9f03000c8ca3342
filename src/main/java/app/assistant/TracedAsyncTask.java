package app.assistant;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Delegates to a RealAsyncTask and carries a trace context from execute() into the background
 * work.
 */
public abstract class TracedAsyncTask<Params, Progress, Result> {
  /**
   * volatile because it is written by the calling thread and read and cleared by the worker and
   * completion callbacks.
   */
  public volatile TraceContext mReqContext;
  public final RealAsyncTask mRealAsyncTask;
  public static final boolean IS_TEST = false;

  public TracedAsyncTask () {
    super();
    mRealAsyncTask =  new RealAsyncTask(this);
  }
  /************ From AsyncTask ************/

  /**
   * Wrapper for {@link AsyncTask#get()}
   * @return result as returned by doInBackground.
   */
  public final Object get() throws InterruptedException, ExecutionException {
    return mRealAsyncTask.get();
  }
  /**
   * Wrapper for {@link AsyncTask#get(long, TimeUnit)}
   * @param timeout Max time to wait for result
   * @param unit Timeunit for timeout
   * @return result as returned by doInBackground.
   */
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException,
      ExecutionException, TimeoutException {
    return mRealAsyncTask.get(timeout, unit);
  }

  /**
   * Runs on the worker thread before doInBackgroundWorker.
   */
  final void contextPrepare() {
    TraceContext reqCtx = mReqContext;
    if (reqCtx != null) {
      // The resumed section replaces the captured one, so contextCleanup closes what was resumed.
      mReqContext = Tracer2.resumeSection(reqCtx, reqCtx.getFlags());
    }
  }

  /**
   * Wrapper for {@link AsyncTask#getStatus()}
   * @return The current status.
   */
  public final AsyncTask.Status getStatus() {
    return mRealAsyncTask.getStatus();
  }

  /**
   * Runs on completion and on cancellation.
   */
  final void contextCleanup() {
    TraceContext reqCtx = mReqContext;
    if (reqCtx != null) {
      // Cleared before close so a second cleanup finds null and does nothing.
      mReqContext = null;
      reqCtx.close();
    }
  }
  /**
   * Wrapper for {@link AsyncTask#cancel(boolean)}
   * @param mayInterruptIfRunning - {@link AsyncTask#cancel(boolean)}
   * @return boolean as returned by super class's cancel
   */
  public boolean cancel(boolean mayInterruptIfRunning) {
    return mRealAsyncTask.cancel(mayInterruptIfRunning);
  }

  /**
   * Wrapper for {@link AsyncTask#isCancelled()}
   * @return boolean as returned by super class's isCancelled
   */
  public boolean isCancelled() {
    return mRealAsyncTask.isCancelled();
  }

  public void onPreExecute() {}

  public void onCancelled() {}

  /**
   * Wrapper for onPostExecute() from {@link AsyncTask}
   *
   * @param result Result value as returned by doInBackground.
   */
  public abstract void onPostExecute(Result result);

  /*************** From AsyncTask *********************/

  /**
   * Wrapper for onProgressUpdate() from {@link AsyncTask}
   * @param values - passed by subclasses.
   */
  public void onProgressUpdate(Object... values) {}

  /**
   * Wrapper for onCancelled() from {@link AsyncTask}
   * @param result - passed by subclasses.
   */
  public void onCancelled(Object result) {}

  /**
   * Called from RealAsyncTask.doInBackground after contextPrepare.
   */
  public abstract Result doInBackgroundWorker(Params... params);

   /**
    * Wrapper for {@link AsyncTask#execute(Object[])}
    * @param params - {@link AsyncTask#execute(Object[])}
    * @return this task
    */
  public TracedAsyncTask execute(Object... params) {
    // A new flow that is a child of the current flow to trace the async work
    TraceContext reqContext = Tracer2.beginSection("FbAsyncTask", 0);
    // Closed at once: it only records the parent chain, and the work gets its own section when
    // resumed in doInBackground.
    reqContext.close();
    mReqContext = reqContext;
    // execute() always uses the shared thread pool, not the serial executor.
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    return this;
  }

  public TracedAsyncTask executeOnExecutor(Executor exec, Object... params) {
    if (IS_TEST) {
      mRealAsyncTask.execute(params);
    } else {
      mRealAsyncTask.executeOnExecutor(exec, params);
    }
    return this;
  }

  /**
   * Wrapper for {@link AsyncTask#publishProgress(Object[])}
   * @param progress - passed by subclasses.
   */
  public final void publishProgress(Object... progress) {
    // AsyncTask.publishProgress is protected, so calls go through RealAsyncTask.publish.
    mRealAsyncTask.publish(progress);
  }

}
