/*
 * Click handler for a settings screen that toggles its account carousel between configuring and
 * normal state. Both branches run the same steps on the fragment's root view and carousel. They
 * differ only in the configuring flag and which buttons are shown.
 */
package app.ui.settings

import android.view.View
import android.view.ViewGroup
import t1.c_2
import t1.l_2
import t1.m_2
import views.setGone
import views.setInvisible
import views.setVisible

/**
 * mode is fixed at construction, so one instance always performs the same switch.
 */
class SettingsClickListener constructor(val owner: SettingsFragment, val mode:Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Mode 0 switches the account carousel into configuring mode, any other mode switches it back
    when (mode) {
      0 -> {
        val typeCalls = m_2()
        typeCalls.O(c_2())
        typeCalls.p(owner.userCarousel(), true)
        typeCalls.h = typeCalls.q(typeCalls.h, owner.userCarousel(), true)
        // requireView throws IllegalStateException if the fragment currently has no view.
        l_2.a(owner.requireView() as ViewGroup, typeCalls)
        owner.userCarousel().setConfiguring(true)
        owner.disabledSettingsButtons.setInvisible()
        owner.settingsDoneButton.setVisible()
      }
      else -> {
        val typeCalls = m_2()
        typeCalls.O(c_2())
        typeCalls.p(owner.userCarousel(), true)
        typeCalls.h = typeCalls.q(typeCalls.h, owner.userCarousel(), true)
        l_2.a(owner.requireView() as ViewGroup, typeCalls)
        owner.userCarousel().setConfiguring(false)
        owner.disabledSettingsButtons.setVisible()
        owner.settingsDoneButton.setGone()
      }
    }
  }


}
