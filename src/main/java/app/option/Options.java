/*
 * Maps Option keys to stored values and acts as a digest key. updateDigest walks the map in index
 * order and hands each option's encoded key bytes and stored value to that option's own Updater.
 * The get method falls back to the option's default value when no entry exists. Two instances are
 * equal when their maps are equal.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/** A mutable wrapper class containing a set of {@link Option} to values. */
public final class Options implements DigestKey {

  public final com.bumptech.glide.util.CachedHashCodeArrayMap<Option<?>, Object> options = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < options.size(); i++) {
      Option<?> option = options.keyAt(i);
      Object value = options.valueAt(i);
      Option.Updater updater = option.updater;
      // Key bytes are computed lazily and cached on the option.
      if (option.keyBytes == null) {
        // The cached bytes live on the Option itself, so every Options instance that holds the
        // same option reuses them after the first digest.
        option.keyBytes = option.key.getBytes(DigestKey.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // containsKey is checked rather than testing for null, so an entry explicitly stored as null
    // returns null instead of the option's default.
    return options.containsKey(option) ? (T) options.get(option) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return options.hashCode();
  }

  @Override
  public String toString() {
    return "Options{values=" + options + "}";
  }
}
