/*
 * Reads the user ID from the ViewerContext held as a SerializerWrapper's value, casting it on
 * every getUserId call.
 */
package app.assistant;

import com.facebook.auth.viewercontext.ViewerContext;

public final class ViewerUserIdProvider implements UserIdSource {

  public final SerializerWrapper contextProvider;

  public ViewerUserIdProvider(final SerializerWrapper provider) {
    this.contextProvider = provider;
  }

  @Override
  public final String getUserId() {
    return ((ViewerContext) contextProvider.value).userId;
  }
}
