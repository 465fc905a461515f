/*
 * Shows one card per linked parent elector with floor, unit, EPIC number and name, and below it a
 * live list of child electors loaded from ElectorsViewModel. Each bind subscribes the holder to
 * getChildList for that building and EPIC number. Every emission rebuilds the child rows and
 * refills a per-bind list that the view-detail click reads. The add-member icon reports the card's
 * position, and view-detail reports the parent converted to ElectorsList followed by its children.
 * The adapter's context also serves as the LifecycleOwner for these subscriptions.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.utility.DividerView;

import java.util.ArrayList;
import java.util.List;

public class BuildingDetailRecyclerViewAdapter extends RecyclerView.Adapter<BuildingDetailRecyclerViewAdapter.BuildingDetailViewHolder> {
    public LayoutInflater inflater;
    public List<LinkedElectorsDataModel> items;
    public RecyclerViewClickListener clickListener;
    public Context context;
    /**
     * Source of the child-elector LiveData that is queried on every bind.
     */
    public ElectorsViewModel viewModel;
    /**
     * Callbacks for the two tappable parts of a card. Either may go unused, since clickListener is
     * null-checked before each call.
     */
    public interface RecyclerViewClickListener {
        void onViewClicked(View view, int position);
        void onDetailClicked(View view, List<ElectorsList> selectedElectors);
    }
    /**
     * The inflater is built from context, and onBindViewHolder later casts the same context to
     * LifecycleOwner, so the context must be a lifecycle-owning one such as an activity.
     */
    public BuildingDetailRecyclerViewAdapter(Context context, List<LinkedElectorsDataModel> items, ElectorsViewModel viewModel, RecyclerViewClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.clickListener = clickListener;
        this.viewModel = viewModel;
        // The stable ids are the positions themselves (see getItemId), so an id stays tied to a
        // slot, not to an elector, if items is reordered.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and each new position inflates a fresh layout_parent.
        return position;
    }

    @Override
    public void onBindViewHolder(BuildingDetailViewHolder holder, final int position) {
        final LinkedElectorsDataModel model = items.get(position);
        // Cleared at the start of each view-detail tap, so repeated taps do not pile up entries.
        List<ElectorsList> selectedElectors=new ArrayList<>();
        // Created anew on each bind and captured by both the click handler and the observer below,
        // so a tap sees whatever children the latest emission delivered for this bind.
        final List<LinkedElectorsDataModel> childModels = new ArrayList<>();
        // Values are joined as-is, so a null floor or unit number shows as the text null.
        holder.floorNoText.setText("Floor No. : " + model.getFloorNo());
        holder.unitNoText.setText("Unit No. : " + model.getUnitNo());
        holder.epicText.setText(model.getEpicNo());
        holder.nameText.setText(model.getName());
        holder.addMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time.
                if (clickListener != null)
                    clickListener.onViewClicked(v, position);
            }
        });
        holder.viewDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the detail payload with the parent first, then each child in emission
                // order. Example: a parent with two children gives a list of three ElectorsList
                // entries, with index 0 being the parent. LASTNAME_EN is always set to an empty
                // string.
                if (clickListener != null) {
                    selectedElectors.clear();
                    ElectorsList electorParent=new ElectorsList();
                    electorParent.setId(model.getId());
                    electorParent.setSTATE_CODE(model.getState());
                    electorParent.setAC_NO(model.getAssemblyConstituency());
                    electorParent.setADDRESS(model.getAddress());
                    electorParent.setEPIC_NO(model.getEpicNo());
                    electorParent.setFM_NAME_EN(model.getName());
                    electorParent.setLASTNAME_EN("");
                    electorParent.setRLN_FM_NM_EN(model.getFatherHusbandName());
                    electorParent.setSECTION_NO(model.getSection());
                    electorParent.setPART_NO(model.getPart());
                    electorParent.setSLNO_INPART(model.getSerial_no());
                    electorParent.setAGE(model.getAge());
                    electorParent.setGENDER(model.getGender());
                    selectedElectors.add(electorParent);
                    // Children are mapped field for field, the same way as the parent. If no
                    // emission has arrived yet, this loop adds nothing and only the parent is
                    // sent.
                    for (int i=0;i<childModels.size();i++){
                        ElectorsList electorsList=new ElectorsList();
                        electorsList.setId(childModels.get(i).getId());
                        electorsList.setSTATE_CODE(childModels.get(i).getState());
                        electorsList.setAC_NO(childModels.get(i).getAssemblyConstituency());
                        electorsList.setADDRESS(childModels.get(i).getAddress());
                        electorsList.setEPIC_NO(childModels.get(i).getEpicNo());
                        electorsList.setFM_NAME_EN(childModels.get(i).getName());
                        electorsList.setLASTNAME_EN("");
                        electorsList.setRLN_FM_NM_EN(childModels.get(i).getFatherHusbandName());
                        electorsList.setSECTION_NO(childModels.get(i).getSection());
                        electorsList.setPART_NO(childModels.get(i).getPart());
                        electorsList.setSLNO_INPART(childModels.get(i).getSerial_no());
                        electorsList.setAGE(childModels.get(i).getAge());
                        electorsList.setGENDER(childModels.get(i).getGender());
                        selectedElectors.add(electorsList);
                    }
                    clickListener.onDetailClicked(v,selectedElectors);
                }
            }
        });
        // The context must be a LifecycleOwner or the cast throws. Each bind removes the
        // holder's previous observer before adding a new one.
        if (holder.childLiveData != null && holder.childObserver != null)
            holder.childLiveData.removeObserver(holder.childObserver);
        // The returned LiveData is stored on the holder so that the next bind can detach this
        // observer from it.
        holder.childLiveData = viewModel.getChildList(model.getBuildingId(), model.getEpicNo(), false);
        holder.childObserver = new Observer<List<LinkedElectorsDataModel>>() {
                    @Override
                    public void onChanged(@Nullable List<LinkedElectorsDataModel> childList) {
                        // Replaces the contents rather than appending, so each emission fully
                        // defines the child set.
                        childModels.clear();
                        childModels.addAll(childList);
                        // Old child rows are removed before new ones are inflated, so repeated
                        // emissions do not duplicate rows.
                        holder.childContainer.removeAllViews();
                        // The divider under the parent row shows only when there is at least one
                        // child.
                        if (childModels.size() == 0)
                            holder.divider.setVisibility(View.GONE);
                        else
                            holder.divider.setVisibility(View.VISIBLE);
                        for (int i = 0; i < childModels.size(); i++) {
                            // Each child row is inflated without a parent and then added to
                            // childContainer.
                            View child = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_child, null);
                            TextView child_epic = child.findViewById(R.id.tv_child_epic);
                            TextView child_name = child.findViewById(R.id.tv_child_name);
                            final DividerView d=child.findViewById(R.id.dividerview1);
                            child_epic.setText(childModels.get(i).getEpicNo());
                            child_name.setText(childModels.get(i).getName());
                            // The last child row hides its own divider. Example: with three
                            // children, only the first two show a divider below them.
                            if (i == childModels.size() - 1) {
                                d.setVisibility(View.GONE);
                            }
                            holder.childContainer.addView(child);
                        }
                    }
                };
        // Observation is tied to the context's lifecycle, not the holder's, so it lasts until that
        // lifecycle ends or the next bind of this holder removes it.
        holder.childLiveData.observe((LifecycleOwner) context, holder.childObserver);
    }

    @NonNull
    @Override
    public BuildingDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing viewGroup gives correct layout params; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = inflater.inflate(R.layout.layout_parent, viewGroup, false);
        final BuildingDetailViewHolder holder = new BuildingDetailViewHolder(v);
        return holder;
    }

    /**
     * Caches the card views plus the current LiveData subscription, which onBindViewHolder swaps
     * out on every bind.
     */
    public class BuildingDetailViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView  epicText, nameText, viewDetailText,floorNoText,unitNoText;
        public LinearLayout childContainer;
        public ImageView imageView,addMemberIcon;
        public DividerView divider;
        /**
         * Together with childObserver, this is the only per-holder state kept between binds.
         */
        public LiveData<? extends List<LinkedElectorsDataModel>> childLiveData;
        public Observer<List<LinkedElectorsDataModel>> childObserver;

        public BuildingDetailViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.childContainer = (LinearLayout) rootView.findViewById(R.id.ll_childList);
            this.epicText = (TextView) rootView.findViewById(R.id.tv_parent_epic);
            this.nameText = (TextView) rootView.findViewById(R.id.tv_parent_name);
            this.imageView = (ImageView) rootView.findViewById(R.id.iv_image1);
            this.addMemberIcon = (ImageView) rootView.findViewById(R.id.iv_add_member);
            this.viewDetailText = (TextView) rootView.findViewById(R.id.tv_view_detail);
            this.divider = rootView.findViewById(R.id.dividerview);
            this.floorNoText = (TextView) rootView.findViewById(R.id.tv_floorNo);
            this.unitNoText = (TextView) rootView.findViewById(R.id.tv_unitNo);
        }
    }
}
