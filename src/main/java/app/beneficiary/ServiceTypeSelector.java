/*
 * Handles selections from two spinners on the send activity through one three-argument Kotlin
 * callback. Mode 0 stores the selected code (second argument) as bankId. Any other mode uses the
 * selected position (third argument) to look up the service type in itemList and sets
 * encryptedKeyA and encryptedKeyB to constants fixed per type. CaptureResultHandler later reads
 * encryptedKeyB into the capture options and bankId as the capture package.
 */
package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNSendActivity;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles service type selection callbacks.
 */
public final class ServiceTypeSelector implements Function3 {
    public final DMRCMNSendActivity activity;
    public final int mode; // 0=set bankId, otherwise apply service type values

    public ServiceTypeSelector(DMRCMNSendActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object obj1, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        DMRCMNSendActivity sendActivity = activity;
        
        switch (mode) {
            case 0:
                // Set bankId from selected item
                String selectedCode = (String) obj2;
                sendActivity.bankId = selectedCode;
                
                return unit;
                
            default:
                // Set values based on service type
                int position = ((Integer) obj3).intValue();
                
                // The position must be a valid index of itemList; an empty or misaligned list
                // throws IndexOutOfBoundsException.
                String serviceType = sendActivity.itemList.get(position).code;
                
                if (Intrinsics.areEqual(serviceType, "1")) {
                    sendActivity.encryptedKeyA = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
                    sendActivity.encryptedKeyB = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                } else if (Intrinsics.areEqual(serviceType, "3")) {
                    sendActivity.encryptedKeyA = "";
                    sendActivity.encryptedKeyB = "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
                } else {
                    sendActivity.encryptedKeyA = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
                    sendActivity.encryptedKeyB = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                }
                
                return unit;
        }
    }
}
