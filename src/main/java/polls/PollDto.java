/*
 * Holds one poll as an immutable value, with each field filled from the JSON key named in its
 * SerializedName annotation, and carries it across Android Parcels. writeToParcel emits the fields
 * in declaration order, writing each boolean as an int 1 or 0. The Boolean, Long and Integer
 * wrappers, the friends and answerIds lists and both images are each preceded by an int presence
 * flag. PollDtoCreator reads that exact sequence back, so adding, removing or reordering a field
 * means changing both methods in step. equals, hashCode and toString cover all twenty-three
 * fields.
 */
package polls;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.dto.common.id.UserId;

import common.BooleanParcelHelper;
import common.HashHelper;
import common.ParcelListWriter;

import app.font.Intrinsics;

import helpers.IntParcelHelper;
import helpers.ListIterators;

import lists.SizedListWriter;

import account.ListTextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.parcelize.Parcelize;

import yb.SerializedName;

@Parcelize
public final class PollDto implements Parcelable {

   /**
    * Android finds this static field to rebuild instances from a Parcel; its reader must consume
    * exactly what writeToParcel wrote.
    */
   public static final Creator<PollDto> CREATOR = new PollDto.PollDtoCreator();
   @SerializedName("multiple")
   private final boolean multiple;
   @SerializedName("end_date")
   private final int endDate;
   @SerializedName("closed")
   private final boolean closed;
   @SerializedName("is_board")
   private final boolean isBoard;
   @SerializedName("can_edit")
   private final boolean canEdit;
   @SerializedName("can_vote")
   private final boolean canVote;
   @SerializedName("can_report")
   private final boolean canReport;
   @SerializedName("can_share")
   private final boolean canShare;
   @SerializedName("answers")
   private final List<PollAnswerDto> answers;
   @SerializedName("created")
   private final int created;
   @SerializedName("id")
   private final int id;
   @SerializedName("owner_id")
   private final UserId ownerId;
   @SerializedName("question")
   private final String question;
   @SerializedName("votes")
   private final int votes;
   @SerializedName("disable_unvote")
   private final boolean disableUnvote;
   /**
    * Boxed so that an absent value stays distinct from false; the parcel format keeps all three
    * states.
    */
   @SerializedName("anonymous")
   private final Boolean anonymous;
   @SerializedName("friends")
   private final List<PollFriendDto> friends;
   /**
    * Null when absent; the parcel writes a 0 flag for null instead of a sentinel long.
    */
   @SerializedName("answer_id")
   private final Long answerId;
   @SerializedName("answer_ids")
   private final List<Long> answerIds;
   @SerializedName("embed_hash")
   private final String embedHash;
   @SerializedName("photo")
   private final PollImageDto photo;
   @SerializedName("author_id")
   private final Integer authorId;
   @SerializedName("background")
   private final PollImageDto background;

   /**
    * Only ownerId and question are checked for null, so the lists, wrappers, embedHash and images
    * may be null; hashCode depends on ownerId being non-null.
    */
   public PollDto(boolean multiple, int endDate, boolean closed, boolean isBoard, boolean canEdit, boolean canVote, boolean canReport, boolean canShare, List<PollAnswerDto> answers, int created, int id, UserId ownerId, String question, int votes, boolean disableUnvote, Boolean anonymous, List<PollFriendDto> friends, Long answerId, List<Long> answerIds, String embedHash, PollImageDto photo, Integer authorId, PollImageDto background) {
      Intrinsics.checkNotNullParameter(ownerId, "ownerId");
      Intrinsics.checkNotNullParameter(question, "question");
      this.multiple = multiple;
      this.endDate = endDate;
      this.closed = closed;
      this.isBoard = isBoard;
      this.canEdit = canEdit;
      this.canVote = canVote;
      this.canReport = canReport;
      this.canShare = canShare;
      this.answers = answers;
      this.created = created;
      this.id = id;
      this.ownerId = ownerId;
      this.question = question;
      this.votes = votes;
      this.disableUnvote = disableUnvote;
      this.anonymous = anonymous;
      this.friends = friends;
      this.answerId = answerId;
      this.answerIds = answerIds;
      this.embedHash = embedHash;
      this.photo = photo;
      this.authorId = authorId;
      this.background = background;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Each boolean travels as an int, and the creator treats any nonzero int as true.
      out.writeInt(this.multiple ? 1 : 0);
      out.writeInt(this.endDate);
      out.writeInt(this.closed ? 1 : 0);
      out.writeInt(this.isBoard ? 1 : 0);
      out.writeInt(this.canEdit ? 1 : 0);
      out.writeInt(this.canVote ? 1 : 0);
      out.writeInt(this.canReport ? 1 : 0);
      out.writeInt(this.canShare ? 1 : 0);
      // answers gets no presence flag: the creator reads a count straight away and always builds a
      // list, so the size must come first here.
      Iterator iterator = SizedListWriter.writeSizeAndIterate(this.answers, out);

      while(iterator.hasNext()) {
         ((PollAnswerDto)iterator.next()).writeToParcel(out, flags);
      }

      out.writeInt(this.created);
      out.writeInt(this.id);
      // Written with class information, so the creator must read it with readParcelable and a
      // class loader at the same position.
      out.writeParcelable(this.ownerId, flags);
      out.writeString(this.question);
      out.writeInt(this.votes);
      out.writeInt(this.disableUnvote ? 1 : 0);
      Boolean anonymous = this.anonymous;
      // A 0 flag marks null; otherwise the creator reads a flag and then an int value, for example
      // false is read back as flag 1 then value 0.
      if (anonymous == null) {
         out.writeInt(0);
      } else {
         BooleanParcelHelper.writeFlagAndValue(out, 1, anonymous);
      }

      List list = this.friends;
      if (list == null) {
         out.writeInt(0);
      } else {
         // Presence flag, then the list size, then each friend serialising itself; the creator
         // mirrors this by reading a flag, a count and that many PollFriendDto records.
         iterator = ParcelListWriter.writeFlagAndSize(out, 1, list);

         while(iterator.hasNext()) {
            ((PollFriendDto)iterator.next()).writeToParcel(out, flags);
         }
      }

      Long answerId = this.answerId;
      if (answerId == null) {
         out.writeInt(0);
      } else {
         // Flag 1 followed by the long, matching the creator's readInt then readLong.
         out.writeInt(1);
         out.writeLong(answerId);
      }

      list = this.answerIds;
      if (list == null) {
         out.writeInt(0);
      } else {
         // Same flag-and-size layout as friends, but the elements are raw longs, which the creator
         // reads back one readLong at a time.
         iterator = ParcelListWriter.writeFlagAndSize(out, 1, list);

         while(iterator.hasNext()) {
            out.writeLong(((Number)iterator.next()).longValue());
         }
      }

      // Parcel.writeString records null by itself, so embedHash needs no separate flag and
      // readString restores a null as null.
      out.writeString(this.embedHash);
      PollImageDto image = this.photo;
      if (image == null) {
         out.writeInt(0);
      } else {
         // The flag comes before the nested image bytes so the creator knows whether to call
         // PollImageDto.CREATOR.
         out.writeInt(1);
         image.writeToParcel(out, flags);
      }

      Integer authorId = this.authorId;
      if (authorId == null) {
         out.writeInt(0);
      } else {
         // Written as a flag and then the int, which the creator reads back as two readInt calls.
         IntParcelHelper.writeFlagAndValue(out, 1, authorId);
      }

      image = this.background;
      if (image == null) {
         out.writeInt(0);
      } else {
         // Same flagged layout as photo; background is the last field and ends the record.
         out.writeInt(1);
         image.writeToParcel(out, flags);
      }
   }

   @Override
   public int describeContents() {
      // Returns 0 because no field carries file descriptors or other special parcel objects.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // Compares every field; two polls are equal only when all twenty-three match, with nullable
      // fields compared through Intrinsics.areEqual.
      if (this == other) {
         return true;
      } else if (!(other instanceof PollDto)) {
         return false;
      } else {
         PollDto that = (PollDto)other;
         if (this.multiple != that.multiple) {
            return false;
         } else if (this.endDate != that.endDate) {
            return false;
         } else if (this.closed != that.closed) {
            return false;
         } else if (this.isBoard != that.isBoard) {
            return false;
         } else if (this.canEdit != that.canEdit) {
            return false;
         } else if (this.canVote != that.canVote) {
            return false;
         } else if (this.canReport != that.canReport) {
            return false;
         } else if (this.canShare != that.canShare) {
            return false;
         } else if (!Intrinsics.areEqual(this.answers, that.answers)) {
            return false;
         } else if (this.created != that.created) {
            return false;
         } else if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.ownerId, that.ownerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else if (this.votes != that.votes) {
            return false;
         } else if (this.disableUnvote != that.disableUnvote) {
            return false;
         } else if (!Intrinsics.areEqual(this.anonymous, that.anonymous)) {
            return false;
         } else if (!Intrinsics.areEqual(this.friends, that.friends)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answerId, that.answerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answerIds, that.answerIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.embedHash, that.embedHash)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorId, that.authorId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.background, that.background);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the usual multiply-by-31 accumulation over the fields in declaration order; for
      // example multiple=true gives 31, then endDate=0 gives (0+31)*31=961.
      int result = (this.multiple ? 1 : 0) * 31;
      result = (this.endDate + result) * 31;
      result = (result + (this.closed ? 1 : 0)) * 31;
      result = (result + (this.isBoard ? 1 : 0)) * 31;
      result = (result + (this.canEdit ? 1 : 0)) * 31;
      result = (result + (this.canVote ? 1 : 0)) * 31;
      result = (result + (this.canReport ? 1 : 0)) * 31;
      result = (result + (this.canShare ? 1 : 0)) * 31;
      // The answers list is folded in through HashHelper.hashList with the running result and the
      // multiplier 31.
      result = HashHelper.hashList(this.answers, result, 31);
      result = (this.created + result) * 31;
      result = (this.id + result) * 31;
      // Called directly without a null guard, which relies on the constructor having rejected a
      // null ownerId.
      result = (this.ownerId.hashCode() + result) * 31;
      result = ListIterators.hashString(this.question, result, 31);
      result = (this.votes + result) * 31;
      result = (result + (this.disableUnvote ? 1 : 0)) * 31;
      Boolean anonymous = this.anonymous;
      // A null wrapper contributes 0, so null and a value whose hash is 0 add the same amount.
      result = (result + (anonymous == null ? 0 : anonymous.hashCode())) * 31;
      List<PollFriendDto> friends = this.friends;
      result = (result + (friends == null ? 0 : friends.hashCode())) * 31;
      Long answerId = this.answerId;
      result = (result + (answerId == null ? 0 : answerId.hashCode())) * 31;
      List<Long> answerIds = this.answerIds;
      result = (result + (answerIds == null ? 0 : answerIds.hashCode())) * 31;
      String embedHash = this.embedHash;
      result = (result + (embedHash == null ? 0 : embedHash.hashCode())) * 31;
      PollImageDto photo = this.photo;
      result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
      Integer authorId = this.authorId;
      result = (result + (authorId == null ? 0 : authorId.hashCode())) * 31;
      PollImageDto background = this.background;
      // The final term is added without the trailing *31, so background affects only the lowest
      // position of the sum.
      return result + (background != null ? background.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Reads every field into a local first, then appends each one after its name label, ending
      // with a closing parenthesis.
      boolean multiple = this.multiple;
      int endDate = this.endDate;
      boolean closed = this.closed;
      boolean isBoard = this.isBoard;
      boolean canEdit = this.canEdit;
      boolean canVote = this.canVote;
      boolean canReport = this.canReport;
      boolean canShare = this.canShare;
      List answers = this.answers;
      int created = this.created;
      int id = this.id;
      UserId ownerId = this.ownerId;
      String question = this.question;
      int votes = this.votes;
      boolean disableUnvote = this.disableUnvote;
      Boolean anonymous = this.anonymous;
      List friends = this.friends;
      Long answerId = this.answerId;
      List answerIds = this.answerIds;
      String embedHash = this.embedHash;
      PollImageDto photo = this.photo;
      Integer authorId = this.authorId;
      PollImageDto background = this.background;
      StringBuilder builder = new StringBuilder();
      builder.append("PollsPollDto(multiple=");
      builder.append(multiple);
      builder.append(", endDate=");
      builder.append(endDate);
      builder.append(", closed=");
      builder.append(closed);
      builder.append(", isBoard=");
      builder.append(isBoard);
      builder.append(", canEdit=");
      builder.append(canEdit);
      builder.append(", canVote=");
      builder.append(canVote);
      builder.append(", canReport=");
      builder.append(canReport);
      builder.append(", canShare=");
      builder.append(canShare);
      builder.append(", answers=");
      builder.append(answers);
      builder.append(", created=");
      builder.append(created);
      builder.append(", id=");
      builder.append(id);
      builder.append(", ownerId=");
      builder.append(ownerId);
      builder.append(", question=");
      builder.append(question);
      builder.append(", votes=");
      builder.append(votes);
      builder.append(", disableUnvote=");
      builder.append(disableUnvote);
      builder.append(", anonymous=");
      builder.append(anonymous);
      builder.append(", friends=");
      builder.append(friends);
      builder.append(", answerId=");
      builder.append(answerId);
      builder.append(", answerIds=");
      ListTextHelper.appendFields(builder, answerIds, ", embedHash=", embedHash, ", photo=");
      builder.append(photo);
      builder.append(", authorId=");
      builder.append(authorId);
      builder.append(", background=");
      builder.append(background);
      builder.append(")");
      return builder.toString();
   }

   public static final class PollDtoCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Starts true and is cleared only when the stored anonymous value is 0, so it becomes the
         // decoded Boolean in the non-null branch.
         boolean anonymousValue = true;
         boolean multiple;
         // Any nonzero int means true, so a value written as 1 and any other nonzero value decode
         // alike.
         if (parcel.readInt() != 0) {
            multiple = true;
         } else {
            multiple = false;
         }

         int endDate = parcel.readInt();
         boolean closed;
         if (parcel.readInt() != 0) {
            closed = true;
         } else {
            closed = false;
         }

         boolean isBoard;
         if (parcel.readInt() != 0) {
            isBoard = true;
         } else {
            isBoard = false;
         }

         boolean canEdit;
         if (parcel.readInt() != 0) {
            canEdit = true;
         } else {
            canEdit = false;
         }

         boolean canVote;
         if (parcel.readInt() != 0) {
            canVote = true;
         } else {
            canVote = false;
         }

         boolean canReport;
         if (parcel.readInt() != 0) {
            canReport = true;
         } else {
            canReport = false;
         }

         boolean canShare;
         if (parcel.readInt() != 0) {
            canShare = true;
         } else {
            canShare = false;
         }

         // answers carries no presence flag, so the count is read immediately; a count of 0 yields
         // an empty list, never null.
         int answerCount = parcel.readInt();
         // The count only presizes the list; the loop below stops once index equals answerCount.
         ArrayList<PollAnswerDto> answers = new ArrayList<>(answerCount);

         // each call reads one element into the list and returns the next index
         for(int index = 0; index != answerCount; index = ListIterators.readIntoList(PollAnswerDto.CREATOR, parcel, answers, index, 1)) {
         }

         int created = parcel.readInt();
         int id = parcel.readInt();
         // Must use readParcelable with a class loader because writeToParcel used writeParcelable
         // for ownerId.
         UserId ownerId = (UserId)parcel.readParcelable(PollDto.class.getClassLoader());
         String question = parcel.readString();
         int votes = parcel.readInt();
         boolean disableUnvote;
         if (parcel.readInt() != 0) {
            disableUnvote = true;
         } else {
            disableUnvote = false;
         }

         Boolean anonymous;
         // The first int is the presence flag and the second int is the value, for example 1 then
         // 0 becomes Boolean false.
         if (parcel.readInt() == 0) {
            anonymous = null;
         } else {
            if (parcel.readInt() == 0) {
               anonymousValue = false;
            }

            anonymous = anonymousValue;
         }

         ArrayList<PollFriendDto> friends;
         // A 0 flag restores null; otherwise the count and then that many PollFriendDto records
         // follow.
         if (parcel.readInt() == 0) {
            friends = null;
         } else {
            int friendCount = parcel.readInt();
            friends = new ArrayList<>(friendCount);

            for(int index = 0; index != friendCount; index = ListIterators.readIntoList(PollFriendDto.CREATOR, parcel, friends, index, 1)) {
            }
         }

         Long answerId;
         if (parcel.readInt() == 0) {
            answerId = null;
         } else {
            // Reached only after a flag of 1, matching the writer's writeInt(1) then writeLong.
            answerId = parcel.readLong();
         }

         ArrayList<Long> answerIds;
         if (parcel.readInt() == 0) {
            answerIds = null;
         } else {
            int answerIdCount = parcel.readInt();
            answerIds = new ArrayList<>(answerIdCount);

            // Longs are read directly in the writer's order; no helper is involved for raw values.
            for(int index = 0; index != answerIdCount; ++index) {
               answerIds.add(parcel.readLong());
            }
         }

         String embedHash = parcel.readString();
         PollImageDto photo;
         if (parcel.readInt() == 0) {
            photo = null;
         } else {
            // Nested image fields follow the flag directly, so the image creator consumes exactly
            // what PollImageDto wrote.
            photo = PollImageDto.CREATOR.createFromParcel(parcel);
         }

         Integer authorId;
         if (parcel.readInt() == 0) {
            authorId = null;
         } else {
            // Auto-boxes the int read after a nonzero flag; a 0 flag leaves the field null.
            authorId = parcel.readInt();
         }

         PollImageDto background;
         if (parcel.readInt() == 0) {
            background = null;
         } else {
            // Last read of the record, mirroring the final flag and image that writeToParcel
            // wrote.
            background = PollImageDto.CREATOR.createFromParcel(parcel);
         }

         // Arguments follow the constructor's parameter order, which differs from nothing in the
         // read order; a null ownerId or question from the parcel would be rejected by the
         // constructor's checks.
         return new PollDto(multiple, endDate, closed, isBoard, canEdit, canVote, canReport, canShare, answers, created, id, ownerId, question, votes, disableUnvote, anonymous, friends, answerId, answerIds, embedHash, photo, authorId, background);
      }

      @Override
      public Object[] newArray(int size) {
         // Lets Android allocate typed arrays when it unpacks several polls at once.
         return new PollDto[size];
      }
   }
}
