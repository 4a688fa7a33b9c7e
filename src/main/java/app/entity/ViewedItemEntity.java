/*
 * Records one viewed item as an immutable value: an item id, a type that is either NEWS or
 * PHOTO_GALLERY, and a time in milliseconds. Equality and hashing both use all three fields.
 */
package app.entity;

import app.font.Intrinsics;

import strings.StringBuilders;

public final class ViewedItemEntity {

    public final long id;

    public final ViewedItemType type;

    public final long dateMillis;

    public ViewedItemEntity(long id, ViewedItemType type, long dateMillis) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.dateMillis = dateMillis;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewedItemEntity)) {
            return false;
        }
        ViewedItemEntity other = (ViewedItemEntity) o;
        if (this.id != other.id) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is enough for the type.
        if (this.type != other.type) {
            return false;
        }
        return this.dateMillis == other.dateMillis;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        int hashCode = this.type.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
        long j2 = this.dateMillis;
        // The result is ((idHash*31 + typeHash)*31) + dateHash, where each long is folded by XOR
        // of its two halves. The type's hash is the enum's identity hash, so this value can differ
        // from one run to the next.
        return (int) (j2 ^ (j2 >>> 32)) + (hashCode * 31);
    }

    @Override
    public String toString() {
        return StringBuilders.start("ViewedItemEntity(id=").append(this.id).append(", type=").append(this.type).append(", dateMillis=").append(this.dateMillis).append(')').toString();
    }

    public enum ViewedItemType {
        NEWS,
        PHOTO_GALLERY
    }
}
