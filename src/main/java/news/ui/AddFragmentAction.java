/*
 * Wraps one fragment and tag as a single-argument function over a FragmentTransaction, the shape
 * commitTransaction expects. It adds the fragment to the navigator's container and hands the same
 * transaction back, so the caller can add it to the back stack and commit.
 */
package news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ss.m_2;

public final class AddFragmentAction extends m_2 implements l_2 {
    public final BaseFragmentNavigator navigator;
    public final Fragment fragment;
    public final String tag;

   public AddFragmentAction(BaseFragmentNavigator navigator, Fragment fragment, String tag) {
      super(1);
      this.navigator = navigator;
      this.fragment = fragment;
      this.tag = tag;
   }

   @Override
   public Object b(Object transaction) {
      final FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
      Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$executeFragmentTransaction");
      // op 1 adds the fragment to the container
      fragmentTransaction.add(this.navigator.getContainerId(), this.fragment, this.tag);
      return fragmentTransaction;
   }

}
