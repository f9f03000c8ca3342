package app.assistant;

import com.lorletix.assistant.metaai.activitylog.ActivityLogActivity;
import com.lorletix.assistant.metaai.nux.MetaAINUXActivity;

import kotlin.Unit;

/**
 * The content lambdas that activities and composables set (composable functions (composer,
 * changed)); id picks which, captured is what it shows. 24 is the activity log screen of an
 * ActivityLogActivity, 28 the first-run flow of a MetaAINUXActivity, 36 and 39 a captured
 * composable.
 */
public final class ComposeLambda2 extends FunctionBase implements BinaryAction {
    public final Object captured;
    public final int id;

    public ComposeLambda2(Object captured, int id) {
        super(2);
        this.captured = captured;
        this.id = id;
    }

    public static ComposeLambda2 create(Object captured, int id) {
        return new ComposeLambda2(captured, id);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (this.id) {
            case 24: {
                ActivityLogActivity activity = (ActivityLogActivity) this.captured;
                ActivityLogScreenKt.ActivityLogScreen(c, activity.activityLogHelper.listViewModel(activity),
                        activity.activityLogHelper.actions(activity), 0);
                break;
            }
            case 28: {
                MetaAINUXActivity activity = (MetaAINUXActivity) this.captured;
                NuxHostKt.NuxHost(c, activity.viewModel, 0);
                break;
            }
            case 36:
            case 39:
                // A popup's content (36) and content under provided image settings (39): the
                // captured composable itself, run as is.
                ComposeCalls.invoke(this.captured, c, changed);
                break;
            default:
                throw new IllegalStateException("ComposeLambda2 body " + this.id + " is not in this build");
        }
        return Unit.INSTANCE;
    }
}
