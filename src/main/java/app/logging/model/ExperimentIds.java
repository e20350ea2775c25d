/*
 * Holds a pair of byte arrays as a value type whose equals, hashCode and toString use the array
 * contents. The arrays are kept by reference, not copied, and the getters return the same arrays,
 * so changing their bytes later changes equality and the hash. Null arrays compare equal to each
 * other, hash as 0 and print as "null".
 */
package app.logging.model;

import java.util.Arrays;

public final class ExperimentIds extends com.google.android.datatransport.cct.internal.ExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof com.google.android.datatransport.cct.internal.ExperimentIds)) {
            return false;
        }
        com.google.android.datatransport.cct.internal.ExperimentIds that = (com.google.android.datatransport.cct.internal.ExperimentIds) other;
        return (Arrays.equals(this.clearBlob, ((that instanceof ExperimentIds) ? ((ExperimentIds) that).clearBlob : ((ExperimentIds) that).clearBlob)))
                && (Arrays.equals(this.encryptedBlob,
                        ((that instanceof ExperimentIds) ? ((ExperimentIds) that).encryptedBlob : ((ExperimentIds) that).encryptedBlob)));
    }

    @Override
    public int hashCode() {
        // This computes ((1 * 1000003) ^ hash(clear)) * 1000003 ^ hash(encrypted), with int
        // overflow wrapping silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.clearBlob);
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.encryptedBlob);
        return h$;
    }

    @Override
    public String toString() {
        return "ExperimentIds{"
                + "clearBlob=" + Arrays.toString(clearBlob) + ", "
                + "encryptedBlob=" + Arrays.toString(encryptedBlob)
                + "}";
    }

    @Override
    public byte[] getClearBlob() {
        return clearBlob;
    }

    @Override
    public byte[] getEncryptedBlob() {
        return encryptedBlob;
    }

}
