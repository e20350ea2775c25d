/*
 * Declares a single accessor for an int value held by the implementer.
 */
package app.value;

public interface HasValue {
  int getValue();
}
