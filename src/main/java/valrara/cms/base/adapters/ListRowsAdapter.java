package valrara.cms.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items, one row layout each, that the subclass fills.
 * Rows are inflated in the list's own context, which has the screen's theme; the context the
 * callers have may be the application's.
 */
public abstract class ListRowsAdapter<T> extends BaseAdapter {

    private final List<T> items;
    private final int rowLayout;

    protected ListRowsAdapter(List<T> items, int rowLayout) {
        this.items = items;
        this.rowLayout = rowLayout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        }
        bind(convertView, items.get(position));
        return convertView;
    }

    /** Fills a row, new or reused, with its item. */
    protected abstract void bind(View row, T item);
}
