/*
 * Contract returning passport data as a q_2 and subscribing a profile contract.
 */
package passport;

public interface PassportPresenterContract {
    jr.q_2<? extends PassportData> getDataSource();

    void subscribe(PassportProfileContract profileContract);
}
