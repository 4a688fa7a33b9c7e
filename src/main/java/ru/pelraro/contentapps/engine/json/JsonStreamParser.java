/*
 * Scans JSON text chunk by chunk without building a tree, tracking the nesting depth and the last
 * completed string, and reports each opened object, list or property to onState. When onState
 * calls beginCapture, the raw text of the value just opened is collected across chunks until its
 * matching bracket closes. That text is then parsed with JSONTokener and passed to onValue. Only a
 * value closed by ] or } ends a capture.
 */
package ru.pelraro.contentapps.engine.json;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONTokener;

public abstract class JsonStreamParser {
	public abstract void onState(ParseState state);
	public abstract void onValue(Object value);
	/**
	 * escaped, inString and text persist between chunks, so escapes and strings split at a chunk
	 * edge are still handled.
	 */
	boolean escaped = false;
	String text;
	StringBuffer buffer;
	private ParseState state = new ParseState();
	/**
	 * Depth at which the current capture ends; -1 means no capture, and onState is not called
	 * while a capture runs.
	 */
	private int captureDepth = -1;
	private int captureStart = 0;
	private boolean inString = false;
	protected boolean ok = true;

	/**
	 * Reads 16384-character blocks and scans each block in turn. Returns false if reading threw or a
	 * captured value failed to parse, and stops at the first such failure.
	 */
	public boolean parse(InputStream stream) {
		ok = true;
		escaped = false;
		text = "";
		captureDepth = -1;
		inString = false;
        try {
            char[] buf = new char[16384];

            BufferedInputStream bin = new BufferedInputStream(stream, 16384);
            InputStreamReader reader = new InputStreamReader(bin, "UTF-8");

            while (true) {
                int len = reader.read(buf);
                if (len < 0) {
                    break;
                }

                parseChunk(new String(buf, 0, len));
                if (!ok) {
                    break;
                }
            }
        } catch (Throwable cause) {
            ok = false;
        }
			
		return ok;
	}

	/**
	 * Meant to be called from onState. For a property the capture ends when the depth returns to
	 * the current depth; for an object or list, whose depth has already been raised, it ends one
	 * level lower. Example: '[' at depth 0 raises the depth to 1, and the capture ends when ']'
	 * brings it back to 0.
	 */
	public final void beginCapture() {
		captureDepth = state.depth;
		if (state.type != ParseState.TYPE_PROPERTY)
			captureDepth--;

		buffer = new StringBuffer();
	}

	private void parseChunk(String chunk) {
		// A capture that began in an earlier chunk continues from index 0 of this one.
		captureStart = 0;
		int start = 0;

		for (int i = 0; i < chunk.length(); i++) {
			char ch = chunk.charAt(i);
			switch (ch) {
				case '"':
					if (!escaped) {
						inString = !inString;
						if (inString) {
							start = i + 1;
							text = "";
						} else {
							text += chunk.substring(start, i);
							start = 0;
						}
					}
					break;
				case '[':
					beginValue(ParseState.TYPE_LIST, i);
					break;
				case '{':
					beginValue(ParseState.TYPE_OBJECT, i);
					break;
				case ']':
				case '}':
					if (!inString) {
						state.depth--;
						if (state.depth == captureDepth && captureDepth >= 0) {
							captureDepth = -1;
							buffer.append(chunk.substring(captureStart, i + 1));

							try {
								JSONTokener jsonTokener = new JSONTokener(buffer.toString());
								onValue(jsonTokener.nextValue());

								buffer.delete(0, buffer.length());
							} catch (Throwable e) {
								ok = false;
								e.printStackTrace();
							}
						}
					}
					break;
				case ':':
					if (!inString && captureDepth < 0)
						beginValue(ParseState.TYPE_PROPERTY, i + 1);
					break;
				default:
					break;
			}
			// A backslash escapes the next character only if it is not escaped itself, so two
			// backslashes in a row cancel out.
			escaped = !escaped && (ch == '\\');
		}

		if (captureDepth >= 0 && captureStart < chunk.length()) {
			buffer.append(chunk.substring(captureStart));
		}
		// keep the part of a string that continues in the next chunk
		if (inString && start < chunk.length()) {
            text = text.concat(chunk.substring(start));
        }
	}

	private void beginValue(int type, int start) {
		if (!escaped && ((type == ParseState.TYPE_PROPERTY) || !inString)) {
			if (type != ParseState.TYPE_PROPERTY)
				state.depth++;

			if (captureDepth < 0) {
				state.type = type;
				state.name = text;

				onState(state);

				captureStart = start;
			}
		}
	}
}
