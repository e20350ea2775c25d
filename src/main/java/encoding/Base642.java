package encoding;

import bytes.Base64Codec;

public abstract class Base642 {

    public static final byte[] BASE64_ALPHABET;

    // Standard alphabet is kept; the URL-safe one is only encoded.
    static {
        // Reading INSTANCE forces ByteEncoding's class initialisation before either alphabet is
        // built.
        ByteEncoding defaults = ByteEncoding.INSTANCE;
        BASE64_ALPHABET = Base64Codec.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        Base64Codec.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
