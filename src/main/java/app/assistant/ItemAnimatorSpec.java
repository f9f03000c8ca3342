package app.assistant;

/** How long the item animations of a collection run, in milliseconds. */
public final class ItemAnimatorSpec {
    public final long addDuration;
    public final long removeDuration;
    public final long moveDuration;
    public final long changeDuration;

    public ItemAnimatorSpec(long addDuration, long removeDuration, long moveDuration, long changeDuration) {
        this.addDuration = addDuration;
        this.removeDuration = removeDuration;
        this.moveDuration = moveDuration;
        this.changeDuration = changeDuration;
    }
}
