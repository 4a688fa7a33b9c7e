/*
 * Holds twelve app, user and device parameters and converts them with kotlinx.serialization under
 * short element names. The serializer's descriptor gives each field a fixed index. deserialize
 * reads elements by that index and records each one as a bit in a mask. The constructor that takes
 * the mask then rejects the object unless all twelve bits are set. serialize writes every field in
 * the same index order. The public constructor builds a config in code and requires non-null
 * appPackage and os.
 */
package ru.pelraro.mailnews.ui.web.dorrara;

import app.font.Intrinsics;

import checks.IframeSettings;

import errors.PlaceholderInfo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import serialization.IntSerializer;
import serialization.StringSerializer;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.PluginHelperInterfacesKt;
import serialization.GenericSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Параметры, которые следует передать dorrara.
 */
@Serializable
public final class DorraRaConfig {

    //region Fields

    public final int type;
    /**
     * Each field matches the descriptor element at the same position, from type at 0 (typ) to
     * deviceModel at 11 (dvm); deviceIdType is element 7 (dvid), deviceId is 8 (dvt) and
     * deviceType is 9 (dvi).
     */
    public final int userIdClass;
    public final int userIdType;
    public final String userId;
    public final String appPackage;
    public final String appVersion;
    public final String os;
    public final int deviceIdType;
    public final String deviceId;
    public final int deviceType;
    public final String deviceManufacturer;
    public final String deviceModel;


    //endregion

    //region Constructors

    public DorraRaConfig(int seenMask, int type, int userIdClass, int userIdType,
                            String userId, String appPackage, String appVersion,
                            String os, int deviceIdType, String deviceId,
                            int deviceType, String deviceManufacturer, String deviceModel) {
        // Все 12 полей обязательны
        if (4095 != (seenMask & 0xfff)) {
            // Reached when any of the low twelve bits is missing. Example: without appv (index 5,
            // bit 32) the mask is 4095 - 32 = 4063, so decoding stops here; bits above the twelfth
            // are dropped by the & 0xfff.
            IframeSettings.throwMissingFieldException(seenMask, 4095, $serializer.INSTANCE.getDescriptor());
            // throw null ends the branch with a NullPointerException if the helper call returns,
            // so a partly filled object is never built.
            throw null;
        }

        this.type = type;
        this.userIdClass = userIdClass;
        this.userIdType = userIdType;
        this.userId = userId;
        this.appPackage = appPackage;
        this.appVersion = appVersion;
        this.os = os;
        this.deviceIdType = deviceIdType;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
    }

    /**
     * Only appPackage and os are null-checked; the other strings may be null, and hashCode and
     * toString handle that.
     */
    public DorraRaConfig(int type, int userIdClass, int userIdType,
                            String userId, String appPackage, String appVersion,
                            String os, int deviceIdType, String deviceId,
                            int deviceType, String deviceManufacturer, String deviceModel) {
        Intrinsics.checkNotNullParameter(appPackage, "appPackage");
        Intrinsics.checkNotNullParameter(os, "os");

        this.type = type;
        this.userIdClass = userIdClass;
        this.userIdType = userIdType;
        this.userId = userId;
        this.appPackage = appPackage;
        this.appVersion = appVersion;
        this.os = os;
        this.deviceIdType = deviceIdType;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
    }

    //endregion

    //region Object Utilities

    @Override
    public boolean equals(Object o) {
        // Compares all twelve fields, the same set hashCode uses, so equal objects get equal
        // hashes.
        if (this == o) return true;
        if (!(o instanceof DorraRaConfig)) return false;

        DorraRaConfig that = (DorraRaConfig) o;

        if (this.type != that.type) return false;
        if (this.userIdClass != that.userIdClass) return false;
        if (this.userIdType != that.userIdType) return false;
        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
        if (!Intrinsics.areEqual(this.appPackage, that.appPackage)) return false;
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) return false;
        if (!Intrinsics.areEqual(this.os, that.os)) return false;
        if (this.deviceIdType != that.deviceIdType) return false;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (this.deviceType != that.deviceType) return false;
        if (!Intrinsics.areEqual(this.deviceManufacturer, that.deviceManufacturer)) return false;
        if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; nullable strings add 0, while
        // appPackage and os are hashed directly because the public constructor rejects null for
        // them.
        int result = this.type;
        result = 31 * result + this.userIdClass;
        result = 31 * result + this.userIdType;
        result = 31 * result + (this.userId == null ? 0 : this.userId.hashCode());
        result = 31 * result + this.appPackage.hashCode();
        result = 31 * result + (this.appVersion == null ? 0 : this.appVersion.hashCode());
        result = 31 * result + this.os.hashCode();
        result = 31 * result + this.deviceIdType;
        result = 31 * result + (this.deviceId == null ? 0 : this.deviceId.hashCode());
        result = 31 * result + this.deviceType;
        result = 31 * result + (this.deviceManufacturer == null ? 0 : this.deviceManufacturer.hashCode());
        result = 31 * result + (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the Java field names, not the short serial names.
        return "DorraRaConfig(type=" + type + ", userIdClass=" + userIdClass +
                ", userIdType=" + userIdType + ", userId=" + userId + ", appPackage=" + appPackage +
                ", appVersion=" + appVersion + ", os=" + os + ", deviceIdType=" + deviceIdType +
                ", deviceId=" + deviceId + ", deviceType=" + deviceType +
                ", deviceManufacturer=" + deviceManufacturer + ", deviceModel=" + deviceModel + ')';
    }

    //endregion


    //region Supplementary Types

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
            super();
        }

        /**
         * Returns the shared $serializer singleton, which does all encoding and decoding of this
         * type.
         */
        public final KSerializer<DorraRaConfig> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GenericSerializer<DorraRaConfig> {
        /**
         * INSTANCE and descriptor are each assigned once, in the static block, so both exist as
         * soon as the class loads.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        static {
            $serializer object = new $serializer();
            INSTANCE = object;

            // The class name and the element count of 12 go with the twelve addElement calls
            // below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "ru.pelraro.mailnews.ui.web.dorrara.DorraRaConfig",
                    object,
                    12
            );
            descriptor = generatedDescriptor;

            // The order of these calls sets each element's index, and childSerializers,
            // deserialize, serialize and the mask bits all depend on it. Every element is added
            // with false, and the mask check requires all of them.
            generatedDescriptor.addElement("typ", false);
            generatedDescriptor.addElement("uidc", false);
            generatedDescriptor.addElement("uidt", false);
            generatedDescriptor.addElement("uid", false);
            generatedDescriptor.addElement("appn", false);
            generatedDescriptor.addElement("appv", false);
            generatedDescriptor.addElement("os", false);
            generatedDescriptor.addElement("dvid", false);
            generatedDescriptor.addElement("dvt", false);
            generatedDescriptor.addElement("dvi", false);
            generatedDescriptor.addElement("dvn", false);
            generatedDescriptor.addElement("dvm", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so an empty array is returned.
            GenericSerializer.SerializerHelper.emptySerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must follow the descriptor: ints at 0, 1, 2, 7 and 9, strings at the rest.
            return new KSerializer<?>[]{
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE
            };
        }

        @Override
        public DorraRaConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // These defaults only fill the locals; a value left at 0 or null is never used,
            // because its missing bit makes the constructor throw.
            int type = 0;
            int userIdClass = 0;
            int userIdType = 0;
            int deviceIdType = 0;
            String userId = null;
            String appPackage = null;
            String appVersion = null;
            String os = null;
            int deviceType = 0;
            String deviceId = null;
            int seenMask = 0;
            String deviceManufacturer = null;
            String deviceModel = null;

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode the format delivers every element in index order with none
            // missing, so all twelve are read directly and the mask is set to full.
            if (input.decodeSequentially()) {
                type = input.decodeIntElement(descriptor, 0);
                userIdClass = input.decodeIntElement(descriptor, 1);
                userIdType = input.decodeIntElement(descriptor, 2);
                userId = input.decodeStringElement(descriptor, 3);
                appPackage = input.decodeStringElement(descriptor, 4);
                appVersion = input.decodeStringElement(descriptor, 5);
                os = input.decodeStringElement(descriptor, 6);
                deviceIdType = input.decodeIntElement(descriptor, 7);
                deviceId = input.decodeStringElement(descriptor, 8);
                deviceType = input.decodeIntElement(descriptor, 9);
                deviceManufacturer = input.decodeStringElement(descriptor, 10);
                deviceModel = input.decodeStringElement(descriptor, 11);
                // 4095 is 0xfff, the twelve low bits, which is exactly what the constructor checks
                // for.
                seenMask = 4095;

            } else {
                boolean canDecode = true;

               while (canDecode){
                   // -1 marks the end of the structure; any other value is the index of the next
                   // element, in whatever order the format stores them.
                   int index = input.decodeElementIndex(descriptor);
                   if (index == -1) {
                       canDecode = false;
                       continue;
                   }

                   // Each case stores its value and sets bit 1 << index, for example index 0 sets
                   // 1, index 5 sets 32 and index 11 sets 2048. A repeated element overwrites the
                   // earlier value and leaves the mask unchanged.
                   switch (index) {
                       case 0:
                           type = input.decodeIntElement(descriptor, 0);
                           seenMask |= 1;
                       break;
                       case 1:
                           userIdClass = input.decodeIntElement(descriptor, 1);
                           seenMask |= 2;
                       break;
                       case 2:
                           userIdType = input.decodeIntElement(descriptor, 2);
                           seenMask |= 4;
                       break;
                       case 3:
                           userId = input.decodeStringElement(descriptor, 3);
                           seenMask |= 8;
                       break;
                       case 4:
                           appPackage = input.decodeStringElement(descriptor, 4);
                           seenMask |= 16;
                       break;
                       case 5:
                           appVersion = input.decodeStringElement(descriptor, 5);
                           seenMask |= 32;
                       break;
                       case 6:
                           os = input.decodeStringElement(descriptor, 6);
                           seenMask |= 64;
                       break;
                       case 7:
                           deviceIdType = input.decodeIntElement(descriptor, 7);
                           seenMask |= 128;
                       break;
                       case 8:
                           deviceId = input.decodeStringElement(descriptor, 8);
                           seenMask |= 256;
                       break;
                       case 9:
                           deviceType = input.decodeIntElement(descriptor, 9);
                           seenMask |= 512;
                       break;
                       case 10:
                           deviceManufacturer = input.decodeStringElement(descriptor, 10);
                           seenMask |= 1024;
                       break;
                       case 11:
                           deviceModel = input.decodeStringElement(descriptor, 11);
                           seenMask |= 2048;
                       break;
                       default:
                           // An index outside 0..11 stops decoding with an exception that carries
                           // the index.
                           throw new PlaceholderInfo(index);
                   }
               }
            }
            // The structure is closed only after every element has been read and before the object
            // is built.
            input.endStructure(descriptor);

            // The check that all fields are present happens inside this constructor, not in the
            // loop above.
            return new DorraRaConfig(
                    seenMask, type, userIdClass, userIdType,
                    userId, appPackage, appVersion,
                    os, deviceIdType,
                    deviceId, deviceType,
                    deviceManufacturer, deviceModel
            );
        }

        @Override
        public void serialize(Encoder encoder, DorraRaConfig value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor descriptor = this.getDescriptor();
            // Every element is written unconditionally between beginStructure and endStructure,
            // with nothing skipped for default values.
            CompositeEncoder output = encoder.beginStructure(descriptor);

            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");

            // These indices must match the ones in deserialize, or values would be read back into
            // the wrong fields.
            output.encodeIntElement(descriptor, 0, value.type);
            output.encodeIntElement(descriptor, 1, value.userIdClass);
            output.encodeIntElement(descriptor, 2, value.userIdType);
            output.encodeStringElement(descriptor, 3, value.userId);
            output.encodeStringElement(descriptor, 4, value.appPackage);
            output.encodeStringElement(descriptor, 5, value.appVersion);
            output.encodeStringElement(descriptor, 6, value.os);
            output.encodeIntElement(descriptor, 7, value.deviceIdType);
            output.encodeStringElement(descriptor, 8, value.deviceId);
            output.encodeIntElement(descriptor, 9, value.deviceType);
            output.encodeStringElement(descriptor, 10, value.deviceManufacturer);
            output.encodeStringElement(descriptor, 11, value.deviceModel);

            output.endStructure(descriptor);
        }
    }

    //endregion

}
