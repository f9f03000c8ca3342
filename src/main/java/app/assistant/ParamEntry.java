package app.assistant;

/** One entry of a ParamTuple. */
public class ParamEntry {
}
