/*
 * Holds the app's shared key-value store and the fallback values for its setting keys, split into
 * one map per value type: strings, booleans, ints and longs. YtDlpUpdater writes its results into
 * the same store and reads the yt-dlp_update_channel key named here, so key strings must match
 * across the code.
 */
package app.download;

import kotlin.Pair;

import com.tencent.mmkv.MMKV;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Declared abstract and given only static members, so it is used as a holder and never
 * instantiated.
 */
public abstract class AppSettings {
    /**
     * Created when the class is first loaded; MMKV must be initialized before any code touches
     * AppSettings, or defaultMMKV fails.
     */
    public static final MMKV settings = MMKV.defaultMMKV();

    /**
     * Fallback string values per key. The output templates cut the title to 200 bytes before the
     * extension, so "clip" with ext mp4 gives "clip.mp4".
     */
    public static final Map<String, String> defaults = MapsKt.mapOf(
            new kotlin.Pair("sponsorblock_categories", "default"),
            new kotlin.Pair("max_rate", "1000"),
            new kotlin.Pair("sub_lang", "en.*,.*-orig"),
            new Pair("output_template", "%(title).200B.%(ext)s"),
            new Pair("custom_output_template", "%(title).200B.%(ext)s")
    );

    /**
     * Boolean fallbacks: only cellular_download and custom_audio_preset start off, and the other
     * five start on.
     */
    public static final Map<String, Boolean> toggleDefaults = MapsKt.mapOf(
            new Pair("format_selection", true),
            new Pair("configure", true),
            new Pair("cellular_download", false),
            new Pair("yt-dlp_update", true),
            new Pair("notification", true),
            new Pair("embed_metadata", true),
            new Pair("custom_audio_preset", false)
    );

    /**
     * Integer fallbacks; YtDlpUpdater treats yt-dlp_update_channel 1 as the nightly channel, so
     * the default here is nightly.
     */
    public static final Map<String, Integer> intDefaults = MapsKt.mapOf(
            new Pair("template_id", 0),
            new Pair("concurrent_fragments", 8),
            new Pair("language", 0),
            new Pair("palette_style", 0),
            new Pair("welcome_dialog", 1),
            new Pair("audio_convert_format", 0),
            new Pair("quality", 0),
            new Pair("video_format", 2),
            new Pair("update_channel", 0),
            new Pair("sponsor_msg_v1", 0),
            new Pair("convert_subtitle", 0),
            new Pair("download_type_init", 1),
            new Pair("yt-dlp_update_channel", 1),
            new Pair("download_type", 1)
    );

    /**
     * 604800000 ms = 7 × 24 × 3600 × 1000, one week.
     */
    public static final Map<String, Long> longDefaults = MapsKt.mapOf(
            new kotlin.Pair("yt-dlp_update_interval", 604800000L)
    );
}
