/*
 * A no-argument action that forwards the user id, message and request key captured at construction
 * to the game view's showMessage. It always returns Unit.
 */
package ads.bridge;

import com.vk.dto.common.id.UserId;

import host.HtmlGameView;
import host.HtmlGameView.GameViewListener;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageAction extends ss.m_2 implements rs.a_2 {

    public final String requestKey;

    public final UserId userId;

    public final String message;

    public final BannerOwner owner;

    /**
     * str becomes the message and str2 the request key.
     */
    public ShowMessageAction(BannerOwner bannerOwner, UserId id, String str, String str2) {

        super(0);

        this.owner = bannerOwner;
        this.userId = id;
        this.message = str;
        this.requestKey = str2;
    }

    @Override
    public final Object invoke() {

        GameViewListener viewListener = this.owner.viewListener;

        // Without a listener or a view, nothing is shown and no error is raised.
        if (viewListener != null) {

            HtmlGameView view = viewListener.getView();

            if (view != null) {

                UserId id = this.userId;

                String message = this.message;

                // Only when a view exists must message and requestKey be non-null; a null value
                // throws here. userId is passed on unchecked.
                Intrinsics.checkNotNullExpressionValue(message, "message");

                String key = this.requestKey;

                Intrinsics.checkNotNullExpressionValue(key, "requestKey");

                view.showMessage(id, message, key);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
