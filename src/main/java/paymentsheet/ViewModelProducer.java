package paymentsheet;

import androidx.lifecycle.h1_2;

import core.Lazy;

import functions.Function0;

import runtime.Lambda;

/**
 * Supplies view model pieces from the owner lazily: kind 0 the store, other kinds the default
 * creation extras.
 */
public final class ViewModelProducer extends Lambda implements Function0 {

    public final Lazy lazy;

    public final int kind;

    public ViewModelProducer(Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ((h1_2) this.lazy.getValue()).g();
            }

            default: {
                h1_2 storeOwner = (h1_2) this.lazy.getValue();
                androidx.lifecycle.i hasDefaultExtras = storeOwner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) storeOwner : null;
                // Owners without default extras fall back to an empty set.
                return hasDefaultExtras != null ? hasDefaultExtras.e() : r2.a_2.b;
            }
        }
    }

}
