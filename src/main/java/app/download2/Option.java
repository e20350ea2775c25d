package app.download2;

/**
 * Base of a two-case optional value: OptionNone or OptionSome.
 */
public abstract class Option {
}
