/*
 * Accepts regular files whose name ends in ".0", the suffix DiskCache.pathFor gives cache entries;
 * the stored cache is not consulted.
 */
package ru.pelraro.webimage;

import java.io.File;
import java.io.FileFilter;

final class CacheFileFilter implements FileFilter {
	  
	  final DiskCache cache;

	  CacheFileFilter(DiskCache cache) 
	  {
	    this.cache = cache;
	  }

	  public boolean accept(File pathname) {
	    return !pathname.isDirectory() && pathname.getName().endsWith(".0");
	  }

	}
