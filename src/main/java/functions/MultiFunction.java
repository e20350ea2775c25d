/*
 * One RxJava Function class whose int kind selects among unrelated transforms: identity, system
 * property lookup, flattening entry values, turning errors into Singles, wrapping a source list,
 * building a file URI, normalizing text, and merging three lists into at most five items. Shared
 * static instances exist for kinds 2, 5, 6, 7 and 8; other kinds need the constructor. apply
 * switches on kind on every call and casts its argument to the type its branch expects, so a
 * mismatched input fails with ClassCastException. wrapError repeats the error branch outside
 * apply.
 */
package functions;

import app.model.Entry;
import app.result.IoErrorResult;

import io.reactivex.rxjava3.core.SingleSource;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import mf.y_2;

public final class MultiFunction implements io.reactivex.rxjava3.functions.Function {
    public static final MultiFunction flatten = new MultiFunction(2);
    public static final MultiFunction toIterable;
    public static final MultiFunction fileUri;
    public static final MultiFunction normalize;
    public static final MultiFunction mergeLists;
    /**
     * Fixed per instance. Any value outside 0 to 7 reaches the Triple-merging default branch.
     */
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    static {
        toIterable = new MultiFunction(5);
        fileUri = new MultiFunction(6);
        normalize = new MultiFunction(7);
        mergeLists = new MultiFunction(8);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Identity; only this kind gets a readable name from toString.
                return o;
            }
            case 1: {
                String key = (String) o;
                // Returns null when the property is unset. A null key makes System.getProperty
                // throw.
                return System.getProperty(key);
            }

            // Gathers each entry's value in list order, then flattens that list. A null
            // list throws before any work is done.
            case 2: {
                List<Entry> streams = (List<Entry>) o;
                Intrinsics.checkNotNullParameter(streams, "it");
                Iterable entries = (Iterable) streams;
                // Presizes to the input's size, or to 10 when collectionSizeOrDefault cannot learn
                // the size.
                Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Iterator iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Entry it = (Entry) item;
                    // Each entry's value must itself be iterable for flatten to concatenate them,
                    // so values [a, b] and [c] give [a, b, c].
                    values.add(it.value);
                }
                return CollectionsKt.flatten((List) values);
            }

            case 3: {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "it");
                // An IOException becomes a successful Single holding an IoErrorResult, so the
                // stream continues. Any other error is re-emitted through SingleError, whose
                // ConstantCallable supplies that same throwable.
                if (error instanceof IOException) {
                    Exception e = (Exception) error;
                    IoErrorResult wrapper = new IoErrorResult(e);
                    return new io.reactivex.rxjava3.internal.operators.single.SingleJust(wrapper);
                } else {
                    ConstantCallable callable = new ConstantCallable(error);
                    return new io.reactivex.rxjava3.internal.operators.single.SingleError(callable);
                }
            }

            // Line for line the same as kind 3.
            case 4: {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "it");
                if (error instanceof IOException) {
                    Exception e = (Exception) error;
                    IoErrorResult wrapper = new IoErrorResult(e);
                    return new io.reactivex.rxjava3.internal.operators.single.SingleJust(wrapper);
                } else {
                    ConstantCallable callable = new ConstantCallable(error);
                    return new io.reactivex.rxjava3.internal.operators.single.SingleError(callable);
                }
            }

            case 5: {
                List resolvers = (List) o;
                Intrinsics.checkNotNullParameter(resolvers, "it");
                Iterable sources = (Iterable) resolvers;
                // Hands the given list itself, along with 1, to y_2.
                return new y_2(1, sources);
            }

            case 6: {
                Pair pair = (Pair) o;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                return "file://" + (File) pair.getFirst();
            }

            case 7: {
                CharSequence text = (CharSequence) o;
                Intrinsics.checkNotNullParameter(text, "it");
                String string = text.toString();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Lowercases with the default locale, so output can vary by locale, then trims the
                // ends; for example "  Hello " becomes "hello".
                String lower = string.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                return kotlin.text.StringsKt.trim(lower).toString();
            }

            // Any kind not listed above lands here, and the input must be a Triple.
            default: {
                Triple triple = (Triple) o;
                Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");
                List first = (List) triple.getFirst();
                List second = (List) triple.getSecond();
                List source = (List) triple.getThird();
                // At most five items: up to two are kept for the second list and one for the third
                int drop = 5 - (2 <= second.size() ? 2 : second.size());
                // Reserves up to one slot for source, so with all three lists long, first may take
                // 2 items.
                int firstCount = drop - (1 <= source.size() ? 1 : source.size());
                // rest is the number of slots first leaves unused. With first holding one item and
                // the others long, firstCount is 3 and rest is 4.
                int rest = 5 - (firstCount <= first.size() ? firstCount : first.size());
                // Keeps one slot for source when it has items. This count is never negative,
                // because rest already excludes the slots reserved for second and source.
                int secondCount = rest - (1 <= source.size() ? 1 : source.size());
                // Source takes whatever second leaves. With all lists long the counts are 2, 2 and
                // 1; with first empty they are 0, 4 and 1.
                int sourceCount = rest - (secondCount <= second.size() ? secondCount : second.size());
                Collection destination = (Collection) CollectionsKt.take((Iterable) first, firstCount);
                List merged = CollectionsKt.plus(destination, (Iterable) CollectionsKt.take((Iterable) second, secondCount));
                // Order is first's items, then second's, then source's, and the total never
                // exceeds five.
                return CollectionsKt.plus((Collection) merged, (Iterable) CollectionsKt.take((Iterable) source, sourceCount));
            }
        }
    }

    /**
     * Returns the same two wrappers as kinds 3 and 4, but typed as SingleSource.
     */
    public final SingleSource wrapError(Throwable it) {
        SingleSource result;
        // A null throwable fails here, before the instanceof test.
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof IOException) {
            Exception e = (Exception) it;
            IoErrorResult wrapper = new IoErrorResult(e);
            result = new io.reactivex.rxjava3.internal.operators.single.SingleJust(wrapper);
        } else {
            ConstantCallable callable = new ConstantCallable(it);
            result = new io.reactivex.rxjava3.internal.operators.single.SingleError(callable);
        }
        return result;
    }

    @Override
    public final String toString() {
        // Other kinds fall back to Object's class-name-and-hash form.
        switch (kind) {
            case 0: {
                return "IdentityFunction";
            }
            default:
                return super.toString();
        }
    }
}
