/*
 * Logs a visit by building an RxJava chain that starts from a Pair of url and title and is also
 * given the history repository, then hands that chain the database scheduler. log returns nothing
 * to its caller, and failures of the chain are not reported back through log.
 */
package history;

import io.reactivex.rxjava3.core.Scheduler;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import repository.HistoryRepository;

public final class HistoryLogger implements VisitLogger {

    public final HistoryRepository historyRepository;
    public final Scheduler databaseScheduler;

    /**
     * Both dependencies are null-checked before either field is assigned.
     */
    public HistoryLogger(HistoryRepository historyRepository, Scheduler databaseScheduler) {
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        Intrinsics.checkNotNullParameter(databaseScheduler, "databaseScheduler");
        this.historyRepository = historyRepository;
        this.databaseScheduler = databaseScheduler;
    }

    @Override
    public final void log(String title, String url) {
        // The Pair holds the url first and the title second, which is the reverse of log's
        // parameter order.
        Pair entry = new Pair(url, title);
        io.reactivex.rxjava3.internal.operators.single.SingleJust source = new io.reactivex.rxjava3.internal.operators.single.SingleJust(entry);
        gf.e_2 mapper = gf.e_2.Z;
        if_.b_2 insertion = new if_.b_2(new kf.h_2(source, 0, mapper), 1, new gf.a_2(6, this.historyRepository));
        insertion.e(this.databaseScheduler).b();
    }
}
