/*
 * Three theme choices, each carrying a fixed int from 0 to 2, which getValue returns through
 * HasValue.
 */
package app.ui;

import app.value.HasValue;

public enum ThemeMode implements HasValue {
    LIGHT(0),
    DARK(1),
    BLACK(2);

    public final int value;

    ThemeMode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
