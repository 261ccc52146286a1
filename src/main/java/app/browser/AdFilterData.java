/*
 * Serializable holder for ad filter patterns and a title; BrowserManager saves and loads it as a
 * file.
 */
package app.browser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AdFilterData implements Serializable {
   public List<String> patterns = new ArrayList<>();
   public String title;
}
