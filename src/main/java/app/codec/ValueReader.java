package app.codec;

import descriptor.Descriptor;

import serialization.Loader;

/**
 * Reads single values without a field index. openStruct switches to indexed reading through a
 * Decoder.
 */
public interface ValueReader {
    Decoder openStruct(Descriptor descriptor);

    byte readByte();

    char readChar();

    double readDouble();

    float readFloat();

    int readInt();

    long readLong();

    short readShort();

    String readString();

    Object readValue(Loader loader);

    ValueReader openNested(Descriptor descriptor);

    int getSize(Descriptor descriptor);

    boolean isDefault();

    boolean isNull();

    void skip();
}
