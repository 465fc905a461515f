/*
 * Looks up the elector list's ViewPager, record label and page label in the inflated layout and
 * assigns them to the fragment's fields, throwing if any id is missing or has another type. unbind
 * nulls those fields and refuses to run twice, throwing once its target has been cleared.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ElectorListFragment_ViewBinding implements Unbinder {
  public ElectorListFragment target;

  @UiThread
  public ElectorListFragment_ViewBinding(ElectorListFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNum'", TextView.class);
    target.mPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mPageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectorListFragment target = this.target;
    // target is cleared before the fields, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRecordNum = null;
    target.mPageNum = null;
  }
}
