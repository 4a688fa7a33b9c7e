package mappers;

import io.reactivex.functions.Function;

/**
 * Maps the groups.join reply to whether the user is now a member (the API answers 1 on success, which the request's parser reads as NetworkInfo.OK).
 */
public final class JoinResultMapper implements Function<Object, Boolean> {
    public static final JoinResultMapper INSTANCE = new JoinResultMapper();

    private JoinResultMapper() {
    }

    @Override
    public Boolean apply(Object response) {
        if (response instanceof app.network.NetworkInfo) {
            return response == app.network.NetworkInfo.OK;
        }
        if (response instanceof Number) {
            return ((Number) response).intValue() == 1;
        }
        return Boolean.TRUE.equals(response);
    }
}
