/*
 * Four int arrays are sized to the number of values from AttributeOperators.enumValues(3). All
 * four get the same reversed numbering: index 0 maps to 3, index 1 to 2, and index 2 to 1. Any
 * slot beyond index 2 stays 0.
 */
package unnamed;

public abstract class ReverseIndexMaps {
    public static final int[] mappingA = new int[AttributeOperators.enumValues(3).length];
    public static final int[] mappingB;
    public static final int[] mappingC;
    public static final int[] mappingD;

    static {
        // enumValues(3) must have at least three entries, or this static block fails with an
        // out-of-bounds error.
        mappingB = new int[AttributeOperators.enumValues(3).length];
        mappingC = new int[AttributeOperators.enumValues(3).length];
        mappingD = new int[AttributeOperators.enumValues(3).length];
        mappingB[2] = 1;
        mappingB[1] = 2;
        mappingB[0] = 3;
        mappingA[2] = 1;
        mappingA[1] = 2;
        mappingA[0] = 3;
        mappingD[2] = 1;
        mappingD[1] = 2;
        mappingD[0] = 3;
        mappingC[2] = 1;
        mappingC[1] = 2;
        mappingC[0] = 3;
    }
}
