package app.auth.session;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands the loaded list of saved users to the callback that picks the first screen.
 */
public final class UsersLoadedConsumer implements Consumer<Object> {

    public final Function1 callback;

    public UsersLoadedConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object users) {
        callback.invoke(users);
    }
}
