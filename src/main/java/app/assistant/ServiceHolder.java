/*
 * Holds one ThreadSafeTimer as a final field set at construction.
 */
package app.assistant;

public final class ServiceHolder {

  public final ThreadSafeTimer service;

  public ServiceHolder(final ThreadSafeTimer service) {
    this.service = service;
  }
}
