/*
 * Glide resource strategy that also chooses a DataSource from the given Options.
 */
package app.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceStrategy<T> extends BaseStrategy<Resource<T>> {
  @NonNull
  DataSource getStrategy(@NonNull Options options);
}
