package app.base;

import app.task.ApiManager2;

import java.io.IOException;

/**
 * One API call: execute runs it through the manager and gives the parsed result (or the API's error).
 */
public abstract class ApiRequest<T> {

    public abstract Object execute(ApiManager2 manager) throws IOException, api.ApiException;
}
