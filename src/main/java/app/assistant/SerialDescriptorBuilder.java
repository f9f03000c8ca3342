package app.assistant;

public class SerialDescriptorBuilder {
}
