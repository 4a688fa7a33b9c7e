/*
 * Runs compute and then always cleanup, turning an IOException from either into
 * HttpRequest.HttpRequestException. A cleanup IOException is dropped when compute already failed
 * with an IOException or HttpRequestException, but not after other runtime exceptions.
 */
package ru.pelraro.webimage;

import java.io.IOException;
import java.util.concurrent.Callable;

public abstract class AbstractTask<V> implements Callable<V> {
	
	protected abstract V compute() throws IOException;		
	
	protected abstract void cleanup() throws IOException;
	
    protected AbstractTask() {
    }

    public V call() {
		boolean thrown = false;
		try {
			return compute();
		} catch (HttpRequest.HttpRequestException e) {
			thrown = true;
			throw e;
		} catch (IOException e) {
			thrown = true;
			throw new HttpRequest.HttpRequestException(e);
		} finally {
			try {
				cleanup();
			} catch (IOException e) {
				if (!thrown)
					throw new HttpRequest.HttpRequestException(e);
			}
		}
	}
}
