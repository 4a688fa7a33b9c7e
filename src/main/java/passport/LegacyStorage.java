package passport;

import jr.q_2;

/**
 * The older passport data source: the profile and super-app token of the subscribed profile
 * contract, as OldPassport data. PassportStore reuses its data for 30 seconds only.
 */
public final class LegacyStorage implements PassportPresenterContract {
    public PassportProfileContract profileContract;

    @Override
    public q_2<? extends PassportData> getDataSource() {
        return profileContract.getProfileData().j(data -> new PassportData.OldPassport(data.profileData, data.superappToken));
    }

    @Override
    public void subscribe(PassportProfileContract profileContract) {
        this.profileContract = profileContract;
    }
}
