package app.user;

/**
 * A user of the passport's user list, matched by its id against the user hash the passport
 * screen holds (SwitchMapper picks the first whose id equals it).
 */
public final class ProviderInfo {
    public final String id;

    public ProviderInfo(String id) {
        this.id = id;
    }
}
