/*
 * A Callable that returns whatever the repository's findHistoryEntry gives for the stored URL;
 * kind is kept alongside but call never reads it.
 */
package app.tasks;

import java.util.List;
import java.util.concurrent.Callable;

import repository.HistoryRepository;

/** The history entries of one URL (at most one). */
public final class HistoryEntryTask implements Callable<List> {
    public final String url;
    public final int kind;
    public final HistoryRepository repository;

    public HistoryEntryTask(String url, int kind, HistoryRepository repository) {
        this.url = url;
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public List call() {
        return repository.findHistoryEntry(url);
    }
}
