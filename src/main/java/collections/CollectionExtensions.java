package collections;

/** Base of the collection helpers in app.util. */
public class CollectionExtensions {
}
