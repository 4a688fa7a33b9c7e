/*
 * Binds PackageRequest's type parameters to Boolean and PackageManager, adding no members.
 */
package ru.pelraro.utils.safeutils;

import android.content.pm.PackageManager;

class PackageFlagRequest extends PackageRequest<Boolean, PackageManager> {



}
