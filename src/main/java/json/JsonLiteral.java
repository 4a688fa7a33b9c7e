/*
 * A JSON primitive that stores its value as text plus a flag saying whether it is a string.
 * Equality and hashing use both fields, and toString escapes string values through JsonEscaper
 * while printing other values as raw text.
 */
package json;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Reflection;

import text.JsonEscaper;

   public final class JsonLiteral extends JsonPrimitive {

   public final boolean isString;
   public final String content;

   public JsonLiteral(Object body, boolean isString) {
      super(null);
      Intrinsics.checkNotNullParameter(body, "body");
      this.isString = isString;
      // Any body is reduced to its toString text, so 5 and "5" get the same content and differ
      // only by isString.
      this.content = body.toString();
   }

   @Override
   public String getContent() {
      return this.content;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // The Kotlin classes must match exactly, not by instanceof, so an instance of a subclass
      // never equals a JsonLiteral.
      if (o == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(JsonLiteral.class), Reflection.getOrCreateKotlinClass(o.getClass()))) {
         return false;
      }
      JsonLiteral other = (JsonLiteral) o;
      if (this.isString != other.isString) return false;
      if (!Intrinsics.areEqual(this.content, other.content)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Hash mixes the flag with the content so that it agrees with equals, which compares both.
      int result = Boolean.valueOf(this.isString).hashCode();
      result = 31 * result + this.content.hashCode();
      return result;
   }

   @Override
   public String toString() {
      if (this.isString) {
         StringBuilder builder = new StringBuilder();
         JsonEscaper.appendEscaped(builder, this.content);
         String escaped = builder.toString();
         Intrinsics.checkNotNullExpressionValue(escaped, "StringBuilder().apply(builderAction).toString()");
         return escaped;
      } else {
         return this.content;
      }

   }
}
