/*
 * Supplies one of the activity's ViewModel inputs on demand: code 0 gives the default ViewModel
 * provider factory, 1 the ViewModelStore, and any other code the default creation extras.
 */
package app.beneficiary;

import kotlin.jvm.functions.Function0;

import com.galvilix.commonDMR.activities.DMRCMNAddActivity;

public final class ScreenValueSupplier implements Function0 {

   public final int action;
   public final DMRCMNAddActivity activity;

   public ScreenValueSupplier(DMRCMNAddActivity activity, int action) {this.action = action;this.activity = activity;}

   @Override
   public final Object invoke() {
      return this.action != 0 ? (this.action != 1 ? this.activity.getDefaultViewModelCreationExtras() : this.activity.getViewModelStore()) : this.activity.getDefaultViewModelProviderFactory();
   }
}
