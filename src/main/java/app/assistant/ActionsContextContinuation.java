package app.assistant;

import com.lorletix.assistant.metaai.binder.OACActionsContextManager;
import kotlin.coroutines.Continuation;

public final class ActionsContextContinuation extends ContinuationBase {
  public Object L$0;
  public Object L$1;
  public long J$0;
  public int label;
  public Object result;
  public final OACActionsContextManager this$0;

  public ActionsContextContinuation(OACActionsContextManager manager, Continuation $completion) {
    super($completion);
    this.this$0 = manager;
  }

  @Override
  public Object invokeSuspend(Object $result) {
    this.result = $result;
    // Stores the result and sets the sign bit of label before re-entering executeAction with this
    // continuation. The other arguments are passed as null.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.executeAction(null, null, null, this);
  }
}
