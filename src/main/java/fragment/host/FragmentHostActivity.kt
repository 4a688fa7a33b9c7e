/*
 * Hosts a fragment chosen at runtime. startFragmentForResult puts the fragment class and its
 * arguments into the intent under "fragmentClass" and "args". createFragment, in the started
 * activity, reads them back, creates the fragment and adds it to the given container. The two
 * methods only work together while these keys match.
 */
package fragment.host

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import appcompat.Activity2

abstract class FragmentHostActivity : Activity2() {
   fun createFragment(
        @IdRes container: Int
    ): Fragment {
        val fragmentClass = intent.getSerializableExtra("fragmentClass") as Class<out Fragment>
        val args = intent.getParcelableExtra<Bundle?>("args")
        // The fragment class needs a public no-argument constructor; otherwise newInstance throws.
        val fragment = fragmentClass.newInstance()
        fragment.arguments = args
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(container, fragment)
        // commit only schedules the transaction, so the returned fragment may not be attached yet.
        transaction.commit()
        return fragment
    }

    companion object {
        @JvmStatic
        fun startFragmentForResult(
            fragment: Fragment,
            activityClass: Class<out FragmentHostActivity>?,
            fragmentClass: Class<out Fragment>?,
            args: Bundle?,
            requestCode: Int
        ) {
            val activity = fragment.requireContext()
            
            val intent = Intent(activity, activityClass)
                .putExtra("fragmentClass", fragmentClass)
                .putExtra("args", args)

            // A context that equals its own application context is not an activity, and starting
            // an activity from it needs FLAG_ACTIVITY_NEW_TASK.
            if (activity.applicationContext == activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // The result comes back to this fragment together with requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
