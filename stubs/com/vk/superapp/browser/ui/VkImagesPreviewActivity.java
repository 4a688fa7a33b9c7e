// Stand-in for the superapp SDK's image preview screen (com.vk.superapp.browser.ui.VkImagesPreviewActivity): a
// plain activity; its back button click closes it.
package com.vk.superapp.browser.ui;

import android.app.Activity;

public class VkImagesPreviewActivity extends Activity {
}
