package app.files;

/** File access for ContentUriParts; it holds no state. */
public final class FileAccess {
}
