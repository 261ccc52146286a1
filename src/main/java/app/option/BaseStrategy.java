package app.option;

/** A strategy for values of type T. */
public interface BaseStrategy<T> {
}
