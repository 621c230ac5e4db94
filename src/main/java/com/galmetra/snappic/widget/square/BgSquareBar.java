/*
 * Builds the square background bar. It inflates its layout into itself, fills eight option icons
 * with decoded bitmaps and text labels, and gives each icon a click listener that receives this
 * bar. container, panelView, listener and selectedIndex are package-private, within reach of those
 * listener classes. getIconBitmap makes a preview icon from the image path stored under key 0, and
 * isPanelHidden and restorePanel check and undo the hidden state of the option panel.
 */
package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.snappic.R;
import collagelib.base.ui.bar.BarView;
import lib.photo.core.bitmap.BitmapDecoder;
import editor.lib.base.resource.BackgroundRes;

import java.util.HashMap;
import java.util.Map;

public class BgSquareBar extends FrameLayout implements BarView {
    private Context context;
    /**
     * Holds sub-panels; restorePanel empties it when the option panel comes back.
     */
    FrameLayout container;
    private Bitmap groupIconBitmap1;
    private Bitmap groupIconBitmap2;
    private Bitmap groupIconBitmap3;
    private Bitmap groupIconBitmap4;
    /**
     * getIconBitmap reads the path stored under key 0.
     */
    private Map<Integer, String> iconPaths = new HashMap<>();
    BgBarListener listener;
    private Bitmap optionBitmap1;
    private Bitmap optionBitmap2;
    private ImageView optionIcon1;
    private ImageView optionIcon2;
    private ImageView optionIcon3;
    private ImageView optionIcon4;
    private ImageView optionIcon5;
    private ImageView optionIcon6;
    private ImageView optionIcon7;
    private ImageView optionIcon8;
    private Bitmap optionBitmap3;
    private Bitmap optionBitmap4;
    /**
     * The option panel; only the INVISIBLE state counts as hidden in isPanelHidden.
     */
    View panelView;
    int selectedIndex = 0;

    /**
     * Receives background picks, reset and close from the bar; BgBarEventRelay is one
     * implementation.
     */
    public interface BgBarListener {
        void onBgSelected(BackgroundRes backgroundRes);

        void onClosed();

        void onReset();
    }

    /**
     * Each constructor stores the context before initViews, which inflates through it, so that
     * order must stay.
     */
    public BgSquareBar(Context context) {
        super(context);
        this.context = context;
        initViews();

    }

    public BgSquareBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

     public BgSquareBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }


    private void initViews() {
        // "layout_inflater" is the name of Context.LAYOUT_INFLATER_SERVICE. attachToRoot is true,
        // so the layout's children are added to this bar and the returned view is the bar itself.
        View view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.bg_square_bar, this, true);
        this.optionIcon1 = (ImageView) view.findViewById(R.id.square_bg_option_icon_1);
        this.optionIcon2 = (ImageView) view.findViewById(R.id.square_bg_option_icon_2);
        this.optionIcon3 = (ImageView) view.findViewById(R.id.square_bg_option_icon_3);
        this.optionIcon4 = (ImageView) view.findViewById(R.id.square_bg_option_icon_4);
        this.optionIcon5 = (ImageView) view.findViewById(R.id.square_bg_option_icon_5);
        this.optionIcon6 = (ImageView) view.findViewById(R.id.square_bg_option_icon_6);
        // Icon 8 is looked up before icon 7. The numbers of icons, bitmaps and listeners do not
        // line up (icon 7 shows optionBitmap1, for example), so edit them by field, not by number.
        this.optionIcon8 = (ImageView) view.findViewById(R.id.square_bg_option_icon_8);
        this.optionIcon7 = (ImageView) view.findViewById(R.id.square_bg_option_icon_7);
        // Four button images come from drawables and four group icons from assets below, and the
        // fields keep all eight.
        this.optionBitmap1 = BitmapDecoder.decodeResource(getResources(), R.drawable.owner_gallery_button_default);
        this.optionBitmap2 = BitmapDecoder.decodeResource(getResources(), R.drawable.owner_default_menu_button);
        this.optionBitmap4 = BitmapDecoder.decodeResource(getResources(), R.drawable.owner_checker_default);
        this.optionBitmap3 = BitmapDecoder.decodeResource(getResources(), R.drawable.owner_camera);
        this.groupIconBitmap1 = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg1/bg_group_icon.png");
        this.groupIconBitmap2 = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg2/bg_group_icon.png");
        this.groupIconBitmap3 = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg3/bg_group_icon.png");
        this.groupIconBitmap4 = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg4/bg_group_icon.png");
        this.optionIcon7.setImageBitmap(this.optionBitmap1);
        this.optionIcon1.setImageBitmap(this.optionBitmap2);
        this.optionIcon3.setImageBitmap(this.optionBitmap4);
        this.optionIcon2.setImageBitmap(this.optionBitmap3);
        this.optionIcon4.setImageBitmap(this.groupIconBitmap1);
        this.optionIcon5.setImageBitmap(this.groupIconBitmap2);
        this.optionIcon6.setImageBitmap(this.groupIconBitmap3);
        this.optionIcon8.setImageBitmap(this.groupIconBitmap4);
        ((TextView) findViewById(R.id.square_bg_option_icon_name_1)).setText("Photo");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_8)).setText("None");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_2)).setText("Blur");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_3)).setText("Color");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_4)).setText("Flower");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_5)).setText("Pop");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_6)).setText("Stripe");
        ((TextView) findViewById(R.id.square_bg_option_icon_name_7)).setText("Texture");
        this.container = (FrameLayout) view.findViewById(R.id.square_bg_child_container);
        this.panelView = view.findViewById(R.id.square_bg_panel);
        // Listeners are set last, after container and panelView are assigned, so the fields they
        // read on this bar are in place before any tap.
        this.optionIcon1.setOnClickListener(new BgSquareBarNoneClickListener(this));
        this.optionIcon2.setOnClickListener(new BgSquareBarColorClickListener(this));
        this.optionIcon3.setOnClickListener(new BgSquareBarResetClickListener(this));
        this.optionIcon7.setOnClickListener(new BgSquareBarApplyClickListener(this));
        this.optionIcon4.setOnClickListener(new ImageChoice1ClickListener(this));
        this.optionIcon5.setOnClickListener(new ImageChoice2ClickListener(this));
        this.optionIcon6.setOnClickListener(new ImageChoice3ClickListener(this));
        this.optionIcon8.setOnClickListener(new ImageChoice4ClickListener(this));
    }

    /**
     * Returns a new RGB_565 bitmap, with no alpha channel, that the caller owns. It is either a
     * copy of the stored image with the mark centred at 80% of its size, or a 100x100 tile of the
     * panel colour with the mark at full size.
     */
    public Bitmap getIconBitmap() {
        Bitmap currentBitmap = BitmapDecoder.readBitmap(this.iconPaths.get(Integer.valueOf(0)));
        Bitmap bitmap = null;
        Canvas canvas = null;
        if (currentBitmap == null || currentBitmap.isRecycled()) {
            // No icon image: draw the mark centred on a plain background
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            canvas = new Canvas(bitmap);
            canvas.drawColor(getResources().getColor(R.color.photo_option_panel_bkg));
            Bitmap iconBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.pp_app_bottombar_blur4);
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                // Integer centring, e.g. a 60x60 mark lands at 20,20. A mark larger than 100 px
                // gets a negative offset and is clipped.
                canvas.drawBitmap(iconBitmap, (int) ((bitmap.getWidth() - iconBitmap.getWidth()) / 2.0f), (int) ((bitmap.getHeight() - iconBitmap.getHeight()) / 2.0f), null);
                if (iconBitmap != null && !iconBitmap.isRecycled()) {
                    // The decoded mark is recycled once drawn; only the new bitmap survives the
                    // call.
                    iconBitmap.recycle();
                }
            }
        } else {
            // Drawing into a fresh bitmap of the same size lets the source be recycled straight
            // away.
            bitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.RGB_565);
            canvas = new Canvas(bitmap);
            canvas.drawBitmap(currentBitmap, null, new Rect(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight()), null);
            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                currentBitmap.recycle();
            }
            Bitmap maskBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.pp_app_bottombar_blur4);
            if (!(maskBitmap == null || maskBitmap.isRecycled())) {
                // Draw the mark centred at 80% of its size
                int left = (int) ((bitmap.getWidth() - maskBitmap.getWidth() * 0.8d) / 2.0d);
                int top = (int) ((bitmap.getHeight() - maskBitmap.getHeight() * 0.8d) / 2.0d);
                // E.g. a 200x200 image and a 60x60 mark give a 48x48 rect from 76,76 to 124,124.
                Rect rect = new Rect(left, top, (int) (left + maskBitmap.getWidth() * 0.8d), (int) (top + maskBitmap.getHeight() * 0.8d));
                // Filtering and anti-aliasing smooth the mark as it is scaled down.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(maskBitmap, null, rect, paint);
                if (maskBitmap != null && !maskBitmap.isRecycled()) {
                    maskBitmap.recycle();
                }
            }
        }
        // The method keeps no reference to the result.
        return bitmap;
    }

    public void setOnBgBarItemClickListener(BgBarListener listener) {
        this.listener = listener;
    }

    /**
     * GONE also frees the special panel's space in the layout, unlike INVISIBLE.
     */
    public void hideSpecialButton() {
        findViewById(R.id.square_spec_panel).setVisibility(View.GONE);
    }

    /**
     * False when panelView is null or the panel is VISIBLE or GONE.
     */
    public boolean isPanelHidden() {
        return this.panelView != null && this.panelView.getVisibility() == View.INVISIBLE;
    }

    /**
     * Needs initViews to have run, as container and panelView are used without a null check.
     */
    public void restorePanel() {
        this.container.removeAllViews();
        this.panelView.setVisibility(View.VISIBLE);
    }
}
