/*
 * Binds the views of the elector list fragment layout to typed fields, so callers reach the choose
 * button, both pagers and the page and record labels without their own lookups. inflate builds the
 * view tree and hands it to bind. bind looks up every required child by ID and fails at once if
 * any is missing, and getRoot returns the outer LinearLayout.
 */
package in.gov.dravevik.garuda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import in.gov.dravevik.garuda.R;

public final class FragmentElectorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final LinearLayout linPageNum;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final ViewPager2 viewpagerNew;

  public FragmentElectorListBinding(@NonNull LinearLayout rootView, @NonNull Button btnChoose,
      @NonNull ViewPager container, @NonNull LinearLayout linPageNum,
      @NonNull TextView tvPageNum, @NonNull TextView tvRecordNum,
      @NonNull ViewPager2 viewpagerNew) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.container = container;
    this.linPageNum = linPageNum;
    this.tvPageNum = tvPageNum;
    this.tvRecordNum = tvRecordNum;
    this.viewpagerNew = viewpagerNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. Because of this, parent may
    // be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.fragment_elector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectorListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // the ID of the first missing view for the error message below.
    missingId: {
      id = R.id.btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linPageNum;
      LinearLayout linPageNum = ViewBindings.findChildViewById(rootView, id);
      if (linPageNum == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.viewpagerNew;
      ViewPager2 viewpagerNew = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerNew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException.
      return new FragmentElectorListBinding((LinearLayout) rootView, btnChoose, container,
          linPageNum, tvPageNum, tvRecordNum, viewpagerNew);
    }
    // getResourceName gives the full package:type/entry name of the missing view, so the exception
    // points straight at the layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
