/*
 * Enumerates two outcomes, skip or terminate, with no further state.
 */
package unnamed;

public enum SkipOrTerminate {
    SKIP,
    TERMINATE
}
