/*
 * Supplies the pieces ViewModelLazy needs from one shared Lazy owner: kind 0 yields its
 * ViewModelStore, and other kinds yield its default creation extras. Both read the same Lazy,
 * which caches its value, so the store and the extras come from one owner resolved once.
 */
package paymentsheet;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelProducer extends Lambda implements Function0 {

    public final Lazy lazy;

    public final int kind;

    public ViewModelProducer(Lazy lazy, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }

            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.lazy.getValue();
                // An owner that offers no default factory gets CreationExtras.Empty instead of
                // causing a failure.
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultExtras = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                return hasDefaultExtras != null ? hasDefaultExtras.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
        }
    }

}
