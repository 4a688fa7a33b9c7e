package mappers;

import io.reactivex.functions.Function;

/**
 * Maps the groups.join reply to whether the user is now a member (the API answers 1 on success).
 */
public final class JoinResultMapper implements Function<Object, Boolean> {
    public static final JoinResultMapper INSTANCE = new JoinResultMapper();

    private JoinResultMapper() {
    }

    @Override
    public Boolean apply(Object response) {
        if (response instanceof Number) {
            return ((Number) response).intValue() == 1;
        }
        return Boolean.TRUE.equals(response);
    }
}
