/*
 * Models the states of a photo gallery screen: a loaded Result holding PhotoGalleryData, or the
 * Empty and Idle singletons. Result compares and hashes by its data, so two results with equal
 * data are equal.
 */
package app.photogallery;

import kotlin.jvm.internal.Intrinsics;

import mainpage.PhotoGalleryData;

public abstract class GalleryState {
    /**
     * The marker is ignored; subclasses pass null to reach this constructor.
     */
    public GalleryState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public GalleryState() {
    }

    public static final class Result extends GalleryState {
        public final PhotoGalleryData photoGalleryData;

        public Result(PhotoGalleryData photoGalleryData) {
            super(null);
            // The check runs after super, so a null data object fails construction.
            Intrinsics.checkNotNullParameter(photoGalleryData, "photoGalleryData");
            this.photoGalleryData = photoGalleryData;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result result = (Result) obj;
            if (!Intrinsics.areEqual(this.photoGalleryData, result.photoGalleryData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.photoGalleryData.hashCode();
        }

        @Override
        public java.lang.String toString() {
            return a.f_2.a("Result(photoGalleryData=").append(this.photoGalleryData).append(')').toString();
        }
    }

    public static final class Empty extends GalleryState {
        /**
         * Empty and Idle do not override equals, so they compare by identity; use INSTANCE rather
         * than making new instances.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Idle extends GalleryState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }
}
