/*
 * Feeds an expandable list with named groups and their named children, finding each group's
 * children in a map keyed by the group's id. Every child lookup goes from position to group, to
 * that group's id, to the map's list. Group and child rows use different layouts but share one
 * holder type with a single text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.apputil.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupChildAdapter extends BaseExpandableListAdapter {
	private ArrayList<GroupItem> groups; // 组列表
	private HashMap<String, ArrayList<ChildItem>> childrenMap; // 子列表
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Keeps the caller's list and map as given, so later changes to them appear after a refresh.
	 * The map needs a list for every group id, because child lookups call methods on whatever it
	 * returns.
	 */
	public GroupChildAdapter(Context context, ArrayList<GroupItem> groups,
			HashMap<String, ArrayList<ChildItem>> children) {
		this.context = context;
		this.groups = groups;
		this.childrenMap = children;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String groupid = groups.get(groupPosition).getId();
		return childrenMap.get(groupid).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within their own group, so children of two different groups can
		// share an id.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		GroupViewHolder cHolder = null;
		if (convertView == null) {
			cHolder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.expand_item1, null);
			convertView.setTag(cHolder);
			cHolder.textView = (TextView) convertView
					.findViewById(R.id.ex_item_tv);
		} else {
			cHolder = (GroupViewHolder) convertView.getTag();
		}
		String groupid = groups.get(groupPosition).getId();
		ChildItem cc = childrenMap.get(groupid).get(childPosition);
		cHolder.textView.setText(cc.getName());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String groupid = groups.get(groupPosition).getId();
		// For groups [A, B] where B's id maps to three children, group position 1 resolves to B's
		// id and a count of 3.
		return childrenMap.get(groupid).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder gHolder = null;
		if (convertView == null) {
			gHolder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.expand_item, null);
			convertView.setTag(gHolder);
			gHolder.textView = (TextView) convertView
					.findViewById(R.id.ex_item_tv);
		} else {
			gHolder = (GroupViewHolder) convertView.getTag();
		}
		GroupItem pc = (GroupItem) getGroup(groupPosition);
		gHolder.textView.setText(pc.getName());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which change when groups are added or removed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
