package rubrics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.repository.NewsRepository;

import app.informers.InformersClient;
import app.device.PhotoGalleryRubric;

public final class RubricsModule {
    /**
     * Stateless holder. The marker argument only sets it apart from the no-argument constructor.
     */
    public static final RubricsModuleDefaults Companion = new RubricsModuleDefaults(null);
    public final PhotoGalleryRubric api;
    public final NewsRepository cache;
    public final RubricsInteractor interactor;
    public final InformersClient storage;
    /** The news API the news viewer loads a single item through. */
    public final NewsApiClient newsApi;

    public static final class RubricsModuleDefaults {
        public RubricsModuleDefaults(DefaultConstructorMarker marker) {
        }
    }

    /**
     * All five dependencies are stored as given, with no null checks.
     */
    public RubricsModule(PhotoGalleryRubric api, RubricsInteractor interactor, NewsRepository cache, InformersClient storage, NewsApiClient newsApi) {
        this.api = api;
        this.interactor = interactor;
        this.cache = cache;
        this.storage = storage;
        this.newsApi = newsApi;
    }
}
