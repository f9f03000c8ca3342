package app.assistant;

/**
 * What a read of a param gives in one situation of its type's spec (ConfigParamSpec): the value the
 * client holds for the param, or the type's default.
 */
public enum ActionState {
    USE_VALUE,
    USE_DEFAULT
}
