/*
 * Holds an ordered list of FamilyCatMainModelItem on top of ArrayList, with typed overloads for
 * contains, indexOf, lastIndexOf and remove that call the ArrayList versions directly. Each
 * Object-typed override first rejects arguments that are not items, returning false or -1, and
 * only then casts and delegates to the typed overload. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.sm.family.pelratec.familyCat;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class FamilyCatMainModel extends ArrayList<FamilyCatMainModelItem> {
    public int getSize() {
        return super.size();
    }

    /**
     * Delegates through removeAt to ArrayList.remove(int), so an index outside 0..size()-1 throws
     * IndexOutOfBoundsException and later elements shift left by one.
     */
    public final FamilyCatMainModelItem removeAtIndex(int index) {
        return removeAt(index);
    }

    public FamilyCatMainModelItem removeAt(int index) {
        return super.remove(index);
    }

    /**
     * Both size() and getSize() end in ArrayList's own count; neither keeps a separate counter.
     */
    @Override // java.util.List, java.util.ArrayList, java.util.AbstractCollection
    public final int size() {
        return getSize();
    }

    public boolean contains(FamilyCatMainModelItem item) {
        return super.contains(item);
    }

    @Override // java.util.List, java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object item) {
        // A null argument fails instanceof, so contains(null) returns false even when a null
        // element was added.
        if (!(item instanceof FamilyCatMainModelItem)) {
            return false;
        }
        return contains((FamilyCatMainModelItem) item);
    }

    public int indexOf(FamilyCatMainModelItem item) {
        return super.indexOf(item);
    }

    @Override // java.util.List, java.util.ArrayList
    public final int indexOf(Object item) {
        // As with contains, null or a foreign type gives -1 without scanning the list.
        if (!(item instanceof FamilyCatMainModelItem)) {
            return -1;
        }
        return indexOf((FamilyCatMainModelItem) item);
    }

    public int lastIndexOf(FamilyCatMainModelItem item) {
        return super.lastIndexOf(item);
    }

    @Override // java.util.List, java.util.ArrayList
    public final int lastIndexOf(Object item) {
        if (!(item instanceof FamilyCatMainModelItem)) {
            return -1;
        }
        return lastIndexOf((FamilyCatMainModelItem) item);
    }

    public boolean remove(FamilyCatMainModelItem item) {
        return super.remove(item);
    }

    @Override // java.util.List, java.util.ArrayList, java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object item) {
        if (!(item instanceof FamilyCatMainModelItem)) {
            return false;
        }
        return remove((FamilyCatMainModelItem) item);
    }
}
