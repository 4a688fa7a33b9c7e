/*
 * Supplies the account-choice dialog for BaseSdkAuthActivity: an AccountPickerDialog given a new
 * ArrayList copy of the available accounts.
 */
package ru.pelraro.auth;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SimpleSdkAuthActivity extends BaseSdkAuthActivity
{
  @NonNull
  @Override
  protected DialogFragment createDialogFragment(List<Account> availableAccounts)
  {
    return AccountPickerDialog.newInstance(new ArrayList<>(availableAccounts));
  }
}
