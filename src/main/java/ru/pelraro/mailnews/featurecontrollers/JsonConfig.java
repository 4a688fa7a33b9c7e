/*
 * A kotlinx Json builder block that turns on ignoreUnknownKeys. WebViewUrlFeatureController passes
 * INSTANCE to JsonFactory.createJson, so its prefix JSON may carry extra fields without failing.
 */
package ru.pelraro.mailnews.featurecontrollers;

import kotlin.Unit;

import functions.Function1;

import app.font.Intrinsics;

import kotlinx.serialization.json.JsonBuilder;

import jvm.Lambda;

public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    @Override
    public Object invoke(Object obj) {
        JsonBuilder $this$Json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public JsonConfig() {
        super(1);
    }
}
