/*
 * Makes the click handler for one list row. create keeps the activity and the row's news bean, and
 * each click builds an article face from that bean and starts the article screen through
 * SupportActivityDelegate.
 */
package news.engine.core.ui.listeners;

import android.app.Activity;
import android.view.View;

import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

/**
 * A list row's click: opens the row's news item on the article screen the Application registered.
 */
public final class ItemClickListener implements View.OnClickListener {

    private final Activity activity;
    private final GenericNewsBean bean;

    private ItemClickListener(Activity activity, GenericNewsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static ItemClickListener create(Activity activity, ContentListAdapter.ListItem entry, GenericNewsBean bean) {
        return new ItemClickListener(activity, bean);
    }

    @Override
    public void onClick(View v) {
        // The news id and article type are read from the bean on each click, not when the listener
        // is made.
        new SupportActivityDelegate.Builder(activity,
                ArticleFace.valueOf(bean.getNewsId(), ArticleType.valueOf(bean.getArticleType()))).start();
    }
}
