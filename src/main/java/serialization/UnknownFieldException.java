package serialization;

import kotlin.jvm.internal.Intrinsics;

public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(int index) {
        this("An unknown field for index " + index, 0);
    }

    public UnknownFieldException(String message, int kind) {
        super(message, null);
        // Only kind 1 passes the message to checkNotNullParameter; other kinds skip it.
        if (kind == 1) {
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }
}
