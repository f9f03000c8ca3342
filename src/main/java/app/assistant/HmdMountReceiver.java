/*
 * Reacts to mount-state broadcasts by scheduling an assistant warm-up. A mount event for a user
 * whose preferences show earlier use or an acknowledged privacy prompt runs a
 * ResourceDownloadWarmupTask five seconds later. Any other event is ignored or only logged.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class HmdMountReceiver implements BroadcastReceiverSpec {

	public boolean warmedUp;

	@Override
	public final ArrayList getIntentFilters() {
		return IntentFilterFactory.of("com.lorletix.intent.action.MOUNT_STATE_CHANGED");
	}

	@Override
	public final void onReceive(Context ctx, Intent intent, BroadcastContext context) {
		ValueHelpers.checkParameter(intent, 1);
		String action = intent.getAction();

		// A missing state extra defaults to true, so a broadcast without it counts as mounted; an
		// explicit false returns.
		if (action != null && action.equals("com.lorletix.intent.action.MOUNT_STATE_CHANGED") && intent.getBooleanExtra("state", true)) {

			LoggerFacade.logDebugMessage("ResourceDownloadHMDMountReceiver",
					"Got HMD Mounted event, going to warm up assistant");

		} else {
			return;
		}

		SharedPreferences PREFS = AssistantPreferences.PREFS;

		if (PREFS.getBoolean("smart_comms_used", false) || PREFS.getBoolean("interaction_privacy_acknowledge", false)
				|| PREFS.getBoolean("transcription_privacy_acknowledge", false)) {

			final TimerTask t = new ResourceDownloadWarmupTask(this);
			final Timer tm = new Timer();

			// Each qualifying broadcast gets its own Timer. The finally cancels it after the
			// single run, so its thread ends even when the task throws.
			tm.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						t.run();
					} finally {
						tm.cancel();
					}
				}
			}, 5000L);

		} else {
			LoggerFacade.logWarnMessage("ResourceDownloadHMDMountReceiver",
					"This user doesn't use Assistant at all. Not warming up Assistant.");
		}
	}
}
