package app.callbacks2;

import kotlin.jvm.functions.Function1;

// Holds a callback together with an int code.
public final class HandlerBinding {
    public final int code;
    public final Function1 handler;

    /**
     * Argument order differs from the field order: the handler comes first, the code second.
     */
    public HandlerBinding(Function1 handler, int i) {
        this.code = i;
        this.handler = handler;
    }
}
