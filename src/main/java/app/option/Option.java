package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * A keyed option with a default value. Options are equal when their keys are equal.
 *
 * @param <T> type of the option.
 */
public final class Option<T> {
    /**
     * Shared updater that adds nothing to the digest; of() casts it to any Updater type.
     */
    public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes,
                           @NonNull Object value,
                           @NonNull MessageDigest messageDigest) { }
    };

    /**
     * Writes an option's key and value into a MessageDigest.
     *
     * @param <T> type of the option.
     */
    public interface Updater<T> {
        /** Update the content of the given MessageDigest with the parameters. */
        void update(@NonNull byte[] keyBytes, @NonNull T value,
                    @NonNull MessageDigest messageDigest);
    }

    public final T value;
    public final Updater<T> updater;
    public final String key;
    /**
     * Volatile so the cached key encoding, filled in by Options.updateDigest, is seen across
     * threads.
     */
    public volatile byte[] keyBytes;

    /**
     * Returns a new Option for the given {@code key} and {@code value} that leaves digests unchanged.
     *
     * @param <T> type of the option.
     */
    @NonNull
    public static <T> Option<T> of(@NonNull T value, @NonNull String key) {
        return new Option<T>(key, value,
                (Updater<T>) NO_OP_UPDATER);
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // Rejects null and empty keys, because equality and hashing rely only on the key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Value and updater are ignored: two options with the same key are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
