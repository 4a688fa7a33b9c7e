/*
 * Keeps the last PassportData, volatile for reads across threads, with its update time; -1 means
 * never updated.
 */
package passport;

public class PassportStore implements DataSource {
    public volatile PassportData data;
    public long lastUpdated;
    public final PassportPresenterContract storage;

    public PassportStore(PassportPresenterContract passportPresenterContract) {
        this.storage = passportPresenterContract;
        this.lastUpdated = -1;
    }
}
