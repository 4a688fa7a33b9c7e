/*
 * Presents a BufferedReader as a lazy sequence of lines, each read only when asked for. Each call
 * to iterator creates a LineIterator: hasNext reads one line ahead, and next hands that line out.
 * All iterators share the one reader, so a second pass continues from where the first stopped
 * instead of restarting. The reader is never closed here.
 */
package io.files;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.font.Intrinsics;

import markers.KMappedMarker;

import sequences.Sequence;

public final class LineSequence implements Sequence<String> {

    public final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        class LineIterator implements Iterator<String>, KMappedMarker {

            /**
             * Holds the line read ahead of time; it is null when no line is waiting.
             */
            public String nextLine;

            /**
             * Set once readLine returns null, so later calls to hasNext stop without reading
             * again.
             */
            public boolean done;

            @Override
            public boolean hasNext() {
                try {
                    // Reads only when no line is waiting, so calling hasNext repeatedly does not
                    // skip lines.
                    if (nextLine == null && !done) {
                        nextLine = reader.readLine();
                        if (nextLine == null)  done = true;
                    }
                    return nextLine != null;
                } catch (IOException e) {
                    // 不声明受检异常,原样抛出
                    throw rethrow(e);
                }
            }

            @Override
            public String next() {
                if (!hasNext()) throw new NoSuchElementException();
                String answer = nextLine;
                // Clearing the buffer makes the next hasNext read a fresh line.
                nextLine = null;
                Intrinsics.checkNotNull(answer);
                return answer;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                throw (E) thrown;
            }

        }
        return new LineIterator();
    }
}
