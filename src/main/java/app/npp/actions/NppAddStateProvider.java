/*
 * Zero-argument supplier on NPPAddActivity that returns, by kind, its default ViewModel factory
 * (0), its ViewModelStore (1) or, for any other kind, its default creation extras.
 */
package app.npp.actions;

import com.galvilix.nppDMR.activities.NPPAddActivity;

import kotlin.jvm.functions.Function0;

public final class NppAddStateProvider implements Function0 {
  /**
   * Any value other than 0 or 1 falls through to the creation extras.
   */
  public final int kind;
  public final NPPAddActivity activity;

  public NppAddStateProvider(NPPAddActivity serializable, int i) {
    this.kind = i;
    this.activity = serializable;
  }

  // Supplies the pieces the activity's view model is built from.
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return this.activity.getDefaultViewModelProviderFactory();
      case 1:
        return this.activity.getViewModelStore();
      default:
        return this.activity.getDefaultViewModelCreationExtras();
    }
  }
}
