/*
 * Carries a livestream destination and session id across process boundaries as a Parcelable; both
 * status flags are derived from the destination.
 */
package com.lorletix.metacam.ipc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivestreamingStatus(
   public val destination: LivestreamingDestination?,
   public val sessionId: String?
) : Parcelable{
   // Any set destination counts as livestreaming.
   val isLivestreaming: Boolean
      get() = destination != null
   val isConnecting: Boolean
      get() = destination?.isConnecting ?: false

   companion object {
      /**
       * A shared instance with both fields null, so both flags read false.
       */
      @JvmField val NotStreaming =
         LivestreamingStatus(null, null)
   }
}
