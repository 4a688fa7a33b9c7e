/*
 * Holds one photo of a gallery, an image link and its description, and maps it to the serial names
 * image_full and description. The $serializer reads both strings by index and tracks them in a
 * two-bit mask, and the constructor stores them only when both bits are set. equals, hashCode and
 * toString use just these two strings.
 */
package ru.pelraro.mailnews.data.dto;

import kotlin.jvm.internal.Intrinsics;

import format.ToStringHelper;

import is.f_2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kt.c_2;
import kt.d_2;

import kotlinx.serialization.internal.StringSerializer;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import outline.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class PhotoGalleryItemDto {

  public static final Companion Companion = new Companion(null);
  public final String image;
  public final String description;

  /**
   * Bit 1 of seen1 is image and bit 2 is description. A payload without description gives seen1 =
   * 1, and since 1 & 3 = 1 is not 3, the f_2.H branch runs instead of assignment.
   */
  public PhotoGalleryItemDto(int seen1, String image, String description) {
    // every property is required, so both bits must be set
    if (3 != (seen1 & 3)) {
      f_2.H(seen1, 3, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.image = image;
    this.description = description;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PhotoGalleryItemDto)) {
      return false;
    } else if (!Intrinsics.areEqual(this.image, ((PhotoGalleryItemDto) other).image)) {
      return false;
    } else if (!Intrinsics.areEqual(this.description, ((PhotoGalleryItemDto) other).description)) {
      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // Follows the field order of equals with a multiplier of 31. For image "a" (hash 97) and
    // description "b" (hash 98), the result is 97*31 + 98 = 3105.
    return this.description.hashCode() + this.image.hashCode() * 31;
  }

  public String toString() {
    // The builder stops at ", description=", and ToStringHelper.finish adds the description and
    // the closing ')'.
    StringBuilder builder = StringBuilders.start("PhotoGalleryItemDto(image=").append(this.image).append(", description=");
    return ToStringHelper.finish(builder, this.description, ')');
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    public Companion() {
    }

    public final KSerializer<PhotoGalleryItemDto> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements x_2<PhotoGalleryItemDto> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      t0_2 generatedDescriptor =
          new t0_2("ru.pelraro.mailnews.data.dto.PhotoGalleryItemDto",
              INSTANCE, 2);
      // The serial name image_full fills the field image at index 0, and description is index 1.
      generatedDescriptor.m("image_full", false);
      generatedDescriptor.m("description", false);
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
      // Both slots are strings, in index order.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public PhotoGalleryItemDto deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      c_2 input = c_2.a(decoder.beginStructure(descriptor));
      int seen = 0;
      String description = null;
      String image = null;
      // When input.z() is true, both strings are read at once and seen jumps to 3. Otherwise the
      // loop sets bit 1 or 2 per index until -1, and any other index throws UnknownFieldException.
      if (input.z()) {
        image = input.v(descriptor, 0);
        description = input.v(descriptor, 1);
        seen = 3;
      } else {
        for (boolean reading = true; reading; ) {
          int index = input.y(descriptor);
          switch (index) {
            case -1:
              reading = false;
              break;
            case 0:
              image = input.v(descriptor, 0);
              seen |= 1;
              break;
            case 1:
              description = input.v(descriptor, 1);
              seen |= 2;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // The structure is closed before the constructor validates seen.
      input.b(descriptor);
      return new PhotoGalleryItemDto(seen, image, description);
    }

    @Override
    public void serialize(Encoder encoder, PhotoGalleryItemDto value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      d_2 output = d_2.a(encoder.beginStructure(descriptor));
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // Writes image and then description at indices 0 and 1, matching the descriptor order.
      output.t(descriptor, 0, value.image);
      output.t(descriptor, 1, value.description);
      output.b(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so the empty serializer array is returned.
      x_2.a_2.a(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }
}
