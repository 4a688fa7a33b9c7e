/*
 * Holds ten consecutive integer ids, in a fixed order, in one public static array shared by every
 * reader.
 */
package app.attributes;

public final class AttributeIds {

    public static final int[] attributeIds = new int[]{2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969326,
            2130969327};
}
