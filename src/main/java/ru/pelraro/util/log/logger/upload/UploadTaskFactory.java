/*
 * Abstract creator of upload tasks, so the transport can be swapped without changing callers.
 */
package ru.pelraro.util.log.logger.upload;

import ru.pelraro.util.log.logger.data.LogSource;

public abstract class UploadTaskFactory {
    public abstract UploadTask create(final LogSource source, final String url, final UploadCallback callback);
}
