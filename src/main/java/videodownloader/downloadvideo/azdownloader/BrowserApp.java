package videodownloader.downloadvideo.azdownloader;

import android.app.Application;

import app.stream.AppComponent;
import app.ui4.CrashHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The application: the app-wide coroutine scope and component, and the start-up work. */
public final class BrowserApp extends Application {
    /** Work that outlives any screen, such as downloads and their notifications. */
    public static final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        app.proxy.App.context = this;
        appComponent = new AppComponent(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }
}
