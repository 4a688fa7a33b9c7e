/*
 * Hosts a single NewsTagPageFragment for a tag given by id and name.
 */
package ru.vellavio.mailnews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ru.vellavio.mailnews.fragments.NewsTagPageFragment;
import ru.pelraro.activity.BaseFragmentActivity;
import ru.pelraro.widget.R;

public class NewsTagPage extends BaseFragmentActivity {

    public static final String TAG_ID = "tagId";
    public static final String TAG_NAME = "tagName";

    private long tagId;
    private String tagName;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Bundle intentBundle = getIntent().getExtras();
		
		// The id comes from the launching intent first and from saved state second; without
		// either, the activity backs out and returns before any layout is set.
		if (intentBundle != null && intentBundle.containsKey(TAG_ID)) {
		    
		    tagId = intentBundle.getLong(TAG_ID);
		    
		} else if (savedInstanceState != null && savedInstanceState.containsKey(TAG_ID)) {
		    
		    tagId = savedInstanceState.getLong(TAG_ID);
		    
		} else {
		    
		    onBackPressed();
		    return;
		}
		
		if (intentBundle != null && intentBundle.containsKey(TAG_NAME)) {
		    
            tagName = intentBundle.getString(TAG_NAME);
            
        } else if (savedInstanceState != null && savedInstanceState.containsKey(TAG_NAME)) {
            
            tagName = savedInstanceState.getString(TAG_NAME);
            
        } else {
            
            // A missing name becomes an empty string, never null.
            tagName = "";
        }
		
		setContentView(R.layout.news_tag_page);
		
		// After recreation the fragment manager restores the existing fragment, so a new one is
		// added only when the container is empty.
		if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
		    
		    Fragment contentFragment = NewsTagPageFragment.newInstance(tagId, tagName);
		    
		    getSupportFragmentManager().beginTransaction().add(R.id.fragment, contentFragment).commit();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    
        // Both values are saved so onCreate can read them back when the intent carries no extras.
        outState.putLong(TAG_ID, tagId);
        outState.putString(TAG_NAME, tagName);
	}
}
