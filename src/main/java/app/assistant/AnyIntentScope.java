/*
 * An IntentScope that lets every request through. Each activity, service and broadcast
 * authorization writes a log line tagged "AnyIntentScope" that names the kind of launch and
 * describes the intent, then hands the same intent back. Receiver authorization returns the intent
 * without logging. The scope reports access level ANY and is not privileged. It keeps no state of
 * its own beyond the logger and settings held by the IntentScope base class.
 */
package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

public final class AnyIntentScope extends IntentScope {

  /** Constructor passing in params required by IntentScope. */
  public AnyIntentScope(Defaults2 defaults2, IntentScopeSettings scopeSettings) {
    super(defaults2, scopeSettings);
  }

  /** {@link IntentScope} implementation of authorizeActivityIntent. */
  @Override
  public final Intent authorizeActivityIntent(
      Context context, Intent intent, String logSessionId) {
    // The inherited logger is read into a local, and the message is the fixed prefix joined with
    // IntentScope.describe(intent).
    AssistantLog logger = this.logger;
    logger.log(
        "AnyIntentScope",
        CommonUtils.concatTwoToString(
            "Any_UNSAFE scope used for launching activity: ",
            IntentScope.describe(intent),
            ValueHelpers.newStringBuilder()),
        null);

    return intent;
  }

  /** {@link IntentScope} implementation of authorizeServiceIntent. */
  @Override
  public final Intent authorizeServiceIntent(
      Context context, Intent intent, String logSessionId) {
    AssistantLog logger = this.logger;
    logger.log(
        "AnyIntentScope",
        CommonUtils.concatTwoToString(
            "Any_UNSAFE scope used for launching service: ",
            IntentScope.describe(intent),
            ValueHelpers.newStringBuilder()),
        null);

    return intent;
  }

  /** {@link IntentScope} implementation of authorizeBroadcastIntents. */
  @Override
  public final List authorizeBroadcastIntents(
      Context context, Intent intent, String logSessionId) {
    AssistantLog logger = this.logger;
    logger.log(
        "AnyIntentScope",
        CommonUtils.concatTwoToString(
            "Any_UNSAFE scope used for sending a broadcast: ",
            IntentScope.describe(intent),
            ValueHelpers.newStringBuilder()),
        null);
    // Broadcast authorization must return a list, so the one unchanged intent goes into an
    // immutable single-element list that callers cannot add to or remove from.
    List singletonList = Collections.singletonList(intent);
    return singletonList;
  }

  /** {@link IntentScope} implementation of authorizeReceiverIntent. */
  @Override
  public final Intent authorizeReceiverIntent(BroadcastReceiver receiver, Context context, Intent intent) {
    // Unlike the other three authorizations, the receiver path returns the intent without writing
    // a log line.
    return intent;
  }

  /** {@link IntentScope} implementation of scopeType. */
  @Override
  public final IntentAccessLevel scopeType() {
    return IntentAccessLevel.ANY;
  }

  /** {@link IntentScope} implementation of isPrivileged. */
  @Override
  public final boolean isPrivileged() {
    // The scope reports false here even though it grants access at level ANY.
    return false;
  }
}
