/*
 * Marker type that only extends Cloneable and declares no members.
 */
package unnamed;

public interface Duplicable extends Cloneable
{
}
