package app.callbacks3;

import android.view.View;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import com.google.android.material.chip.ChipGroup;
import app.async.Emitter;
import app.async.Subscribable;
import app.async.Subscription;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.reedsolomon.GaloisField;
import app.reedsolomon.Polynomial;

import java.util.ArrayList;
import java.nio.ByteBuffer;
import androidx.recyclerview.widget.RecyclerView;
import android.content.res.Resources;
import android.os.StatFs;
import java.io.File;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;
import okhttp3.OkHttpClient;
import okhttp3.Cache;
import app.image.LogBuffer;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import app.types.TypeProvider;

/**
 * Library internals that the shrinker merged into {@link ResponseHandler2}: the constructor that
 * gives camera-camera2's ExtraCroppingQuirk / Glide's 4-byte CacheKeyUpdater buffer / a list
 * holder (kinds 15, 17, 19, default; created only by ML Kit's merged log-event supplier), the
 * RecyclerView ChildHelper callback (removeViewAt), Material ChipGroup's checkable-group listener
 * (onCheckedChanged), a library ObservableOnSubscribe (subscribe, the whole Subscribable
 * interface) and zxing core's ReedSolomonDecoder.decode over its GenericGF/GenericGFPoly (kind 14;
 * created only by the zxing decoders merged into other callback classes, which zxing core's public
 * ReedSolomonDecoder replaces); also Picasso's default OkHttp disk-cache setup (the Context
 * constructor, kind 8), Glide's BitmapDrawableTranscoder (transcode) and its integer-option
 * CacheKeyUpdater (update), and a Gson-style type holder (getType). Only those libraries would
 * create or call them; they reach
 * package-private members that no served package makes public, and they are left out of the build.
 */
public final class ResponseHandler2LibraryParts implements Subscribable, Option.CacheKeyUpdater, ResourceTranscoder, TypeProvider {

    public final int kind;
    public Object owner;

    public ResponseHandler2(int i) {
        this.kind = i;
        switch (i) {
            case 15:
                this.owner = (ExtraCroppingQuirk) DeviceQuirks.get(ExtraCroppingQuirk.class);
                return;
            case 19:
                this.owner = new ArrayList();
                return;
            case 17:
                return;
            default:
                // Any kind without its own case gets a 4-byte buffer, the exact size updateDigest
                // needs to write one int.
                this.owner = ByteBuffer.allocate(4);
                return;
        }
    }

    /**
     * Asks the RecyclerView to handle the child first and clears any running animation, so a view
     * removed mid-animation does not keep animating. A missing child at that index is skipped, but
     * removeViewAt still runs.
     */
    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.owner;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.o(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public final void onCheckedChanged(ChipGroup chipGroup, ArrayList checkedIds) {
        ChipGroup group = (ChipGroup) owner;
        if (group.W.b) {
            group.getCheckedChipId();
            throw null;
        }
    }

    @Override
    public final Object subscribe(Subscription subscription) {
        Emitter emitter = new Emitter(subscription);
        // The emitter's DismissListener is registered on the subscription, tying its teardown to
        // the subscription.
        subscription.addCallback(new DismissListener(9, emitter));
        return emitter;
    }

    // Reed-Solomon decoding over the owner's Galois field; corrects the received words in place
    // and returns the number of corrected errors
    public final int decodeReedSolomon(int[] received, int twoS) throws ReedSolomonException {
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.owner;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Leading zero coefficients are removed before evaluation; an all-zero word becomes the
        // single coefficient {0}. The original array is kept for the in-place correction below.
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int size = length - firstNonZero;
                coefficients = new int[size];
                System.arraycopy(received, firstNonZero, coefficients, 0, size);
            }
        }
        int[] syndromes = new int[twoS];
        int noError = 1;
        for (int i = 0; i < twoS; i++) {
            // Each syndrome is the word evaluated at alpha^(generatorBase+i), using Horner's
            // method. The points 0 and 1 take shortcuts: the constant term, or the XOR of all
            // coefficients.
            int point = field.expTable[field.generatorBase + i];
            int value;
            if (point == 0) {
                value = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                value = 0;
                for (int coefficient : coefficients) {
                    value ^= coefficient;
                }
            } else {
                value = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    value = field.multiply(point, value) ^ coefficients[j];
                }
            }
            // Syndromes are stored in reverse, highest power first, to match the Polynomial
            // coefficient order.
            syndromes[(twoS - 1) - i] = value;
            if (value != 0) {
                noError = 0;
            }
        }
        // All-zero syndromes mean the word is already valid, so it is returned unchanged with 0
        // corrections.
        if (noError != 0) {
            return 0;
        }
        Polynomial dividend = new Polynomial(field, syndromes);
        Polynomial divisor = field.buildMonomial(twoS, 1);
        Polynomial zero = field.zeroPoly;
        if (divisor.getDegree() >= dividend.getDegree()) {
            Polynomial swap = divisor;
            divisor = dividend;
            dividend = swap;
        }
        Polynomial t = field.onePoly;
        Polynomial tLast = zero;
        // Extended Euclid on x^twoS and the syndrome polynomial. It stops once the remainder
        // degree drops below twoS/2; for example twoS=10 stops at degree 4 or less.
        while (divisor.getDegree() * 2 >= twoS) {
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int dltInverse = field.inverse(divisor.getCoefficient(divisor.getDegree()));
            Polynomial quotient = zero;
            while (dividend.getDegree() >= divisor.getDegree() && !dividend.isZero()) {
                int degreeDiff = dividend.getDegree() - divisor.getDegree();
                int scale = field.multiply(dividend.getCoefficient(dividend.getDegree()), dltInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale));
            }
            Polynomial nextT = quotient.multiply(t).addOrSubtract(tLast);
            if (dividend.getDegree() >= divisor.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: " + divisor);
            }
            Polynomial remainder = dividend;
            dividend = divisor;
            divisor = remainder;
            tLast = t;
            t = nextT;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        // Normalising so sigma(0)=1 gives the error locator (from t) and the error evaluator (from
        // the remainder).
        Polynomial[] polynomials = {t.scale(inverse), divisor.scale(inverse)};
        Polynomial errorLocator = polynomials[0];
        Polynomial errorEvaluator = polynomials[1];
        int numErrors = errorLocator.getDegree();
        int[] locations;
        // With a single error the locator is 1 + X*x, so X is read directly instead of searching
        // for roots.
        if (numErrors == 1) {
            locations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            locations = new int[numErrors];
            int found = 0;
            // Chien search: each nonzero root k gives an error location 1/k. Finding fewer roots
            // than the degree means there are too many errors to correct.
            for (int k = 1; k < field.fieldSize && found < numErrors; k++) {
                if (errorLocator.evaluateAt(k) == 0) {
                    locations[found] = field.inverse(k);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int count = locations.length;
        int[] magnitudes = new int[count];
        for (int i = 0; i < count; i++) {
            int xiInverse = field.inverse(locations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = field.multiply(locations[j], xiInverse);
                    // Forney denominator: in characteristic 2, 1 + term is term with its low bit
                    // flipped.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & (-2));
                }
            }
            magnitudes[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                // When generatorBase is not 0, the magnitude gets an extra factor of Xi^-1.
                magnitudes[i] = field.multiply(magnitudes[i], xiInverse);
            }
        }
        for (int i = 0; i < locations.length; i++) {
            int last = received.length - 1;
            int location = locations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of the location gives the power of x, counted from the end of the received
            // array; a power past the array start is rejected.
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= magnitudes[i];
        }
        return locations.length;
    }

    public ResponseHandler2(Context context) {
        this.kind = 8;
        StringBuilder sb = LogBuffer.buffer;
        File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Fallback cache size of 5 MiB (5 * 1024 * 1024), used when StatFs rejects the path.
        long j = 5242880L;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // Aim for 2% of the cache volume; for example a 2 GiB volume gives about 41 MiB.
            j = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
        } catch (IllegalArgumentException unused) {
        }
        // Clamp the size to between 5 MiB and 50 MiB, so a 20 GiB volume still gets 50 MiB and a
        // tiny one still gets 5 MiB.
        long max = Math.max(Math.min(j, 52428800L), 5242880L);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache(new Cache(file, max));
        this.owner = new OkHttpClient(clientBuilder);
    }

    @Override
    public final Resource transcode(Resource resource, Options transformContext) {
        Resources resources = (Resources) owner;
        // A null input resource gives a null result rather than a wrapper around nothing.
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public final void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        // The four-byte buffer is shared, so it is locked and rewound to position 0 before each
        // putInt; without the rewind a second call would overflow the buffer.
        synchronized (((ByteBuffer) owner)) {
            ((Buffer) ((ByteBuffer) owner)).position(0);
            messageDigest.update(((ByteBuffer) owner).putInt(num).array());
        }
    }

    @Override
    public final Type getType() {
        return (Type) owner;
    }
}
