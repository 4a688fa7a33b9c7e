/*
 * Factory that produces HttpUploadTask instances, for use wherever an UploadTaskFactory is
 * expected.
 */
package ru.pelraro.util.log.logger.upload;

import ru.pelraro.util.log.logger.data.LogSource;

public class HttpUploadTaskFactory extends UploadTaskFactory {

    @Override
    public UploadTask create(LogSource source, String url, UploadCallback callback) {
        return new HttpUploadTask(source, url, callback);
    }
}
