package valrara.cms.base.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.Segment;

import java.util.List;

/**
 * List adapter for the interests screen: a check box per segment. Ticking it sets the segment's
 * Enrolled flag, so getItem returns the segment as the user left it.
 */
public class SegmentSelectionAdapter extends ListRowsAdapter<Segment> {

    public SegmentSelectionAdapter(Context context, List<Segment> segments) {
        super(segments, R.layout.segment_selection_list_item);
    }

    @Override
    protected void bind(View row, Segment segment) {
        ((TextView) row.findViewById(R.id.segmentText)).setText(segment.Description);
        CheckBox checkBox = row.findViewById(R.id.segmentCheckBox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(segment.Enrolled);
        checkBox.setOnCheckedChangeListener((button, isChecked) -> segment.Enrolled = isChecked);
    }
}
