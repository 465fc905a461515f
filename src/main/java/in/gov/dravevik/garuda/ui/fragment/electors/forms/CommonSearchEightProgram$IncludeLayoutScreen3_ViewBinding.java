/*
 * Binds the five result-screen views into an IncludeLayoutScreen3 holder and releases them on
 * unbind, throwing if unbind runs twice. Both the older ViewPager and ViewPager2 are looked up, so
 * the layout must contain both ids even though the holder's bind shows only one of them.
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

public class CommonSearchEightProgram$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  public CommonSearchEightProgram.IncludeLayoutScreen3 target;

  @UiThread
  public CommonSearchEightProgram$IncludeLayoutScreen3_ViewBinding(CommonSearchEightProgram.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    // The id container maps to mViewPagerOld and the id viewpagerNew maps to mViewPager. Because
    // ids and field names differ, lookup errors quote the field names.
    target.mViewPagerOld = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPagerOld'", ViewPager.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerNew, "field 'mViewPager'", ViewPager2.class);
    target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNum'", TextView.class);
    target.mPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mPageNum'", TextView.class);
    target.linPageNum = Utils.findRequiredViewAsType(source, R.id.linPageNum, "field 'linPageNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchEightProgram.IncludeLayoutScreen3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerOld = null;
    target.mViewPager = null;
    target.mRecordNum = null;
    target.mPageNum = null;
    target.linPageNum = null;
  }
}
