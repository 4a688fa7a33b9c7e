/*
 * Builds the Gson behind ApiGson.strictGson with the same adapters as DefaultGsonFactory, except
 * that the UserId serializer is created with true instead of false. Because ApiGson keeps it in a
 * Lazy, this builder runs at most once for that holder.
 */
package api.request;

import com.google.gson.GsonBuilder;
import com.vk.dto.common.id.UserId;

import donut.GroupDonutDescription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrictGsonFactory extends Lambda implements Function0 {
    public static final StrictGsonFactory INSTANCE = new StrictGsonFactory();

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(GroupDonutDescription.class, new GroupDonutDescription.DescriptionDeserializer());
        builder.registerTypeAdapter(UserId.class, new UserId.GsonSerializer(true));
        builder.registerTypeAdapter(Boolean.class, new ApiGson.BooleanAdapter());
        builder.registerTypeAdapter(Boolean.TYPE, new ApiGson.BooleanAdapter());
        return builder.create();
    }

    public StrictGsonFactory() {
        super(0);
    }
}
