/*
 * Arithmetic modulo the prime 929, shared through INSTANCE. Multiply and inverse use lookup tables
 * built once in the constructor.
 */
package app.quanoto;

import support.PolyRing;

// Arithmetic over GF(929) using exponent/logarithm tables with generator 3.
public final class GaloisField929 {
    public static final GaloisField929 INSTANCE = new GaloisField929();
    /**
     * expTable[i] is 3^i mod 929. Entry 928 wraps to 1, which inverse(1) reads.
     */
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final PolyRing zeroPoly;
    public final PolyRing onePoly;

    public GaloisField929() {
        int value = 1;

        for(int i = 0; i < 929; ++i) {
            this.expTable[i] = value;
            value = value * 3 % 929;
        }

        for(int i = 0; i < 928; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zeroPoly = new PolyRing(this, new int[]{0});
        this.onePoly = new PolyRing(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int multiply(int a, int b) {
        // For example, multiply(3, 9) is expTable[1 + 2], which is 27.
        return a != 0 && b != 0 ? this.expTable[(this.logTable[a] + this.logTable[b]) % 928] : 0;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            // For example, inverse(3) is expTable[927], which is 310, since 3 × 310 = 930 ≡ 1.
            return this.expTable[928 - this.logTable[a]];
        }
    }
}
