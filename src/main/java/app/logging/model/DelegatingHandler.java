/*
 * Adapts one untyped delegate object to many unrelated callback interfaces. Each instance wraps a
 * single delegate, and most methods cast it to the type they need, so calling a method whose
 * expected type differs from the held object fails with ClassCastException. The kind number is
 * fixed at construction; it decides what the one-argument constructor creates and whether toString
 * prints the consent string. Methods that share a delegate type form groups: the consent-map
 * methods, setCurrentScreen with the inactivity checks, the data-source methods, and the
 * button-size getters.
 */
package app.logging.model;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.ry0;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.za1;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import accessibility.ViewCommand;
import analytics.AnalyticsEventReceiver;
import apierror.StatusException;
import app.dispatch.BreadcrumbHandler;
import app.dispatch.BreadcrumbWriteTask;
import app.dispatch.CrashReporter;
import app.dispatch.ItemComparatorBase;
import appset.AppSetIdClient;
import async.Observable;
import breadcrumbs.BreadcrumbSource;
import client.ConnectionFailedListener;
import clock.WallClock;
import connection.ClientConnectionListener;
import content.UnsupportedContentException;
import datasource.DataContentHandler;
import datasource.DataHandler;
import datasource.DataSource;
import datasource.ObjectDataContentHandler;
import fab.ButtonSize;
import fonts.TypefaceCallback;
import insets.InsetsHandler;

import measurement.ConfigFlags;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.LogChannel;
import measurement.LogHost;
import measurement.LogLevelMapping;
import measurement.MeasurementCallback;
import measurement.MeasurementHub;
import measurement.MeasurementListener;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.NetworkResponseHandler;
import measurement.WorkerScheduler;

import menu.MenuBuilder;
import menu.MenuCallback;
import netlog.Hashing;
import netlog.JsonLog;
import netlog.JsonParamsWriter;

import org.json.JSONException;
import org.json.JSONObject;

import props.PropertiesHolder;
import props.PropertiesLoader;
import scheduling.NotificationScheduler;
import storage.AdsLogger;
import swipe.DismissListener;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskImpl;
import tasks.TaskSuccessContinuation;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsInfo;
import viewcompat.WindowInsetsListener;

public final class DelegatingHandler implements JsonParamsWriter, ry0, ConnectionFailedListener, TaskContinuation, MeasurementCallback, MeasurementListener, ViewCommand, com.google.android.material.internal.f0_2, TypefaceCallback, ButtonSize, MenuCallback, WindowInsetsListener, BreadcrumbSource, AnalyticsEventReceiver, TaskSuccessContinuation, DataSource, PropertiesLoader {

    /**
     * Read only by the one-argument constructor and by toString; the values used here are 7
     * (consent map, consent string in toString), 23 (settings cache file) and 27 (empty
     * insertion-ordered set).
     */
    public final int kind;
    
    /**
     * Public and reassignable: the EnumMap and AdsLogger constructors and setSettingsProvider
     * overwrite it after the kind is set, and with the one-argument constructor it stays null for
     * kinds other than 7 and 27 until assigned.
     */
    public Object delegate;

    /**
     * Copies every bundle key into a nested object, so event "purchase" with {item=shoe} becomes
     * {"name":"purchase","parameters":{"item":"shoe"}}; a value that JSONObject.put rejects, such
     * as a NaN double, raises JSONException to the caller.
     */
    public static String eventToJson(String event, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject paramsJson = new JSONObject();

        for (String key : params.keySet()) {
            paramsJson.put(key, params.get(key));
        }

        json.put("name", event);
        json.put("parameters", paramsJson);

        return json.toString();
    }

    /**
     * Kinds 7 and 27 get an empty container to fill later; every other kind leaves the delegate
     * null.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
        case 7:
            delegate = new EnumMap<>(ConsentType.class);
            break;
        case 27:
            delegate = new LinkedHashSet<>();
            break;
        default:
        }
    }

    public DelegatingHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Returns false until a screen time has been stored; otherwise the millisecond gap since that
     * time must be strictly greater than the configured timeout, so last 1000, now 61000, timeout
     * 60000 gives 60000 > 60000, which is false.
     */
    public boolean isInactivityTimeoutExceeded() {
        if (!hasRecordedTime()) {
            return false;
        }
        ((MeasurementHub) delegate).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPrefs prefs = ((MeasurementHub) delegate).prefs;
        MeasurementHub.requireInitialized(prefs);
        return currentTimeMillis - prefs.lastScreenTime.get() > ((MeasurementHub) delegate).config.getLong(null, ConfigFlags.SCREEN_LABEL_TIMEOUT);
    }

    /**
     * A stored value of 0 or below counts as never recorded, so a fresh prefs store makes
     * isInactivityTimeoutExceeded return false.
     */
    public boolean hasRecordedTime() {
        MeasurementPrefs prefs = ((MeasurementHub) delegate).prefs;
        MeasurementHub.requireInitialized(prefs);
        return prefs.lastScreenTime.get() > 0;
    }

    /**
     * Copies the caller's entries into a map owned by this instance, so later puts do not touch
     * the caller's map; keys that are not ConsentType make EnumMap.putAll throw
     * ClassCastException.
     */
    public DelegatingHandler(EnumMap consent) {
        this(7);
        delegate = new EnumMap<>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentSource>) delegate).putAll(consent);
    }

    public DelegatingHandler(AdsLogger fileStore) {
        this(23);
        // Points the delegate at the cached settings file under the store's root directory;
        // readCachedSettings reads this path.
        this.delegate = new File((File) fileStore.rootDir, "com.crashlytics.settings.json");
    }
    @Override
    public void H(Throwable error) {
        // Hands only the throwable's message, which may be null, to the delegate, holding the
        // delegate's monitor so this call cannot interleave with b() on the same object.
        za1 target = (j40) this.delegate;
        String message = error.getMessage();
        synchronized (target) {
            target.o1(new o30(message, 1));
        }
    }
    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A non-empty origin always ends in IllegalStateException; only a null or empty origin is
        // logged, and it is logged under origin "auto" with the current wall-clock time.
        if (!TextUtils.isEmpty(origin)) {
            ((MeasurementHub) ((EventLogger) this.delegate).hub).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }

        EventLogger eventLogger = (EventLogger) this.delegate;
        ((WallClock) eventLogger.getClock()).getClass();
        eventLogger.logEventInternal("auto", name, bundle, true, true, System.currentTimeMillis());
    }
    @Override
    public void b(Object obj) {
        // obj must be a NotificationScheduler; it is passed on under the same monitor as in H.
        za1 target = (j40) this.delegate;
        NotificationScheduler scheduler = (NotificationScheduler) obj;
        synchronized (target) {
            target.o1(new xx(15, scheduler));
        }
    }
    @Override
    public InputStream openInputStream() throws IOException {
        InputStream inputStream;
        DataHandler dataHandler = (DataHandler) this.delegate;
        DataSource dataSource = dataHandler.dataSource;
        if (dataSource == null) {
            DataContentHandler contentHandler = dataHandler.getDataContentHandler();
            if (contentHandler == null) {
                String message = "no DCH for MIME type " + dataHandler.getBaseType();
                throw new UnsupportedContentException(message);
            } else {
                if ((contentHandler instanceof ObjectDataContentHandler) && ((ObjectDataContentHandler) contentHandler).handler == null) {
                    String message = "no object DCH for MIME type " + dataHandler.getBaseType();
                    throw new UnsupportedContentException(message);
                }
                PipedOutputStream pipedOutputStream = new PipedOutputStream();
                // Building the input side around the output side connects the pipe before the
                // writer thread starts; the default pipe buffer is 1024 bytes, so the writer
                // blocks until the caller reads or closes the returned stream.
                PipedInputStream pipedInputStream = new PipedInputStream(pipedOutputStream);
                // the content is written on a separate thread into the pipe
                Thread thread = new Thread(new android.support.v4.media.f_2(dataHandler, contentHandler, pipedOutputStream, 29), "DataHandler.getInputStream");
                thread.start();
                inputStream = pipedInputStream;
            }
        } else {
            inputStream = dataSource.openInputStream();
        }
        return inputStream;
    }
    @Override
    public boolean onNavigationItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((NavigationView) this.delegate).getClass();
        return false;
    }
    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        Object lock = JsonLog.lock;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.delegate;
        int length = body.length;
        String encodedBody = Base64.encodeToString(body, Base64.DEFAULT);
        // The threshold applies to the raw byte count, not the Base64 text. Base64.DEFAULT output
        // contains line breaks, and the digest covers that exact text. For example, a 12000-byte body yields only bodydigest plus bodylength 12000.
        if (length < 10000) {
            jsonWriter.name("body").value(encodedBody);
        } else {
            // large bodies are logged as a digest only
            String digest = Hashing.digest(encodedBody, "MD5");
            // When the digest comes back null, the params object holds only bodylength.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }
    @Override
    public boolean swipeView(View view) {
        if (!((SwipeDismissBehavior) this.delegate).w(view)) {
            return false;
        }
        WeakHashMap viewMap = ViewSupport.viewMap;
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = ((SwipeDismissBehavior) this.delegate).b0;
        // Evaluates to 1 (move left) for direction 0 in a right-to-left layout or direction 1 in a
        // left-to-right layout; any other combination moves right. For example, left-to-right,
        // direction 1 and width 300 give an offset of -300.
        int dismissToLeft = (swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl) ? 0 : 1;
        int width = view.getWidth();
        if (dismissToLeft != 0) {
            width = -width;
        }
        // The offset is relative to the view's current position, so a view already shifted ends up
        // further out.
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        DismissListener listener = ((SwipeDismissBehavior) this.delegate).X;
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }
    @Override
    public void reportNetworkFailure(String url, int status, Throwable error, byte[] body, Map headers) {
        ((NetworkResponseHandler) this.delegate).onResponse(url, status, error, body, headers);
    }
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).getMeasuredHeight();
    }
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public String getName() {
        return ((DataHandler) this.delegate).getName();
    }
    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) this.delegate).getMeasuredWidth() - (((ExtendedFloatingActionButton) delegate).getCollapsedPadding() * 2) + ((ExtendedFloatingActionButton) this.delegate).z0 + ((ExtendedFloatingActionButton) this.delegate).A0;
    }
    @Override
    public int getExtraHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).A0;
    }
    @Override
    public Object mapAppSetIdException(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.delegate;
        // The && checks isSuccessful first, so the TaskImpl cast applies only to unsuccessful
        // tasks; those must be TaskImpl instances.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int statusCode = ((StatusException) exception).status.statusCode;
                // these status codes are answered by the fallback client
                if (statusCode != 17 && statusCode != 43001 && statusCode != 43002 && statusCode != 43003) {
                    if (statusCode == 43000) {
                        task = Observable.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = Observable.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = client.fallbackClient.getAppSetIdInfo();
                }
            }
        }
        return task;
    }
    @Override
    public int getStartPadding() {
        return ((ExtendedFloatingActionButton) this.delegate).z0;
    }
    @Override
    public void loadProperties(InputStream inputStream) throws IOException {
        ((PropertiesHolder) this.delegate).properties.load(inputStream);
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((ClientConnectionListener) this.delegate).onConnectionFailed(connectionResult);
    }
    @Override
    public String getContentType() {
        DataHandler dataHandler = (DataHandler) this.delegate;
        DataSource dataSource = dataHandler.dataSource;
        if (dataSource != null) {
            return dataSource.getContentType();
        } else {
            return dataHandler.contentType;
        }
    }
    @Override
    public WindowInsetsInfo r(View view, WindowInsetsInfo insets, androidx.recyclerview.widget.z0_2 padding) {
        int bottom = padding.d;
        padding.d = insets.getBottomInset() + bottom;
        WeakHashMap viewMap = ViewSupport.viewMap;
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftInset = insets.getLeftInset();
        int rightInset = insets.getRightInset();
        int start = padding.a += isRtl ? rightInset : leftInset;
        int end = padding.c += isRtl ? leftInset : rightInset;
        view.setPaddingRelative(start, padding.b, end, padding.d);
        return insets;
    }

    @Override
    public void setSettingsProvider(BreadcrumbHandler provider) {
        delegate = provider;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public void recordAnalyticsEvent(String event, Bundle bundle) {
        BreadcrumbHandler handler = (BreadcrumbHandler) delegate;
        if (handler != null) {
            try {
                String message = "$A$:" + eventToJson(event, bundle);
                CrashReporter reporter = handler.core;
                reporter.getClass();
                long now = System.currentTimeMillis();
                reporter.worker.queue.submit(new BreadcrumbWriteTask(reporter, now - reporter.startTime, message, 0));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public TaskImpl toTrueTask(Object result) {
        Void ignored = (Void) result;
        return Observable.forResult(Boolean.TRUE);
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. Failures are logged,
     * not thrown, and the finally block always hands the stream to closeOrLog, even when it was
     * never opened.
     */
    public JSONObject readCachedSettings() {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        JSONObject settings = null;
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.delegate;
            if (!file.exists()) {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            } else {
                fileInputStream = new FileInputStream(file);
                settings = new JSONObject(ItemComparatorBase.streamToString(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            ItemComparatorBase.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return settings;
    }

    @Override
    public WindowInsetsInfo applyWindowInsets(View view, WindowInsetsInfo insets) {
        InsetsHandler insetsHandler = (InsetsHandler) this.delegate;
        insetsHandler.bottomInset = insets.getBottomInset();
        insetsHandler.leftInset = insets.getLeftInset();
        insetsHandler.rightInset = insets.getRightInset();
        insetsHandler.applyInsets();
        return insets;
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.delegate;
        if (textHelper.m(typeface)) {
            textHelper.i(false);
        }
    }

    /**
     * Picks a channel from the mapped level, then a log call from the parameter count; eventCode
     * must lie between 1 and the mapping's length, or the array lookup throws.
     */
    public void logEventWithParams(int eventCode, String name, List params, boolean nameIsAllowed, boolean valueIsAllowed) {
        int[] levels = LogLevelMapping.ordinalMap;
        // eventCode is a 1-based index into the level mapping; 0 is not allowed
        if (eventCode == 0) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        LogChannel channel;
        // Levels 2 and 3 each choose among three channels: nameIsAllowed wins first, then a false
        // valueIsAllowed, else the remaining one; other levels use a single channel.
        switch (levels[eventCode - 1]) {
        case 1:
            channel = ((LogHost) this.delegate).getLog().j0;
            break;
        case 2:
            MeasurementLog errorLog = ((LogHost) this.delegate).getLog();
            if (nameIsAllowed) {
                channel = errorLog.d0;
                break;
            } else if (!valueIsAllowed) {
                channel = errorLog.e0;
                break;
            } else {
                channel = errorLog.c0;
                break;
            }
        case 3:
            MeasurementLog warningLog = ((LogHost) this.delegate).getLog();
            if (nameIsAllowed) {
                channel = warningLog.g0;
                break;
            } else if (!valueIsAllowed) {
                channel = warningLog.h0;
                break;
            } else {
                channel = warningLog.f0;
                break;
            }
        case 4:
            channel = ((LogHost) this.delegate).getLog().k0;
            break;
        default:
            channel = ((LogHost) this.delegate).getLog().i0;
            break;
        }

        // Zero parameters, or more than three, log only the name, so four parameters are dropped;
        // the three-argument call takes the name first.
        int size = params.size();
        if (size == 1) {
            channel.logWithArg(params.get(0), name);
        }
        else if (size == 2) {
            channel.logWithTwoArgs(params.get(0), params.get(1), name);
        }
        else if (size != 3) {
            channel.log(name);
        }
        else {
            channel.logWithThreeArgs(name, params.get(0), params.get(1), params.get(2));
        }
    }

    /**
     * Must run on the worker thread and does nothing while the hub is disabled. An empty bundle
     * stores nothing. Otherwise the label is a URI whose path is the screen name ("auto" if blank)
     * with one query parameter per key, so "home" and {tab=news} give "home?tab=news". The time is
     * stored with the label, so the inactivity check counts from this call.
     */
    public void setCurrentScreen(String screenName, Bundle analyticsBundle) {
        WorkerScheduler scheduler = ((MeasurementHub)this.delegate).scheduler;
        MeasurementHub.requireService(scheduler);
        scheduler.checkOnWorkerThread();

        if (!((MeasurementHub)this.delegate).isDisabled()) {
            String labelUri = null;
            if (!analyticsBundle.isEmpty()) {
                if (screenName == null || screenName.isEmpty()) {
                    screenName = "auto";
                }

                Uri.Builder builder = new Uri.Builder();
                builder.path(screenName);

                Iterator<String> iterator = analyticsBundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    builder.appendQueryParameter(key, analyticsBundle.getString(key));
                }

                labelUri = builder.build().toString();
            }

            if (!TextUtils.isEmpty(labelUri)) {
                MeasurementPrefs prefs = ((MeasurementHub)this.delegate).prefs;
                MeasurementHub.requireInitialized(prefs);
                prefs.lastScreenLabel.set(labelUri);

                MeasurementPrefs timePrefs = ((MeasurementHub)this.delegate).prefs;
                MeasurementHub.requireInitialized(timePrefs);
                ((MeasurementHub)this.delegate).clock.getClass();
                timePrefs.lastScreenTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION, and any other code
     * to UNSET. The entry is always written, so an unknown code overwrites an earlier source with
     * UNSET.
     */
    public void setConsentSource(ConsentType consentType, int sourceType) {
        ConsentSource status = ConsentSource.UNSET;
        if (sourceType != -30) {
            if (sourceType != -20) {
                if (sourceType != -10) {
                    if (sourceType != 0) {
                        if (sourceType == 30) {
                            status = ConsentSource.INITIALIZATION;
                        }
                    }
                    else {
                        status = ConsentSource.API;
                    }
                }
                else {
                    status = ConsentSource.MANIFEST;
                }
            }
            else {
                status = ConsentSource.API;
            }
        }
        else {
            status = ConsentSource.TCF;
        }
        ((EnumMap<ConsentType, ConsentSource>)this.delegate).put(consentType, status);
    }

    /**
     * Replaces any earlier source for that consent type.
     */
    public void putConsent(ConsentType consent, ConsentSource status) {
        ((EnumMap<ConsentType, ConsentSource>)this.delegate).put(consent, status);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();

            case 7:
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType consent : ConsentType.values()) {
                    ConsentSource status = ((EnumMap<ConsentType, ConsentSource>)this.delegate).get(consent);
                    if (status == null) {
                        status = ConsentSource.UNSET;
                    }
                    builder.append(status.code);
                }
                return builder.toString();
        }
    }
}
