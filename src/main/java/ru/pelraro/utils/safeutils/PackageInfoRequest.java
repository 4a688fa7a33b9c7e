/*
 * Binds PackageRequest's type parameters to PackageInfo and PackageManager, adding no members.
 */
package ru.pelraro.utils.safeutils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

class PackageInfoRequest extends PackageRequest<PackageInfo, PackageManager> {

}
