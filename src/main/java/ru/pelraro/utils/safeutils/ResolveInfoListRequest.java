/*
 * Binds PackageRequest's type parameters to a ResolveInfo list and PackageManager, adding no
 * members.
 */
package ru.pelraro.utils.safeutils;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

class ResolveInfoListRequest extends PackageRequest<List<ResolveInfo>, PackageManager> {

}
