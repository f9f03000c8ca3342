/*
 * Single-method source of a user ID string, implemented here by ContextUserIdProvider and
 * ViewerUserIdProvider.
 */
package app.assistant;

public interface UserIdSource {
  String getUserId();
}
