/*
 * Holds one infographic item and converts it to and from a kotlinx.serialization structure of six
 * required elements. $serializer fixes the element order (description, image_full, title, url,
 * date, id), and deserialize and serialize both follow it by index. deserialize collects the
 * values plus a bitmask of the elements seen, and the mask-taking constructor refuses any instance
 * with an element missing. Two serial names differ from the field names: imageUrl travels as
 * image_full and pubDate as date. equals, hashCode and toString all cover the same six fields.
 */
package ru.pelraro.mailnews.data.dto;

import kotlin.jvm.internal.Intrinsics;

import is.f_2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kt.c_2;
import kt.d_2;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import util.HashUtil;
import util.StringBuilders;

/**
 * Instances are immutable: every field is final and set only by the mask-checking constructor.
 */
@Serializable
public final class InfographicResponse {
    public static final Companion Companion = new Companion(null);
    public final String description;
    public final String imageUrl;
    public final long id;
    public final long pubDate;
    public final String title;
    public final String url;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the single shared $serializer, the same instance its descriptor is built with.
         */
        public final KSerializer<InfographicResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Parameters follow element order: i is the seen-element mask, then description, imageUrl,
     * title, url, pubDate and id. For example, input without date gives i = 47 (1+2+4+8+32), and
     * 47 & 63 is 47, not 63. So f_2.H is called, and if it returns, throw null raises
     * NullPointerException.
     */
    public InfographicResponse(int i, String str, String str2, String str3, String str4, long j, long j2) {
        // each of the six bits marks a field that was read; all are required
        if (63 != (i & 63)) {
            f_2.H(i, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.description = str;
        this.imageUrl = str2;
        this.title = str3;
        this.url = str4;
        this.pubDate = j;
        this.id = j2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfographicResponse)) {
            return false;
        }
        InfographicResponse infographicResponse = (InfographicResponse) other;
        if (!Intrinsics.areEqual(this.description, infographicResponse.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, infographicResponse.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, infographicResponse.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, infographicResponse.url)) {
            return false;
        }
        if (this.pubDate != infographicResponse.pubDate) {
            return false;
        }
        return this.id == infographicResponse.id;
    }

    @Override
    public int hashCode() {
        return ((HashUtil.combine(this.url, HashUtil.combine(this.title, HashUtil.combine(this.imageUrl, this.description.hashCode() * 31, 31), 31), 31) + Long.hashCode(this.pubDate)) * 31) + Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilder("InfographicResponse(description=").append(this.description).append(", imageUrl=").append(this.imageUrl)
                .append(", title=").append(this.title).append(", url=").append(this.url).append(", pubDate=").append(this.pubDate).append(", id=")
                .append(this.id).append(')').toString();
    }

    /**
     * Only INSTANCE exists, since the constructor is private, and descriptor is built once in the
     * static block.
     */
    public static final class $serializer implements x_2<InfographicResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 6 must match the six m calls below and the six serializers from
            // childSerializers. The position of each m call is the index that deserialize and
            // serialize use.
            t0_2 pluginGeneratedSerialDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.InfographicResponse", INSTANCE, 6);
            // Every element is added with false, consistent with the constructor demanding all six
            // mask bits.
            pluginGeneratedSerialDescriptor.m("description", false);
            // Index 1 carries the imageUrl field under the name image_full; likewise index 4 below
            // carries pubDate under date.
            pluginGeneratedSerialDescriptor.m("image_full", false);
            pluginGeneratedSerialDescriptor.m("title", false);
            pluginGeneratedSerialDescriptor.m("url", false);
            pluginGeneratedSerialDescriptor.m("date", false);
            pluginGeneratedSerialDescriptor.m("id", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, longSerializer, longSerializer};
        }

        @Override
        public InfographicResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            c_2 beginStructure = c_2.a(decoder.beginStructure(descriptor2));
            String str;
            String str2;
            String str3;
            String str4;
            long j;
            long j2;
            int i;
            // All six elements are read by fixed index, so the mask is set to 63 without checking.
            // j2 takes element 4 and j takes element 5; the final call passes (j2, j), so date
            // becomes pubDate and id becomes id.
            if (beginStructure.z()) {
                str4 = beginStructure.v(descriptor2, 0);
                str3 = beginStructure.v(descriptor2, 1);
                str2 = beginStructure.v(descriptor2, 2);
                str = beginStructure.v(descriptor2, 3);
                long decodeLongElement = beginStructure.i(descriptor2, 4);
                long decodeLongElement2 = beginStructure.i(descriptor2, 5);
                i = 63;
                j = decodeLongElement2;
                j2 = decodeLongElement;
            } else {
                // Every local starts as null or 0 and the mask i2 as 0, so an element that never
                // arrives leaves its bit clear for the constructor to catch.
                boolean z = true;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                long j3 = 0;
                int i2 = 0;
                long j4 = 0;
                while (z) {
                    // An index of -1 ends the loop and an unknown index throws UnknownFieldException. A repeated
                    // index overwrites the earlier value and its bit stays set.
                    int decodeElementIndex = beginStructure.y(descriptor2);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            str5 = beginStructure.v(descriptor2, 0);
                            i2 |= 1;
                            continue;
                        case 1:
                            str8 = beginStructure.v(descriptor2, 1);
                            i2 |= 2;
                            continue;
                        case 2:
                            str7 = beginStructure.v(descriptor2, 2);
                            i2 |= 4;
                            continue;
                        case 3:
                            str6 = beginStructure.v(descriptor2, 3);
                            i2 |= 8;
                            continue;
                        case 4:
                            j3 = beginStructure.i(descriptor2, 4);
                            i2 |= 16;
                            continue;
                        case 5:
                            j4 = beginStructure.i(descriptor2, 5);
                            i2 |= 32;
                            continue;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Maps the loop locals onto the names the constructor call uses. str5 (index 0)
                // becomes description and str8 (1) imageUrl. str7 (2) becomes title and str6 (3)
                // url. j3 (date) reaches pubDate through j2, and j4 (id) reaches id through j.
                str4 = str5;
                String str9 = str6;
                str3 = str8;
                str2 = str7;
                str = str9;
                j = j4;
                j2 = j3;
                i = i2;
            }
            // Ends the structure before the constructor runs, so a missing-element failure is
            // raised only after decoding has finished.
            beginStructure.b(descriptor2);
            return new InfographicResponse(i, str4, str3, str2, str, j2, j);
        }

        @Override
        public void serialize(Encoder encoder, InfographicResponse infographicResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(infographicResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            d_2 beginStructure = d_2.a(encoder.beginStructure(descriptor2));
            Intrinsics.checkNotNullParameter(infographicResponse, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            beginStructure.t(descriptor2, 0, infographicResponse.description);
            beginStructure.t(descriptor2, 1, infographicResponse.imageUrl);
            beginStructure.t(descriptor2, 2, infographicResponse.title);
            beginStructure.t(descriptor2, 3, infographicResponse.url);
            beginStructure.C(descriptor2, 4, infographicResponse.pubDate);
            beginStructure.C(descriptor2, 5, infographicResponse.id);
            beginStructure.b(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            x_2.a_2.a(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
