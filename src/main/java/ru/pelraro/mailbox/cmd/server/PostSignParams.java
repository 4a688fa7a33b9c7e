package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sign data of a POST request: its url and the form parameters.
 */
public class PostSignParams extends ExtraParamsSigningSource implements RequestListener.SignParams {

    public PostSignParams(Uri uri, List<NameValuePair> postParams) {
        super(uri, postParams);
    }
}
