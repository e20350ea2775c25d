package app.download;

public final class SerializerProvider {
    /**
     * Always hands back the same shared EntrySerializers instance.
     */
    public final kotlinx.serialization.KSerializer<DownloadPreferences> serializer() {
        return EntrySerializers.INSTANCE;
    }
}
