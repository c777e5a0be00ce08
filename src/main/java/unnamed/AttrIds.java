/*
 * Holds five fixed integer attribute ids in one shared array.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrIds = new int[]{2130968659, 2130968660, 2130969164, 2130969245, 2130969296};
}
