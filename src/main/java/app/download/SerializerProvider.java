package app.download;

public final class SerializerProvider {
    /**
     * Always hands back the same shared DownloadPreferencesSerializer instance.
     */
    public final kotlinx.serialization.KSerializer<DownloadPreferences> serializer() {
        return DownloadPreferencesSerializer.INSTANCE;
    }
}
