/*
 * Observer for the step index: it unboxes the Integer value, so a null value throws, and moves the
 * pager to that page. If the dots indicator is present, it then posts a TaskRunnable for the
 * binding on the indicator, so that task runs on a later turn of the UI message loop.
 */
package onboarding;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.auth.login3.TaskRunnable;
import ui.binding.ConstraintBinding;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import kotlin.Unit;

import functions.Function1;

import runtime.Lambda;

public final class PageSelectedLambda extends Lambda implements Function1 {
  public final ConstraintBinding binding;

  public PageSelectedLambda(final ConstraintBinding binding) {
    super(1);
    this.binding = binding;
  }

  @Override
  public Object invoke(Object value) {
    Integer position = (Integer) value;
    ((ViewPager2) binding.subtitleText).setCurrentItem(position.intValue());
    ConstraintBinding currentBinding = this.binding;
    FrameLayout indicator = (SpringDotsIndicator) currentBinding.titleText;
    if (indicator != null) {
      indicator.post(new TaskRunnable(currentBinding));
    }
return Unit.INSTANCE;  }

}
