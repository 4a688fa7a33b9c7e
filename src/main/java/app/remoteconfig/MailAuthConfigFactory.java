package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "mail_auth" section that MailAuthFeatureController reads: the mail sign-in switch.
 */
public final class MailAuthConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        return new SectionConfigImpl("mail_auth", configuration.getBoolean("mail_auth", "enabled", false));
    }
}
