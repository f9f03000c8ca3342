package app.assistant;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.pm.PackageInfo;

import kotlin.Unit;

/**
 * A no-argument lambda whose kind picks the body; target is what the body works on. Bodies here:
 * 36 and 37 the app's version code and name (target AppInfo2, from its package info), 40 the
 * ActivityManager of a PackageContextProvider's context, 29 the AppOpsManager of an
 * AudioInputNativeSource's context, 38 a progress ring's rotation in degrees (target its
 * RunningAnimation); 7 whether a scrolled body (target
 * BrushSource) is at its end; the others are the first-run screens' actions on their view model
 * (target AssistantViewState): 0 and 1 yes and no on the activation screen, 2, 3, 5 and 6 its
 * links to web content, 4 its link to the privacy policy, 8 try again (no internet), 9 unmute the
 * microphone, 10 on from the wake word screen, 11 on from the supervised account's screen (its
 * guardian is told), 12 back, 16 try the assistant (the NUX is done: the activation is sent), 17
 * done (the tutorial is skipped), 18 and 19 keep or do not keep the voice recordings.
 */
public final class NuxActionTask implements FloatSupplier {
    public final Object target;
    public final int kind;

    public NuxActionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The view-state action kind for viewState, remembered at the call site. */
    public static NuxActionTask scheduleTask(Composer composer, AssistantViewState viewState, int kind) {
        NuxActionTask task = new NuxActionTask(viewState, kind);
        composer.updateRememberedValue(task);
        return task;
    }

    /** The same as {@link #scheduleTask}. */
    public static NuxActionTask startTask(Composer composer, AssistantViewState viewState, int kind) {
        return scheduleTask(composer, viewState, kind);
    }

    /** The same as {@link #scheduleTask}. */
    public static NuxActionTask rememberAction(Composer composer, AssistantViewState viewState, int kind) {
        return scheduleTask(composer, viewState, kind);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((AssistantViewState) target).onActivationAccepted();
                return Unit.INSTANCE;
            case 1:
                ((AssistantViewState) target).launchState(3);
                return Unit.INSTANCE;
            case 2:
            case 3:
            case 5:
            case 6:
                ((AssistantViewState) target).navigate(EntryAction.WEB_CONTENT);
                return Unit.INSTANCE;
            case 4:
                ((AssistantViewState) target).navigate(EntryAction.PRIVACY_POLICY);
                return Unit.INSTANCE;
            case 7:
                return ((BrushSource) target).atEnd();
            case 8:
                ((AssistantViewState) target).continueFlow();
                return Unit.INSTANCE;
            case 9:
                ((AssistantViewState) target).unmuteMicrophone();
                return Unit.INSTANCE;
            case 10:
                ((AssistantViewState) target).continueFlow();
                return Unit.INSTANCE;
            case 11:
                ((AssistantViewState) target).launch(38);
                ((AssistantViewState) target).launch(40);
                return Unit.INSTANCE;
            case 12:
                ((AssistantViewState) target).launch(33);
                return Unit.INSTANCE;
            case 16:
                ((AssistantViewState) target).launch(43);
                return Unit.INSTANCE;
            case 17:
                ((AssistantViewState) target).launchState(1);
                return Unit.INSTANCE;
            case 18:
                ((AssistantViewState) target).launch(34);
                ((AssistantViewState) target).afterConsent(45);
                return Unit.INSTANCE;
            case 19:
                ((AssistantViewState) target).launchState(4);
                ((AssistantViewState) target).afterConsent(45);
                return Unit.INSTANCE;
            case 36:
                return ((PackageInfo) ((AppInfo2) target).packageInfo.getValue()).getLongVersionCode();
            case 37:
                return ((PackageInfo) ((AppInfo2) target).packageInfo.getValue()).versionName;
            case 29:
                return ((AudioInputNativeSource) target).context.getSystemService(AppOpsManager.class);
            case 38:
                // One turn over the animation's 0..1.
                return ((RunningAnimation) target).floatValue() * 360.0f;
            case 40:
                return ((PackageContextProvider) target).context.getSystemService(ActivityManager.class);
            default:
                throw new IllegalStateException("NuxActionTask kind " + kind + " has no body in this build");
        }
    }
}
