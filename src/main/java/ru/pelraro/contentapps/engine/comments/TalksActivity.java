/*
 * Opens a comment thread on its own screen. createIntent packs the news id, the comment id and the
 * thread's root comment into extras, and onCreate reads them back and hosts a TalkRecyclerFragment
 * in the comment_fragment container.
 */
package ru.pelraro.contentapps.engine.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.resources.engine.ids.LayoutIds;
import app.resources.engine.ids.ViewIds;

import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.beans.CommentsBean;

/**
 * Для ветки обсуждения используем Activity, c Fragment'ом
 */
public class TalksActivity extends SideBarActivity.SideBarActivityImpl {



    /**
     * talkBean travels as a Serializable extra and is cast back in onCreate.
     */
    public static Intent createIntent(Context context, long newsid, long commentsid, CommentsBean talkBean) {
        return new Intent(context, TalksActivity.class)
                .putExtra("_id", newsid)
                .putExtra("ru.pelraro.contentapps.engine.BaseFragmentActivity.commentId", commentsid)
                .putExtra("ru.pelraro.contentapps.engine.BaseFragmentActivity.talkId", talkBean);
    }

    public static void startTalk(Context context, long newsid, long commentsid, CommentsBean talkBean) {
        context.startActivity(TalksActivity.createIntent(context, newsid, commentsid, talkBean));
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so a back press closes the screen directly instead of
        // first popping the fragment's back stack entry.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showSenderLayout();

        // Missing extras come back as -1 for the ids and as null for talkBean.
        long newsID = getIntent().getLongExtra("_id", -1);
        long commentId = getIntent().getLongExtra("ru.pelraro.contentapps.engine.BaseFragmentActivity.commentId", -1);
        CommentsBean talkBean = (CommentsBean) getIntent().getSerializableExtra("ru.pelraro.contentapps.engine.BaseFragmentActivity.talkId");
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TalkRecyclerFragment.class.getSimpleName());
        // After recreation the fragment manager restores the tagged fragment, so a new fragment is
        // added only on first creation. Adding it every time would stack a second copy.
        if (fragment == null) {
            fragment = TalkRecyclerFragment.newInstance(commentId, newsID, talkBean);
            getSupportFragmentManager().beginTransaction().add(ViewIds.comment_fragment, fragment, TalkRecyclerFragment.class.getSimpleName()).addToBackStack(TalkRecyclerFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.talks_activity;
    }
}
