package app.option;

import androidx.annotation.NonNull;

import resource.Resource;

/**
 * Chooses a DataSource for a resource based on the given options.
 */
public interface ResourceStrategy<T> extends BaseStrategy<Resource<T>> {
  @NonNull
  DataSource getStrategy(@NonNull Options options);
}
