/*
 * Receives the two service-link clicks that DormeLixBinder routes by key.
 */
package app.dormelix;

public interface DormeLixPresenter {

    void openPolicy();

    void openTerms();

}
