/*
 * Adapts a TracedAsyncTask to Android's AsyncTask. The background step resumes the owner's trace
 * context before running its worker, and the post-execute and cancel callbacks both close that
 * context, the former before handing the result to the owner.
 */
package app.assistant;

import android.os.AsyncTask;

import com.lorletix.assistant.panel.components.DownloadImageTask;

public final class RealAsyncTask extends AsyncTask {
    public final TracedAsyncTask owner;

    public RealAsyncTask(final TracedAsyncTask paramAsyncTask) { owner = paramAsyncTask; }

    @Override public final void onPreExecute() {}

    @Override
    public final Object doInBackground(Object... paramVarArgs) {
        TracedAsyncTask wrapper = owner;
        wrapper.contextPrepare();
        // The owner must be a DownloadImageTask and the arguments a String[], or these casts throw
        // ClassCastException.
        return ((DownloadImageTask) wrapper).doInBackgroundWorker((String[]) paramVarArgs);
    }

    @Override public final void onProgressUpdate(Object... paramVarArgs) {}

    @Override
    public final void onPostExecute(Object result) {
        TracedAsyncTask wrapper = owner;
        wrapper.contextCleanup();
        wrapper.onPostExecute(result);
    }

    @Override
    public final void onCancelled(Object result) { owner.contextCleanup(); }

    public final void publish(Object... progress) { publishProgress(progress); }
}
