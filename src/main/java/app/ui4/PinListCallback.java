package app.ui4;

import java.util.List;

import videodownloader.downloadvideo.azdownloader.PinActivity;

/**
 * Only stores the activity and list it was given.
 */
public final class PinListCallback implements j8.b_2 {

    public final PinActivity activity;
    public final List items;

    public PinListCallback(PinActivity pinActivity, List list) {
        this.activity = pinActivity;
        this.items = list;
    }
}
