/*
 * Applies a freshly loaded app to the owning controller. It copies the app's launch, display,
 * navigation and style options into the controller's parameters. It then injects a page script
 * that loads the Eruda console when the dev console is enabled, or tears the console down when it
 * is not. Finally it runs a pending console load if one is flagged and reveals the console button.
 */
package app.superapp.bridge;

import android.view.View;
import app.leaderboard.ApiApplication;
import app.superapp.SuperappServices;
import app.task.ApiConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ErudaConsoleUpdater extends ss.m_2 implements rs.l_2 {
    public final BridgeController owner;

    public ErudaConsoleUpdater(BridgeController owner_) {
        super(1);
        this.owner = owner_;
    }

    @Override
    public final Object b(Object obj) {
        ApiApplication app = (ApiApplication) obj;
        Intrinsics.checkNotNullParameter(app, "app");

        this.owner.appParams.setLaunchOption(app.launchOption);
        this.owner.appParams.setDisplayOption(app.displayOption);
        this.owner.appParams.setNavigationOption(app.navigationOption);
        this.owner.appParams.setStyleOption(app.styleOption);

        BridgeController owner = this.owner;
        boolean isDevConsoleEnabled = owner.isDevConsoleEnabled();
        // The load script is guarded by its element id, so a second run does not add it twice. The
        // console theme is Dark when the superapp UI reports itself enabled, otherwise Light.
        owner.viewContract.onMessage(isDevConsoleEnabled
                ? zs.j_2.E("\n        if (!document.getElementById('eruda_id')) {\n            var script = document.createElement('script');\n            script.src = 'https://" + ApiConfig.apiHost + "/js/api/eruda.js';\n            script.type = 'text/javascript';\n            script.id = 'eruda_id';\n            script.defer = true;\n            script.onload = function() {\n                eruda.init({\n                    defaults: {\n                        theme: '" + (SuperappServices.getSuperappUi().isEnabled() ? "Dark" : "Light") + "'\n                    }\n                });\n            };\n            document.getElementsByTagName('body')[0].appendChild(script);\n        }\n    ")
                : "if (document.getElementById('eruda_id')) {\n    eruda.destroy();\n}");

        BridgeController owner2 = this.owner;
        if (owner2.pendingErudaLoad) {
            BridgeController.loadEruda(owner2);
        }

        BridgeController owner3 = this.owner;
        if (owner3.isDevConsoleEnabled()) {
            View view = owner3.consoleView;
            // If the console view is absent, the button is left as it is.
            if (view != null) {
                view.findViewById(ru.pelraro.mailnews.R.id.show_console).setVisibility(View.VISIBLE);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
