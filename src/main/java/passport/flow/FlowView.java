package passport.flow;

/**
 * The passport view as the flow presenter holds it; PassportLayout implements it.
 */
public interface FlowView {
}
