/*
 * Groups what is needed to read content URIs: a ContentResolver, Glide image header parsers, a
 * cursor source and a stream opener, all fixed at construction. Initializing the class first
 * constructs a FileAccess.
 */
package app.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import app.files.FileAccess;
import app.io.StreamOpener;

public final class ContentUriParts {

  public final ContentResolver resolver;
  public final List<ImageHeaderParser> parsers;

  public final UriCursorSource cursorOpener;
  public final StreamOpener streamOpener;

  static {
    new FileAccess();
  }

  public ContentUriParts(
          ArrayList<ImageHeaderParser> parsers,
          UriCursorSource cursorOpener,
          StreamOpener streamOpener,
          ContentResolver resolver) {
    this.cursorOpener = cursorOpener;
    this.streamOpener = streamOpener;
    this.resolver = resolver;
    // Keeps the caller's list itself, so later changes the caller makes to it are seen here.
    this.parsers = parsers;
  }

}
