package app.coroutine;

/**
 * A repository the superapp API holds, told apart by the variant it is built with
 * (Dependencies builds 11 for user info and 12 for the session; NewsApp hands the kit 9 as its
 * account-manager bridge).
 */
public final class IndexedProvider implements app.bridges.SuperappAccountManagerBridge {
    public final int variant;

    public IndexedProvider(int variant) {
        this.variant = variant;
    }
}
