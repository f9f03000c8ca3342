package app.assistant;

public interface ArgsSerializable {
}
