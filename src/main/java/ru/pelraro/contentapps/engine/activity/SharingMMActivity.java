/*
 * Acts on the intent action. The browser action opens the url extra with ACTION_VIEW, and the
 * share action starts an ArticleSharer for the type and id extras. onCreate does not finish the
 * activity itself.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.contentapps.engine.ArticleSharer;

public class SharingMMActivity extends BaseFragmentActivity {

	int type;
	long id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getIntExtra("type", 0);
		// Missing extras default to 0 for both type and id.
		id= getIntent().getLongExtra("id", 0);
		
		String action = getIntent().getAction();
		if ("ru.pelraro.mailnews.SharingMM.browser".equals(action)){
		    String url = getIntent().getStringExtra("url");
		    // An empty or missing url opens nothing.
		    if (!TextUtils.isEmpty(url))
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		    
		}
		
		if ("ru.pelraro.mailnews.SharingMM".equals(action)){
            (new ArticleSharer(type, id, this)).shareArticle();
        }
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // For request code 4, RESULT_OK runs the share again and RESULT_CANCELED finishes. Other
	    // result codes do nothing, and other request codes go to super.
	    if (requestCode == 4)
            switch (resultCode) {
            case Activity.RESULT_OK:
                (new ArticleSharer(type, id, this)).shareArticle();
                break;
            case Activity.RESULT_CANCELED:
                finish();
            }
	    else
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
