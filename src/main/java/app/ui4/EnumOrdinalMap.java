package app.ui4;

import app.ui5.x0_2;

public abstract class EnumOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only index 0 is set to 1. All other entries stay 0.
        int[] iArr = new int[x0_2.i(1).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
