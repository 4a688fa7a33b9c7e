/*
 * Presents a list of sections as flat list rows: each section yields a header row, one row per
 * plain banner and, if it has any subitems, one extra row after them. Every position lookup walks
 * the sections from the start, so the layout follows the list's current contents on each call.
 * getView picks the row kind and lets a subclass build or reuse the view. It calls
 * BaseFenveliaService.sendBannerShow the first time a banner id is displayed.
 */
package ru.pelraro.fenvelia.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.fenvelia.BaseFenveliaService;
import ru.pelraro.fenvelia.entities.Banner;
import ru.pelraro.fenvelia.entities.Section;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "AbstractFenveliaSectionsAdapter")
public abstract class AbstractFenveliaSectionsAdapter extends BaseAdapter {
    private static final Log log = Log.getLog(AbstractFenveliaSectionsAdapter.class);

    private List<Section> sections;
    private final Context context;
    
    /**
     * Banner ids already sent; kept for the adapter's lifetime, so scrolling back to a banner does
     * not send it again.
     */
    private List<String> trackedIds = new ArrayList<String>();

    public AbstractFenveliaSectionsAdapter(List<Section> sections, Context context) {
        this.sections = sections;
        this.context = context;
    }
    
    protected final Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        int count = 0;
        for(Section section : sections) {
            count += countItems(section);
        }
        return count;
    }

    // section header, its banners and one more row if it has subitems
    private static int countItems(Section section) {
        int count = section.getBanners().size() + 1;
        if(!section.getSubitems().isEmpty()) count += 1;
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Example: section A with 2 banners and subitems (4 rows), then B with 1 banner (2 rows).
        // Position 5 skips A and leaves index 1, which is B's first banner; position 3 is A's
        // extra row and returns A itself. Positions at or past getCount() return the Integer -1.
        int startSectionIndex = 0;
        for(Section section : sections) {
            int index = i - startSectionIndex;
            if(index >= countItems(section)) {
                startSectionIndex += countItems(section);
                continue;
            } 
            
            if(index == 0 || index > section.getBanners().size()) return section;
            return section.getBanners().get(index - 1);
        }
        return -1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    // 0 - section header, 1 - banner, 2 - subitems row
    @Override
    public int getItemViewType(int i) {
        // Uses the same walk as getItem; the values returned must stay below getViewTypeCount(),
        // so 0 to 2.
        int startSectionIndex = 0;
        for(Section section : sections) {
            int index = i - startSectionIndex;
            if(index >= countItems(section)) {
                startSectionIndex += countItems(section);
                continue;
            }

            if(index == 0) return 0;
            if(index > section.getBanners().size()) return 2;
            return 1;
        }
        return super.getItemViewType(i);
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        switch (getItemViewType(i)) {
            case 0: {
                Section section = (Section)getItem(i);
                return createSectionView(section, v);
            }
            case 1: {
                Banner banner = (Banner)getItem(i);
                // The call is made before the view is built, and only once per banner id.
                if(!trackedIds.contains(banner.getBannerId())) {
                    trackedIds.add(banner.getBannerId());
                    BaseFenveliaService.sendBannerShow(context, banner);
                }
                return createBannerView(banner, v);
            }
            case 2: {
                getItem(i);
                return createFooterView(v);
            }
        }
        return null;
    }

    protected abstract View createFooterView(View view);

    protected abstract View createBannerView(Banner banner, View view);

    protected abstract View createSectionView(Section section, View view);

    public final List<Section> getSections() {
        return sections;
    }
}
