package app.favorites;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each method takes its continuation as the last argument and returns Object.
 */
public interface FavNewsDao {

   // Items that are not marked hidden.
   Object getVisible(Continuation<? super List<FavNewsItem>> continuation);

   // Inserts the items, replacing rows with the same news id.
   Object insert(FavNewsItem[] items, Continuation continuation);

   /**
    * A null url stores NULL for that row.
    */
   Object updateUrl(long newsId, String url, Continuation<? super Unit> continuation);

   /**
    * Every id in newsid gets the same hidden flag.
    */
   Object setHidden(boolean hidden, long[] newsid, Continuation<? super Unit> continuation);

   /**
    * Removes only rows whose is_hidden is 1. Visible rows stay.
    */
   Object deleteHidden(Continuation<? super Unit> continuation);

   // True when a visible item with this news id exists.
   Object isFavorite(long newsId, Continuation<? super Boolean> continuation);
}
