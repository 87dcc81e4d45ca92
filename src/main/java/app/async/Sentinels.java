/*
 * Holds a shared r2_2 built from three nulls, plus a mutable static slot.
 */
package app.async;

import l.r2_2;

public abstract class Sentinels {
    public static final r2_2 empty = new r2_2(null, null, null);
    public static r2_2 current;
}
