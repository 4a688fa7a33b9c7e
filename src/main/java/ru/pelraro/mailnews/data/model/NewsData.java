/*
 * Holds one news item as an immutable value: id, title, link, two optional image links, source
 * name and a long time value. It can travel two ways, as kotlinx serialized data and inside an
 * Android Parcel. The nested serializer writes and reads the seven fields by element index 0 to 6.
 * It passes a bitmask of the fields it saw to the eight-argument constructor, which refuses an
 * item with any field missing. Creator reads a Parcel back in the same order that writeToParcel
 * wrote it, and equals, hashCode and toString all cover the same seven fields.
 */
package ru.pelraro.mailnews.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import builtins.AdsSlots;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import errors.PlaceholderInfo;

import app.font.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import runtime.IframeSettings;

import serialization.EmptyKSerializers;
import serialization.GenericSerializer;
import serialization.LongSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializer;

import util.HashHelper;

@Serializable
public final class NewsData implements Parcelable {
    /**
     * Gives callers the generated serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android looks up this public static field by name to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<NewsData> CREATOR = new Creator();
    public final long id;
    public final String title;
    public final String url;
    /**
     * imageUrl and imageLargeUrl are the only nullable fields: the constructor does not check
     * them, and the serializer encodes them as nullable strings.
     */
    public final String imageUrl;
    public final String imageLargeUrl;
    public final String source;
    public final long dateSeconds;

    /**
     * The constructor for ordinary code: title, url and source go through the non-null checks,
     * while the two image links may be null.
     */
    public NewsData(long id, String title, String url, String imageUrl, String imageLargeUrl, String source, long dateSeconds) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imageLargeUrl = imageLargeUrl;
        this.source = source;
        this.dateSeconds = dateSeconds;
    }

    /**
     * The item's body as the news viewer reads it. Neither the wire item (NewsItemDto) nor this
     * item carries a body, so it is empty and the viewer always loads the item by id.
     */
    public final String getText() {
        return "";
    }

    /**
     * Has no state; serializer() always hands back the same $serializer singleton.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Maps the seven fields to element indices 0 to 6, and element i sets bit 1 << i in the seen
     * mask. These indices must agree across the descriptor, childSerializers, serialize and
     * deserialize; reordering one place alone would mix up the fields.
     */
    public static final class $serializer implements GenericSerializer<NewsData> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor
            // constructor takes the serializer itself; 7 is the element count.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor((String) "ru.pelraro.mailnews.data.model.NewsData", (GenericSerializer<?>) serializer, 7);
            // false marks an element as required, so the only seen mask the constructor accepts
            // has all seven bits set: 127.
            descriptor2.addElement("id", false);
            descriptor2.addElement("title", false);
            descriptor2.addElement("url", false);
            descriptor2.addElement("imageUrl", false);
            descriptor2.addElement("imageLargeUrl", false);
            descriptor2.addElement("source", false);
            descriptor2.addElement("dateSeconds", false);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // NewsData has no type parameters, so this returns the shared empty array.
            GenericSerializer.DefaultImpls.typeParametersSerializers(this);
            return EmptyKSerializers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Follows element order; entries 3 and 4 are wrapped as nullable to match the two
            // image links.
            return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, AdsSlots.nullable(stringSerializer), AdsSlots.nullable(stringSerializer), stringSerializer, longSerializer};
        }

        @Override
        public void serialize(Encoder encoder, NewsData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            // Every element write has to happen between beginStructure and endStructure.
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            output.encodeLongElement(descriptor2, 0, value.id);
            output.encodeStringElement(descriptor2, 1, value.title);
            output.encodeStringElement(descriptor2, 2, value.url);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The image links may be null, so they go through the nullable element encoder rather
            // than encodeStringElement.
            output.encodeNullableSerializableElement(descriptor2, 3, stringSerializer, value.imageUrl);
            output.encodeNullableSerializableElement(descriptor2, 4, stringSerializer, value.imageLargeUrl);
            output.encodeStringElement(descriptor2, 5, value.source);
            output.encodeLongElement(descriptor2, 6, value.dateSeconds);
            output.endStructure(descriptor2);
        }

        @Override
        public NewsData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            long id;
            String title = null;
            String url;
            Object imageUrl;
            Object imageLargeUrl;
            String source;
            long dateSeconds;
            int seen;
            // In sequential mode the format supplies every element in index order, so each one is
            // read once and the mask is set straight to 127.
            if (input.decodeSequentially()) {
                id = input.decodeLongElement(descriptor2, 0);
                title = input.decodeStringElement(descriptor2, 1);
                url = input.decodeStringElement(descriptor2, 2);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                imageUrl = input.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                imageLargeUrl = input.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                source = input.decodeStringElement(descriptor2, 5);
                dateSeconds = input.decodeLongElement(descriptor2, 6);
                seen = 127;
            } else {
                // These defaults only fill the locals. Any field left unseen keeps its bit clear,
                // and the constructor then rejects the item.
                dateSeconds = 0L;
                url = null;
                imageUrl = null;
                imageLargeUrl = null;
                source = null;
                id = 0L;
                seen = 0;
                boolean continueLoop = true;
                while (continueLoop) {
                    // -1 means the decoder has no more elements for this object.
                    int index = input.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            continueLoop = false;
                            break;
                        case 0:
                            id = input.decodeLongElement(descriptor2, 0);
                            seen |= 1;
                            break;
                        case 1:
                            title = input.decodeStringElement(descriptor2, 1);
                            seen |= 2;
                            break;
                        case 2:
                            url = input.decodeStringElement(descriptor2, 2);
                            seen |= 4;
                            break;
                        case 3:
                            imageUrl = input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, imageUrl);
                            seen |= 8;
                            break;
                        case 4:
                            imageLargeUrl = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, imageLargeUrl);
                            seen |= 16;
                            break;
                        case 5:
                            source = input.decodeStringElement(descriptor2, 5);
                            seen |= 32;
                            break;
                        case 6:
                            dateSeconds = input.decodeLongElement(descriptor2, 6);
                            seen |= 64;
                            break;
                        // An index outside 0 to 6 throws, carrying that index.
                        default:
                            throw new PlaceholderInfo(index);
                    }
                }
            }
            input.endStructure(descriptor2);
            // Example: input without "source" leaves bit 32 clear, so seen is 127 - 32 = 95, and
            // the constructor rejects it.
            return new NewsData(seen, id, title, url, (String) imageUrl, (String) imageLargeUrl, source, dateSeconds);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all seven fields. The image links use a null-aware comparison, so two items that
     * both have no image are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsData)) {
            return false;
        }
        NewsData newsData = (NewsData) obj;
        if (this.id != newsData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, newsData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, newsData.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, newsData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageLargeUrl, newsData.imageLargeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, newsData.source)) {
            return false;
        }
        if (this.dateSeconds == newsData.dateSeconds) {
            return true;
        }
        return false;
    }

    /**
     * Each long is folded to an int by xoring its upper and lower 32 bits; for example, id
     * 0x0000000100000005 gives 1 ^ 5 = 4. Null image links add 0. Only the fields that equals
     * compares are used, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        long idValue = this.id;
        int largeUrlHash = 0;
        int result = (HashHelper.hashField(this.url, HashHelper.hashField(this.title, ((int) (idValue ^ (idValue >>> 32))) * 31, 31), 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        String largeUrl = this.imageLargeUrl;
        if (largeUrl != null) {
            largeUrlHash = largeUrl.hashCode();
        }
        long date = this.dateSeconds;
        return HashHelper.hashField(this.source, (result + largeUrlHash) * 31, 31) + ((int) (date ^ (date >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewsData(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", imageLargeUrl=");
        sb.append(this.imageLargeUrl);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", dateSeconds=");
        sb.append(this.dateSeconds);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Writes fields in exactly the order that Creator.createFromParcel reads them, because a
     * Parcel gives values back by position; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.imageLargeUrl);
        parcel.writeString(this.source);
        parcel.writeLong(this.dateSeconds);
    }

    /**
     * This constructor is only for the serializer. Bits 0 to 6 of seen0 record which fields were
     * decoded. If any of the 127 bits is missing, throwMissingField gets the mask and the
     * descriptor, and the throw null after it stops the constructor from ever finishing.
     */
    public NewsData(int seen0, long id, String title, String url, String imageUrl, String imageLargeUrl, String source, long dateSeconds) {
        if (127 != (seen0 & 127)) {
            IframeSettings.throwMissingField(seen0, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imageLargeUrl = imageLargeUrl;
        this.source = source;
        this.dateSeconds = dateSeconds;
    }

    /**
     * Builds items through the public constructor, so title, url and source read from a parcel
     * pass the same checks as in ordinary code.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new NewsData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new NewsData[size];
        }
    }
}
