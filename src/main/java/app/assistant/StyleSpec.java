package app.assistant;

/** A style that transforms are applied to (LambdaSwitch kind 5). */
public final class StyleSpec {
}
