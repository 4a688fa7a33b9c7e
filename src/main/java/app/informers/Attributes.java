/*
 * Each array lists its ids in ascending order, and six of the ids appear in both arrays.
 */
package app.informers;

// Attribute resource id sets.
public final class Attributes {
    public static final int[] attrsSecondary = {16842754, 16842901, 16842904, 16843087, 16843692, 2130968649, 2130968889};
    public static final int[] attrsPrimary = {16842901, 16842904, 16843087, 16843692, 2130968616, 2130968649, 2130968889,
            2130968902, 2130969143};
}
