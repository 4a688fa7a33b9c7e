package ui.checkbox;

import android.app.AlertDialog;
import android.content.Context;
import app.auth.callbacks.MultiActionCallback;
import app.auth.login.ResultDispatcher;
import app.core.AppContext;
import app.leaderboard.ApiApplication;
import app.model3.ScopeItem;
import app.requests.ResponseParser;
import api.requests.AppScopesRequest;
import classifieds.ClassifiedsView;
import io.reactivex.Single;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dialog that shows a mini app's user which scopes (rights) it asks for. The scope titles come
 * from "apps.getScopes" for the scope type's key and are kept in cache per key (MultiActionCallback
 * case 6 fills it and opens the dialog); a failed load goes to callback (login ResultDispatcher
 * case 24).
 */
public final class CheckboxController {
    public static final Companion companion = new Companion();
    /** The scope titles by scope name, per scope type key; the first answer per key is kept. */
    public static final Map<Object, Map> cache = new HashMap<>();

    public final Context context;
    public final ApiApplication app;
    public final ScopeType scopeType;
    public ClassifiedsView callback;

    public CheckboxController(Context context, ApiApplication app, ScopeType scopeType) {
        this.context = context;
        this.app = app;
        this.scopeType = scopeType;
    }

    /** Loads the titles of requestedScopes (from cache when there) and shows them in the dialog. */
    public void show(Context context, List<?> requestedScopes, ClassifiedsView callback) {
        this.callback = callback;
        Map cached = cache.get(scopeType.getKey());
        Single<Map> titles = cached != null ? Single.just(cached)
                : ResponseParser.toSingle(new AppScopesRequest(scopeType.getKey()), AppContext.INSTANCE.getManager(), 0, null);
        titles.subscribe(new MultiActionCallback(this, new WeakReference<>(context), requestedScopes), new ResultDispatcher(this));
    }

    /** The requested scopes the user has not allowed yet are shown in the dialog. */
    public void requestScopes(Context context, List<?> requestedScopes, List<?> allowedScopes) {
        List<Object> missing = new ArrayList<>(requestedScopes);
        missing.removeAll(allowedScopes);
        if (!missing.isEmpty()) {
            show(context, missing, callback);
        }
    }

    /** Lists the scopes with their titles. */
    public void showScopeDialog(Context context, List<?> scopes, List<?> checkedScopes) {
        CharSequence[] titles = new CharSequence[scopes.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ScopeItem) scopes.get(i)).description;
        }
        new AlertDialog.Builder(context).setItems(titles, null).setPositiveButton(android.R.string.ok, null).show();
    }

    /** What the scopes are asked of; its key is the "type" of "apps.getScopes". */
    public interface ScopeType {
        String getKey();
    }

    public static final class Companion {
    }
}
