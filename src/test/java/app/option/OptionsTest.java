/*
 * Tests how Options looks up values, feeds a MessageDigest and compares for equality. It uses two
 * options: color, made by Option.of, and size, made with its own digest updater. The last test
 * also checks two small helpers, IterableUtils.sizeOf and the StatusCodeException message.
 */
package app.option;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.Arrays;

import app.util.IterableUtils;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private final Option<String> color = Option.of("red", "color");
    /**
     * For value "small", this updater feeds the UTF-8 bytes of "size=small" into the digest.
     */
    private final Option<String> size = new Option<>("size", "big",
            (keyBytes, value, digest) -> digest.update((new String(keyBytes, DigestKey.CHARSET) + "=" + value).getBytes(DigestKey.CHARSET)));

    @Test
    public void storedValuesWinOverDefaultsAndNullStays() {
        Options options = new Options();
        assertEquals("red", options.get(color));
        options.options.put(color, "blue");
        options.options.put(size, null);
        assertEquals("blue", options.get(color));
        // A stored null is expected to come back as null rather than falling back to size's
        // default "big".
        assertNull(options.get(size));
    }

    @Test
    public void digestTakesEachStoredOptionThroughItsUpdater() throws Exception {
        Options options = new Options();
        options.options.put(color, "blue");
        options.options.put(size, "small");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDigest(digest);
        // The expected hash covers only "size=small", so the test expects color, made by
        // Option.of, to add nothing to the digest.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("size=small".getBytes(DigestKey.CHARSET)), digest.digest());
    }

    @Test
    public void equalityGoesByStoredEntriesAndOptionKeys() {
        Options one = new Options();
        Options two = new Options();
        one.options.put(color, "blue");
        // Same key "color" but a different default and a no-op updater. The test expects equality
        // and hashCode to follow the key and stored value, not those other parts.
        two.options.put(new Option<>("color", "green", Option.NO_OP_UPDATER), "blue");
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        two.options.put(size, "big");
        assertNotEquals(one, two);
    }

    @Test
    public void helpersDoWhatTheirCommentsSay() {
        assertEquals(3, IterableUtils.sizeOf(Arrays.asList(1, 2, 3)));
        assertEquals(10, IterableUtils.sizeOf(() -> Arrays.asList(1).iterator()));
        assertEquals("Request failed, status code: 404", new StatusCodeException("Request failed", null, 404).getMessage());
    }
}
