package ru.pelraro.contentapps.engine.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Функции которые должен уметь делать адаптер и сам 
 * пейджер
 */
public final class PagerHelper {
  /**
   * Real page count. While it is 0, every position mapping returns its input unchanged.
   */
  int count = 0;

  ViewPager viewPager;
  
  /**
   * Множитель, сколько раз "повторить" готовые страницы
   */
  public static int loopFactor = 100;


  public final void setCount(int count) {
      this.count = count;
  }

  public final int getVirtualCount() {
      // Example: 5 pages times loopFactor 100 gives 500 virtual pages.
      return count == 0 ? 0 : count * loopFactor;
  }
  
  public final int toRealPosition(int virtualPosition) {
      // Example: virtual 252 with count 5 gives real position 2.
      return count != 0 ? virtualPosition % count : virtualPosition;
  }
  
  public final int toVirtualPosition(int realPosition) {
      // Adds loopFactor/2 full laps, so the start sits in the middle of the virtual range.
      // Example: count 5 gives an offset of 250.
      return count != 0 ? realPosition + ((loopFactor / 2) * count) : realPosition;
     
  }
  /**
   * Это значение основной страницы, с которой обычно нужно начинать
   * потом можно смахивать в любую сторону
   */
  public final int toDefaultPosition(int position) {
      return  toVirtualPosition(position);
  }
  
  public final void setViewPager(ViewPager pager) {
      this.viewPager = pager;
  }
  
 
  public final int getCount() {
      return count;
  }

  ViewPager.OnPageChangeListener pageListener = new HelperPageListener(this);

  /** Older name of setViewPager: the helper keeps the pager it counts for. */
  public final void attach(ViewPager pager) {
    setViewPager(pager);
  }
}
