package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.R;
import ui.binding.ShimmerListBinding;

/** The feed page's layout as FeedFragment binds it (its twin under ru.pelraro.mailnews.ui.feed stays out of the build). */
@RunWith(RobolectricTestRunner.class)
public class BindingInflaterTest {

    @Test
    public void feedLayoutBindsListRefreshLoadingAndRetry() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MailNewsTheme));

        ShimmerListBinding binding = (ShimmerListBinding) BindingInflater.INSTANCE.invoke(inflater);

        assertSame(binding.list.getParent(), binding.refresher);
        assertSame(binding.root, binding.shimmer.getParent());
        View error = (View) binding.header.first;
        assertEquals(R.id.feed_error, error.getId());
        assertSame(error, ((View) binding.header.second).getParent());
        // The list shows first; the loading and error blocks wait for the feed state.
        assertEquals(View.GONE, binding.shimmer.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
