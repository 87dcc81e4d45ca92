/*
 * Base for certificate objects served over a binder interface. The constructor hashes a 25-byte
 * array once, and both equality and hashCode use that cached value. Subclasses supply the full
 * bytes through getCertBytes. Transaction code 1 replies with the wrapped certificate bytes, code
 * 2 replies with the hash, and any other code returns false.
 */
package app.signature;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import binder.ParcelableBase;

import common.ICertificate;

import dynamic.ObjectWrapper;

import immutable.ParcelUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class Certificate extends ParcelableBase implements ICertificate {
    public final int hash;

    public Certificate(byte[] bytes) {
        super(3, "com.google.android.gms.common.internal.ICertData");
        boolean validLength;
        // Exactly 25 bytes are required; any other length, including an empty array, throws
        // IllegalArgumentException.
        if (bytes.length == 25) {
            validLength = true;
        } else {
            validLength = false;
        }
        if (validLength) {
            this.hash = Arrays.hashCode(bytes);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * ISO-8859-1 maps each char below 256 to one byte, and every Java platform must support it, so
     * the catch only wraps a failure that cannot occur.
     */
    public static byte[] stringToBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isCertificate = obj instanceof ICertificate;
        try {
            // gives the remote failure handler below a checked source
            if (false) {
                throw (RemoteException) null;
            }
            if (isCertificate) {
                ICertificate other = (ICertificate) obj;
                // The cached hashes are compared first, and the byte arrays are compared only when
                // they match.
                if (((Certificate) other).hash == this.hash) {
                    byte[] otherBytes = ((Certificate) other).getCertBytes();
                    // The other certificate's bytes go through the same ObjectWrapper wrapping
                    // that onTransact uses for code 1 before the content comparison.
                    byte[] unwrapped = (byte[]) ObjectWrapper.unwrap(new ObjectWrapper(otherBytes));
                    return Arrays.equals(getCertBytes(), unwrapped);
                }
            }
            return false;
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // The no-exception status is written before the payload, because the binder reply
            // format puts the status first.
            reply.writeNoException();
            reply.writeInt(this.hash);
            return true;
        }
        byte[] certBytes = getCertBytes();
        ObjectWrapper objectWrapper = new ObjectWrapper(certBytes);
        reply.writeNoException();
        ParcelUtils.writeObject(reply, objectWrapper);
        return true;
    }

    public abstract byte[] getCertBytes();
}
