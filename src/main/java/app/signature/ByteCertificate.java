/*
 * Wraps a raw certificate: the base class hashes only its first 25 bytes, while getCertBytes
 * returns the whole array.
 */
package app.signature;

import java.util.Arrays;

public final class ByteCertificate extends Certificate {
    public final byte[] certBytes;

    public ByteCertificate(byte[] certBytes) {
        super(Arrays.copyOfRange(certBytes, 0, 25));
        this.certBytes = certBytes;
    }

    @Override
    public final byte[] getCertBytes() {
        return this.certBytes;
    }
}
