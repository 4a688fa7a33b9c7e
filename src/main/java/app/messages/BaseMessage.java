/*
 * Parcelable message types that each carry one string: a text message and a URL message. Each
 * writeToParcel writes its single string, and the matching CREATOR reads that string back, so
 * write and read must stay in step. The URL creator rejects a null string on read, while the text
 * creator passes null through.
 */
package app.messages;

import java.io.IOException;

import serialize.Parcel2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseMessage extends Parcel2.Parcelable {

    /**
     * Both constructors do nothing; subclasses call this one with a null marker.
     */
    public BaseMessage(DefaultConstructorMarker marker) {}

    public BaseMessage() {}

    public static final class TextMessage extends BaseMessage {
        public static final Parcel2.ParcelableCreator<TextMessage> CREATOR = new Parcel2.ParcelableCreator() {
            @Override
            public Object createFromParcel(Parcel2 s) {
                // The string may be null, which gives a TextMessage whose text is null.
                return new TextMessage(s.readString());
            }

            @Override
            public Object[] newArray(int size) {
                // Returns an array of the given size with every slot null, as Parcelable creators
                // require.
                return new TextMessage[size];
            }
        };
        public final String text;

        public TextMessage(String text) {
            super(null);
            this.text = text;
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            s.writeString(text);
        }
    }

    public static final class UrlMessage extends BaseMessage {
        public static final Parcel2.ParcelableCreator<UrlMessage> CREATOR = new Parcel2.ParcelableCreator() {
            @Override
            public Object createFromParcel(Parcel2 s) {
                String url = s.readString();
                // A missing URL fails the read with NullPointerException instead of building a
                // message.
                if (url == null) {
                    throw new NullPointerException();
                }
                return new UrlMessage(url);
            }

            @Override
            public Object[] newArray(int size) {
                return new UrlMessage[size];
            }
        };
        public final String url;

        public UrlMessage(String url) {
            super(null);
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            // The creator reads exactly this one string back, so any extra field must be written
            // and read in the same order.
            s.writeString(url);
        }
    }
}
