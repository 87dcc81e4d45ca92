/*
 * Acts as a two-argument callback that receives a list of state names and the matching list of
 * ids. It loads both into RegistrationActivity's state spinner and preselects the state id held in
 * MemberSession. Kind 0 also calls fetchStateList when either list is empty; other kinds skip that
 * check.
 */
package app.callbacks2;

import com.galvilix.activity.RegistrationActivity;
import com.galvilix.customViews.CommonSpinnerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import app.menu.MemberSession;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Fills the state spinner from the loaded name and id lists and selects the stored state.
public final class SpinnerListHandler implements Function2 {

    public final int kind;
    public final RegistrationActivity activity;

    public SpinnerListHandler(RegistrationActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        RegistrationActivity registrationActivity = this.activity;
        // A non-ArrayList argument fails these casts with ClassCastException before any branch
        // runs.
        ArrayList list = (ArrayList) arg1;
        ArrayList list2 = (ArrayList) arg2;
        switch (i) {
            case 0: {
                int defaultFlag = RegistrationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(list, "nameList");
                Intrinsics.checkNotNullParameter(list2, "idList");
                // The spinner is still filled from the lists right after fetchStateList is called,
                // even when they are empty.
                if (list.isEmpty() || list2.isEmpty()) {
                    registrationActivity.fetchStateList();
                }
                CommonSpinnerView.setItems$default(registrationActivity.getBinding().stateSpinner, list, list2, 4);
                // String.valueOf turns the session's state id into text for matching; for example,
                // an id of 7 is selected as "7".
                registrationActivity.getBinding().stateSpinner.setSelectedValue(String.valueOf(MemberSession.INSTANCE.getStateID2()));
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(list, "nameList");
                Intrinsics.checkNotNullParameter(list2, "idList");
                CommonSpinnerView.setItems$default(registrationActivity.getBinding().stateSpinner, list, list2, 4);
                registrationActivity.getBinding().stateSpinner.setSelectedValue(String.valueOf(MemberSession.INSTANCE.getStateID2()));
                return Unit.INSTANCE;
            }
        }
    }
}
