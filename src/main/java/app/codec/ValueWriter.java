package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import serialization.Saver;

/**
 * Writing side of the codec. openStruct returns a StructWriter, and openNested returns another
 * ValueWriter for an inner value.
 */
public interface ValueWriter {
    StructWriter openStruct(SerialDescriptor descriptor);

    void writeChar(char value);

    ValueWriter openNested(SerialDescriptor descriptor);

    void writeByte(byte b);

    void writeShort(short s);

    void writeInt(int i);

    void writeLong(long j);

    void finish();

    void writeDouble(double d);

    SerializersModule getSerializersModule();

    void writeBoolean(boolean value);

    void writeFloat(float f);

    void writeIndexed(SerialDescriptor descriptor, int index);

    void writeString(String text);

    void writeValue(Saver saver, Object value);
}
