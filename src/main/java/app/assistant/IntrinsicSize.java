package app.assistant;

/** The intrinsic measurement a size follows (Compose's IntrinsicSize). */
public enum IntrinsicSize {
    Min,
    Max
}
