/*
 * Builds the Gson behind ApiGson.defaultGson. It registers a deserializer for
 * GroupDonutDescription, a UserId serializer created with false, and the boolean adapter for both
 * the boxed and the primitive type. It differs from StrictGsonFactory only in that false flag.
 */
package api.request;

import com.google.gson.GsonBuilder;
import com.vk.dto.common.id.UserId;

import donut.GroupDonutDescription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultGsonFactory extends Lambda implements Function0 {
    public static final DefaultGsonFactory INSTANCE = new DefaultGsonFactory();

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(GroupDonutDescription.class, (Object)new GroupDonutDescription.DescriptionDeserializer());
        builder.registerTypeAdapter(UserId.class, (Object)new UserId.GsonSerializer(false));
        builder.registerTypeAdapter(Boolean.class, new ApiGson.BooleanAdapter());
        // Gson looks adapters up by exact type, so without Boolean.TYPE, primitive boolean fields
        // would bypass the adapter.
        builder.registerTypeAdapter(Boolean.TYPE, (Object)new ApiGson.BooleanAdapter());
        return builder.create();
    }

    public DefaultGsonFactory() {
        super(0);
    }
}
