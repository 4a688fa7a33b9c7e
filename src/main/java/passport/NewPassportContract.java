package passport;

import jr.q_2;

/**
 * The new passport's data source (VkPassportView takes it when the new passport is on and its
 * layout can show it): the profile dashboard summary (VK Pay, VK Combo, account status) comes from
 * the superapp API, which can't be had here, so the load fails and the passport shows its error
 * state. The subscribed profile contract is kept as LegacyStorage keeps it.
 */
public final class NewPassportContract implements PassportPresenterContract {
    public PassportProfileContract profileContract;

    @Override
    public q_2<? extends PassportData> getDataSource() {
        return q_2.i(new IllegalStateException("The passport dashboard summary is not available"));
    }

    @Override
    public void subscribe(PassportProfileContract profileContract) {
        this.profileContract = profileContract;
    }
}
