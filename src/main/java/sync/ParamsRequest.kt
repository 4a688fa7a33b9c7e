/*
 * Uses one mutable map for two jobs. a() sends the map's entries as query parameters of a GET to
 * the configured API base URL and passes the response to an EmitterCallback wrapping the given
 * callback. apply() fills the same map from a cursor, grouping rows by id.
 */
package sync

import android.database.Cursor
import app.account.EmitterCallback
import app.core.AppContext
import java.util.Collections
import pt.b0_2
import pt.u_2
import okhttp3.HttpUrl
import sync.o_2
import tt.d_2

class ParamsRequest(val params: MutableMap<Any?, Any?>, kind: Int) : o_2.b_2, jr.l_2<Any> {
    override fun a(callback: jr.k_2<Any>) {
        val queryParams = params
        val appContext = AppContext.INSTANCE
        val config = AppContext.config
        val newBuilder: HttpUrl.Builder = config.api.baseUrl.newBuilder()
        for (entry in queryParams.entries) {
            // Every key and value must be a String, or the casts throw.
            newBuilder.addQueryParameter(entry.key as String, entry.value as String)
        }
        val url = newBuilder.build()

        // GET request without headers, body or tags
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        val headerArray = ArrayList<String>(20).toTypedArray()
        val headers = u_2(headerArray)

        val tags: Map<Any?, Any?> = if (linkedHashMap.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(linkedHashMap))
        }
        val request = b0_2(url, "GET", headers, null, tags)
        val state = appContext.state.httpClientProvider
        val call = state.client().a(request)
        val responseCallback = EmitterCallback(callback)
        (call as d_2).y(responseCallback)
    }

    override fun apply(input: Any?): Any? {
        val metadataById = params
        val cursor = input as Cursor

        // Column 0 is read as a long id, and columns 1 and 2 as strings. Example: rows (5,"a","b")
        // and (5,"c","d") leave params[5] holding two c_2 entries. The method always returns null.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            // A set is created the first time an id is seen, and rows with the same id are added
            // to it.
            var set = metadataById[id] as MutableSet<o_2.c_2>?
            if (set == null) {
                set = HashSet()
                metadataById[id] = set
            }
            set.add(o_2.c_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
}
