package app.download3;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.d0_2;

import app.bookmark.BookmarkBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase;

public final class QueueViewModel extends a_2 {
    public final d0_2 downloads;
    public final BookmarkBinding downloadRepository;

    public QueueViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BookmarkBinding repository = new BookmarkBinding(AppDatabase.Companion.getDatabase(application).downloadDao());
        this.downloadRepository = repository;
        this.downloads = (d0_2) repository.queuedDownloads;

        qi.a_2 logger = qi.b_2.a;
        // The queued list can still be null here, so its size is only read when a value exists.
        List list = (List) downloads.d();
        if (list != null) {
            list.size();
        }
        logger.getClass();
        qi.a_2.b(new Object[0]);
    }
}
