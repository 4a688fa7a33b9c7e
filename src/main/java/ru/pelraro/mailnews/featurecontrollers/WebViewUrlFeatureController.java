/*
 * Gives the web view two lists of URL prefixes from the "web_view_url" feature config: prefixes to
 * ignore and prefixes it may open. Each list sits in a kotlin Lazy that runs on first access. It
 * logs the raw config string to each registered logger, parses it as an object with a "prefixes"
 * string array into Result, and returns a built-in list if anything throws. skippedUrls and
 * urlPatterns refer to the same Lazy objects as ignoredUrls and openUrls, so each config string is
 * parsed at most once.
 */
package ru.pelraro.mailnews.featurecontrollers;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import core.FeatureController;
import kotlin.Lazy;
import kotlin.LazyKt;

import errors.PlaceholderInfo;

import app.executor.AppExecutor;

import functions.Function0;

import app.font.Intrinsics;

import java.util.List;

import kotlinx.serialization.json.Json;

import jsonfactory.JsonFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jvm.KClassFactory;
import jvm.Lambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core2.AppUtils;

import logging.AppLogger;
import logging.LoggerRegistry;

import app.remoteconfig.WebViewUrlConfig;

import runtime.IframeSettings;

import serialization.ArrayListSerializer;
import serialization.EmptyKSerializers;
import serialization.GenericSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializer;

import text.ListAppender;

public final class WebViewUrlFeatureController extends FeatureController {
    public static final Companion Companion = new Companion(null);
    /**
     * The ignore list used whenever the config's ignore string cannot be parsed.
     */
    public static final List<String> ignoredUrlPrefixes = AppUtils.toReadOnlyList(new String[]{"sso.dzen", "away."});
    /**
     * The open list used whenever the config's open string cannot be parsed.
     */
    public static final List<String> openUrlPrefixes = AppUtils.toReadOnlyList(new String[]{"http", "market", "vkontakte"});
    /**
     * Declared before json, but this Lazy is only evaluated on first access, and by then json has
     * been assigned.
     */
    public final Lazy ignoredUrls = LazyKt.lazy(new IgnoredUrlsProvider());
    /**
     * JsonConfig turns on ignoreUnknownKeys, so extra keys in the config JSON do not make parsing
     * fail.
     */
    public final Json json = JsonFactory.createJson(null, JsonConfig.INSTANCE, 1);
    public final Lazy openUrls = LazyKt.lazy(new OpenUrlsProvider());
    // The names the web view reads them under: history steps skip the ignored prefixes, and a
    // link that matches an open prefix is handled again.
    public final Lazy skippedUrls = ignoredUrls;
    public final Lazy urlPatterns = openUrls;

    /**
     * Computes the ignore list from getPrefixUrlsToIgnore(). It logs under the tag
     * "IgnoreUrlFeatureController", the same tag OpenUrlsProvider uses.
     */
    private final class IgnoredUrlsProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            String message = new StringBuilder("ignoring url json = ").append(((WebViewUrlConfig) WebViewUrlFeatureController.this.config).getPrefixUrlsToIgnore()).toString();
            Intrinsics.checkNotNullParameter("IgnoreUrlFeatureController", "tag");
            Intrinsics.checkNotNullParameter(message, "msg");
            // With no logger registry set, nothing is logged and parsing still goes ahead.
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (Object logger : loggers) {
                    ((AppLogger) logger).info("IgnoreUrlFeatureController", message);
                }
            }
            // Catches every Exception, so malformed JSON, a missing "prefixes" key or a wrong type
            // all lead to the built-in prefixes. Example: "{}" decodes with seen 0, the Result
            // constructor throws, and ignoredUrlPrefixes is returned.
            try {
                Json json = WebViewUrlFeatureController.this.json;
                // Looks up the Result serializer through this Json's serializers module, then
                // parses the config string and keeps only its prefixes list.
                return ((Result) json.decodeFromString(IframeSettings.serializerFor(json.getSerializersModule(), KClassFactory.typeOf(Result.class)), ((WebViewUrlConfig) WebViewUrlFeatureController.this.config).getPrefixUrlsToIgnore())).prefixes;
            } catch (Exception e) {
                return WebViewUrlFeatureController.ignoredUrlPrefixes;
            }
        }

        IgnoredUrlsProvider() {
            super(0);
        }
    }

    /**
     * The JSON shape shared by both config strings: one required string array under "prefixes".
     */
    @Serializable
    public static final class Result {
        public static final Companion Companion = new Companion(null);
        public final List<String> prefixes;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            public final KSerializer<Result> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GenericSerializer<Result> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor((String) "ru.pelraro.mailnews.featurecontrollers.WebViewUrlFeatureController.Result", (GenericSerializer<?>) INSTANCE, 1);
                // false marks the element as required, so an object without "prefixes" fails to
                // decode.
                descriptor2.addElement("prefixes", false);
                descriptor = descriptor2;
            }

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                GenericSerializer.DefaultImpls.typeParametersSerializers(this);
                return EmptyKSerializers.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{new ArrayListSerializer<>(StringSerializer.INSTANCE, 0)};
            }

            @Override
            public void serialize(Encoder encoder, Result value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
                output.encodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE, 0), value.prefixes);
                output.endStructure(descriptor2);
            }

            @Override
            public Result deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor2);
                // Sequential mode always decodes the single element, so bit 0 starts set.
                int seen = 1;
                Object prefixes = null;
                if (input.decodeSequentially()) {
                    prefixes = input.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE, 0), null);
                } else {
                    boolean continueLoop = true;
                    int mask = 0;
                    while (continueLoop) {
                        int index = input.decodeElementIndex(descriptor2);
                        if (index == -1) {
                            continueLoop = false;
                        } else if (index == 0) {
                            prefixes = input.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE, 0), prefixes);
                            mask |= 1;
                        } else {
                            throw new PlaceholderInfo(index);
                        }
                    }
                    // Stays 0 if the object had no "prefixes" key.
                    seen = mask;
                }
                input.endStructure(descriptor2);
                return new Result(seen, (List) prefixes);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.prefixes, ((Result) obj).prefixes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.prefixes.hashCode();
        }

        @Override
        public String toString() {
            return ListAppender.appendList(new StringBuilder("Result(prefixes="), this.prefixes, ')');
        }

        /**
         * Construction succeeds only when bit 0 is set. Otherwise throwMissingField reports the
         * field, and throw null stops the constructor from finishing; the providers' catch blocks
         * turn this into the default lists.
         */
        public Result(int seen0, List prefixes2) {
            if (1 == (seen0 & 1)) {
                this.prefixes = prefixes2;
                return;
            }
            IframeSettings.throwMissingField(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Does the same as IgnoredUrlsProvider, but for getAvailableWebViewUrlPrefix(), with
     * openUrlPrefixes as the fallback.
     */
    private final class OpenUrlsProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            String message = new StringBuilder("should open url json = ").append(((WebViewUrlConfig) WebViewUrlFeatureController.this.config).getAvailableWebViewUrlPrefix()).toString();
            Intrinsics.checkNotNullParameter("IgnoreUrlFeatureController", "tag");
            Intrinsics.checkNotNullParameter(message, "msg");
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (Object logger : loggers) {
                    ((AppLogger) logger).info("IgnoreUrlFeatureController", message);
                }
            }
            try {
                Json json = WebViewUrlFeatureController.this.json;
                return ((Result) json.decodeFromString(IframeSettings.serializerFor(json.getSerializersModule(), KClassFactory.typeOf(Result.class)), ((WebViewUrlConfig) WebViewUrlFeatureController.this.config).getAvailableWebViewUrlPrefix())).prefixes;
            } catch (Exception e) {
                return WebViewUrlFeatureController.openUrlPrefixes;
            }
        }

        OpenUrlsProvider() {
            super(0);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    /**
     * Only binds the "web_view_url" config; neither prefix list is parsed until first accessed.
     */
    public WebViewUrlFeatureController(AppExecutor featureConfigs) {
        super(featureConfigs.feature("web_view_url"));
    }
}
