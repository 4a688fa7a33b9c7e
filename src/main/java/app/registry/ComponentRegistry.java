package app.registry;

/** Holds the kit's components; app.core3.ComponentHolder hands out its Component. */
public interface ComponentRegistry {

    interface Component {
    }
}
