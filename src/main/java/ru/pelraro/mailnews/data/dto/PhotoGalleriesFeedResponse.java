/*
 * Represents one page of a photo-gallery feed: the current page number, the total page count and
 * the list of gallery items, mapped to the serial names page, pages_total and result. Its
 * $serializer reads fields by descriptor index into locals and tracks which were seen in a
 * three-bit mask. It hands that mask to the constructor, which requires all three bits before
 * assigning. The two ints go through input.n and output.q, while the list uses a list serializer
 * of PhotoGalleryFeedItemDto.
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

import serialization.e0_2;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import outline.StringBuilders;

import strings.AppRight;

@Serializable
public final class PhotoGalleriesFeedResponse {

  public static final Companion Companion = new Companion(null);
  public final int page;
  public final int pagesTotal;
  public final List<PhotoGalleryFeedItemDto> result;

  /**
   * The bits of seen1 are 1 for page, 2 for pagesTotal and 4 for result. A payload lacking
   * pages_total gives seen1 = 5, and since 5 & 7 = 5 is not 7, the f_2.H branch runs instead of
   * assignment.
   */
  public PhotoGalleriesFeedResponse(int seen1, int page, int pagesTotal,
                                    List<PhotoGalleryFeedItemDto> result) {
    // every property is required, so all three bits must be set
    if (7 != (seen1 & 7)) {
      f_2.H(seen1, 7, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.page = page;
    this.pagesTotal = pagesTotal;
    this.result = result;
  }

  /**
   * The two ints are compared directly, and only the list goes through Intrinsics.areEqual, which
   * treats two nulls as equal.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PhotoGalleriesFeedResponse)) {
      return false;
    } else if (this.page != ((PhotoGalleriesFeedResponse) other).page) {
      return false;
    } else if (this.pagesTotal != ((PhotoGalleriesFeedResponse) other).pagesTotal) {
      return false;
    } else if (!Intrinsics.areEqual(this.result, ((PhotoGalleriesFeedResponse) other).result)) {
      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // Combines the same three fields that equals checks. For example, page 2 and pagesTotal 5 give
    // (2*31 + 5)*31 = 2077, and the list's hash is added to that; int overflow simply wraps.
    return this.result.hashCode() + (this.page * 31 + this.pagesTotal) * 31;
  }

  public String toString() {
    // The builder stops at ", result=", and AppRight.finish adds the list and the closing ')'.
    StringBuilder builder = StringBuilders.start("PhotoGalleriesFeedResponse(page=")
        .append(this.page).append(", pagesTotal=").append(this.pagesTotal).append(", result=");
    return AppRight.finish(builder, this.result, ')');
  }

  public static final class Companion {

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public Companion() {
    }

    public final KSerializer<PhotoGalleriesFeedResponse> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements x_2<PhotoGalleriesFeedResponse> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The order of the names fixes indices 0 to 2: page and pages_total are the ints, result is
      // the list.
      t0_2 generatedDescriptor =
          new t0_2("ru.pelraro.mailnews.data.dto.PhotoGalleriesFeedResponse",
              INSTANCE, 3);
      generatedDescriptor.m("page", false);
      generatedDescriptor.m("pages_total", false);
      generatedDescriptor.m("result", false);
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
      // e0_2.a fills the two int slots, matching the input.n reads at indices 0 and 1.
      return new KSerializer[]{
          e0_2.a,
          e0_2.a,
          new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE)
      };
    }

    @Override
    public PhotoGalleriesFeedResponse deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      c_2 input = c_2.a(decoder.beginStructure(descriptor));
      // The ints start at 0 and the list at null. The constructor rejects any mask other than all
      // three bits, so these defaults are never stored when a field is missing.
      int seen = 0;
      int pagesTotal = 0;
      Object result = null;
      int page = 0;
      if (input.z()) {
        page = input.n(descriptor, 0);
        pagesTotal = input.n(descriptor, 1);
        result = input.f(descriptor, 2,
            new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE), null);
        seen = 7;
      } else {
        boolean reading;
        for (reading = true; reading; ) {
          // Indices arrive in whatever order input.y returns them. An index of -1 stops the loop,
          // and any other unexpected index throws UnknownFieldException; a repeated list index
          // passes the earlier list back into input.f.
          int index = input.y(descriptor);
          switch (index) {
            case -1:
              reading = false;
              break;
            case 0:
              page = input.n(descriptor, 0);
              seen |= 1;
              break;
            case 1:
              pagesTotal = input.n(descriptor, 1);
              seen |= 2;
              break;
            case 2:
              result = input.f(descriptor, 2,
                  new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE), result);
              seen |= 4;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // The structure is ended before the constructor checks the mask.
      input.b(descriptor);
      return new PhotoGalleriesFeedResponse(seen, page, pagesTotal, (List) result);
    }

    @Override
    public void serialize(Encoder encoder, PhotoGalleriesFeedResponse value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      d_2 output = d_2.a(encoder.beginStructure(descriptor));
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // Writes in index order 0, 1, 2, mirroring the sequential read branch.
      output.q(descriptor, 0, value.page);
      output.q(descriptor, 1, value.pagesTotal);
      output.g(descriptor, 2,
          new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoGalleryFeedItemDto.$serializer.INSTANCE), value.result);
      output.b(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so the empty array is returned.
      x_2.a_2.a(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }
}
