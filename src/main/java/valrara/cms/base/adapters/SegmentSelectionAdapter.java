package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.Segment;

import java.util.List;

/**
 * List adapter for the interests screen: a check box per segment. Ticking it sets the segment's
 * Enrolled flag, so getItem returns the segment as the user left it.
 * Rows are inflated in the list's own context, which has the screen's theme; the context passed
 * in may be the application's.
 */
public class SegmentSelectionAdapter extends BaseAdapter {

    private final List<Segment> segments;

    public SegmentSelectionAdapter(Context context, List<Segment> segments) {
        this.segments = segments;
    }

    @Override
    public int getCount() {
        return segments.size();
    }

    @Override
    public Segment getItem(int position) {
        return segments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.segment_selection_list_item, parent, false);
        }
        Segment segment = segments.get(position);
        ((TextView) convertView.findViewById(R.id.segmentText)).setText(segment.Description);
        CheckBox checkBox = convertView.findViewById(R.id.segmentCheckBox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(segment.Enrolled);
        checkBox.setOnCheckedChangeListener((button, isChecked) -> segment.Enrolled = isChecked);
        return convertView;
    }
}
