package app.ui;

public abstract class EnumOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only index 0 is set to 1. All other entries stay 0.
        // R8's enum-unboxing values(1) helper (x0_2.i) gave the one-constant enum's int[1].
        int[] iArr = new int[1];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
