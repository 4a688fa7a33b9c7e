/*
 * Downloads an image from a URL into the public Downloads folder as a background action, then
 * reports the outcome in a toast. saveImageToDownloads shows a loading dialog and runs the work in
 * a NewsUtils.AsyncAction. The work checks the folder and the free space, builds a unique file
 * name from the title and the URL's extension, streams the bytes into the file and asks the media
 * scanner to index it. The work step records its outcome in callback.result: the image URL on
 * success, or an exception whose type marks the kind of failure. The callback's handle turns the
 * result object it receives into one of four messages.
 */
package ru.pelraro.contentapps.engine.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.crypto.IllegalBlockSizeException;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.mailnews.NewsUtils;

public class ImageSaver {


    /**
     * Returns at once; the download and the toast happen later. The context must stay usable until
     * then, since it hosts the dialog, supplies the strings and sends the scanner broadcast. The
     * title may be null or empty, in which case the file is named image.
     */
    public static void saveImageToDownloads(final String imageURL, final Activity context, final String title){


        // The dialog stays up for the whole download and is dismissed as the first step of handle,
        // whatever the outcome.
        final LoadingDialog progressDialog = new LoadingDialog(context);
        progressDialog.show();
        final NewsUtils.ResultCallback callback = new NewsUtils.ResultCallback(){



            @Override
            public int handle(Object result, Object opaque) {
                progressDialog.dismiss();

                // Starts from the generic error, so a null result, or an object of a type not
                // checked below, still yields a message. Only a String result counts as success.
                int messageId = ResourceIds.StringIds.save_photo_error;

                if( result != null ){

                    if( result instanceof IOException ){

                        messageId = ResourceIds.StringIds.save_photo_error;
                    }
                    // These exception types carry no details here and serve only as tags set by
                    // the work step: IllegalBlockSizeException means less than 1 MB is free, and
                    // IllegalStateException means the Downloads folder could not be created.
                    if(result instanceof IllegalBlockSizeException){
                        messageId = ResourceIds.StringIds.save_photo_nospace;
                    }
                    if(result instanceof IllegalStateException){
                        messageId = ResourceIds.StringIds.save_photo_nosdcard;
                    }
                    if(result instanceof String){
                        messageId = ResourceIds.StringIds.save_photo_success;
                    }
                }

                NewsUtils.showToast(context, context.getString(messageId));
                return 0;
            }
        };

        new NewsUtils.AsyncAction(callback){


            @Override
            public void performWork(NewsUtils.ResultCallback callback) {
                BufferedInputStream in = null;
                FileOutputStream fout = null;
                try {
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // mkdirs returns false both on failure and when the folder already exists, so
                    // the exists check below makes the decision instead.
                    folder.mkdirs();

                    if(!folder.exists()){
                         callback.result = new IllegalStateException();
                        return;
                    }

                    // Refuses the download when the volume has less than 1 MB (1,048,576 bytes)
                    // free, before any network access; the size of the image is not known at this
                    // point.
                    if(availableSpace(folder.getAbsolutePath()) < 1024*1024){  //1 MB
                        callback.result = new IllegalBlockSizeException();
                        return;
                    }

                    String fileName = "";
                    try{
                        String extension = ".jpg";

                        // Takes the extension from the last path segment, from its last dot
                        // onward, so .../photos/cat.png gives .png. A segment without a dot, or a
                        // URL with no path, keeps .jpg. The query string is not part of the path
                        // segments.
                        List<String> segment = Uri.parse(imageURL).getPathSegments();

                        if( segment == null || segment.isEmpty() ){
                            extension = ".jpg";
                        } else {
                            String name = segment.get(segment.size() - 1);

                            int index = name.lastIndexOf('.');
                            if( index > -1 ) {
                                extension = name.substring(index);
                            }
                        }

                        String contentName = "image";

                        if(!TextUtils.isEmpty(title)){
                            contentName = title;
                        }

                        // Titles over 20 characters keep only their first 19, so a title of
                        // exactly 20 characters stays whole while one of 21 shrinks to 19.
                        if(contentName.length() > 20){
                            contentName = contentName.substring(0, 19);
                        }

                        // Replaces path separators and other characters that file names reject
                        // with underscores, so the title cannot add folder levels; for example,
                        // Rain: why? becomes Rain_ why_.
                        contentName = contentName.replace(':', '_');
                        contentName = contentName.replace('?', '_');
                        contentName = contentName.replace('/', '_');
                        contentName = contentName.replace('\\', '_');
                        contentName = contentName.replace(',', '_');


                        fileName = folder.getAbsolutePath() + "/" + contentName + extension;

                        // Appends a counter until the name is free, so existing files are never
                        // overwritten. With image.jpg and image(1).jpg already present, the new
                        // file is image(2).jpg.
                        int i = 1;
                        while (new File(fileName).exists()){
                            fileName = folder.getAbsolutePath() + "/" + contentName + "(" + i + ")" + extension;
                            i ++;
                        }
                    } catch (Throwable ignore){}

                    File file = new File(fileName);
                    // The response is read in 2048-byte chunks, and each chunk is written straight
                    // to the file, so the whole image is never held in memory.
                    int bufferSize = 2048;
                    byte[] buffer = new byte[bufferSize];
                    HttpURLConnection urlConnection = null;
                    try {
                        urlConnection = (HttpURLConnection) new URL(imageURL).openConnection();
                        in = new BufferedInputStream(urlConnection.getInputStream());
                        fout = new FileOutputStream(file);
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            fout.write(buffer, 0, len);
                        }
                        // The media scanner is asked to index the file only after the last byte is
                        // written, so gallery apps can see it. The image URL then becomes the
                        // success result.
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanFileIntent.setData(Uri.fromFile(file));
                        context.sendBroadcast(scanFileIntent);
                        callback.result = imageURL;
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        callback.result = exception;
                        // The output file is removed only if it was opened, so a failed or
                        // interrupted download leaves no partial image behind.
                        if (fout != null) {
                            file.delete();
                        }
                    } finally {
                        // The nested finally blocks make each cleanup step run even if an earlier
                        // one throws. The file is flushed and closed first, then the network
                        // stream, then the connection.
                        try {
                            if(fout != null){
                                fout.flush();
                                fout.close();
                            }
                        } finally {
                            try {
                                if (in != null) {
                                    in.close();
                                }
                            } finally {
                                if (urlConnection != null) {
                                    urlConnection.disconnect();
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Exceptions outside the IOException handler, including those thrown by the
                    // cleanup steps, are only logged here and leave callback.result as it was.
                    throwable.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the free bytes on the volume that holds path, computed as available blocks times
     * block size. With 4096-byte blocks and 300 free blocks this is 1,228,800 bytes, just over the
     * 1 MB limit above. The long operand makes the product a long, so large volumes do not
     * overflow an int.
     */
    @SuppressWarnings("deprecation") //get rid of compile warning
    private static long availableSpace(String path){
        StatFs stats = new StatFs(path);
        long availableBlocks = stats.getAvailableBlocks();
        return   stats.getBlockSize() * availableBlocks;

    }
}
