/*
 * Access-request item for the group scope. It keeps a group name and returns the fixed scope
 * "group" and a localized title that inserts that name into
 * vk_apps_app_request_group_access_title.
 */
package app.ui;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import v7.State;

public final class GroupAccessItem extends State {
   /**
    * Read on each getTitle call, so changing it changes every later title.
    */
   public String groupName;
   public final String scope;

   public GroupAccessItem(String groupNameForTitle) {
      super(null, 5);
      Intrinsics.checkNotNullParameter(groupNameForTitle, "groupNameForTitle");
      this.groupName = groupNameForTitle;
      this.scope = "group";
   }

   @Override
   public String getScope() {
      return this.scope;
   }

   @Override
   public String getTitle(Context context) {
      String title = context.getString(R.string.vk_apps_app_request_group_access_title, this.groupName);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…title, groupNameForTitle)");
      return title;
   }
}
