/*
 * Persists OmicronData records on disk with Java serialization, one file per DataId inside the
 * given directory. save copies the data into a Serializable Entry and writes it through
 * AtomicFile, so a failed write is rolled back and the previous file is kept; load reads the Entry
 * back and rebuilds the data with OmicronData's builder. fileFor links the two: both derive the
 * file name from the id's appId and url, so save and load must see identical values for the same
 * record. Failures are silent: save drops the write and load returns null.
 */
package ru.pelraro.omicron.storage;

import android.util.AtomicFile;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import app.omicron.DataId;
import app.omicron.OmicronData;

public class SerializationDataStorage implements DataStorage {
   public final File directory;

    public SerializationDataStorage(File directory) {
        this.directory = directory;
    }

    public void save(DataId id, final OmicronData data) {
        final Entry entry = new Entry(data);
        final File            file       = fileFor(id);
        final AtomicFile      atomicFile = new AtomicFile(file);

        FileOutputStream fos = null;
        try {
            fos = atomicFile.startWrite();
        } catch (IOException e) {
            // Nothing is written when the file can't be opened
        }
        // A null stream here means startWrite threw, so the write is skipped entirely.
        if (fos != null) {
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(entry);
                // The object stream buffers its output, so it is flushed before finishWrite
                // commits the file; committing first could leave a truncated record.
                oos.flush();
                atomicFile.finishWrite(fos);
            } catch (IOException e) {
                // failWrite discards the partly written file, leaving any earlier saved contents
                // in place.
                atomicFile.failWrite(fos);
            }
        }
    }

    public OmicronData load(DataId id) {
        final File file = fileFor(id);
        // A missing file means nothing was saved for this id, which load reports as null, the same
        // as a read failure.
        if (!file.exists()) {
            return null;
        }
        {
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                Entry entry = (Entry) ois.readObject();

                final OmicronData.Builder obuilder = OmicronData.builder();
                // Entry keeps appId under condition and headers under segments, so each builder
                // field is restored from its matching Entry field.
                obuilder.version = entry.version;
                obuilder.appId = entry.condition;
                obuilder.headers = entry.segments;
                for (final Map.Entry<String, Object> extra : entry.pairs.entrySet()) {
                    obuilder.putExtra(extra.getKey(), extra.getValue());
                }
                return obuilder.build();

            } catch (IOException | ClassNotFoundException e) {
                return null;
            }
        }
    }

    public File fileFor(DataId dataId) {
        final String originalName = dataId.appId + dataId.url;
        final byte[] nameBytes = originalName.getBytes(StandardCharsets.UTF_8);
        // File name is the unpadded, single-line Base64 of the id
        final String fileName = Base64.encodeToString(nameBytes, Base64.NO_PADDING | Base64.NO_WRAP);
        return new File(directory, fileName);
    }

    /**
     * Serialized form of a record; its class, field names and serialVersionUID define the on-disk
     * format, so changing them makes earlier files unreadable and load then returns null.
     */
    public final static class Entry implements Serializable {
        private final static long serialVersionUID = -8081595521982232763L;


        public final Integer version;
        public final String condition;
        public final Map<String, String> segments;
        public final Map<String, Object> pairs;

        public Entry(OmicronData data) {
            version = data.version;
            condition = data.appId;
            // unmodifiableMap wraps the extras read-only rather than copying them.
            pairs = Collections.unmodifiableMap(data.extras);
            segments = data.getHeaders();
        }
    }
}
