package ru.pelraro.util.log.logger.data;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaitingFileData extends FileSource {

    private long offset = 0;

    public WaitingFileData(String filePrefix) {
        super(filePrefix);
    }

    @Override
    public boolean hasRemaining() {
        File file = new File(getFilePath());
        // Length is re-read on every call, so bytes appended to the file later still count as
        // remaining.
        return offset < file.length();
    }

    @Override
    protected void advance(long count) throws IOException {
        offset += count;
    }

    @Override
    protected void seekTo(RandomAccessFile source) throws IOException {
        source.seek(offset);
    }

    @Override
    protected long currentOffset(RandomAccessFile source) {
        // The reported position is the base offset plus bytes consumed.
        return getBaseOffset() + offset;
    }
}
