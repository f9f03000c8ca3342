package app.assistant;

/** What an ItemHolder knows about its item besides its state; set by the holder's user. */
public final class ItemInfo {
}
