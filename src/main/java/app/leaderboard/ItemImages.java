package app.leaderboard;

import java.util.ArrayList;
import java.util.List;

import serialize.Parcel2;

/**
 * An order item's picture in its sizes (the order's "images"); forSize picks the size to show. A
 * parcel carries the sizes one after another.
 */
public final class ItemImages extends Parcel2.Parcelable2 {
    public static final Parcel2.ParcelableCreator<ItemImages> CREATOR = new Parcel2.ParcelableCreator<ItemImages>() {
        @Override
        public ItemImages createFromParcel(Parcel2 s) {
            int count = s.readInt();
            List<WebImageSource> images = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String url = s.readString();
                int width = s.readInt();
                int height = s.readInt();
                char type = (char) s.readInt();
                boolean withPadding = s.readBoolean();
                images.add(new WebImageSource(url, width, height, type, withPadding));
            }
            return new ItemImages(new UserSource(images));
        }

        @Override
        public ItemImages[] newArray(int size) {
            return new ItemImages[size];
        }
    };

    public final UserSource source;

    public ItemImages(UserSource source) {
        this.source = source;
    }

    /**
     * The smallest size at least size pixels wide; without one, the widest there is; null when
     * there are no sizes.
     */
    public WebImageSource forSize(int size) {
        WebImageSource fit = null;
        WebImageSource widest = null;
        for (WebImageSource image : source.images) {
            if (image.width >= size && (fit == null || image.width < fit.width)) {
                fit = image;
            }
            if (widest == null || image.width > widest.width) {
                widest = image;
            }
        }
        return fit != null ? fit : widest;
    }

    @Override
    public void serializeTo(Parcel2 s) {
        s.writeInt(source.images.size());
        for (WebImageSource image : source.images) {
            s.writeString(image.url);
            s.writeInt(image.width);
            s.writeInt(image.height);
            s.writeInt(image.type);
            s.writeBoolean(image.withPadding);
        }
    }
}
