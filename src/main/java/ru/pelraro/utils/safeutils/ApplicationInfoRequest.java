/*
 * Binds PackageRequest's type parameters to ApplicationInfo and PackageManager, adding no members.
 */
package ru.pelraro.utils.safeutils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

class ApplicationInfoRequest extends PackageRequest<ApplicationInfo, PackageManager> {

}
