/*
 * One View.OnClickListener for two ProfileFragment controls, chosen by type. Type 0 opens a gender
 * chooser, and any other value calls onDone on the fragment's presenter. For type 0 it logs a SEX
 * interaction and builds a GenderPopupContext1 from the presenter, wrapped in a
 * GenderSelectionAdapter, and from the fragment's current gender. It then fills an ItemAdapter
 * with the popup's items, using the actions_popup_item layout, a GenderpopupFactory for items and
 * a GenderItemClickListener bound to the popup. The adapter is shown in a bottom sheet tagged
 * choose_gender.
 */
package app.auth.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import analytics4.AnalyticsEvents;
import analytics4.InteractionTimeTracker;
import analytics4.InteractionTracker;

import app.auth.flow.AuthBaseFragment;
import app.auth.flow.AuthPresenter;

import app.bottomsheet.BottomSheetBase;

import app.signup.Gender;
import kotlin.jvm.internal.Intrinsics;

import listeners.GenderItemClickListener;

import popup.ItemAdapter;

import ru.pelraro.mailnews.R;

public final class ClickListener implements View.OnClickListener
{
    /**
     * 0 selects the gender chooser, and every other value selects the done action.
     */
    public final int                type;
    public final ProfileFragment    fragment;

    public ClickListener(ProfileFragment fragment, final int type)
    {
        super();

        this.type = type;
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        switch (type)
        {
            case 0:
            {
              final ProfileFragment fragment = this.fragment;
              ProfileFragment.Companion companion = ProfileFragment.Companion;
              Intrinsics.checkNotNullParameter(fragment, "this$0");

              InteractionTracker.InteractionTrackerDefaults.trackAction(InteractionTimeTracker.instance, AnalyticsEvents.Element.SEX, null, 2, null);

              final Context context = fragment.requireContext();
              Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

              AuthPresenter presenter = fragment.getPresenter();
              GenderSelectionAdapter selectionAdapter = new GenderSelectionAdapter(presenter);
              Gender gender = fragment.gender;
              GenderPopupContext1 popupMenu = new GenderPopupContext1(context, selectionAdapter, gender);

              // The inflater comes from the popup's context, which is the same context the sheet
              // uses below.
              final LayoutInflater inflater = LayoutInflater.from(popupMenu.context);
              Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");

              Integer layoutId = R.layout.actions_popup_item;

              GenderpopupFactory itemFactory = new GenderpopupFactory();

              GenderItemClickListener itemClickListener = new GenderItemClickListener(popupMenu);

              if (layoutId == null)
              {
                  throw new IllegalArgumentException("You should provide layout or inflater and layoutId to inflate!");
              }

              ItemAdapter adapter = new ItemAdapter<>(inflater, layoutId, null, false, itemFactory, itemClickListener, null);

              adapter.setItems(popupMenu.items);
              Context sheetContext = popupMenu.context;

              // The shown sheet is stored on popupMenu, where code holding the popup, such as the
              // item click listener, can reach it.
              popupMenu.sheet = ((BottomSheetBase.Builder) BottomSheetBase.BaseBuilder.withAdapter(new BottomSheetBase.Builder(sheetContext, null), adapter, false, false, 6, null))
                      .show("choose_gender");
              return;
            }

            default:
            {
              final AuthBaseFragment fragment = this.fragment;
              ProfileFragment.Companion companion = ProfileFragment.Companion;
              Intrinsics.checkNotNullParameter(fragment, "this$0");

              ((ProfileView) fragment.getPresenter()).onDone();
              return;
            }
        }
    }
}
