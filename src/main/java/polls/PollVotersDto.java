/*
 * Holds an optional voter count and an optional list of user ids, read from the count and items
 * JSON keys, and carries them through Android Parcels. writeToParcel puts each field behind an int
 * presence flag and writes each listed UserId as a Parcelable after the list size.
 * PollVotersDtoCreator reads the same layout back in the same order. Either field may be null, and
 * equals, hashCode and toString handle null directly.
 */
package polls;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.dto.common.id.UserId;

import common.ParcelListWriter;

import app.font.Intrinsics;

import helpers.IntParcelHelper;

import parcels.ParcelLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.parcelize.Parcelize;

import yb.SerializedName;

@Parcelize
public final class PollVotersDto implements Parcelable {

   public static final Creator<PollVotersDto> CREATOR = new PollVotersDto.PollVotersDtoCreator();
   @SerializedName("count")
   private final Integer count;
   @SerializedName("items")
   private final List<UserId> items;

   /**
    * Leaves both fields null, which parcels as two 0 flags.
    */
   public PollVotersDto() {
      this.count = null;
      this.items = null;
   }

   public PollVotersDto(Integer count, List<UserId> items) {
      this.count = count;
      this.items = items;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      Integer count = this.count;
      // A 0 flag marks null; otherwise the creator reads a nonzero flag and then the count int.
      if (count == null) {
         out.writeInt(0);
      } else {
         IntParcelHelper.writeFlagAndValue(out, 1, count);
      }

      List items = this.items;
      if (items == null) {
         out.writeInt(0);
      } else {
         // Flag, size, then each id as a Parcelable; the creator reads the flag, the size and that
         // many ids.
         Iterator iterator = ParcelListWriter.writeFlagAndSize(out, 1, items);

         while(iterator.hasNext()) {
            out.writeParcelable((Parcelable)iterator.next(), flags);
         }
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PollVotersDto)) {
         return false;
      } else {
         PollVotersDto that = (PollVotersDto)other;
         if (!Intrinsics.areEqual(this.count, that.count)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, that.items);
         }
      }
   }

   /**
    * A null field hashes as 0; for example count=5 with items null gives 5*31+0=155, and an
    * instance with both fields null hashes to 0.
    */
   @Override
   public int hashCode() {
      int itemsHash = 0;
      Integer count = this.count;
      int countHash;
      if (count == null) {
         countHash = 0;
      } else {
         countHash = count.hashCode();
      }

      List items = this.items;
      if (items != null) {
         itemsHash = items.hashCode();
      }

      return countHash * 31 + itemsHash;
   }

   @Override
   public String toString() {
      Integer count = this.count;
      List items = this.items;
      StringBuilder builder = new StringBuilder();
      builder.append("PollsVotersUsersDto(count=");
      builder.append(count);
      builder.append(", items=");
      builder.append(items);
      builder.append(")");
      return builder.toString();
   }

   public static final class PollVotersDtoCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Integer count;
         // A 0 flag leaves count null; any other flag means the next int is the count.
         if (parcel.readInt() == 0) {
            count = null;
         } else {
            count = parcel.readInt();
         }

         ArrayList<UserId> items;
         // A 0 flag restores null items; otherwise the size read next presizes the list and ends
         // the loop.
         if (parcel.readInt() == 0) {
            items = null;
         } else {
            int size = parcel.readInt();
            items = new ArrayList<>(size);

            // each call reads one element into the list and returns the next index
            for(int index = 0; index != size; index = ParcelLists.readParcelableInto(PollVotersDto.class, parcel, items, index, 1)) {
            }
         }

         return new PollVotersDto(count, items);
      }

      @Override
      public Object[] newArray(int size) {
         return new PollVotersDto[size];
      }
   }
}
