/*
 * Packs many one-argument callbacks into one Function1: the kind given at construction picks what
 * invoke does with its argument and with the payload captured alongside. Kinds 0 and 2 fill a
 * serial descriptor builder, 1 and 3 format an element name, 9 and 10 combine RxJava Flowables,
 * and the rest cast the argument and act on the payload, such as storing a loaded bloom filter,
 * flagging cache journal errors or finishing the tutorial. The helpers test kind again to pick a
 * branch, so each helper's default case serves the second kind routed to it. The payload must have
 * the type its kind expects, or a ClassCastException follows.
 */
package serialization;

import android.content.Context;
import android.content.Intent;

import adblock.BloomFilterAdBlocker;

import io.reactivex.rxjava3.core.Scheduler;

import bloom.BloomFilter;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import dialog.DialogItem;

import app.download.DownloadController;

import androidx.activity.OnBackPressedCallback;

import kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import jf.g0_2;
import jf.i0_2;
import jf.l_2;
import jf.s_2;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;

import logging.DefaultLogger;

import kotlin.jvm.internal.Intrinsics;

import repository.HistoryRepository;

import suggestions.OwnerFunction;
import suggestions.SuggestionsAdapter;

import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke and again inside each helper; any value outside 0 to 10 takes
     * invoke's default, the back-press branch.
     */
    public final int kind;
    /**
     * Captured object the chosen branch works on; its expected type depends on kind.
     */
    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        // The 1 records an arity of one for this Function1.
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o) {
        // Unit is the result of each branch that acts only through side effects.
        var unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                buildSerialDescriptor((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) o);
                return unit;
            case 1:
                // Casting through Number accepts any boxed numeric argument and narrows it to an
                // int index.
                return elementName(((Number) o).intValue());
            case 2:
                buildSerialDescriptor((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) o);
                return unit;
            case 3:
                return elementName(((Number) o).intValue());
            case 4:
                // The list is only null-checked; the payload is returned as the Saver whatever the
                // list holds.
                Intrinsics.checkNotNullParameter((List) o, "it");
                return (Saver) payload;
            case 5:
                // An IOException given here only marks the payload cache as having journal errors;
                // the exception is neither rethrown nor logged.
                Intrinsics.checkNotNullParameter((IOException) o, "it");
                byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                ((okhttp3.internal.cache.DiskLruCache) payload).hasJournalErrors = true;
                return unit;
            case 6:
                BloomFilter filter = (BloomFilter) o;
                Intrinsics.checkNotNullParameter(filter, "it");
                BloomFilterAdBlocker adBlocker = (BloomFilterAdBlocker) payload;
                // The filter is stored in the shared holder first, and only then is the completion
                // logged under the BloomFilterAdBlocker tag.
                adBlocker.filterHolder.bloomFilter = filter;
                ((DefaultLogger) adBlocker.logger).log("BloomFilterAdBlocker", "Finished loading bloom filter");
                return unit;
            case 7:
                Boolean bool = (Boolean) o;
                Intrinsics.checkNotNullParameter(bool, "it");
                boolean bl = bool.booleanValue();
                // Only a false result is logged; true returns Unit with no side effect.
                if (!bl) {
                    ((DefaultLogger) ((DownloadController) payload).logger).log("DownloadPermissionsHelper", "error saving download to database");
                }
                return unit;
            case 8:
                DialogItem item = (DialogItem) o;
                Intrinsics.checkNotNullParameter(item, "$this$$receiver");
                // item.title is a string resource id resolved against the payload Context, and the
                // resolved label, not Unit, is the result.
                String label = ((Context) payload).getString(item.title);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(this.title)");
                return label;
            case 9:
                return combineSources((io.reactivex.rxjava3.core.Flowable) o);
            case 10:
                return combineSources((io.reactivex.rxjava3.core.Flowable) o);
            default:
                // Reached by every kind not matched above, meaning negative values and anything
                // above 10.
                OnBackPressedCallback callback = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                TutorialActivity activity = (TutorialActivity) payload;
                int initFlag = TutorialActivity.COMPANION;
                // An empty Intent is returned with RESULT_OK, so the caller sees success with no
                // extras.
                Intent intent = new Intent();
                // finish() then closes the tutorial.
                activity.setResult(android.app.Activity.RESULT_OK, intent);
                activity.finish();
                return unit;
        }
    }

    /**
     * Fills the builder by kind: kind 0 describes the payload PolymorphicSerializer as a type
     * element plus a contextual value element, and any other kind only copies the ObjectSerializer
     * payload's annotations.
     */
    public final void buildSerialDescriptor(kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // The type element uses the String descriptor, has no annotations, and is not
                // optional, which is what the false means.
                builder.element("type", kotlinx.serialization.internal.StringSerializer.INSTANCE.getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                // The nested value descriptor gets no element descriptors and a builder block that
                // does nothing, so it carries only its name and the CONTEXTUAL kind.
                PolymorphicSerializer serializer = (PolymorphicSerializer) payload;
                // The serial name wraps baseClass's simple name, giving
                // "kotlinx.serialization.Polymorphic<" + name + ">".
                builder.element("value", kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((kotlin.jvm.internal.ClassReference) serializer.baseClass).getSimpleName() + '>', CONTEXTUAL.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], (kotlin.jvm.functions.Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit>) b -> Unit.INSTANCE), kotlin.collections.CollectionsKt.emptyList(), false);
                // The serializer's empty annotation list becomes the descriptor's own annotation
                // list, set after both elements are added.
                EmptyList annotationList = serializer.annotations;
                Intrinsics.checkNotNullParameter(annotationList, "<set-?>");
                builder.setAnnotations(annotationList);
                return;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Kind 2 reaches this branch and copies the object serializer's annotation list.
                EmptyList description = ((ObjectSerializer) payload)._annotations;
                Intrinsics.checkNotNullParameter(description, "<set-?>");
                builder.setAnnotations(description);
                return;
        }
    }

    /**
     * Formats element index as its name, a colon and a space, then the serial name of its
     * descriptor; kind 1 reads a SerialDescriptorImpl payload and other kinds a
     * PluginGeneratedSerialDescriptor. For an element named id whose descriptor is kotlin.String,
     * the result is "id: kotlin.String".
     */
    public final String elementName(int index) {
        switch (this.kind) {
            case 1:
                kotlinx.serialization.descriptors.SerialDescriptorImpl descriptor = (kotlinx.serialization.descriptors.SerialDescriptorImpl) payload;
                // Gives "name: " + the serial name of the element's descriptor. An index outside the
                // element names throws ArrayIndexOutOfBoundsException.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            default:
                // Kind 3 reaches this branch.
                PluginGeneratedSerialDescriptor generatedDescriptor = (PluginGeneratedSerialDescriptor) payload;
                return generatedDescriptor.getElementName(index) + ": " + generatedDescriptor.getElementDescriptor(index).getSerialName();
        }
    }

    /**
     * Kind 9 joins the argument with the payload Flowable; other kinds build the suggestion
     * pipeline from an upstream Flowable and a SuggestionsAdapter payload.
     */
    public final io.reactivex.rxjava3.core.Flowable combineSources(io.reactivex.rxjava3.core.Flowable source) {
        switch (this.kind) {
            case 9:
                Intrinsics.checkNotNullParameter(source, "bookmarksAndHistory");
                io.reactivex.rxjava3.core.Flowable networkPublisher = (io.reactivex.rxjava3.core.Flowable) payload;
                // The two OwnerFunction instances, tied to each side, fill join's left and right
                // duration-selector slots, and the last argument fills its result-selector slot.
                return source.join(networkPublisher, new OwnerFunction(source, 0), new OwnerFunction(networkPublisher, 1), new tf.a_2(1));
            default:
                Intrinsics.checkNotNullParameter(source, "upstream");
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) payload;
                // Three branches come from the same upstream, each built with a gf.a_2 of its own
                // number and target: 9 with the suggestions repository, 7 with the adapter, 8 with
                // the history repository.
                jf.i_2 networkSuggestions = source.a(new gf.a_2(9, suggestionsAdapter.suggestionsRepository));

                Scheduler networkScheduler = suggestionsAdapter.networkScheduler;
                // A null scheduler goes to throwUninitializedPropertyAccessException with the field name, and throw null keeps this
                // branch from going on.
                if (networkScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkScheduler");
                    throw null;
                }

                g0_2 publishable = new i0_2(networkSuggestions, networkScheduler).d().c();
                jf.i_2 bookmarkSuggestions = source.a(new gf.a_2(7, suggestionsAdapter));
                // The bookmark branch is paired with the database scheduler, checked for null the
                // same way as the network scheduler.
                Scheduler databaseScheduler = suggestionsAdapter.databaseScheduler;
                if (databaseScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databaseScheduler");
                    throw null;
                }
                io.reactivex.rxjava3.core.Flowable bookmarkPublisher = new i0_2(bookmarkSuggestions, databaseScheduler).d().c();
                HistoryRepository historyRepository = suggestionsAdapter.historyRepository;
                if (historyRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyRepository");
                    throw null;
                }
                jf.i_2 historySuggestions = source.a(new gf.a_2(8, historyRepository));

                // The history branch shares the database scheduler with the bookmark branch,
                // reading and checking the field again.
                Scheduler historyScheduler = suggestionsAdapter.databaseScheduler;
                if (historyScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databaseScheduler");
                    throw null;
                }
                g0_2 historyPublisher = new i0_2(historySuggestions, historyScheduler).d().c();

                // Bookmark and history results are joined first, with OwnerFunction numbers 2 and
                // 3 in the duration-selector slots.
                s_2 predictionsInFlow = bookmarkPublisher.join(historyPublisher, new OwnerFunction(bookmarkPublisher, 2), new OwnerFunction(historyPublisher, 3), new tf.a_2(2));

                // The network branch is joined in last by reusing kind 9 of this class, with the
                // network publisher as payload and the bookmark-history join as source.
                org.reactivestreams.Publisher publisher = (org.reactivestreams.Publisher) new DispatchLambda(9, publishable).invoke(predictionsInFlow);
                io.reactivex.rxjava3.core.Flowable result;
                // A result that is already a Flowable is returned as is. Any other result is wrapped
                // in FlowableFromPublisher, and a null result throws NullPointerException "publisher is null".
                if (publisher instanceof io.reactivex.rxjava3.core.Flowable) {
                    result = (io.reactivex.rxjava3.core.Flowable) publisher;
                } else {
                    Objects.requireNonNull(publisher, "publisher is null");
                    result = new io.reactivex.rxjava3.internal.operators.flowable.FlowableFromPublisher(publisher);
                }
                return result;
        }
    }
}
