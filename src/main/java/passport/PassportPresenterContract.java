package passport;

/**
 * Supplies passport data as a Single and subscribes a profile contract.
 */
public interface PassportPresenterContract {
    jr.Single<? extends PassportData> getDataSource();

    void subscribe(PassportProfileContract profileContract);
}
