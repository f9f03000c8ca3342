package app.assistant;

import android.content.Context;

/** The doctor runs when the app's manifest sets the meta-data flag com.lorletix.messagequeue.doctor. */
public final class ManifestDoctorSwitch implements DoctorSwitch {
    public final Context context;

    public ManifestDoctorSwitch(Context context) {
        this.context = context;
    }
}
