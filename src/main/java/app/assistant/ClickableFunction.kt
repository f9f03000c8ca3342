package app.assistant

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role as SemanticsRole

/**
 * The semantics block of a clickable: its role, a click action (and a long-click action when
 * onLongClick is given) with their labels, each running the callback and reporting it handled;
 * a disabled clickable is marked disabled.
 */
class ClickableFunction(
    @JvmField val role: Role?,
    @JvmField val onClickLabel: String?,
    @JvmField val onLongClickLabel: String?,
    @JvmField val onLongClick: FloatSupplier?,
    @JvmField val onClick: FloatSupplier,
    @JvmField val enabled: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val semanticsRole = role?.let { toSemanticsRole(it.value) }
        if (semanticsRole != null) {
            receiver.role = semanticsRole
        }
        receiver.onClick(label = onClickLabel) {
            onClick.invoke()
            true
        }
        val longClick = onLongClick
        if (longClick != null) {
            receiver.onLongClick(label = onLongClickLabel) {
                longClick.invoke()
                true
            }
        }
        if (!enabled) {
            receiver.disabled()
        }
    }

    companion object {
        /** The semantics role of a role value (Compose's numbering); null for a value it has none for. */
        @JvmStatic
        fun toSemanticsRole(value: Int): SemanticsRole? = when (value) {
            0 -> SemanticsRole.Button
            1 -> SemanticsRole.Checkbox
            2 -> SemanticsRole.Switch
            3 -> SemanticsRole.RadioButton
            4 -> SemanticsRole.Tab
            5 -> SemanticsRole.Image
            6 -> SemanticsRole.DropdownList
            else -> null
        }
    }
}
