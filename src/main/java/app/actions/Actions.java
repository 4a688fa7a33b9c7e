package app.actions;

/**
 * The actions' shared object (a Kotlin object): ActionRunnable reads its instance before it runs an action.
 */
public final class Actions {
    public static final Actions INSTANCE = new Actions();

    private Actions() {
    }
}
