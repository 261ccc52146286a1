package collection;

import androidx.collection.SimpleArrayMap;

/** An array map that compares and hashes by its entries; Options keeps its values in one. */
public final class HashArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
