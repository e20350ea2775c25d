/*
 * Declares a structured reader in which each primitive or string read names the descriptor and the
 * element index it belongs to. readNested hands one element to a ValueReader, while readObject and
 * readValue take a Saver or Loader plus a previous value. beginStruct, readLength and reset take
 * only a descriptor or nothing, and nothing here fixes their call order.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import serialization.Loader;
import serialization.Saver;

public interface Decoder {
    boolean readBoolean(SerialDescriptor descriptor, int index);

    byte readByte(SerialDescriptor descriptor, int index);

    char readChar(SerialDescriptor descriptor, int index);

    double readDouble(SerialDescriptor descriptor, int index);

    float readFloat(SerialDescriptor descriptor, int index);

    int readInt(SerialDescriptor descriptor, int index);

    long readLong(SerialDescriptor descriptor, int index);

    short readShort(SerialDescriptor descriptor, int index);

    String readString(SerialDescriptor descriptor, int index);

    SerializersModule getSerializersModule();

    ValueReader readNested(SerialDescriptor descriptor, int index);

    Object readObject(SerialDescriptor descriptor, int index, Saver saver, Object previous);

    Object readValue(SerialDescriptor descriptor, int index, Loader loader, Object previous);

    void beginStruct(SerialDescriptor descriptor);

    int readLength(SerialDescriptor descriptor);

    void reset();
}
