package queries;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Hands each typed query to whoever follows queries. */
public final class QueryDispatcher {
    public final PublishSubject<String> queries = PublishSubject.create();

    public void dispatch(CharSequence query) {
        queries.onNext(query.toString());
    }
}
