package datastore;

/**
 * Owner of the recent-bank strip of the AEPS screens; the recent-bank list adapter keeps it as its
 * host.
 */
public class DataSource {
}
