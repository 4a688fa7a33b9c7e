// Stand-in for the sign-in SDK's profile photo upload (app.upload.UploadParams): the user and the photo's file
// uri the account's new avatar is sent from (the SDK's upload command's other settings take their defaults,
// mask bits 4, 8 and 16). There is no sign-in server here, so the upload fails as a network error.
package app.upload;

import java.io.IOException;

import com.vk.dto.common.id.UserId;

public final class UploadParams {
    public final UserId userId;
    public final String fileUri;

    public UploadParams(UserId userId, String fileUri, long unusedId, int unusedFlags, Object unusedExtra, int mask) {
        this.userId = userId;
        this.fileUri = fileUri;
    }

    /** Sends the photo: fails as a network error (no sign-in server). */
    public Object upload() throws IOException {
        throw new IOException("no sign-in server to upload " + fileUri);
    }
}
