/*
 * Holds an immutable set of seven intent action strings, built once in the static initializer
 * through ImmutableSetFactory.setOf.
 */
package app.assistant;

import java.util.Set;

public abstract class BroadcastActions2 {
   public static final Set broadcastActions;

   static {
      broadcastActions = ImmutableSetFactory.setOf(new String[]{"horizonos.app.fidoauthenticator.action.PASSKEYS_CHANGED", "horizonos.content.action.SHORTCUT_CREATED", "horizonos.dpinput.action.INPUT_STATE_CHANGED", "oculus.android.media.PSEUDO_MASTER_VOLUME_CHANGED_ACTION", "oculus.lockscreen.action.STATE_CHANGED", "oculus.lockscreen.action.UNLOCK", "vros.os.update.action.UPDATE_NOTIFICATION"});
   }
}
