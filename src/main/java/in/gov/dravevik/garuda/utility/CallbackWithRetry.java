/*
 * Wraps a Retrofit callback so that a failed request is sent again, up to three more times, by
 * cloning the original call. Once those retries are used up it hides the activity's progress
 * dialog and shows the network error toast. Subclasses supply onResponse. The counter belongs to
 * this instance and is shared by every attempt, so each new request needs a new callback object.
 */
package in.gov.dravevik.garuda.utility;

import android.content.Context;
import android.util.Log;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallbackWithRetry<T> implements Callback<T> {

    public final Call<T> call;
    public int retryCount = 0;
    public BaseActivity activity = null;

    /**
     * A non-null context must be a BaseActivity, or the cast throws ClassCastException; a null
     * context means failures end silently.
     */
    public CallbackWithRetry(Call<T> call, Context context) {
        this.call = call;
        if (context != null) {
            activity = (BaseActivity) context;
        }
    }

    public final void retry() {
        // Retrofit lets a call run only once, so each retry enqueues a fresh clone with this same
        // callback.
        call.clone().enqueue(this);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // Because of the post-increment, failures seen at counts 0, 1 and 2 retry and log "1
            // out of 3" to "3 out of 3"; the fourth failure takes the else branch.
            if (retryCount++ < 3) {
                Log.e("Retry", "Retrying... (" + retryCount + " out of 3)");
                retry();
            } else {
                if (activity != null) {
                    activity.hideProgressDialog();
                    activity.showToastMessage("" + activity.getString(R.string.erro_internet));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
