/*
 * Appends an Integer and then three strings to sb in argument order; a null argument appends the
 * text null.
 */
package account;

public final class IntegerFirstAppender {
    public static final void appendValues(StringBuilder sb, Integer value1, String value2, String value3, String value4) {
        sb.append(value1);
        sb.append(value2);
        sb.append(value3);
        sb.append(value4);
    }
}
