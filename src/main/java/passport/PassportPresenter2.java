package passport;

/**
 * The passport presenter as the blocks of the passport view hold it; PassportLoader is the one
 * that implements it, and the blocks cast to it.
 */
public interface PassportPresenter2 {
}
