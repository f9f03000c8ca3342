/*
 * Mutable holder for one Set of keys, null until assigned.
 */
package app.assistant;

import java.util.Set;

public final class KeySetHolder {

  public Set keys;
}
