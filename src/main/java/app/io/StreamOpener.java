package app.io;

/** Opens streams for ContentUriParts. */
public interface StreamOpener {
}
