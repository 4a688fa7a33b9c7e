package alrora;

import android.content.Intent;

import kotlin.Unit;

import rs.Function2;

import ss.k_2;

/**
 * Function reference to PassportFragment.startActivityForResult. It lets the presenter launch
 * activities with only a two-argument function.
 */
public final class StartActivityForResultFunction extends k_2 implements Function2 {
    public StartActivityForResultFunction(Object receiver) {
        super(2, receiver, PassportFragment.class, "startActivityForResult", "startActivityForResult(Landroid/content/Intent;I)V", 0);
    }

    @Override
    public final Object invoke(Object intentArg, Object requestCodeArg) {
        Intent intent = (Intent) intentArg;
        // The request code arrives boxed as a Number and is unboxed to int.
        int requestCode = ((Number) requestCodeArg).intValue();
        ((PassportFragment) this.b).startActivityForResult(intent, requestCode);
        return Unit.INSTANCE;
    }
}
