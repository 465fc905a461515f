/*
 * Feeds an ExpandableListView with navigation-menu entries. Each group row is inflated from
 * layout_drawer_item and shows the entry's name in bold, its icon, and a hidden arrow. Child
 * entries are looked up in the children map, keyed by the group object taken from groups at the
 * same position. getChildrenCount returns 0 for every group, so groups have no child rows, and
 * getChild and getChildView only run when called directly.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.menuModel.ExpandedMenuModel;

import java.util.HashMap;
import java.util.List;

public class MenuListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<ExpandedMenuModel> groups;
    /**
     * HashMap lookup goes through ExpandedMenuModel's equals and hashCode, so each key must match
     * an element of groups under those methods.
     */
    public HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> children;
    public ExpandableListView listView;

    public MenuListAdapter(Context context, List<ExpandedMenuModel> groups, HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> children, ExpandableListView listView){
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.listView = listView;
    }

    /**
     * Resolves the group by position and then the child within that group's list; a group with no
     * map entry makes get return null and the chained call throw.
     */
    public Object getChild(int groupPosition, int childPosition) {
        // The same double lookup runs twice here: once to log the child's toString and once to
        // return it.
        Log.d("CHILD", this.children.get(this.groups.get(groupPosition)).get(childPosition).toString());

        return this.children.get(this.groups.get(groupPosition)).get(childPosition);

    }

    /**
     * The child id is just its position, so children in different groups share ids.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Reuses convertView when the list passes one and inflates the submenu layout only when it is
     * null.
     */
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent){

        final ExpandedMenuModel childItem = (ExpandedMenuModel) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing a null parent means layout attributes on the layout's root element are not
            // applied.
            convertView  = inflater.inflate(R.layout.layout_submenu, null);
        }



        final TextView subItem = (TextView) convertView.findViewById(R.id.drawer_subItemName);
        subItem.setText(childItem.getItemName());

        final ImageView icon = (ImageView) convertView.findViewById(R.id.drawer_submenuIcon);
        icon.setImageResource(childItem.getImgResID());

        View line = (View)convertView.findViewById(R.id.seperator);
        // The separator shows only under the last child of a group and is set on every bind, so a
        // recycled row picks up the correct state.
        line.setVisibility(isLastChild?View.VISIBLE:View.GONE);


        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Groups never show child rows
        return 0;
    }

    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public int getGroupCount() {
        // Logs on every call, and the list calls this often.
        Log.d("GROUPCOUNT", String.valueOf(this.groups.size()));
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        ExpandedMenuModel headerTitle = (ExpandedMenuModel) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_drawer_item, null);
        }

        TextView groupTextView = (TextView) convertView.findViewById(R.id.drawer_itemName);
        ImageView iconImageView = (ImageView) convertView.findViewById(R.id.drawer_icon);
        ImageView arrowImageView =(ImageView) convertView.findViewById(R.id.drawer_arrowIcon);
        // The typeface and the arrow visibility are reapplied on every bind, so reused rows stay
        // bold with the arrow hidden.
        groupTextView.setTypeface(null, Typeface.BOLD);
        groupTextView.setText(headerTitle.getItemName());
        iconImageView.setImageResource(headerTitle.getImgResID());
        arrowImageView.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Ids are positions rather than values tied to items, so they cannot be stable.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
