/*
 * A view that suggests three galleries picked at random and turns taps on them, or on its show-all
 * and top areas, into listener callbacks. setGalleries reads the main-page news rows ordered by
 * priority and takes the trailing block named by the last row when that row is in section 6. It
 * drops the gallery m_galleryId and fills three image-and-title slots at indexes chosen by
 * getRandomArray. Each slot carries its gallery id as tag, which onClick forwards to the
 * OnGalleryDialogClick listener. setByOrientation stacks or lines up the layout for the current
 * orientation, and showAsDialog presents the view full screen.
 */
package ru.pelraro.ctrl;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import java.util.ArrayList;
import java.util.Random;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.pelraro.widget.R;

public class GalleryDialog extends RelativeLayout implements View.OnClickListener{
    /**
     * The id of the gallery left out of the suggestions, 0 unless given to the constructor.
     */
    long m_galleryId = 0;
    public GalleryDialog(Context context, long galleryId) {
        super(context);
        m_galleryId = galleryId;
        init(context);
    }
    
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.gallery_dialog, this);
        findViewById(R.id.show_all).setOnClickListener(this);
        findViewById(R.id.top).setOnClickListener(this);
        setByOrientation();
    }
    
    public boolean setGalleries() {
        boolean res = false;
        AndroidCompiledStatement cds = null;
        try {
            ArrayList<GalleriesBloc> beans = new ArrayList<GalleriesBloc>();

            PreparedQuery<MainPageNews> pq = DatabaseManager.INSTANCE.getMainPageNewsDao().queryBuilder().orderBy("priority", true).prepare();
            cds = (AndroidCompiledStatement) pq.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
            Cursor crs = cds.getCursor();
            int count = crs.getCount();
            // The last row decides everything: its section must be 6, and its sectionfirst column
            // gives how many trailing rows form the block. If the row read fails, getRow returns
            // null and the next line throws, which ends in the catch with false.
            ContentValues cv = getRow(crs, count -1);
            if (cv.getAsInteger("section") == 6) {
                int limit = cv.getAsInteger("sectionfirst");
                beans = new ArrayList<GalleriesBloc>(limit);
                // This walks the last limit rows in cursor order: with 10 rows and limit 4, i runs
                // 4, 3, 2, 1 and reads rows 6, 7, 8, 9.
                for (int i = limit; i > 0; i--) {
                    GalleriesBloc bean = new GalleriesBloc();
                    cv = getRow(crs, count - i);
                    bean.setId(cv.getAsLong("newsid"));
                    // Skipping the current gallery means beans can end up with fewer than limit
                    // entries.
                    if(bean.getId() != m_galleryId){
                        bean.setTitle(cv.getAsString("title"));
                        bean.setImage(cv.getAsString("image"));
                        // The parentid column is read as the photo count.
                        bean.setPhotoCount(cv.getAsLong("parentid").intValue());
                        beans.add(bean);
                    }
                }
            }
            // With no beans, every index is 0 and beans.get throws, which the catch turns into
            // false. With one bean, all three slots show it.
            int[] ar = getRandomArray(3, 0, beans.size());
            setGallery(0, beans.get(ar[0]));
            setGallery(1, beans.get(ar[1]));
            setGallery(2, beans.get(ar[2]));
            res = true;
        } catch (Throwable e) {
        } finally {
            // The compiled statement owns the cursor, so it is closed on every path, and an error
            // while closing is ignored.
            if (cds != null) {
                try {
                    cds.close();
                } catch (Throwable e) {}
            }
        }
        return res;
    }
    

    public interface OnGalleryDialogClick{
        public static final int ACT_OPEN_GALLERY = 0;
        public static final int ACT_GO_TO_FIRST_IMAGE = 1;
        public static final int ACT_GO_TO_GALLERY_LIST = 2;
        public void onGalleryDialogClick(int action, long id);
    }
    
    OnGalleryDialogClick m_clickListener;

    /**
     * The owner must call this on configuration changes. It reapplies the orientation layout and
     * then requests a new layout pass.
     */
    public void onConfig(Configuration newConfig) {
        setByOrientation();
        forceLayout();
    }
    
    void setByOrientation(){
        // Each branch sets the size along the stacking axis to 0 and the cross axis to match the
        // parent. Portrait stacks the top area above the images, and landscape puts them side by
        // side.
        final boolean port = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT; 
        LinearLayout lpMain = (LinearLayout)findViewById(R.id.mainLayout);
        LinearLayout.LayoutParams lpTop = (LinearLayout.LayoutParams)findViewById(R.id.top).getLayoutParams();
        LinearLayout.LayoutParams lpImg = (LinearLayout.LayoutParams)findViewById(R.id.imagesLayout).getLayoutParams();
        if(port){
            lpTop.height = 0;
            lpImg.height = 0;
            lpTop.width = LayoutParams.MATCH_PARENT;
            lpImg.width = LayoutParams.MATCH_PARENT;
            lpMain.setOrientation(LinearLayout.VERTICAL);
        }else{
            lpTop.width = 0;
            lpImg.width = 0;
            lpTop.height = LayoutParams.MATCH_PARENT;
            lpImg.height = LayoutParams.MATCH_PARENT;            
            lpMain.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * pos 0 to 2 maps to the three image slots, and any other pos gives null.
     */
    public BgImgContainer getImgContainer(int pos){
        int id = 0;
        switch (pos) {
        case 0:
            id = R.id.img1;
            break;
        case 1:
            id = R.id.img2;
            break;
        case 2:
            id = R.id.img3;
            break;
        default:
            return null;
        }
        return (BgImgContainer)GalleryDialog.this.findViewById(id);
    }
    public TextView getTextView(int pos){
        int id = 0;
        switch (pos) {
        case 0:
            id = R.id.text1;
            break;
        case 1:
            id = R.id.text2;
            break;
        case 2:
            id = R.id.text3;
            break;
        default:
            return null;
        }
        return (TextView)GalleryDialog.this.findViewById(id);
    }
    /**
     * Copies the row at pos into ContentValues. Any exception while moving or copying yields null
     * instead of propagating.
     */
    ContentValues getRow(Cursor crs, int pos){
        ContentValues cv;
        try {
            cv = new ContentValues(crs.getColumnCount());
            crs.moveToPosition(pos);
            DatabaseUtils.cursorRowToContentValues(crs, cv);
        } catch (Throwable e) {
            cv = null;
        }
        return cv;
    }
    
    /**
     * pos must be 0, 1 or 2, since the getters return null otherwise. The title and the image both
     * get the gallery id as tag and this view as click listener, and onClick relies on both.
     */
    public void setGallery(int pos, GalleriesBloc g){
        TextView tv = getTextView(pos);
        tv.setText(g.getTitle());
        tv.setOnClickListener(this);
        tv.setTag(g.getId());
        BgImgContainer ic = getImgContainer(pos);
        NewsBlocImgLoader.displayImageIfNeed(g.getImage(), ic, true);
        ic.setOnClickListener(this);
        ic.setTag(g.getId());
    }
    
    public void setOnGalleryDialogClick(OnGalleryDialogClick listener){
        m_clickListener = listener;
    }
    
    public void onClick(View v) {
        if(m_clickListener != null){
        // The six slot ids fall through to a single case that sends the Long id from the tag. Show
        // all and top send 0 because they name no gallery, and without a listener every click is
        // dropped.
        switch (v.getId()) {
        
        case R.id.text1:
        case R.id.img1:
            
        case R.id.text2:
        case R.id.img2:
            
        case R.id.text3:
        case R.id.img3:
            m_clickListener.onGalleryDialogClick(OnGalleryDialogClick.ACT_OPEN_GALLERY, (Long)v.getTag());
            break;
        
        case R.id.show_all:
            m_clickListener.onGalleryDialogClick(OnGalleryDialogClick.ACT_GO_TO_GALLERY_LIST, 0l);
            break;
        
        case R.id.top:
            m_clickListener.onGalleryDialogClick(OnGalleryDialogClick.ACT_GO_TO_FIRST_IMAGE, 0l);
            break;
        }
        }
    }    
    
    /**
     * Returns count values in [min, max). The values are distinct only when max - min is larger
     * than count; otherwise duplicates are accepted, which keeps the loop finite. Example: count
     * 3, min 0, max 5 gives three different indexes from 0 to 4, while max 2 can give 1, 0, 1.
     */
    public static int[] getRandomArray(int count, int min, int max){
        int[] r = new int[count];
        // An empty range fills every slot with min instead of calling nextInt(0), which would
        // throw.
        if(min == max){
            for(int i = 0; i < count; i++)
                r[i] = min;
        } else{
            Random rand = new Random();
            int maxB = max - min;
            for(int i = 0; i < count;){
                int v = rand.nextInt(maxB)+min;
                boolean b = true;
                if(maxB > count){
                    for(int j = 0; j < i; j++)
                        if(r[j] == v)
                            b = false;
                }
                if(b)
                    r[i++] = v;
            }
        }
        return r;
    }
    
    class InternalDialog extends Dialog{

        public InternalDialog(Context context) {
            super(context);
        }
        
    }
    /**
     * Shows the given view full screen in a themed dialog. The view must not already have a
     * parent, since setContentView would then throw.
     */
    public static Dialog showAsDialog(GalleryDialog v){
        Context c = v.getContext();
        Dialog m_dlg = new Dialog(c);
        m_dlg = new Dialog(c, ru.pelraro.mailnews.R.style.CustomDialogTheme);
        m_dlg.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
        m_dlg.getWindow().getAttributes().height = LayoutParams.MATCH_PARENT;
        m_dlg.setContentView(v);
        m_dlg.show();
        
        return m_dlg;
    }
}
