package app.ads;

import com.google.gson.JsonObject;

import app.messages.AllowMessagesStatus;
import app.users.MessagesStatusMapper;
import io.reactivex.functions.Function;

/**
 * Maps the answer of messages.isMessagesFromGroupAllowed to its status through the API's status mapper.
 */
public final class ResultMapper implements Function<Object, AllowMessagesStatus> {
    public final MessagesStatusMapper statusMapper;

    public ResultMapper(MessagesStatusMapper statusMapper) {
        this.statusMapper = statusMapper;
    }

    @Override
    public AllowMessagesStatus apply(Object response) {
        return this.statusMapper.map((JsonObject) response);
    }
}
