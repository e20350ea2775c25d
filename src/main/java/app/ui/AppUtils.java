/*
 * Gathers URL percent-encoding and decoding, query-string splitting and joining, HTTP header
 * checks, Android lifecycle wiring, media codec and metadata decoder creation, track renderer
 * construction, preference protobuf conversion, log record encoder registration and a lazily built
 * database onto one class. The static helpers stand alone except in a few places. headersOf and
 * buildHeaders trim each name and value, then pass them through checkHeaderName and
 * checkHeaderValue before building Headers. percentEncode uses isPercentEncodedAt to decide
 * whether a '%' is already an escape. readPreferences and writePreferences mirror each other over
 * PreferenceMapProto, and configureAndStartCodec builds on createCodec.
 */
package app.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Trace;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.lifecycle.ReportFragment;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import app.ait.AitDecoder;
import app.codec.CodecConfig;
import app.codec.CodecFactory;
import app.codec.CodecInstance;
import app.codec.CodecWrapper;
import app.collect.FixedCollection;
import app.collect.FixedList;
import app.collections.CollectionUtils;
import app.collections.IterableUtils;
import app.collections.MapUtils;
import app.common.Values;
import app.config.ConfigRegistrar;
import app.core.Checks;
import app.core.DatabaseFactory;
import app.database.DatabaseAddon;
import app.datastore.ClockProvider;
import app.datastore.CorruptionHandler;
import app.datastore.ErrorThrower;
import app.datastore.OutputSink;
import app.decoding.DecoderFactory;
import app.emsg.EmsgDecoder;
import app.encoders.EncoderBuilder;
import app.encoding.EncoderRegistry;
import app.extractor.PositionMap;
import app.extractor.SeekPoint;
import app.extractor.TimeSource;
import app.extractor.UnseekableMap;
import app.extras.Extras;
import app.factory.ViewModelFactory;
import app.format.Strings;
import app.icy.IcyDecoder;
import app.id3.Id3Decoder;
import app.io.Buffer;
import app.lazy.LazyValue;
import app.log.LogFilter;
import app.logging.model.ClientInfoRecord;
import app.logging.model.ClientInfoRecordEncoder;
import app.logging.model.ClientInfoRecordImpl;
import app.logging.model.ComplianceRecord;
import app.logging.model.ComplianceRecordEncoder;
import app.logging.model.ComplianceRecordImpl;
import app.logging.model.DeviceRecord;
import app.logging.model.DeviceRecordEncoder;
import app.logging.model.DeviceRecordImpl;
import app.logging.model.EventRecord;
import app.logging.model.EventRecordEncoder;
import app.logging.model.EventRecordImpl;
import app.logging.model.ExperimentRecord;
import app.logging.model.ExperimentRecordEncoder;
import app.logging.model.ExperimentRecordImpl;
import app.logging.model.NetworkRecord;
import app.logging.model.NetworkRecordEncoder;
import app.logging.model.NetworkRecordImpl;
import app.logging.model.PrivacyContextRecord;
import app.logging.model.PrivacyContextRecordEncoder;
import app.logging.model.PrivacyContextRecordImpl;
import app.logging.model.RequestContextRecord;
import app.logging.model.RequestContextRecordEncoder;
import app.logging.model.RequestContextRecordImpl;
import app.logging.model.RequestRecord;
import app.logging.model.RequestRecordEncoder;
import app.logging.model.RequestRecordImpl;
import app.logging.model.SessionRecord;
import app.logging.model.SessionRecordEncoder;
import app.logging.model.SessionRecordImpl;
import app.media.Decoder;
import app.messages.MessageBuilder;
import app.metadata.Serializer;
import app.nav.ControllerViewModel;
import app.nav.DefaultType;
import app.nav.ResourceType;
import app.net.Headers;
import app.net.HexUtil;
import app.prefs.PreferenceCase;
import app.prefs.PreferenceKey;
import app.prefs.PreferenceMap;
import app.prefs.PreferencePair;
import app.prefs.PreferencesHolder;
import app.progression.StepProgression;
import app.proto.PreferenceMapProto;
import app.proto.StringSetBuilder;
import app.proto.StringSetProto;
import app.proto.ValueProto;
import app.ranges.Ranges;
import app.reflect.ClassRef;
import app.reflect.Reflect;
import app.room.DatabaseBuilder;
import app.scte35.Scte35Decoder;
import app.selection.TrackSelection;
import app.sets.SetFactory;
import app.strings.StringExtensions;
import app.text.TextUtils;
import app.tracks.AdaptiveTrackRenderer;
import app.tracks.BaseTrackRenderer;
import app.tracks.SingleTrackRenderer;
import app.tracks.TrackGroup;
import app.tracks.TrackRenderer;
import app.tracks.TrackRendererFactory;
import app.ui.DataStoreHelper;
import app.ui.SourceFactory;
import app.util.Function;
import app.xml.XmlParserHolder;

import com.google.android.gms.internal.ads.j90;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase;

/**
 * The class has no instance fields, so any AppUtils behaves like any other. Many interface methods
 * return a fixed value, hand back their argument unchanged or do nothing; the ones that do real
 * work are described where they appear.
 */
public class AppUtils implements ClockProvider, Function,
        SourceFactory, CorruptionHandler, com.google.android.gms.internal.ads.t0_2, TimeSource,
        Serializer, Decoder, LogFilter, TrackRendererFactory,
        ConfigRegistrar, CodecFactory, DecoderFactory {
    /**
     * All twelve AppUtils singletons are built with the empty constructor and share no state, so
     * results never depend on which one a caller holds.
     */
    public static final AppUtils primary = new AppUtils();
    public static final AppUtils secondary = new AppUtils();
    public static final DataStoreHelper dataStorePreferences = new DataStoreHelper();
    public static final AppUtils tertiary = new AppUtils();
    public static final AppUtils quaternary = new AppUtils();
    public static final AppUtils quinary = new AppUtils();
    public static final AppUtils senary = new AppUtils();
    public static final AppUtils septenary = new AppUtils();
    public static final AppUtils octonary = new AppUtils();
    public static final SetFactory headerSetFactory = new SetFactory(9);
    public static final AppUtils ninary = new AppUtils();
    public static final AppUtils denary = new AppUtils();
    public static final AppUtils undenary = new AppUtils();
    public static final AppUtils duodenary = new AppUtils();

    public AppUtils(){}

    public AppUtils(Context appContext) {
        appContext.getApplicationContext();
    }

    /**
     * On API 29 and above an androidx.lifecycle.o0_2 is registered as activity lifecycle
     * callbacks. The ReportFragment below is added only when no fragment with the fixed tag exists
     * yet.
     */
    public static void injectLifecycleFragment(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT >= 29) {
            androidx.lifecycle.o0_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new androidx.lifecycle.o0_2());
        }
        FragmentManager fm = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second ReportFragment. The same tag
        // string is used when adding the fragment, so the two strings must stay identical.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ft.commit();
            // Runs the committed add at once instead of leaving it queued. A lookup by tag made
            // right after this method returns therefore already finds the fragment.
            fm.executePendingTransactions();
        }
    }

    /**
     * Passes the event on only when the activity is an androidx.lifecycle.w_2 and its l() result
     * is an androidx.lifecycle.y_2. For any other activity, or a null l() result (which fails the
     * instanceof test), this does nothing.
     */
    public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.n_2 event) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(event, "event");
        if (activity instanceof androidx.lifecycle.w_2) {
            androidx.lifecycle.y_2 lifecycle = ((androidx.lifecycle.w_2) activity).l();
            if (lifecycle instanceof androidx.lifecycle.y_2) {
                lifecycle.e(event);
            }
        }
    }

    /**
     * A position counts as an escape only when it holds '%', two more characters fit before limit,
     * and TextUtils.digitValue accepts both of them. For "%2" with limit 2, 0 + 2 >= 2 returns
     * false before either following character is read.
     */
    public static boolean isPercentEncodedAt(String str, int i, int limit) {
        if (i + 2 >= limit || str.charAt(i) != '%'
                || TextUtils.digitValue(str.charAt(i + 1)) == -1 || TextUtils.digitValue(str.charAt(i + 2)) == -1) {
            return false;
        }
        return true;
    }

    /**
     * Bits of i restore defaults: bit 1 resets startIndex to 0, bit 2 sets endIndex to the
     * string's length, and bit 4 turns plusIsSpace off. Passing 7 therefore decodes the whole
     * string with '+' left alone. The first loop only searches for a character that needs
     * decoding; if none is found, the plain substring is returned and no Buffer is allocated.
     */
    public static String percentDecode(String str, int startIndex, int endIndex, boolean plusIsSpace, int i) {
        if ((i & 1) != 0) {
            startIndex = 0;
        }
        if ((i & 2) != 0) {
            endIndex = str.length();
        }
        if ((i & 4) != 0) {
            plusIsSpace = false;
        }
        Checks.checkNotNullParameter(str, "<this>");
        int limit = endIndex;
        int i2 = startIndex;
        while (i2 < limit) {
            int i4 = i2 + 1;
            char c = str.charAt(i2);
            if (c != '%' && (c != '+' || !plusIsSpace)) {
                i2 = i4;
                continue;
            }
            // From the first escape or '+' onward, the untouched prefix is copied in and every
            // later code point becomes raw bytes. readUtf8 then decodes all the bytes together,
            // which is why a multi-byte sequence such as "%C3%A9" comes back as one character.
            Buffer out = new Buffer();
            out.writeUtf8(str, startIndex, i2);
            int pos = i2;
            while (pos < limit) {
                int codePoint = str.codePointAt(pos);
                int lowIndex;
                // A '%' is copied as literal text when its two following characters don't both fit
                // before limit or digitValue rejects one of them. Both "%4" and "%zz" survive
                // unchanged.
                if (codePoint == 37 && (lowIndex = pos + 2) < limit) {
                    int high = TextUtils.digitValue(str.charAt(pos + 1));
                    int low = TextUtils.digitValue(str.charAt(lowIndex));
                    if (high != -1 && low != -1) {
                        // The two digit values form one byte: "%20" gives (2 << 4) + 0 = 32, a
                        // space. pos then moves just past the second digit, because '%' is one
                        // char: pos 4 with lowIndex 6 becomes 7.
                        out.writeByte((high << 4) + low);
                        pos = Character.charCount(codePoint) + lowIndex;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    // With plusIsSpace, each '+' becomes byte 32, so "a+b" decodes to "a b".
                    // Without it, '+' is copied like any other character.
                    out.writeByte(32);
                    pos++;
                    continue;
                }
                out.writeUtf8CodePoint(codePoint);
                pos += Character.charCount(codePoint);
            }
            return out.readUtf8();
        }
        String result = str.substring(startIndex, limit);
        Checks.checkNotNullExpressionValue(result, "this as java.lang.String…ing(startIndex, endIndex)");
        return result;
    }

    // Returns alternating names and values; a name without '=' is followed by null.
    public static ArrayList parseQueryString(String query) {
        // The loop runs while i2 is at most the length, so an empty query or a trailing '&' still
        // yields one empty name. "" gives ["", null], and "a=1&" gives ["a", "1", "", null].
        ArrayList list = new ArrayList();
        int i2 = 0;
        while (i2 <= query.length()) {
            int ampersandIndex = StringExtensions.indexOf(query, '&', i2, false, 4);
            if (ampersandIndex == -1) {
                ampersandIndex = query.length();
            }
            int equalsIndex = StringExtensions.indexOf(query, '=', i2, false, 4);
            String value;
            // An '=' that lies past the current '&' belongs to a later pair, so this pair has a
            // name only: "a&b=c" gives "a", null, then "b", "c".
            if (equalsIndex == -1 || equalsIndex > ampersandIndex) {
                String name = query.substring(i2, ampersandIndex);
                Checks.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                list.add(name);
                value = null;
            } else {
                String name = query.substring(i2, equalsIndex);
                Checks.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                list.add(name);
                // Only the first '=' splits a pair, so "a=b=c" gives name "a" and value "b=c". The
                // value may be empty: "a=" gives "".
                value = query.substring(equalsIndex + 1, ampersandIndex);
                Checks.checkNotNullExpressionValue(value, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            list.add(value);
            i2 = ampersandIndex + 1;
        }
        return list;
    }

    /**
     * Rebuilds a query from an alternating name/value list such as parseQueryString produces,
     * reading each even index as a name and the next index as its value. '&' goes before every
     * pair but the first, and '=' only when the value is non-null, so ["a", "1", "b", null]
     * becomes "a=1&b". Each step reads i + 1, so the list must have even length. Nothing is
     * encoded here.
     */
    public static void appendQueryString(List encodedQueryNamesAndValues, StringBuilder out) {
        Checks.checkNotNullParameter(encodedQueryNamesAndValues, "<this>");
        StepProgression progression = Ranges.step(Ranges.until(0, encodedQueryNamesAndValues.size()), 2);
        int i = progression.first;
        int i2 = progression.last;
        int i3 = progression.step;
        // This guard stops the loop from running at all when the progression holds no index.
        if ((i3 > 0 && i <= i2) || (i3 < 0 && i2 <= i)) {
            while (true) {
                String str = (String) encodedQueryNamesAndValues.get(i);
                String str2 = (String) encodedQueryNamesAndValues.get(i + 1);
                if (i > 0) {
                    out.append('&');
                }
                out.append(str);
                if (str2 != null) {
                    out.append('=');
                    out.append(str2);
                }
                if (i == i2) {
                    return;
                } else {
                    i += i3;
                }
            }
        }
    }

    /**
     * Returns whatever the LazyValue in XmlParserHolder.parser yields. Whether callers share one
     * parser depends on that LazyValue.
     */
    public static final XmlPullParser getXmlPullParser() {
        LazyValue lazy = XmlParserHolder.parser;
        return (XmlPullParser) XmlParserHolder.parser.getValue();
    }

    /**
     * Bits of i restore defaults for the optional arguments. Bit 1 resets startIndex to 0, bit 2
     * sets endIndex to the length, bit 8 clears alreadyEncoded, bit 16 clears strict and bit 32
     * clears plusIsSpace. Bit 64 forces non-ASCII code points to be encoded; when it is clear,
     * unicodeAllowed decides. No bit affects encodeSet, so callers always supply it.
     */
    public static String percentEncode(String str, int startIndex, int endIndex, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int i) {
        boolean allowUnicode = false;
        if ((i & 1) != 0) {
            startIndex = 0;
        }
        if ((i & 2) != 0) {
            endIndex = str.length();
        }
        if ((i & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((i & 16) != 0) {
            strict = false;
        }
        if ((i & 32) != 0) {
            plusIsSpace = false;
        }
        if ((i & 64) == 0) {
            allowUnicode = unicodeAllowed;
        }
        Checks.checkNotNullParameter(str, "<this>");
        int pos = startIndex;
        while (pos < endIndex) {
            int codePoint = str.codePointAt(pos);
            // A code point may stay literal only if all of these hold: it is at least 32 and isn't
            // 127; it is ASCII or Unicode is allowed; it isn't in encodeSet; a '%' also needs
            // alreadyEncoded plus either non-strict mode or a real escape; a '+' also needs
            // plusIsSpace off. If every code point passes, the substring is returned untouched.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode)
                    && !StringExtensions.contains(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(str, pos, endIndex)))
                    && (codePoint != 43 || !plusIsSpace)) {
                pos += Character.charCount(codePoint);
                continue;
            }
            // The first failing position starts the rewrite. The prefix that passed is copied as
            // is, and the rest is handled one code point at a time.
            Buffer out = new Buffer();
            out.writeUtf8(str, startIndex, pos);
            Buffer utf8Buffer = null;
            int current;
            for (; pos < endIndex; pos += Character.charCount(current)) {
                current = str.codePointAt(pos);
                // When alreadyEncoded is set, tab, line feed, form feed and carriage return (9,
                // 10, 12, 13) are dropped outright rather than escaped. Otherwise they are below
                // 32 and reach the escaping branch.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    if (current == 43 && plusIsSpace) {
                        // With plusIsSpace, a '+' stays '+' when the input is already encoded.
                        // Otherwise it is written as "%2B", so it isn't read back as a space.
                        out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || allowUnicode)
                            && !StringExtensions.contains(encodeSet, (char) current)
                            && (current != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(str, pos, endIndex)))) {
                        out.writeUtf8CodePoint(current);
                    } else {
                        // One scratch buffer is created on first need and reused. The inner loop
                        // drains it completely, so it is empty again before the next code point
                        // goes in.
                        if (utf8Buffer == null) {
                            utf8Buffer = new Buffer();
                        }
                        utf8Buffer.writeUtf8CodePoint(current);
                        while (!utf8Buffer.exhausted()) {
                            // Each UTF-8 byte becomes '%' plus two HexUtil.HEX_DIGITS entries,
                            // high nibble first. A space (byte 0x20) uses HEX_DIGITS[2] then
                            // HEX_DIGITS[0], and U+00E9 yields two escapes, for bytes 0xC3 and
                            // 0xA9. Masking with 255 makes the byte non-negative before shifting.
                            int b = utf8Buffer.readByte() & 255;
                            out.writeByte(37);
                            out.writeByte(HexUtil.HEX_DIGITS[(b >> 4) & 15]);
                            out.writeByte(HexUtil.HEX_DIGITS[b & 15]);
                        }
                    }
                }
            }
            return out.readUtf8();
        }
        String result = str.substring(startIndex, endIndex);
        Checks.checkNotNullExpressionValue(result, "this as java.lang.String…ing(startIndex, endIndex)");
        return result;
    }

    /**
     * A header name must be non-empty and contain only characters from '!' (33) to '~' (126), so
     * spaces, tabs, control characters and non-ASCII all fail. The message gives the character
     * code and its index: "X Y" fails at index 1 on the space.
     */
    public static void checkHeaderName(String str) {
        if (str.length() > 0) {
            int length = str.length();
            int i = 0;
            while (i < length) {
                int i2 = i + 1;
                char c = str.charAt(i);
                if ('!' <= c && c < '\u007f') {
                    i = i2;
                } else {
                    throw new IllegalArgumentException(TextUtils.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, str).toString());
                }
            }
            return;
        }
        throw new IllegalArgumentException("name is empty".toString());
    }

    /**
     * Fills a flat array in map iteration order, with each name at an even index and its value
     * right after. The array is twice the map's size, so each entry takes exactly two slots. Each
     * name and value goes through StringExtensions.trim first, and only that result is checked and
     * stored.
     */
    public static Headers buildHeaders(Map headers) {
        String[] namesAndValues = new String[headers.size() * 2];
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            String name2 = StringExtensions.trim(name).toString();
            String value2 = StringExtensions.trim(value).toString();
            checkHeaderName(name2);
            checkHeaderValue(value2, name2);
            namesAndValues[i] = name2;
            namesAndValues[i + 1] = value2;
            i += 2;
        }
        return new Headers(namesAndValues);
    }

    /**
     * Unlike names, values may be empty and may contain spaces and tabs, but no other control
     * character, no 127 and nothing non-ASCII. str2 is the header name reported in the message.
     */
    public static void checkHeaderValue(String str, String str2) {
        int length = str.length();
        int i = 0;
        while (i < length) {
            int i2 = i + 1;
            char c = str.charAt(i);
            if (c == '\t' || (' ' <= c && c < '\u007f')) {
                i = i2;
            } else {
                String strFormat = TextUtils.format("Unexpected char %#04x at %d in %s value", (int) c, i, str2);
                // The value itself is left out of the message for sensitive headers.
                String message = Checks.withPrefix(TextUtils.isSensitiveHeader(str2) ? "" : Checks.withPrefix(str, ": "), strFormat);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Settles the type for a value. A null result takes the default type, and a result identical
     * to type is kept. Anything else is a mismatch reported with typeName, byteString and the raw
     * typedValue.data. The comparison is by reference, not equals.
     */
    public static ResourceType resolveTypedValue(TypedValue typedValue, ResourceType result, DefaultType type, String typeName, String byteString) throws XmlPullParserException {
        ResourceType result2;
        if (result == null || result == type) {
            if (result == null) {
                result2 = type;
            } else {
                result2 = result;
            }
            return result2;
        }
        throw new XmlPullParserException(MessageBuilder.begin("Type is ", typeName, " but found ", byteString, ": ")
                .append(typedValue.data).toString());
    }

    /**
     * Bounds are tested before order. (-1, 3, 5) and (4, 6, 5) give IndexOutOfBoundsException,
     * while (3, 2, 5) passes the bounds test and then gives IllegalArgumentException. An empty
     * range with start equal to end is accepted, and so is end equal to size.
     */
    public static void checkFromToIndex(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            StringBuilder message = j90.p("fromIndex: ", startIndex, ", toIndex: ", endIndex, ", size: ");
            message.append(size);
            throw new IndexOutOfBoundsException(message.toString());
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(Strings.join("fromIndex: ", startIndex, " > toIndex: ", endIndex));
        }
    }

    /**
     * Takes names and values alternately, and an odd count is rejected before anything else. The
     * array is cloned, so trimming never writes into the caller's array. A first pass null-checks
     * and trims every element; only afterwards are pairs validated, so the checks see the trimmed
     * text.
     */
    public static Headers headersOf(String... namesAndValues) {
        if (!(namesAndValues.length % 2 == 0)) {
            throw new IllegalArgumentException("Expected alternating header names and values".toString());
        }
        String[] namesAndValues2 = (String[]) namesAndValues.clone();
        int length = namesAndValues2.length;
        for (int i = 0; i < length; i++) {
            String str = namesAndValues2[i];
            if (str == null) {
                throw new IllegalArgumentException("Headers cannot be null".toString());
            }
            namesAndValues2[i] = StringExtensions.trim(str).toString();
        }
        int progressionLast = Ranges.progressionLast(0, namesAndValues2.length - 1, 2);
        if (progressionLast >= 0) {
            int i2 = 0;
            // The loop visits even indices, checks each name with the value right after it, and
            // stops once it reaches progressionLast.
            while (true) {
                String name = namesAndValues2[i2];
                String value = namesAndValues2[i2 + 1];
                checkHeaderName(name);
                checkHeaderValue(value, name);
                if (i2 == progressionLast) {
                    break;
                }
                i2 += 2;
            }
        }
        return new Headers(namesAndValues2);
    }

    /**
     * codecInfo.getClass() throws NullPointerException on a null codecInfo before any trace
     * section opens. Only the creation call is traced, in a section named after the codec so
     * separate codecs can be told apart in a system trace.
     */
    public static MediaCodec createCodec(CodecConfig codecConfig) throws IOException {
        codecConfig.codecInfo.getClass();
        String str = codecConfig.codecInfo.name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Only the exact schemes "http" and "https" map to a port, 80 and 443. Any other scheme gives
     * -1, which callers must treat as having no default.
     */
    public static int defaultPortForScheme(String scheme) {
        Checks.checkNotNullParameter(scheme, "scheme");
        if (Checks.areEqual(scheme, "http")) {
            return 80;
        }
        if (Checks.areEqual(scheme, "https")) {
            return 443;
        }
        return -1;
    }

    /**
     * Both original dimensions are clamped to 262142, but a height of Integer.MAX_VALUE is kept as
     * unbounded. The height, or the width when the height is unbounded, picks a cap from four
     * bands: the larger that dimension, the smaller the cap. The cap then bounds screenWidth and
     * screenHeight. Example: a 1000 × 500 original on a 1080 × 1920 screen gives size 500, below
     * 8191, so the cap is 262142 and c_2.c receives 1080, 1920, 1000 and 500.
     */
    public static long computeBitmapSize(int screenWidth, int screenHeight, int originalWidth, int originalHeight) {
        int iMin;
        int i;
        int iMin2;
        int iMin3 = Math.min(originalWidth, 262142);
        if (originalHeight == Integer.MAX_VALUE) {
            i = Integer.MAX_VALUE;
        } else {
            i = Math.min(originalHeight, 262142);
        }
        int size = i != Integer.MAX_VALUE ? i : iMin3;
        if (size < 8191) {
            iMin = 262142;
        } else if (size < 32767) {
            iMin = 65534;
        } else if (size < 65535) {
            iMin = 32766;
        } else {
            if (size >= 262143) {
                throw new IllegalArgumentException(Values.concat("Can't represent a size of ", size, " in Constraints"));
            }
            iMin = 8190;
        }
        // An unbounded screenHeight passes through as Integer.MAX_VALUE instead of being capped.
        if (screenHeight != Integer.MAX_VALUE) {
            iMin2 = Math.min(iMin, screenHeight);
        } else {
            iMin2 = Integer.MAX_VALUE;
        }
        return com.bumptech.glide.c_2.c(Math.min(iMin, screenWidth), iMin2, iMin3, i);
    }

    /**
     * Ids up to 16777215 (top byte zero) are returned as decimal text with no lookup, so id 5
     * gives "5". Larger ids are looked up by name. An id the resources don't know also falls back
     * to its decimal text instead of an exception.
     */
    public static String resourceIdToName(Context context, int id) {
        String str;
        Checks.checkNotNullParameter(context, "context");
        if (id <= 16777215) {
            String name = String.valueOf(id);
            return name;
        }
        try {
            str = context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException unused) {
            str = String.valueOf(id);
        }
        Checks.checkNotNullExpressionValue(str, "try {\n                  …tring()\n                }");
        return str;
    }

    /**
     * The view model is requested from an android.support.v4.media.session.i_2 built over store,
     * ControllerViewModel.FACTORY and empty extras. The key is the fixed DefaultKey prefix plus
     * the class's canonical name. If that name comes back null, an IllegalArgumentException is
     * thrown instead.
     */
    public static ControllerViewModel obtainViewModel(androidx.lifecycle.f1_2 store) {
        ViewModelFactory factory = ControllerViewModel.FACTORY;
        Extras defaultExtras = Extras.EMPTY;
        Checks.checkNotNullParameter(defaultExtras, "defaultCreationExtras");
        android.support.v4.media.session.i_2 viewModelProvider = new android.support.v4.media.session.i_2(store, factory, defaultExtras);
        ClassRef modelClass = Reflect.classOf(ControllerViewModel.class);
        String canonicalName = Checks.getCanonicalName(modelClass);
        if (canonicalName != null) {
            return (ControllerViewModel) viewModelProvider.D("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    /**
     * Track type 7 maps to 6; every other value, including negatives, maps to 3.
     */
    public int getTrackType(int trackType) {
        return trackType == 7 ? 6 : 3;
    }

    public void onPrepare() {
    }

    /**
     * Always answers false, whatever text is passed.
     */
    public boolean isSpannableSupported(Spannable text) {
        return false;
    }

    /**
     * Hands back the same connection without wrapping it and leaves outAttrs as the caller set it.
     */
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return inputConnection;
    }

    /**
     * Parses one PreferenceMapProto from the stream and rebuilds each entry as a PreferenceKey and
     * typed value in a working PreferenceMap. It then returns a new PreferenceMap over those
     * values, with true as the second argument. A malformed stream becomes an ErrorThrower. The
     * outer catch passes every throwable through rethrow, which throws the same object, so callers
     * see the original exception type.
     */
    public PreferenceMap readPreferences(FileInputStream input) {
        try {
            PreferenceMapProto proto;
            try {
                proto = PreferenceMapProto.parseFrom(input);
            } catch (InvalidProtocolBufferException e) {
                throw new ErrorThrower(e);
            }
            PreferencePair[] pairArr = new PreferencePair[0];
            PreferenceMap prefs = new PreferenceMap(false);
            PreferencePair[] pairArr2 = Arrays.copyOf(pairArr, 0);
            Checks.checkNotNullParameter(pairArr2, "pairs");
            prefs.checkNotFrozen();
            int length = pairArr2.length;
            int i = 0;
            while (i < length) {
                PreferencePair pair = pairArr2[i];
                throw null;
            }
            Map preferencesMap = proto.getPreferencesMap();
            Checks.checkNotNullExpressionValue(preferencesMap, "preferencesProto.preferencesMap");

            for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
                String str = (String) entry.getKey();
                ValueProto valueProto = (ValueProto) entry.getValue();
                Checks.checkNotNullExpressionValue(str, "name");
                Checks.checkNotNullExpressionValue(valueProto, "value");
                int valueCase = valueProto.getValueCase();
                PreferenceKey key;
                Object obj;
                // valueCase 0 is treated as having no case and is rejected. Other cases go through
                // Values.ordinal and PreferenceCase.ordinals; the resulting 1 to 7 select the
                // boolean, float, double, int, long, string and string-set readers. Case 8 is
                // rejected as unset, and any other number falls to default.
                switch (valueCase == 0 ? -1 : PreferenceCase.ordinals[Values.ordinal(valueCase)]) {
                    case -1:
                        throw new ErrorThrower("Value case is null.");
                    case 1:
                        obj = valueProto.getBoolean();
                        key = new PreferenceKey(str);
                        break;
                    case 2:
                        obj = valueProto.getFloat();
                        key = new PreferenceKey(str);
                        break;
                    case 3:
                        obj = valueProto.getDouble();
                        key = new PreferenceKey(str);
                        break;
                    case 4:
                        obj = valueProto.getInteger();
                        key = new PreferenceKey(str);
                        break;
                    case 5:
                        obj = valueProto.getLong();
                        key = new PreferenceKey(str);
                        break;
                    case 6:
                        String string = valueProto.getString();
                        Checks.checkNotNullExpressionValue(string, "value.string");
                        obj = string;
                        key = new PreferenceKey(str);
                        break;
                    case 7:
                        androidx.datastore.preferences.protobuf.Internal.ProtobufList stringsList = valueProto.getStringSet().getStringsList();
                        Checks.checkNotNullExpressionValue(stringsList, "value.stringSet.stringsList");
                        // The repeated strings field becomes a Set through CollectionUtils.toSet.
                        // This matches writePreferences, which accepts only a Set for this field.
                        obj = CollectionUtils.toSet(stringsList);
                        key = new PreferenceKey(str);
                        break;
                    case 8:
                        throw new ErrorThrower("Value not set.");
                    default:
                        throw new androidx.fragment.app.x_2(13, 0);
                }
                // PreferenceKey is built from the name alone, so the boxed value's class is all
                // that records the entry's type. writePreferences picks the proto field from that
                // same class.
                prefs.set(key, obj);
            }
            Map unmodifiableMap = Collections.unmodifiableMap(prefs.values);
            Checks.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
            return new PreferenceMap(MapUtils.toMutableMap(unmodifiableMap), true);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void onSeekEnabled(boolean seekablePeriod) {
    }

    public void onReset() {
    }

    /**
     * Accepts exactly the five MIME types that createDecoder has cases for, and a null
     * sampleMimeType gives false. The two lists must change together, or a format accepted here
     * would make createDecoder throw.
     */
    public boolean isMetadataFormat(Format format) {
        String id = format.sampleMimeType;
        return MimeTypes.APPLICATION_ID3.equals(id) || MimeTypes.APPLICATION_EMSG.equals(id) || MimeTypes.APPLICATION_SCTE35.equals(id) || MimeTypes.APPLICATION_ICY.equals(id) || MimeTypes.APPLICATION_AIT.equals(id);
    }

    /**
     * Turns each entry's value into a ValueProto chosen by its runtime class, checked in the order
     * Boolean, Float, Double, Integer, Long, String, Set, and stores it in the map proto under the
     * key's name. Any other class stops the write with IllegalStateException naming that class,
     * before any byte reaches output.
     */
    public void writePreferences(Object any, OutputSink output) throws IOException {
        Map unmodifiableMap = Collections.unmodifiableMap(((PreferenceMap) (PreferencesHolder) any).values);
        Checks.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");

        androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder mapBuilder = PreferenceMapProto.newBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
            PreferenceKey k = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String name = k.name;
            androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder valueBuilder;
            if (value instanceof Boolean) {
                valueBuilder = ValueProto.newBuilder();
                boolean booleanValue = ((Boolean) value).booleanValue();
                // copyOnWrite comes before every write to a builder's instance, as protobuf-lite
                // builders require, so a message returned by an earlier build() is never changed
                // afterwards.
                valueBuilder.copyOnWrite();
                ValueProto.setBoolean((ValueProto) valueBuilder.instance, booleanValue);
            } else if (value instanceof Float) {
                valueBuilder = ValueProto.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.copyOnWrite();
                ValueProto.setFloat((ValueProto) valueBuilder.instance, floatValue);
            } else if (value instanceof Double) {
                valueBuilder = ValueProto.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.copyOnWrite();
                ValueProto.setDouble((ValueProto) valueBuilder.instance, doubleValue);
            } else if (value instanceof Integer) {
                valueBuilder = ValueProto.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                ValueProto.setInteger((ValueProto) valueBuilder.instance, intValue);
            } else if (value instanceof Long) {
                valueBuilder = ValueProto.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                ValueProto.setLong((ValueProto) valueBuilder.instance, longValue);
            } else if (value instanceof String) {
                valueBuilder = ValueProto.newBuilder();
                String str = (String) value;
                valueBuilder.copyOnWrite();
                ValueProto.setString((ValueProto) valueBuilder.instance, str);
            } else {
                if (!(value instanceof Set)) {
                    throw new IllegalStateException(Checks.withPrefix(value.getClass().getName(), "PreferencesSerializer does not support type: "));
                }
                androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder setValueBuilder = ValueProto.newBuilder();
                StringSetBuilder stringSetBuilder = StringSetProto.newBuilder();
                stringSetBuilder.copyOnWrite();
                // The Set's elements go into the repeated strings field of a fresh StringSetProto,
                // which then becomes this entry's value.
                StringSetProto.addAllStrings((StringSetProto) stringSetBuilder.instance, (Set) value);
                setValueBuilder.copyOnWrite();
                ValueProto.setStringSet((ValueProto) setValueBuilder.instance, stringSetBuilder);
                valueBuilder = setValueBuilder;
            }

            ValueProto valueProto = (ValueProto) valueBuilder.build();
            mapBuilder.getClass();
            name.getClass();
            mapBuilder.copyOnWrite();
            Map mutablePreferences = PreferenceMapProto.mutablePreferences((PreferenceMapProto) mapBuilder.instance);
            // Entries are put by name, so if two keys shared a name, the later value would replace
            // the earlier one in the proto.
            mutablePreferences.put(name, valueProto);
        }

        PreferenceMapProto proto = (PreferenceMapProto) mapBuilder.build();
        int size = proto.getSerializedSize();
        Logger logger = androidx.datastore.preferences.protobuf.CodedOutputStream.logger;
        // The encoder's buffer is sized to the serialized size but capped at 4096 bytes. A small
        // map gets a buffer just large enough, and a larger one passes through a 4096-byte buffer.
        if (size > 4096) {
            size = 4096;
        }
        androidx.datastore.preferences.protobuf.CodedOutputStream.OutputStreamEncoder encoder = new androidx.datastore.preferences.protobuf.CodedOutputStream.OutputStreamEncoder(output, size);
        proto.writeTo(encoder);
        // Bytes left in the encoder's buffer after writeTo reach output only through this flush,
        // which runs when at least one byte is pending. output is not closed here.
        if (encoder.position > 0) {
            encoder.doFlush();
        }
    }

    /**
     * Each call returns a new UnseekableMap built with -9223372036854775807, which is
     * Long.MIN_VALUE + 1.
     */
    @Override
    public PositionMap createClock() {
        return new UnseekableMap(-9223372036854775807L);
    }

    /**
     * p0 must be a List of iterables, because the cast happens before the null check. The result
     * is whatever IterableUtils.flatten builds from that outer list.
     */
    @Override
    public Object apply(Object p0) {
        List lists = (List) p0;
        Checks.checkNotNullParameter(lists, "p0");
        return IterableUtils.flatten((Iterable) lists);
    }

    /**
     * Does nothing, like onStop, onOffset and onRelease below, since the class keeps no state for
     * them to change.
     */
    @Override
    public void onStart() {
    }

    /**
     * Creates, configures and starts the codec, each step in its own trace section. Flags 0
     * configures it as a decoder. If configure or start throws an IOException or RuntimeException,
     * the created codec is released before the exception propagates, so a failed start doesn't
     * leave it unreleased. A failure inside createCodec leaves mediaCodec null, so nothing is
     * released.
     */
    @Override
    public CodecInstance configureAndStartCodec(CodecConfig codecConfig) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            mediaCodec.configure(codecConfig.mediaFormat, codecConfig.surface, codecConfig.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            CodecWrapper result = new CodecWrapper(mediaCodec);
            return result;
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    /**
     * Always throws the given ErrorThrower through rethrow and never returns.
     */
    @Override
    public Object throwError(ErrorThrower throwable) {
        throw rethrow(throwable);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onOffset(long offset) {
    }

    /**
     * Always -1, whatever input is given.
     */
    @Override
    public long getDurationUs(SeekPoint input) {
        return -1L;
    }

    @Override
    public void onRelease() {
    }

    /**
     * Priority 4 and above is always loggable; in android.util.Log that covers INFO, WARN, ERROR
     * and ASSERT. Lower priorities such as DEBUG (3) are logged only when Log.isLoggable enables
     * them for the fixed tag.
     */
    public boolean isLoggable(int priority) {
        if (4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority)) {
            return true;
        }
        return false;
    }

    /**
     * registry must be an EncoderBuilder, or the cast throws ClassCastException. Each record type
     * is registered twice with the same singleton encoder, once under its interface and once under
     * its Impl class, so a lookup by either class finds it. A new record type needs both
     * registrations.
     */
    public void registerEncoders(EncoderRegistry registry) {
        ClientInfoRecordEncoder clientInfoEncoder = ClientInfoRecordEncoder.INSTANCE;
        EncoderBuilder builder = (EncoderBuilder) registry;
        builder.registerEncoder(ClientInfoRecord.class, clientInfoEncoder);
        builder.registerEncoder(ClientInfoRecordImpl.class, clientInfoEncoder);
        Class<RequestRecord> cls = RequestRecord.class;
        RequestRecordEncoder requestEncoder = RequestRecordEncoder.INSTANCE;
        builder.registerEncoder(cls, requestEncoder);
        builder.registerEncoder(RequestRecordImpl.class, requestEncoder);
        Class<SessionRecord> cls2 = SessionRecord.class;
        SessionRecordEncoder sessionEncoder = SessionRecordEncoder.INSTANCE;
        builder.registerEncoder(cls2, sessionEncoder);
        builder.registerEncoder(SessionRecordImpl.class, sessionEncoder);
        Class<DeviceRecord> cls3 = DeviceRecord.class;
        DeviceRecordEncoder deviceEncoder = DeviceRecordEncoder.INSTANCE;
        builder.registerEncoder(cls3, deviceEncoder);
        builder.registerEncoder(DeviceRecordImpl.class, deviceEncoder);
        Class<EventRecord> cls4 = EventRecord.class;
        EventRecordEncoder eventEncoder = EventRecordEncoder.INSTANCE;
        builder.registerEncoder(cls4, eventEncoder);
        builder.registerEncoder(EventRecordImpl.class, eventEncoder);
        Class<ComplianceRecord> cls5 = ComplianceRecord.class;
        ComplianceRecordEncoder complianceEncoder = ComplianceRecordEncoder.INSTANCE;
        builder.registerEncoder(cls5, complianceEncoder);
        builder.registerEncoder(ComplianceRecordImpl.class, complianceEncoder);
        Class<PrivacyContextRecord> cls6 = PrivacyContextRecord.class;
        PrivacyContextRecordEncoder privacyContextEncoder = PrivacyContextRecordEncoder.INSTANCE;
        builder.registerEncoder(cls6, privacyContextEncoder);
        builder.registerEncoder(PrivacyContextRecordImpl.class, privacyContextEncoder);
        Class<RequestContextRecord> cls7 = RequestContextRecord.class;
        RequestContextRecordEncoder requestContextEncoder = RequestContextRecordEncoder.INSTANCE;
        builder.registerEncoder(cls7, requestContextEncoder);
        builder.registerEncoder(RequestContextRecordImpl.class, requestContextEncoder);
        Class<NetworkRecord> cls8 = NetworkRecord.class;
        NetworkRecordEncoder networkEncoder = NetworkRecordEncoder.INSTANCE;
        builder.registerEncoder(cls8, networkEncoder);
        builder.registerEncoder(NetworkRecordImpl.class, networkEncoder);
        Class<ExperimentRecord> cls9 = ExperimentRecord.class;
        ExperimentRecordEncoder experimentEncoder = ExperimentRecordEncoder.INSTANCE;
        builder.registerEncoder(cls9, experimentEncoder);
        builder.registerEncoder(ExperimentRecordImpl.class, experimentEncoder);
    }

    /**
     * The null test comes first because switching on a null String throws NullPointerException. A
     * null or unlisted MIME type gets an IllegalArgumentException naming the type instead. Each
     * call returns a new decoder.
     */
    public com.bumptech.glide.c_2 createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new EmsgDecoder();
                case "application/x-scte35":
                    return new Scte35Decoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new AitDecoder();
            }
        }
        throw new IllegalArgumentException(j90.n("Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    /**
     * The result has one slot per track group, in the same order. A null group, or one with no
     * track indices, leaves its slot null. One index gives a SingleTrackRenderer; two or more give
     * an AdaptiveTrackRenderer with 10000, 25000 and the buildParameterLists entry at the same
     * index, so that list needs an entry for every position.
     */
    public TrackRenderer[] createTrackRenderers(TrackGroup[] trackGroups, TrackSelection trackSelection) {
        FixedList renderersAndOverrides = AdaptiveTrackRenderer.buildParameterLists(trackGroups);
        TrackRenderer[] renderers = new TrackRenderer[trackGroups.length];
        for (int i = 0; i < trackGroups.length; i++) {
            TrackGroup trackGroup = trackGroups[i];
            if (trackGroup != null) {
                int[] trackIndices = trackGroup.tracks;
                if (trackIndices.length != 0) {
                    BaseTrackRenderer renderer;
                    if (trackIndices.length == 1) {
                        renderer = new SingleTrackRenderer(trackIndices[0], trackGroup.type, trackGroup.group);
                    } else {
                        renderer = new AdaptiveTrackRenderer(trackGroup.group, trackIndices, trackGroup.type, 10000, 25000, (FixedCollection) renderersAndOverrides.get(i));
                    }
                    renderers[i] = renderer;
                }
            }
        }
        return renderers;
    }

    /**
     * The database is built from the application context, so it does not keep a reference to
     * whatever context was passed in. It is stored in AppDatabase.instance, and later calls return
     * that instance. The lock is AppDatabase.Companion's, the one AppDatabase.Companion.getDatabase
     * takes, and the instance is looked at again inside it, so only one database is built.
     */
    public AppDatabase getDatabase(Context context) {
        Checks.checkNotNullParameter(context, "context");
        // This first read happens outside the lock, so once the instance exists, later calls
        // return it without synchronizing.
        AppDatabase instance = AppDatabase.instance;
        if (instance == null) {
            synchronized (AppDatabase.Companion) {
                instance = AppDatabase.instance;
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    Checks.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    DatabaseBuilder builder = DatabaseFactory.create(applicationContext, AppDatabase.class, "video_database");
                    // DatabaseAddon.INSTANCE is added to the builder before build() so that the
                    // built database includes it.
                    builder.add(DatabaseAddon.INSTANCE);
                    instance = (AppDatabase) builder.build();
                    AppDatabase.instance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Returns the listener it was given, unwrapped.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    // Throws the given throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast is unchecked and
        // erased, and the throwable, checked or not, is thrown as the same object. The
        // RuntimeException return is never produced. It only lets callers write throw rethrow(e),
        // so the compiler sees that path end.
        throw (T) thrown;
    }
}
