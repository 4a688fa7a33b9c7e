/*
 * Splash screen that picks the next screen once the base class calls launchNextScreen. A static
 * block stores this class in the inherited activityClass field when the class loads. Without
 * skipContent it opens a pending link through ProxyActivity, else the saved article above the main
 * screen, else the main screen alone; with skipContent it starts city selection for a result that
 * onActivityResult passes to the base.
 */
package ru.vellavio.mailnews;

import android.content.Intent;
import android.net.Uri;
import androidx.core.app.TaskStackBuilder;
import android.text.TextUtils;

import ru.pelraro.activity.SelectCityActivity2;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.ProxyActivity;
import ru.pelraro.contentapps.engine.activity.SplashScreenBase;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.managers.AppSettings;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

public class SplashScreen extends SplashScreenBase {

    static {
        activityClass = SplashScreen.class;
    }

    public static void showCitySelectorDialog() {
    }

    @Override
    public boolean isLocationRequired() {
        return true;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a pending link, the saved article or the main screen;
     * with skipContent set, opens the city selection screen instead.
     */
    @Override
    public void launchNextScreen(boolean skipContent) {
        if (!skipContent) {
            final String uri = AppSettings.getInstance().getPendingUri();
            if(!TextUtils.isEmpty(uri)){
                // The pending link is cleared before it is opened, so it is handled only once.
                AppSettings.getInstance().setPendingUri(null);

                final Intent proxyIntent = new Intent(this, ProxyActivity.class);
                proxyIntent.setData(Uri.parse(uri));
                startActivity(proxyIntent);
                finish();
                return;
            } else {
                final Intent intent = new Intent(this, MainBlocksActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // All extras of the launching intent are forwarded, plus a flag telling the main
                // screen it came from the splash.
                intent.putExtras(getIntent());
                intent.putExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", true);

                final long id = AppSettings.getInstance().getSavedArticleId();
                // An id of -1 skips the article path.
                if(id != -1){
                    try {
                        if(DatabaseManagerBase.getInstance().getArticle(id, null) == null){
                            // The exception is caught below, so a saved article missing from the
                            // database falls through to starting the main screen.
                            throw new NullPointerException("saved article bean is null. Try started MainBlockActivity");
                        }else{
                            final TaskStackBuilder builder = TaskStackBuilder.create(this);
                            new ArticleBase.Builder(this, id, ArticleArray.ArticleType.TEXT)
                                    .setFromSplash(true).setAnimated(false).setTaskStack(builder.addNextIntent(intent)).start();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                startActivity(intent);
                finish();
                return;
            }


        } else {
            Intent intent = new Intent(this.getApplicationContext(), SelectCityActivity2.class);
            intent.putExtra("geoForNews", false);
            intent.putExtra("enable_default", true);
            // The answer with request code 1000 arrives in onActivityResult, which hands it to the
            // base class.
            startActivityForResult(intent, 1000);
        }

    }

}
