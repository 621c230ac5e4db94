/*
 * Builds the spacing panel from the row and button helpers of Tx_BasicShadowView3: two seek bars
 * and an underline button. Each is given a listener built with this panel, which can reach
 * textView and the other controls through the fields.
 */
package org.alvanor.instatextview.textview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.alvanor.instatextview.edit.Tx_TextFixedView3;

/**
 * The spacing panel: letter spacing and line spacing (both in dp) and the underline.
 */
public class Tx_BasicStokeView3 extends LinearLayout {
    final Tx_TextFixedView3 textView;
    final SeekBar letterSpacingSeekBar, lineSpacingSeekBar;
    final View underlineButton;

    public Tx_BasicStokeView3(Context context, Tx_TextFixedView3 textView) {
        super(context);
        this.textView = textView;
        setOrientation(VERTICAL);
        // Letter spacing runs 0..20 and line spacing 0..30, in seek bar steps.
        letterSpacingSeekBar = seekBar(Tx_BasicShadowView3.row(this, "Letters"), 20);
        letterSpacingSeekBar.setOnSeekBarChangeListener(new LetterSpacingSeekListener(this));
        lineSpacingSeekBar = seekBar(Tx_BasicShadowView3.row(this, "Lines"), 30);
        lineSpacingSeekBar.setOnSeekBarChangeListener(new LineSpacingSeekListener(this));
        underlineButton = Tx_BasicShadowView3.button(Tx_BasicShadowView3.row(this, "Style"), "U", new UnderlineToggleListener(this));
    }

    private static SeekBar seekBar(LinearLayout row, int max) {
        SeekBar seekBar = new SeekBar(row.getContext());
        seekBar.setMax(max);
        // Width 0 with weight 1 makes the seek bar fill what the label leaves of the row.
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return seekBar;
    }

    /** Deselects the style buttons. */
    void resetStyleButtons() {
        underlineButton.setSelected(false);
    }
}
