/*
 * Lays out a column: an edit view showing the picture, which fills the free space, above a row of
 * three equal-width text buttons (Cancel, Crop, OK). Each button's click goes to its own listener
 * class, constructed with this bar. The package-private fields and methods are what classes in
 * this package can reach. The edit view's result is a mutable copy of the bitmap last set on it.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.editor.core.bar.listener.BarViewControlListener;

/**
 * The edit bar: the picture in an edit view, the edit (crop) item, confirm and cancel. The edit
 * item hands a copy of the picture to the OnSaveListener, confirm the edit view's result to the
 * BarViewControlListener.
 */
public class EditorBar extends FrameLayout {
    BarViewControlListener listener;
    OnSaveListener editItemListener;
    EditView editView;
    Bitmap srcBitmap;
    View editItemLayout;
    int editItemState = 1;

    public interface OnSaveListener {
        void onSave(Bitmap bitmap);
    }

    public EditorBar(Context context, Bitmap bitmap) {
        super(context);
        srcBitmap = bitmap;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        editView = new EditView(context);
        editView.setImageBitmap(bitmap);
        // Height 0 with weight 1 gives the edit view all the height the button row leaves.
        layout.addView(editView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout row = new LinearLayout(context);
        // Width 0 with weight 1 splits the row into three equal buttons.
        row.addView(button("Cancel", new EditorCancelClickListener(this)), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Kept in a field so setAllUnSelect can clear its selected state.
        editItemLayout = button("Crop", new EditorItemClickListener(this));
        row.addView(editItemLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(button("OK", new EditorConfirmClickListener(this)), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        layout.addView(row);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView button(String text, OnClickListener l) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 12 dp of padding on every side; e.g. 24 px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(l);
        return view;
    }

    public void setBarViewControlListener(BarViewControlListener listener) {
        this.listener = listener;
    }

    public void setOnCropClickListener(OnSaveListener listener) {
        editItemListener = listener;
    }

    void setAllUnSelect() {
        // Only the edit item is cleared, since it is the only button kept in a field.
        editItemLayout.setSelected(false);
    }

    void setSelect(View view, int state) {
        // Any non-zero state selects the view; 0 deselects it.
        view.setSelected(state != 0);
    }

    /** Shows the picture; its result is the picture as it stands. */
    static class EditView extends ImageView {
        Bitmap bitmap;

        EditView(Context context) {
            super(context);
            // FIT_CENTER keeps the aspect ratio and centres the picture.
            setScaleType(ScaleType.FIT_CENTER);
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            // Recording the bitmap here lets getResultBitmap copy it. Bitmaps set through other
            // ImageView setters are not recorded.
            bitmap = bm;
            super.setImageBitmap(bm);
        }

        Bitmap getResultBitmap(int width, int height) {
            // A mutable ARGB_8888 copy at the bitmap's own size, or null before any bitmap is set.
            return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }
}
