/*
 * Takes the code typed on the confirmation screen and runs RegCheckCmd with it and the account
 * from the activity's intent. On success it runs CookieRequestCommand on the URL the check
 * returned, and hands the resulting session cookie to the host activity. Both requests report on
 * the main thread, and each result handler does nothing once the fragment is detached. The host
 * activity must implement ProgressHost, ConfirmationView and RegistrationResultListener, because
 * the steps cast getActivity() to these types. Any refused or failed step ends in fail.
 */
package ru.pelraro.registration.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import auth.registration.resources.R;
import ru.pelraro.auth.Authenticator;
import ru.pelraro.auth.request.AuthorizeRequestCommand;
import ru.pelraro.mailbox.cmd.CommandExecutors;
import ru.pelraro.mailbox.cmd.CompletionObserver;
import ru.pelraro.mailbox.cmd.ResultSchedulers;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.RegFlowAnalytics;
import ru.pelraro.registration.request.CookieRequestCommand;
import ru.pelraro.registration.request.RegCheckCmd;
import ru.pelraro.registration.request.RegServerCookieRequest;

/**
 * The confirmation step that takes the code: the signup is confirmed with it, the sign-in URL the
 * server answers is opened, and its session ends the registration. A refused code returns to the
 * form with its errors.
 */
public class CodeConfirmationFragment extends Fragment {

    /**
     * The form opens this step first; while no signup has run (the account holds no recovery
     * phone, which the signup's code step stores), the phone step goes before it, signs up and
     * sends the code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAccountData().getRecoveryPhone() == null) {
            ((ConfirmationView) getActivity()).showPhoneConfirmation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.reg_code_confirmation, container, false);
        view.findViewById(R.id.reg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent exactly as typed, even when empty; nothing checks it before the
                // request.
                confirm(((EditText) view.findViewById(R.id.reg_code)).getText().toString());
            }
        });
        return view;
    }

    private AccountData getAccountData() {
        // This is read from the activity's intent on every call rather than cached, so later calls
        // see whatever account extra was stored there last, such as the one the phone step puts
        // back after signup.
        return (AccountData) getActivity().getIntent().getSerializableExtra("account_data");
    }

    private void confirm(String code) {
        ((ProgressHost) getActivity()).showProgress(getString(R.string.reg_form_confirm));
        final RegCheckCmd command = new RegCheckCmd(getActivity().getApplicationContext(), getAccountData(), code);
        // Results are observed on the main thread, so onDone may touch the activity and its views.
        command.execute(CommandExecutors.getDefault()).observe(ResultSchedulers.mainThread(), new CompletionObserver<CommandStatus<?>>() {
            @Override
            public void onDone() {
                // The request can finish after the fragment is detached, when getActivity()
                // returns null and the casts below would throw; in that case the result is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                CommandStatus<?> status = command.getResult();
                if (status instanceof CommandStatus.OK) {
                    // An OK status carries the sign-in URL inside a CookieUrl in its data.
                    signIn(((RegServerCookieRequest.CookieUrl) status.getData()).getUrl());
                } else {
                    // Every non-OK status, including one with field errors, returns to the form.
                    fail(status);
                }
            }
        });
    }

    private void signIn(String cookieUrl) {
        final CookieRequestCommand command = new CookieRequestCommand(getActivity().getApplicationContext(), cookieUrl);
        command.execute(CommandExecutors.getDefault()).observe(ResultSchedulers.mainThread(), new CompletionObserver<CommandStatus<?>>() {
            @Override
            public void onDone() {
                if (!isAdded()) {
                    return;
                }
                CommandStatus<?> status = command.getResult();
                if (status instanceof CommandStatus.OK) {
                    // The session cookie from the sign-in result becomes the auth token, which is
                    // reported with the default authenticator type.
                    String session = ((AuthorizeRequestCommand.Result) status.getData()).getMpopCookie();
                    ((RegistrationResultListener) getActivity()).onRegistrationSuccess(session, getAccountData(),
                            Authenticator.Type.DEFAULT.toString(), new RegFlowAnalytics());
                } else {
                    fail(status);
                }
            }
        });
    }

    /**
     * The parameter is an Object so that either step's status fits. errorsOf yields the field
     * errors when the status data is a List, and null otherwise.
     */
    private void fail(Object result) {
        ((ProgressHost) getActivity()).hideProgress();
        ((ConfirmationView) getActivity()).onConfirmationFailed(PhoneConfirmationFragment.errorsOf(result),
                getAccountData(), "confirmation_code_action");
    }
}
