/*
 * Orders the Integer section indexes ascending for JsonParser's TreeMap; both arguments must be
 * non-null Integers, or the cast or unboxing throws.
 */
package ru.pelraro.fenvelia.parser;

import java.util.Comparator;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "SectionsComparator")
class SectionsComparator implements Comparator {
    private static final Log log = Log.getLog(SectionsComparator.class);

    @Override
    public int compare(Object o, Object o1) {
        Integer i = (Integer) o;
        Integer j = (Integer) o1;
        return i < j ? -1 : (i.equals(j) ? 0 : 1);
    }

    SectionsComparator() {
    }
}
