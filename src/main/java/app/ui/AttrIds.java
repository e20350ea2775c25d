/*
 * Holds a fixed array of four integer attribute ids, read through one static field.
 */
package app.ui;

public abstract class AttrIds {
    // Attribute resource ids.
    public static final int[] themeAttrs = {2130969787, 2130969788, 2130969789, 2130969790};
}
