/*
 * Shows a list of frequently asked questions in a vertical RecyclerView, reading them from a JSON
 * asset. onCreateView binds the list view, attaches a FaqListAdapter to the shared faqList and
 * then calls loadFaqData. loadFaqData parses the asset with Gson into faqModel, refills faqList
 * with question and answer pairs and notifies the adapter. The adapter must exist before
 * loadFaqData runs, because that method ends by calling notifyDataSetChanged on it. The hosting
 * activity must implement OnFragmentInteractionListener or attaching fails.
 */
package in.gov.dravevik.garuda.ui.fragment.faq;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.FaqListAdapter;
import in.gov.dravevik.garuda.model.faqModel.FaqListModel;
import in.gov.dravevik.garuda.model.faqModel.FaqModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FaqFragment  extends BaseFragment {

    /**
     * Defaults to 1 and is replaced by the "column-count" argument in onCreate when arguments
     * exist.
     */
    public int columnCount = 1;
    @BindView(R.id.rv_faq)
    public RecyclerView rv_faq;
    public FaqListAdapter adapter;
    /**
     * The adapter is given this same list, and loadFaqData changes it in place (clear, then add),
     * so the adapter shows new items without being recreated.
     */
    public List<FaqListModel> faqList = new ArrayList<>();
    public FaqModel faqModel;

    /*Communication with Activity*/
    public OnFragmentInteractionListener listener;

    /**
     * Stores the column count under "column-count" in the fragment arguments, where onCreate reads
     * it back.
     */
    public static FaqFragment newInstance(int columnCount) {
        FaqFragment fragment = new FaqFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    //Method to load data for faq dynamically from json file.
    public final void loadFaqData() {
        // try-with-resources closes the asset stream even when parsing fails; any exception in
        // reading or parsing is caught and printed here.
        try (InputStream inputStream = getActivity().getAssets().open("faq.json")) {
            String data = inputStreamToString(inputStream);
            Gson gson = new Gson();
            faqModel = gson.fromJson(data, FaqModel.class);
            Log.i("Model", faqModel.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing first means each call, one per onCreateView, replaces the list instead of
        // appending a second copy of every entry.
        faqList.clear();
        for (int i = 0; i < faqModel.getList().size(); i++) {
            // Only the English question and answer are copied, and each answer gets one leading
            // space, so an answer "Yes" is stored as " Yes".
            FaqListModel faqListModel = new FaqListModel(faqModel.getList().get(i).getQuestion_en(), " " + faqModel.getList().get(i).getAnswer_en());
            faqList.add(faqListModel);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Sizes the buffer from available(), does one read into it and decodes the bytes with the
     * platform default charset; returns null on IOException.
     */
    public String inputStreamToString(InputStream inputStream) {
        try {
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            String json = new String(bytes);
            return json;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement the listener; any other context makes attach throw
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        // Binding must come before rv_faq is used below, because ButterKnife fills that field from
        // rootView.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_faq.setLayoutManager(layoutManager);
        adapter = new FaqListAdapter(faqList, getActivity());
        rv_faq.setAdapter(adapter);

        loadFaqData();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach stops the fragment from keeping a reference to the
        // activity.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting the title in onStart reapplies it each time the fragment starts again, for
        // example after returning from another screen.
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_faq));
    }
}
