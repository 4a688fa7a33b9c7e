package alrora;

import android.content.Context;
import android.os.Bundle;

import rs.Function2;

/**
 * Presenter of the passport verification screen: it keeps the screen's context, saved state, the
 * sign-in settings and router, and the fragment's startActivityForResult (intent, request code)
 * the screen hands it; the view comes once its views exist.
 */
public final class AlroRaPresenter implements AlroRaContract {
    public final Context context;
    public final Bundle savedState;
    public final com.vk.auth.main.a_2 flowSettings;
    public final com.vk.auth.main.b_2 router;
    public final Function2 startActivityForResult;
    public AlroRaView view;

    public AlroRaPresenter(Context context, Bundle savedState, com.vk.auth.main.a_2 flowSettings, com.vk.auth.main.b_2 router,
                           Function2 startActivityForResult) {
        this.context = context;
        this.savedState = savedState;
        this.flowSettings = flowSettings;
        this.router = router;
        this.startActivityForResult = startActivityForResult;
    }

    @Override
    public void attachView(AlroRaView view) {
        this.view = view;
    }
}
