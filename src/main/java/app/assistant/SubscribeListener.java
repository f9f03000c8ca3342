/*
 * Base listener whose three callbacks fan out to the listeners held in a SubscribeState when this
 * object is a SubscribeStateListener. Otherwise the update-policy callback decides on its own, and
 * the two subscribe callbacks do nothing. Each fan-out copies the listener list while holding the
 * state's monitor, then calls every copied listener while holding listenerLock. Success is
 * forwarded only when successCount reaches exactly 1, and failure only while it is at most 1.
 * Later re-subscribes are logged instead.
 */
package app.assistant;

import java.util.Iterator;
import java.util.List;

public abstract class SubscribeListener {

  public final ParamChangeResult resolveUpdatePolicy(

      final Object oldValue, final Object newValue, final String key) {
    // A SubscribeStateListener asks every registered listener and merges their answers; any other
    // subclass logs the change and decides from the key alone.
    if (this instanceof SubscribeStateListener) {

      SubscribeState subscribeState = ((SubscribeStateListener) this).state;
      ParamChangeResult result;
      synchronized (subscribeState.listenerLock) {
        List list;
        synchronized (subscribeState) {
          // The list is copied under the state monitor and iterated after that monitor is
          // released, though listenerLock is still held.
          list = ObjectFactories.copyToArrayList(subscribeState.listeners);
        }
        // The highest-priority answer of all registered listeners wins.
        result = ParamChangeResult.UpdateAtNextStart;
        // Because the merge starts from UpdateAtNextStart, an empty listener list yields
        // UpdateAtNextStart.
        for (SubscribeListener listener : (List<SubscribeListener>) list) {
          result = ParamChangeResult.getHigherPriorityResult(
              result, listener.resolveUpdatePolicy(oldValue, newValue, key));
        }
      }
      return result;
    } else {

      Preconditions2.checkAllNotNull(key, oldValue, newValue);
      LoggerFacade.logDebugMessage(
          "MetaAIDeviceSettings",
          CommonUtils.appendPairToString(
              newValue,
              " to ",
              ValueHelpers.newStringBuilder()
                  .append("DeviceConfig param changed: ")
                  .append(key)
                  .append(" from ")
                  .append(oldValue)));

      // Only keys listed in AssistantConfig.IMMEDIATE_UPDATE_KEYS take effect at once; every other
      // change waits for the next start.
      if (AssistantConfig.IMMEDIATE_UPDATE_KEYS.contains(key)) {

        return ParamChangeResult.UpdateNow;
      } else {

        return ParamChangeResult.UpdateAtNextStart;
      }
    }
  }

  /**
   * Does nothing unless this object is a SubscribeStateListener.
   */
  public final void onSubscribeFailure(final String errorMessage) {
    if (this instanceof SubscribeStateListener) {

      SubscribeState subscribeState = ((SubscribeStateListener) this).state;
      // Failures are forwarded while successCount is 0 or 1; from 2 upward they are only logged.
      if (subscribeState.successCount <= 1) {

        synchronized (subscribeState.listenerLock) {
          List list;
          synchronized (subscribeState) {
            list = ObjectFactories.copyToArrayList(subscribeState.listeners);
          }

          for (SubscribeListener listener : (List<SubscribeListener>) list) {

            listener.onSubscribeFailure(errorMessage);
          }
        }
      } else {

        LoggerFacade.logInfoMessage(
            "SubscribeState", "Suppressing subscribe failure callback after a re-subscribe.");
      }
    }
  }

  /**
   * Does nothing unless this object is a SubscribeStateListener.
   */
  public final void onSubscribeSuccess() {

    if (this instanceof SubscribeStateListener) {

      SubscribeState subscribeState = ((SubscribeStateListener) this).state;
      boolean notifyListeners = false;
      synchronized (subscribeState) {
        // The switch depends on SubscribeStatus ordinal order. Only ordinal 1 moves to SUCCEEDED
        // and counts a success; ordinals 0 and 2 just log a warning, and any other ordinal throws.
        switch (subscribeState.status.ordinal()) {
          case 0:
            LoggerFacade.logWarnMessage("SubscribeState", "Skip subscribe success if not subscribing.");
            break;
          case 1:

            // The status check and the change happen under the same monitor, so they run as one
            // step.
            subscribeState.status = SubscribeStatus.SUCCEEDED;
            subscribeState.successCount++;
            notifyListeners = true;
            break;
          case 2:
            LoggerFacade.logWarnMessage(
                "SubscribeState", "Skip subscribe success because already successfully subscribed.");
            break;
          default:
            throw ObjectFactories.assertionErrorWith("Unrecognized SubscribeStatus");
        }
      }

      if (notifyListeners) {
        // For example, the first success leaves the count at 1 and listeners are told; a second
        // success leaves it at 2, and only a log line is written.
        if (subscribeState.successCount > 1) {
          LoggerFacade.logInfoMessage(
              "SubscribeState", "Suppressing subscribe success callback after a re-subscribe.");
        } else {

          synchronized (subscribeState.listenerLock) {
            List listeners;
            synchronized (subscribeState) {
              listeners = ObjectFactories.copyToArrayList(subscribeState.listeners);
            }

            for (SubscribeListener listener : (List<SubscribeListener>) listeners) {

              listener.onSubscribeSuccess();
            }
          }
        }
      }

      // Pending callbacks are drained on every call, even when the status check forwarded nothing.
      // Copying and clearing under the monitor hands each queued callback to at most one drain.
      List list;
      synchronized (subscribeState) {

        list = ObjectFactories.copyToArrayList(subscribeState.pendingCallbacks);
        subscribeState.pendingCallbacks.clear();
      }

      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {

        // The loop advances only through ValueHelpers.processNext.
        ValueHelpers.processNext(iterator);
      }
    }
  }
}
