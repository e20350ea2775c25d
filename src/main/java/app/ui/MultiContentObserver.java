/*
 * ContentObserver whose reaction to a change depends on kind. Kind 0 offers Unit to a coroutine
 * channel, 1 requeries a CursorAdapter's cursor, 2 calls refresh on a Refresher, and 3 and 4
 * update fields of the u4_2 and x4_2 targets. Kinds 0 and 2 are handled in the Uri overload, and
 * the others rely on ContentObserver forwarding that overload to onChange(boolean). The target is
 * stored as Object and cast per kind, so kind and target type must match.
 */
package app.ui;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.x4_2;

import java.util.Iterator;

public final class MultiContentObserver extends ContentObserver {
    // Selects which kind of target is notified on a change.
    public final int kind;
    public final Object target;

    public MultiContentObserver(kotlinx.coroutines.channels.Channel channel, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.target = channel;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Kind 1 also receives notifications it caused itself, while the others keep
        // ContentObserver's default.
        switch (kind) {
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((kotlinx.coroutines.channels.SendChannel) target).offer(kotlin.Unit.INSTANCE);
                return;
            case 2:
                ((observers.Refresher) target).refresh();
                return;
            default:
                // For kinds 1, 3 and 4, the superclass forwards to onChange(boolean) below.
                super.onChange(selfChange, uri);
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                androidx.cursoradapter.widget.CursorAdapter adapter = (androidx.cursoradapter.widget.CursorAdapter) target;
                // Requeries only when the adapter asked for auto-requery and its cursor is open,
                // and stores the result in mDataValid.
                if (adapter.mAutoRequery) {
                    Cursor cursor = adapter.getCursor();
                    if (cursor != null && !cursor.isClosed()) {
                        adapter.mDataValid = adapter.getCursor().requery();
                    }
                }
                return;
            case 3:
                ((u4_2) target).a.set(true);
                return;
            case 4:
                x4_2 loader = (x4_2) target;
                // Clears c0 and runs Y while holding b0's lock.
                synchronized (loader.b0) {
                    loader.c0 = null;
                    loader.Y.run();
                }
                synchronized (loader) {
                    Iterator iterator = loader.d0.iterator();
                    if (iterator.hasNext()) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(iterator.next());
                        throw null;
                    }
                }
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    public MultiContentObserver(androidx.cursoradapter.widget.CursorAdapter adapter) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 1;
        this.target = adapter;
    }

    public MultiContentObserver(Object target, int kind) {
        // With a null handler, onChange runs on the thread that dispatches the notification.
        super(null);
        this.kind = kind;
        this.target = target;
    }
}
