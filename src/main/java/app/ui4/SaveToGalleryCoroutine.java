package app.ui4;

import android.widget.Toast;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity;

/**
 * Final step after saving. It leaves selection mode if it is active, then shows a short toast.
 */
public final class SaveToGalleryCoroutine extends ig.h_2 implements og.e_2 {
    public final SaveWhatsAppActivity activity;

    public SaveToGalleryCoroutine(SaveWhatsAppActivity saveWhatsAppActivity, gg.d_2 continuation) {
        super(2, continuation);
        this.activity = saveWhatsAppActivity;
    }

    @Override
    public final gg.d_2 a(Object obj, gg.d_2 continuation) {
        return new SaveToGalleryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((SaveToGalleryCoroutine) a((yg.v) scope, (gg.d_2) continuation)).q(cg.y_2.a);
    }

    @Override
    public final Object q(Object obj) {
        hg.a_2 suspended = hg.a_2.COROUTINE_SUSPENDED;
        sf.c_2.j1(obj);
        SaveWhatsAppActivity saveWhatsAppActivity = this.activity;
        // Checked first so that toggling can never switch selection mode on.
        if (saveWhatsAppActivity.selectionMode) {
            saveWhatsAppActivity.toggleSelectionMode();
        }
        Toast.makeText(saveWhatsAppActivity, saveWhatsAppActivity.getString(R.string.saved_to_gallery), 0).show();
        return cg.y_2.a;
    }
}
