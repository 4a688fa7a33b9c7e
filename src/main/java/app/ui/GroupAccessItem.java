package app.ui;

import android.content.Context;

import ru.pelraro.mailnews.R;

import v7.State;

public final class GroupAccessItem extends State {
   public String groupName;
   public final String scope;

   /**
    * Group-scoped access request. AppAccessItem is the user-scoped counterpart.
    */
   public GroupAccessItem(String groupNameForTitle) {
      super(null, 5);
      dr.e_2.g(groupNameForTitle, "groupNameForTitle");
      this.groupName = groupNameForTitle;
      this.scope = "group";
   }

   @Override
   public String getScope() {
      return this.scope;
   }

   @Override
   public String getTitle(Context context) {
      // Reads groupName at call time, so reassigning the public field changes later titles.
      String title = context.getString(R.string.vk_apps_app_request_group_access_title, this.groupName);
      dr.e_2.f(title, "context.getString(R.stri…title, groupNameForTitle)");
      return title;
   }
}
