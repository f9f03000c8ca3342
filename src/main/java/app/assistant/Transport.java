package app.assistant;

/** How a connection reaches its peer. */
public interface Transport {
}
