package app.web;

import android.graphics.Bitmap;

import app.download.Option;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The live title and favicon of one tab, which the tab rows follow. */
public final class TabState {
    public final BehaviorSubject<String> titleSubject = BehaviorSubject.create();
    public final PublishSubject<Option> faviconSubject = PublishSubject.create();
    public final Observable<Option> faviconObservable = faviconSubject.hide();
}
