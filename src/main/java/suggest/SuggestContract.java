package suggest;

/**
 * The search suggestions' shared holder type.
 */
public interface SuggestContract {
}
