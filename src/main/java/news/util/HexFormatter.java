/*
 * Shared function object that renders a number's low byte as two lowercase hex digits.
 */
package news.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import rs.l_2;

import ss.m_2;

/**
 * Formats a byte as two lowercase hex digits.
 */
public final class HexFormatter extends m_2 implements l_2 {
   public static final HexFormatter instance = new HexFormatter();

   @Override
   public Object b(Object value) {
      // byteValue keeps the low 8 bits and %x prints a negative byte unsigned: 10 gives 0a, -1
      // gives ff, 300 gives 2c.
      final String formatted = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
      return formatted;
   }

   public HexFormatter() {
      super(1);
   }
}
