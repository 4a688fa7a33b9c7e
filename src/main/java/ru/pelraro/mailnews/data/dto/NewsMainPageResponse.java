/*
 * Holds the main news page as four required parts: a list of hot news items, one InformersDto, a
 * list of rubric entries and a list of photo gallery entries. The nested $serializer converts it,
 * handling each list element with an ArrayListSerializer wrapped around the item type's own
 * $serializer, so decoding this response also decodes every NewsItemDto, rubric and gallery it
 * contains. As in the item class, deserialize collects one bit per element in a mask, and the
 * constructor refuses to finish unless the low four bits are all set.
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

import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.AppRight;

import util.ListHashCombiner;
import util.StringBuilders;

@Serializable
public final class NewsMainPageResponse {

    public static final Companion Companion = new Companion(null);

    /**
     * Java field order here differs from element order. The descriptor puts hot_news at 0,
     * informer at 1, categories_main (this field) at 2 and galleries at 3, and the constructor
     * takes its arguments in element order, not field order.
     */
    public final List<MainPageRubricNewsDto> mainRubrics;

    public final List<PhotoGalleryFeedItemDto> galleries;

    public final List<NewsItemDto> hotNews;
    public final InformersDto informer;

    /**
     * Raw List parameters are stored without copying or element checks; the mask bits are 1 for
     * hotNews, 2 for informer, 4 for mainRubrics and 8 for galleries.
     */
    public NewsMainPageResponse(int seenMask, List hotNews, InformersDto informer, List mainRubrics, List galleries) {
        // all four fields are required
        if (15 != (seenMask & 0xf)) {
            // Only bits 0 to 3 count. A mask of 7 (galleries missing) gives 7 & 0xf = 7, so f_2.H
            // receives 7, the required 15 and the descriptor; if it returns, throw null raises a
            // NullPointerException and no object is built.
            f_2.H(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hotNews = hotNews;
        this.informer = informer;
        this.mainRubrics = mainRubrics;
        this.galleries = galleries;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsMainPageResponse)) {
            return false;
        }
        NewsMainPageResponse newsMainPageResponse = (NewsMainPageResponse) obj;
        // List fields compare through Intrinsics.areEqual, so two responses match when each pair
        // of lists is equal element by element in order under List.equals.
        return Intrinsics.areEqual(this.hotNews, newsMainPageResponse.hotNews) && Intrinsics.areEqual(this.informer, newsMainPageResponse.informer) && Intrinsics.areEqual(this.mainRubrics, newsMainPageResponse.mainRubrics) && Intrinsics.areEqual(this.galleries, newsMainPageResponse.galleries);
    }

    @Override
    public int hashCode() {
        // Starts from hotNews: (informer.hashCode() + hotNews.hashCode() * 31) * 31 becomes the
        // running value passed with mainRubrics to ListHashCombiner.combine, and the galleries
        // hash is added last. Equals uses the same four fields, so both must change together.
        return this.galleries.hashCode() + ListHashCombiner.combine(this.mainRubrics, (this.informer.hashCode() + (this.hotNews.hashCode() * 31)) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("NewsMainPageResponse(hotNews=");
        builder.append(this.hotNews);
        builder.append(", informer=");
        builder.append(this.informer);
        builder.append(", mainRubrics=");
        builder.append(this.mainRubrics);
        builder.append(", galleries=");
        // AppRight.finish receives the builder, the last field and the closing parenthesis, and
        // its result is the returned string.
        return AppRight.finish(builder, this.galleries, ')');
    }

    public static final class $serializer implements x_2<NewsMainPageResponse> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is already assigned when this block runs because static initializers
            // execute in textual order; the 4 is the element count and must match the four
            // registrations that follow.
            t0_2 pluginGeneratedSerialDescriptor = new t0_2(
                    "ru.pelraro.mailnews.data.dto.NewsMainPageResponse",
                    INSTANCE,
                    4
            );
            pluginGeneratedSerialDescriptor.m(
                    "hot_news",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "informer",
                    false
            );
            // categories_main is the serial name held for the mainRubrics field at index 2; the
            // descriptor keeps this string, not the Java name.
            pluginGeneratedSerialDescriptor.m(
                    "categories_main",
                    false
            );
            pluginGeneratedSerialDescriptor.m(
                    "galleries",
                    false
            );
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each list element wraps its item serializer in a new ArrayListSerializer. Positions must match
            // the descriptor indices.
            return new KSerializer[]{
                    new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE),
                    InformersDto.$serializer.INSTANCE,
                    new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE),
                    new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE)
            };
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

        @Override
        public NewsMainPageResponse deserialize(Decoder decoder) {
            InformersDto informer;
            int seenMask;
            List mainRubrics;
            List hotNews;
            List galleries;
            SerialDescriptor descriptor2 = getDescriptor();
            c_2 input = c_2.a(decoder.beginStructure(descriptor2));
            // With input.z() true, the four elements are read in index order, each input.f call
            // gets null as its last argument, and the mask is then set to 15 directly.
            if (input.z()) {
                hotNews = (List) input.f(
                        descriptor2,
                        0,
                        new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE),
                        null
                );
                informer = (InformersDto) input.f(
                        descriptor2,
                        1,
                        InformersDto.$serializer.INSTANCE,
                        null
                );
                mainRubrics = (List) input.f(
                        descriptor2,
                        2,
                        new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE),
                        null
                );
                galleries = (List) input.f(
                        descriptor2,
                        3,
                        new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE),
                        null
                );
                seenMask = 15;
            } else {
                // In the loop, each input.f call receives the value already held for that index as
                // its last argument, so a repeated index passes the first result into the second
                // call. A part never reported leaves its field null and its bit clear, and the
                // constructor rejects the mask.
                seenMask = 0;
                hotNews = null;
                informer = null;
                mainRubrics = null;
                galleries = null;
                boolean reading = true;
                while (reading) {
                    int index = input.y(descriptor2);
                    // -1 marks the end of the structure
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        hotNews = (List) input.f(
                                descriptor2,
                                0,
                                new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE),
                                hotNews
                        );
                        seenMask |= 1;
                    } else if (index == 1) {
                        informer = (InformersDto) input.f(
                                descriptor2,
                                1,
                                InformersDto.$serializer.INSTANCE,
                                informer
                        );
                        seenMask |= 2;
                    } else if (index == 2) {
                        mainRubrics = (List) input.f(
                                descriptor2,
                                2,
                                new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE),
                                mainRubrics
                        );
                        seenMask |= 4;
                    } else if (index == 3) {
                        galleries = (List) input.f(
                                descriptor2,
                                3,
                                new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE),
                                galleries
                        );
                        seenMask |= 8;
                    } else {
                        // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Runs on both branches before the constructor validates the mask.
            input.b(descriptor2);
            return new NewsMainPageResponse(seenMask, hotNews, informer, mainRubrics, galleries);
        }

        @Override
        public void serialize(Encoder encoder, NewsMainPageResponse value) {
            SerialDescriptor descriptor2 = getDescriptor();
            d_2 output = d_2.a(encoder.beginStructure(descriptor2));
            output.g(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), value.hotNews);
            output.g(descriptor2, 1, InformersDto.$serializer.INSTANCE, value.informer);
            output.g(descriptor2, 2, new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE), value.mainRubrics);
            output.g(descriptor2, 3, new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE), value.galleries);
            output.b(descriptor2);
        }
    }

    /**
     * serializer() returns the shared singleton, and the marker overload only delegates to the
     * no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<NewsMainPageResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
