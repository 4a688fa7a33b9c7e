/*
 * Contract for a string source that can be read, observed as a Task, fed key-value pairs, or given
 * listeners.
 */
package data.source;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface DataSource {

	public interface SourceListener {
		public abstract void onResult(String value);
	}

	public void addListener(SourceListener listener);

	public Task<String> observe();

	public void put(String key, String value) throws IOException;

	String getValue();
	
}
