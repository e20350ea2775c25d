package navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The do-nothing listener a list starts with until its screen sets one.
 */
public final class NoOpListener implements Function1<Object, Unit> {
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public final Unit invoke(Object item) {
        return Unit.INSTANCE;
    }
}
