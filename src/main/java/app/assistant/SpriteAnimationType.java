package app.assistant;

/** The parts of a sprite-sheet animation: the intro, the idle loop and the outro. */
public enum SpriteAnimationType {
    Intro,
    Idle,
    Outro
}
