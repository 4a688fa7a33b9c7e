/*
 * Name-value pair with an integer order that breaks ties between pairs of the same name when they
 * are sorted for signing. Equality and hashing use the name and the order and leave the value out.
 * toString gives the bare name=value text, and a joined query string is made of that text.
 */
package ru.pelraro.mailbox.cmd.server;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderedNameValuePair extends BasicNameValuePair implements Comparable {
    @Override
    public int compareTo(Object object) {
        // Throws ClassCastException for an argument that is not a NameValuePair.
        return compareWith((NameValuePair)object);
    }

    /**
     * Zero unless the three-argument constructor is used, so all pairs built with the two-argument
     * constructor tie on order.
     */
    private int order;

    public OrderedNameValuePair(String name, String value, int order) {
        this(name, value);
        this.order = order;
    }

    public OrderedNameValuePair(String name, String value) {
        super(name, value);
    }

    /**
     * Pairs are equal when they have the same name and the same order; the value is not compared.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;

        if (that != null) {
            if (this == that) {
                result =  true;
            } else if (that instanceof NameValuePair) {
                final NameValuePair sortedPair = (NameValuePair) that;
                if (this.getName().equals(sortedPair.getName()) && that instanceof OrderedNameValuePair){
                    result =  this.order == ((OrderedNameValuePair) that).getOrder();
                }
            }
        }

        return result;
    }


    @Override
    public int hashCode() {
        int result = getName().hashCode();
        result = 31 * result + order;
        return result;
    }

    @Override
    public String toString() {
        return getName() + "=" + getValue();
    }

    public int compareWith(NameValuePair o) {
        final int comparisonResult = this.getName().compareTo(o.getName());
        if (comparisonResult == 0
                && o instanceof OrderedNameValuePair){
            // With the same name, the lower order sorts first: orders 1 and 3 give -2, so order 1
            // sorts ahead. A plain NameValuePair with the same name compares as equal.
            return  this.order - ((OrderedNameValuePair)o).getOrder();
        }
        else
            return comparisonResult;
    }
    
    
    public int getOrder() {
        return order;
    }
}
