/*
 * Immutable snapshot of a screen's state: a loading flag, an optional JSON payload, a position,
 * and an optional error text. A state is replaced rather than changed, and resetLoading builds
 * such a copy with loading turned off. The mask constructor fills defaults and fixes position at
 * -1.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;
import org.json.JSONObject;

public final class UiState {
    public final boolean isLoading;
    public final JSONObject data;
    public final int position;
    public final String error;

    public UiState(boolean isLoading, JSONObject data, int position, String error) {
        this.isLoading = isLoading;
        this.data = data;
        this.position = position;
        this.error = error;
    }

    /**
     * Returns a new object and leaves the argument as it was. Both objects share the same
     * JSONObject reference rather than a copy. A null argument throws as soon as its fields are
     * read.
     */
    public static UiState resetLoading(UiState uiState) {
        JSONObject data = uiState.data;
        int position = uiState.position;
        String error = uiState.error;
        uiState.getClass();
        return new UiState(false, data, position, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        // data and error may be null, and two nulls count as equal; isLoading and position are
        // compared with !=.
        if (this.isLoading != uiState.isLoading || !Intrinsics.areEqual(this.data, uiState.data) || this.position != uiState.position || !Intrinsics.areEqual(this.error, uiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null data and null error each contribute 0. For a loading state with no data, this gives
        // 1231 * 31 = 38161, then times 31 = 1182991, before position is combined.
        int result = ((Boolean.hashCode(this.isLoading) * 31) + (this.data == null ? 0 : this.data.hashCode())) * 31;
        int combined = ActivityLauncher.combineIntHash(this.position, result, 31);
        String error = this.error;
        return combined + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        JSONObject data = this.data;
        int position = this.position;
        String error = this.error;
        StringBuilder sb = new StringBuilder("UiState(isLoading=");
        sb.append(isLoading);
        sb.append(", data=");
        sb.append(data);
        sb.append(", position=");
        sb.append(position);
        sb.append(", error=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }

    // bits of the mask select defaults: 1 -> not loading, 2 -> no data, 8 -> no error; position is always -1
    public UiState(boolean isLoading, JSONObject data, String error, int defaultsMask) {
        // Example: mask 3 gives isLoading false and data null but keeps the given error; mask 0
        // keeps all three arguments.
        this((defaultsMask & 1) != 0 ? false : isLoading, (defaultsMask & 2) != 0 ? null : data, -1, (defaultsMask & 8) != 0 ? null : error);
    }
}
