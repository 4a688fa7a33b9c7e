/*
 * Member-less interface whose EmptyHolder keeps one shared anonymous instance in EMPTY.
 */
package constants;

public interface Empties {
    
    public final static class EmptyHolder {
        public static final EmptyHolder INSTANCE = new EmptyHolder();
        public static final Empties EMPTY = new Empties() {};
    }
}
