/*
 * Typed list item that carries a list of permission names, with an enum mapping each permission
 * kind to its lowercase string value.
 */
package com.vk.superapp.browser.utils;

import java.util.List;

import app.ui2.TypedItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionsRequest extends TypedItem {
    public final List<String> items;

    public PermissionsRequest(long id, List<String> items) {
        // The base gets an empty string and two nulls, so only the id and the items list carry
        // data.
        super(id, "", null, null);
        this.items = items;
    }

    public enum PermissionType {
        LOCATION("location"),
        CAMERA("camera"),
        STORAGE("storage"),
        AUDIO("audio");

        public static final Companion Companion = new Companion(null);
        private final String value;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }

        PermissionType(String str) {
            this.value = str;
        }

        /**
         * Returns the string from the constant's declaration, so CAMERA gives "camera".
         */
        public final String getValue() {
            return this.value;
        }
    }
}
