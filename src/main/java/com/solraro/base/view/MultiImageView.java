package com.solraro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.image.ImageLoader;

import java.util.List;

/**
 * Shows the given image URLs as a grid, 3 to a row, each cell square. A tap reports the cell's
 * position in the list.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;

    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> list) {
        removeAllViews();
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = gap;
                }
                addView(row, rowParams);
            }
            ImageView imageView = new SquareImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams cellParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i % COLUMNS > 0) {
                cellParams.leftMargin = gap;
            }
            row.addView(imageView, cellParams);
            ImageLoader.getInstance().load(list.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
        // Empty cells keep the last row's images the same size as the others.
        int empty = (COLUMNS - list.size() % COLUMNS) % COLUMNS;
        if (row != null) {
            for (int i = 0; i < empty; i++) {
                LayoutParams cellParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                cellParams.leftMargin = gap;
                row.addView(new SquareImageView(getContext()), cellParams);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * As tall as it is wide.
     */
    private static final class SquareImageView extends AppCompatImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
