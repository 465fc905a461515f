/*
 * Contract a host activity implements so BaseFragment can forward to it: user and electoral-count
 * lookups, two navigation calls, keyboard and progress-dialog control, and a key string.
 */
package in.gov.dravevik.garuda;

import android.os.Bundle;

import in.gov.dravevik.garuda.model.cdacModel.EronetCount;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;

public interface IBaseView {
    CdacUserModel getCDACUserDetails();
    EronetCount getElectoralCount();
    UserDetail getLoggedUserDetails();
    void  goToActivity(Class<?> classOBj, Bundle bundle);
    void  gotoActivityWithAllFinish(Class<?> classOBj, Bundle bundle);
    void hideKeyboard();
    void showProgressDialog();
    void hideProgressDialog();

    String getOfficialDetailSecureKey();
}
