/*
 * The empty variant of Option, shared through the single INSTANCE field.
 */
package app.download;

public final class OptionNone extends Option {

    public static final OptionNone INSTANCE = new OptionNone();
}
