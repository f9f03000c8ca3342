package app.assistant;

/** A telemetry event, built when the logging queue takes it. */
public interface EventSupplier {
    MetaAiEventBuilder buildEvent();
}
