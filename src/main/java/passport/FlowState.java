package passport;

/**
 * The passport view as the loader holds it; PassportLayout implements it.
 */
public interface FlowState {
}
