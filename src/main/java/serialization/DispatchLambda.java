package serialization;

import android.content.Context;
import android.content.Intent;

import adblock.BloomFilterAdBlocker;

import bf.n_2;

import bloom.BloomFilter;

import cg.y_2;

import dg.t_2;

import dialog.DownloadDialogClickListener;

import app.download.DownloadController;

import app.callbacks.v;

import ih.k_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import jf.g0_2;
import jf.i0_2;
import jf.l_2;
import jf.s_2;

import kh.s0_2;
import kh.w_2;

import logging.DefaultLogger;

import od.c1_2;

import repository.HistoryRepository;

import suggestions.OwnerFunction;
import suggestions.SuggestionsAdapter;

import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

/**
 * One class stands in for many one-argument lambdas: kind picks the branch and fixes the payload's
 * type, so a kind paired with the wrong payload fails with ClassCastException.
 */
public final class DispatchLambda extends pg.i_2 implements og.c_2 {

    public final int kind;
    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object c(Object o) {
        var unit = y_2.a;
        // Kinds 0 and 2 share buildSerialDescriptor, 1 and 3 share elementName, and 9 and 10 share
        // combineSources. Any kind above 10 reaches the default branch, which expects a
        // TutorialActivity payload.
        switch (this.kind) {
            case 0:
                buildSerialDescriptor((ih.a_2) o);
                return unit;
            case 1:
                return elementName(((Number) o).intValue());
            case 2:
                buildSerialDescriptor((ih.a_2) o);
                return unit;
            case 3:
                return elementName(((Number) o).intValue());
            case 4:
                c1_2.u((List) o, "it");
                // The list's contents are ignored; the same Saver is returned every time.
                return (Saver) payload;
            case 5:
                c1_2.u((IOException) o, "it");
                byte[] bytes = ph.b_2.a;
                ((qh.i_2) payload).j0 = true;
                return unit;
            case 6:
                BloomFilter filter = (BloomFilter) o;
                c1_2.u(filter, "it");
                BloomFilterAdBlocker adBlocker = (BloomFilterAdBlocker) payload;
                // The filter is stored before the log call, so the message only appears once the
                // blocker holds the filter.
                adBlocker.filterHolder.bloomFilter = filter;
                ((DefaultLogger) adBlocker.logger).log("BloomFilterAdBlocker", "Finished loading bloom filter");
                return unit;
            case 7:
                Boolean bool = (Boolean) o;
                c1_2.u(bool, "it");
                boolean bl = bool.booleanValue();
                // Only a failed save is logged; success returns silently.
                if (!bl) {
                    ((DefaultLogger) ((DownloadController) payload).logger).log("DownloadPermissionsHelper", "error saving download to database");
                }
                return unit;
            case 8:
                DownloadDialogClickListener item = (DownloadDialogClickListener) o;
                c1_2.u(item, "$this$$receiver");
                // item.title is a string resource id, resolved against the payload Context.
                String label = ((Context) payload).getString(item.title);
                c1_2.t(label, "context.getString(this.title)");
                return label;
            case 9:
                return combineSources((bf.e_2) o);
            case 10:
                return combineSources((bf.e_2) o);
            default:
                v callback = (v) o;
                c1_2.u(callback, "$this$addCallback");
                TutorialActivity activity = (TutorialActivity) payload;
                int initFlag = TutorialActivity.CLASS_INIT_FLAG;
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK; finish() then closes the tutorial.
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
        }
    }

    public final void buildSerialDescriptor(ih.a_2 builder) {
        switch (this.kind) {
            case 0:
                c1_2.u(builder, "$this$buildSerialDescriptor");
                ih.a_2.a(builder, "type", kh.c1_2.b);
                PolymorphicSerializer serializer = (PolymorphicSerializer) payload;
                // The serial name wraps baseClass's b(), giving
                // "kotlinx.serialization.Polymorphic<" + name + ">".
                ih.a_2.a(builder, "value", sf.c_2.t("kotlinx.serialization.Polymorphic<" + ((pg.d_2) serializer.baseClass).b() + '>', k_2.a, new ih.g_2[0], r5.s0_2.p0));
                t_2 annotationList = serializer.b;
                c1_2.u(annotationList, "<set-?>");
                builder.b = annotationList;
                return;
            default:
                c1_2.u(builder, "$this$buildSerialDescriptor");
                t_2 description = ((w_2) payload).d;
                c1_2.u(description, "<set-?>");
                builder.b = description;
                return;
        }
    }

    public final String elementName(int index) {
        switch (this.kind) {
            case 1:
                ih.h_2 descriptor = (ih.h_2) payload;
                // Gives "name: " + c() of the element's descriptor. An index outside f throws
                // ArrayIndexOutOfBoundsException.
                return descriptor.f[index] + ": " + descriptor.g[index].c();
            default:
                s0_2 generatedDescriptor = (s0_2) payload;
                return generatedDescriptor.e[index] + ": " + generatedDescriptor.k(index).c();
        }
    }

    public final bf.e_2 combineSources(bf.e_2 source) {
        switch (this.kind) {
            case 9:
                c1_2.u(source, "bookmarksAndHistory");
                bf.e_2 observable3 = (bf.e_2) payload;
                return source.b(observable3, new OwnerFunction(source, 0), new OwnerFunction(observable3, 1), new tf.a_2(1));
            default:
                c1_2.u(source, "upstream");
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) payload;
                jf.i_2 networkSuggestions = source.a(new gf.a_2(9, suggestionsAdapter.suggestionsRepository));

                n_2 networkScheduler = suggestionsAdapter.networkScheduler;
                // A null scheduler goes to c1_2.S0 with the field name, and throw null keeps this
                // branch from going on.
                if (networkScheduler == null) {
                    c1_2.S0("networkScheduler");
                    throw null;
                }

                g0_2 publishable = new i0_2(networkSuggestions, networkScheduler).d().c();
                jf.i_2 bookmarkSuggestions = source.a(new gf.a_2(7, suggestionsAdapter));
                n_2 databaseScheduler = suggestionsAdapter.databaseScheduler;
                if (databaseScheduler == null) {
                    c1_2.S0("databaseScheduler");
                    throw null;
                }
                bf.e_2 observable = new i0_2(bookmarkSuggestions, databaseScheduler).d().c();
                HistoryRepository historyRepository = suggestionsAdapter.historyRepository;
                if (historyRepository == null) {
                    c1_2.S0("historyRepository");
                    throw null;
                }
                jf.i_2 historySuggestions = source.a(new gf.a_2(8, historyRepository));

                // History lookups use databaseScheduler, the same scheduler as bookmarks.
                n_2 historyScheduler = suggestionsAdapter.databaseScheduler;
                if (historyScheduler == null) {
                    c1_2.S0("databaseScheduler");
                    throw null;
                }
                g0_2 historyPublisher = new i0_2(historySuggestions, historyScheduler).d().c();

                s_2 predictionsInFlow = observable.b(historyPublisher, new OwnerFunction(observable, 2), new OwnerFunction(historyPublisher, 3), new tf.a_2(2));

                // Re-enters this class as kind 9 to merge the network results with the combined
                // bookmark and history stream.
                pi.a_2 publisher = (pi.a_2) new DispatchLambda(9, publishable).c(predictionsInFlow);
                bf.e_2 result;
                // A result that is already a bf.e_2 is returned as is. Any other result is wrapped
                // in l_2, and a null result throws NullPointerException "publisher is null".
                if (publisher instanceof bf.e_2) {
                    result = (bf.e_2) publisher;
                } else {
                    Objects.requireNonNull(publisher, "publisher is null");
                    result = new l_2(2, publisher);
                }
                return result;
        }
    }
}
