package app.download2;

public final class SerializerProvider {
    /**
     * Always hands back the same shared EntrySerializers instance.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return EntrySerializers.INSTANCE;
    }
}
