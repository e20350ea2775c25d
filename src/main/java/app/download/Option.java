/*
 * Abstract base for an optional value: OptionSome holds one, OptionNone holds none.
 */
package app.download;

public abstract class Option {
}
