/*
 * Value pair of an optional source Uri and crop options, with equality, hashing and text all built
 * from both fields.
 */
package crop.contract;

import android.net.Uri;

public final class CropImageContractOptions {
    public final Uri uri;
    public final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropImageContractOptions)) {
            return false;
        }
        CropImageContractOptions cropImageContractOptions = (CropImageContractOptions) obj;
        // Equality needs both the Uri and the options to match.
        return ig.i.a(this.uri, cropImageContractOptions.uri) && ig.i.a(this.cropImageOptions, cropImageContractOptions.cropImageOptions);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        // A null Uri adds 0, so the result is Uri hash times 31 plus options hash; for example,
        // Uri hash 2 and options hash 5 give 67. The options are dereferenced directly, so they
        // must be non-null.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        return this.cropImageOptions.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "CropImageContractOptions(uri=" + this.uri + ", cropImageOptions=" + this.cropImageOptions + ')';
    }
}
