/*
 * Hosts the hot-news list: it inflates its layout into the side-bar content frame, attaches a
 * HotNewsFragment for the hot-news rubric unless one was restored, and tells the fragment when it
 * becomes invisible or visible as the activity pauses and resumes.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import generated.resources.app.ids.LayoutIds;
import generated.resources.app.ids.ViewIds;

import ru.pelraro.contentapps.engine.fragment.HotNewsFragment;
import ru.pelraro.mailnews.arch.models.Rubric;

public class HotNewsActivity extends SideBarActivity.SideBarActivityImpl {
    
    private Fragment hotFragment;

    @Override
    public void inflateContent() {
        // The third argument attaches the inflated layout to the content frame directly.
        LayoutInflater.from(this).inflate(getContentLayoutId(),
                                          (ViewGroup)findViewById(getContentFrameId()), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotFragment = getSupportFragmentManager().findFragmentById(ViewIds.hot_fragment);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // created only when none is found, which avoids a second copy.
        if (hotFragment == null) {

            hotFragment = new HotNewsFragment();
            hotFragment.setArguments(((HotNewsFragment) hotFragment)
                    .createArguments(Rubric.HOT_NEWS, true));

            getSupportFragmentManager().beginTransaction()
                                       .replace(ViewIds.hot_fragment,
                                               hotFragment, hotFragment.getClass().getSimpleName())
                                       .commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The instanceof check also covers a null field.
        if (hotFragment instanceof HotNewsFragment) {
            ((HotNewsFragment) hotFragment).onSetInvisible();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hotFragment instanceof HotNewsFragment) {
            ((HotNewsFragment) hotFragment).onBlockVisible();
        }
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.hotnews_activity;
    }
}
