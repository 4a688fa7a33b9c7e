/*
 * Value holder for the fast login screen's loading state: a toolbar mode and whether secondary
 * auth is enabled. Equality, hash and text are all built from both fields.
 */
package fastlogin;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingUiInfo {
    public final com.vk.auth.ui.fastlogin.ToolbarMode toolbarMode;
    public final boolean secondaryAuthIsEnabled;

    public LoadingUiInfo(com.vk.auth.ui.fastlogin.ToolbarMode toolbarMode, boolean z) {
        Intrinsics.checkNotNullParameter(toolbarMode, "toolbarMode");
        this.toolbarMode = toolbarMode;
        this.secondaryAuthIsEnabled = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingUiInfo)) {
            return false;
        }
        LoadingUiInfo loadingUiInfo = (LoadingUiInfo) obj;
        return this.toolbarMode == loadingUiInfo.toolbarMode && this.secondaryAuthIsEnabled == loadingUiInfo.secondaryAuthIsEnabled;
    }

    @Override
    public int hashCode() {
        // Hash example: the toolbar mode's hash times 31, plus 1 when secondary auth is enabled
        // and 0 when it is not.
        int hashCode = this.toolbarMode.hashCode() * 31;
        boolean z = this.secondaryAuthIsEnabled;
        int i = 1;
        if (!z) {
            // This line runs only when z is false, so i becomes 0.
            i = z ? 1 : 0;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "LoadingUiInfo(toolbarMode=" + this.toolbarMode + ", secondaryAuthIsEnabled=" + this.secondaryAuthIsEnabled + ")";
    }
}
