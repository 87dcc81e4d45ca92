/*
 * Builds a binary field of power-of-two size from a primitive polynomial and precomputes exponent
 * and logarithm tables, so multiply and inverse become table lookups. The static fields are
 * ready-made fields, and two of them alias others. Each instance also holds constant zero and one
 * polynomials over itself.
 */
package app.codec.galois;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256_POLY285 = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_POLY301 = new GaloisField(0x12D, 256, 1);
    public static final GaloisField FIELD_256_DEFAULT = FIELD_256_POLY301;
    public static final GaloisField FIELD_64_DEFAULT = FIELD_64;

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;
    public final GaloisPolynomial onePoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x = x * 2;

            // Doubling past size XORs in the primitive and masks with size-1, so size must be a
            // power of two; in FIELD_16, 8 doubles to 16 and (16 ^ 0x13) & 15 gives 3.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }

        // Stops before the last entry, which wraps back to 1, so logTable[1] stays 0; logTable[0]
        // is never set because zero has no logarithm.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zeroPoly = new GaloisPolynomial(this, new int[]{0});
        this.onePoly = new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * A zero coefficient returns the shared zeroPoly; otherwise the array has degree+1 entries,
     * with the coefficient at index 0.
     */
    public final GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        int logValue = logTable[value];
        // Nonzero elements cycle with period size-1, so 2^k inverts to 2^(size-1-k); in FIELD_16,
        // 2 has log 1 and its inverse is expTable[14].
        int exp = size - logValue - 1;
        return expTable[exp];
    }

    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        int logX = logTable[x];
        int logY = logTable[y];
        // In FIELD_16, 2 times 8 adds logs 1 and 3, so the result is expTable[4], which is 3.
        int sum = (logX + logY) % (size - 1);
        return expTable[sum];
    }

    @Override
    public final String toString() {
        return "" +
                Integer.toHexString(primitive) +
                "" +
                size +
                "";
    }
}
