/*
 * Holds one entry of a section's icon_status list: a status value and the pair of icon references
 * that JsonParser copies onto banners whose status equals that value.
 */
package ru.pelraro.fenvelia.parser;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "IconStatus")
class IconStatus {
    private static final Log log = Log.getLog(IconStatus.class);

    private String value;
    private String icon;
    private String iconHd;

    IconStatus() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconHd() {
        return iconHd;
    }

    public void setIconHd(String iconHd) {
        this.iconHd = iconHd;
    }
}
