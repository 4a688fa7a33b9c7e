package ru.pelraro.util.log.logger.data;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaitingFileData extends LogFileData {

    private long offset = 0;

    public WaitingFileData(String filePrefix) {
        super(filePrefix);
    }

    @Override
    public boolean hasData() {
        File file = new File(getPath());
        // Length is re-read on every call, so bytes appended to the file later still count as
        // remaining.
        return offset < file.length();
    }

    @Override
    protected void trimBytes(long end) throws IOException {
        offset = end;
    }

    @Override
    protected void prepare(RandomAccessFile source) throws IOException {
        source.seek(offset);
    }

    @Override
    protected long getLimit(RandomAccessFile source) {
        // A chunk ends at most maxSize past the bytes already consumed; the file itself is not trimmed.
        return offset + getMaxSize();
    }
}
