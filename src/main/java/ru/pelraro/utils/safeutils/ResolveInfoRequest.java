/*
 * Binds PackageRequest's type parameters to ResolveInfo and PackageManager, adding no members.
 */
package ru.pelraro.utils.safeutils;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

class ResolveInfoRequest extends PackageRequest<ResolveInfo, PackageManager> {



}
