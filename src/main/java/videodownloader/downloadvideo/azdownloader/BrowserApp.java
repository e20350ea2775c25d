package videodownloader.downloadvideo.azdownloader;

import android.app.Application;

import app.stream.AppComponent;
import app.ui.CrashHandler;
import app.ui.YoutubeDlInitCoroutineKt;

import com.tencent.mmkv.MMKV;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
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
        MMKV.initialize(this);
        appComponent = new AppComponent(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        // yt-dlp is made ready, and brought up to date once a week, off the main thread
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> YoutubeDlInitCoroutineKt.initYoutubeDl(this, (Continuation) continuation));
    }
}
