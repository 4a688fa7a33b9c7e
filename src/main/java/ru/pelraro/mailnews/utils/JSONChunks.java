/*
 * A streaming JSON scanner that reads text chunk by chunk and tracks only bracket depth, whether
 * it is inside a quoted string, escapes, and the most recent quoted string. Each '{', '[' or ':'
 * outside a string reports an event to the subclass's onEvent. From inside onEvent the subclass
 * may call get() to request that value; the scanner then copies raw text into m_buf until a
 * closing bracket brings the depth back. It then parses the buffer with JSONTokener and passes the
 * result to onGet. State survives between chunks, so a value or string split across reads is
 * joined, and reset() clears it at the start of each parse.
 */
package ru.pelraro.mailnews.utils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONTokener;

public abstract class JSONChunks {
    /**
     * Values of JSONEvent.code: OBJECT for '{', ARRAY for '[', OBJECT_NAME for a ':' seen outside
     * a string.
     */
    public static final int EVENT_OBJECT = 1;
    public static final int EVENT_ARRAY = 2;
    public static final int EVENT_OBJECT_NAME = 3;

    /**
     * One instance is reused for every event, so a handler must copy any field it wants to keep.
     */
    JSONEvent m_evt = new JSONEvent();
    StringBuffer m_buf;
    String m_lastString;
    /**
     * Depth at which a requested value ends; -1 means no value is being collected.
     */
    int m_getLevel = -1;
    /**
     * Index in the current chunk where text still to be copied into m_buf begins.
     */
    int bufPos = 0;
    boolean m_inString = false;
    public boolean m_success = true;
    boolean m_lastSlash = false;

    /**
     * Parses the whole string as a single chunk.
     * Always returns true.
     */
    public boolean parse(String json){
        reset();
        processChunk(json, 0);
        return true;
    }

    /**
     * Reads the stream chunk by chunk and parses it.
     * Returns false if reading the stream or parsing a requested value failed,
     * true otherwise.
     */
    public boolean parse(InputStream json){
        reset();
        int c;
        int sz = 8192;
        try{
            char[] b = new char[sz];
            // Bytes are decoded with the platform default charset, 8192 chars per read.
            InputStreamReader is = new InputStreamReader(new BufferedInputStream(json, sz));

            while(true){
                c = is.read(b);

                if(c > -1){
                    String chunk = new String(b, 0, c);
                    processChunk(chunk, 0);
                }
                else{
                    break;
                }

                // Set false by onGetString when parsing a collected value or onGet fails, which
                // ends reading early.
                if(!m_success){
                    break;
                }
            }
        }
        catch(Throwable fe){
            m_success = false;
        }

        return m_success;
    }

    /**
     * Tell the parser that the value of the current event should be collected
     * and passed, parsed with JSONTokener, to onGet.
     */
    public void get() {
        // For '{' at depth 0, processValue has already raised the level to 1, so the target drops
        // back to 0, and the matching '}' that returns to 0 ends the value. For a name event at
        // depth 1 the level is unchanged, so the value's own closing bracket returning to 1 ends
        // it. A value ends only at a closing bracket.
        m_getLevel = m_evt.level;

        if(m_evt.code != EVENT_OBJECT_NAME){
            m_getLevel--;
        }

        m_buf = new StringBuffer();
    }


    protected void processChunk(String chunk, int pos){
        int j = 0;
        // Text before this chunk was already appended to m_buf at the end of the previous call, so
        // copying restarts at index 0.
        bufPos = 0;

        for(int i = 0, len = chunk.length(); i<len; ++i){
            char ch = chunk.charAt(i);

            switch(ch){
                case '{':
                    processValue(EVENT_OBJECT, i);
                    break;
                case '}':
                    if(!m_inString){
                        m_evt.level--;

                        // The closing bracket is included, so m_buf holds the complete object or
                        // array.
                        if((m_evt.level == m_getLevel) && (m_getLevel > -1)){
                            m_getLevel = -1;
                            m_buf.append(chunk.substring(bufPos, i+1));

                            onGetString(m_buf.toString());
                        }
                    }

                    break;
                case '[':
                    processValue(EVENT_ARRAY, i);
                    break;
                case ']':
                    if(!(m_inString)){
                        m_evt.level--;
                        if((m_evt.level == m_getLevel) && (m_getLevel > -1)){
                            m_getLevel = -1;

                            m_buf.append(chunk.substring(bufPos, i+1));

                            onGetString(m_buf.toString());
                        }
                    }
                    break;
                case '"':
                    if(!m_lastSlash){
                        m_inString = !m_inString;

                        if(m_inString){
                            j = i + 1;
                            m_lastString = "";
                        }
                        else{
                            // A string split across chunks keeps its earlier part in m_lastString,
                            // since j restarts at 0 for each new chunk.
                            m_lastString += chunk.substring(j, i);
                            j = 0;
                        }
                    }
                    break;
                case ':':
                    if(!m_inString){
                        if(m_getLevel < 0){
                            processValue(EVENT_OBJECT_NAME, i+1);
                        }
                    }
                    break;
                default:
                    break;
            }

            // A backslash escapes the next character unless it was itself escaped, so in "\\\""
            // the second backslash is literal and the quote is escaped.
            m_lastSlash = (ch == '\\') && !m_lastSlash;
        }

        // The value continues into the next chunk, so the rest of this one is buffered now.
        if((m_getLevel > -1) && (bufPos < chunk.length())){
            m_buf.append(chunk.substring(bufPos));
        }

        if(m_inString){
            if(j < chunk.length()){
                m_lastString = m_lastString.concat(chunk.substring(j));
            }
        }
    }

    void reset(){
        m_success = true;
        m_lastSlash = false;
        m_lastString = "";
        m_getLevel = -1;
        m_inString = false;
    }

    protected void processValue(int type, int i){
        // Brackets that are escaped or inside a string are ignored, but a ':' inside a string is
        // still filtered by the caller.
        if(!!m_lastSlash || ((type != EVENT_OBJECT_NAME) && m_inString)){
            return;
        }

        if(type != EVENT_OBJECT_NAME){
            m_evt.level++;
        }

        // During collection the depth is still counted, but nested brackets and names inside the
        // requested value produce no events.
        if(m_getLevel > -1){
            return;
        }

        m_evt.code = type;
        m_evt.name = m_lastString;

        onEvent(m_evt);
        // Collection starts at the bracket itself for '{' and '[', or just after the colon for a
        // name.
        bufPos = i;
    }

    public abstract void onEvent(JSONEvent evt);

    public void onGetString(String json) {
        try {
            // Parses m_buf, which holds the same text that was passed in, then empties it; any
            // exception, including one thrown by onGet, marks the parse as failed.
            JSONTokener jsonTokener = new JSONTokener(m_buf.toString());
            onGet(jsonTokener.nextValue());
            m_buf.delete(0,m_buf.length());
        }
        catch (Throwable t){
            m_success = false;
            t.printStackTrace();
        }
    }

    public abstract void onGet(Object json);

    public static class JSONEvent
    {
        public int code = 0;
        public int level = 0;
        public String name = "";
    }
}
