/*
 * Runs a single request with no params and keeps the body as raw bytes. onPostExecuteRequest
 * decodes the bytes into a Bitmap and pairs it with the id header read from the same connection,
 * returning both as one CaptchaData.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.net.HttpURLConnection;

import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.LogTag;

/**
 * Fetches a captcha picture for the registration form: the answer's body is the image, its
 * "X-Captcha-Id" header the id the form sends back with the typed code.
 */
@RequestPath(pathSegments = {"api", "v1", "captcha"})
@LogTag(logTag = "GetCaptchaRequest")
public class GetCaptchaRequest extends SingleRequest<Void, GetCaptchaRequest.CaptchaData> {

    static final String HEADER_CAPTCHA_ID = "X-Captcha-Id";

    public GetCaptchaRequest(Context context, RequestListener hostProvider) {
        super(context, null, hostProvider);
    }

    @Override
    protected boolean isStringResponse() {
        return false;
    }

    @Override
    protected CaptchaData onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        byte[] data = response.getData();
        // BitmapFactory returns null for bytes it cannot decode, so a broken image takes the same
        // path as an empty body.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        HttpURLConnection connection = getConnection();
        String captchaId = connection == null ? null : connection.getHeaderField(HEADER_CAPTCHA_ID);
        // The command fails if either part is missing, because an image without its id cannot be
        // answered.
        if (bitmap == null || captchaId == null) {
            throw new NetworkCommand.PostExecuteException();
        }
        return new CaptchaData(bitmap, captchaId);
    }

    public static class CaptchaData {
        private final Bitmap mBitmap;
        private final String mCaptchaId;

        public CaptchaData(Bitmap bitmap, String captchaId) {
            mBitmap = bitmap;
            mCaptchaId = captchaId;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getCaptchaId() {
            return mCaptchaId;
        }
    }
}
