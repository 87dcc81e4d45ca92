package app.datastore;

/**
 * Receives the PIN a dialog collected; an empty PIN means the dialog was closed without one.
 */
public interface PinStore {
    void submit(String pin);
}
