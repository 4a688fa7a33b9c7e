/*
 * Opens the article a tapped push notification points to. onCreate logs the push click, then takes
 * the id from the intent action and looks the article up in three steps:
 * GCMIntentServiceBase.takeArticle, then the serialized "push" extra, then a bare ArticleInfo
 * built from the id. A found article goes to ArticleBase.openFromPush.
 */
package ru.vellavio.mailnews;

import android.app.ListActivity;
import android.os.Bundle;
import android.text.TextUtils;

import com.flurry.android.c;

import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.pelraro.contentapps.engine.GCMIntentServiceBase;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleType;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;

public class NotificationNewsPage extends ListActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        c.a(this, BaseFragmentActivity.flurryApiKey);
        FlurryEvents.logPushClick();

        try{

			String action = getIntent().getAction();

			// the article id follows a 26-character action prefix
			String articleIdStr = action.substring(26);

			// Long.decode accepts decimal, 0x hexadecimal or leading-zero octal; an empty or
			// non-numeric remainder throws here.
			ArticleInfo articleInfo = GCMIntentServiceBase.takeArticle(Long.decode(articleIdStr));

			if( articleInfo == null ) {
				final NotificationNews notificationNews = (NotificationNews) getIntent().getSerializableExtra("push");
				if (notificationNews != null) {
					articleInfo = notificationNews.getArticleInfo();
       			}
				else if( !TextUtils.isEmpty(articleIdStr) ) {
					articleInfo = new ArticleInfo(Long.decode(articleIdStr), null, null, 0L, ArticleType.TEXT);
				}
       		}

			if (articleInfo != null)
				ArticleBase.openFromPush(this, articleInfo);

		}
		catch(Throwable th){
			th.printStackTrace();
		}
	}

    @Override
    protected void onDestroy() {
        c.a(this);
        super.onDestroy();
    }


}
