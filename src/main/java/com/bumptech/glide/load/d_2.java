/*
 * Probes an image stream with a list of header parsers: a returns the first orientation other than
 * -1, and b returns the first type other than UNKNOWN. Both return that no-result value for a null
 * stream or an empty parser list.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import q3.v_2;

public final class d_2 {
  public static int a(List<ImageHeaderParser> parsers, InputStream is, k3.b_2 byteArrayPool) throws IOException {
    int i2 = -1;
    if (is == null) {
      return -1;
    }
    if (!is.markSupported()) {
      is = new v_2(is, byteArrayPool);
    }
    // Each parser reads from the marked start and the stream is rewound after it.
    is.mark(5242880);
    int length = parsers.size();
    for (int i = 0; i < length; ++i) {
      ImageHeaderParser p = parsers.get(i);
      int orientation;
      try {
        orientation = p.getOrientation(is, byteArrayPool);
      } finally {
        is.reset();
      }
      if (orientation != -1) {
        i2 = orientation;
        break;
      }
    }
    return i2;
  }

  public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, k3.b_2 byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new v_2(is, byteArrayPool);
    }
    is.mark(5242880);
    int length = parsers.size();
    ImageHeaderParser.ImageType type;
    for (int i = 0; i < length; ++i) {
      ImageHeaderParser p = parsers.get(i);
      try {
        type = p.getType(is);
      } finally {
        is.reset();
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    type = ImageHeaderParser.ImageType.UNKNOWN;
    return type;
  }
}
