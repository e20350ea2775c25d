/*
 * Holds, in the same untyped fields, whichever group of objects the chosen constructor supplies.
 * The RoomDatabase constructor wires an insertion adapter, a deletion adapter and three shared
 * statements (delete, progress update, status update). The Callable classes in this package cast
 * these back and run them, and getAllVideos wraps an InProgressVideosQuery in live data. The
 * no-argument constructor instead fills the fields with drawable id arrays that getTintList scans
 * to choose a ColorStateList, with createButtonTint and applyTint as static tinting helpers.
 * Callers must only use the members that match the constructor they used, because each cast throws
 * ClassCastException when the field holds something else.
 */
package app.download.progress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ThemeUtils;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.constraintlayout.motion.widget.MotionLayout;

import android.support.v4.media.MediaBrowserCompat;
import androidx.appcompat.R;

import adapters.InsertionAdapter;
import androidx.core.graphics.ColorUtils;
import androidx.room.RoomDatabase;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Shared holder: depending on the constructor, the fields hold DAO statements, drawable id groups for tinting,
 * view references, reporting data or media browser state.
 */
public final class InProgressVideoDao {

    /**
     * The RoomDatabase under the DAO constructor; the others put an id array, the application
     * context, a MotionLayout, a view group or a connection callback here.
     */
    public final Object database;

    /**
     * The status-update statement (query type 2) under the DAO constructor, or checkable-button
     * ids under the no-argument one; releaseSession casts it to MediaBrowserCompat.
     */
    public Object updateStatusStatement;
    /**
     * The insertion adapter under the DAO constructor, ids tinted with colorControlNormal under
     * the no-argument one, or the string or list passed to the other constructors.
     */
    public Object insertAdapter;

    /**
     * The progress-update statement (query type 1), ids tinted with abc_tint_default, or the
     * broadcast PendingResult that releaseSession finishes.
     */
    public Object updateProgressStatement;
    /**
     * The deletion adapter used by InProgressVideoInserter for any operation other than 0.
     */
    public Object deleteAdapter;
    /**
     * The shared delete statement (query type 0) used by InProgressVideoDeleter.
     */
    public Object deleteStatement;

    // AppCompat's ThemeUtils state sets and AppCompatDrawableManager's default tint mode, which are
    // not public there.
    static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * Matches every state, so it must stay the last entry of a ColorStateList, because the first
     * matching entry wins.
     */
    static final int[] EMPTY_STATE_SET = new int[0];
    static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    // Drawable id groups looked up by getTintList().
    public InProgressVideoDao() {
        this.database = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        // Ids in this group get the theme's colorControlNormal list.
        this.insertAdapter = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.deleteAdapter = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.deleteStatement = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        // Ids in this group map to abc_tint_default.
        this.updateProgressStatement = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        // Check box and radio button ids, animated or not, map to abc_tint_btn_checkable.
        this.updateStatusStatement = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Each statement object is created once here and reused; every Callable acquires it before a
     * run and releases it afterwards. Query types 0, 1 and 2 pick the delete, progress-update and
     * status-update SQL in InProgressVideoStatements.
     */
    public InProgressVideoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter(this, database, 8);
        this.deleteAdapter = new VideoDeletionAdapter(this, database, 1);
        this.deleteStatement = new InProgressVideoStatements(database, 0);
        this.updateProgressStatement = new InProgressVideoStatements(database, 1);
        this.updateStatusStatement = new InProgressVideoStatements(database, 2);
    }

    /** Every in-progress row, newest first, live. */
    public androidx.lifecycle.LiveData getAllVideos() {
        // Zero arguments, because the SQL has no placeholders.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM in_progress_videos ORDER BY timestamp DESC", 0);
        // The tracker reruns the InProgressVideosQuery whenever in_progress_videos changes, and
        // false runs it outside a transaction. Type 0 is used because that type keeps the prepared
        // query alive across reruns.
        return ((RoomDatabase) database).getInvalidationTracker().createLiveData(new String[]{"in_progress_videos"}, false, new InProgressVideosQuery(this, query, 0));
    }

    // ENUM PARSER
    public static DownloadStatus parseStatus(String status) {
        switch (status) {
            case "DOWNLOADING":
                return app.download.progress.DownloadStatus.DOWNLOADING;
            case "PAUSED":
                return app.download.progress.DownloadStatus.PAUSED;
            case "ERROR":
                return DownloadStatus.ERROR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + status);
        }
    }

    /**
     * Inverse of parseStatus, using the constants' own names so the two round-trip: PAUSED becomes
     * "PAUSED" and parses back to PAUSED. The getClass() call throws NullPointerException when the
     * dao is null.
     */
    public static String statusToString(InProgressVideoDao inProgressVideoDao, DownloadStatus status) {
        inProgressVideoDao.getClass();
        String str;
        switch (status) {
            case DOWNLOADING:
                str = "DOWNLOADING";
                break;
            case PAUSED:
                str = "PAUSED";
                break;
            case ERROR:
                str = "ERROR";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
        return str;
    }

    /**
     * Linear scan over the array; an empty array always gives false.
     */
    public static boolean containsResId(int[] iArr, int resId) {
        for (int i : iArr) {
            if (i == resId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entries are matched in order. Disabled gets the disabled colorButtonNormal; pressed and
     * focused both get colorControlHighlight composited over the base colour i; every other state
     * gets i itself. With i = 0 the pressed colour is the highlight over transparent.
     */
    public static ColorStateList createButtonTint(Context context, int i) {
        int highlight = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight);
        return new ColorStateList(
                new int[][]{DISABLED_STATE_SET, PRESSED_STATE_SET, FOCUSED_STATE_SET, EMPTY_STATE_SET},
                new int[]{ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal), ColorUtils.compositeColors(highlight, i), ColorUtils.compositeColors(highlight, i), i});
    }

    /**
     * mutate() gives the drawable its own state, so the filter does not tint other drawables
     * loaded from the same resource. A null mode falls back to DEFAULT_MODE.
     */
    public static void applyTint(Drawable drawable, int i, PorterDuff.Mode mode) {
        int[] states = CHECKED_STATE_SET;
        if (mode == null) {
            mode = DEFAULT_MODE;
        }
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(i, mode));
    }

    /**
     * Checks single drawable ids first, then the id arrays from the no-argument constructor, and
     * returns null when nothing matches. It may only be called on an instance built by that
     * constructor, since it casts three fields to int[].
     */
    public ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            // Three entries: disabled, checked, then the default.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // When the theme attribute is absent or a single colour, the disabled colour is
            // derived from colorSwitchThumbNormal; otherwise the disabled and default colours come
            // from the attribute's own list.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                int[] disabledState = DISABLED_STATE_SET;
                states[0] = disabledState;
                // 0 is the fallback when that list has no disabled entry.
                colors[0] = thumbColors.getColorForState(disabledState, 0);
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        // Base colours: colorButtonNormal for the default button, transparent 0 for borderless,
        // colorAccent for coloured.
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, 0);
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent));
        }
        if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
        }
        // The groups are tested only after the single ids above, so an id present in both places
        // gets the single-id result.
        if (containsResId((int[]) insertAdapter, i)) {
            return ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
        }
        if (containsResId((int[]) updateProgressStatement, i)) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
        }
        if (containsResId((int[]) updateStatusStatement, i)) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        // null means the drawable gets no tint.
        return null;
    }

    /**
     * Needs updateStatusStatement to hold a MediaBrowserCompat and updateProgressStatement to hold
     * the broadcast's PendingResult, as the Intent constructor stores it. finish() ends the
     * asynchronous broadcast and may only be called once per PendingResult.
     */
    public final void releaseSession() {
        // MediaBrowserCompat.disconnect() unregisters the callbacks messenger, then disconnects.
        ((MediaBrowserCompat) updateStatusStatement).disconnect();
        ((BroadcastReceiver.PendingResult) updateProgressStatement).finish();
    }

    /**
     * Reporting setup: the string goes into insertAdapter and deleteAdapter gets an empty sorted
     * map. updateStatusStatement gets "<package>-<versionName>", for example "pkg-1.2", or
     * "pkg-missing" when the package lookup throws.
     */
    public InProgressVideoDao(Context context, String str) {
        this.database = context.getApplicationContext();
        this.insertAdapter = str;
        this.deleteAdapter = new TreeMap();
        String packageName = context.getPackageName();
        String packageName2;
        try {
            packageName2 = packageName + "-" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            app.logging.AppLogger.logError("Unable to get package version name for reporting", e);
            packageName2 = String.valueOf(packageName).concat("-missing");
        }
        this.updateStatusStatement = packageName2;
    }

    /**
     * Keeps the MotionLayout, two empty lists and a fixed tag string.
     */
    public InProgressVideoDao(MotionLayout motionLayout) {
        this.insertAdapter = new ArrayList();
        this.deleteStatement = "ViewTransitionController";
        this.updateStatusStatement = new ArrayList();
        this.database = motionLayout;
    }

    /**
     * Stores the parent group and five child views in order; i is not kept.
     */
    public InProgressVideoDao(ViewGroup viewGroup, View view, View view2, View view3, View view4, View view5, int i) {
        this.database = viewGroup;
        this.insertAdapter = view;
        this.deleteAdapter = view2;
        this.deleteStatement = view3;
        this.updateProgressStatement = view4;
        this.updateStatusStatement = view5;
    }

    /**
     * Keeps the broadcast's context, intent and PendingResult next to a new connection callback.
     */
    public InProgressVideoDao(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.database = new MediaBrowserCompat.ConnectionCallback();
        this.deleteAdapter = context;
        this.deleteStatement = intent;
        this.updateProgressStatement = pendingResult;
    }
}
