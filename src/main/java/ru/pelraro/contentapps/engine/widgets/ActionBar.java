/*
 * Custom bar view that inflates its layout into itself and splits the work among four helper
 * objects: menuButtons for the menu or back icon, titlePart for a text or spinner title,
 * actionButtons for the share, font and overflow buttons, and searchPart for the search field. The
 * constructor reads styled attributes to pick the background, left button, title type, button
 * visibility and whether search starts open. Most public methods forward to those helpers.
 * Spinner, title-type and search changes are posted as runnables instead of run at once.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.StyleableRes;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.managers.StateNotifier;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

/**
 * @Description Base class representing an action bar. Includes back/toggle, title,
 * search functionality and action bar share\font\others buttons.
 */
public class ActionBar extends FrameLayout {

    /**
     * Base title types
     */
    public enum TitleType {
        TEXT,
        SPINNER
    }

    boolean searchMode;

    private View freeSpaceView;

    ActionBarViews menuButtons;
    ActionBarTitle titlePart;
    SearchFieldController searchPart;
    private ActionBarButtons actionButtons;


    public void setSearchText(String text) {
        searchPart.searchText.setText(text);
    }

    public final void registerNetworkListener() {
        // actionButtons is registered with both the network checker and StateNotifier.MAIN under
        // key -300484; unregisterNetworkListener removes only the network observer.
        NetworkReachableChecker.INSTANCE.addObserver(actionButtons);
        StateNotifier.MAIN.attachViewer(Long.valueOf(-300484L), actionButtons);
    }

    public final void unregisterNetworkListener() {
        NetworkReachableChecker.INSTANCE.removeObserver(actionButtons);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the root, which is this ActionBar, so the
        // background and free-space click listener are set on the whole bar.
        freeSpaceView = inflater.inflate(LayoutRes.action_bar, this, true);

        // The TypedArray must be recycled; the finally block does this even if setup throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.MailNewsActionBar, 0, 0);

        try {
            // Scheme 0 selects the gallery background; the default 1 or any other value selects
            // the regular one.
            final int colorScheme = a.getInt(7, 1);
            final int drawableToSet = colorScheme == 0 ? DrawableIds.ab_galery_bg : DrawableIds.ab_bg;
            freeSpaceView.setBackgroundResource(drawableToSet);

            menuButtons = new ActionBarViews(this);

            // 0, the default, shows the main-menu button; any other value shows the back button.
            final int buttonsIdentifier = a.getInt(0, 0);
            if (buttonsIdentifier == 0)
                menuButtons.showMainMenu();
            else
                menuButtons.showBackButton();

            titlePart = new ActionBarTitle(this);

            // 0, the default, gives a text title with the spinner hidden; any other value shows
            // the spinner and hides the text.
            final int titleTypeIdentifier = a.getInt(1, 0);
            if (titleTypeIdentifier == 0) {
                titlePart.titleType = TitleType.TEXT;
                titlePart.titleSpinner.setVisibility(View.GONE);
                titlePart.titleText.setVisibility(View.VISIBLE);
            } else {
                titlePart.titleType = TitleType.SPINNER;
                titlePart.titleSpinner.setVisibility(View.VISIBLE);
                titlePart.titleText.setVisibility(View.GONE);
            }

            actionButtons = new ActionBarButtons(this);
            // The last of the four flags defaults to true and the other three to false.
            actionButtons.updateVisibility(a.getBoolean(4, false), a.getBoolean(5, false),
                    a.getBoolean(6, false), a.getBoolean(3, true));

            searchPart = new SearchFieldController(this);
            // The voice button is hidden when no installed activity answers the speech-recognition
            // intent.
            List<ResolveInfo> rInfos = getContext().getPackageManager().queryIntentActivities(new Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            if (0 == rInfos.size()) {
                searchPart.voiceButton.setVisibility(View.GONE);
            }

            // When search starts open, hasFocus is set so isSearchVisible and isSearchActive
            // report true from the start, and the title is hidden.
            if (a.getBoolean(2, false)) {
                searchPart.hasFocus = true;
                searchPart.setSearchVisibility(View.VISIBLE);
                titlePart.setTitleVisibility(View.GONE);
            } else {
                searchPart.setSearchVisibility(View.GONE);
                titlePart.setTitleVisibility(View.VISIBLE);
                searchPart.hasFocus = false;
            }

            invalidate();
        } finally {
            a.recycle();
        }
    }

    public void setFreeABSpaceOnClickListener(View.OnClickListener clickListener) {
        freeSpaceView.setOnClickListener(clickListener);
    }

    public void setMenuClickListener(View.OnClickListener clickListener) {
        menuButtons.mainMenuImage.setOnClickListener(clickListener);
    }

    public void setTitleText(int resId) {
        titlePart.titleText.setText(resId);
    }

    public void setTitleText(String str) {
        titlePart.titleText.setText(str);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSpinnerAdapter(SpinnerAdapter adapter, int forceSelectedPosition) {
        // post queues the runnable on the UI thread; if the view is not yet attached, it waits
        // until attach.
        post(new SpinnerAdapterUpdater(this, adapter, forceSelectedPosition));
    }

    public void setType(TitleType newType) {
        // titleType changes at once, but the visible switch happens later in the posted
        // TitleTypeSwitcher, so the views may still show the old mode right after this call.
        titlePart.titleType = newType;
        post(new TitleTypeSwitcher(this));
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener itemSelectedListener) {
        titlePart.titleSpinner.setOnItemSelectedListener(itemSelectedListener);
    }

    public final boolean isSearchVisible() {
        // Returns the same value as isSearchActive; both read searchPart.hasFocus.
        return searchPart.hasFocus;
    }

    public final void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // This only toggles: it shows the keyboard if hidden and hides it only if it was shown
        // implicitly, so one call cannot force a chosen state.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Change action bar appearance to search functionality state
     *
     * @param searching a flag determines that search will be shown
     */
    public final void setSearchMode(boolean searching) {
        post(new SearchCloser(this, searching));
    }

    @SuppressWarnings("UnusedDeclaration")
    public final void hideSearchBar() {
        post(new SearchOpener(this));
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSearchVoiceClickListener(View.OnClickListener onClickListener) {
        searchPart.clickListener = onClickListener;
    }

    public void setTextFromRecognizationIntent(ArrayList<String> values) {
        // An empty result list leaves the current text as it is, but submitSearch still runs.
        if (!values.isEmpty()) {
            setSearchText(values.get(0));
        }
        searchPart.submitSearch();
    }

    public void setFontBtnListener(View.OnClickListener l) {
        actionButtons.fontBtn.setOnClickListener(l);
    }

    public final String getSearchText() {
        return searchPart.searchText.getText().toString();
    }

    public void setOnBackClickListener(View.OnClickListener l) {
        menuButtons.backImage.setOnClickListener(l);
        // The same listener is also put on the title text, wrapped in ActionBarClickWrapper
        // together with this bar.
        titlePart.titleText.setOnClickListener(new ActionBarClickWrapper(this, l));
    }

    public void setOverflowMenuDrawable(int res) {
        actionButtons.overflowMenuBtn.setImageResource(res);
    }

    public void setFontButtonDrawable(int res) {
        actionButtons.fontBtn.setImageResource(res);
    }

    public void setOverflowBtnClickListener(View.OnClickListener l) {
        actionButtons.overflowMenuBtn.setClickable(true);
        actionButtons.overflowMenuBtn.setFocusable(false);
        actionButtons.overflowMenuBtn.setOnClickListener(l);
    }

    public void setBack(){
        menuButtons.showBackButton();
    }

    public final boolean isSearchActive() {
        return searchPart.hasFocus;
    }

    public final void clearSearchText() {
        searchPart.submitSearch();
    }

    public void setBurger() {
        menuButtons.showMainMenu();
    }

    public void setFontButtonEnabled(boolean isEnabled) {
        // Enabled paints an opaque ARGB color; disabled sets 0, which is fully transparent.
        actionButtons.fontBtn.setBackgroundColor(isEnabled ? 0xFF1378C0 : 0);
    }

    public void setFontButtonVisibility(boolean isVisible) {
        actionButtons.fontBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOnShareClickListener(View.OnClickListener l) {
        actionButtons.shareBtn.setOnClickListener(l);
    }

    public void setOnShareBtnDrawableRes(int drawable) {
        actionButtons.shareBtn.setImageResource(drawable);
    }

    public void setOnShareBtnEnabled(boolean enabled) {
        actionButtons.shareBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stored for callers; nothing in this class reads it besides the getter.
     */
    private RubricBase currentRubric;

    public final RubricBase getCurrentRubric() {
        return currentRubric;
    }

    public void setCurrentRubric(RubricBase rubric) {
        this.currentRubric = rubric;
    }

    public void setOverflowMenuVisibility(int visibility) {
        actionButtons.overflowMenuBtn.setVisibility(visibility);
    }

    public final boolean isOverflowMenuVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return actionButtons.overflowMenuBtn.getVisibility() == VISIBLE;
    }
}
