package app.ui;

import androidx.appcompat.app.ActionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity;

/**
 * The status grid's check-box changes (kind 5): in selection mode the title counts the ticked
 * statuses, "N selected".
 */
public final class SelectionCountCallback implements Function2<Object, Object, Unit> {
    public final int kind;
    public final SaveWhatsAppActivity activity;

    public SelectionCountCallback(int kind, SaveWhatsAppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object count, Object selectionMode) {
        ActionBar actionBar = activity.getSupportActionBar();
        if ((Boolean) selectionMode && actionBar != null) {
            actionBar.setTitle(count + " selected");
        }
        return Unit.INSTANCE;
    }
}
