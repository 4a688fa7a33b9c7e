/*
 * Feeds a list of loaded banner entries to a view pager, creating one ad fragment per position and
 * numbering pages from a shared static counter.
 */
package ru.pelraro.ads.mediation;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import ru.pelraro.ads.mediation.fragments.AdFragmentBase;

public class AdPagerAdapter extends FragmentPagerAdapter {

    List<Object> mLoadedBanners;
    private final Context mCtx;
    int mStartIdPos;
    static int ID_START_POS = 1;


    public AdPagerAdapter(Context ctx, FragmentManager fm, List<Object> loadedBanners) {
        super(fm);
        mCtx = ctx;
        mLoadedBanners = loadedBanners;
        mStartIdPos = ID_START_POS;
        // Reserves one id per banner for this adapter: with 3 banners the first adapter gets ids 1
        // to 3, and the next adapter starts at 4.
        ID_START_POS += loadedBanners.size();
    }


    @Override
    public Fragment getItem(int position) {
        String type = null;
        Object loadedVal = mLoadedBanners.get(position);
        // Only String entries give the fragment a type; any other entry passes null.
        if(loadedVal instanceof String){
            type = (String)loadedVal;
        }
        return AdFragmentBase.newInstance(position, type);
    }

    @Override
    public int getCount() {
        return mLoadedBanners.size();
    }

    @Override
    public long getItemId(int position) {
        // The offset keeps ids distinct across adapters, since the pager tags cached fragments by
        // this id.
        return mStartIdPos + position;
    }

}
