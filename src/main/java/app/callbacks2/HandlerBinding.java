package app.callbacks2;

import app.core2.Function;

// Holds a callback together with an int code.
public final class HandlerBinding {
    public final int code;
    public final Function handler;

    /**
     * Argument order differs from the field order: the handler comes first, the code second.
     */
    public HandlerBinding(Function handler, int i) {
        this.code = i;
        this.handler = handler;
    }
}
