/*
 * Runnable whose run does nothing, for places that need a callback.
 */
package app.assistant;

public final class ValueLoggingNoOp implements Runnable {
  public static final String __redex_internal_original_name =
      "ValueLoggingIdPair$$ExternalSyntheticLambda0";

  @Override
  public final void run() {}
}
