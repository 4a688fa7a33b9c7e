package ru.pelraro.mailnews.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import databinding.FeedBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class BindingInflaterTest {

    @Test
    public void feedLayoutBindsListRefreshLoadingAndRetry() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MailNewsTheme));

        FeedBinding binding = BindingInflater.INSTANCE.invoke(inflater);

        assertSame(binding.feedList.getParent(), binding.feedSwipeRefresh);
        assertSame(binding.getRoot(), binding.feedLoading.getParent());
        assertEquals(R.id.feed_error, binding.feedError.root.getId());
        assertSame(binding.feedError.root, binding.feedError.retry.getParent());
        // The list shows first; the loading and error blocks wait for the feed state.
        assertEquals(View.GONE, binding.feedLoading.getVisibility());
        assertEquals(View.GONE, binding.feedError.root.getVisibility());
    }
}
