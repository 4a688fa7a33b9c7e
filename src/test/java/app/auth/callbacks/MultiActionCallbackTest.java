/*
 * Checks the loading progress that MultiActionCallback shows over a page. progressAfter builds a
 * fresh callback with a LoadingState and a page host whose hide sets the page GONE. It hands that
 * host to accept and returns the visibility of the loading view's progress child. The test runs it
 * with loading on, then off, over the same loading view.
 */
package app.auth.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import app.leaderboard.LoadingState;
import app.sdk.ViewContainer;
import com.vk.core.ui.themes.VKPlaceholderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class MultiActionCallbackTest {

    /**
     * A new page View and callback are made on every call, but loadingView is shared. The second
     * call therefore starts from what the first call left.
     */
    private int progressAfter(FrameLayout loadingView, boolean loading) {
        Context context = RuntimeEnvironment.getApplication();
        View page = new View(context);
        new MultiActionCallback(new VKPlaceholderView(context), loadingView, new LoadingState(loading)).accept(
                new ViewContainer.ViewHost() {
                    public void hide() { page.setVisibility(View.GONE); }
                    public View getView() { return page; }
                });
        return loadingView.findViewById(R.id.progress).getVisibility();
    }

    @Test
    public void theProgressShowsWhileThePageLoadsAndGoesOnceItHasLoaded() {
        // The loading view gets a child with the id R.id.progress, because findViewById in
        // progressAfter looks for exactly that id.
        FrameLayout loadingView = new FrameLayout(RuntimeEnvironment.getApplication());
        View progress = new View(loadingView.getContext());
        progress.setId(R.id.progress);
        loadingView.addView(progress);
        assertEquals(View.VISIBLE, progressAfter(loadingView, true));
        // With the page loaded, the progress that was VISIBLE in the first call becomes GONE.
        assertEquals(View.GONE, progressAfter(loadingView, false));
    }
}
