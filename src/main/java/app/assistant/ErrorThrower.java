package app.assistant;

import javax.inject.Provider;

/**
 * Provider whose get always throws a CreationException carrying the stored message, so no value is
 * ever returned; kind is stored next to it.
 */
public final class ErrorThrower implements Provider {
  public final int kind;

  public final String message;

  public ErrorThrower(final String message, final int kind) {
    this.kind = kind;
    this.message = message;
  }

  @Override
  public final Object get() {
    throw new CreationException(message);
  }
}
