/*
 * Holds a static instance slot that starts out null; nothing in this class assigns it.
 */
package suggest;

public class SuggestSingleton implements SuggestContract {
    public static SuggestSingleton instance;
}
