/*
 * Abstract subclass of BaseMarker that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate extends BaseMarker {
}
