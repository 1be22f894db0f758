/*
 * Base for expandable lists in which each subclass supplies groups() and children(i). Every count,
 * item and header lookup goes through those two methods, so their lists are read again on each
 * call. Each group header is inflated from list_group and shows its title and a count through the
 * showCount hook. Ids are plain positions and are declared unstable.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import valrara.cms.base.databinding.ListGroupBinding;

/**
 * An expandable list of titled groups, each drawn with list_group and its row count. Subclasses
 * give the groups, their children and the child rows.
 */
public abstract class GroupedListAdapter<T> extends BaseExpandableListAdapter {

    protected final Context context;

    protected GroupedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * getGroupCount and getGroup both read this list. An index past its end throws from List.get.
     */
    protected abstract List<String> groups();

    /**
     * groupPosition must be a valid index into groups().
     */
    protected abstract List<T> children(int groupPosition);

    @Override
    public int getGroupCount() {
        return groups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups().get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. Because hasStableIds is false, the list doesn't rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so the second child of every group has id 1.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused header is rebound instead of inflated again.
        ListGroupBinding binding = convertView == null
                ? ListGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListGroupBinding.bind(convertView);
        binding.lblListHeader.setText(getGroup(groupPosition));
        // The count is the size of the group's child list, so a group with three rewards shows
        // "3".
        showCount(binding, getChildrenCount(groupPosition));
        return binding.getRoot();
    }

    /** Shows a group's row count beside its title, as a plain number unless a subclass shows it otherwise. */
    protected void showCount(ListGroupBinding group, int count) {
        group.rowcount.setText(String.valueOf(count));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child-click listeners receive taps on any row.
        return true;
    }
}
