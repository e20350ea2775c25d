package app.ui;

import androidx.appcompat.app.ActionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity;

/**
 * A long press on the status grid (kind 25), after the row has been ticked: starts selection mode
 * if it is off, and titles the screen with the ticked count.
 */
public final class SelectionStartCallback implements Function0<Unit> {
    public final int kind;
    public final SaveWhatsAppActivity activity;

    public SelectionStartCallback(int kind, SaveWhatsAppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SaveWhatsAppActivity activity = this.activity;
        if (!activity.selectionMode) {
            activity.toggleSelectionMode();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(activity.videoAdapter.selectedPositions.size() + " selected");
            }
        }
        return Unit.INSTANCE;
    }
}
