package app.assistant

/**
 * A request of a screen to go to one of the destinations of its navigation host (the events of
 * AssistantViewState; SwitchingContinuation kind 6 navigates to the route of each).
 */
sealed class NavEvent

object HomeEvent : NavEvent()

object ListEvent : NavEvent()

object DetailEvent : NavEvent()

object SearchEvent : NavEvent()

object ProfileEvent : NavEvent()

object SettingsEvent : NavEvent()

object HelpEvent : NavEvent()

object AboutEvent : NavEvent()

object HistoryEvent : NavEvent()

/** Goes to the selection destination with [selection] as the selected item. */
class SelectionEvent(@JvmField val selection: Any?) : NavEvent()
