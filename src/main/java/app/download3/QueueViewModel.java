package app.download3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.bookmark.BookmarkBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase;

public final class QueueViewModel extends AndroidViewModel {
    public final LiveData downloads;
    public final BookmarkBinding downloadRepository;

    public QueueViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BookmarkBinding repository = new BookmarkBinding(AppDatabase.Companion.getDatabase(application).downloadDao());
        this.downloadRepository = repository;
        this.downloads = (LiveData) repository.queuedDownloads;

        qi.a_2 logger = qi.b_2.a;
        // The queued list can still be null here, so its size is only read when a value exists.
        List list = (List) downloads.getValue();
        if (list != null) {
            list.size();
        }
        logger.getClass();
        qi.a_2.b(new Object[0]);
    }
}
