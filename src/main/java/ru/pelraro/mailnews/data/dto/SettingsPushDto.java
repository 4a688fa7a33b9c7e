/*
 * Models a push-settings payload as a tree of immutable value classes: SettingsPushDto at the root
 * holds a Settings, which holds a Client and a Capabilities, which in turn holds a DefaultCaps and
 * a CanContent. Each class has a nested $serializer singleton and a stateless Companion whose
 * serializer() returns that singleton. Serializing walks the tree top-down, with each serialize
 * writing its own elements in index order and handing nested objects to the child's $serializer.
 * Deserializing mirrors this by collecting elements into locals, setting one bit of seenMask per
 * element, and passing the mask to a constructor that refuses to build the object unless every bit
 * is set. Each descriptor is built once in a static initializer and lists snake_case serial names
 * in the same index order that childSerializers, serialize and deserialize use, so those four
 * places must change together.
 */
package ru.pelraro.mailnews.data.dto;

import kotlin.jvm.internal.Intrinsics;

import is.f_2;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kt.c_2;
import kt.d_2;

import serialization.e0_2;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root of the tree, with six elements indexed 0 to 5 in declaration order; status at index 4 is
 * the only primitive, and settings at index 5 is the only nested object.
 */
@Serializable
public final class SettingsPushDto {
    /**
     * Built at class load through the marker constructor with null; its serializer() returns the
     * root $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    public final String application;
    public final String platform;
    public final String token;
    public final String account;
    /**
     * A primitive, so the public constructor cannot null-check it, and during decoding it holds
     * the placeholder 0 until index 4 is read.
     */
    public final int status;
    /**
     * Stored without a null check by the public constructor, but hashCode calls
     * settings.hashCode() directly, so hashed instances need a non-null value.
     */
    public final Settings settings;

    /**
     * Five elements: settingsVersion as an int at index 0, clientTimeZone and gcmKey as strings at
     * 1 and 2, then client and capabilities at 3 and 4, which are handed to their own serializers.
     */
    @Serializable
    public static final class Settings {
        public static final ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Companion Companion = new ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Companion(null);
        public final int settingsVersion;
        public final String clientTimeZone;
        public final String gcmKey;
        public final Client client;
        public final Capabilities capabilities;

        /**
         * Groups two nested objects and holds no primitive or string elements, so both reads and
         * both writes go through child serializers.
         */
        @Serializable
        public static final class Capabilities {
            public static final ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities.Companion Companion = new ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities.Companion(null);
            public final ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities.DefaultCaps defaultCaps;
            public final ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities.CanContent canContent;

            /**
             * Pairs a long geoId at index 0 with a list of longs at index 1, whose items go
             * through an ArrayListSerializer wrapping LongSerializer.
             */
            @Serializable
            public static final class CanContent {
                public static final Companion Companion = new Companion(null);
                public final long geoId;
                public final List<Long> userRubricsIds;

                /**
                 * Stateless singleton; INSTANCE and descriptor are fixed once in the static block
                 * and shared by every call, including the failure path of the seenMask
                 * constructor.
                 */
                public static final class $serializer implements x_2<CanContent> {
                    public static final $serializer INSTANCE;
                    public static final SerialDescriptor descriptor;

                    @Override
                    public KSerializer<?>[] childSerializers() {
                        // Order must match the descriptor: LongSerializer for geo_id at 0 and the
                        // list serializer for user_rubrics at 1. A fresh ArrayListSerializer is
                        // built on each call here, as in deserialize and serialize.
                        return new KSerializer[]{LongSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer<>(LongSerializer.INSTANCE)};
                    }

                    @Override
                    public CanContent deserialize(Decoder decoder) {
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        // The result of beginStructure is passed through c_2.a, and every later
                        // read plus the closing input.b call go through that same object.
                        c_2 input = c_2.a(decoder.beginStructure(descriptor));
                        // One bit per element that was read
                        int seenMask;
                        long geoId;
                        Object userRubricsIds = null;
                        // When input.z() is true, both elements are read once at their fixed
                        // indices with no index loop, and the mask is set straight to 3 (bits 0
                        // and 1), so the constructor check always passes on this branch.
                        if (input.z()) {
                            geoId = input.i(descriptor, 0);
                            // null goes in as the last argument because this branch has no earlier
                            // list to pass back.
                            userRubricsIds = input.f(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(LongSerializer.INSTANCE), null);
                            seenMask = 3;
                        } else {
                            // Placeholders only. If index 0 never arrives, bit 0 stays clear and
                            // the constructor rejects the result, so 0L never ends up in a built
                            // object.
                            geoId = 0L;
                            seenMask = 0;
                            boolean reading = true;
                            while (reading) {
                                // The switch accepts indices in any order. -1 ends the loop, and
                                // any index outside 0..1 throws UnknownFieldException carrying that index.
                                int index = input.y(descriptor);
                                switch (index) {
                                    case 1:
                                        // The list read so far is passed back as the last
                                        // argument, and it is null the first time index 1 appears.
                                        // A repeated index 1 replaces userRubricsIds, and OR-ing
                                        // bit 2 again leaves the mask unchanged.
                                        userRubricsIds = input.f(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(LongSerializer.INSTANCE), userRubricsIds);
                                        seenMask |= 2;
                                        break;
                                    case -1:
                                        reading = false;
                                        break;
                                    case 0:
                                        // A repeated index 0 overwrites geoId, so the last value
                                        // read wins.
                                        geoId = input.i(descriptor, 0);
                                        seenMask |= 1;
                                        break;
                                    default:
                                        throw new UnknownFieldException(index);
                                }
                            }
                        }

                        // Runs on both branches before the constructor, so it is reached even when
                        // an element is missing; the mask check happens only afterwards.
                        input.b(descriptor);
                        // The raw List cast is unchecked; the Long item type comes only from the
                        // LongSerializer used to read it.
                        return new CanContent(seenMask, geoId, (List) userRubricsIds);
                    }

                    @Override
                    public void serialize(Encoder encoder, CanContent value) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(value, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        // The result of beginStructure is passed through d_2.a, and all writes
                        // below plus the closing output.b call go through that object.
                        d_2 output = d_2.a(encoder.beginStructure(descriptor));
                        Intrinsics.checkNotNullParameter(value, "self");
                        Intrinsics.checkNotNullParameter(output, "output");
                        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
                        // Written in index order, geoId at 0 and then the list at 1, matching the
                        // descriptor names and the pairing in childSerializers.
                        output.C(descriptor, 0, value.geoId);
                        output.g(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(LongSerializer.INSTANCE), value.userRubricsIds);
                        output.b(descriptor);
                    }

                    @Override
                    public SerialDescriptor getDescriptor() {
                        // Returns the static field, so every caller sees the same descriptor
                        // instance.
                        return descriptor;
                    }

                    @Override
                    public KSerializer<?>[] typeParametersSerializers() {
                        // CanContent is not generic, so there are no type-argument serializers to
                        // supply and the shared empty array is returned.
                        x_2.a_2.a(this);
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }

                    /**
                     * Private, so the instance created in the static block is the only one.
                     */
                    private $serializer() {
                    }

                    static {
                        // INSTANCE is assigned before the descriptor is built, because the
                        // descriptor constructor is handed this serializer. The last argument, 2,
                        // equals the number of names registered below, so adding an element means
                        // changing both.
                        $serializer serializer = new $serializer();
                        INSTANCE = serializer;
                        t0_2 generatedDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities.CanContent", serializer, 2);
                        // Registered in index order, so geo_id is element 0 and user_rubrics is
                        // element 1, the positions that deserialize and serialize use; these
                        // snake_case names, not the Java field names, are the serial names.
                        generatedDescriptor.m("geo_id", false);
                        generatedDescriptor.m("user_rubrics", false);
                        descriptor = generatedDescriptor;
                    }
                }

                /**
                 * Holds no state; serializer() always returns the same $serializer.INSTANCE.
                 */
                public static final class Companion {
                    public Companion() {
                    }

                    /**
                     * The marker parameter is ignored; the static Companion field is created
                     * through this overload with null.
                     */
                    public Companion(DefaultConstructorMarker marker) {
                        this();
                    }

                    public final KSerializer<CanContent> serializer() {
                        return $serializer.INSTANCE;
                    }
                }

                /**
                 * Stores both values as given, with no null check on userRubricsIds.
                 */
                public CanContent(long geoId, List<Long> userRubricsIds) {
                    this.geoId = geoId;
                    this.userRubricsIds = userRubricsIds;
                }

                // Used by the generated serializer; fails unless every element was read
                public CanContent(int seenMask, long geoId, List userRubricsIds) {
                    // 3 is 0b11, one bit per element. Example: a stream with only geo_id gives
                    // seenMask 1, and 1 & 3 = 1, so this branch runs; f_2.H receives the seen
                    // mask, the required mask and the descriptor, and the throw null that follows
                    // means the constructor never returns normally here.
                    if (3 != (seenMask & 3)) {
                        f_2.H(seenMask, 3, $serializer.INSTANCE.getDescriptor());
                        throw null;
                    } else {
                        this.geoId = geoId;
                        this.userRubricsIds = userRubricsIds;
                    }
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    } else if (!(other instanceof CanContent)) {
                        return false;
                    } else {
                        CanContent content = (CanContent) other;
                        // geoId is compared by value before the list, and Intrinsics.areEqual then
                        // treats two null lists as equal.
                        if (this.geoId != ((CanContent) other).geoId) {
                            return false;
                        } else {
                            return Intrinsics.areEqual(this.userRubricsIds, content.userRubricsIds);
                        }
                    }
                }

                @Override
                public int hashCode() {
                    // The long is folded to an int as value ^ (value >>> 32), since >>> binds
                    // tighter than ^, then multiplied by 31 and added to the list hash. Example:
                    // geoId 5 with an empty list gives 5 * 31 + 1 = 156, because an empty
                    // java.util.List hashes to 1.
                    long value = this.geoId;
                    return this.userRubricsIds.hashCode()
                            + (int) (value ^ value >>> 32) * 31;
                }

                @Override
                public String toString() {
                    // The builder is started with the class prefix and geoId, and then it is
                    // handed with the list and ')' to ListTextJoiner.join, whose result is
                    // returned.
                    StringBuilder builder = common.TextBuilders.create("CanContent(geoId=").append(this.geoId).append(", userRubricsIds=");
                    return lists.ListTextJoiner.join(builder, this.userRubricsIds, ')');
                }
            }

            /**
             * Follows the same pattern as the CanContent serializer, but both elements are nested
             * objects that are read and written through DefaultCaps.$serializer and
             * CanContent.$serializer.
             */
            public static final class $serializer implements x_2<Capabilities> {
                public static final $serializer INSTANCE;
                public static final SerialDescriptor descriptor;

                @Override
                public KSerializer<?>[] childSerializers() {
                    // Index 0 pairs with DefaultCaps and index 1 with CanContent, matching
                    // default_caps and can_content in the descriptor.
                    return new KSerializer[]{DefaultCaps.$serializer.INSTANCE, CanContent.$serializer.INSTANCE};
                }

                @Override
                public Capabilities deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    c_2 input = c_2.a(decoder.beginStructure(descriptor));
                    // One bit per element that was read
                    int seenMask;
                    // Both locals are typed Object because the nested reads return Object; they
                    // are cast to DefaultCaps and CanContent only when the constructor is called.
                    Object defaultCaps = null;
                    Object canContent;
                    // On this branch both nested objects are read once in index order and the mask
                    // is set straight to 3.
                    if (input.z()) {
                        defaultCaps = input.f(descriptor, 0, DefaultCaps.$serializer.INSTANCE, null);
                        canContent = input.f(descriptor, 1, CanContent.$serializer.INSTANCE, null);
                        seenMask = 3;
                    } else {
                        // null placeholder; if index 1 never arrives, bit 2 stays clear and the
                        // constructor rejects the result before this null is stored.
                        canContent = null;
                        seenMask = 0;
                        boolean reading = true;
                        while (reading) {
                            // Indices may come in any order. -1 stops the loop, and anything
                            // outside 0..1 throws UnknownFieldException.
                            int index = input.y(descriptor);
                            switch (index) {
                                case 1:
                                    // The CanContent decoded so far, null on first sight, is
                                    // passed back as the last argument; a repeated index 1
                                    // replaces it.
                                    canContent = input.f(descriptor, 1, CanContent.$serializer.INSTANCE, canContent);
                                    seenMask |= 2;
                                    break;
                                case -1:
                                    reading = false;
                                    break;
                                case 0:
                                    // Same hand-back for DefaultCaps at index 0, which sets bit 1.
                                    defaultCaps = input.f(descriptor, 0, DefaultCaps.$serializer.INSTANCE, defaultCaps);
                                    seenMask |= 1;
                                    break;
                                default:
                                    throw new UnknownFieldException(index);
                            }
                        }
                    }

                    // Reached on both branches, before the constructor checks the mask.
                    input.b(descriptor);
                    // A missing element leaves its local null, but that null never reaches a built
                    // object because the constructor's mask check stops construction first.
                    return new Capabilities(seenMask, (DefaultCaps) defaultCaps, (CanContent) canContent);
                }

                @Override
                public void serialize(Encoder encoder, Capabilities value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    d_2 output = d_2.a(encoder.beginStructure(descriptor));
                    Intrinsics.checkNotNullParameter(value, "self");
                    Intrinsics.checkNotNullParameter(output, "output");
                    Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
                    // Index 0 takes the DefaultCaps serializer and index 1 the CanContent
                    // serializer, the same pairing that childSerializers and deserialize use.
                    output.g(descriptor, 0, DefaultCaps.$serializer.INSTANCE, value.defaultCaps);
                    output.g(descriptor, 1, CanContent.$serializer.INSTANCE, value.canContent);
                    output.b(descriptor);
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    // Capabilities is not generic either, so the shared empty array is returned.
                    x_2.a_2.a(this);
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }

                private $serializer() {
                }

                static {
                    // Two names follow, default_caps then can_content, matching the count 2 passed
                    // here and the indices used in deserialize and serialize.
                    $serializer serializer = new $serializer();
                    INSTANCE = serializer;
                    t0_2 generatedDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities", serializer, 2);
                    generatedDescriptor.m("default_caps", false);
                    generatedDescriptor.m("can_content", false);
                    descriptor = generatedDescriptor;
                }
            }

            /**
             * Stateless accessor; the static Companion field is created through the marker
             * overload with null.
             */
            public static final class Companion {
                public Companion() {
                }

                public Companion(DefaultConstructorMarker marker) {
                    this();
                }

                public final KSerializer<Capabilities> serializer() {
                    return $serializer.INSTANCE;
                }
            }

            /**
             * Wraps a single string, push_delivery_time_range, which makes it the only one-element
             * type in the tree; its required mask is therefore just 1.
             */
            @Serializable
            public static final class DefaultCaps {
                public static final Companion Companion = new Companion(null);
                public final String pushDeliveryTimeRange;

                public static final class $serializer implements x_2<DefaultCaps> {
                    public static final $serializer INSTANCE;
                    public static final SerialDescriptor descriptor;

                    @Override
                    public KSerializer<?>[] childSerializers() {
                        // One StringSerializer entry for the only element, at index 0.
                        return new KSerializer[]{StringSerializer.INSTANCE};
                    }

                    @Override
                    public DefaultCaps deserialize(Decoder decoder) {
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        c_2 input = c_2.a(decoder.beginStructure(descriptor));
                        // One bit per element that was read
                        int seenMask;
                        String pushDeliveryTimeRange;
                        // When input.z() is true, the single string is read at index 0 and the
                        // mask is set straight to 1.
                        if (input.z()) {
                            pushDeliveryTimeRange = input.v(descriptor, 0);
                            seenMask = 1;
                        } else {
                            // If index 0 never arrives, the mask stays 0 and the constructor
                            // rejects the result, so this null is never stored.
                            pushDeliveryTimeRange = null;
                            seenMask = 0;
                            boolean reading = true;
                            while (reading) {
                                // Only index 0 or -1 is accepted here. Any other index throws UnknownFieldException.
                                int index = input.y(descriptor);
                                switch (index) {
                                    case -1:
                                        reading = false;
                                        break;
                                    case 0:
                                        // A repeated index 0 overwrites the earlier string.
                                        pushDeliveryTimeRange = input.v(descriptor, 0);
                                        seenMask |= 1;
                                        break;
                                    default:
                                        throw new UnknownFieldException(index);
                                }
                            }
                        }

                        input.b(descriptor);
                        return new DefaultCaps(seenMask, pushDeliveryTimeRange);
                    }

                    @Override
                    public void serialize(Encoder encoder, DefaultCaps value) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(value, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        d_2 output = d_2.a(encoder.beginStructure(descriptor));
                        Intrinsics.checkNotNullParameter(value, "self");
                        Intrinsics.checkNotNullParameter(output, "output");
                        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
                        // Written as a plain string at index 0, with no nested serializer
                        // involved.
                        output.t(descriptor, 0, value.pushDeliveryTimeRange);
                        output.b(descriptor);
                    }

                    @Override
                    public SerialDescriptor getDescriptor() {
                        return descriptor;
                    }

                    @Override
                    public KSerializer<?>[] typeParametersSerializers() {
                        // DefaultCaps has no type parameters, so the shared empty array is
                        // returned.
                        x_2.a_2.a(this);
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }

                    private $serializer() {
                    }

                    static {
                        $serializer serializer = new $serializer();
                        INSTANCE = serializer;
                        // The count 1 matches the single name registered next.
                        t0_2 generatedDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Capabilities.DefaultCaps", serializer, 1);
                        generatedDescriptor.m("push_delivery_time_range", false);
                        descriptor = generatedDescriptor;
                    }
                }

                public static final class Companion {
                    public Companion() {
                    }

                    public Companion(DefaultConstructorMarker marker) {
                        this();
                    }

                    public final KSerializer<DefaultCaps> serializer() {
                        return $serializer.INSTANCE;
                    }
                }

                /**
                 * Stores the string as given, with no null check.
                 */
                public DefaultCaps(String pushDeliveryTimeRange) {
                    this.pushDeliveryTimeRange = pushDeliveryTimeRange;
                }

                // Used by the generated serializer; fails unless every element was read
                public DefaultCaps(int seenMask, String pushDeliveryTimeRange) {
                    // The required mask is 1. Example: an empty structure leaves seenMask at 0,
                    // and 0 & 1 = 0, so f_2.H runs and the throw null that follows ends
                    // construction.
                    if (1 != (seenMask & 1)) {
                        f_2.H(seenMask, 1, $serializer.INSTANCE.getDescriptor());
                        throw null;
                    } else {
                        this.pushDeliveryTimeRange = pushDeliveryTimeRange;
                    }
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    } else if (!(other instanceof DefaultCaps)) {
                        return false;
                    } else {
                        // Intrinsics.areEqual treats two nulls as equal, so two instances with
                        // null strings compare equal.
                        return Intrinsics.areEqual(this.pushDeliveryTimeRange, ((DefaultCaps) other).pushDeliveryTimeRange);
                    }
                }

                @Override
                public int hashCode() {
                    // Delegates to String.hashCode, so pushDeliveryTimeRange must be non-null when
                    // the object is hashed.
                    return this.pushDeliveryTimeRange.hashCode();
                }

                @Override
                public String toString() {
                    StringBuilder builder = common.TextBuilders.create("DefaultCaps(pushDeliveryTimeRange=");
                    return strings.TextJoiner.join(builder, this.pushDeliveryTimeRange, ')');
                }
            }

            /**
             * Stores both children as given, without null checks.
             */
            public Capabilities(DefaultCaps defaultCaps, CanContent canContent) {
                this.defaultCaps = defaultCaps;
                this.canContent = canContent;
            }

            // Used by the generated serializer; fails unless every element was read
            public Capabilities(int seenMask, DefaultCaps defaultCaps, CanContent canContent) {
                // Example: with only can_content seen, the mask is 2, and 2 & 3 = 2, not 3, so
                // construction stops at f_2.H and the throw null after it.
                if (3 != (seenMask & 3)) {
                    f_2.H(seenMask, 3, $serializer.INSTANCE.getDescriptor());
                    throw null;
                } else {
                    this.defaultCaps = defaultCaps;
                    this.canContent = canContent;
                }
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Capabilities)) {
                    return false;
                } else {
                    Capabilities capabilities = (Capabilities) other;
                    // defaultCaps is compared before canContent, each with null-tolerant areEqual,
                    // so each child's own equals does the field-level comparison.
                    if (!Intrinsics.areEqual(this.defaultCaps, ((Capabilities) other).defaultCaps)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.canContent, capabilities.canContent);
                    }
                }
            }

            @Override
            public int hashCode() {
                // Computed as the defaultCaps hash times 31 plus the canContent hash, in int
                // arithmetic that wraps on overflow; both children are dereferenced here, so both
                // must be non-null.
                return this.canContent.hashCode()
                        + this.defaultCaps.hashCode() * 31;
            }

            @Override
            public String toString() {
                // The children are appended through StringBuilder.append(Object), so their own
                // toString supplies the nested text, and a null child prints as null.
                return common.TextBuilders.create("Capabilities(defaultCaps=").append(this.defaultCaps).append(", canContent=").append(this.canContent).append(')').toString();
            }
        }

        /**
         * Holds three strings, version, model_number and os_version, at indices 0 to 2, so the
         * full mask is 7 (0b111).
         */
        @Serializable
        public static final class Client {
            public static final ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Client.Companion Companion = new ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Client.Companion(null);
            public final String version;
            public final String modelNumber;
            public final String osVersion;

            public static final class $serializer implements x_2<Client> {
                public static final $serializer INSTANCE;
                public static final SerialDescriptor descriptor;

                @Override
                public KSerializer<?>[] childSerializers() {
                    // One StringSerializer is reused for all three positions.
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
                }

                @Override
                public Client deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    c_2 input = c_2.a(decoder.beginStructure(descriptor));
                    // One bit per element that was read
                    int seenMask;
                    String version;
                    String modelNumber;
                    String osVersion;
                    // When input.z() is true, all three strings are read in index order and mask 7
                    // is set in one step.
                    if (input.z()) {
                        version = input.v(descriptor, 0);
                        modelNumber = input.v(descriptor, 1);
                        osVersion = input.v(descriptor, 2);
                        seenMask = 7;
                    } else {
                        // null placeholders; any string whose index never arrives leaves its bit
                        // clear, and the constructor then refuses to build the object.
                        version = null;
                        modelNumber = null;
                        osVersion = null;
                        seenMask = 0;
                        boolean reading = true;
                        while (reading) {
                            // Indices may come in any order. -1 stops the loop, and anything
                            // outside 0..2 throws UnknownFieldException.
                            int index = input.y(descriptor);
                            switch (index) {
                                case 1:
                                    // Each case sets its own bit: index 0 sets 1, index 1 sets 2
                                    // and index 2 sets 4. A repeated index rewrites the string and
                                    // leaves the mask unchanged.
                                    modelNumber = input.v(descriptor, 1);
                                    seenMask |= 2;
                                    break;
                                case 2:
                                    osVersion = input.v(descriptor, 2);
                                    seenMask |= 4;
                                    break;
                                case -1:
                                    reading = false;
                                    break;
                                case 0:
                                    version = input.v(descriptor, 0);
                                    seenMask |= 1;
                                    break;
                                default:
                                    throw new UnknownFieldException(index);
                            }
                        }
                    }

                    input.b(descriptor);
                    return new Client(seenMask, version, modelNumber, osVersion);
                }

                @Override
                public void serialize(Encoder encoder, Client value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    d_2 output = d_2.a(encoder.beginStructure(descriptor));
                    Intrinsics.checkNotNullParameter(value, "self");
                    Intrinsics.checkNotNullParameter(output, "output");
                    Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
                    // Written in index order 0, 1, 2, matching the descriptor names version,
                    // model_number and os_version.
                    output.t(descriptor, 0, value.version);
                    output.t(descriptor, 1, value.modelNumber);
                    output.t(descriptor, 2, value.osVersion);
                    output.b(descriptor);
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    x_2.a_2.a(this);
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }

                private $serializer() {
                }

                static {
                    $serializer serializer = new $serializer();
                    INSTANCE = serializer;
                    // The count 3 matches the three names added next, and their order fixes
                    // indices 0 to 2.
                    t0_2 generatedDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings.Client", serializer, 3);
                    generatedDescriptor.m("version", false);
                    generatedDescriptor.m("model_number", false);
                    generatedDescriptor.m("os_version", false);
                    descriptor = generatedDescriptor;
                }
            }

            public static final class Companion {
                public Companion() {
                }

                public Companion(DefaultConstructorMarker marker) {
                    this();
                }

                public final KSerializer<Client> serializer() {
                    return $serializer.INSTANCE;
                }
            }

            /**
             * Unlike the seenMask constructor, this path passes all three values with their names
             * to ParamChecker.check before assigning anything.
             */
            public Client(String version, String modelNumber, String osVersion) {
                checks.ParamChecker.check(version, "version", modelNumber, "modelNumber", osVersion, "osVersion");
                this.version = version;
                this.modelNumber = modelNumber;
                this.osVersion = osVersion;
            }

            // Used by the generated serializer; fails unless every element was read
            public Client(int seenMask, String version, String modelNumber, String osVersion) {
                // Example: with version and os_version present but model_number absent, the mask
                // is 1 | 4 = 5, and 5 & 7 = 5, not 7, so f_2.H runs and the throw null follows; a
                // full read gives exactly 7.
                if (7 != (seenMask & 7)) {
                    f_2.H(seenMask, 7, $serializer.INSTANCE.getDescriptor());
                    throw null;
                } else {
                    this.version = version;
                    this.modelNumber = modelNumber;
                    this.osVersion = osVersion;
                }
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Client)) {
                    return false;
                } else {
                    Client client = (Client) other;
                    // Fields are compared in the order version, modelNumber, osVersion, and the
                    // comparison returns false at the first mismatch.
                    if (!Intrinsics.areEqual(this.version, ((Client) other).version)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.modelNumber, client.modelNumber)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.osVersion, client.osVersion);
                    }
                }
            }

            @Override
            public int hashCode() {
                // The version hash times 31 seeds HashCombiner.combine together with modelNumber
                // and 31, and the osVersion hash is added to that result; version and osVersion
                // are dereferenced directly, so both are expected to be non-null.
                return this.osVersion.hashCode()
                        + common.HashCombiner.combine(this.modelNumber, this.version.hashCode() * 31, 31);
            }

            @Override
            public String toString() {
                // The first two fields are appended directly, and osVersion plus ')' are handed to
                // TextJoiner.join, whose result is returned.
                StringBuilder builder = common.TextBuilders.create("Client(version=").append(this.version).append(", modelNumber=").append(this.modelNumber).append(", osVersion=");
                return strings.TextJoiner.join(builder, this.osVersion, ')');
            }
        }

        /**
         * Reads and writes the five Settings elements, passing the two nested ones to
         * Client.$serializer and Capabilities.$serializer.
         */
        public static final class $serializer implements x_2<Settings> {
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            @Override
            public KSerializer<?>[] childSerializers() {
                // e0_2.a sits at index 0, the position of the int settings_version. It is followed
                // by two StringSerializer entries and then the two nested serializers, all in
                // descriptor order.
                return new KSerializer[]{e0_2.a, StringSerializer.INSTANCE, StringSerializer.INSTANCE, Client.$serializer.INSTANCE, Capabilities.$serializer.INSTANCE};
            }

            @Override
            public Settings deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                c_2 input = c_2.a(decoder.beginStructure(descriptor));
                // One bit per element that was read
                int seenMask;
                int settingsVersion;
                String clientTimeZone;
                String gcmKey;
                // client and capabilities are typed Object because the nested reads return Object;
                // they are cast only when the constructor is called.
                Object client;
                Object capabilities;
                // When input.z() is true, all five elements are read in index order and the mask
                // is set to 31, which is bits 0 through 4 (1+2+4+8+16).
                if (input.z()) {
                    settingsVersion = input.n(descriptor, 0);
                    clientTimeZone = input.v(descriptor, 1);
                    gcmKey = input.v(descriptor, 2);
                    client = input.f(descriptor, 3, Client.$serializer.INSTANCE, null);
                    capabilities = input.f(descriptor, 4, Capabilities.$serializer.INSTANCE, null);
                    seenMask = 31;
                } else {
                    // settingsVersion starts at 0 and the rest at null. None of these placeholders
                    // survive unless the matching bit gets set, because the constructor rejects
                    // any gap.
                    settingsVersion = 0;
                    clientTimeZone = null;
                    gcmKey = null;
                    client = null;
                    capabilities = null;
                    seenMask = 0;
                    boolean reading = true;
                    while (reading) {
                        // Indices may come in any order. -1 stops the loop, and anything outside
                        // 0..4 throws UnknownFieldException.
                        int index = input.y(descriptor);
                        switch (index) {
                            case 1:
                                clientTimeZone = input.v(descriptor, 1);
                                seenMask |= 2;
                                break;
                            case 2:
                                gcmKey = input.v(descriptor, 2);
                                seenMask |= 4;
                                break;
                            case 3:
                                // The partly built Client, null at first, is passed back as the
                                // last argument; Capabilities is handled the same way at index 4.
                                client = input.f(descriptor, 3, Client.$serializer.INSTANCE, client);
                                seenMask |= 8;
                                break;
                            case 4:
                                capabilities = input.f(descriptor, 4, Capabilities.$serializer.INSTANCE, capabilities);
                                seenMask |= 16;
                                break;
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                // Index 0 sets bit 1; across the switch, indices 0 to 4 set bits
                                // 1, 2, 4, 8 and 16.
                                settingsVersion = input.n(descriptor, 0);
                                seenMask |= 1;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                // Reached on both branches, before the mask check in the constructor.
                input.b(descriptor);
                return new Settings(seenMask, settingsVersion, clientTimeZone, gcmKey, (Client) client, (Capabilities) capabilities);
            }

            @Override
            public void serialize(Encoder encoder, Settings value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                d_2 output = d_2.a(encoder.beginStructure(descriptor));
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
                // settingsVersion goes out through output.q at index 0, the same call the root
                // uses for its int status. The strings follow at 1 and 2, and then Client and
                // Capabilities at 3 and 4, all in descriptor order.
                output.q(descriptor, 0, value.settingsVersion);
                output.t(descriptor, 1, value.clientTimeZone);
                output.t(descriptor, 2, value.gcmKey);
                output.g(descriptor, 3, Client.$serializer.INSTANCE, value.client);
                output.g(descriptor, 4, Capabilities.$serializer.INSTANCE, value.capabilities);
                output.b(descriptor);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                // Settings is not generic, so the shared empty array is returned.
                x_2.a_2.a(this);
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                $serializer serializer = new $serializer();
                INSTANCE = serializer;
                // The count 5 matches the five names below, and their order fixes indices 0 to 4.
                t0_2 generatedDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.SettingsPushDto.Settings", serializer, 5);
                generatedDescriptor.m("settings_version", false);
                generatedDescriptor.m("client_time_zone", false);
                generatedDescriptor.m("gcm_key", false);
                generatedDescriptor.m("client", false);
                generatedDescriptor.m("capabilities", false);
                descriptor = generatedDescriptor;
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Always returns the singleton built in the static block of Settings.$serializer.
             */
            public final KSerializer<Settings> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Only clientTimeZone is null-checked; gcmKey, client and capabilities are stored as
         * given.
         */
        public Settings(int settingsVersion, String clientTimeZone, String gcmKey, Client client, Capabilities capabilities) {
            Intrinsics.checkNotNullParameter(clientTimeZone, "clientTimeZone");
            this.settingsVersion = settingsVersion;
            this.clientTimeZone = clientTimeZone;
            this.gcmKey = gcmKey;
            this.client = client;
            this.capabilities = capabilities;
        }

        // Used by the generated serializer; fails unless every element was read
        public Settings(int seenMask, int settingsVersion, String clientTimeZone, String gcmKey, Client client, Capabilities capabilities) {
            // 31 is 0b11111. Example: a stream missing only gcm_key, whose bit is 4, gives
            // 1+2+8+16 = 27, and 27 & 31 = 27, not 31, so f_2.H runs and the throw null follows.
            if (31 != (seenMask & 31)) {
                f_2.H(seenMask, 31, $serializer.INSTANCE.getDescriptor());
                throw null;
            } else {
                this.settingsVersion = settingsVersion;
                this.clientTimeZone = clientTimeZone;
                this.gcmKey = gcmKey;
                this.client = client;
                this.capabilities = capabilities;
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Settings)) {
                return false;
            } else {
                Settings settings = (Settings) other;
                // The int is compared first by value, and then the four reference fields are
                // compared in declaration order with null-tolerant areEqual.
                if (this.settingsVersion != ((Settings) other).settingsVersion) {
                    return false;
                } else if (!Intrinsics.areEqual(this.clientTimeZone, settings.clientTimeZone)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gcmKey, settings.gcmKey)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.client, settings.client)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.capabilities, settings.capabilities);
                }
            }
        }

        @Override
        public int hashCode() {
            // Built from the inside out. settingsVersion times 31 seeds HashCombiner.combine with
            // clientTimeZone, and that result seeds a second combine with gcmKey. The client hash
            // is then added, the sum is multiplied by 31, and the capabilities hash is added last.
            // client and capabilities are dereferenced directly, so both must be non-null.
            return this.capabilities.hashCode()
                    + (this.client.hashCode()
                    + common.HashCombiner.combine(this.gcmKey, common.HashCombiner.combine(this.clientTimeZone, this.settingsVersion * 31, 31), 31)) * 31;
        }

        @Override
        public String toString() {
            // The nested client and capabilities print through their own toString via
            // StringBuilder.append(Object), and an absent gcmKey prints as null.
            return common.TextBuilders.create("Settings(settingsVersion=").append(this.settingsVersion).append(", clientTimeZone=").append(this.clientTimeZone).append(", gcmKey=").append(this.gcmKey).append(", client=").append(this.client).append(", capabilities=").append(this.capabilities).append(')').toString();
        }
    }

    /**
     * Top-level entry point: it handles the four strings and status itself and hands settings to
     * Settings.$serializer, which recurses into the rest of the tree.
     */
    public static final class $serializer implements x_2<SettingsPushDto> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Four StringSerializer entries cover indices 0 to 3, e0_2.a sits at index 4 where the
            // int status goes, and the Settings serializer is at 5.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, e0_2.a, Settings.$serializer.INSTANCE};
        }

        @Override
        public SettingsPushDto deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            c_2 input = c_2.a(decoder.beginStructure(descriptor));
            // One bit per element that was read
            int seenMask;
            String application;
            String platform;
            String token;
            String account;
            int status;
            Object settings;
            // When input.z() is true, all six elements are read in index order and the mask is set
            // to 63, which is bits 0 to 5 (1+2+4+8+16+32).
            if (input.z()) {
                application = input.v(descriptor, 0);
                platform = input.v(descriptor, 1);
                token = input.v(descriptor, 2);
                account = input.v(descriptor, 3);
                status = input.n(descriptor, 4);
                settings = input.f(descriptor, 5, Settings.$serializer.INSTANCE, null);
                seenMask = 63;
            } else {
                application = null;
                platform = null;
                token = null;
                account = null;
                // status starts at 0; a missing index 4 leaves bit 16 clear and the constructor
                // rejects the result, so a decoded object never carries this default.
                status = 0;
                settings = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // Indices may come in any order. -1 stops the loop, and anything outside 0..5
                    // throws UnknownFieldException.
                    int index = input.y(descriptor);
                    switch (index) {
                        case 1:
                            platform = input.v(descriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            token = input.v(descriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            account = input.v(descriptor, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            // Uses the same int read that Settings uses for settingsVersion, and
                            // sets bit 16.
                            status = input.n(descriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            // The Settings decoded so far, null on first sight, is passed back as
                            // the last argument; a repeated index 5 replaces it.
                            settings = input.f(descriptor, 5, Settings.$serializer.INSTANCE, settings);
                            seenMask |= 32;
                            break;
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            application = input.v(descriptor, 0);
                            seenMask |= 1;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Reached on both branches, before the constructor checks the mask.
            input.b(descriptor);
            return new SettingsPushDto(seenMask, application, platform, token, account, status, (Settings) settings);
        }

        @Override
        public void serialize(Encoder encoder, SettingsPushDto value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            d_2 output = d_2.a(encoder.beginStructure(descriptor));
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // The four strings come first, then status at 4 through output.q, then settings at 5
            // through the Settings serializer; this order must match the descriptor names below.
            output.t(descriptor, 0, value.application);
            output.t(descriptor, 1, value.platform);
            output.t(descriptor, 2, value.token);
            output.t(descriptor, 3, value.account);
            output.q(descriptor, 4, value.status);
            output.g(descriptor, 5, Settings.$serializer.INSTANCE, value.settings);
            output.b(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            x_2.a_2.a(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 6 matches the six names registered next. Because every field name here is
            // a single word, these serial names equal the Java field names, unlike the snake_case
            // names in the nested types.
            t0_2 generatedDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.SettingsPushDto", serializer, 6);
            generatedDescriptor.m("application", false);
            generatedDescriptor.m("platform", false);
            generatedDescriptor.m("token", false);
            generatedDescriptor.m("account", false);
            generatedDescriptor.m("status", false);
            generatedDescriptor.m("settings", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the singleton built in the static block above.
         */
        public final KSerializer<SettingsPushDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Rejects null for the four strings through Intrinsics.checkNotNullParameter; status is a
     * primitive, and settings is stored as given.
     */
    public SettingsPushDto(String application, String platform, String token, String account, int status, Settings settings) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(account, "account");
        this.application = application;
        this.platform = platform;
        this.token = token;
        this.account = account;
        this.status = status;
        this.settings = settings;
    }

    // Used by the generated serializer; fails unless every element was read
    public SettingsPushDto(int seenMask, String application, String platform, String token, String account, int status, Settings settings) {
        // 63 is 0b111111. Example: with no token in the stream, the mask is 1+2+8+16+32 = 59, and
        // 59 & 63 = 59, not 63, so f_2.H runs and the throw null follows; a full read gives
        // exactly 63.
        if (63 != (seenMask & 63)) {
            f_2.H(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.application = application;
            this.platform = platform;
            this.token = token;
            this.account = account;
            this.status = status;
            this.settings = settings;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsPushDto)) {
            return false;
        } else {
            SettingsPushDto dto = (SettingsPushDto) other;
            // Fields are compared in declaration order with null-tolerant areEqual, except status,
            // which is compared as an int.
            if (!Intrinsics.areEqual(this.application, ((SettingsPushDto) other).application)) {
                return false;
            } else if (!Intrinsics.areEqual(this.platform, dto.platform)) {
                return false;
            } else if (!Intrinsics.areEqual(this.token, dto.token)) {
                return false;
            } else if (!Intrinsics.areEqual(this.account, dto.account)) {
                return false;
            } else if (this.status != dto.status) {
                return false;
            } else {
                return Intrinsics.areEqual(this.settings, dto.settings);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same inside-out scheme as Settings. The application hash times 31 seeds three
        // nested HashCombiner.combine calls for platform, token and account. status is then added,
        // the sum is multiplied by 31, and the settings hash is added last. application and
        // settings are dereferenced directly.
        return this.settings.hashCode()
                + (this.status + common.HashCombiner.combine(this.account,
                common.HashCombiner.combine(this.token, common.HashCombiner.combine(this.platform, this.application.hashCode() * 31, 31), 31), 31)) * 31;
    }

    @Override
    public String toString() {
        // settings is appended as an Object, so its toString, and through it the toString of every
        // nested child, produces the nested text.
        return common.TextBuilders.create("SettingsPushDto(application=")
                .append(this.application)
                .append(", platform=")
                .append(this.platform)
                .append(", token=")
                .append(this.token)
                .append(", account=")
                .append(this.account)
                .append(", status=")
                .append(this.status)
                .append(", settings=")
                .append(this.settings)
                .append(')')
                .toString();
    }
}
