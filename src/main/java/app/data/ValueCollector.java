/*
 * Appends one item to the list for a ValueWrapper: a WrappedValue adds its inner value, and
 * anything else, including null, is added inside a new ValueHolder.
 */
package app.data;

import model.NullMarker;
import model.ValueWrapper;
import java.util.ArrayList;
import support.ValueHolder;
import support.WrappedValue;

public abstract class ValueCollector {
    public static void collect(ValueWrapper value, ArrayList list) {
        if (value instanceof NullMarker) {
            // A NullMarker throws NullPointerException and adds nothing.
            throw null;
        } else if (value instanceof WrappedValue) {
            WrappedValue wrappedObj = (WrappedValue) value;
            list.add(wrappedObj.value);
        } else {
            list.add(new ValueHolder(value));
        }
    }
}
