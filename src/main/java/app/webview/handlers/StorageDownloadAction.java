package app.webview.handlers;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A mini app's DOWNLOAD_FILE once the storage permission is given (StorageDialogClickListener): the file at url is
 * saved in the public Downloads folder under fileName (its last path part). The page hears result true, or the HTTP
 * status the server answered instead of the file (RequestResultConsumer); a transfer that fails is the call's error
 * (ResultConsumer).
 */
public final class StorageDownloadAction extends ss.m_2 implements rs.a_2 {
    public final MiniAppBridge bridge;
    public final Context context;
    public final String url;
    public final String fileName;
    public final String requestId;

    public StorageDownloadAction(MiniAppBridge bridge, Context context, String url, String fileName, String requestId) {
        super(0);
        this.bridge = bridge;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        jr.q_2.a(Single.fromCallable(this::download).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .o(new RequestResultConsumer(bridge, requestId, 1), new ResultConsumer(bridge, 9));
        return kotlin.Unit.INSTANCE;
    }

    /** Whether the file was saved, with the server's HTTP status. */
    private kotlin.Pair<Boolean, Integer> download() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return new kotlin.Pair<>(false, status);
            }
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(folder, new File(fileName).getName()))) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return new kotlin.Pair<>(true, status);
        } finally {
            connection.disconnect();
        }
    }
}
