/*
 * Copies the four views of one elector row into the matching public fields of a
 * VerifiedElectorListAdapter.ViewHolder, looking each up by id in the row view, and clears those
 * fields again on unbind. The constructor runs on the UI thread before the holder's fields are
 * read, and unbind may be called only once.
 */
package in.gov.dravevik.garuda.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class VerifiedElectorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that its fields can be nulled there; null afterwards.
   */
  public VerifiedElectorListAdapter.ViewHolder target;

  @UiThread
  public VerifiedElectorListAdapter$ViewHolder_ViewBinding(
      VerifiedElectorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or has another view
    // type, so the row layout must contain all four ids.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_check, "field 'frameLayout'", FrameLayout.class);
    target.mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_elector_name, "field 'mVoterName'", TextView.class);
    target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic, "field 'mEpicNo'", TextView.class);
    target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_relative_name, "field 'mFatherHusbandname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedElectorListAdapter.ViewHolder target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mVoterName = null;
    target.mEpicNo = null;
    target.mFatherHusbandname = null;
  }
}
