/*
 * Holds one shared static int array: the framework minWidth and minHeight attributes followed by
 * eleven numeric attribute ids.
 */
package attributes;

// Attribute resource ids of a styleable
public abstract class StyleableIds {
    public static final int[] attributeIds = {android.R.attr.minWidth, android.R.attr.minHeight, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760,
            2130968761, 2130968927, 2130968928, 2130968930, 2130968931, 2130968933};
}
