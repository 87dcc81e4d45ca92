/*
 * Looks up Throwable's public addSuppressed method once, when the class loads, using reflection.
 * It takes the first method with that name whose only parameter type is exactly Throwable. If the
 * runtime has no such method, it stores null, so callers must check addSuppressedMethod before
 * invoking it.
 */
package app.suppression;

import ig.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    // Throwable.addSuppressed(Throwable) when the runtime offers it, otherwise null.
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.b(methods);
        int length = methods.length;
        int i = 0;
        // A match breaks out with method still set to it; running past the last method sets method
        // to null instead.
        while (true) {
            if (i < length) {
                method = methods[i];
                if (Intrinsics.a(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.d(parameterTypes, "getParameterTypes(...)");
                    if (parameterTypes.length == 1 && Intrinsics.a(parameterTypes[0], Throwable.class)) {
                        break;
                    }
                }
                i++;
            } else {
                method = null;
                break;
            }
        }
        addSuppressedMethod = method;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                method = methods[i2];
                if (Intrinsics.a(method.getName(), "getSuppressed")) {
                    break;
                } else {
                    i2++;
                }
            } else {
                break;
            }
        }
    }
}
