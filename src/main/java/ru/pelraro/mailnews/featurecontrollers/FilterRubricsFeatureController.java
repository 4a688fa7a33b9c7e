/*
 * Hides rubrics listed in a remote config. The constructor parses the "filter_rubrics" rules
 * string as JSON into Rules, a single list of disabled rubric ids; if parsing throws a
 * SerializationException, it falls back to an empty list. filterRubrics drops every rubric whose
 * id is in that list, or returns the input unchanged while the feature is disabled. The rules are
 * parsed once and stay fixed for the controller's lifetime.
 */
package ru.pelraro.mailnews.featurecontrollers;

import android.util.Log;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import core.FeatureController;

import errors.PlaceholderInfo;
import kotlinx.serialization.SerializationException;

import app.executor.AppExecutor;

import app.font.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.remoteconfig.FilterRubricsConfig;

import runtime.EmptyList;
import runtime.IframeSettings;

import serialization.ArrayListSerializer;
import serialization.EmptyKSerializers;
import serialization.GenericSerializer;
import serialization.LongSerializer;
import serialization.PluginGeneratedSerialDescriptor;

import text.ListAppender;

public final class FilterRubricsFeatureController extends FeatureController {
    public static final Companion Companion = new Companion(null);
    /**
     * Parsed once in the constructor and never replaced.
     */
    public final Rules rules;

    @Serializable
    public static final class Rules {
        public static final Companion Companion = new Companion(null);
        public final List<Long> disabledRubrics;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            public final KSerializer<Rules> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GenericSerializer<Rules> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor((String) "ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController.Rules", (GenericSerializer<?>) INSTANCE, 1);
                // true marks the element as optional, so JSON without "disabledRubrics" still
                // decodes.
                descriptor2.addElement("disabledRubrics", true);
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
                // The list is serialized as an array of longs.
                return new KSerializer[]{new ArrayListSerializer<>(LongSerializer.INSTANCE, 0)};
            }

            @Override
            public void serialize(Encoder encoder, Rules value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
                // The default empty list is written only when the format asks for defaults.
                if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.disabledRubrics, EmptyList.INSTANCE)) {
                    output.encodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(LongSerializer.INSTANCE, 0), value.disabledRubrics);
                }
                output.endStructure(descriptor2);
            }

            @Override
            public Rules deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor2);
                // Sequential mode always decodes the single element, so seen starts with bit 0
                // set.
                int seen = 1;
                Object disabledRubrics = null;
                if (input.decodeSequentially()) {
                    disabledRubrics = input.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(LongSerializer.INSTANCE, 0), null);
                } else {
                    boolean continueLoop = true;
                    int mask = 0;
                    while (continueLoop) {
                        int index = input.decodeElementIndex(descriptor2);
                        if (index == -1) {
                            continueLoop = false;
                        } else if (index == 0) {
                            disabledRubrics = input.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(LongSerializer.INSTANCE, 0), disabledRubrics);
                            mask |= 1;
                        } else {
                            throw new PlaceholderInfo(index);
                        }
                    }
                    // Stays 0 when the key was absent, for example for "{}", and that leads to the
                    // empty default list.
                    seen = mask;
                }
                input.endStructure(descriptor2);
                return new Rules(seen, (List) disabledRubrics);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }

        /**
         * Starts with no disabled rubrics.
         */
        public Rules() {
            this.disabledRubrics = EmptyList.INSTANCE;
        }

        /**
         * Here a set bit 0 in mask means "use the default", so list is ignored and the list is
         * empty; the controller's fallback new Rules(null, 1) takes this path. This is the
         * opposite of the seen mask in the (int, List) constructor.
         */
        public Rules(List list, int mask) {
            List disabledRubrics2;
            if ((mask & 1) != 0) {
                disabledRubrics2 = EmptyList.INSTANCE;
            } else {
                disabledRubrics2 = list;
            }
            Intrinsics.checkNotNullParameter(disabledRubrics2, "disabledRubrics");
            this.disabledRubrics = disabledRubrics2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Rules)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.disabledRubrics, ((Rules) obj).disabledRubrics)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.disabledRubrics.hashCode();
        }

        @Override
        public String toString() {
            return ListAppender.appendList(new StringBuilder("Rules(disabledRubrics="), this.disabledRubrics, ')');
        }

        /**
         * Bit 0 of seen0 set means the list was decoded; when it is clear, the empty list is used.
         * No field is required, so the check against 0 never throws.
         */
        public Rules(int seen0, List disabledRubrics2) {
            if ((seen0 & 0) != 0) {
                IframeSettings.throwMissingField(seen0, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            if ((seen0 & 1) == 0) {
                this.disabledRubrics = EmptyList.INSTANCE;
            } else {
                this.disabledRubrics = disabledRubrics2;
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    /**
     * Json.Default does not ignore unknown keys, so an extra key in the rules string also ends in
     * the fallback. Only SerializationException is caught here.
     */
    public FilterRubricsFeatureController(AppExecutor featureConfigs) {
        super(featureConfigs.feature("filter_rubrics"));
        Rules rules;
        try {
            Json json = Json.Default;
            rules = json.decodeFromString(Rules.Companion.serializer(), ((FilterRubricsConfig) this.config).getRules());
        } catch (SerializationException e) {
            // String.valueOf writes a null message as "null" instead of failing.
            Log.e("FilterRubricsController", String.valueOf(e.getMessage()));
            // Mask bit 0 selects the default, so the controller filters nothing.
            rules = new Rules(null, 1);
        }
        this.rules = rules;
    }

    /**
     * Keeps the input order. Example: disabled ids [3, 7] and rubrics with ids 1, 3, 5 give the
     * rubrics with ids 1 and 5.
     */
    public final List<Rubric> filterRubrics(List<? extends Rubric> rubrics) {
        Intrinsics.checkNotNullParameter(rubrics, "rubrics");
        if (!((FilterRubricsConfig) this.config).isEnabled()) {
            // Hands back the caller's own list instance, not a copy.
            return (List<Rubric>) rubrics;
        }
        List<Rubric> filtered = new ArrayList<>();
        for (Rubric rubric : rubrics) {
            // getId() is boxed to a Long, so contains matches the decoded Long ids by value; each
            // rubric costs a linear scan of the disabled list.
            if (!this.rules.disabledRubrics.contains(rubric.getId())) {
                filtered.add(rubric);
            }
        }
        return filtered;
    }

    public interface Rubric {
        long getId();
    }
}
