package app.codec;

import descriptor.Descriptor;

import mapping.SearchResultMapper;

import modules.CodecModule;

import serialization.Loader;
import serialization.Saver;

/**
 * Per-field reads take the structure's descriptor plus the element's index within it. readNested
 * returns a ValueReader for reading a field's value without an index.
 */
public interface Decoder {
    boolean readBoolean(Descriptor descriptor, int index);

    byte readByte(Descriptor descriptor, int index);

    char readChar(Descriptor descriptor, int index);

    double readDouble(Descriptor descriptor, int index);

    float readFloat(Descriptor descriptor, int index);

    int readInt(Descriptor descriptor, int index);

    long readLong(Descriptor descriptor, int index);

    short readShort(Descriptor descriptor, int index);

    String readString(Descriptor descriptor, int index);

    CodecModule getDescriptor();

    ValueReader readNested(Descriptor descriptor, int index);

    Object readObject(SearchResultMapper object, int index, Saver amount, Object receiver);

    Object readValue(Descriptor descriptor, int index, Loader amount, Object receiver);

    void beginStruct(Descriptor descriptor);

    int readLength(Descriptor descriptor);

    void reset();
}
