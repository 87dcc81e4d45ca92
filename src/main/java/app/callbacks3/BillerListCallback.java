/*
 * Receives JSON replies for the utility-bill screen. Mode 0 turns an STMSG payload of DF/VF
 * entries into TextPair items, puts a '--- Select ---' placeholder with an empty value first, and
 * pushes the list into the dropdown adapter. Any other mode passes the reply to
 * NPUtilityDetails.handlePaymentResponse. Mode 0 works on the list and adapter captured at
 * construction.
 */
package app.callbacks3;

import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;
import com.galvilix.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import network.Listener;

public final class BillerListCallback implements Listener {

    /**
     * 0 selects list filling, and any other value routes the reply to the payment handler.
     */
    public final int mode;
    public final NPUtilityDetails details;

    /** The dropdown's list and adapter that were the screen's latest when this callback was made. */
    public final ItemList masterData;
    public final SpinnerItemAdapter spinnerAdapter;

    public BillerListCallback(NPUtilityDetails details, int i) {
        this.mode = i;
        this.details = details;
        this.masterData = details.masterData;
        this.spinnerAdapter = details.spinnerAdapter;
    }

    @Override
    public final void onJsonResponse(JSONObject jSONObject) {
        int i = this.mode;
        NPUtilityDetails details  = this.details;
        ArrayList list = null;

        switch (i) {
            case 0:
                int i2 = NPUtilityDetails.initialCode;
                // The reply fills the dropdown that its request was sent for, though a later
                // dropdown has since become the screen's latest.
                details.masterData = this.masterData;
                details.spinnerAdapter = this.spinnerAdapter;

                try {
                    // STCODE 0 means the reply carries entries, and any other code shows STMSG as
                    // an error. A missing STCODE throws and ends in the 'Exception Generate'
                    // alert.
                    int i3 = jSONObject.getInt("STCODE");
                    if (i3 == 0) {
                        Object object = jSONObject.get("STMSG");
                        ArrayList arrayList = new ArrayList();
                        // STMSG may be an array of entries or a single object. Any other type adds
                        // nothing to the list, but the adapter step below still runs.
                        if (object instanceof JSONArray) {
                            JSONArray jArray = jSONObject.getJSONArray("STMSG");
                            int i5 = 0;
                            // This is a do-while, so the body runs once even for an empty array;
                            // getJSONObject(0) then throws and the user sees 'Exception Generate'.
                            // For entries A and B on an empty list, the list becomes placeholder,
                            // A, B at indexes 0, 1 and 2.
                            do {
                                if (i5 == 0) {
                                    TextPair pair4 = new TextPair();
                                    pair4.key = "--- Select ---";
                                    pair4.value = "";
                                    ItemList itemList5 = details.masterData;
                                    // Unlike the later inserts, which skip a null masterData, this
                                    // one throws.
                                    Intrinsics.checkNotNull(itemList5);
                                    ((ArrayList) itemList5.items).add(0, pair4);
                                }

                                TextPair pair5 = new TextPair();
                                pair5.key = jArray.getJSONObject(i5).getString("DF");
                                pair5.value = jArray.getJSONObject(i5).getString("VF");
                                ItemList itemList6 = details.masterData;
                                if (itemList6 != null) {
                                    ((ArrayList)itemList6.items).add(i5 + 1, pair5);
                                }
                                i5 = i5 + 1;
                            } while (i5 < jArray.length());
                        } else if (object instanceof JSONObject) {
                            // A single object gives the placeholder at index 0 and its one entry
                            // at index 1.
                            JSONObject jObj = jSONObject.getJSONObject("STMSG");
                            TextPair pair = new TextPair();
                            pair.key = "--- Select ---";
                            pair.value = "";
                            ItemList itemList = details.masterData;
                            if (itemList != null) {
                                ((ArrayList)itemList.items).add(0, pair);
                            }
                            TextPair pair2 = new TextPair();
                            pair2.key = jObj.getString("DF");
                            pair2.value = jObj.getString("VF");
                            ItemList itemList2 = details.masterData;
                            if (itemList2 != null) {
                                ((ArrayList)itemList2.items).add(1, pair2);
                            }
                        }
                        ArrayAdapter arrayAdapter = details.spinnerAdapter;
                        if (arrayAdapter != null) {
                            ItemList itemList3 = details.masterData;
                            if (itemList3 != null) {
                                list = ((ArrayList)itemList3.items);
                            }
                            // Throws when the adapter exists but masterData is null, which ends in
                            // the 'Exception Generate' alert.
                            Intrinsics.checkNotNull(list);
                            // Appends every item of the list, placeholder included, to the
                            // adapter. Items already in the adapter stay in place.
                            arrayAdapter.addAll(list);
                        }
                        BaseAdapter baseAdapter = details.spinnerAdapter;
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-zero code only the placeholder is added to the list, and this
                        // branch does not touch the adapter.
                        TextPair pair3 = new TextPair();
                        pair3.key = "--- Select ---";
                        pair3.value = "";
                        ItemList itemList4 = details.masterData;
                        if (itemList4 != null) {
                            ((ArrayList)itemList4.items).add(0, pair3);
                        }
                        MainActivity.showAlertDialog(R.drawable.nperror, details, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or null failure in mode 0 is reported with this fixed message
                    // instead of the server text.
                    MainActivity.showAlertDialog(R.drawable.nperror, details, "Exception Generate");
                }
                return;
            default:
                // Non-zero modes do not use the captured list and adapter.
                NPUtilityDetails.handlePaymentResponse(details, jSONObject);
                return;
        }
    }
}
