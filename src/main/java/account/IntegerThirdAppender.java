/*
 * Appends two strings, an Integer and then a string to sb in argument order; a null argument
 * appends the text null.
 */
package account;

public final class IntegerThirdAppender {
    public static final void appendValues(StringBuilder sb, String value1, String value2, Integer value3, String value4) {
        sb.append(value1);
        sb.append(value2);
        sb.append(value3);
        sb.append(value4);
    }
}
