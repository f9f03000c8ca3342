package common;

/** How an OCUI button looks: filled in the accent colour, filled in a neutral colour, or text only. */
public enum ButtonMode {
    PRIMARY,
    SECONDARY,
    BORDERLESS
}
