/*
 * The three values ResourceStrategy.getStrategy can return for a set of options.
 */
package app.option;

public enum DataSource {
    SOURCE,
    TRANSFORMED,
    NONE
}
