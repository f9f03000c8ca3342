package app.assistant;

/**
 * The running animation that a PackedValueStateAlt keeps (where PackedValueState keeps a
 * ListNode); the cell only holds it.
 */
public final class AnimationData {
}
