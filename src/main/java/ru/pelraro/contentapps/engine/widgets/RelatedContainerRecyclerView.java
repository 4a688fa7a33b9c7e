/*
 * A RecyclerView, with nested scrolling turned off in its one- and two-argument constructors,
 * whose inner adapter lays out one list item as a block: a header row at position 0 and then one
 * row per news entry. The adapter reads everything from a single ContentListAdapter.ListItem given
 * at construction, and its subtype decides whether rows come from partner.getNews() or from
 * relatedNews. View types go from getItemViewType to onCreateViewHolder and back into
 * onBindViewHolder, and adapter position n above 0 maps to list index n - 1.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.ArticlePartner;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.models.PartnerNews;

@SuppressWarnings({"MagicNumber"})
public class RelatedContainerRecyclerView extends RecyclerView {

    public RelatedContainerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void disableNestedScrolling() {
        setNestedScrollingEnabled(false);
    }

    public RelatedContainerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableNestedScrolling();
    }

    public RelatedContainerRecyclerView(Context context) {
        super(context);
        disableNestedScrolling();
    }

    // Adapter for one block, with one listener that receives clicks from the header, its more
    // button and every news row.
    public class RelatedAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private final View.OnClickListener clickListener;
        private final ContentListAdapter.ListItem contentData;

        RelatedAdapter(View.OnClickListener clickListener, ContentListAdapter.ListItem contentData) {
            this.contentData = contentData;
            this.clickListener = clickListener;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

            holder.reset();
            // Type 5 is the header returned for position 0. Its title is the partner name for
            // partner blocks and the bean title otherwise, and the early return keeps any news row
            // from being bound into it.
            if (holder.getItemViewType() == 5) {
                AbstractRowForListView rowView = holder.getRowView();
                rowView.setEmergency(contentData.subtype == ContentListAdapter.ContentSubtype.EMERGENCY_STORY);
                String title = (contentData.subtype == ContentListAdapter.ContentSubtype.SUBTYPE_PARTNER) ? contentData.partner.getName() : contentData.bean.getTitle();
                rowView.setTitle(title, true);
                View moreBtn = rowView.getMoreBtn();
                // The more button is hidden for themes and partner blocks and gets the shared
                // listener otherwise; a null button is skipped in both branches.
                if (moreBtn != null && (contentData.subtype == ContentListAdapter.ContentSubtype.THEMES_NEWS || contentData.subtype == ContentListAdapter.ContentSubtype.SUBTYPE_PARTNER)) {
                    moreBtn.setVisibility(View.GONE);
                } else {
                    if (moreBtn != null) {
                        moreBtn.setOnClickListener(clickListener);
                    }
                }
                holder.itemView.setOnClickListener(clickListener);
                return;
            }

            // Rows start at position 1, so position 1 binds news index 0; the list read here must
            // be the same one getItemCount sized.
            if (contentData.subtype == ContentListAdapter.ContentSubtype.SUBTYPE_PARTNER) {
                AbstractRowForListView rowView = holder.getRowView();
                ContentListAdapter.ListItem item = contentData;
                bindPartnerRow(rowView, item, item.partner, (PartnerNews) contentData.partner.getNews().get(position - 1));
            } else {
                AbstractRowForListView rowView = holder.getRowView();
                ContentListAdapter.ListItem item = contentData;
                bindRelatedRow(rowView, item, item.relatedNews.get(position - 1));
            }
        }

        /**
         * Counts the header plus one row per news entry, so three related news give 4 items. A
         * null ListItem gives an empty list, and any error reading relatedNews, such as a null
         * list, also gives 0.
         */
        @Override
        public int getItemCount() {
            if (contentData == null) {
                return 0;
            }
            if (contentData.subtype == ContentListAdapter.ContentSubtype.SUBTYPE_PARTNER) {
                return contentData.partner.getNews().size() + 1;
            } else {
                try {
                    return contentData.relatedNews.size() + 1;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        }

        /**
         * Type 3 marks a row with an image and type 2 one without; onCreateViewHolder passes the
         * type unchanged to RecyclerViewHolder.createViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                // заголовок блока
                return 5;
            } else {
                // строка с картинкой или без
                return hasImage(position) ? 3 : 2;
            }
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RecyclerViewHolder.createViewHolder(parent, viewType);
        }


        /**
         * Both bind helpers run the same steps in the same order and differ only in which news
         * bean the row view stores and binds.
         */
        private void bindPartnerRow(AbstractRowForListView rowView, ContentListAdapter.ListItem item, ArticlePartner partner, PartnerNews partnerNews) {
            rowView.setImmediatePriority(false);
            rowView.setContentSubtype(item.subtype);
            rowView.setPartnerNews(partnerNews);
            rowView.bindPartnerNews(partner, partnerNews);
            rowView.applyDimming(false);
            rowView.setOnClickListener(clickListener);
            rowView.updateTextSizes();
        }

        private void bindRelatedRow(AbstractRowForListView rowView, ContentListAdapter.ListItem item, RelatedNews relatedNews) {
            rowView.setImmediatePriority(false);
            rowView.setContentSubtype(item.subtype);
            rowView.setRelatedNewsBean(relatedNews);
            rowView.bindRelatedNews(relatedNews);
            rowView.applyDimming(false);
            rowView.setOnClickListener(clickListener);
            rowView.updateTextSizes();
        }


        /**
         * Only position 1, the first news row, can be an image row, and only when the application
         * preferences allow images. Emergency story news and partner blocks never get one;
         * otherwise the row has an image if either image URL of entry 0 is non-empty.
         */
        boolean hasImage(int pos) {
            if (pos == 1) {
                // есть разрешение показывать картинки
                if (((MailNewsApplication) getContext().getApplicationContext()).getComponent()
                        .getPreferences().isImagesEnabled()) {

                    // экстренные и партнёрские новости показываются без картинки
                    if (contentData.subtype == ContentListAdapter.ContentSubtype.EMERGENCY_STORY_NEWS || contentData.subtype == ContentListAdapter.ContentSubtype.SUBTYPE_PARTNER) {
                        return false;
                    } else {
                        return !TextUtils.isEmpty(contentData.relatedNews.get(pos - 1).getImageFull())
                                || !TextUtils.isEmpty(contentData.relatedNews.get(pos - 1).getImageA());
                    }
                }
            }

            return false;
        }
    }
}
