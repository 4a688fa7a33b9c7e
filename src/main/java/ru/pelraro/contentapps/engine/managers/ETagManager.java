package ru.pelraro.contentapps.engine.managers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

/**
 * The ETag the server sent last for each request url (the X-ETag header), so a repeated request
 * can ask for changes only (If-None-Match). Tags live in the database's etags table; the first
 * lookup reads them into memory. A database failure leaves the memory copy in use.
 */
public final class ETagManager {

	private static final ETagManager INSTANCE = new ETagManager();

	private Map<String, ETagBean> tags;

	private ETagManager() {
	}

	public static ETagManager getInstance() {
		return INSTANCE;
	}

	public synchronized ETagBean find(String url) {
		return loaded().get(url);
	}

	public synchronized void put(String url, long etag) {
		ETagBean bean = new ETagBean();
		bean.setUrl(url);
		bean.setEtag(etag);
		bean.setDate(System.currentTimeMillis());
		loaded().put(url, bean);
		try {
			DatabaseManagerBase.getInstance().addEtag(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Forgets the tags held in memory and drops the stored ones older than the cache time. */
	public synchronized void clear() {
		tags = new HashMap<>();
		DatabaseManagerBase.getInstance().deleteEtags();
	}

	private Map<String, ETagBean> loaded() {
		if (tags == null) {
			tags = new HashMap<>();
			try {
				List<ETagBean> stored = DatabaseManagerBase.getInstance().getEtags();
				for (ETagBean bean : stored) {
					tags.put(bean.getUrl(), bean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return tags;
	}
}
