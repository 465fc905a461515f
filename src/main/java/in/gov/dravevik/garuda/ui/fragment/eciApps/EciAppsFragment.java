package in.gov.dravevik.garuda.ui.fragment.eciApps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ServerSetting;

/**
 * Shows the ECI apps page in a WebView, with JavaScript on and links kept inside the view.
 */
public class EciAppsFragment extends BaseFragment {

    /** No URL for this page exists in the code or resources; placeholder host. */
    public static final String ECI_APPS_URL = "https://eci.example/apps";

    /** Assigned by EciAppsFragment_ViewBinding (R.id.webView). */
    public WebView web;

    public static EciAppsFragment newInstance(int columnCount) {
        EciAppsFragment fragment = new EciAppsFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eci_apps, container, false);
        ButterKnife.bind(this, view);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(ServerSetting.url(ECI_APPS_URL));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_eci_apps));
    }
}
