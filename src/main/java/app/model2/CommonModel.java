/*
 * Serializable pair of a title and an id, with null-safe equality, hashing and text form.
 */
package app.model2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/* Serializable title and id pair
 */
public final class CommonModel implements Serializable {

    public final String title;
    public final String id;

    public CommonModel(String title, String id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommonModel)) return false;

        CommonModel other = (CommonModel) o;

        if (!Intrinsics.areEqual(title, other.title)) return false;
        // Either field may be null; two nulls in the same field compare equal.
        return Intrinsics.areEqual(id, other.id);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0: with title null the result is 31 * 0 + id's hash, so just id's
        // hash, and both null give 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CommonModel(" +
                "title=" + title +
                ", id=" + id +
                ")";
    }
}
