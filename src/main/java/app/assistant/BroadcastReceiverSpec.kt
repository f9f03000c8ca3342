package app.assistant

import android.content.Context
import android.content.Intent

/**
 * A receiver registered at run time through ReceiverWrapperBase: the actions it listens for, and
 * what it does with one broadcast.
 */
interface BroadcastReceiverSpec {
    val intentFilters: ArrayList<String>

    fun onReceive(context: Context?, intent: Intent, broadcastContext: BroadcastContext?)
}
