package app.assistant;

/** A handle to the assistant's analytics service, shared through AssistantServiceLocator.serviceHandle. */
public final class ServiceHandle {
}
