package initializers;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a fragment's viewModels(): returns what the given producer returns, the
 * ViewModelStoreOwner whose store holds the view model.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Function0 producer;

    public LazyInitializer(int kind, Function0 producer) {
        this.kind = kind;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return this.producer.invoke();
    }
}
