/*
 * Binds the result screen's views onto an IncludeLayoutScreen3 holder and clears them on unbind.
 * These are two pagers, two counter texts and the page-number row. IncludeLayoutScreen3.bind reads
 * these fields, so it may run only after this constructor.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CommonSearchProgram$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  public CommonSearchProgram.IncludeLayoutScreen3 target;

  @UiThread
  public CommonSearchProgram$IncludeLayoutScreen3_ViewBinding(
      CommonSearchProgram.IncludeLayoutScreen3 target, View source) {
    this.target = target;

    // The legacy pager sits under the id container and the ViewPager2 under viewpagerNew. Both
    // must exist in the layout even though bind hides the legacy one.
    target.mViewPagerOld = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPagerOld'", ViewPager.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerNew, "field 'mViewPager'", ViewPager2.class);
    target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNum'", TextView.class);
    target.mPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mPageNum'", TextView.class);
    target.linPageNum = Utils.findRequiredViewAsType(source, R.id.linPageNum, "field 'linPageNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchProgram.IncludeLayoutScreen3 target = this.target;
    // The same single-use guard as the other holders: the second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerOld = null;
    target.mViewPager = null;
    target.mRecordNum = null;
    target.mPageNum = null;
    target.linPageNum = null;
  }
}
