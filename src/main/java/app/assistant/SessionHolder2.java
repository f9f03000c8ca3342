/*
 * Holds one PluginsInitializer as a final session field set at construction.
 */
package app.assistant;

public final class SessionHolder2 {

  public final PluginsInitializer session;

  public SessionHolder2(PluginsInitializer session) {
    this.session = session;
  }
}
