package app.account;

import app.groups.Group;
import io.reactivex.Observable;

/**
 * The superapp API's store of communities: a group by its id (a Group holds only its id, so no
 * request is needed to have it).
 */
public class AccountManager {

    public Observable<Group> getAccount(long groupId) {
        return Observable.just(new Group(groupId));
    }
}
