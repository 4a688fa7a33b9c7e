package ru.pelraro.registration.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.List;

import auth.registration.resources.R;
import ru.pelraro.mailbox.cmd.CommandExecutors;
import ru.pelraro.mailbox.cmd.CompletionObserver;
import ru.pelraro.mailbox.cmd.ObservableFuture;
import ru.pelraro.mailbox.cmd.ResultSchedulers;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.request.RegistrationCmd;

/**
 * The confirmation step that asks for the phone: the account is signed up with it and a code is
 * sent there, then the code step follows. A refused signup returns to the form with its errors.
 */
public class PhoneConfirmationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.reg_phone_confirmation, container, false);
        view.findViewById(R.id.reg_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode(((EditText) view.findViewById(R.id.reg_phone)).getText().toString());
            }
        });
        return view;
    }

    private void requestCode(String phone) {
        final AccountData accountData = (AccountData) getActivity().getIntent().getSerializableExtra("account_data");
        accountData.setSmsPhone(phone);
        ((ProgressHost) getActivity()).showProgress(getString(R.string.reg_form_get_code));
        final RegistrationCmd command = new RegistrationCmd(getActivity().getApplicationContext(), accountData);
        new ObservableFuture<>(CommandExecutors.getDefault().submit(command))
                .observe(ResultSchedulers.mainThread(), new CompletionObserver<Object>() {
                    @Override
                    public void onDone() {
                        if (!isAdded()) {
                            return;
                        }
                        ((ProgressHost) getActivity()).hideProgress();
                        Object result = command.getResult();
                        ConfirmationView confirmationView = (ConfirmationView) getActivity();
                        if (result instanceof CommandStatus.OK) {
                            // The code step reads the account with the signup's id from the intent.
                            getActivity().getIntent().putExtra("account_data", accountData);
                            confirmationView.showCodeConfirmation();
                        } else {
                            confirmationView.onConfirmationFailed(errorsOf(result), accountData, "confirmation_phone_action");
                        }
                    }
                });
    }

    /** The field errors of a refused request, or null when it failed otherwise. */
    @SuppressWarnings("unchecked")
    static List<ErrorValue> errorsOf(Object result) {
        if (result instanceof CommandStatus && ((CommandStatus<?>) result).getData() instanceof List) {
            return (List<ErrorValue>) ((CommandStatus<?>) result).getData();
        }
        return null;
    }
}
