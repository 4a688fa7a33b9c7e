/*
 * Holds one news item made of ten required values: an id and a date as longs, plus eight strings
 * for title, url, four image variants, a full image and a source. The nested $serializer converts
 * it to and from an encoded structure. Decoding fills local variables element by element, records
 * each element seen as a bit in an int mask, and passes the mask to the public constructor, which
 * refuses to finish unless all ten bits are set. Encoding writes the same ten elements in the same
 * index order, so the descriptor, childSerializers, deserialize and serialize must change
 * together.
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

import util.HashCombiner;
import util.StringBuilders;

@Serializable
public final class NewsItemDto {

    public static final Companion Companion = new Companion(null);

    /**
     * Numeric item id; the descriptor registers it as id and toString labels it id=, not itemId.
     */
    public final long itemId;
    public final String title;
    public final String url;
    /**
     * The four image strings and imageFull below correspond to the serial names image_A to image_D
     * and image_full registered in the descriptor.
     */
    public final String imageA;
    public final String imageB;
    public final String imageC;
    public final String imageD;
    public final String imageFull;
    public final String source;
    /**
     * Raw long with no unit conversion anywhere in this class; it is compared, hashed, printed and
     * encoded as the number itself.
     */
    public final long date;

    /**
     * seenMask carries one bit per element index, from bit 0 for itemId to bit 9 for date, as set
     * by deserialize; every argument after it is stored as given, with no null or value checks.
     */
    public NewsItemDto(int seenMask, long itemId, String title, String url, String imageA, String imageB, String imageC, String imageD, String imageFull, String source, long date) {
        // every one of the ten fields is required
        if (1023 != (seenMask & 0x3ff)) {
            // Only the low ten bits are tested. A mask of 2047 passes, while 511 (date missing)
            // gives 511 & 0x3ff = 511, not 1023, so f_2.H receives the mask, the required 1023 and
            // this class's descriptor.
            f_2.H(seenMask, 1023, $serializer.INSTANCE.getDescriptor());
            // If f_2.H returns, throw null raises a NullPointerException, so this path never
            // produces a partly filled object.
            throw null;
        }
        this.itemId = itemId;
        this.title = title;
        this.url = url;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageFull = imageFull;
        this.source = source;
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsItemDto)) {
            return false;
        }
        NewsItemDto newsItemDto = (NewsItemDto) obj;
        // Compares fields in declaration order; the longs use ==, and the strings use
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        return this.itemId == newsItemDto.itemId && Intrinsics.areEqual(this.title, newsItemDto.title) && Intrinsics.areEqual(this.url, newsItemDto.url) && Intrinsics.areEqual(this.imageA, newsItemDto.imageA) && Intrinsics.areEqual(this.imageB, newsItemDto.imageB) && Intrinsics.areEqual(this.imageC, newsItemDto.imageC) && Intrinsics.areEqual(this.imageD, newsItemDto.imageD) && Intrinsics.areEqual(this.imageFull, newsItemDto.imageFull) && Intrinsics.areEqual(this.source, newsItemDto.source) && this.date == newsItemDto.date;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int with value ^ (value >>> 32), the same fold Long.hashCode
        // uses; for example, an id of 4294967297 (2^32 + 1) folds to 0. The folded id times 31
        // seeds the chain, and each string is fed through HashCombiner.combine from title outward
        // to source. The folded date is added last, so the result agrees with equals only while
        // both cover the same ten fields.
        long id = this.itemId;
        return HashCombiner.combine(
                this.source,
                HashCombiner.combine(
                        this.imageFull,
                        HashCombiner.combine(
                                this.imageD,
                                HashCombiner.combine(
                                        this.imageC,
                                        HashCombiner.combine(
                                                this.imageB,
                                                HashCombiner.combine(
                                                        this.imageA,
                                                        HashCombiner.combine(this.url, HashCombiner.combine(this.title, ((int) (id ^ (id >>> 32))) * 31, 31), 31),
                                                        31
                                                ),
                                                31
                                        ),
                                        31
                                ),
                                31
                        ),
                        31
                ),
                31
        ) + ((int) (this.date ^ (this.date >>> 32)));
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, for example NewsItemDto(id=5, title=...,
        // date=...); a null string is appended as the text null.
        StringBuilder builder = StringBuilders.create("NewsItemDto(id=");
        builder.append(this.itemId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", imageA=");
        builder.append(this.imageA);
        builder.append(", imageB=");
        builder.append(this.imageB);
        builder.append(", imageC=");
        builder.append(this.imageC);
        builder.append(", imageD=");
        builder.append(this.imageD);
        builder.append(", imageFull=");
        builder.append(this.imageFull);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Serializer singleton for NewsItemDto; its descriptor, child serializer array and both the
     * encode and decode paths refer to elements by the indices 0 to 9 fixed in the static block.
     */
    public static final class $serializer implements x_2<NewsItemDto> {

        public static final $serializer INSTANCE = new $serializer();

        /**
         * Assigned once in the static block below and returned by getDescriptor; the NewsItemDto
         * constructor also reads it when the mask check fails.
         */
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is declared above this block, and static initializers run in textual order,
            // so it is already assigned when passed here; swapping the two would pass null. The 10
            // is the element count and must match the ten registrations below.
            t0_2 pluginGeneratedSerialDescriptor = new t0_2(
                    "ru.pelraro.mailnews.data.dto.NewsItemDto",
                    INSTANCE,
                    10
            );
            // Registration order sets each index, from id at 0 and title at 1 through date at 9.
            // The descriptor holds the strings passed here, not the Java field names, and each is
            // registered with false.
            pluginGeneratedSerialDescriptor.m(
                    "id",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "title",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "url",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "image_A",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "image_B",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "image_C",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "image_D",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "image_full",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "source",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "date",
                    false
            );
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries line up by index with the descriptor. Positions 0 and 9 (id, date) use
            // LongSerializer.INSTANCE, and the eight string elements between them share StringSerializer.INSTANCE.
            return new KSerializer[]{
                    LongSerializer.INSTANCE,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    LongSerializer.INSTANCE
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // NewsItemDto has no type parameters, so nothing beyond the shared empty array is
            // returned.
            x_2.a_2.a(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public NewsItemDto deserialize(Decoder decoder) {
            long itemId;
            String title;
            String url;
            String imageA;
            String imageB;
            String imageC;
            String imageD;
            String imageFull;
            String source;
            long date;
            int seenMask;
            SerialDescriptor descriptor2 = getDescriptor();
            c_2 input = c_2.a(decoder.beginStructure(descriptor2));
            // When input.z() returns true, elements are read strictly from 0 to 9 without asking
            // for indices, and the mask is set straight to 1023; longs are read through input.i
            // and strings through input.v.
            if (input.z()) {
                itemId = input.i(descriptor2, 0);
                title = input.v(descriptor2, 1);
                url = input.v(descriptor2, 2);
                imageA = input.v(descriptor2, 3);
                imageB = input.v(descriptor2, 4);
                imageC = input.v(descriptor2, 5);
                imageD = input.v(descriptor2, 6);
                imageFull = input.v(descriptor2, 7);
                source = input.v(descriptor2, 8);
                date = input.i(descriptor2, 9);
                seenMask = 1023;
            } else {
                // Starting values for the index-driven loop. An element never reported by input.y
                // keeps null or 0L and leaves its bit clear, which the constructor then rejects.
                // If the same index arrives twice, the later value overwrites the earlier one and
                // the bit stays set.
                title = null;
                url = null;
                imageA = null;
                imageB = null;
                imageC = null;
                imageD = null;
                imageFull = null;
                source = null;
                seenMask = 0;
                date = 0L;
                itemId = 0L;
                boolean reading = true;
                while (reading) {
                    // Indices may arrive in any order; each case stores its value and ORs in bit 1
                    // << index, so index 5 sets 32.
                    int index = input.y(descriptor2);
                    switch (index) {
                        // -1 marks the end of the structure
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            itemId = input.i(descriptor2, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            title = input.v(descriptor2, 1);
                            seenMask |= 2;
                            continue;
                        case 2:
                            url = input.v(descriptor2, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            imageA = input.v(descriptor2, 3);
                            seenMask |= 8;
                            continue;
                        case 4:
                            imageB = input.v(descriptor2, 4);
                            seenMask |= 16;
                            continue;
                        case 5:
                            imageC = input.v(descriptor2, 5);
                            seenMask |= 32;
                            continue;
                        case 6:
                            imageD = input.v(descriptor2, 6);
                            seenMask |= 64;
                            continue;
                        case 7:
                            imageFull = input.v(descriptor2, 7);
                            seenMask |= 128;
                            continue;
                        case 8:
                            source = input.v(descriptor2, 8);
                            seenMask |= 256;
                            continue;
                        case 9:
                            date = input.i(descriptor2, 9);
                            seenMask |= 512;
                            continue;
                        default:
                            // An index outside 0 to 9 aborts decoding with UnknownFieldException, which carries that
                            // index.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Runs on both branches once reading stops and before the constructor checks the mask;
            // an exception thrown inside the loop skips it.
            input.b(descriptor2);
            // Arguments follow descriptor order; a missing element is detected only here, inside
            // the constructor.
            return new NewsItemDto(seenMask, itemId, title, url, imageA, imageB, imageC, imageD, imageFull, source, date);
        }

        @Override
        public void serialize(Encoder encoder, NewsItemDto value) {
            SerialDescriptor descriptor2 = getDescriptor();
            d_2 output = d_2.a(encoder.beginStructure(descriptor2));
            output.C(descriptor2, 0, value.itemId);
            output.t(descriptor2, 1, value.title);
            output.t(descriptor2, 2, value.url);
            output.t(descriptor2, 3, value.imageA);
            output.t(descriptor2, 4, value.imageB);
            output.t(descriptor2, 5, value.imageC);
            output.t(descriptor2, 6, value.imageD);
            output.t(descriptor2, 7, value.imageFull);
            output.t(descriptor2, 8, value.source);
            output.C(descriptor2, 9, value.date);
            output.b(descriptor2);
        }
    }

    /**
     * serializer() returns the shared $serializer.INSTANCE rather than a new object, and the
     * DefaultConstructorMarker overload only delegates to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<NewsItemDto> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
