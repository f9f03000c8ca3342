package app.assistant;

/**
 * A captured Garvoria model: the attribute values of a node (fieldValues, by attribute id) taken
 * while a tree is evaluated, read back with getString(id).
 */
public class GarvoriaCaptureException extends GarvoriaFunctionNode {
    public GarvoriaCaptureException() {
    }
}
