package app.assistant;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A job service that runs the settings jobs registered with it, by job id: a started job runs on
 * its own thread and is finished when its work returns (rescheduled when the work asks for it). A
 * job id with no work registered is not run.
 */
public abstract class SettingsJobRegistry extends JobService {
    /** The work of one settings job; returns whether the job should be rescheduled. */
    public interface SettingsJob {
        boolean run(JobParameters params);
    }

    private static final Map<Integer, SettingsJob> jobs = new ConcurrentHashMap<>();

    public static void register(int jobId, SettingsJob job) {
        jobs.put(jobId, job);
    }

    public static void unregister(int jobId) {
        jobs.remove(jobId);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        SettingsJob job = jobs.get(params.getJobId());
        if (job == null) {
            Log.w("SettingsJobRegistry", "No settings job with id " + params.getJobId());
            return false;
        }
        new Thread(() -> {
            boolean reschedule = false;
            try {
                reschedule = job.run(params);
            } catch (RuntimeException e) {
                Log.e("SettingsJobRegistry", "Settings job " + params.getJobId() + " failed", e);
            } finally {
                jobFinished(params, reschedule);
            }
        }, "SettingsJob-" + params.getJobId()).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return jobs.containsKey(params.getJobId());
    }
}
