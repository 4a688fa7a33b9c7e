package userlist;

/**
 * The presenter of a saved-accounts list: refresh loads the list again (addMore: the next part
 * is added to the list shown).
 */
public interface UsersPresenter {
    void refresh(boolean addMore);

    final class DefaultImpls {
        /** refresh with its default argument (mask bit 1: addMore false). */
        public static void refresh(UsersPresenter presenter, boolean addMore, int mask, Object marker) {
            if ((mask & 1) != 0) {
                addMore = false;
            }
            presenter.refresh(addMore);
        }
    }
}
