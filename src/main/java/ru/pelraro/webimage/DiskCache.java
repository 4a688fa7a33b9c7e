/*
 * Keeps a directory of cached files under a byte limit. pathFor maps a URI to a URL-encoded file
 * name ending in ".0". addFile, given such a file once it exists, updates a running total and
 * trims when it passes MAX_SIZE. Trimming deletes the least recently modified files first until
 * the total is at least one quantum below the limit.
 */
package ru.pelraro.webimage;

import android.util.Xml;

import java.io.File;
import java.io.FileFilter;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskCache {	

	public static long MAX_SIZE = 30 * 1024 * 1024;
	private static final long TRIM_QUANTUM = 1024 * 1024;

	public static String ENCODING = "UTF-8";
	
    static Comparator<File> COMPARATOR = new LastModifiedComparator();
            
    FileFilter fileFilter = new CacheFileFilter(this);
    
    /**
     * -1 means not yet measured; the first addFile measures the whole directory, which already
     * includes the new file, instead of adding its length.
     */
    long currentSize = -1;

	File directory;

	public DiskCache(String path) {
	    this.directory = new File(path);
	    this.directory.mkdirs();
	}

	public final void addFile(String path)
	{
	    File file = new File(path);
	    if (file.exists()) {
            if (currentSize < 0)
            {
                currentSize = calculateSize();
            }
            else
            {
                currentSize += file.length();
            }    
            if (currentSize > MAX_SIZE)
            {
                // Stores what trimTo reports, so the running total restarts from the measured size
                // after a trim.
                currentSize = trimTo(MAX_SIZE);
            }
	    }
	}

	public final String pathFor(String uri)
	{
		String result = null;
		try
		{
			// Returns null if encoding fails.
			result = directory.getAbsolutePath() + '/' + URLEncoder.encode(uri, ENCODING) + ".0";
		} catch (Throwable ignored) {			
		}
		return result;
	}

	public final long trimTo(long maxSize)
	{
		// Sorts and deletes every entry in the directory, not only ".0" ones; listFiles yields
		// null when the directory is missing.
		File[] files = directory.listFiles();
		Arrays.sort(files, COMPARATOR);    

		long dirSize = FileUtils.sizeOf(files);
		
	    if (dirSize > maxSize)
	    {
	        // Stops a full quantum below the limit so that the next few additions do not start
	        // another trim: with the 30 MiB limit and 31 MiB on disk, the oldest files go until 29
	        // MiB or less remain.
	        long low = maxSize - TRIM_QUANTUM;
	        	        	    	
	        for (File file : files)
	        { 
	            dirSize -= file.length();
	            file.delete();
	        
	            if (dirSize <= low)
	            {            	
	                break;
	            }
	        }
	    }    

	    return dirSize;
	}

	public final File getDirectory() {
		return directory;
	}
	
	public final long calculateSize()
	{
		return FileUtils.sizeOf(directory.listFiles());
	}
	
}
