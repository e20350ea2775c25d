/*
 * Declares a reader of single values with no element indexes. openStruct returns a Decoder and
 * openNested returns another ValueReader, so reading moves between the two interfaces as values
 * nest.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serialization.Loader;

public interface ValueReader {
    Decoder openStruct(SerialDescriptor descriptor);

    byte readByte();

    char readChar();

    double readDouble();

    float readFloat();

    int readInt();

    long readLong();

    short readShort();

    String readString();

    Object readValue(Loader loader);

    ValueReader openNested(SerialDescriptor descriptor);

    int getSize(SerialDescriptor descriptor);

    boolean isDefault();

    boolean isNull();

    void skip();
}
