/*
 * Plain ListView subclass whose only constructor passes context and XML attributes to ListView,
 * adding no behaviour.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SideBarListView extends ListView {

    public SideBarListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
