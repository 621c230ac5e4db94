/*
 * Stacks a full-size text sticker view under an editing layer that starts hidden. showEditor or
 * editText load a text drawer into the preview and the input and show the layer; typing mirrors
 * into the preview, and the tab row switches between the font, colour, shadow and spacing panels,
 * which act on the preview. finishEdit hides the layer and turns non-empty text into a new sticker
 * or rebinds the edited one; editLayer records which case is active.
 */
package org.alvanor.instatextview.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.editor.lib.text.TextDrawer;
import com.editor.lib.text.edit.layer.TextLayer;

import java.util.ArrayList;
import java.util.List;

import org.alvanor.instatextview.edit.Tx_TextFixedView3;

/**
 * The text tool overlay: shows the text stickers and, while editing, the text input, its preview
 * and the font, colour, shadow and spacing panels. Finishing the edit puts a non-empty text on the
 * sticker canvas.
 */
public class TxInstaTextView3 extends FrameLayout {
    /**
     * Shared by every instance and by InstaTextInitializer; newText takes its first font, and
     * startEdit builds the font row from it.
     */
    static List<Typeface> tfList = new ArrayList<>();
    final TxShowTextStickerView3 showTextView;
    final LinearLayout editLayout;
    final Tx_TextFixedView3 textFixedView;
    final EditText input;
    final LinearLayout fontView;
    final Tx_BasicColorView3 colorView;
    final Tx_BasicShadowView3 shadowView;
    final Tx_BasicStokeView3 strokeView;
    private final FrameLayout panels;
    private OnEditListener listener;
    /**
     * Null while adding a new text; otherwise the sticker whose text is being edited.
     */
    private TextLayer editLayer;

    public interface OnEditListener {
        void onEditFinish();

        void onEditStart();
    }

    public TxInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTextView = new TxShowTextStickerView3(context, null);
        addView(showTextView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        editLayout = new LinearLayout(context);
        editLayout.setOrientation(LinearLayout.VERTICAL);
        editLayout.setBackgroundColor(0xEE222222);
        // A clickable full-size layer consumes touches, so the sticker view under it gets none
        // while editing.
        editLayout.setClickable(true);
        editLayout.setVisibility(GONE);
        addView(editLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        TextView finish = tab("\u2713");
        finish.setGravity(Gravity.END);
        finish.setOnClickListener(v -> finishEdit());
        editLayout.addView(finish, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textFixedView = new Tx_TextFixedView3(context);
        // Weight 1 with zero height gives the preview all the height left after the other rows.
        editLayout.addView(textFixedView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        input = new EditText(context);
        input.setHint("Text");
        input.setTextColor(Color.WHITE);
        input.setHintTextColor(Color.LTGRAY);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every edit into the preview's drawer; the guard skips it while no drawer
                // is set.
                if (textFixedView.getTextDrawer() != null) textFixedView.setText(s.toString());
            }
        });
        editLayout.addView(input, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout tabs = new LinearLayout(context);
        editLayout.addView(tabs);
        panels = new FrameLayout(context);
        editLayout.addView(panels, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        fontView = new LinearLayout(context);
        HorizontalScrollView fontScroll = new HorizontalScrollView(context);
        fontScroll.addView(fontView);
        // The preview gets a drawer before the panels are built around it, so it never starts
        // without one.
        textFixedView.setTextDrawer(newText());
        colorView = new Tx_BasicColorView3(context, textFixedView);
        shadowView = new Tx_BasicShadowView3(context, textFixedView);
        strokeView = new Tx_BasicStokeView3(context, textFixedView);
        String[] names = {"Font", "Color", "Shadow", "Spacing"};
        View[] pages = {fontScroll, colorView, shadowView, strokeView};
        for (int i = 0; i < pages.length; i++) {
            final View page = pages[i];
            panels.addView(page);
            // Only the first panel starts visible; tab i's click shows panel i and hides the rest,
            // relying on tabs and panels being added in the same order.
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            tabs.addView(tab(names[i]));
            tabs.getChildAt(i).setOnClickListener(v -> {
                for (int j = 0; j < panels.getChildCount(); j++) {
                    panels.getChildAt(j).setVisibility(panels.getChildAt(j) == page ? VISIBLE : GONE);
                }
            });
        }
    }

    private TextView tab(String text) {
        TextView tab = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setTextColor(0xFFFFFFFF);
        tab.setText(text);
        return tab;
    }

    private TextDrawer newText() {
        // Size is 36 dp in pixels, e.g. 72 at density 2; with no fonts loaded the default typeface
        // is used.
        return new TextDrawer(36 * getResources().getDisplayMetrics().density, tfList.isEmpty() ? Typeface.DEFAULT : tfList.get(0));
    }

    public static void setTfList(List<Typeface> list) {
        // Replaces the shared list for all instances; the font row is rebuilt at the next
        // startEdit if its size differs.
        tfList = list;
    }

    public TxShowTextStickerView3 getShowTextView() {
        return showTextView;
    }

    public void setFinishEditTextCall(OnEditListener listener) {
        this.listener = listener;
    }

    /** Opens the editor on a new text. */
    public void showEditor() {
        editLayer = null;
        startEdit(newText());
    }

    /** Opens the editor on a copy of a text sticker's text. */
    void editText(TextLayer layer) {
        editLayer = layer;
        // Edits a copy, so the sticker keeps its old text until finishEdit binds the new one, and
        // an emptied text leaves it unchanged.
        startEdit(layer.getTextContent().copy());
    }

    private void startEdit(TextDrawer text) {
        // The font row is rebuilt only when its count differs from the list size. Each button sets
        // its typeface on whatever drawer the preview holds at click time.
        if (fontView.getChildCount() != tfList.size()) {
            fontView.removeAllViews();
            for (final Typeface tf : tfList) {
                TextView font = tab("Abc");
                font.setTypeface(tf);
                font.setOnClickListener(v -> {
                    textFixedView.getTextDrawer().setTypeface(tf);
                    textFixedView.invalidate();
                });
                fontView.addView(font);
            }
        }
        // The drawer is set before the input text, so the text watcher writes into this drawer,
        // not the previous one.
        textFixedView.setTextDrawer(text);
        input.setText(text.getText());
        input.setSelection(input.length());
        editLayout.setVisibility(VISIBLE);
        input.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
        if (listener != null) listener.onEditStart();
    }

    /** Closes the editor; a non-empty text becomes a new text sticker or replaces the edited one. */
    void finishEdit() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
        editLayout.setVisibility(GONE);
        TextDrawer text = textFixedView.getTextDrawer();
        // Whitespace-only text is dropped: no sticker is added and an edited one keeps its text.
        if (!text.getText().trim().isEmpty()) {
            if (editLayer == null) {
                showTextView.addText(text);
            } else {
                editLayer.bindText(text);
                // The refresh is queued on the sticker view rather than run inline, so it runs
                // after this call returns.
                showTextView.post(new RefreshTextRunnable(showTextView, editLayer));
            }
        }
        editLayer = null;
        if (listener != null) listener.onEditFinish();
    }
}
