package dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import ssl.SslState;

import videodownloader.downloadvideo.azdownloader.R;

/** The browser's small dialogs: a one-line text input, the dialog width, the SSL state icon. */
public final class BrowserDialog {
    private BrowserDialog() {
    }

    /** Asks for a line of text; the action button hands it to callback. */
    public static void showEditText(Context context, int title, int hint, String currentText, int action,
            Function1 callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
        EditText input = view.findViewById(R.id.dialog_edit_text);
        input.setHint(hint);
        if (currentText != null) {
            input.setText(currentText);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(action, (d, which) -> callback.invoke(input.getText().toString()))
                .show();
        setDialogSize(context, dialog);
    }

    /** A list of choices under a title; a tap runs the choice's callback. */
    public static void showListDialog(Context context, String title, DialogConfig... items) {
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = context.getString(items[i].messageId);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (d, which) -> items[which].callback.invoke())
                .show();
        setDialogSize(context, dialog);
    }

    /** Gives a shown dialog most of the screen's width. */
    public static void setDialogSize(Context context, AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The icon of an SSL state: the block icon, tinted red for an error. */
    public static BitmapDrawable sslIcon(Context context, SslState state) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_block).mutate();
        if (state == SslState.INVALID) {
            drawable.setTint(ContextCompat.getColor(context, R.color.error_red));
        }
        int size = Math.max(1, drawable.getIntrinsicWidth());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
