/*
 * Wraps an Android Parcel so that classes can write and read their fields one at a time. Each read
 * must match its write in order and kind. The nested base classes and interfaces link the
 * platform's writeToParcel and createFromParcel to a chain of overridable steps. An implementer
 * overrides any one step, and the platform call ends up there. A chain that reaches its last step
 * with nothing overridden throws IllegalStateException naming the class.
 */
package serialize;

import android.os.Bundle;
import android.os.Parcel;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's field-by-field serializer over an Android Parcel. Classes write themselves in
 * writeTo / writeToParcel(Parcel2) / write / writeFields and read back in their CREATOR in the
 * same order; the platform Parcelable methods are routed through here.
 */
public final class Parcel2 {
    /**
     * Every method reads or writes at this parcel's current position.
     */
    private final Parcel parcel;

    public Parcel2(Parcel parcel) {
        this.parcel = parcel;
    }

    public void writeString(String value) {
        parcel.writeString(value);
    }

    public String readString() {
        return parcel.readString();
    }

    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    public int readInt() {
        return parcel.readInt();
    }

    public void writeLong(long value) {
        parcel.writeLong(value);
    }

    public long readLong() {
        return parcel.readLong();
    }

    public void writeByte(byte value) {
        parcel.writeByte(value);
    }

    public byte readByte() {
        return parcel.readByte();
    }

    /**
     * Written as 1 or 0; readBoolean takes any non-zero value as true.
     */
    public void writeBoolean(boolean value) {
        parcel.writeByte(value ? (byte) 1 : (byte) 0);
    }

    public boolean readBoolean() {
        return parcel.readByte() != 0;
    }

    /**
     * Reads the same value as readBoolean, so it pairs with writeBoolean or writeFlag.
     */
    public boolean readFlag() {
        return readBoolean();
    }

    /**
     * Writes the byte as given, so writeFlag((byte) 2) reads back through readFlag as true.
     */
    public void writeFlag(byte value) {
        parcel.writeByte(value);
    }

    /** A null-marker byte, then the value when present. */
    public void writeNullableInt(Integer value) {
        // A null writes only the marker 0; the value 5 writes the marker 1 and then 5.
        writeBoolean(value != null);
        if (value != null) parcel.writeInt(value);
    }

    public Integer readNullableInt() {
        // Must read a value written by writeNullableInt or writeInteger; a plain writeInt would be
        // taken for the marker.
        return readBoolean() ? parcel.readInt() : null;
    }

    public void writeInteger(Integer value) {
        writeNullableInt(value);
    }

    public Integer readInteger() {
        return readNullableInt();
    }

    public void writeParcelable(android.os.Parcelable value) {
        // Flags 0 mean the value is written as a plain write, not as a return value.
        parcel.writeParcelable(value, 0);
    }

    @SuppressWarnings("unchecked")
    public <T extends android.os.Parcelable> T readParcelable(ClassLoader loader) {
        return (T) parcel.readParcelable(loader);
    }

    public void writeList(List<?> list) {
        // writeList tags each element with its type, so reading it back needs a class loader that
        // can find those classes.
        parcel.writeList(list);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> readList() {
        // Uses the loader that loaded Parcel2; classes it cannot see need readList(loader).
        return parcel.readArrayList(Parcel2.class.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> readList(ClassLoader loader) {
        return parcel.readArrayList(loader);
    }

    public ArrayList readArrayList(ClassLoader loader) {
        return parcel.readArrayList(loader);
    }

    public void writeParcelableList(List<? extends android.os.Parcelable> list) {
        // Written as a plain list, so readParcelableList or readList with a loader reads it back.
        parcel.writeList(list);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> readParcelableList(ClassLoader loader) {
        return parcel.readArrayList(loader);
    }

    public void writeBundle(Bundle bundle) {
        parcel.writeBundle(bundle);
    }

    public Bundle readBundle(ClassLoader loader) {
        return parcel.readBundle(loader);
    }

    public void writeSerializable(Serializable value) {
        parcel.writeSerializable(value);
    }

    public Serializable readSerializable() {
        return parcel.readSerializable();
    }

    public void writeObject(Object value) {
        // writeValue adds a type tag, so readObject returns the same kind of value, or null.
        parcel.writeValue(value);
    }

    public Object readObject(ClassLoader loader) {
        return parcel.readValue(loader);
    }

    /** Thrown when a value cannot be read back from the stream; carries the cause. */
    public static class ParcelException extends RuntimeException {
        public ParcelException(Throwable cause) {
            super(cause);
        }
    }

    /** A class that writes itself in writeTo, writeToParcel(Parcel2), write, writeFields or serializeTo; each subclass overrides one. */
    public abstract static class Parcelable implements android.os.Parcelable {
        /**
         * First step of the write chain: writeTo, writeToParcel(Parcel2), write, writeFields,
         * serializeTo, each calling the next. A subclass overrides one step, and the chain stops
         * there.
         */
        public void writeTo(Parcel2 s) throws IOException {
            writeToParcel(s);
        }

        public void writeToParcel(Parcel2 s) throws IOException {
            write(s);
        }

        public void write(Parcel2 s) throws IOException {
            writeFields(s);
        }

        public void writeFields(Parcel2 s) throws IOException {
            serializeTo(s);
        }

        public void serializeTo(Parcel2 s) throws IOException {
            // Reached only when no earlier step was overridden.
            throw new IllegalStateException(getClass().getName() + " writes no fields");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            try {
                writeTo(new Parcel2(dest));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Adds nothing to Parcelable and uses the same write chain.
     */
    public abstract static class Parcelable2 extends Parcelable {
    }

    public abstract static class ParcelableAdapter extends Parcelable {
    }

    /** Interface form: implementers write in write or writeFields, and route writeToParcel to DefaultImpls. */
    public interface Writable extends android.os.Parcelable {
        /**
         * The chain runs write, then writeFields; DefaultImpls enters at write.
         */
        default void write(Parcel2 s) throws IOException {
            writeFields(s);
        }

        default void writeFields(Parcel2 s) throws IOException {
            throw new IllegalStateException(getClass().getName() + " writes no fields");
        }

        final class DefaultImpls {
            /**
             * The implementer's writeToParcel delegates here; flags are not passed on.
             */
            public static void writeToParcel(Writable w, Parcel dest) {
                try {
                    w.write(new Parcel2(dest));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Interface form writing in writeTo; Writer.write routes the platform call. */
    public interface ParcelableItem extends android.os.Parcelable {
        void writeTo(Parcel2 s) throws IOException;

        final class Writer {
            /**
             * Enters at writeTo, drops the flags, and wraps an IOException as an
             * IllegalStateException.
             */
            public static void write(ParcelableItem item, Parcel dest) {
                try {
                    item.writeTo(new Parcel2(dest));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Reads a T in create, createFromParcel(Parcel2) or createFromSerializer; each creator overrides one. */
    @SuppressWarnings("rawtypes")
    public abstract static class ParcelableCreator<T> implements android.os.Parcelable.Creator {
        /**
         * The read chain runs the platform createFromParcel(Parcel), then create, then
         * createFromParcel(Parcel2), then createFromSerializer; a creator overrides one of them.
         */
        public T create(Parcel2 s) {
            return createFromParcel(s);
        }

        public T createFromParcel(Parcel2 s) {
            return createFromSerializer(s);
        }

        public T createFromSerializer(Parcel2 s) {
            throw new IllegalStateException(getClass().getName() + " reads nothing");
        }

        /**
         * Wraps the source in a new Parcel2 on each call; Parcel2 holds nothing but the parcel.
         */
        @Override
        public T createFromParcel(Parcel source) {
            return create(new Parcel2(source));
        }

        /** Typed arrays or Object[] both override this. */
        @Override
        public abstract Object[] newArray(int size);
    }

    /**
     * Adds nothing to ParcelableCreator and uses the same read chain.
     */
    public abstract static class Creator<T> extends ParcelableCreator<T> {
    }
}
