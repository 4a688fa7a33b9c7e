package friendspicker;

import com.vk.lists.c_2;
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity;

import java.util.ArrayList;
import java.util.List;

import api.requests.AppsQueryRequest;
import app.list.UserItem;
import app.requests.ResponseParser;

/**
 * Pages the friends a mini app may invite (apps.getFriendsList) into items, the list the picker's
 * adapter shows. isMulti tells whether several friends may be picked; disposables holds the page
 * loads until the screen goes.
 */
public final class FriendsPickerPresenter implements c_2.d_2 {
    public final FriendsPickerView view;
    public final long appId;
    public final List<UserItem> items = new ArrayList<>();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public boolean isMulti;

    public FriendsPickerPresenter(FriendsPickerView view, long appId) {
        this.view = view;
        this.appId = appId;
    }

    @Override
    public jr.j_2 E0(c_2 helper, boolean reload) {
        return P(0, helper);
    }

    /** The page of helper's size at offset, loaded off the main thread and delivered on it. */
    @Override
    public jr.j_2 P(int offset, c_2 helper) {
        AppsQueryRequest request = new AppsQueryRequest(this.appId, offset, helper.a());
        return ResponseParser.toObservable$default(request, null, 1, null).D(io.reactivex.schedulers.Schedulers.io()).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * A new first page replaces the items, a later page is added after them; a full page means
     * there may be more. A failed load only ends the loading state.
     */
    @Override
    public void V0(jr.j_2 observable, boolean isNew, c_2 helper) {
        io.reactivex.disposables.Disposable subscription = observable.B(page -> {
            List<UserItem> users = (List<UserItem>) page;
            if (isNew) {
                this.items.clear();
            }
            this.items.addAll(users);
            helper.isLoading = false;
            helper.hasMore = users.size() >= helper.a();
            ((VkFriendsPickerActivity) this.view).friendsAdapter.notifyDataSetChanged();
        }, error -> helper.isLoading = false, () -> {
        });
        this.disposables.add(subscription);
    }
}
