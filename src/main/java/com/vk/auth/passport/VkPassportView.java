/*
 * Hosts a passport screen inside its FragmentActivity and wires a helper, a menu controller and a
 * presenter around it. The constructor picks a storage contract for the dashboard model and hands
 * that model to the presenter as its data source. Progress, dialogs, errors and toasts go through
 * viewHelper. The flow service name and type are written into the menu controller's payload, and
 * reportShowBar reads them back from that payload.
 */
package com.vk.auth.passport;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import app.core2.AppUtils;

import passport.LegacyStorage;

import analytics4.ErrorReporter;

import app.phone.ErrorMapper;

import app.util2.MultiRoleHolder;

import progress.DialogHost;

import authui.PassportView;
import authui.PassportViewHelper;

import jr.j_2;
import jr.q_2;

import passport.EcoMenuController;
import passport.NewPassportContract;
import passport.PassportDashboardController;
import passport.PassportLayout;
import passport.PassportListener;
import passport.PassportLoader;
import passport.PassportPresenter;
import passport.PassportPresenterContract;

import ui.dialog.Dialogs;

import app.stats.StatEvent;

import java.util.Objects;

public final class VkPassportView
        extends PassportLayout
        implements PassportView {
    public final PassportViewHelper viewHelper;
    public final EcoMenuController menuController;
    public final PassportPresenter<VkPassportView, EcoMenuController> presenter;
    public final FragmentActivity activity;

    public VkPassportView(Context ctx, AttributeSet set) {
        super(AppUtils.applyAppTheme(ctx), set, 0);

        Context context = getContext();
        // Unwrap the context chain until the hosting FragmentActivity is reached
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // After the loop, context is either the activity or a context that is not a wrapper, so a
        // null here means no FragmentActivity was found.
        FragmentActivity act = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        // Throws NullPointerException when the view is not hosted in a FragmentActivity.
        Objects.requireNonNull(act);
        viewHelper = new PassportViewHelper(act);

        Context context2 = getContext();
        menuController = new EcoMenuController(context2);
        // This must run before the cast below, because getPresenter returns this field and would
        // give null until it is set.
        presenter = new PassportPresenter<VkPassportView, EcoMenuController>(this, menuController);
        activity = viewHelper.activity;
        // The new contract is used only when both flags are true. Otherwise the LegacyStorage
        // contract is used.
        PassportPresenterContract newPassportContract = getUseNewPassport() && isNewPassportSupported() ? new NewPassportContract()
                : new LegacyStorage();
        // The chosen contract is passed in here and decides which storage the dashboard model
        // uses.
        PassportDashboardController model = new PassportDashboardController(null, newPassportContract, 1);
        // The presenter is treated as a PassportLoader so its dataSource can be set, and the cast
        // throws if it is not one.
        PassportLoader presenter = (PassportLoader) getPresenter();
        Objects.requireNonNull(presenter);
        presenter.dataSource = model;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // True shows the helper's dialog host and false dismisses it, with no other state kept.
        if (visible) {
            this.viewHelper.dialogHost.show();
            return;
        }
        this.viewHelper.dialogHost.dismiss();
    }

    @Override
    public <T> j_2<T> applyDialog(j_2<T> observable) {
        PassportViewHelper ph = this.viewHelper;
        Objects.requireNonNull(ph);
        // The observable is wrapped with a dialog bound to the helper's activity and listener.
        return Dialogs.withDialog(observable, ph.activity, 0L, ph.listener, 2);
    }

    @Override
    public void reportShowBar() {
        // The payload holds three slots: primary is the flow service name from setFlowServiceName,
        // secondary is the flow type from setFlowTypeField, and tertiary is the error reporter.
        MultiRoleHolder h = this.menuController.payload;
        ErrorReporter error_reporter = (ErrorReporter) h.tertiary;
        String service_name = (String) h.primary;
        String service_type = (String) h.secondary;
        // Throws if no reporter is stored in the tertiary slot, even though the report itself goes
        // through the static reportError.
        Objects.requireNonNull(error_reporter);
        ErrorReporter.reportError(StatEvent.Type.SHOW_BAR_LK,
                service_name, service_type);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DialogHost dh = this.viewHelper.dialogHost;
        // If a dialog is still pending when the view leaves the window, the host's dismiss action
        // is run.
        if (dh.pending) {
            dh.onDismiss.run();
        }
    }

    @Override
    public void setFlowServiceName(String flowService) {
        EcoMenuController ec = this.menuController;
        Objects.requireNonNull(ec);
        MultiRoleHolder h = ec.payload;
        Objects.requireNonNull(h);
        // Fills the primary slot that reportShowBar reads as the service name.
        h.primary = flowService;
    }

    @Override
    public void setFlowTypeField(String flowTypeField) {
        // Fills the secondary slot that reportShowBar reads as the service type, without the null
        // checks setFlowServiceName makes.
        this.menuController.payload.secondary = flowTypeField;
    }

    public final void setOpenerCallback(PassportListener openerCallback) {
        PassportPresenter<VkPassportView, EcoMenuController> presenter = getPresenter();
        Objects.requireNonNull(presenter);
        // The listener is stored directly on the presenter, so it replaces any earlier one.
        presenter.listener = openerCallback;
    }

    @Override
    public void showError(String message) {
        this.viewHelper.showError(message);
    }

    @Override
    public void showVkError(ErrorMapper.VkError error) {
        PassportView.DefaultImpls.showVkError(this, error);
    }

    @Override
    public void showToast(String message) {
        this.viewHelper.showMessage(message);
    }

    @Override
    public <T> q_2<T> wrapSingle(q_2<T> single) {
        return this.viewHelper.wrapSingle(single);
    }

    @Override
    public FragmentActivity getActivity() {
        return this.activity;
    }

    @Override
    public PassportPresenter<VkPassportView, EcoMenuController> getPresenter() {
        return this.presenter;
    }
}
