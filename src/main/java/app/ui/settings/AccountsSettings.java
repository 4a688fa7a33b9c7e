package app.ui.settings;

import android.util.LongSparseArray;

import accounts.AccountsView;
import auth4.VkUser;
import com.vk.dto.common.id.UserId;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the saved-accounts chooser: the accounts loaded from the stored user entries (with
 * their unread notification counts), the selected account, and the tokens their profile requests
 * answered with (login ResultDispatcher case 4, TaggedCallback case 1).
 */
public class AccountsSettings {
    /** Unread notification counts by user id; a user missing here shows -1. */
    public final LongSparseArray<Integer> notificationsCountCache = new LongSparseArray<>();
    public final ArrayList<VkUser> users = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public UserId selectedUserId;
    public AccountsView accountsView;

    public final AccountsView getAccountsView() {
        return accountsView;
    }

    /** With no saved account loaded, the view shows the empty list with none selected. */
    public final void showNoAccounts() {
        if (accountsView != null) {
            accountsView.showAccounts(users, -1);
        }
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
