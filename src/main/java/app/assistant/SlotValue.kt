package app.assistant

/** A value that can be put in a [ResultSlot]. */
interface SlotValue
