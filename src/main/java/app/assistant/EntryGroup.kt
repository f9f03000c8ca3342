package app.assistant

/** The back stack entries shown together as one group. */
class EntryGroup(@JvmField val entries: List<BackStackEntry>)
