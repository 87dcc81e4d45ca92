package app.report;

import dialogbase.BaseDialogFragment;

public interface SubmitListener {

    /**
     * Receives the code the user entered.
     */
    void onCodeSubmit(String code);

    /**
     * Receives the dialog instance.
     */
    void onDialogReady(BaseDialogFragment dialog);
}
