package navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The do-nothing listener a list starts with until its screen sets one.
 */
public final class NavHostIds implements Function1<Object, Unit> {
    public static final NavHostIds INSTANCE = new NavHostIds();

    private NavHostIds() {
    }

    @Override
    public final Unit invoke(Object item) {
        return Unit.INSTANCE;
    }
}
