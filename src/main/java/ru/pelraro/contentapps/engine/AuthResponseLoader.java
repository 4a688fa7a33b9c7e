/*
 * Performs the share request for AuthRequest and turns the JSON reply into an Error type that
 * AuthStore can act on.
 */
package ru.pelraro.contentapps.engine;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.mailnews.ResultCallback;
import ru.pelraro.util.Error;
import ru.pelraro.util.TokenProvider;
import ru.pelraro.webimage.PostBody;

final class AuthResponseLoader implements TokenProvider {
	final AuthRequest owner;
	final String url;
	final ResultCallback result;
	
	AuthResponseLoader(AuthRequest owner, String url, ResultCallback result) {
		this.owner = owner;
		this.url = url;
		this.result = result;
	}
	
	@Override
	public final String getToken() throws Error {
		String data = null;
		Error exception = null;
		try {
		    data = HttpUtils.loadContentKey(url, new PostBody(), false);
		    JSONObject jo = new JSONObject(data);
		    if (jo.has("result")) {
		    	exception = new Error(Error.Type.SUCCESS, null);
		    }
		    else {
		    	if (jo.getJSONObject("error").getInt("code") == 499) {
		    		exception = new Error(Error.Type.NEED_AUTH, null);
		    	}
		    	else if (jo.getJSONObject("error").getInt("code") == 400) {
		    		exception = new Error(Error.Type.OTHER, null); 
		    	}
		    	else {
		    		exception = new Error(Error.Type.OTHER, null);
		    	}
		    }
		} catch (Error e) {
			exception = e;
		} catch (Exception e) {
			exception = new Error(Error.Type.OTHER, null);
		}
		result.input = exception;
		
		if (exception != null && exception.getType() != Error.Type.SUCCESS) {
			throw exception;
		}
		else {
			return data;
		}
	}
}
