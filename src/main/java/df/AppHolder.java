package df;

/**
 * App-wide singleton that MyApp creates once per process.
 */
public final class AppHolder {
}
