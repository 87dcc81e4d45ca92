/*
 * Implements a read-only Map with exactly one entry, whose key sits in elements[0] and value in
 * elements[1]. The final kind field picks one of three families of view classes for the entry, key
 * and value views. Kind 0 uses the classes in this package, 1 the collect ones and any other value
 * the immutable ones. Otherwise the branches behave alike. Views are built on first use and cached
 * in transient fields. Every mutator throws UnsupportedOperationException, size is fixed at 1, and
 * lookups compare only against the stored key.
 */
package app.data;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingleEntryMap implements Map, Serializable {
    /**
     * Entry set view cached by entrySet and hashCode. The casts in those methods rely on this
     * field holding the view class that matches kind, which is what each of them stores.
     */
    public transient AbstractCollection entrySetCache;
    /**
     * Key set view cached by keySet and cast back to that kind's KeySetView on later calls.
     */
    public transient AbstractCollection keySetCache;
    /**
     * Key at index 0 and value at index 1. The caller's array is kept without a copy, so later
     * writes to it change what get returns. With fewer than two slots, a non-null lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final transient Object[] elements;
    /**
     * Selects the view family; only 0 and 1 are tested, and any other int takes the immutable
     * branch.
     */
    public final int kind;
    /**
     * Shared by containsValue and values, so whichever runs first builds the value view the other
     * reuses.
     */
    public transient AbstractCollection valuesCache;

    /**
     * Takes the array and kind as given with no checks, so a null slot only surfaces later, when
     * get's null checks reach it.
     */
    public SingleEntryMap(Object[] objArr, int i) {
        this.kind = i;
        this.elements = objArr;
    }

    @Override
    public final void clear() {
        // Every kind throws here, as do put, putAll and remove, so the contents never change after
        // construction.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw new UnsupportedOperationException();
            }
            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // True only when get returns non-null, so a null key or any key not equal to elements[0]
        // gives false.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (get(obj) != null) {
                    return true;
                }
                return false;
            }
            if (get(obj) != null) {
                return true;
            }
            return false;
        } else if (get(obj) != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // The values view is built over index 1, the slot get reads the value from, and
                // cached for later containsValue or values calls.
                immutable.ReadOnlyCollection valuesView = (immutable.ValuesView) this.valuesCache;
                if (valuesView == null) {
                    valuesView = new immutable.ValuesView(this.elements, 1);
                    this.valuesCache = valuesView;
                }
                return valuesView.contains(obj);
            }
            collect.ReadOnlyCollection valuesView = (collect.ValuesView) this.valuesCache;
            if (valuesView == null) {
                valuesView = new collect.ValuesView(this.elements, 1);
                this.valuesCache = valuesView;
            }
            return valuesView.contains(obj);
        }
        ReadOnlyCollection valuesView = (ValuesView) this.valuesCache;
        if (valuesView == null) {
            valuesView = new ValuesView(this.elements, 1);
            this.valuesCache = valuesView;
        }
        return valuesView.contains(obj);
    }

    @Override
    public final Set entrySet() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Each branch builds its entry set view from this map and the backing array once,
                // so repeated calls return the identical set object.
                immutable.EntrySetView entrySetView = (immutable.EntrySetView) this.entrySetCache;
                if (entrySetView == null) {
                    entrySetView = new immutable.EntrySetView(this, this.elements);
                    this.entrySetCache = entrySetView;
                }
                return entrySetView;
            }
            collect.EntrySetView entrySetView = (collect.EntrySetView) this.entrySetCache;
            if (entrySetView == null) {
                entrySetView = new collect.EntrySetView(this, this.elements);
                this.entrySetCache = entrySetView;
            }
            return entrySetView;
        }
        SingleEntrySetView singleEntrySetView = (SingleEntrySetView) this.entrySetCache;
        if (singleEntrySetView == null) {
            singleEntrySetView = new SingleEntrySetView(this, this.elements);
            this.entrySetCache = singleEntrySetView;
        }
        return singleEntrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                boolean equal = true;
                // Follows the Map contract: the same object is equal and a non-Map never is.
                // Otherwise the answer comes from this map's entry set view compared with the
                // other map's entry set.
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Map)) {
                    return false;
                }
                if (!entrySet().equals(((Map) obj).entrySet())) {
                    equal = false;
                }
                return equal;
            }
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Map)) {
                return false;
            }
            if (!entrySet().equals(((Map) obj).entrySet())) {
                equal = false;
            }
            return equal;
        }
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        if (!entrySet().equals(((Map) obj).entrySet())) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final Object get(Object key) {
        Object localObj;
        int i = this.kind;
        Object storedKey;
        if (i != 0) {
            if (i != 1) {
                Object result = null;
                // A null key returns null without reading elements, so null can never be found as
                // a key.
                if (key == null) {
                    localObj = null;
                } else {
                    Object firstKey = this.elements[0];
                    // requireNonNull throws NullPointerException when the stored key is null; the
                    // kind 1 branch gets the same effect by calling getClass on it.
                    Objects.requireNonNull(firstKey);
                    // The stored key's equals decides and no hashing is done; with elements {"a",
                    // 1}, get("a") returns 1 and get("b") returns null.
                    if (firstKey.equals(key)) {
                        localObj = this.elements[1];
                        Objects.requireNonNull(localObj);
                    } else {
                        localObj = null;
                    }
                }
                if (localObj != null) {
                    result = localObj;
                }
                return result;
            }
            Object result = null;
            if (key == null) {
                localObj = null;
            } else {
                storedKey = this.elements[0];
                storedKey.getClass();
                if (storedKey.equals(key)) {
                    localObj = this.elements[1];
                    localObj.getClass();
                } else {
                    localObj = null;
                }
            }
            if (localObj != null) {
                result = localObj;
            }
            return result;
        }
        Object result = null;
        if (key == null) {
            localObj = null;
        } else {
            storedKey = this.elements[0];
            Objects.requireNonNull(storedKey);
            if (storedKey.equals(key)) {
                localObj = this.elements[1];
                Objects.requireNonNull(localObj);
            } else {
                localObj = null;
            }
        }
        if (localObj != null) {
            result = localObj;
        }
        return result;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // The default is returned whenever get yields null, which covers a null key and
                // any key not equal to the stored one.
                Object value = get(key);
                if (value != null) {
                    return value;
                }
                return defaultValue;
            }
            Object value = get(key);
            if (value != null) {
                return value;
            }
            return defaultValue;
        }
        Object value = get(key);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    @Override
    public final int hashCode() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Kinds other than 0 sum the hash codes of the entries the view iterates, counting
                // a null entry as 0, which is the Map contract's sum of entry hashes; int addition
                // wraps on overflow.
                immutable.EntrySetView entrySetView = (immutable.EntrySetView) this.entrySetCache;
                if (entrySetView == null) {
                    entrySetView = new immutable.EntrySetView(this, this.elements);
                    this.entrySetCache = entrySetView;
                }
                Iterator it = entrySetView.iterator();
                int h = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    h += next != null ? next.hashCode() : 0;
                }
                return h;
            }
            collect.EntrySetView entrySetView = (collect.EntrySetView) this.entrySetCache;
            if (entrySetView == null) {
                entrySetView = new collect.EntrySetView(this, this.elements);
                this.entrySetCache = entrySetView;
            }
            Iterator it = entrySetView.iterator();
            int h = 0;
            while (it.hasNext()) {
                Object next = it.next();
                h += next != null ? next.hashCode() : 0;
            }
            return h;
        }
        // Kind 0 passes the same cached entry set view to collect.SetHashes.hashOf instead of
        // summing here.
        SingleEntrySetView singleEntrySetView = (SingleEntrySetView) this.entrySetCache;
        if (singleEntrySetView == null) {
            singleEntrySetView = new SingleEntrySetView(this, this.elements);
            this.entrySetCache = singleEntrySetView;
        }
        return collect.SetHashes.hashOf(singleEntrySetView);
    }

    @Override
    public final boolean isEmpty() {
        // Every branch answers false here and size answers 1, both without reading elements, so an
        // array with null slots still reports one entry.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Set keySet() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                immutable.KeySetView keySetView = (immutable.KeySetView) this.keySetCache;
                if (keySetView == null) {
                    // The key view wraps a values view over index 0, the key slot; both are built
                    // only when keySetCache is empty, so they are created once per map.
                    immutable.ValuesView valuesView = new immutable.ValuesView(this.elements, 0);
                    keySetView = new immutable.KeySetView(this, valuesView);
                    this.keySetCache = keySetView;
                }
                return keySetView;
            }
            collect.KeySetView keySetView = (collect.KeySetView) this.keySetCache;
            if (keySetView == null) {
                collect.ValuesView valuesView = new collect.ValuesView(this.elements, 0);
                keySetView = new collect.KeySetView(this, valuesView);
                this.keySetCache = keySetView;
            }
            return keySetView;
        }
        KeySetView keySetView = (KeySetView) this.keySetCache;
        if (keySetView == null) {
            ValuesView valuesView = new ValuesView(this.elements, 0);
            keySetView = new KeySetView(this, valuesView);
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Throws before looking at its arguments, so even putting the existing key and value
        // fails.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw new UnsupportedOperationException();
            }
            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw new UnsupportedOperationException();
            }
            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw new UnsupportedOperationException();
            }
            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return 1;
            }
            return 1;
        }
        return 1;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                int first = 1;
                // The starting capacity works out to min(8, 1073741824) = 8 characters, and the
                // builder grows past that when needed.
                StringBuilder sb = new StringBuilder((int) Math.min(1L * 8, 1073741824));
                sb.append('{');
                for (Entry entry : (Iterable<Entry>) (immutable.EntrySetView) entrySet()) {
                    // The first flag keeps ", " off the first entry, so a view yielding key a and
                    // value 1 prints {a=1}.
                    if (first == 0) {
                        sb.append(", ");
                    }
                    sb.append(entry.getKey());
                    sb.append('=');
                    sb.append(entry.getValue());
                    first = 0;
                }
                sb.append('}');
                return sb.toString();
            }
            int first = 1;
            StringBuilder sb = new StringBuilder((int) Math.min(1L * 8, 1073741824));
            sb.append('{');
            for (Entry entry : (Iterable<Entry>) (collect.EntrySetView) entrySet()) {
                if (first == 0) {
                    sb.append(", ");
                }
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                first = 0;
            }
            sb.append('}');
            return sb.toString();
        }
        // Kind 0 tracks the first entry with a boolean where the other branches use an int, with
        // the same output.
        boolean first = true;
        StringBuilder sb = new StringBuilder((int) Math.min(1L * 8, 1073741824));
        sb.append('{');
        for (Entry entry : (Iterable<Entry>) (SingleEntrySetView) entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Returns the same cached value view containsValue uses, built over index 1 on the
                // first call.
                immutable.ValuesView valuesView = (immutable.ValuesView) this.valuesCache;
                if (valuesView == null) {
                    valuesView = new immutable.ValuesView(this.elements, 1);
                    this.valuesCache = valuesView;
                }
                return valuesView;
            }
            collect.ValuesView valuesView = (collect.ValuesView) this.valuesCache;
            if (valuesView == null) {
                valuesView = new collect.ValuesView(this.elements, 1);
                this.valuesCache = valuesView;
            }
            return valuesView;
        }
        ValuesView valuesView = (ValuesView) this.valuesCache;
        if (valuesView == null) {
            valuesView = new ValuesView(this.elements, 1);
            this.valuesCache = valuesView;
        }
        return valuesView;
    }
}
