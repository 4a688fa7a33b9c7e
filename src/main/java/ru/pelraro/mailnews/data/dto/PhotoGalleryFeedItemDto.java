/*
 * Describes one gallery entry in a feed page (id, title, url, full image link, date and photo
 * count) and serializes it under the names id, title, url, image_full, date and photo_count.
 * $serializer reads the six fields by index, setting one bit per field in a six-bit mask, and the
 * constructor stores the fields only when the mask is 63. equals, hashCode and toString cover all
 * six fields, with the two longs folded to ints for hashing.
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

import serialization.e0_2;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import outline.StringBuilders;
import outline.StringHasher;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.Finisher;

@Serializable
public final class PhotoGalleryFeedItemDto {

  public static final Companion Companion = new Companion(null);
  public final long id;
  public final String title;
  public final String url;
  public final String imageFull;
  public final long date;
  public final int photosCount;

  /**
   * The bits of seen1 are 1 for id, 2 for title, 4 for url, 8 for imageFull, 16 for date and 32
   * for photosCount. Missing only date gives 63 - 16 = 47, and since 47 & 63 = 47 is not 63, the
   * f_2.H branch is taken.
   */
  public PhotoGalleryFeedItemDto(int seen1, long id, String title, String url, String imageFull,
                                 long date, int photosCount) {
    // every property is required, so all six bits must be set
    if (63 != (seen1 & 63)) {
      f_2.H(seen1, 63, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.id = id;
    this.title = title;
    this.url = url;
    this.imageFull = imageFull;
    this.date = date;
    this.photosCount = photosCount;
  }

  /**
   * The longs and the int are compared with !=, and the strings via Intrinsics.areEqual. The final
   * photosCount comparison decides the result directly.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PhotoGalleryFeedItemDto)) {
      return false;
    } else if (this.id != ((PhotoGalleryFeedItemDto) other).id) {
      return false;
    } else if (!Intrinsics.areEqual(this.title, ((PhotoGalleryFeedItemDto) other).title)) {
      return false;
    } else if (!Intrinsics.areEqual(this.url, ((PhotoGalleryFeedItemDto) other).url)) {
      return false;
    } else if (!Intrinsics.areEqual(this.imageFull, ((PhotoGalleryFeedItemDto) other).imageFull)) {
      return false;
    } else if (this.date != ((PhotoGalleryFeedItemDto) other).date) {
      return false;
    } else {
      return this.photosCount == ((PhotoGalleryFeedItemDto) other).photosCount;
    }
  }

  public int hashCode() {
    long idValue = this.id;
    // Folds the 64-bit id into 32 bits by XORing its high half onto its low half. For id = 1 the
    // high half is 0, so idHash = 1.
    int idHash = (int) (idValue ^ idValue >>> 32);
    // The hash is chained in field order through StringHasher.combine for title, url and
    // imageFull. Then date is folded the same way as id and added, and that sum times 31 plus
    // photosCount is returned. For example, a sum of 10 and photosCount 4 give 10*31 + 4 = 314.
    return ((StringHasher.combine(this.imageFull,
        StringHasher.combine(this.url, StringHasher.combine(this.title, idHash * 31, 31), 31),
        31) + (int) (this.date >>> 32 ^ this.date)) * 31) + this.photosCount;
  }

  public String toString() {
    // The builder stops at ", photosCount=", and Finisher.finish appends the count and the closing
    // ')'.
    StringBuilder builder = StringBuilders.start("PhotoGalleryFeedItemDto(id=").append(this.id)
        .append(", title=").append(this.title).append(", url=").append(this.url)
        .append(", imageFull=").append(this.imageFull).append(", date=").append(this.date)
        .append(", photosCount=");
    return Finisher.finish(builder, this.photosCount, ')');
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    public Companion() {
    }

    public final KSerializer<PhotoGalleryFeedItemDto> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements x_2<PhotoGalleryFeedItemDto> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Six names in index order 0 to 5: image_full feeds imageFull and photo_count feeds
      // photosCount.
      t0_2 generatedDescriptor =
          new t0_2("ru.pelraro.mailnews.data.dto.PhotoGalleryFeedItemDto",
              INSTANCE, 6);
      generatedDescriptor.m("id", false);
      generatedDescriptor.m("title", false);
      generatedDescriptor.m("url", false);
      generatedDescriptor.m("image_full", false);
      generatedDescriptor.m("date", false);
      generatedDescriptor.m("photo_count", false);
      descriptor = generatedDescriptor;
    }

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Entries follow descriptor index order: LongSerializer.INSTANCE sits at the long slots id and date, StringSerializer.INSTANCE
      // at the three strings, and e0_2.a at photosCount.
      return new KSerializer[]{
          LongSerializer.INSTANCE,
          StringSerializer.INSTANCE,
          StringSerializer.INSTANCE,
          StringSerializer.INSTANCE,
          LongSerializer.INSTANCE,
          e0_2.a
      };
    }

    @Override
    public PhotoGalleryFeedItemDto deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      c_2 input = c_2.a(decoder.beginStructure(descriptor));
      int seen = 0;
      String imageFull = null;
      String url = null;
      long id = 0L;
      int photosCount = 0;
      long date = 0L;
      String title = null;
      if (input.z()) {
        // In the sequential branch, the longs at indices 0 and 4 go through input.i, the strings
        // at 1 to 3 through input.v and the count at 5 through input.n. Then seen is set to 63 in
        // one step.
        id = input.i(descriptor, 0);
        title = input.v(descriptor, 1);
        url = input.v(descriptor, 2);
        imageFull = input.v(descriptor, 3);
        date = input.i(descriptor, 4);
        photosCount = input.n(descriptor, 5);
        seen = 63;
      } else {
        boolean reading;
        for (reading = true; reading; ) {
          // Each case ORs in its bit, so a repeated index leaves the mask unchanged and the last
          // value read wins. An index of -1 ends the loop, and any other index throws
          // UnknownFieldException.
          int index = input.y(descriptor);
          switch (index) {
            case -1:
              reading = false;
              break;
            case 0:
              id = input.i(descriptor, 0);
              seen |= 1;
              break;
            case 1:
              title = input.v(descriptor, 1);
              seen |= 2;
              break;
            case 2:
              url = input.v(descriptor, 2);
              seen |= 4;
              break;
            case 3:
              imageFull = input.v(descriptor, 3);
              seen |= 8;
              break;
            case 4:
              date = input.i(descriptor, 4);
              seen |= 16;
              break;
            case 5:
              photosCount = input.n(descriptor, 5);
              seen |= 32;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // Closes the structure, after which the constructor checks the mask.
      input.b(descriptor);
      return new PhotoGalleryFeedItemDto(seen, id, title, url, imageFull, date, photosCount);
    }

    @Override
    public void serialize(Encoder encoder, PhotoGalleryFeedItemDto value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      d_2 output = d_2.a(encoder.beginStructure(descriptor));
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // The write calls follow index order and pair with the reads by type: C for the two longs, t
      // for the three strings and q for the int.
      output.C(descriptor, 0, value.id);
      output.t(descriptor, 1, value.title);
      output.t(descriptor, 2, value.url);
      output.t(descriptor, 3, value.imageFull);
      output.C(descriptor, 4, value.date);
      output.q(descriptor, 5, value.photosCount);
      output.b(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so an empty array is returned.
      x_2.a_2.a(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }
}
