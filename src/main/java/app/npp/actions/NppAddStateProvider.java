package app.npp.actions;

import com.galvilix.nppDMR.activities.NPPAddActivity;

import app.core2.Supplier;

/**
 * Kind 0 gives the factory, 1 the store, and any other value the extras.
 */
public final class NppAddStateProvider implements Supplier {
  public final int kind;
  public final NPPAddActivity activity;

  public NppAddStateProvider(NPPAddActivity serializable, int i) {
    this.kind = i;
    this.activity = serializable;
  }

  // Supplies the pieces the activity's view model is built from.
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return this.activity.viewModelFactory();
      case 1:
        return this.activity.viewModelStore();
      default:
        return this.activity.viewModelExtras();
    }
  }
}
