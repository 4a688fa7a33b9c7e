/*
 * Hosts StoryMainPageFragment for one story. The story id comes from the launching intent, or from
 * saved state after recreation, and the activity closes at once if neither has it.
 */
package ru.vellavio.mailnews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.vellavio.mailnews.fragments.StoryMainPageFragment;
import ru.pelraro.activity.BaseFragmentActivity;
import ru.pelraro.widget.R;

public class StoryMainPage extends BaseFragmentActivity {

    public static final String STORY_ID = "storyId";
    private long storyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Intent extras win over saved state; without an id there is nothing to show, so the
        // activity finishes and returns before inflating the layout.
        if(extras != null && extras.containsKey(STORY_ID)){
        	storyId = extras.getLong(STORY_ID);
        } else if(savedInstanceState != null && savedInstanceState.containsKey(STORY_ID)){           
            storyId = savedInstanceState.getLong(STORY_ID);           
        } else {
        	finish();
        	return;
        }
        
        setContentView(R.layout.story_main_page);
        
        Fragment contentFragment = StoryMainPageFragment.newInstance(storyId);  
		FragmentManager manager = getSupportFragmentManager();
		// After recreation the fragment manager already holds the restored fragment, so a new one
		// is added only when the container is empty.
		if (manager.findFragmentById(R.id.fragment) == null) {
			manager.beginTransaction().add(R.id.fragment, contentFragment).commit();
		}
		
    }
    
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so the id is still available if the activity is recreated without it in the
		// intent.
		outState.putLong(STORY_ID, storyId);
	}
    
}
