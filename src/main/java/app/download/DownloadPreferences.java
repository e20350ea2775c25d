/*
 * Holds a fixed set of 43 download options (26 flags, 7 ints and 10 strings) that cannot change
 * once built. Two constructors fill the fields. The direct one stores whatever it is given. The
 * one with two leading ints serves the serializer and refuses to build unless its bit masks show
 * that every field was read. equals, hashCode and toString all walk the same 43 fields in
 * constructor parameter order, not declaration order, so adding or renaming an option means
 * editing both constructors and all three methods together.
 */
package app.download;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import util.StringUtils;

/**
 * Immutable set of download options. Companion supplies the serializer; every option is a public
 * final field, so a changed option means building a new instance.
 */
@Serializable
public final class DownloadPreferences {

    /**
     * Created when the class is initialised and is the only static member; none of the methods in
     * this class read it, and the deserializing constructor uses
     * DownloadPreferencesSerializer.INSTANCE directly.
     */
    public static final SerializerProvider Companion = new SerializerProvider();
    /**
     * Fields are declared in a different order from the constructor parameters. The constructors,
     * equals, hashCode and toString all follow the parameter order, so that order, not this one,
     * is the one a new field must be slotted into.
     */
    public final boolean autoTranslatedSubtitles;
    /**
     * The seven int options have no range check in either constructor, so zero, negative and very
     * large values are stored, compared and hashed like any other.
     */
    public final int audioConvertFormat;
    public final int audioFormat;
    public final int audioQuality;
    /**
     * The ten String options may be null when built through the direct constructor; equals treats
     * two nulls as equal through Intrinsics.areEqual, and toString prints them as null.
     */
    public final String commandDirectory;
    public final int concurrentFragments;
    public final boolean convertAudio;
    public final int convertSubtitle;
    public final boolean cookies;
    public final boolean createThumbnail;
    public final boolean cropArtwork;
    public final boolean debug;
    public final boolean downloadPlaylist;
    public final boolean downloadSubtitle;
    public final boolean embedMetadata;
    public final boolean embedSubtitle;
    public final boolean embedThumbnail;
    public final String formatIdString;
    public final boolean formatSorting;
    public final boolean forceIpv4;
    public final boolean keepSubtitle;
    public final String maxDownloadRate;
    public final boolean mergeAudioStream;
    public final boolean mergeToMkv;
    public final String newTitle;
    public final String outputTemplate;
    public final boolean privateDirectory;
    public final boolean privateMode;
    public final boolean proxy;
    /**
     * Nothing here ties proxyUrl to the proxy flag, or maxDownloadRate to rateLimit. A URL is kept
     * and compared even when its flag is false, so two instances that differ only in an unused URL
     * are not equal.
     */
    public final String proxyUrl;
    public final boolean rateLimit;
    public final String sortingFields;
    public final boolean sponsorBlock;
    public final String sponsorBlockCategory;
    public final boolean subdirectoryExtractor;
    public final boolean subdirectoryPlaylistTitle;
    public final String subtitleLanguage;
    public final boolean supportAv1HardwareDecoding;
    public final boolean useCustomAudioPreset;
    public final boolean useDownloadArchive;
    public final String userAgentString;
    public final int videoFormat;
    public final int videoResolution;

    /**
     * Used when reading from serialized form. l1 and l2 together carry one bit per field: 32 bits
     * in l1 plus the low 11 bits of l2 covers all 43 fields.
     */
    public DownloadPreferences(int l1, int l2, boolean createThumbnail, boolean downloadPlaylist, boolean subdirectoryExtractor, boolean subdirectoryPlaylistTitle, String commandDirectory, boolean downloadSubtitle, boolean embedSubtitle, boolean keepSubtitle, String subtitleLanguage, boolean autoTranslatedSubtitles, int convertSubtitle, int concurrentFragments, boolean sponsorBlock, String sponsorBlockCategory, boolean cookies, boolean useCustomAudioPreset, int audioFormat, int audioQuality, boolean convertAudio, boolean formatSorting, String sortingFields, int audioConvertFormat, int videoFormat, String formatIdString, int videoResolution, boolean privateMode, boolean rateLimit, String maxDownloadRate, boolean privateDirectory, boolean cropArtwork, boolean embedThumbnail, boolean debug, boolean proxy, String proxyUrl, String newTitle, String userAgentString, String outputTemplate, boolean useDownloadArchive, boolean embedMetadata, boolean supportAv1HardwareDecoding, boolean forceIpv4, boolean mergeAudioStream, boolean mergeToMkv) {
        // Every field is required: fail when the seen-field bits are incomplete
        if ((-1 != l1) | (2047 != (l2 & 0x7ff))) {
            // The received and expected masks are passed together, so the failure can report
            // exactly which fields were absent.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{l1, l2}, new int[]{-1, 2047}, DownloadPreferencesSerializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns; throwing null then raises a
            // NullPointerException, so construction never completes with missing fields.
            throw null;
        }
        // No defaults are applied on this path: the completeness check guarantees every value was
        // supplied, so each is stored as given.
        this.createThumbnail = createThumbnail;
        // Each parameter is copied into the field of the same name, and this list mirrors the
        // direct constructor below one for one, minus the two mask ints.
        this.downloadPlaylist = downloadPlaylist;
        this.subdirectoryExtractor = subdirectoryExtractor;
        this.subdirectoryPlaylistTitle = subdirectoryPlaylistTitle;
        this.commandDirectory = commandDirectory;
        this.downloadSubtitle = downloadSubtitle;
        this.embedSubtitle = embedSubtitle;
        this.keepSubtitle = keepSubtitle;
        this.subtitleLanguage = subtitleLanguage;
        this.autoTranslatedSubtitles = autoTranslatedSubtitles;
        // The mask check only proves these ints were read, not that they fall in any range, so any
        // int value reaches the field.
        this.convertSubtitle = convertSubtitle;
        this.concurrentFragments = concurrentFragments;
        this.sponsorBlock = sponsorBlock;
        this.sponsorBlockCategory = sponsorBlockCategory;
        this.cookies = cookies;
        this.useCustomAudioPreset = useCustomAudioPreset;
        this.audioFormat = audioFormat;
        this.audioQuality = audioQuality;
        this.convertAudio = convertAudio;
        this.formatSorting = formatSorting;
        this.sortingFields = sortingFields;
        this.audioConvertFormat = audioConvertFormat;
        this.videoFormat = videoFormat;
        this.formatIdString = formatIdString;
        this.videoResolution = videoResolution;
        this.privateMode = privateMode;
        this.rateLimit = rateLimit;
        this.maxDownloadRate = maxDownloadRate;
        this.privateDirectory = privateDirectory;
        this.cropArtwork = cropArtwork;
        this.embedThumbnail = embedThumbnail;
        this.debug = debug;
        this.proxy = proxy;
        this.proxyUrl = proxyUrl;
        this.newTitle = newTitle;
        this.userAgentString = userAgentString;
        this.outputTemplate = outputTemplate;
        this.useDownloadArchive = useDownloadArchive;
        this.embedMetadata = embedMetadata;
        this.supportAv1HardwareDecoding = supportAv1HardwareDecoding;
        this.forceIpv4 = forceIpv4;
        this.mergeAudioStream = mergeAudioStream;
        // With 43 fields, l1 carries bits for 32 of them and l2 the remaining 11, hence 2047 =
        // 2^11 - 1. If even one of those l2 bits is clear, for example l2 = 2046, the masked value
        // differs and construction fails. A 44th field would need mask 4095 plus a matching
        // assignment here.
        this.mergeToMkv = mergeToMkv;
    }
    /**
     * Compares all 43 fields in constructor order and returns false at the first mismatch, so the
     * work done depends on how early two instances differ.
     */
    @Override
    public final boolean equals(Object other) {
        // A shared reference returns before any field is read, so comparing an instance with
        // itself costs one check.
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without touching any
        // field.
        if (!(other instanceof DownloadPreferences)) {
            // Also returns false for any other type, even one that holds the same option values.
            return false;
        }
        // Because the class is final, passing instanceof means other is exactly a
        // DownloadPreferences, so the comparison is symmetric and no subclass can carry extra
        // fields that this method would miss.
        DownloadPreferences that = (DownloadPreferences) other;
        // Reading the other value into a local first behaves the same as comparing
        // that.createThumbnail directly, as the following checks do.
        boolean createThumbnail = that.createThumbnail;
        if (this.createThumbnail != createThumbnail) {
            return false;
        }
        if (downloadPlaylist != that.downloadPlaylist) {
            return false;
        }
        if (subdirectoryExtractor != that.subdirectoryExtractor) {
            return false;
        }
        if (subdirectoryPlaylistTitle != that.subdirectoryPlaylistTitle) {
            return false;
        }
        // String fields go through Intrinsics.areEqual; booleans and ints are compared by value.
        if (!Intrinsics.areEqual(this.commandDirectory, that.commandDirectory)) {
            return false;
        }
        if (downloadSubtitle != that.downloadSubtitle) {
            return false;
        }
        if (embedSubtitle != that.embedSubtitle) {
            return false;
        }
        if (keepSubtitle != that.keepSubtitle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleLanguage, that.subtitleLanguage)) {
            return false;
        }
        if (autoTranslatedSubtitles != that.autoTranslatedSubtitles) {
            return false;
        }
        // Int options such as convertSubtitle are compared with != like the flags, with no
        // tolerance or normalisation applied.
        if (convertSubtitle != that.convertSubtitle) {
            return false;
        }
        if (concurrentFragments != that.concurrentFragments) {
            return false;
        }
        if (sponsorBlock != that.sponsorBlock) {
            return false;
        }
        // sponsorBlockCategory is compared even when sponsorBlock is false, so a leftover category
        // makes two otherwise matching instances unequal.
        if (!Intrinsics.areEqual(this.sponsorBlockCategory, that.sponsorBlockCategory)) {
            return false;
        }
        if (this.cookies != that.cookies) {
            return false;
        }
        if (useCustomAudioPreset != that.useCustomAudioPreset) {
            return false;
        }
        if (audioFormat != that.audioFormat) {
            return false;
        }
        if (audioQuality != that.audioQuality) {
            return false;
        }
        if (convertAudio != that.convertAudio) {
            return false;
        }
        if (formatSorting != that.formatSorting) {
            return false;
        }
        // Strings are compared by content, so two separately built instances with the same
        // sortingFields text still match, while any difference in case or spacing does not.
        if (!Intrinsics.areEqual(this.sortingFields, that.sortingFields)) {
            return false;
        }
        if (audioConvertFormat != that.audioConvertFormat) {
            return false;
        }
        if (videoFormat != that.videoFormat) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formatIdString, that.formatIdString)) {
            return false;
        }
        if (videoResolution != that.videoResolution) {
            return false;
        }
        if (privateMode != that.privateMode) {
            return false;
        }
        if (rateLimit != that.rateLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxDownloadRate, that.maxDownloadRate)) {
            return false;
        }
        if (privateDirectory != that.privateDirectory) {
            return false;
        }
        if (cropArtwork != that.cropArtwork) {
            return false;
        }
        if (embedThumbnail != that.embedThumbnail) {
            return false;
        }
        if (debug != that.debug) {
            return false;
        }
        if (proxy != that.proxy) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proxyUrl, that.proxyUrl)) {
            return false;
        }
        // newTitle and the three strings after it are compared one after another, and a null on
        // one side with any text on the other counts as unequal.
        if (!Intrinsics.areEqual(this.newTitle, that.newTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgentString, that.userAgentString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputTemplate, that.outputTemplate)) {
            return false;
        }
        if (useDownloadArchive != that.useDownloadArchive) {
            return false;
        }
        if (embedMetadata != that.embedMetadata) {
            return false;
        }
        if (supportAv1HardwareDecoding != that.supportAv1HardwareDecoding) {
            return false;
        }
        if (forceIpv4 != that.forceIpv4) {
            return false;
        }
        if (mergeAudioStream != that.mergeAudioStream) {
            return false;
        }
        // Reached only when the previous 42 checks have all passed, so the last flag decides the
        // result directly instead of through another early return.
        return mergeToMkv == that.mergeToMkv;
    }

    /**
     * Folds the same 43 fields that equals compares, in the same order, multiplying the running
     * value by 31 between fields. Int overflow wraps silently, so large or negative results are
     * normal. Keep this in step with equals whenever a field is added, or equal instances could
     * hash differently.
     */
    @Override
    public final int hashCode() {
        // Holds the 1 that the last boolean adds when true. It is not the starting seed: the fold
        // starts from the first flag.
        int result = 1;
        // The ternary that follows yields the flag itself in both branches, so each boolean
        // contributes exactly 1 for true and 0 for false.
        int createThumbnailFlag = this.createThumbnail ? 1 : 0;
        // A boolean adds 1 when true and 0 when false. For example, createThumbnail=true and
        // downloadPlaylist=false give hash1=31 and hash2=(31+0)*31=961.
        int hash1 = (createThumbnailFlag != 0 ? 1 : createThumbnailFlag) * 31;
        // Continuing the example with subdirectoryExtractor=true, the next step gives
        // hash3=(961+1)*31=29822.
        int downloadPlaylistFlag = this.downloadPlaylist ? 1 : 0;
        int hash2 = (hash1 + (downloadPlaylistFlag != 0 ? 1 : downloadPlaylistFlag)) * 31;
        int subdirectoryExtractorFlag = this.subdirectoryExtractor ? 1 : 0;
        int hash3 = (hash2 + (subdirectoryExtractorFlag != 0 ? 1 : subdirectoryExtractorFlag)) * 31;
        int subdirectoryPlaylistTitleFlag = this.subdirectoryPlaylistTitle ? 1 : 0;
        int hash4 = (hash3 + (subdirectoryPlaylistTitleFlag != 0 ? 1 : subdirectoryPlaylistTitleFlag)) * 31;
        // String and int fields are folded through StringUtils with the same 31 multiplier,
        // keeping one running value.
        int hash5 = StringUtils.hashString(this.commandDirectory, hash4, 31);
        int downloadSubtitleFlag = this.downloadSubtitle ? 1 : 0;
        int hash6 = (hash5 + (downloadSubtitleFlag != 0 ? 1 : downloadSubtitleFlag)) * 31;
        int embedSubtitleFlag = this.embedSubtitle ? 1 : 0;
        int hash7 = (hash6 + (embedSubtitleFlag != 0 ? 1 : embedSubtitleFlag)) * 31;
        int keepSubtitleFlag = this.keepSubtitle ? 1 : 0;
        int hash8 = (hash7 + (keepSubtitleFlag != 0 ? 1 : keepSubtitleFlag)) * 31;
        int hash9 = StringUtils.hashString(this.subtitleLanguage, hash8, 31);
        int autoTranslatedSubtitlesFlag = this.autoTranslatedSubtitles ? 1 : 0;
        int hash10 = (hash9 + (autoTranslatedSubtitlesFlag != 0 ? 1 : autoTranslatedSubtitlesFlag)) * 31;
        // For ints and strings the running hash is passed as the second argument, with multiplier
        // 31, and the returned value becomes the new running hash. This makes the chain
        // order-dependent: swapping two calls changes the result.
        int hash11 = StringUtils.hashInt(this.convertSubtitle, hash10, 31);
        int hash12 = StringUtils.hashInt(this.concurrentFragments, hash11, 31);
        int sponsorBlockFlag = this.sponsorBlock ? 1 : 0;
        int hash13 = (hash12 + (sponsorBlockFlag != 0 ? 1 : sponsorBlockFlag)) * 31;
        int hash14 = StringUtils.hashString(this.sponsorBlockCategory, hash13, 31);
        int cookiesFlag = this.cookies ? 1 : 0;
        int hash15 = (hash14 + (cookiesFlag != 0 ? 1 : cookiesFlag)) * 31;
        int useCustomAudioPresetFlag = this.useCustomAudioPreset ? 1 : 0;
        int hash16 = (hash15 + (useCustomAudioPresetFlag != 0 ? 1 : useCustomAudioPresetFlag)) * 31;
        int hash17 = StringUtils.hashInt(this.audioFormat, hash16, 31);
        int hash18 = StringUtils.hashInt(this.audioQuality, hash17, 31);
        int convertAudioFlag = this.convertAudio ? 1 : 0;
        int hash19 = (hash18 + (convertAudioFlag != 0 ? 1 : convertAudioFlag)) * 31;
        int formatSortingFlag = this.formatSorting ? 1 : 0;
        int hash20 = (hash19 + (formatSortingFlag != 0 ? 1 : formatSortingFlag)) * 31;
        int hash21 = StringUtils.hashString(this.sortingFields, hash20, 31);
        int hash22 = StringUtils.hashInt(this.audioConvertFormat, hash21, 31);
        int hash23 = StringUtils.hashInt(this.videoFormat, hash22, 31);
        int hash24 = StringUtils.hashString(this.formatIdString, hash23, 31);
        int hash25 = StringUtils.hashInt(this.videoResolution, hash24, 31);
        int privateModeFlag = this.privateMode ? 1 : 0;
        int hash26 = (hash25 + (privateModeFlag != 0 ? 1 : privateModeFlag)) * 31;
        int rateLimitFlag = this.rateLimit ? 1 : 0;
        int hash27 = (hash26 + (rateLimitFlag != 0 ? 1 : rateLimitFlag)) * 31;
        int hash28 = StringUtils.hashString(this.maxDownloadRate, hash27, 31);
        int privateDirectoryFlag = this.privateDirectory ? 1 : 0;
        int hash29 = (hash28 + (privateDirectoryFlag != 0 ? 1 : privateDirectoryFlag)) * 31;
        int cropArtworkFlag = this.cropArtwork ? 1 : 0;
        int hash30 = (hash29 + (cropArtworkFlag != 0 ? 1 : cropArtworkFlag)) * 31;
        int embedThumbnailFlag = this.embedThumbnail ? 1 : 0;
        int hash31 = (hash30 + (embedThumbnailFlag != 0 ? 1 : embedThumbnailFlag)) * 31;
        int debugFlag = this.debug ? 1 : 0;
        int hash32 = (hash31 + (debugFlag != 0 ? 1 : debugFlag)) * 31;
        int proxyFlag = this.proxy ? 1 : 0;
        int hash33 = (hash32 + (proxyFlag != 0 ? 1 : proxyFlag)) * 31;
        // Four string options follow one another with no flag between them, and each call takes
        // the previous call's output, so their order must stay aligned with the order used in
        // equals.
        int hash34 = StringUtils.hashString(this.proxyUrl, hash33, 31);
        int hash35 = StringUtils.hashString(this.newTitle, hash34, 31);
        int hash36 = StringUtils.hashString(this.userAgentString, hash35, 31);
        int hash37 = StringUtils.hashString(this.outputTemplate, hash36, 31);
        int useDownloadArchiveFlag = this.useDownloadArchive ? 1 : 0;
        int hash38 = (hash37 + (useDownloadArchiveFlag != 0 ? 1 : useDownloadArchiveFlag)) * 31;
        int embedMetadataFlag = this.embedMetadata ? 1 : 0;
        int hash39 = (hash38 + (embedMetadataFlag != 0 ? 1 : embedMetadataFlag)) * 31;
        int supportAv1HardwareDecodingFlag = this.supportAv1HardwareDecoding ? 1 : 0;
        int hash40 = (hash39 + (supportAv1HardwareDecodingFlag != 0 ? 1 : supportAv1HardwareDecodingFlag)) * 31;
        int forceIpv4Flag = this.forceIpv4 ? 1 : 0;
        int hash41 = (hash40 + (forceIpv4Flag != 0 ? 1 : forceIpv4Flag)) * 31;
        int mergeAudioStreamFlag = this.mergeAudioStream ? 1 : 0;
        int hash42 = (hash41 + (mergeAudioStreamFlag != 0 ? 1 : mergeAudioStreamFlag)) * 31;
        // Worked tail: with hash42 = 100, the method returns 101 when mergeToMkv is true and 100
        // when it is false, because the zero flag itself is added.
        int mergeToMkvFlag = this.mergeToMkv ? 1 : 0;
        // The last field is added without a trailing multiply, as in the usual 31-based fold.
        return hash42 + (mergeToMkvFlag == 0 ? mergeToMkvFlag : result);
    }

    /**
     * The field labels are typed by hand inside one concatenation, so renaming a field does not
     * update its label. The text lists fields in constructor order and always ends with a closing
     * parenthesis.
     */
    @Override
    public final String toString() {
        // Prints every field in constructor order. String fields that are null print as "null"
        // through string concatenation.
        return "DownloadPreferences(createThumbnail=" + this.createThumbnail + ", downloadPlaylist=" + this.downloadPlaylist + ", subdirectoryExtractor=" + this.subdirectoryExtractor + ", subdirectoryPlaylistTitle=" + this.subdirectoryPlaylistTitle + ", commandDirectory=" + this.commandDirectory + ", downloadSubtitle=" + this.downloadSubtitle + ", embedSubtitle=" + this.embedSubtitle + ", keepSubtitle=" + this.keepSubtitle + ", subtitleLanguage=" + this.subtitleLanguage + ", autoTranslatedSubtitles=" + this.autoTranslatedSubtitles + ", convertSubtitle=" + this.convertSubtitle + ", concurrentFragments=" + this.concurrentFragments + ", sponsorBlock=" + this.sponsorBlock + ", sponsorBlockCategory=" + this.sponsorBlockCategory + ", cookies=" + this.cookies + ", useCustomAudioPreset=" + this.useCustomAudioPreset + ", audioFormat=" + this.audioFormat + ", audioQuality=" + this.audioQuality + ", convertAudio=" + this.convertAudio + ", formatSorting=" + this.formatSorting + ", sortingFields=" + this.sortingFields + ", audioConvertFormat=" + this.audioConvertFormat + ", videoFormat=" + this.videoFormat + ", formatIdString=" + this.formatIdString + ", videoResolution=" + this.videoResolution + ", privateMode=" + this.privateMode + ", rateLimit=" + this.rateLimit + ", maxDownloadRate=" + this.maxDownloadRate + ", privateDirectory=" + this.privateDirectory + ", cropArtwork=" + this.cropArtwork + ", embedThumbnail=" + this.embedThumbnail + ", debug=" + this.debug + ", proxy=" + this.proxy + ", proxyUrl=" + this.proxyUrl + ", newTitle=" + this.newTitle + ", userAgentString=" + this.userAgentString + ", outputTemplate=" + this.outputTemplate + ", useDownloadArchive=" + this.useDownloadArchive + ", embedMetadata=" + this.embedMetadata + ", supportAv1HardwareDecoding=" + this.supportAv1HardwareDecoding + ", forceIpv4=" + this.forceIpv4 + ", mergeAudioStream=" + this.mergeAudioStream + ", mergeToMkv=" + this.mergeToMkv + ")";
    }

    /**
     * Direct constructor. It performs no presence or null checks; every value, including null
     * strings, is stored as given.
     */
    public DownloadPreferences(boolean createThumbnail, boolean downloadPlaylist, boolean subdirectoryExtractor, boolean subdirectoryPlaylistTitle, String commandDirectory, boolean downloadSubtitle, boolean embedSubtitle, boolean keepSubtitle, String subtitleLanguage, boolean autoTranslatedSubtitles, int convertSubtitle, int concurrentFragments, boolean sponsorBlock, String sponsorBlockCategory, boolean cookies, boolean useCustomAudioPreset, int audioFormat, int audioQuality, boolean convertAudio, boolean formatSorting, String sortingFields, int audioConvertFormat, int videoFormat, String formatIdString, int videoResolution, boolean privateMode, boolean rateLimit, String maxDownloadRate, boolean privateDirectory, boolean cropArtwork, boolean embedThumbnail, boolean debug, boolean proxy, String proxyUrl, String newTitle, String userAgentString, String outputTemplate, boolean useDownloadArchive, boolean embedMetadata, boolean supportAv1HardwareDecoding, boolean forceIpv4, boolean mergeAudioStream, boolean mergeToMkv) {
        // Assigns fields in exactly the order of the deserializing constructor, so the two blocks
        // can be checked side by side when a field is added or removed.
        this.createThumbnail = createThumbnail;
        this.downloadPlaylist = downloadPlaylist;
        this.subdirectoryExtractor = subdirectoryExtractor;
        this.subdirectoryPlaylistTitle = subdirectoryPlaylistTitle;
        this.commandDirectory = commandDirectory;
        this.downloadSubtitle = downloadSubtitle;
        this.embedSubtitle = embedSubtitle;
        this.keepSubtitle = keepSubtitle;
        this.subtitleLanguage = subtitleLanguage;
        this.autoTranslatedSubtitles = autoTranslatedSubtitles;
        this.convertSubtitle = convertSubtitle;
        this.concurrentFragments = concurrentFragments;
        this.sponsorBlock = sponsorBlock;
        this.sponsorBlockCategory = sponsorBlockCategory;
        this.cookies = cookies;
        this.useCustomAudioPreset = useCustomAudioPreset;
        this.audioFormat = audioFormat;
        this.audioQuality = audioQuality;
        this.convertAudio = convertAudio;
        this.formatSorting = formatSorting;
        this.sortingFields = sortingFields;
        this.audioConvertFormat = audioConvertFormat;
        this.videoFormat = videoFormat;
        // formatIdString, like every String here, is kept by reference, and the instance stays
        // unchangeable because String itself is immutable.
        this.formatIdString = formatIdString;
        this.videoResolution = videoResolution;
        this.privateMode = privateMode;
        this.rateLimit = rateLimit;
        this.maxDownloadRate = maxDownloadRate;
        this.privateDirectory = privateDirectory;
        this.cropArtwork = cropArtwork;
        this.embedThumbnail = embedThumbnail;
        this.debug = debug;
        this.proxy = proxy;
        this.proxyUrl = proxyUrl;
        this.newTitle = newTitle;
        this.userAgentString = userAgentString;
        this.outputTemplate = outputTemplate;
        this.useDownloadArchive = useDownloadArchive;
        this.embedMetadata = embedMetadata;
        this.supportAv1HardwareDecoding = supportAv1HardwareDecoding;
        this.forceIpv4 = forceIpv4;
        this.mergeAudioStream = mergeAudioStream;
        // After this assignment every final field is set. Java requires each constructor to assign
        // all 43 final fields, so a field missed in either constructor fails to compile.
        this.mergeToMkv = mergeToMkv;
    }
}
