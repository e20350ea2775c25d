package app.download2;

import cg.j_2;

import com.tencent.mmkv.MMKV;

import dg.c0_2;

import java.util.Map;

import sf.c_2;

public abstract class AppSettings {
    public static final MMKV settings = MMKV.f();

    /**
     * Fallback string values per key. The output templates cut the title to 200 bytes before the
     * extension, so "clip" with ext mp4 gives "clip.mp4".
     */
    public static final Map<String, String> defaults = c0_2.D1(
            new cg.j_2("sponsorblock_categories", "default"),
            new cg.j_2("max_rate", "1000"),
            new cg.j_2("sub_lang", "en.*,.*-orig"),
            new j_2("output_template", "%(title).200B.%(ext)s"),
            new j_2("custom_output_template", "%(title).200B.%(ext)s")
    );

    public static final Map<String, Boolean> toggleDefaults = c0_2.D1(
            new j_2("format_selection", true),
            new j_2("configure", true),
            new j_2("cellular_download", false),
            new j_2("yt-dlp_update", true),
            new j_2("notification", true),
            new j_2("embed_metadata", true),
            new j_2("custom_audio_preset", false)
    );

    /**
     * Integer fallbacks; YtDlpUpdater treats yt-dlp_update_channel 1 as the nightly channel, so
     * the default here is nightly.
     */
    public static final Map<String, Integer> intDefaults = c0_2.D1(
            new j_2("template_id", 0),
            new j_2("concurrent_fragments", 8),
            new j_2("language", 0),
            new j_2("palette_style", 0),
            new j_2("welcome_dialog", 1),
            new j_2("audio_convert_format", 0),
            new j_2("quality", 0),
            new j_2("video_format", 2),
            new j_2("update_channel", 0),
            new j_2("sponsor_msg_v1", 0),
            new j_2("convert_subtitle", 0),
            new j_2("download_type_init", 1),
            new j_2("yt-dlp_update_channel", 1),
            new j_2("download_type", 1)
    );

    /**
     * 604800000 ms = 7 × 24 × 3600 × 1000, one week.
     */
    public static final Map<String, Long> longDefaults = c_2.I0(
            new cg.j_2("yt-dlp_update_interval", 604800000L)
    );
}
