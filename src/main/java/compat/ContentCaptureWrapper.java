/*
 * Holds a content capture session with its host view and makes autofill IDs for virtual children
 * of that view. On API 29 and up, each ID combines the view's own autofill ID with the given
 * virtual ID; below that, null is returned.
 */
package compat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.core.view.autofill.AutofillIdCompat;

import java.util.Objects;

public final class ContentCaptureWrapper {
    public final Object contentCaptureSession;
    public final View view;

    public ContentCaptureWrapper(ContentCaptureSession contentCaptureSession, View view) {
        this.contentCaptureSession = contentCaptureSession;
        this.view = view;
    }

    public final AutofillId createAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.contentCaptureSession;
            AutofillIdCompat autofillIdHolder = androidx.core.view.ViewCompat.getAutofillId(this.view);
            // Throws NullPointerException right here when the view has no autofill ID.
            Objects.requireNonNull(autofillIdHolder);
            return contentCaptureSession.newAutofillId(autofillIdHolder.toAutofillId(), virtualId);
        }
        return null;
    }
}
