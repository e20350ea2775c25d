package app.codec;

import descriptor.Descriptor;

import modules.CodecModule;

import serialization.Saver;

/**
 * Writing side of the codec. openStruct returns a DecodeCallback, and openNested returns another
 * ValueWriter for an inner value.
 */
public interface ValueWriter {
    DecodeCallback openStruct(Descriptor descriptor);

    void writeChar(char value);

    ValueWriter openNested(Descriptor descriptor);

    void writeByte(byte b);

    void writeShort(short s);

    void writeInt(int i);

    void writeLong(long j);

    void finish();

    void writeDouble(double d);

    CodecModule getDescriptor();

    void writeBoolean(boolean value);

    void writeFloat(float f);

    void writeIndexed(Descriptor descriptor, int index);

    void writeString(String text);

    void writeValue(Saver amount, Object receiver);
}
