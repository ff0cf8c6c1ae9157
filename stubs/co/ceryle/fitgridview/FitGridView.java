package co.ceryle.fitgridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for the FitGridView library, which Maven Central does not serve: a GridView that shows
 * row x column cells, each fitted to the grid's size. Rows and columns come from the layout's
 * "row" and "column" attributes.
 */
public class FitGridView extends GridView {
    private final int row;
    private final int column;

    public FitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FitGridView);
        row = a.getInt(R.styleable.FitGridView_row, 1);
        column = a.getInt(R.styleable.FitGridView_column, 1);
        a.recycle();
        setNumColumns(column);
    }

    public void setFitGridAdapter(FitGridAdapter adapter) {
        adapter.size = row * column;
        setAdapter(adapter);
    }

    int cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / row;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cells are bound again in this layout pass, at the new size.
        if (getAdapter() != null) {
            ((FitGridAdapter) getAdapter()).notifyDataSetChanged();
        }
    }
}
