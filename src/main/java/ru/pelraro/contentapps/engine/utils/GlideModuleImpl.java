/*
 * Configures Glide. applyOptions takes half of a value computed for the context, caps it at
 * CacheFactory.maxSize, and passes it to two builder calls along with a CacheFactory.
 * registerComponents registers StreamFactories.StreamModelLoaderFactory to produce InputStream
 * data.
 */
package ru.pelraro.contentapps.engine.utils;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;

import java.io.InputStream;

/**
 * Настройка кеширования изображений и загрузки данных для Glide
 */
public class GlideModuleImpl implements com.bumptech.glide.d.a {

	@Override
	public void applyOptions(Context context, h_2 builder) {
		int memClass = new com.bumptech.glide.load.engine.b.i(context).a() / 2;
		// The cap keeps the size from ever exceeding CacheFactory.maxSize, however large half the
		// computed value is.
		if (memClass >= CacheFactory.maxSize)
			memClass = CacheFactory.maxSize;
		builder
				.a(new CacheFactory(context))
				.a(new com.bumptech.glide.load.engine.a.f(memClass))
				.a(new com.bumptech.glide.load.engine.b.g(memClass));
	}

	@Override
	public void registerComponents(Context context, g_2 registry) {
		registry
			.a(com.bumptech.glide.load.b.d.class, InputStream.class, new StreamFactories.StreamModelLoaderFactory());
	}

}
