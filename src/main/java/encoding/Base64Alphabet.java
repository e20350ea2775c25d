package encoding;

import okio.ByteString;

public abstract class Base64Alphabet {

    public static final byte[] BASE64_ALPHABET;

    // Standard alphabet is kept; the URL-safe one is only encoded.
    static {
        // Reading Companion forces ByteString's class initialisation before either alphabet is
        // built.
        ByteString.Companion defaults = ByteString.Companion;
        BASE64_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
