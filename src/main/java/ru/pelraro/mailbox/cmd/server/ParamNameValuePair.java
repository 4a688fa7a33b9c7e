/*
 * A request parameter that also carries an integer order, so pairs sort by name first and order
 * second; the value plays no part in equality, hashing or sorting.
 */
package ru.pelraro.mailbox.cmd.server;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ParamNameValuePair extends BasicNameValuePair implements Comparable {

    /**
     * Left at 0 by the two-argument constructor.
     */
    private int order;

    @Override
    public int compareTo(Object another) {
        return compareByOrder((NameValuePair)another);
    }

    public ParamNameValuePair(final String name, final String value, int order) {
        this(name, value);
        this.order = order;
    }

    public ParamNameValuePair(final String name, final String value) {
        super(name, value);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (o instanceof NameValuePair) {
            NameValuePair that = (NameValuePair) o;
            // Values are ignored: the same name and order make two pairs equal, and a plain
            // NameValuePair is never equal to one of these.
            return getName().equals(that.getName())
                    && (that instanceof ParamNameValuePair && order == ((ParamNameValuePair)that).getOrder());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // hashCode over the fields used by equals: name and order
        int hash = getName().hashCode();
        hash = hash * 31 + order;
        return hash;
    }
    @Override
    public String toString() {
        return getName() + "=" + getValue();
    }

    public int compareByOrder(NameValuePair another){
        int result = getName().compareTo(another.getName());
        if(result == 0 && another instanceof ParamNameValuePair){
            // Ties on name fall back to subtracting orders, e.g. name a with order 2 against name
            // a with order 5 gives -3; a plain NameValuePair is compared by name only.
            result = order - ((ParamNameValuePair)another).getOrder();
        }
        return result;
    }

    public int getOrder() {
        return order;
    }
}
