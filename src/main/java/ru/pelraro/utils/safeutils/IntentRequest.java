/*
 * Binds PackageRequest's type parameters to Intent and PackageManager, adding no members.
 */
package ru.pelraro.utils.safeutils;

import android.content.Intent;
import android.content.pm.PackageManager;

class IntentRequest extends PackageRequest<Intent, PackageManager> {

}
