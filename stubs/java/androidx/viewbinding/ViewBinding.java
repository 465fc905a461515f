package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding:viewbinding's ViewBinding, which no registry here serves: a
 * generated binding class hands out the root view of the layout it binds.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
