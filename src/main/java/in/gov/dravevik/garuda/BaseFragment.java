/*
 * Base fragment that passes user-data lookups, navigation, keyboard and progress-dialog calls to
 * its host activity, which it casts to IBaseView. It also adds toast and snackbar helpers of its
 * own. Most of the passing-on methods first check that the fragment is attached; when it is not,
 * they return null or do nothing, so callers must handle a null user or count. The host activity
 * is also cached in hostActivity during onCreate.
 */
package in.gov.dravevik.garuda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.model.cdacModel.EronetCount;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;

public class BaseFragment extends Fragment implements IBaseView, View.OnClickListener {
    /**
     * Set in onCreate from getActivity(), so it is null before that point.
     */
    public Activity hostActivity;
    public void showToast(String message){
        // Returns quietly when detached, because Toast needs a context.
        if(getContext()==null){return;}
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }
    public Context context() {
        return getContext();
    }

    @Override
    public CdacUserModel getCDACUserDetails() {
        if(getActivity()==null){return null;}
        // The cast throws ClassCastException if the host activity does not implement IBaseView,
        // and the same holds for every forwarding method below.
        return ((IBaseView)getActivity()).getCDACUserDetails();
    }

    @Override
    public EronetCount getElectoralCount() {
        if(getActivity()==null){return null;}
        return ((IBaseView)getActivity()).getElectoralCount();
    }

    // Get logged in user details
    @Override
    public UserDetail getLoggedUserDetails() {
        if(getActivity()==null){return null;}
        return ((IBaseView)getActivity()).getLoggedUserDetails();
    }

    @Override
    public String getOfficialDetailSecureKey(){
        // This needs an attached fragment, because getActivity() is dereferenced here without a
        // null check.
        return ((IBaseView)getActivity()).getOfficialDetailSecureKey();
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Inflates layout_toast, puts the message into its txtvw view and shows it centred vertically
     * with a 100 px downward offset.
     */
    public void showCustomToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_toast, null);

        TextView txtvw = view.findViewById(R.id.txtvw);
        txtvw.setText(message);

        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
    @Override
    public void goToActivity(Class<?> classOBj, Bundle bundle){
        if(getActivity()==null){return;}
        ((IBaseView)getActivity()).goToActivity(classOBj,bundle);
    }
    @Override
    public void gotoActivityWithAllFinish(Class<?> classObj, Bundle bundle) {
        if(getActivity()==null){return;}
        ((IBaseView)getActivity()).gotoActivityWithAllFinish(classObj,bundle);
    }
    @Override
    public void hideKeyboard() {
        if(getActivity()==null){return;}
        ((IBaseView)getActivity()).hideKeyboard();
    }
    @Override
    public void showProgressDialog() {
        if(getActivity()==null){return;}
        ((IBaseView)getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if(getActivity()==null){return;}
        ((IBaseView)getActivity()).hideProgressDialog();
    }
    /**
     * The v argument is not used. The snackbar attaches to the activity's android.R.id.content
     * root, and nothing is shown while the fragment is detached.
     */
    public final void showSnackBar(@NonNull final View v, @NonNull final String message) {
        if (getActivity()!=null)
        Snackbar.make(getActivity().findViewById(android.R.id.content),message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here so that subclasses can reach the activity through a field instead of calling
        // getActivity().
        hostActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
