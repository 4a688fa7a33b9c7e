/*
 * Holds a photo gallery reply and converts it to and from any kotlinx.serialization format through
 * the nested $serializer. The reply has a count, a list of PhotoGalleryItemDto, a title and a url.
 * Decoding reads the four elements and records in a bit mask which ones arrived. It then hands
 * that mask to the constructor, which refuses the object unless all four bits are set. Encoding
 * writes the same four elements in index order. The descriptor built once in the static block
 * fixes each field's wire name and index, and both directions depend on that index order.
 */
package ru.pelraro.mailnews.data.dto;

import common.ListHasher;

import common.StringBuilders;

import common.StringHasher;

import app.font.Intrinsics;

import checks.IframeSettings;

import errors.PlaceholderInfo;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import serialization.GenericSerializer;
import serialization.IntSerializers;
import serialization.ListSerializer;
import serialization.MarketBlockReason;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.ToStringAppender;

@kotlinx.serialization.Serializable
public final class PhotoGalleryResponse {
    /**
     * Static entry point whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 1, wire name "photo_list"; each entry is read and written with PhotoGalleryItemDto's
     * serializer.
     */
    public final List<PhotoGalleryItemDto> items;
    /**
     * Element 0, wire name "photo_count"; nothing here checks it against the size of items.
     */
    public final int photosCount;
    public final String title;
    /**
     * Element 3, wire name "url"; title is element 2 under "title".
     */
    public final String url;

    /**
     * The first argument is a bit mask of the elements seen during decoding, with bit n for
     * element n; the rest are the field values. Example: a reply without "url" gives 1|2|4 = 7,
     * and 7 & 15 = 7 is not 15, so the object is not built.
     */
    public PhotoGalleryResponse(int i, int i2, List list, String str, String str2) {
        // Every serialized field is required.
        if ((i & 15) != 15) {
            // Passes the received mask, the required mask 15 and the descriptor, so the missing
            // names can be reported; the throw null after it ends the constructor even if this
            // call returns.
            IframeSettings.throwMissingFieldException(i, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.photosCount = i2;
        this.items = list;
        this.title = str;
        this.url = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoGalleryResponse)) {
            return false;
        }
        PhotoGalleryResponse photoGalleryResponse = (PhotoGalleryResponse) obj;
        // The int is compared first, then the three references through Intrinsics.areEqual, so a
        // differing count ends the test before any list comparison.
        return this.photosCount == photoGalleryResponse.photosCount && Intrinsics.areEqual(this.items, photoGalleryResponse.items) && Intrinsics.areEqual(this.title, photoGalleryResponse.title) && Intrinsics.areEqual(this.url, photoGalleryResponse.url);
    }

    public int hashCode() {
        // Uses photosCount * 31 as the seed for the list hash, that result as the seed for the
        // title hash, each with multiplier 31, then adds url's own hash; it draws on the same four
        // fields as equals, so equal objects hash alike.
        return this.url.hashCode() + StringHasher.hash(this.title, ListHasher.hash(this.items, this.photosCount * 31, 31), 31);
    }

    public String toString() {
        // Builds "PhotoGalleryResponse(photosCount=..., items=..., title=..., url=" and hands the
        // url value and the closing ')' to ToStringAppender.finish.
        return ToStringAppender.finish(StringBuilders.create("PhotoGalleryResponse(photosCount=").append(this.photosCount).append(", items=").append(this.items).append(", title=").append(this.title).append(", url="), this.url, ')');
    }

    /**
     * Stateless singleton that describes, decodes and encodes PhotoGalleryResponse; every method
     * reads the one static descriptor.
     */
    public static final class $serializer implements GenericSerializer<PhotoGalleryResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The 4 is the element count; the elements added below get indexes 0 to 3 in the order
            // of the addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.PhotoGalleryResponse", $serializer, 4);
            // false marks the element as not optional, which is why the constructor demands every
            // mask bit.
            pluginGeneratedSerialDescriptor.addElement("photo_count", false);
            pluginGeneratedSerialDescriptor.addElement("photo_list", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GenericSerializer.SerializerHelper.emptySerializers(this);
            // The class takes no type parameters, so the shared constant array is returned.
            return MarketBlockReason.EMPTY_SERIALIZERS;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indexes: int for element 0, list for 1, and
            // strings for 2 and 3.
            return new KSerializer[]{IntSerializers.INSTANCE, new ListSerializer(PhotoGalleryItemDto.$serializer.INSTANCE, 0), StringSerializers.INSTANCE, StringSerializers.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public PhotoGalleryResponse deserialize(Decoder decoder) {
            int i;
            String str;
            List list;
            int i2;
            String str2;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // When the format promises every element in index order, they are read straight
            // through and the mask is set to 15 without tracking.
            if (beginStructure.decodeSequentially()) {
                i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, new ListSerializer(PhotoGalleryItemDto.$serializer.INSTANCE, 0), null);
                str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
                str = beginStructure.decodeStringElement(serialDescriptor, 3);
                i = 15;
            } else {
                boolean z = true;
                int i3 = 0;
                str = null;
                list = null;
                i2 = 0;
                str2 = null;
                // Otherwise elements may come in any order, so the loop asks for the next index
                // until DECODE_DONE (-1).
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex == 0) {
                        i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                        i3 |= 1;
                    } else if (decodeElementIndex == 1) {
                        // The list decoded so far is passed as the previous value; a repeated
                        // scalar element simply overwrites the earlier one, and its bit stays set.
                        list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, new ListSerializer(PhotoGalleryItemDto.$serializer.INSTANCE, 0), list);
                        i3 |= 2;
                    } else if (decodeElementIndex == 2) {
                        str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
                        i3 |= 4;
                    } else if (decodeElementIndex == 3) {
                        str = beginStructure.decodeStringElement(serialDescriptor, 3);
                        i3 |= 8;
                    } else {
                        // Any index other than -1 and 0 to 3 ends decoding with this exception,
                        // which carries the index.
                        throw new PlaceholderInfo(decodeElementIndex);
                    }
                }
                i = i3;
            }
            // Called before the constructor, so the format finishes the structure even when the
            // constructor then rejects the values.
            beginStructure.endStructure(serialDescriptor);
            // str2 holds element 2 (title) and str holds element 3 (url); the constructor's fourth
            // parameter is title, so the swapped local names line up.
            return new PhotoGalleryResponse(i, i2, list, str2, str);
        }

        @Override
        public void serialize(Encoder encoder, PhotoGalleryResponse photoGalleryResponse) {
            // The arguments are null-checked before any output is started.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(photoGalleryResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(photoGalleryResponse, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // All four elements are written every time, in index order 0 to 3, since none is
            // optional.
            beginStructure.encodeIntElement(serialDescriptor, 0, photoGalleryResponse.photosCount);
            beginStructure.encodeSerializableElement(serialDescriptor, 1, new ListSerializer(PhotoGalleryItemDto.$serializer.INSTANCE, 0), photoGalleryResponse.items);
            beginStructure.encodeStringElement(serialDescriptor, 2, photoGalleryResponse.title);
            beginStructure.encodeStringElement(serialDescriptor, 3, photoGalleryResponse.url);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the singleton, so every call gives the same instance.
         */
        public final KSerializer<PhotoGalleryResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
