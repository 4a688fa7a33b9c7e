/*
 * Single upload kind whose folder name is always "TempUploads".
 */
package com.vk.superapp.provider;

public enum TempUploadType {
    TEMP_UPLOADS;

    private final String folderName = "TempUploads";

    TempUploadType() {
    }

    public final String getFolderName() {
        return folderName;
    }
}
