/*
 * Chooses the two providers, passes the data provider to PassportStore, and subscribes the profile
 * provider to it. Bits of the defaults mask replace an argument with a new default instance.
 */
package passport;

import app.font.Intrinsics;

public class PassportDashboardController extends PassportStore {
    public final PassportProfileContract profileProvider;


    public PassportDashboardController(PassportProfileContract passportProfileProvider, PassportPresenterContract passportDataProvider, int defaults) {
        // Bits of the mask select the default provider instead of the passed one
        this((defaults & 1) != 0 ? new PassportInteractor() : passportProfileProvider,
                (defaults & 2) != 0 ? new LegacyStorage() : passportDataProvider);
    }

    private PassportDashboardController(PassportProfileContract passportProfileProvider, PassportPresenterContract passportDataProvider) {
        super(passportDataProvider);
        // The null checks can only run after super(...), which has to be the first statement, so a
        // null data provider reaches the superclass first.
        Intrinsics.checkNotNullParameter(passportProfileProvider, "profileProvider");
        Intrinsics.checkNotNullParameter(passportDataProvider, "dataProvider");
        this.profileProvider = passportProfileProvider;
        // Subscription happens in the constructor, so the profile provider is registered with the
        // data provider as soon as the controller exists.
        passportDataProvider.subscribe(this.profileProvider);
    }
}
