/*
 * Holds a main-page payload of three lists (hot news items, rubric groups and plain news items)
 * and converts it to and from kotlinx.serialization formats. The nested $serializer builds one
 * static descriptor naming the fields hot_news, rubrics and news. It reads the fields by index
 * into local slots while recording a bitmask, then passes that mask to the four-argument
 * constructor, which checks that every bit is present before storing the lists.
 * Companion.serializer() hands out the same $serializer singleton, and equals, hashCode and
 * toString cover the same three lists.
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

import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import outline.ListHasher;
import outline.StringBuilders;

import strings.AppRight;

@Serializable
public final class NewsRubricMainPageResponse {

  public static final Companion Companion = new Companion(null);
  public final List<NewsItemDto> hotNews;
  public final List<MainPageRubricNewsDto> subrubricNews;
  public final List<NewsItemDto> news;

  /**
   * Constructor used by deserialize: seen1 carries one bit per field, 1 for hotNews, 2 for
   * subrubricNews and 4 for news. For example, seen1 = 5 means subrubricNews was never read, so 5
   * & 7 = 5 differs from 7 and the f_2.H branch is taken instead of storing the lists.
   */
  public NewsRubricMainPageResponse(int seen1, List<NewsItemDto> hotNews,
                                    List<MainPageRubricNewsDto> subrubricNews, List<NewsItemDto> news) {
    // every property is required, so all three bits must be set
    if (7 != (seen1 & 7)) {
      f_2.H(seen1, 7, $serializer.INSTANCE.getDescriptor());
      // If control comes back from f_2.H, throw null raises a NullPointerException, so the fields
      // are never assigned on this branch.
      throw null;
    }
    this.hotNews = hotNews;
    this.subrubricNews = subrubricNews;
    this.news = news;
  }

  /**
   * Compares the three lists in the same order that hashCode mixes them, and Intrinsics.areEqual
   * also treats two null references as equal.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof NewsRubricMainPageResponse)) {
      return false;
    } else if (!Intrinsics.areEqual(hotNews, ((NewsRubricMainPageResponse) other).hotNews)) {
      return false;
    } else if (!Intrinsics.areEqual(subrubricNews, ((NewsRubricMainPageResponse) other).subrubricNews)) {
      return false;
    } else if (!Intrinsics.areEqual(news, ((NewsRubricMainPageResponse) other).news)) {
      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // The hash of hotNews is multiplied by 31 and passed to ListHasher.combine together with
    // subrubricNews, and the hash of news is added last, so all three fields that equals checks
    // feed the result.
    return this.news.hashCode() + ListHasher.combine(this.subrubricNews, this.hotNews.hashCode() * 31, 31);
  }

  public String toString() {
    // The builder ends with ", news=", and the news list and the closing ')' are passed to
    // AppRight.finish to complete it.
    StringBuilder builder = StringBuilders.start("NewsRubricMainPageResponse(hotNews=").append(this.hotNews)
        .append(", subrubricNews=").append(this.subrubricNews).append(", news=");
    return AppRight.finish(builder, this.news, ')');
  }

  public static final class Companion {

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public Companion() {
    }

    /**
     * Returns the single $serializer instance, so every caller shares one descriptor.
     */
    public final KSerializer<NewsRubricMainPageResponse> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements x_2<NewsRubricMainPageResponse> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The names are listed in the order of the indices 0 to 2 that deserialize and serialize
      // use, and the serial name rubrics feeds the field subrubricNews.
      t0_2 generatedDescriptor =
          new t0_2("ru.pelraro.mailnews.data.dto.NewsRubricMainPageResponse",
              INSTANCE, 3);
      generatedDescriptor.m("hot_news", false);
      generatedDescriptor.m("rubrics", false);
      generatedDescriptor.m("news", false);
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
      // One list serializer per index, in descriptor order: NewsItemDto elements at 0 and 2,
      // MainPageRubricNewsDto at 1.
      return new KSerializer[]{
          new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE),
          new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE),
          new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE)
      };
    }

    @Override
    public NewsRubricMainPageResponse deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      c_2 input = c_2.a(decoder.beginStructure(descriptor));
      Object hotNews = null;
      Object rubrics = null;
      Object news = null;
      int seen = 0;
      // When input.z() is true, the three fields are read straight in index order and seen is set
      // to 7 at once; otherwise the loop below reads whatever indices input.y reports.
      if (input.z()) {
        seen = 7;
        hotNews = input.f(descriptor, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), null);
        rubrics = input.f(descriptor, 1,
            new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE), null);
        news = input.f(descriptor, 2,
            new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), null);
      } else {
        boolean reading = true;

        while (reading) {
          // An index of -1 ends the loop, and any index other than 0 to 2 throws
          // UnknownFieldException. The value read so far is passed back into input.f, so a
          // repeated index hands over the earlier list.
          int index = input.y(descriptor);
          switch (index) {
            case -1:
              reading = false;
              break;
            case 0:
              hotNews = input.f(descriptor, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), hotNews);
              seen |= 1;
              break;
            case 1:
              rubrics = input.f(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE), rubrics);
              seen |= 2;
              break;
            case 2:
              news = input.f(descriptor, 2, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), news);
              seen |= 4;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // The structure is closed before construction, so a missing field only surfaces in the
      // constructor's bitmask check.
      input.b(descriptor);
      return new NewsRubricMainPageResponse(seen, (List) hotNews, (List) rubrics, (List) news);
    }

    @Override
    public void serialize(Encoder encoder, NewsRubricMainPageResponse value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      d_2 output = d_2.a(encoder.beginStructure(descriptor));
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // Writes all three lists in index order, using the same element serializers as
      // childSerializers.
      output.g(descriptor, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), value.hotNews);
      output.g(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(MainPageRubricNewsDto.$serializer.INSTANCE), value.subrubricNews);
      output.g(descriptor, 2, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), value.news);
      output.b(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so after calling x_2.a_2.a(this) an empty serializer
      // array is returned.
      x_2.a_2.a(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }
}
