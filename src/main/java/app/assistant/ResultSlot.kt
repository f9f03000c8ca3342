package app.assistant

/** A slot holding the last value put in it (null until then). */
class ResultSlot {
    @JvmField
    var value: SlotValue? = null
}
