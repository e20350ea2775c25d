package app.download2;

public final class SerializerProvider {
    /**
     * Always hands back the same shared EntrySerializers instance.
     */
    public final hh.b_2 serializer() {
        return EntrySerializers.INSTANCE;
    }
}
