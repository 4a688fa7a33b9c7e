/*
 * Scope entry with a name, title and optional description, serialized through Parcel2 by writing
 * the three strings in field order and read back by CREATOR in that same order. equals and
 * hashCode cover all three fields, with a null description hashing as 0.
 */
package auth4;

import app.auth.ParcelUtils;
import app.font.Intrinsics;
import common.HashCombiner;
import builders.StringBuilderFactory;
import serialize.Parcel2;
import util.StringAppender;

import java.io.IOException;

public final class VkAuthAppScope extends Parcel2.Parcelable2 {
    public final String name;
    public final String title;
    public final String description; // Nullable!
    
    public VkAuthAppScope(String name,
                          String title,
                          String description) {
        this.name = name;
        this.title = title;
        this.description = description;
    }
    
    @Override
    public void write(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.name);
        s.writeString(this.title);
        // description is written last, so createFromSerializer must read it after title.
        s.writeString(this.description);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VkAuthAppScope))
            return false;
        
        VkAuthAppScope o = (VkAuthAppScope) other;
        if (!Intrinsics.areEqual(this.name, o.name))
            return false;
        if (!Intrinsics.areEqual(this.title, o.title))
            return false;
        if (!Intrinsics.areEqual(this.description, o.description))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // name is hashed unguarded and title is folded in through HashCombiner, giving a partial
        // hash that then has the description hash added without a further multiply.
        int result = HashCombiner.combineHash(this.title, this.name.hashCode() * 31, 31);
        String desc = this.description;
        return result + (desc != null ? desc.hashCode() : 0);
    }
    
    @Override
    public String toString() {
        String name = this.name;
        String title = this.title;
        String desc = this.description;
        StringBuilder sb = StringBuilderFactory.create("VkAuthAppScope(name=", name, ", title=", title, ", description=");
        return StringAppender.finish(sb, desc, ")");
    }
    
    public static final Parcel2.ParcelableCreator<VkAuthAppScope> CREATOR = new Parcel2.ParcelableCreator() {
        @Override
        public VkAuthAppScope[] newArray(int size) {
            return new VkAuthAppScope[size];
        }
        
        @Override
        public VkAuthAppScope createFromSerializer(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String name = s.readString();
            // title is read second through ParcelUtils.readStringChecked, which is also passed the
            // just-read name; the read order must stay name, title, description to match write.
            String title = ParcelUtils.readStringChecked(name, s);
            String desc = s.readString();
            return new VkAuthAppScope(name, title, desc);
        }
    };
}
