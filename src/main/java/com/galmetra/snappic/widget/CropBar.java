/*
 * Crop panel built on uCrop views: a gesture crop view over a source image, a row of aspect-ratio
 * thumbnails and a rotation ruler. setupLayout inflates the layout, takes key focus and calls
 * initViews. initViews attaches CropImageListener, AspectRatioListener and RotateRuleListener, and
 * when a source uri exists it also configures the overlay, the result size limits and a cache
 * output file. Done starts cropAndSaveImage with CropResultCallback, while both the cancel button
 * and the back key report onCancel to the OnCropListener.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.adapter.ThumbnailAdapter;
import app.editor.bar.api.ColorPresetSource;
import app.editor.bar.data.AspectRatioItems;
import com.galmetra.snappic.R;
import com.galmetra.snappic.view.MyHorizontalScrollView;
import com.galmetra.snappic.view.RuleView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import lib.photo.core.bitmap.BitmapDecoder;

import java.io.File;

public class CropBar extends FrameLayout implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, ColorPresetSource {

    /**
     * onCancel is called from this class; onCropped is not called here directly.
     */
    public interface OnCropListener {
        public void onCropped(Bitmap bitmap);
        public void onCancel();
    }

	Context context;

	OnCropListener listener;

    UCropView cropView;
    GestureCropImageView cropImageView;

    View cancelButton;
    View doneButton;
    OverlayView overlayView;
    RuleView ruleView;
    MyHorizontalScrollView scrollView;
    TextView titleView;

    private Uri sourceUri;
    private Uri outputUri;

    /**
     * Pixel size of the source image, read from its decode options; each stays 0 unless initViews
     * runs with a source uri and reaches those assignments.
     */
    int imageWidth = 0;
    int imageHeight = 0;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews registers it.
     */
    private TransformImageView.TransformImageListener transformListener = new CropImageListener( this);


    /**
     * Only this constructor sets sourceUri, and it does so before setupLayout because initViews
     * loads an image only when sourceUri is non-null; the other constructors build a bar with no
     * image.
     */
    public CropBar(Context context, Uri uri) {
		super(context);
        this.sourceUri = uri;
		setupLayout(context);
	}

	public CropBar(Context context) {
		super(context);
		setupLayout(context);
	}

    public CropBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public CropBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout(context);
    }

	@Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

	@Override
    public void onClick(View v) {

		switch (v.getId()) {
            case R.id.cancel_button:

                if(listener != null){
                    listener.onCancel();
                }
                break;
            case R.id.done_button:

                // Saves as JPEG at quality 90 into outputUri; the outcome is delivered to
                // CropResultCallback, not returned here.
                cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new CropResultCallback(this));

                break;
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (listener != null) {
				listener.onCancel();
			}
		}

		// Returning true marks every key as handled, not only back.
		return true;
	}


    public void setOnCropBarClickListner(OnCropListener l) {
        this.listener = l;
    }

    private void setupLayout(Context context){

        this.context = context;

        LayoutInflater telInf = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        telInf.inflate(R.layout.view_crop_layout, this, true);

        // The view needs focus to receive onKeyDown, and that is the route by which the back key
        // reaches the cancel path.
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();

        initViews();
    }

    final void resetRotation() {
        float currentAngle = cropImageView.getCurrentAngle();
        cropImageView.a( -currentAngle);
        cropImageView.b( 1);
    }

    private void initViews() {
        cropView = (UCropView) findViewById(R.id.ucrop);
        cancelButton = findViewById(R.id.cancel_button);
        doneButton = findViewById(R.id.done_button);
        ruleView = (RuleView) findViewById(R.id.rule_view);
        scrollView = (MyHorizontalScrollView) findViewById(R.id.scrollView);
        titleView = (TextView)findViewById(R.id.crop_title);

        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        cropImageView.setTransformImageListener(transformListener);

        AspectRatioItems _aspectRatios = new AspectRatioItems( context);

        ThumbnailAdapter _adapter = new ThumbnailAdapter(context, _aspectRatios.getItems());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ratio_recycler_view);
        recyclerView.setAdapter(_adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        _adapter.setListener(new AspectRatioListener(this));

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ruleView.setHorizontalScrollView(scrollView);

        // Without a source uri only the listeners and the ratio list are set up; the crop view
        // gets no image and no overlay settings.
        if (sourceUri != null) {
            try {
                cropImageView.setMaxBitmapSize( 0);
                cropImageView.setMaxScaleMultiplier( 10);
                cropImageView.setImageToWrapCropBoundsAnimDuration( 500);

                overlayView.setFreestyleCropEnabled( true);
                overlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_crop_background));
                overlayView.setCircleDimmedLayer(false);
                overlayView.setShowCropFrame(true);
                overlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
                overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
                overlayView.setShowCropGrid(true);
                overlayView.setCropGridRowCount(2);
                overlayView.setCropGridColumnCount(2);
                overlayView.setCropGridColor(getResources().getColor(R.color.ucrop_color_default_crop_grid));
                overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));

                cropImageView.setBackgroundColor(context.getResources().getColor(R.color.divColor));
                cropImageView.setTargetAspectRatio(0.0f);
                cropImageView.setScaleEnabled(true);
                cropImageView.setRotateEnabled(false);

                // Caps the saved crop at 720 by 1280 pixels.
                cropImageView.setMaxResultImageSizeX( 720 );
                cropImageView.setMaxResultImageSizeY( 1280 );

                // A name based on the current time in milliseconds gives each crop session its own
                // cache file instead of reusing one.
                outputUri = Uri.fromFile(new File(context.getCacheDir(), "Snappic_" +
                        System.currentTimeMillis() + ".jpg" ));

                cropImageView.setImageUri(sourceUri, outputUri);
                ruleView.setDefaultScaleValue(9);

                BitmapFactory.Options options = BitmapDecoder.getBitmapOptions(context.getApplicationContext(), sourceUri );
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Placed outside the try, so the ruler gets its listener whether image setup ran, failed
        // or was skipped.
        ruleView.setRuleListener(new RotateRuleListener( this));
    }

}
