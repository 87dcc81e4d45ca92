package app.report;

import androidx.fragment.app.DialogFragment;

public interface SubmitListener {

    /**
     * Receives the code the user entered.
     */
    void onCodeSubmit(String code);

    /**
     * Receives the dialog instance.
     */
    void onDialogReady(DialogFragment dialog);
}
