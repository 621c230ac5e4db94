/*
 * Builds the shadow panel in code as a vertical stack of titled rows. Each control's listener is
 * built with this panel, so it can reach the Tx_TextFixedView3 and the other controls through the
 * package-private fields. The static row and button helpers are also used by Tx_BasicStokeView3,
 * so both panels share the same label width, padding and selected look.
 */
package org.alvanor.instatextview.textview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.editor.lib.widget.color.ColorChooserView;

import org.alvanor.instatextview.edit.Tx_TextFixedView3;

/**
 * The shadow panel: shadow direction, text opacity, alignment and the outline (side traces) with
 * its colour.
 */
public class Tx_BasicShadowView3 extends LinearLayout {
    Tx_TextFixedView3 textFixedView;
    View alignLeftButton, alignCenterButton, alignRightButton;
    View shadowTopButton, shadowBottomButton, shadowLeftTopButton, shadowLeftBottomButton, shadowRightTopButton, shadowRightBottomButton;
    final SeekBar alphaSeekBar;
    boolean sideTracesColorActive;
    CompoundButton sideTracesCheckBox;
    View sideTracesColorView;

    public Tx_BasicShadowView3(Context context, Tx_TextFixedView3 textFixedView) {
        super(context);
        this.textFixedView = textFixedView;
        setOrientation(VERTICAL);
        LinearLayout shadows = row(this, "Shadow");
        shadowTopButton = button(shadows, "\u2191", new ShadowTopClickListener(this));
        shadowBottomButton = button(shadows, "\u2193", new ShadowBottomClickListener(this));
        shadowLeftTopButton = button(shadows, "\u2196", new ShadowLeftTopClickListener(this));
        shadowLeftBottomButton = button(shadows, "\u2199", new ShadowLeftBottomClickListener(this));
        shadowRightTopButton = button(shadows, "\u2197", new ShadowRightTopClickListener(this));
        shadowRightBottomButton = button(shadows, "\u2198", new ShadowRightBottomClickListener(this));
        alphaSeekBar = new SeekBar(context);
        // 0..255, the range of a colour's alpha byte.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        // Width 0 with weight 1 lets the seek bar take whatever width the label leaves in the row.
        row(this, "Opacity").addView(alphaSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout aligns = row(this, "Align");
        alignLeftButton = button(aligns, "Left", new AlignLeftClickListener(this));
        alignCenterButton = button(aligns, "Center", new AlignCenterClickListener(this));
        alignRightButton = button(aligns, "Right", new AlignRightClickListener(this));
        // Centre starts selected, so the panel opens showing centred alignment.
        alignCenterButton.setSelected(true);
        LinearLayout traces = row(this, "Outline");
        sideTracesCheckBox = new CheckBox(context);
        // A click listener rather than a checked-change listener, so only the user's taps reach
        // it, not setChecked calls made from code.
        sideTracesCheckBox.setOnClickListener(new SideTracesToggleListener(this));
        traces.addView(sideTracesCheckBox);
        ColorChooserView chooser = new ColorChooserView(context);
        // The chooser sits in its own HorizontalScrollView, so a long palette scrolls inside the
        // outline row.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(chooser);
        traces.addView(scroll);
        sideTracesColorView = chooser;
        sideTracesColorView.setFocusable(false);
        chooser.setColorSelectListener(new SideTracesColorPickListener(this));
    }

    /** Deselects every shadow direction button. */
    void clearShadowSelection() {
        shadowTopButton.setSelected(false);
        shadowBottomButton.setSelected(false);
        shadowLeftTopButton.setSelected(false);
        shadowLeftBottomButton.setSelected(false);
        shadowRightTopButton.setSelected(false);
        shadowRightBottomButton.setSelected(false);
    }

    /** A titled row added to the panel. */
    static LinearLayout row(LinearLayout panel, String title) {
        Context context = panel.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        label.setText(title);
        // Labels are at least 72 dp wide, converted to pixels with the screen density, so controls
        // in every row start at the same x unless a title is longer.
        label.setMinWidth((int) (72 * context.getResources().getDisplayMetrics().density));
        row.addView(label);
        panel.addView(row);
        return row;
    }

    /** A text button added to the row that shows its selected state. */
    static View button(LinearLayout row, String text, View.OnClickListener listener) {
        TextView button = new TextView(row.getContext());
        // 8 dp of padding on every side, for example 24 px at density 3.
        int pad = (int) (8 * row.getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        StateListDrawable bg = new StateListDrawable();
        // Only the selected state has a background, white at alpha 0x66 (about 40 %). In any other
        // state no background is drawn.
        bg.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0x66FFFFFF));
        button.setBackground(bg);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }
}
