package app.util;

import java.util.Collection;

import collections.CollectionExtensions;

public class IterableUtils extends CollectionExtensions {
    /** Returns the size of a collection, or 10 for any other iterable. */
    public static final int sizeOf(Iterable iterable) {
        // Non-collection iterables are never traversed; they always report 10.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
