package app.browser;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** RxKotlin's default subscribeBy callbacks, for Java callers: errors go to RxJavaPlugins, completion is ignored. */
public final class RxErrors {
    public static final Function1<Throwable, Unit> ON_ERROR = error -> {
        RxJavaPlugins.onError(error);
        return Unit.INSTANCE;
    };
    public static final Function0<Unit> ON_COMPLETE = () -> Unit.INSTANCE;

    private RxErrors() {
    }
}
