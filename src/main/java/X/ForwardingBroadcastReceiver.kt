package X

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.secure.receiver.SecureActionReceiver

/** A broadcast receiver that passes every broadcast it gets on to its action receivers, in order. */
open class ForwardingBroadcastReceiver(private val receivers: Array<out SecureActionReceiver>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        for (receiver in receivers) {
            receiver.onReceive(context, intent)
        }
    }
}
