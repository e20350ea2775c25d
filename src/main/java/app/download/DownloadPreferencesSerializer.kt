/*
 * Serializes DownloadPreferences by reflection over its public fields, named in a fixed list whose
 * order gives each element's index. Primitive boolean and int fields become BOOLEAN and INT
 * elements; every other field is written and read as a string. Decoding collects values by index,
 * gives absent primitives a zero value, and calls the constructor that takes the two masks ahead
 * of the values.
 */
package app.download

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer the serialization plugin makes for [DownloadPreferences]: every option is one
 * required element, in the order of its constructor. Decoding marks each element seen in two bit
 * masks and hands them to the deserialization constructor, which fails on a missing option.
 */
object DownloadPreferencesSerializer : KSerializer<DownloadPreferences> {
    private val names = listOf("createThumbnail", "downloadPlaylist", "subdirectoryExtractor", "subdirectoryPlaylistTitle", "commandDirectory", "downloadSubtitle", "embedSubtitle", "keepSubtitle", "subtitleLanguage", "autoTranslatedSubtitles", "convertSubtitle", "concurrentFragments", "sponsorBlock", "sponsorBlockCategory", "cookies", "useCustomAudioPreset", "audioFormat", "audioQuality", "convertAudio", "formatSorting", "sortingFields", "audioConvertFormat", "videoFormat", "formatIdString", "videoResolution", "privateMode", "rateLimit", "maxDownloadRate", "privateDirectory", "cropArtwork", "embedThumbnail", "debug", "proxy", "proxyUrl", "newTitle", "userAgentString", "outputTemplate", "useDownloadArchive", "embedMetadata", "supportAv1HardwareDecoding", "forceIpv4", "mergeAudioStream", "mergeToMkv")
    /**
     * Read once when the object initializes; getField sees only public fields, so a wrong or
     * non-public name throws then and the serializer can't load.
     */
    private val types = names.map { DownloadPreferences::class.java.getField(it).type }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.download.DownloadPreferences") {
        names.forEachIndexed { i, name ->
            val kind = when (types[i]) {
                java.lang.Boolean.TYPE -> PrimitiveKind.BOOLEAN
                Integer.TYPE -> PrimitiveKind.INT
                else -> PrimitiveKind.STRING
            }
            // Each element's serial name carries the class prefix, for example
            // app.download.DownloadPreferences.proxyUrl.
            element(name, PrimitiveSerialDescriptor("app.download.DownloadPreferences.$name", kind))
        }
    }

    override fun serialize(encoder: Encoder, value: DownloadPreferences) {
        val output = encoder.beginStructure(descriptor)
        names.forEachIndexed { i, name ->
            val field = DownloadPreferences::class.java.getField(name)
            // A null or non-String value in a string field throws at the cast.
            when (types[i]) {
                java.lang.Boolean.TYPE -> output.encodeBooleanElement(descriptor, i, field.getBoolean(value))
                Integer.TYPE -> output.encodeIntElement(descriptor, i, field.getInt(value))
                else -> output.encodeStringElement(descriptor, i, field.get(value) as String)
            }
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DownloadPreferences {
        val values = arrayOfNulls<Any>(names.size)
        // Two ints give 64 bits, enough for the 43 names.
        val seen = IntArray(2)
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // The format may deliver elements in any order; a repeated element overwrites the
            // earlier value.
            val i = input.decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            values[i] = when (types[i]) {
                java.lang.Boolean.TYPE -> input.decodeBooleanElement(descriptor, i)
                Integer.TYPE -> input.decodeIntElement(descriptor, i)
                else -> input.decodeStringElement(descriptor, i)
            }
            // Index 35 (userAgentString) gives 35 / 32 = 1 and 35 % 32 = 3, so bit 3 of seen[1] is
            // set.
            seen[i / 32] = seen[i / 32] or (1 shl (i % 32))
        }
        input.endStructure(descriptor)
        // Absent primitives take their zero value; the constructor then reports them missing.
        names.indices.forEach { i ->
            if (values[i] == null && types[i] == java.lang.Boolean.TYPE) values[i] = false
            if (values[i] == null && types[i] == Integer.TYPE) values[i] = 0
        }
        // 43 values plus the two masks: the first public constructor with 45 parameters.
        val constructor = DownloadPreferences::class.java.constructors.first { it.parameterCount == names.size + 2 }
        return try {
            // The masks come first, then values in names order, so the constructor's parameters
            // must follow that order.
            constructor.newInstance(seen[0], seen[1], *values) as DownloadPreferences
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Rethrows the constructor's own exception instead of the reflection wrapper.
            throw e.targetException
        }
    }
}
