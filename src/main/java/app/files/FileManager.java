/*
 * Wraps file system chores: opening append streams, appending or writing UTF-8 text, creating
 * files along with missing parent directories, and deleting single files or whole trees. Nearly
 * every helper swallows exceptions and reports failure only as null, false or no effect, so
 * callers must check return values. The executor service is not built in the constructor but drawn
 * from the supplied provider on first access of the lazy value.
 */
package app.files;

import app.font.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.io.CloseableKt;

import regex.Charsets;

import functions.Function0;

import lambdas.Lambda;

public final class FileManager {
    public final Function0<ExecutorService> executorProvider;
    public final Lazy executor;

    /**
     * The int is a bitmask of defaulted arguments: with bit 2 set, append is forced on, so i = 2
     * appends whatever z was, while i = 0 keeps z as passed. Returns null if the stream cannot be
     * opened.
     */
    public static FileOutputStream openStream(FileManager fileManager, File file, boolean z, int i) {
        if ((i & 2) != 0) {
            z = true;
        }
        Objects.requireNonNull(fileManager);
        Intrinsics.checkNotNullParameter(file, "file");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, z);
        } catch (Throwable unused) {
        }
        return fileOutputStream;
    }

    /**
     * A null builder does nothing. The text is encoded as UTF-8 and appended to the end of the
     * file; any failure, including opening the file, is silently dropped, so the caller cannot
     * tell whether the data landed.
     */
    public final void appendToFile(StringBuilder sb, File file) {
        if (sb == null) {
            return;
        }
        try {
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
            byte[] bytes = sb2.getBytes(Charsets.UTF8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            Intrinsics.checkNotNullParameter(bytes, "data");
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable th) {
                // Closes the stream before rethrowing; the outer catch then discards the error.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable unused) {
        }
    }

    public FileManager(Function0<? extends ExecutorService> executorServiceProvider) {
        Intrinsics.checkNotNullParameter(executorServiceProvider, "executorServiceProvider");
        this.executorProvider = (Function0<ExecutorService>) executorServiceProvider;
        // Resolves the executor from the provider on first use
        final class ExecutorSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return (ExecutorService) FileManager.this.executorProvider.invoke();
            }

            public ExecutorSupplier() {
                super(0);
            }
        }
        // The provider runs at most once, on the first read of the lazy value, not at
        // construction.
        this.executor = LazyKt.lazy(new ExecutorSupplier());
    }

    /**
     * Depth first: children are removed before the directory itself, because a non-empty directory
     * cannot be deleted. Failures on children are ignored; the result reflects only the final
     * delete of the given path, which is false if it did not exist.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                int length = listFiles.length;
                int i = 0;
                while (i < length) {
                    if (listFiles[i].isDirectory()) {
                        File file2 = listFiles[i];
                        Intrinsics.checkNotNullExpressionValue(file2, "files[i]");
                        deleteRecursively(file2);
                    } else {
                        listFiles[i].delete();
                    }
                    i++;
                }
            }
        }
        return file.delete();
    }

    public final boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        try {
            File parentFile = file.getParentFile();
            // A bare name with no parent yields null here; the resulting exception is caught and
            // false is returned.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // Returns false if the file already exists, so an existing file is left untouched.
            return file.createNewFile();
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Returns false for null or a missing path; directories are removed through deleteRecursively,
     * plain files directly.
     */
    public final boolean delete2(File file) {
        boolean z = false;
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            z = deleteRecursively(file);
        } else {
            z = file.delete();
        }
        return z;
    }

    /**
     * The old file is deleted first because createNewFile refuses an existing file; if that delete
     * fails, createFile returns false.
     */
    public final boolean recreate(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable unused) {
        }
        return createFile(file);
    }

    /**
     * A null stream is silently skipped. The bytes are flushed right after writing; any error,
     * including a null string, is swallowed.
     */
    public final void writeUtf8(OutputStream outputStream, String str) {
        try {
            if (outputStream != null) {
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
                byte[] bytes = str.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                outputStream.write(bytes);
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Throwable unused) {
        }
    }
}
