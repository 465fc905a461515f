package in.gov.dravevik.garuda.ui.fragment.support;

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
 * Shows the chat bot (support) page in a WebView, with JavaScript on and links kept inside the view.
 */
public class ChatBotFragment extends BaseFragment {

    /** No URL for this page exists in the code or resources; placeholder host. */
    public static final String CHAT_BOT_URL = "https://eci.example/chatbot";

    /** Assigned by ChatBotFragment_ViewBinding (R.id.webView). */
    public WebView web;

    public static ChatBotFragment newInstance(int columnCount) {
        ChatBotFragment fragment = new ChatBotFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_bot, container, false);
        ButterKnife.bind(this, view);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(ServerSetting.url(CHAT_BOT_URL));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle("Chat Bot");
    }
}
