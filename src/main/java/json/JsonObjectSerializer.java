/*
 * Serializes kotlinx JsonObject values. Each direction first runs a JsonCodecChecks verification,
 * then hands the work to the serializer built from StringSerializer and JsonElementSerializer.
 * Reading casts that serializer's result to a Map and wraps it in a new JsonObject. Writing passes
 * the JsonObject itself to it. The nested descriptor is created once as a shared singleton, reused
 * by every call to getDescriptor, and forwards to the descriptor of that same composed serializer.
 */
package json;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.internal.StringSerializer;

import ss.e0_2;

public final class JsonObjectSerializer implements KSerializer {

   public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
   /**
    * Taken from the nested singleton, so every instance reports the same descriptor object.
    */
   public static final SerialDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // The verification runs before anything is read, so it can reject the decoder before any
      // input is consumed.
      JsonCodecChecks.verifyDecoder(decoder);
      bs.c_2.x(e0_2.a);
      // The composed serializer's result is cast to Map, then wrapped, because JsonObject is built
      // from a map.
      Map map = (Map) bs.c_2.c(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).deserialize(decoder);
      return new JsonObject(map);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The cast runs before the null check. A non-JsonObject value fails here with
      // ClassCastException, while a null passes the cast and then fails checkNotNullParameter.
      JsonObject object = (JsonObject) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(object, "value");
      JsonCodecChecks.verifyEncoder(encoder);
      bs.c_2.x(e0_2.a);
      // The JsonObject is handed over unchanged, since a JsonObject is itself a Map.
      bs.c_2.c(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).serialize(encoder, object);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Descriptor of JsonObject: reports its own serial name and delegates everything else
    * to the descriptor of the String-keyed map serializer.
    */
   public static final class JsonObjectDescriptor implements SerialDescriptor {

      public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
      public final SerialDescriptor delegate;

      public JsonObjectDescriptor() {
         bs.c_2.x(e0_2.a);
         // The delegate is resolved once at construction, and all forwarding methods below read
         // from it.
         this.delegate = bs.c_2.c(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).getDescriptor();
      }

      @Override
      public String getSerialName() {
         return JsonObjectDescriptor.SERIAL_NAME;
      }

      @Override
      public boolean c() {
         return this.delegate.c();
      }

      @Override
      public boolean i() {
         return this.delegate.i();
      }

      @Override
      public jt.g_2 getKind() {
         return this.delegate.getKind();
      }

      @Override
      public int getElementsCount() {
         return this.delegate.getElementsCount();
      }

      @Override
      public String getElementName(int index) {
         return this.delegate.getElementName(index);
      }

      @Override
      public int getElementIndex(String name) {
         return this.delegate.getElementIndex(name);
      }

      @Override
      public List<Annotation> getElementAnnotations(int index) {
         return this.delegate.getElementAnnotations(index);
      }

      @Override
      public SerialDescriptor getElementDescriptor(int index) {
         return this.delegate.getElementDescriptor(index);
      }

      @Override
      public boolean isElementOptional(int index) {
         return this.delegate.isElementOptional(index);
      }

      @Override
      public List<Annotation> getAnnotations() {
         return this.delegate.getAnnotations();
      }

      /**
       * This is the fully qualified name of kotlinx JsonObject, not the name of this serializer
       * class.
       */
      public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
   }
}
