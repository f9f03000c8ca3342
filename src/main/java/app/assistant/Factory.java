/*
 * Single-method factory that builds an object from one input; WeakCache calls it on a cache miss.
 */
package app.assistant;

public interface Factory {
  Object create(Object inputObj);
}
