package navigation;

/** A fragment that takes the host's back press first; true when it consumed it. */
public interface BackHandler {
    boolean handleBackPressed();
}
