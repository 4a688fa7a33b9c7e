/*
 * Keeps the rubric list in the user's order, each with a visibility flag, and persists both to
 * PrefManager as a comma-separated "id,flag" string. setRubrics reorders a fresh list by that
 * string, or, when none is stored, shows every rubric and saves at once. The my-feed rubric (id
 * -2) always takes its visibility from the my-feed preference instead of the stored flag.
 * visibleCount is a cache that countVisible refreshes after setRubrics and setRubricVisible.
 * Visibility and order changes reach storage only when saveSortedRubrics is called.
 */
package ru.pelraro.mailnews;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Converters;

public class SortedRubrics {
    List<Rubric> m_rubrics;
    /**
     * Cached count of rubrics with visible set; it must be recomputed after any visibility change.
     */
    int visibleCount = 0;
    
    public int getVisibleRubricCount() {
        return visibleCount;
    }
    
    public boolean isRubricVisible(long id) {
        Rubric r  = getRubricById(id);
        return r == null ? false : r.visible;
    }
    
    public int getAllRubricCount() {
        return m_rubrics.size();
    }
    
    public Rubric getRubric(int i) {
        return m_rubrics.get(i);
    }
    
    /**
     * Get id of the visible rubric at position i among visible rubrics
     * @return rubric id, or 0 if there is no such rubric
     */
    public long getVisibleRubricId(int i) {
        Rubric r = getVisibleRubric(i);
        return r == null ? 0L : r.getId();
    }
    
    public Rubric getRubricById(long id) {
        for (Rubric r : m_rubrics) {
            if (r.getId() == id)
                return r;
        }
        return null;
    }
    
    /**
     * Linear scan that counts only visible rubrics; with flags [true, false, true], position 1
     * returns the third rubric.
     */
    public Rubric getVisibleRubric(int position) {
        int p = 0;
        for (Rubric rub : m_rubrics) {
            if (!rub.visible)
                continue;
            
            if (p == position)
                return rub;
            p++;
        }
        return null;
    }
    
    public void setRubrics(List<Rubric> ar) {
        m_rubrics = ar;
        if (m_rubrics == null) {
            visibleCount = 0;
            return;
        }
        String sort = PrefManager.INSTANCE.getUserRubrics();
        if (TextUtils.isEmpty(sort)) {
            for (Rubric rub : m_rubrics) {
                if (rub.getId() == -2L)
                    rub.visible = PrefManager.INSTANCE.isMyFeedChecked();
                else
                    rub.visible = true;
            }
            
            saveSortedRubrics();
        } else {
            // The stored string is read two entries per step, e.g. "5,1,-2,0" gives rubric 5
            // visible and rubric -2 hidden.
            String s[] = sort.split(",");
            ArrayList<Rubric> sorted = new ArrayList<Rubric>();
            for (int i = 0; i < s.length; i += 2) {
                Long rid = Long.decode(s[i]);
                Long vis = Long.decode(s[i + 1]);
                // The my-feed preference overrides the stored flag for the my-feed rubric.
                if (rid.longValue() == -2L) {
                    vis = PrefManager.INSTANCE.isMyFeedChecked() ? 1L : 0L;
                }
                Rubric r = getRubricById(rid);
                // Stored ids that are missing from the new list are dropped.
                if (r != null) {
                    sorted.add(r);
                    r.visible = vis == 1;
                }
            }
            
            // The swap comes before the loop below, so getRubricById searches only the ordered
            // rubrics, and any rubric it cannot find there is one with no stored position.
            m_rubrics = sorted;
            
            //keep unsorted rubrics
            for (Rubric r : ar) {
                if (getRubricById(r.getId()) == null) {
                    r.visible = true;
                    m_rubrics.add(r);
                }
            }
        }
        
        countVisible();
    }
    
    void countVisible() {
        visibleCount = 0;
        for (Rubric r : m_rubrics)
            if (r.visible)
                visibleCount++;
    }
    
    public void saveSortedRubrics() {
        // Example output: rubric 5 visible and rubric -2 hidden give "5,1,-2,0".
        String s = "";
        for (int i = 0; i < m_rubrics.size(); i++) {
            Rubric r = m_rubrics.get(i);
            s += r.getId();
            s += ",";
            s += r.visible ? '1' : '0';
            if (i < m_rubrics.size() - 1)
                s += ",";
        }
        
        PrefManager.INSTANCE.setUserRubrics(s);
    }
    
    /**
     * Fills the my-feed map only when it is null or empty, mapping each database rubric id to its
     * name. The store call inside the loop saves the map as it grows, so the last call holds all
     * rubrics; an empty database stores nothing.
     */
    void checkMyFeed() {
        HashMap<Long, String> myFeed = PrefManager.INSTANCE.getMyFeedRubrics();
        if (myFeed != null && myFeed.size() > 0)
            return;
        try {
            HashMap<Long, String> result = new HashMap<Long, String>();
            ArrayList<Rubric> ar = DatabaseManager.INSTANCE.getRubric();
            for (Rubric r : ar) {
                result.put(r.getId(), r.getName());
                PrefManager.INSTANCE.setMyFeedRubrics(result);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    public boolean setRubricVisible(long id, boolean visible) {
        // The my-feed preference is updated even when rubric -2 is not in the list; turning it on
        // first seeds the my-feed map.
        if (id == -2L) {
            if (visible)
                checkMyFeed();
            PrefManager.INSTANCE.setMyFeedChecked(visible);
        }
        
        
        Rubric r = getRubricById(id);
        if (r == null)
            return false;
        
        // Only the in-memory flag and count change; saveSortedRubrics must be called to persist
        // them.
        r.visible = visible;
        countVisible();
        return true;
    }

    
    /**
     * After the inserts, the my-feed rubric is at index 0 and the main rubric at index 1, ahead of
     * the normalized database rubrics; any failure returns false and leaves the list unchanged.
     */
    public boolean setDefaultRubrics() {
        try {
            ArrayList<Rubric> ar = Converters.normalizeRubrics(DatabaseManager.INSTANCE.getRubric());
            ar.add(0, Rubric.getMain());
            ar.add(0, Rubric.getMyFeed());
            setRubrics(ar);
            return true;
        } catch (Throwable t) {
        }
        return false;
    }
    
    /**
     * Change rubric order
     * @param fromPosition
     * @param toPosition
     * @return true if position changed (rubric order), false if new position == old position
     */
    public boolean changeOrder(int fromPosition, int toPosition) {
        // The read comes before the comparison, so an invalid fromPosition throws even when both
        // positions are equal; the visible count is unaffected and nothing is saved.
        Rubric r = m_rubrics.get(fromPosition);
        if (fromPosition != toPosition) {
            m_rubrics.remove(fromPosition);
            m_rubrics.add(toPosition, r);
            return true;
        }
        return false;
    }
}
