/*
 * Renders one byte as two lowercase hex digits; the shared INSTANCE is the per-byte converter for
 * the digest in DorraRaParams.
 */
package dorrara;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import rs.l_2;

import ss.m_2;

public final class ByteToHex extends m_2 implements l_2 {
   public static final ByteToHex INSTANCE;

   static {
      ByteToHex instance = new ByteToHex();
      INSTANCE = instance;
   }

   public ByteToHex() {
      super(1);
   }

   @Override
   public Object b(Object value) {
      // byteValue truncates first, and %02x pads and shows negatives unsigned: 10 gives "0a" and
      // -1 gives "ff".
      String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
      Intrinsics.checkNotNullExpressionValue(hex, "format(this, *args)");
      return hex;
   }
}
