/*
 * Binds PackageRequest's type parameters to ComponentName and PackageManager, adding no members.
 */
package ru.pelraro.utils.safeutils;

import android.content.ComponentName;
import android.content.pm.PackageManager;

class ComponentNameRequest extends PackageRequest<ComponentName, PackageManager> {


}
