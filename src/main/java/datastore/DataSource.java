package datastore;

import banks.RecentBank;

/**
 * Owner of the recent-bank strip of the AEPS screens; the recent-bank list adapter keeps it as its
 * host.
 */
public class DataSource {
    /** The recent bank tapped last in the strip; null until a row is tapped. */
    public RecentBank selectedBank;

    /** Called by the strip's row click with the tapped bank, which becomes the current choice. */
    public void save(RecentBank bank) {
        this.selectedBank = bank;
    }
}
