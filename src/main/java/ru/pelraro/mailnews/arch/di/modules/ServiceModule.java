package ru.pelraro.mailnews.arch.di.modules;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.RubricsPageDumpWrapper;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GetDumpResponseWrapper;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * The splash's log and the push-token step of its chain.
 */
@Module
public class ServiceModule {

    @Provides
    @Named("SPLASH")
    public FcmConfig providesSplashLog() {
        return new FcmConfig("SPLASH");
    }

    /**
     * Resolves this install's push token (waiting at most 30 s); the status says whether one came.
     * Without a set-up Firebase app the request fails.
     */
    @Provides
    @Named("FCM")
    public AnalyticsPresenter<Void, List<Status>> providesFcmPresenter(@Named("SPLASH") FcmConfig log) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken(), 30, TimeUnit.SECONDS);
            log.log("push token " + (token != null ? "resolved" : "missing"));
            return Collections.singletonList(Status.valueOf(token != null));
        }));
    }

    /**
     * The side bar's "load all": fetches the news dump and keeps each top rubric's page where the
     * rubric pages read it (page 1 of the rubric); the status says whether the dump came.
     */
    @Provides
    @Named("DUMP")
    public AnalyticsPresenter<Void, List<Status>> providesDumpPresenter(MailnewsApi api, DatabaseService database) {
        RubricPageStore store = new RubricPageStore(database);
        return new SimplePresenter<>(params -> d_2.b(() -> {
            GetDumpResponseWrapper dump = api.getDump();
            if (dump != null && dump.getRubricsPages() != null) {
                for (RubricsPageDumpWrapper page : dump.getRubricsPages()) {
                    store.save(NewsEntityKey.create(page.getId(), 1),
                            page.getRubricsMainPageDataParcelable().getNews(), 1);
                }
            }
            return Collections.singletonList(Status.valueOf(dump != null));
        }));
    }
}
