/*
 * A suspend lambda with no suspension points. create makes a fresh instance carrying the captured
 * activity, and invoke builds that instance and runs invokeSuspend at once with Unit. Because the
 * body changes the activity's state and shows a Toast, it has to run on a thread with a Looper, in
 * practice the main dispatcher.
 */
package app.ui;

import android.widget.Toast;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity;

/**
 * Final step after saving. It leaves selection mode if it is active, then shows a short toast.
 */
public final class SaveToGalleryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SaveWhatsAppActivity activity;

    /**
     * An arity of 2 matches Function2's scope and continuation arguments.
     */
    public SaveToGalleryCoroutine(SaveWhatsAppActivity saveWhatsAppActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = saveWhatsAppActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance holding the same activity. The scope argument is not kept.
        return new SaveToGalleryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveToGalleryCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before any UI work.
        kotlin.ResultKt.throwOnFailure(obj);
        SaveWhatsAppActivity saveWhatsAppActivity = this.activity;
        // Checked first so that toggling can never switch selection mode on.
        if (saveWhatsAppActivity.selectionMode) {
            saveWhatsAppActivity.toggleSelectionMode();
        }
        Toast.makeText(saveWhatsAppActivity, saveWhatsAppActivity.getString(R.string.saved_to_gallery), Toast.LENGTH_SHORT).show();
        // Completes without suspending, so the caller gets Unit directly.
        return kotlin.Unit.INSTANCE;
    }
}
