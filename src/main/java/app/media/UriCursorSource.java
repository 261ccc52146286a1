/*
 * Supplies a database Cursor for a given content Uri.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorSource {
  Cursor openCursor(Uri uri);
}
