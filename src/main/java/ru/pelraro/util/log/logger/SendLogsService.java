/*
 * Runs on an IntentService worker thread and handles two commands. ACTION_SET_DIRECTORY passes two
 * paths to LogFileManager. ACTION_SEND_LOGS reopens LogFileManager to get a modification-time
 * cutoff, then queues upload tasks: either the waiting file alone, deleted on completion, or each
 * eligible log file, whose result text is appended to the waiting file. The queue is drained in
 * order and stops at the first task that is not finished, after which a toast reports success or
 * failure on the main thread. onCreate must run before any command, because it creates the two
 * factories the queueing uses.
 */
package ru.pelraro.util.log.logger;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.util.log.logger.data.LogFileData;
import ru.pelraro.util.log.logger.data.LogSource;
import ru.pelraro.util.log.logger.data.WaitingFileData;

@LogTag(level = Level.D, tag = "SendLogsService")
public class SendLogsService extends IntentService {
    public static final java.lang.String ACTION_SEND_LOGS = "ru.pelraro.util.log.ACTION_SEND_LOGS";
    public static final java.lang.String ACTION_SET_DIRECTORY = "ru.pelraro.util.log.ACTION_SET_DIRECTORY";
    public static final java.lang.String EXTRA_BASE_URL = "base_url";
    public static final java.lang.String EXTRA_DEVICE_INFO = "device_info_extra";
    public static final java.lang.String EXTRA_LOGS_DIR = "logs_dir_extra";
    public static final java.lang.String EXTRA_LOGS_DEFAULT_DIR = "logs_default_dir_extra";
    public static final java.lang.String EXTRA_SEND_OK_MESSAGE = "send_ok_message_extra";
    public static final java.lang.String EXTRA_SEND_FAIL_MESSAGE = "send_fail_message_extra";
    /**
     * Set in onCreate. enqueueRequest skips queueing while this is null, so no upload happens
     * before onCreate.
     */
    private ru.pelraro.util.log.logger.upload.UploadTaskFactory requestBuilder;
    private LogDataFactory dataFactory;

    private static final Log LOG = Log.getLog(SendLogsService.class);
    /**
     * FIFO of upload tasks, filled by enqueueRequest and drained by sendNextRequest.
     */
    private Queue<ru.pelraro.util.log.logger.upload.UploadTask> pendingRequests = new LinkedList<ru.pelraro.util.log.logger.upload.UploadTask>();
    /**
     * Overwritten by every send command, even one rejected for a missing URL or device info. A
     * null value means showToast posts nothing for that outcome.
     */
    private String sendOkMessage;
    private String sendFailMessage;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
    }

    public SendLogsService() {
        super("SendLogsService");
    }

    public SendLogsService(java.lang.String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestBuilder = new ru.pelraro.util.log.logger.upload.HttpUploadTaskFactory();
        dataFactory = new DefaultLogDataFactory();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleCommand(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * A null intent gives a null action, which matches neither branch, so nothing happens. The
     * string literals equal ACTION_SEND_LOGS and ACTION_SET_DIRECTORY.
     */
    public void handleCommand(Intent intent) {
        java.lang.String action = intent == null ? null : intent.getAction();

        if ("ru.pelraro.util.log.ACTION_SEND_LOGS".equals(action)) {
            java.lang.String baseUrl = intent.getStringExtra("base_url");
            java.lang.String pathToDir = intent.getStringExtra("logs_dir_extra");
            // The cast throws ClassCastException if the extra is a Serializable that is not a
            // LogDeviceInfo.
            java.io.Serializable serializable = (LogDeviceInfo) intent.getSerializableExtra("device_info_extra");
            sendOkMessage = intent.getStringExtra("send_ok_message_extra");
            sendFailMessage = intent.getStringExtra("send_fail_message_extra");

            if (!TextUtils.isEmpty(baseUrl) && serializable != null) {
                LogDeviceInfo deviceInfo = (LogDeviceInfo) serializable;
                // The returned time is the cutoff: log files modified after it are not queued by
                // enqueueLogFiles.
                long maxLastModified = LogFileManager.getInstance().reopen();
                sendLogs(baseUrl, deviceInfo, maxLastModified, pathToDir);
            }
        } else if ("ru.pelraro.util.log.ACTION_SET_DIRECTORY".equals(action)) {
            java.lang.String pathToDir = intent.getStringExtra("logs_dir_extra");
            java.lang.String pathToDefaultDir = intent.getStringExtra("logs_default_dir_extra");
            LogFileManager.getInstance().setDirectories(pathToDir, pathToDefaultDir);
        }
    }

    /**
     * showToast runs even when nothing was queued. An empty queue makes sendNextRequest return
     * true, so the success message is shown.
     */
    private void sendLogs(java.lang.String baseUrl, UriAppendable deviceInfo, long maxLastModified, java.lang.String pathToDir) {
        // a pending waiting file is sent first; log files are only queued when there is none
        if (!enqueueWaitingFile(deviceInfo, baseUrl, pathToDir)) {
            List<java.lang.String> fileList = listLogFiles(pathToDir);
            enqueueLogFiles(deviceInfo, maxLastModified, fileList, baseUrl, pathToDir);
        }
        boolean sendOk = sendNextRequest();
        showToast(sendOk);
    }

    /**
     * Each task is run and its callback notified before the next task starts. Trace with three
     * queued tasks where the second ends unfinished: the first runs, the second runs and returns
     * false, and the third stays in the queue, so the result is false. Recursion depth equals the
     * number of tasks run.
     */
    private boolean sendNextRequest() {
        boolean sendOk = true;

        ru.pelraro.util.log.logger.upload.UploadTask nextTask = pendingRequests.poll();
        if (nextTask != null) {
            nextTask.run();
            nextTask.notifyCallback();
            sendOk = nextTask.isFinished();
            if (!pendingRequests.isEmpty() && sendOk) {
                sendOk = sendNextRequest();
            }
        }

        return sendOk;
    }

    /**
     * The toast is posted to the main looper because this method is called from the IntentService
     * worker thread.
     */
    private void showToast(final boolean sendOk) {
        final java.lang.String text = sendOk ? sendOkMessage : sendFailMessage;
        if (text != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Every queued log file shares the same waiting-file path as its callback target, so results
     * from several files accumulate in one waiting file. The lastModified check skips files
     * written after the cutoff from reopen.
     */
    private void enqueueLogFiles(UriAppendable deviceInfo, long maxLastModified, List<java.lang.String> fileList, java.lang.String baseUrl, java.lang.String pathToDir) {
        for (java.lang.String fileName : fileList) {
            java.lang.String fullPath = joinPath(fileName, pathToDir);
            File logFile = new File(fullPath);
            if (logFile.canRead() && logFile.canWrite() && logFile.lastModified() <= maxLastModified) {
                LOG.d("create request for logFile = " + fullPath);
                enqueueRequest(dataFactory.createLogData(fullPath), deviceInfo, new UploadLogRequest(waitingFilePath(pathToDir)), baseUrl);
            }
        }
    }

    private java.lang.String waitingFilePath(java.lang.String pathToDir) {
        return pathToDir + "/" + "waiting_file";
    }

    /**
     * File.length returns 0 for a missing file, so a missing or empty waiting file returns false,
     * which lets the log files be queued instead.
     */
    private boolean enqueueWaitingFile(UriAppendable deviceInfo, java.lang.String baseUrl, java.lang.String pathToDir) {
        if (new File(waitingFilePath(pathToDir)).length() > 0) {
            enqueueRequest(dataFactory.createWaitingData(waitingFilePath(pathToDir)), deviceInfo, new DeleteFileRequest(waitingFilePath(pathToDir)), baseUrl);
            return true;
        }
        return false;
    }

    /**
     * The device info adds its parameters to the base URL through appendTo, and the resulting
     * string becomes the task's target.
     */
    private void enqueueRequest(LogSource logData, UriAppendable deviceInfo, ru.pelraro.util.log.logger.upload.UploadCallback callback, java.lang.String baseUrl) {
        if (requestBuilder != null) {
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            deviceInfo.appendTo(builder);
            pendingRequests.add(requestBuilder.create(logData, builder.toString(), callback));
        }
    }

    /**
     * The directory comes second in the argument list but first in the result; for example
     * ("app.log.3", "/logs") gives "/logs/app.log.3".
     */
    java.lang.String joinPath(java.lang.String fileName, java.lang.String pathToDir) {
        StringBuilder builder = new StringBuilder();
        builder.append(pathToDir).append("/").append(fileName);

        return builder.toString();
    }

    /**
     * File.list returns null when the path is not a readable directory, which becomes an empty
     * list. Arrays.asList is fixed-size, but Collections.sort only reorders elements, which such a
     * list allows.
     */
    private List<java.lang.String> listLogFiles(java.lang.String pathToDir) {
        File logDir = new File(pathToDir);
        java.lang.String[] list = logDir.list(new LogFileFilter());
        if (list == null) {
            list = new java.lang.String[0];
        }
        List<java.lang.String> fileList = Arrays.asList(list);
        Collections.sort(fileList, new LogFileComparator());
        return fileList;
    }

    /**
     * Serializable so it can travel as an intent extra, and UriAppendable so it can add its fields
     * to the upload URL.
     */
    public static abstract class LogDeviceInfo implements java.io.Serializable, SendLogsService.UriAppendable {
    }

    public interface UriAppendable {
        void appendTo(Uri.Builder b);
    }

    // Orders log files by the numeric suffix after the last '.', highest first
    private static class LogFileComparator implements java.io.Serializable, Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByIndex((java.lang.String) o1, (java.lang.String) o2);
        }

        public int compareByIndex(java.lang.String arg0, java.lang.String arg1) {
            return Integer.valueOf(extractIndex(arg1)).compareTo(Integer.valueOf(extractIndex(arg0)));
        }

        private int extractIndex(java.lang.String logFile) {
            int delimiterIndex = logFile.lastIndexOf(".");
            java.lang.String index = logFile.substring(delimiterIndex + 1, logFile.length());
            return Integer.parseInt(index);
        }
    }

    /**
     * Rejects any name that contains "waiting_file", ".lck" or "_tmp" anywhere, not only as a
     * suffix.
     */
    public static class LogFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, java.lang.String filename) {
            return !(filename.contains("waiting_file") || filename.contains(".lck")
                    || filename.contains("_tmp"));
        }
    }

    /**
     * Used only for the waiting-file upload: the file is deleted on completion, and the result
     * text is ignored.
     */
    private static class DeleteFileRequest extends ru.pelraro.util.log.logger.upload.UploadCallback {
        private final java.lang.String filePath;

        public DeleteFileRequest(java.lang.String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected void onComplete() {
            new File(filePath).delete();
        }

        @Override
        protected void onResult(ru.pelraro.util.log.logger.upload.UploadTask.Result task) {
        }
    }

    private static class UploadLogRequest extends ru.pelraro.util.log.logger.upload.UploadCallback {
        private final java.lang.String waitingFile;

        public UploadLogRequest(java.lang.String waitingFile) {
            this.waitingFile = waitingFile;
        }

        @Override
        protected void onComplete() {

        }

        // unsent data goes into the waiting file so it is sent on the next run
        @Override
        protected void onResult(ru.pelraro.util.log.logger.upload.UploadTask.Result task) {
            try {
                // An IOException is printed and dropped, so a failed write loses that text without
                // affecting the send result.
                LogFileWriter writer = new LogFileWriter(100000L, waitingFile);
                writer.append(task.getText());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Separates how log files and the waiting file are turned into upload sources, so
     * enqueueLogFiles and enqueueWaitingFile can each get a different LogSource type.
     */
    public interface LogDataFactory {

        LogSource createLogData(java.lang.String filePath);

        LogSource createWaitingData(java.lang.String waitingFilePath);
    }

    /**
     * Installed in onCreate. Log files become LogFileData and the waiting file becomes
     * WaitingFileData.
     */
    public static class DefaultLogDataFactory implements LogDataFactory {
        @Override
        public LogSource createLogData(java.lang.String filePath) {
            return new LogFileData(filePath);
        }

        @Override
        public LogSource createWaitingData(java.lang.String waitingFilePath) {
            return new WaitingFileData(waitingFilePath);
        }
    }
}
