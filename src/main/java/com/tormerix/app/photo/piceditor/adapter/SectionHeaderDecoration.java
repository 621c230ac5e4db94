/*
 * Draws each section's formatted date above its first cell and reserves space around the grid
 * cells. It gives a taller top offset to a section's first row for the label, a bottom offset to
 * the last row, and per-column side offsets that split the gaps between cells. Section bounds come
 * from the same two-row sectionLayout the grid adapter uses, with row 0 holding the sizes and row
 * 1 the start positions, and sections must line up with it index for index.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tormerix.app.photo.piceditor.model.DateGroup;
import com.tormerix.app.photo.piceditor.util.LabelFormatter;

import java.util.List;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private int spacing;// 间距
    private int topSpacing;
    private int headerHeight;

    private int bottomSpacing;
    private int rightPadding;
    private int leftPadding;

    private int headerColor;// 头部文字颜色
    private Paint paint;// 头部画笔
    private Paint.FontMetrics fontMetrics;
    private int[][] sectionLayout;
    private List<DateGroup> sections;

    private int columns;
    private int columnWidth;


    public SectionHeaderDecoration(int density, int fontSize, int columns, List<DateGroup> sections,
            int[][] sectionLayout) {

        this.fontMetrics = new Paint.FontMetrics();
        //初始化参数（颜色、字体、字号、间距）
        this.headerColor = 0xff4a4a4a;

        spacing = 5 * density;
        topSpacing = spacing;
        headerHeight = 35 * density;

        leftPadding = 0;
        rightPadding = 0;
        bottomSpacing = 0; // 底部内边距

        this.sections = sections;
        this.columns = columns;

        // With zero side padding this is (columns - 1) * spacing / columns in whole pixels;
        // density 3 and 4 columns give spacing 15 and columnWidth 45 / 4 = 11.
        columnWidth = (leftPadding + rightPadding + (columns - 1) * topSpacing) / columns;
        this.sectionLayout = sectionLayout;
        //初始化画笔
        paint = new Paint();
        //设置字号
        paint.setTextSize(fontSize);
        paint.setColor(headerColor);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5f);

    }

    /**
     * Only an exact section start matches, so just the first cell of each section gets a label;
     * any other position, including -1, returns -1.
     */
    private int indexOfSection(int pos) {
        int[] sections = sectionLayout[1];
        for (int i = 0; i < sections.length; i++) {
            if (pos == sections[i]) {
                return i;
            }
        }
        return -1;
    }

    public void setSectionLayout(int[][] sectionLayout) {
        this.sectionLayout = sectionLayout;
    }

    public void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    public void setSections(List<DateGroup> sections) {
        this.sections = sections;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = indexOfSection(parent.getChildAdapterPosition(view));
            if (pos != -1) {
                String key = LabelFormatter.formatDay(sections.get(pos).getDate());

                paint.getFontMetrics(fontMetrics);

                float textHeight = (fontMetrics.descent - fontMetrics.top) / 2;
                // The baseline sits half a header height above the cell's top, moved down by half
                // the text's top-to-descent height and up by the font's bottom, which roughly
                // centres the label in the band reserved by getItemOffsets.
                float PaddingTop = view.getTop() - (headerHeight >> 1) + textHeight
                        - fontMetrics.bottom;
                float textWidth = paint.measureText(key, 0, key.length());
                // Centered on the first cell's own width, not on the RecyclerView's width.
                float PaddingLeft = (view.getWidth() - textWidth) / 2 + leftPadding;
                c.drawText(key, PaddingLeft, PaddingTop, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        float left;
        float right;
        float top;
        float bottom;
        int position = parent.getChildAdapterPosition(view);
        if (this.columns <= 0) {
            return;
        }

        if (position < 0) {
            return;
        }

        bottom = 0;
        int sectionPos = 0;
        // Positions outside every block fall back to section 0.
        for (int i = 0; i < sectionLayout[0].length; i++) {
            if (position >= sectionLayout[1][i] &&
                    position < sectionLayout[1][i] + sectionLayout[0][i]) {
                sectionPos = i;
                break;
            }
        }
        //设置item的顶部、padding值（headerHeight：头部栏的高度、spacing：ItemSpacing）
        top = topSpacing;
        // The first columns positions of a section form its first row; with 4 columns and a
        // section starting at 8, positions 8 to 11 get the header height on top.
        if (position >= sectionLayout[1][sectionPos] &&
                position < sectionLayout[1][sectionPos] + this.columns) {
            top = headerHeight;
        }
        if (sectionPos == sections.size() - 1) {
            int totalCount = parent.getAdapter().getItemCount();

            if (totalCount - this.columns > 0 && position >= this.columns) {

                // Example: 20 cells and 4 columns give 16, so positions 16 to 19 leave a remainder
                // below 4 and receive bottomSpacing + spacing.
                int posInSection = totalCount - this.columns;
                if (position % posInSection < this.columns) {
                    bottom = bottomSpacing + spacing;
                }
            }
        }
        // With 4 columns, positions 0, 1, 2 and 3 give col 1, 2, 3 and 0, and the last falls to
        // the else branch; the count runs over global positions, not per section.
        int col = (position + 1) % this.columns;

        if (col == 1) {
            left = leftPadding;
            right = columnWidth - leftPadding;
        } else if (col == 2) {
            left = columnWidth - (spacing / 2f);
            right = spacing / 2f;
        } else if (col == 3) {
            left = spacing / 2f;
            right = columnWidth - (spacing / 2f);
        } else {
            left = columnWidth - rightPadding;
            right = rightPadding;
        }

        // With columnWidth 11 and spacing 15, the left/right pairs come out as 0/11, 3/7, 7/3 and
        // 11/0 after truncation, so neighbouring cells end up about 14 pixels apart.
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }
}
