/*
 * Shows a photo collage as a fixed pool of imageCount touch cells placed from a CollageTemplate
 * whose coordinates run 0 to CollageCell.SIZE (3060) on each side, over a background image view.
 * setCollageStyle sizes the view and places every cell through applyCollageSize. Line handles in
 * touchContainer let the user drag template lines: PieceTouchListener records the drag and its
 * limits, PieceDragListener moves the lines and calls relayout, which places the cells again and
 * moves the handles. Photos live in bitmaps, indexed like touchViews, and filtered copies live in
 * processedBitmaps keyed by their source photo. Swap, replace, flip, rotate and filter all read
 * and write these shared lists, and a swap needs setOriginalView before the lift that completes
 * it.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.CollageCell.CellInfo;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;
import editor.lib.base.resource.ColorItem;
import lib.photo.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alvanor.instafilter.InstaFilterUtils;
import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

public class TemplateView extends RelativeLayout {
	String logTag = "ImageCollageView";

	/**
	 * Template whose cells match touchViews one-to-one by index. Almost every layout, drag, shadow
	 * and radius method reads it without a null check, so it must be set before they run.
	 */
	public CollageTemplate collageStyle;
	/**
	 * Source photos in the same order as touchViews. Swap, replace, transform and filter write
	 * into it. setBitmapList stores the caller's list itself, so both sides see the same changes.
	 */
	public List<Bitmap> bitmaps;
	/**
	 * Filled by applyCollageSize with the template's cell list. setShadowWithWidth iterates this
	 * list, so that method needs a layout pass with a template first.
	 */
	private List<CollageCell> pieces;
	/**
	 * The list last passed to setCollageImages. Its size bounds findTouchedIndex and
	 * setSelectIndexRectColor, so both need setCollageImages to have run.
	 */
	private List<Bitmap> collageBitmaps = null;

	/**
	 * Corner radius. setCollageStyle reads it from the template type, and setRadius writes it back
	 * there.
	 */
	private float radius = 0;
	protected int collageHeight = 720;
	protected int collageWidth = 720;
	// 初始图片数，用于初始化view
	public int photoCount = 1;
	/**
	 * init reads this during construction to size touchViews and cellItems, so the arrays keep the
	 * length it had then.
	 */
	public int imageCount = 15;

	private ViewGroup container;
	/**
	 * Last inner and outer widths applied. Drags pass them back into relayout, so moving a line
	 * keeps the current border widths.
	 */
	int innerWidth = 0;
	int outerWidth = 0;
	int rotationDegree = 0;

	/**
	 * Source cell of a pending swap, set by setOriginalView. findTouchedIndex never returns it, so
	 * a lift over the source finds no target.
	 */
	StarMaskImageViewTouch originalView;
	/**
	 * While true, onInterceptTouchEvent follows the finger for a swap. It is cleared on the next
	 * lift whether or not a target was found.
	 */
	boolean selectMode = false;
	public String[] cellItems;
	/**
	 * Scratch slot that setExchangeViewBitmap copies into bitmaps at the index of a given cell.
	 */
	public Bitmap exchangeBitmap;
	Bitmap spareBitmap;
	Context context;
	/**
	 * Armed by setOriginalView and cleared by the first swapImage call that sees it.
	 */
	public boolean swapMode = false;
	/**
	 * Cell that handles, replace, flip, rotate and the single-cell filter act on. Several methods
	 * fall back to cell 0 when it is null.
	 */
	StarMaskImageViewTouch selectedView;

	/**
	 * Translucent copy of the selected photo that follows the finger during a select-mode drag.
	 */
	ImageView filterPreview;
	/**
	 * touchParent holds the cells and is sized to the collage. touchContainer holds the line
	 * handles and carries the drag listener.
	 */
	FrameLayout touchParent;
	FrameLayout touchContainer;
	private BackgroundRes background;
	private ImageView backgroundView;
	StarMaskImageViewTouch[] touchViews;
	// the same cells under the name the Template* listeners use
	StarMaskImageViewTouch[] imageViews;

	private int lastIndex = -1;
	private int touchedIndex;
	public OnMoveListener moveListener;

	/**
	 * Stroke width passed when a swap or transform loads a photo into a cell.
	 */
	private float strokeWidth = 2.5f;

	private float zoomRatio = 0.3f;
	int bitmapHalfWidth = 720;

	/**
	 * Filtered copy for each source photo. A copy is found only through its source bitmap, which
	 * is why transformSelected moves the entry to the new bitmap it creates.
	 */
	private HashMap<Bitmap, Bitmap> processedBitmaps = new HashMap<Bitmap, Bitmap>();
	private List<Bitmap> bitmapBuffer = new ArrayList<Bitmap>();

	/**
	 * Owned by this view: clearBackground recycles it before a new background loads.
	 */
	private Bitmap backgroundBitmap;
	/**
	 * Handles currently shown. A non-empty list is what makes setCollageStyle rebuild them and
	 * relayout move them.
	 */
	List<ImageView> handleViews = new ArrayList<ImageView>();
	private boolean outerHasSetting = false;
	private Matrix matrix = new Matrix();
	/**
	 * 36 dp in pixels. Field initializers run after the super constructor, so getContext already
	 * returns the context here.
	 */
	int handleSize = DensityUtils.dip2px(getContext(), 36);

	public TemplateView(Context context) {
		super(context);
		this.context = context;
		// Runs after all field initializers, so imageCount and the listener fields are ready when
		// init uses them.
		init();
	}

	public TemplateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public TemplateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Shared by the two handle listeners. PieceTouchListener sets them on touch-down, and
	 * PieceDragListener acts only while both are set.
	 */
	private boolean dragging = false;
	private View dragView;
	/**
	 * Tightest line offset range found on the last touch-down, reset to ±SIZE each time before the
	 * cells narrow it.
	 */
	int minOffset = -CollageCell.SIZE;
	int maxOffset = CollageCell.SIZE;

	/**
	 * Attached to touchContainer. It receives a handle's gesture after the handle's own listener
	 * has returned false.
	 */
	public class PieceDragListener implements View.OnTouchListener {
		/**
		 * Previous event position in container pixels. Each move is measured from here.
		 */
		int lastX = 0;
		int lastY = 0;

		/**
		 * Handles events only while a handle drag is active. Otherwise it returns false so other
		 * touch handling proceeds.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			try {
				if (dragging && dragView != null) {
					// Masking drops the pointer index bits, so multi-touch events compare as their
					// base action.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:
						lastX = (int) event.getX();
						lastY = (int) event.getY();

						break;
					// A second finger is consumed and ignored, so it cannot start another move.
					case MotionEvent.ACTION_POINTER_DOWN:
						return true;
					// Only dragging is cleared here. The next drag needs a fresh touch-down on a
					// handle to set it again.
					case MotionEvent.ACTION_UP:
						dragging = false;
						break;
					case MotionEvent.ACTION_POINTER_UP:

						break;
					case MotionEvent.ACTION_MOVE:
						if (view == null) {
							return true;
						}
						final int height = view.getHeight();
						final int width = view.getWidth();
						if (dragView.getTag() != null) {
							CellInfo info = (CellInfo) dragView.getTag();
							// Every cell is asked to move the same line, so all cells that border
							// it change together.
							List<CollageCell> pieces = collageStyle.getItems();
							// These are pixels per template unit, from the view size over 3060
							// minus twice the inner width plus twice the outer width. Example: a
							// 720 px view with inner and outer 10 gives 720 / 3060, about 0.235. A
							// 47 px finger move then becomes an offset of 200.
							float pixelsPerUnitY = height / ((float) CollageCell.SIZE
									- (pieces.get(0).getInnerWidth() * 2) + (pieces.get(0).getOuterWidth() * 2));
							float pixelsPerUnitX = width / ((float) CollageCell.SIZE
									- (pieces.get(0).getInnerWidth() * 2) + (pieces.get(0).getOuterWidth() * 2));

							// Orientation 0 is a column line moved along x; any other value is a
							// row line moved along y.
							if (info.getOrientation() == 0) {
								// The cast drops any fraction of a unit. Example: at 0.235 px per
								// unit a 3 px move gives 12.76, which becomes 12. An offset of 0
								// takes the else branch and moves by nothing.
								int offset = (int) (((int) event.getX() - lastX) / pixelsPerUnitX);
								Log.v("getTouchPoint", "getTouchPoint:"
										+ String.valueOf(info.getPoint().x));
								// The line moves only if its new position stays strictly inside
								// the limits computed on touch-down. A rejected step is dropped,
								// not saved up.
								if (offset > 0) {
									if ((info.getPoint().x + offset) < info.getMaxPosition()) {
										for (int j = 0; j < pieces.size(); j++) {
											pieces.get(j).moveLine(info.getColumnLine(), 0, offset);
										}
									}
								} else {
									if ((info.getPoint().x + offset) > info.getMinPosition()) {
										for (int j = 0; j < pieces.size(); j++) {
											pieces.get(j).moveLine(info.getColumnLine(), 0, offset);
										}
									}
								}
							} else {
								int offset = (int) (((int) event.getY() - lastY) / pixelsPerUnitY);
								if (offset > 0) {
									if ((info.getPoint().y + offset) < info.getMaxPosition()) {
										for (int j = 0; j < pieces.size(); j++) {
											pieces.get(j).moveLine(info.getRowLine(), 1, offset);
										}
									}
								} else {
									if ((info.getPoint().y + offset) > info.getMinPosition()) {
										for (int j = 0; j < pieces.size(); j++) {
											pieces.get(j).moveLine(info.getRowLine(), 1, offset);
										}
									}
								}
							}
							// Places all cells again with the current widths. Because handles are
							// showing, relayout also moves them through refreshHandles.
							relayout(1, innerWidth, outerWidth);
						}
						// The last position is updated after every move, even a rejected one. Each
						// step is therefore measured from the previous event.
						lastX = (int) event.getX();
						lastY = (int) event.getY();
						break;
					}
					// Every event is consumed while a drag is active, so nothing beneath the
					// handles reacts.
					return true;
				}
			} catch (Exception e) {
				System.out.println("error:" + e.getMessage());
			}
			return false;
		}
	}

	/**
	 * Set on each handle by rebuildHandles. It prepares the drag but leaves the actual movement to
	 * PieceDragListener.
	 */
	public class PieceTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// A touch-down on a handle starts a drag. Returning false here hands the rest of the
			// gesture to the handle container, whose PieceDragListener moves the line. So dragging
			// and dragView must be set here before that listener sees the same ACTION_DOWN.
			try {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					dragging = true;
					dragView = view;
					// The tag is the CellInfo placed by rebuildHandles or refreshHandles, and the
					// limits computed below are stored back on it.
					CellInfo info = (CellInfo) dragView.getTag();
					minOffset = -CollageCell.SIZE;
					maxOffset = CollageCell.SIZE;
					// Each cell narrows the allowed offset for this line. The result is the
					// tightest range: the largest of all minimums and the smallest of all
					// maximums, starting from ±3060.
					for (int j = 0; j < collageStyle.getItems().size(); j++) {
						if (collageStyle.getItems().size() >= 1) {
							CollageCell piece = collageStyle.getItems().get(j);
							if (info.getOrientation() == 0) {
								// calcLimits fills info's min and max offset for this one cell.
								// These are read right after, before the next cell overwrites
								// them.
								piece.calcLimits(info.getColumnLine(), 0, info);
								if (info.getMinOffset() > minOffset) {
									minOffset = info.getMinOffset();
								}
								if (info.getMaxOffset() < maxOffset) {
									maxOffset = info.getMaxOffset();
								}
							} else {
								piece.calcLimits(info.getRowLine(), 1, info);
								if (info.getMinOffset() > minOffset) {
									minOffset = info.getMinOffset();
								}
								if (info.getMaxOffset() < maxOffset) {
									maxOffset = info.getMaxOffset();
								}
							}
						}
					}
					// The limits are pulled in by inner plus outer width on both sides, using the
					// first cell's widths. Example: point.x 1530, maxOffset 600, padding 20 gives
					// a max position of 2110.
					int padding = collageStyle.getItems().get(0).getInnerWidth()
							+ collageStyle.getItems().get(0).getOuterWidth();
					// Example: point.y 1020, minOffset -400, padding 20 gives a min position of
					// 640.
					if (info.getOrientation() == 0) {
						info.setMaxPosition(info.getPoint().x + maxOffset - padding);
						info.setMinPosition(info.getPoint().x + minOffset + padding);
					} else {
						info.setMaxPosition(info.getPoint().y + maxOffset - padding);
						info.setMinPosition(info.getPoint().y + minOffset + padding);
					}
					break;
				case MotionEvent.ACTION_UP:
					// A lift on the handle itself ends the drag and forgets the dragged handle.
					dragging = false;
					dragView = null;
				}
			} catch (Exception e) {
				System.out.println("error:" + e.getMessage());
			}
			return false;
		}
	}

	/**
	 * Clamped so the value never exceeds the height minus a quarter of the width. Example: a
	 * 720x1080 view caps at 900.
	 */
	private float getHeightRandom() {
		float height = (float) (this.getHeight() * Math.random());
		if (height > this.getHeight() - this.getWidth() / 4f) {
			height = this.getHeight() - this.getWidth() / 4f;
		}
		return height;
	}

	/**
	 * Clamped to three quarters of the width. Example: a 720 px view caps at 540.
	 */
	private float getWithRandom() {
		float width = (float) (this.getWidth() * Math.random());
		if (width > this.getWidth() - this.getWidth() / 4f) {
			width = this.getWidth() - this.getWidth() / 4f;
		}
		return width;
	}

	/**
	 * Only watches events and always returns false, so the cells still receive every touch. In
	 * select mode a move shows the floating preview and highlights the cell under the finger.
	 * Lifting swaps pictures and leaves select mode.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// getActionMasked drops pointer index bits the same way the drag listener's mask does.
		final int action = event.getActionMasked();
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		if (selectMode) {
			int targetIndex;
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				// The preview follows the finger, and the cell under it is outlined red while
				// every other cell is reset.
				setCurMoveView(x, y);
				targetIndex = findTouchedIndex(x, y);
				setSelectIndexRectColor(targetIndex, Color.RED);
				break;
			case MotionEvent.ACTION_UP:
				// The target is found again from the lift position, so a move that ended off all
				// cells gives -1 and no swap.
				targetIndex = findTouchedIndex(x, y);
				filterPreview.setVisibility(View.INVISIBLE);
				filterPreview.setImageBitmap(null);
				if (targetIndex != -1) {
					// Does nothing unless setOriginalView armed swapMode. The target then becomes
					// the selection, with pink framing and its own handles.
					swapImage(touchViews[targetIndex]);
					setSelectIndexRectColor(targetIndex, 0xffff3da0);
					selectedView = touchViews[targetIndex];
					rebuildHandles();
				}
				selectMode = false;
				break;
			}
		}

		return false;
	}

	/**
	 * The preview is 160 dp wide, with its height set by the bitmap's aspect ratio, and centred on
	 * the finger. Example: a 400x300 bitmap at density 2 is 320x240 px, placed at (x-160, y-120).
	 * Alpha 160 out of 255 keeps the cells below visible.
	 */
	public void setCurMoveView(int x, int y) {
		// With no selection there is nothing to preview, and the call is ignored.
		if (selectedView != null) {
			Bitmap srcBitmap = selectedView.getSrcBitmap();
			if (srcBitmap == null || srcBitmap.isRecycled()) {
				return;
			}
			float ratio = ((float) (srcBitmap.getHeight()))
					/ (float) srcBitmap.getWidth();
			int previewWidth = DensityUtils.dip2px(context, 160);
			// The existing layout params object is changed in place; requestLayout below applies
			// the new size and margins.
			filterPreview.getLayoutParams().width = previewWidth;
			filterPreview.getLayoutParams().height = (int) (previewWidth * ratio);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) filterPreview
					.getLayoutParams();
			params.leftMargin = (x - previewWidth / 2);
			params.topMargin = (y - (int) (previewWidth * ratio) / 2);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				filterPreview.setImageAlpha(160);
			} else {
				filterPreview.setAlpha(160);
			}
			filterPreview.setVisibility(View.VISIBLE);
			filterPreview.setImageBitmap(srcBitmap);
			filterPreview.requestLayout();
			filterPreview.invalidate();
			useMoveView = true;
		}
	}

	public int getInnerWidth() {
		return innerWidth;
	}

	public void setUseMoveView(boolean useMoveView) {
		this.useMoveView = useMoveView;
	}

	// ----------------------key func start-------------------------
	public void setFilterOnClickListener(OnFilterClickListener listener) {
		this.filterListener = listener;
	}

	/**
	 * Finds the cell by identity. bitmaps must already have a slot at that index for set to
	 * succeed.
	 */
	private void setExchangeViewBitmap(View view) {
		for (int i = 0; i < imageCount; i++) {
			if (view == touchViews[i]) {
				bitmaps.set(i, exchangeBitmap);
				break;
			}
		}
	}

	/**
	 * Loads the source cell's photo into exchangeBitmap. It gives null when the cell's index lies
	 * beyond bitmaps.
	 */
	private void setOriginalBitmap(View view) {
		if (touchViews == null) {
			return;
		}
		if (bitmaps == null) {
			return;
		}

		for (int i = 0; i < imageCount; i++) {
			if (view == touchViews[i]) {
				if (i < bitmaps.size()) {
					exchangeBitmap = bitmaps.get(i);
				} else {
					exchangeBitmap = null;
				}
				break;
			}
		}
		return;
	}

	/**
	 * Scans only as far as bitmaps.size(), so a cell beyond the list gives null.
	 */
	private Bitmap getBitmapForView(View view) {
		if (touchViews == null) {
			return null;
		}

		if (bitmaps == null) {
			return null;
		}

		for (int i = 0; i < bitmaps.size(); i++) {
			if (view == touchViews[i]) {
				return bitmaps.get(i);
			}
		}
		return null;
	}

	/**
	 * Runs at most once per setOriginalView, because swapMode is cleared before anything else.
	 * Dropping on the source cell does nothing.
	 */
	public void swapImage(View targetView) {

		if (!swapMode) {
			return;
		}
		swapMode = false;
		View sourceView = originalView;
		// Dropping on the source leaves swapMode already cleared, so a new setOriginalView is
		// needed to swap again.
		if (targetView == sourceView) {
			return;
		}

		final StarMaskImageViewTouch curView = (StarMaskImageViewTouch) targetView;
		getResources();

		// setExchangeViewBitmap writes exchangeBitmap into bitmaps. It must hold the source's
		// bitmap before the first write and the target's before the second, or both slots get the
		// same picture.
		exchangeBitmap = getBitmapForView(sourceView);
		Bitmap curViewBitmap = null;
		curViewBitmap = getBitmapForView(targetView);
		// The target shows the source's photo, using the filtered copy when one exists.
		loadCachedBitmap(curView, exchangeBitmap);
		setExchangeViewBitmap(targetView);
		curView.setlongclickEnable(false);
		// The source shows the target's old photo. A null target photo leaves the source image
		// unchanged.
		loadCachedBitmap(((StarMaskImageViewTouch) sourceView), curViewBitmap);
		exchangeBitmap = curViewBitmap;
		setExchangeViewBitmap(sourceView);
		swapMode = false;
		// The target keeps a frame, marking it as the new selection.
		curView.setDrowRectangle(true);
		return;
	}

	/**
	 * Prefers the processed copy of the source bitmap if it exists and is not recycled. A null
	 * source with no cached copy leaves the view's image unchanged.
	 */
	private void loadCachedBitmap(StarMaskImageViewTouch curView,
			Bitmap sourceBitmap) {
		Bitmap cachedBitmap;
		cachedBitmap = processedBitmaps.get(sourceBitmap);
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			curView.setImageBitmap(cachedBitmap, true, null, strokeWidth);
		} else {
			if (sourceBitmap != null) {
				curView.setImageBitmap(sourceBitmap, true, null, strokeWidth);
			}
		}
	}

	/**
	 * bitmaps must have at least photoCount entries, and photoCount must not exceed imageCount.
	 * Long-click is turned off on the first cell when only one picture is shown.
	 */
	public void setCollageImages(List<Bitmap> bitmaps,
			boolean enableRenderAnimation) {
		// Stored so that hit testing and highlight loops know how many cells carry photos.
		this.collageBitmaps = bitmaps;
		// With one picture there is nothing to swap with, so long-press is off on the only cell.
		if (photoCount == 1) {
			touchViews[0].setIsLongclick(false);
		} else {
			touchViews[0].setIsLongclick(true);
		}
		for (int i = 0; i < imageCount; ++i) {
			touchViews[i].setVisibility(photoCount > i ? View.VISIBLE
					: View.INVISIBLE);
			// Tag and index are reset to the position, the same values init gave, so later lookups
			// by tag still agree.
			touchViews[i].setTag(Integer.valueOf(i));
			touchViews[i].setIndex(i);
			if (touchViews[i].getVisibility() == View.VISIBLE) {
				// Drawn with stroke 4 here, while swaps and transforms use strokeWidth.
				touchViews[i].setImageBitmap(bitmaps.get(i),
						enableRenderAnimation, null, 4f);
			} else {
				// Hidden cells lose any item name recorded for them.
				cellItems[i] = null;
			}
		}
	}

	/**
	 * Returns the first visible-list cell under the point, skipping lastIndex and the cell being
	 * dragged from. Returns -1 if none matches. setCollageImages must have run first.
	 */
	public int findTouchedIndex(int x, int y) {
		// Hit testing covers only cells that received a photo in setCollageImages.
		for (int i = 0; i < collageBitmaps.size(); i++) {
			if (touchViews[i].containsPoint(x, y)
					&& i != lastIndex
					&& touchViews[i] != originalView) {
				return i;
			}
		}
		return -1;
	}
	 /**
	  * Selects cell 0 with pink framing and its handles. The swapImage call has an effect only if
	  * a swap was armed.
	  */
	 public void setDefaultSelect() {
			swapImage(touchViews[0]);
			setSelectIndexRectColor(0, 0xffff3da0);
			selectedView = touchViews[0];
		rebuildHandles();
	 }

	/**
	 * Builds an asset-type background from a path. Nothing is decoded until updateBackground calls
	 * getImageBitmap.
	 */
	public BitmapBackgroundRes createImageBackground(String id, String path) {
		BitmapBackgroundRes background = new BitmapBackgroundRes();
		background
				.setContext(context);
		background.setName(id);
		background.setImagePath(path);
		background
				.setImageType(BackgroundRes.BackgroundType.ASSERT);

		return background;
	}

	/**
	 * Needs selectedView. Handles get indices 0..n in cell-info order, and refreshHandles later
	 * matches handles to infos by that index.
	 */
	final void rebuildHandles() {
		List<CellInfo> cellInfos = selectedView.getCollageInfo()
				.getCellInfos();
		touchContainer.removeAllViews();
		handleViews.clear();
		if (cellInfos.size() > 0) {
			// newWeight works out equal to newHeight (collageWidth / 3060). Multiplying y by ratio
			// turns it into collageHeight / 3060. Example: 720x1080 gives 0.235 for x and 0.353
			// for y.
			float ratio = (float) collageHeight / (float) collageWidth;
			float newHeight = collageWidth / (float) CollageCell.SIZE;
			float newWeight = collageHeight / (ratio * CollageCell.SIZE);
			int index = 0;
			for (CellInfo info : cellInfos) {
				Point point = info.getPoint();
				info.setIndex(index++);

				ImageView handleView = new ImageView(getContext());

				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						handleSize, handleSize);
				// Example: point (1530, 1530) in a 720x1080 collage lands at (360, 540). With
				// handleSize 108 px the margins are (306, 486), which centres the handle.
				float x = (point.x * newHeight);
				float y = (point.y * newWeight) * ratio;
				params.setMargins((int) (x - (handleSize / 2f)),
						(int) (y - (handleSize / 2f)), 0, 0);
				params.gravity = Gravity.LEFT;
				// The 6 dp padding insets the icon inside the 36 dp touch box.
				int padding = DensityUtils.dip2px(getContext(), 6);
				handleView.setPadding(padding, padding, padding, padding);
				if (info.getOrientation() == 0) {
					handleView.setImageResource(R.drawable.wb_drag_col);
				} else {
					handleView.setImageResource(R.drawable.wb_drag_row);
				}
				// The CellInfo itself is the tag, so the limits stored on touch-down travel with
				// the handle.
				handleView.setTag(info);

				handleView.setOnTouchListener(new PieceTouchListener());
				handleViews.add(handleView);
				touchContainer.addView(handleView, params);
			}
		}
	}

	/**
	 * After this handleViews is empty, so relayout and setCollageStyle stop updating handles until
	 * rebuildHandles runs again.
	 */
	final void clearHandles() {
		touchContainer.removeAllViews();
		handleViews.clear();
	}

	private StarMaskImageViewTouch createTouchView() {
		// Cells start invisible and become visible only when a layout pass places them.
		StarMaskImageViewTouch touchView = new StarMaskImageViewTouch(context);
		touchView.setFitToScreen(true);
		touchView.setVisibility(View.INVISIBLE);

		return touchView;
	}

	/**
	 * Creates all imageCount cells up front. Each is added at child index i with tag i, so child
	 * order, tag and touchViews index agree.
	 */
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated straight into this layout, so the findViewById calls below find its children.
		inflater.inflate(R.layout.imagecollage_view, this, true);
		backgroundView = (ImageView) findViewById(R.id.background);
		backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		background = createColorBackground("white_bg", Color.WHITE);
		backgroundView.setBackgroundColor(Color.WHITE);
		cellItems = new String[imageCount];

		touchParent = (FrameLayout) findViewById(R.id.touch_parent);
		touchContainer = (FrameLayout) findViewById(R.id.touch_container);

		// One drag listener serves all handles, since they all live in this container.
		touchContainer.setOnTouchListener(new PieceDragListener());
		filterPreview = (ImageView) findViewById(R.id.img_filter_preview);

		// Both names point to the same array, so a write through either one changes the other.
		imageViews = touchViews = new StarMaskImageViewTouch[imageCount];

		for (int i = 0; i < imageCount; i++) {
			StarMaskImageViewTouch touchView = createTouchView();
			touchView.setTag(i);
			touchView.setOnClickListener(new PieceClickListener(i));
			touchViews[i] = touchView;
			touchViews[i].setIndex(i);
			touchView.setTouchCallback(clickCallback);
			touchView.setTouchUpCallback(new TemplateSelectListener(this));
			// Added at child index i, so the order of children in touchParent matches touchViews.
			touchParent.addView(touchView, i);

		}
	}

	private void clearBackground() {
		if (backgroundView != null) {
			// The view drops the bitmap before it is recycled, so it never draws a recycled
			// bitmap.
			backgroundView.setImageBitmap(null);
		}

		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		backgroundView.setBackgroundColor(Color.WHITE);
	}

	/**
	 * The previous background bitmap is recycled before the new one is loaded. The white colour
	 * stays unless a usable bitmap arrives, which switches the colour to transparent.
	 */
	private void updateBackground() {
		// Runs first, so the old bitmap is released even when the new background is null.
		clearBackground();

		if (background == null) {
			return;
		}
		if (background instanceof BitmapBackgroundRes) {
			// Decodes the image from the resource's path. A null or recycled result leaves the
			// white colour showing.
			backgroundBitmap = ((BitmapBackgroundRes) background).getImageBitmap();
			if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
				backgroundView.setBackgroundColor(Color.TRANSPARENT);
				backgroundView.setImageBitmap(backgroundBitmap);
			}
		} else if (background instanceof ColorItem) {
			backgroundView.setBackgroundColor(((ColorItem) background).getColor());
		}
	}

	public ColorItem createColorBackground(String id, int color) {

		ColorItem background = new ColorItem();
		background.setContext(context);
		background.setName(id);
		background.setColor(color);
		return background;
	}

	/**
	 * The view must already have layout params, meaning it has a parent. collageStyle must be
	 * non-null afterwards, since its resource path is read below.
	 */
	public void setCollageStyle(CollageTemplate style, int collageHeight,
			int collageWidth) {
		this.collageHeight = collageHeight;
		this.collageWidth = collageWidth;
		if (style != null) {
			collageStyle = style;
			// The template type is used as the corner radius; setRadius writes it back the same
			// way.
			radius = collageStyle.getTemplateType();
		}
		// The outer view and the touch parent both take the collage size, with the touch parent
		// centred.
		ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
		layoutParams.height = collageHeight;
		layoutParams.width = collageWidth;
		this.setLayoutParams(layoutParams);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.touchParent
				.getLayoutParams();
		params.height = collageHeight;
		params.width = collageWidth;
		params.gravity = Gravity.CENTER;
		// Cells are placed with the new size before the handles are rebuilt from them.
		applyCollageSize(collageHeight, collageWidth);
		requestLayout();
		// Handles are rebuilt only if they were already showing.
		if (handleViews.size() > 0) {
			rebuildHandles();
		}
		// An empty resource path gives a plain white background. Otherwise the path is loaded as
		// an image background.
		if (style == null) {
			// a new size keeps the chosen background
		} else if (TextUtils.isEmpty(collageStyle.getResourcePath())) {
			this.background = createColorBackground("no_bg", Color.WHITE);
		} else {
			this.background = createImageBackground("bg",
					collageStyle.getResourcePath());
		}
		// Runs even when style is null, so the current background is loaded again.
		updateBackground();
	}

	public int getCollageHeight() {
		return collageHeight;
	}

	public int getCollageWidth() {
		return collageWidth;
	}

	public int getFrameWidth() {
		return collageStyle.getFrameWidth();
	}

	/**
	 * Places each cell from template units. An inner or outer width of -1 keeps the current value,
	 * and a template that is not visible always keeps the inner width.
	 */
	public void applyLayout(int collageHeight, int collageWidth, float scale,
			int innerWidth, int outerWidth) {
		// Same units as applyCollageSize. Unlike it, this leaves masks, frame flags and collage
		// info as they were and only replaces bounds, paths and radius.
		float ratio = collageHeight / (float) collageWidth;
		float newHeight = collageWidth / (float) CollageCell.SIZE;
		float newWeight = collageHeight / (ratio * CollageCell.SIZE);
		if (collageStyle != null && collageStyle.getItems() != null) {

			// A template that is not visible keeps its current inner width, whatever the caller
			// passes.
			if (!collageStyle.isVisible()) {
				innerWidth = -1;
			}
			for (int j = 0; j < collageStyle.getItems().size(); j++) {
				if (collageStyle.getItems().size() >= 1) {
					CollageCell piece = collageStyle.getItems().get(j);

					// The widths are set on each cell before its bounds and path are read below.
					if (innerWidth != -1) {
						piece.setInnerWidth(innerWidth);
						this.innerWidth = innerWidth;
					}
					if (outerWidth != -1) {
						piece.setOuterWidth(outerWidth);
						this.outerWidth = outerWidth;
					}

					Rect childLayoutParams = collageStyle.getItems().get(j)
							.getBounds(ratio);
					Path cellPath = collageStyle.getItems().get(j)
							.getPath(newHeight, newWeight,
									childLayoutParams.left, childLayoutParams.top, ratio);

					// Adding 0.5 before the int cast rounds to the nearest pixel. Width and height
					// are rounded right or bottom minus the rounded left or top, so cells meeting
					// at the same template coordinate share an edge.
					int x = (int) ((childLayoutParams.left * newHeight) * 1f + 0.5f);
					int y = (int) ((childLayoutParams.top * newWeight) * 1f + 0.5f);
					int estimatedWidth = (int) ((childLayoutParams.right * newHeight)
							* 1f + 0.5f)
							- x;
					int estimatedHeight = (int) (1f * (childLayoutParams.bottom * newWeight) + 0.5f)
							- y;

					FrameLayout.LayoutParams cellParams = new FrameLayout.LayoutParams(
							estimatedWidth, estimatedHeight);
					cellParams.setMargins(x, y, 0, 0);
					cellParams.gravity = Gravity.LEFT;

					// Cells are indexed straight into touchViews, so the template must not hold
					// more cells than imageCount.
					touchViews[j].setLayoutParams(cellParams);

					touchViews[j].setPath(cellPath);
					// Uses the radius field, not the scale argument, so corners keep their current
					// radius.
					touchViews[j].setRadius((int) this.getRadius());

					touchViews[j].invalidate();
					touchViews[j].setVisibility(View.VISIBLE);
				} else {
					touchViews[j].setVisibility(View.INVISIBLE);
				}

			}
		}

	}

	public OnPieceTapListener tapListener;
	public OnPieceSelectListener cellLongPressListener;
	public OnPieceChangeListener cellClickListener;
	public OnFilterClickListener filterListener;

	// ----------------------key func end-------------------------

	// ----------------------util func start----------------------

	private void applyCollageSize(int estimatedHeight, int estimatedWidth) {
		if (collageStyle == null) {
			return;
		}
		float ratio = estimatedHeight / (float) estimatedWidth;
		float newHeight = estimatedWidth / (float) CollageCell.SIZE;
		float newWeight = estimatedHeight / (ratio * CollageCell.SIZE);

		if (collageStyle.getItems() != null
				&& collageStyle.getItems().size() > 0) {
			innerWidth = collageStyle.getItems().get(0).getInnerWidth();
			outerWidth = collageStyle.getItems().get(0).getOuterWidth();
			pieces = collageStyle.getItems();
			for (int j = 0; j < pieces.size(); j++) {
				if (pieces.size() >= 1) {
					CollageCell piece = collageStyle.getItems().get(j);

					Rect childLayoutParams = piece.getBounds(ratio);

					// Margins come from left and top scaled and rounded; width and height come
					// from the scaled span. Example: left 1530, right 3060 at width 720 gives
					// margin 360 and width 360.
					int x = childLayoutParams.left;
					int y = childLayoutParams.top;
					int cellWidth = (int) (((childLayoutParams.right - childLayoutParams.left) * 1f) * newHeight + 0.5f);
					int cellHeight = (int) (((childLayoutParams.bottom - childLayoutParams.top) * 1f) * newWeight + 0.5f);

					FrameLayout.LayoutParams cellParams = new FrameLayout.LayoutParams(
							cellWidth, cellHeight);
					cellParams.setMargins((int) (x * 1f * newHeight + 0.5f), (int) (y
							* 1f * newWeight + 0.5f), 0, 0);
					cellParams.gravity = Gravity.LEFT;
					Path cellPath = piece.getPath(newHeight, newWeight,
							childLayoutParams.left, childLayoutParams.top, ratio);

					// The mask is cleared explicitly when a cell has none, so a reused view does
					// not keep the mask from a previous template.
					if (piece.getMaskPath() != null) {
						// A cell with a mask path gets its mask bitmap decoded using the context.
						Bitmap maskBitmap = piece.getMaskBitmap(getContext());
						touchViews[j].setMask(maskBitmap);
					} else {
						touchViews[j].setMask(null);

					}
					touchViews[j].setIsCanCorner(piece.isCanCorner());
					touchViews[j].setIsShowFrame(piece.isShowFrame());
					touchViews[j].setLayoutParams(cellParams);

					touchViews[j].setPath(cellPath);
					touchViews[j].refreshDisplay();
					touchViews[j].setRadius((int) this.radius);
					touchViews[j].setFitToScreen(true);

					touchViews[j].setVisibility(View.VISIBLE);
					// rebuildHandles and refreshHandles read the handle points from this collage
					// info, so handles follow the latest template only after this call.
					touchViews[j].setCollageInfo(piece);
					touchViews[j].invalidate();
				} else {
					touchViews[j].setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	public float getRadius() {
		return radius;
	}

	/**
	 * Clearing with null first, then setting with false, swaps the picture for this cell without
	 * the reset that setImageBitmap otherwise does.
	 */
	public void setPictureImageBitmapNoReset(Bitmap bitmap,
			StarMaskImageViewTouch view) {

		view.setImageBitmapWithStatKeep(null);
		view.setImageBitmap(bitmap, false);
		view.invalidate();
	}

	/**
	 * Acts on selectedView, which must not be null here.
	 */
	public void setPictureImageBitmapNoReset(Bitmap bitmap) {

		selectedView.setImageBitmapWithStatKeep(null);
		selectedView.setImageBitmap(bitmap, false);
		selectedView.invalidate();
	}

	/**
	 * Does nothing without a selection. After replacing the photo the current radius is applied to
	 * all cells again.
	 */
	public void setViewBitmap(Bitmap bitmap, String path) {
		if (selectedView != null) {
			if (bitmap == null) {
				path = "";
			}
			replaceBitmap(selectedView, bitmap, path);
			setRadius((int) radius);
		}

	}

	/**
	 * Falls back to the first cell when nothing is selected yet.
	 */
	public void setSelViewBitmap(Bitmap bitmap, String path) {
		if (selectedView == null) {
			selectedView = touchViews[0];
		}
		if (selectedView != null) {
			if (bitmap == null) {
				path = "";
			}
			replaceBitmap(selectedView, bitmap, path);
			setRadius((int) radius);
		}

	}

	/**
	 * bitmaps must be at least as long as the matched index. bitmapHalfWidth changes only for a
	 * non-null bitmap.
	 */
	private void replaceBitmap(View view, Bitmap bitmap, String path) {
		// Finds the cell by identity; bitmaps must already have a slot at its index.
		for (int i = 0; i < imageCount; i++) {
			if (touchViews[i] == view) {
				touchViews[i].setImageBitmap(bitmap);
				bitmaps.set(i, bitmap);
				if (bitmap != null) {
					// A null photo leaves bitmapHalfWidth at its previous value.
					bitmapHalfWidth = bitmap.getWidth() / 2;
				}
				break;
			}
		}
	}

	/**
	 * The radius is also written into the template's type, which setCollageStyle reads back as the
	 * radius, so the two stay in step.
	 */
	public void setRadius(int radius) {
		// Applied to all imageCount cells, hidden ones included, and then written into the
		// template, so collageStyle must be set.
		for (int j = 0; j < imageCount; j++) {
			touchViews[j].updateRadius(radius);
		}
		collageStyle.setTemplateType(radius);
		this.radius = radius;
	}

	public void setBitmapList(List<Bitmap> list) {
		this.bitmaps = list;
	}

	/**
	 * Cells without a created view are skipped.
	 */
	public void setRotationDegree(int degree) {
		if (collageStyle.getItems() == null
				|| collageStyle.getItems().size() <= 0) {
			return;
		}
		// rotationDegree is stored only when at least one cell has a view.
		for (int j = 0; j < collageStyle.getItems().size(); j++) {

			if (touchViews == null || touchViews[j] == null) {
				continue;
			}
			if (collageStyle.getItems().size() >= 1) {
				rotationDegree = degree;
				touchViews[j].setRotationDegree(degree);
				touchViews[j].invalidate();
				touchViews[j].setVisibility(View.VISIBLE);
			} else {
				touchViews[j].setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Only stores the template and redraws. Unlike the three-argument overload it places no cells
	 * and loads no background.
	 */
	public void setCollageStyle(CollageTemplate template) {
		this.collageStyle = template;
		invalidate();
	}

	public void setContainer(ViewGroup container) {
		this.container = container;
	}

	public ViewGroup getContainer() {
		return container;
	}

	public int getRotaitonDegree() {
		return rotationDegree;
	}

	public int getOuterWidth() {
		return outerWidth;
	}

	/**
	 * A cell whose template disables shadow stays without shadow whatever useShadow is.
	 */
	public void setShadow(boolean useShadow) {
		if (collageStyle == null) {
			return;
		}
		for (int j = 0; j < collageStyle.getItems().size(); j++) {
			if (collageStyle.getItems().size() >= 1) {
				if (collageStyle.getItems().get(j).isUseShadow() == false) {
					touchViews[j].setIsUsingShadow(false);
				} else {
					touchViews[j].setIsUsingShadow(useShadow);
				}
				touchViews[j].invalidate();
				touchViews[j].setVisibility(View.VISIBLE);
			} else {
				touchViews[j].setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Iterates pieces from the last applyCollageSize, not the template's current list. The padding
	 * is set on every cell before shadow is decided.
	 */
	public void setShadowWithWidth(boolean useShadow, int padding) {
		if (collageStyle == null) {
			return;
		}
		for (int j = 0; j < pieces.size(); j++) {
			touchViews[j].setChangePadding(padding);
			if (pieces.get(j).isUseShadow() == false) {
				touchViews[j].setIsUsingShadow(false);
			} else {
				touchViews[j].setIsUsingShadow(useShadow);
			}
			touchViews[j].invalidate();
		}
	}

	public String getPointEventScale() {
		return pointEventScale;
	}

	public void setPointEventScale(String pointEventScale) {
		this.pointEventScale = pointEventScale;
	}

	public String getPointEventTemplate() {
		return pointEventTemplate;
	}

	public void setPointEventTemplate(String pointEventTemplate) {
		this.pointEventTemplate = pointEventTemplate;
	}

	public String getPointEventFrame() {
		return pointEventFrame;
	}

	public void setPointEventFrame(String pointEventFrame) {
		this.pointEventFrame = pointEventFrame;
	}

	public String getPointEventFilter() {
		return pointEventFilter;
	}

	public void setPointEventFilter(String pointEventFilter) {
		this.pointEventFilter = pointEventFilter;
	}

	public String getPointEventBg() {
		return pointEventBg;
	}

	public void setPointEventBg(String pointEventBg) {
		this.pointEventBg = pointEventBg;
	}

	private String pointEventScale;
	private String pointEventTemplate;
	private String pointEventFrame;
	private String pointEventFilter;
	private String pointEventBg;

	// get SelBitmap
	public Bitmap getSelBitmap() {
		if (selectedView == null) {
			selectedView = touchViews[0];
		}

		return getBitmapForView(selectedView);
	}
	/**
	 * Only the cell at index gets the given colour and rectangle. Every other cell is reset to
	 * white with no rectangle, so an index of -1 clears all highlights.
	 */
	public void setSelectIndexRectColor(int index, int color) {

		// Only cells that received a photo in setCollageImages are visited.
		for (int i = 0; i < collageBitmaps.size(); i++) {
			if (i == index) {
				touchViews[i].setDrawLineMode(color);
				touchViews[i].setDrowRectangle(true);
			} else {
				touchViews[i].setDrawLineMode(Color.WHITE);
				touchViews[i].setDrowRectangle(false);
			}
			touchViews[i].invalidate();
		}
	}
	
	public void setOutterHasSetting() {
		this.outerHasSetting = true;
	}

	public boolean getOutterHasSetting() {
		return outerHasSetting;
	}

	/**
	 * Records the current selection as the source for the next swapImage call and arms it.
	 */
	public void setOriginalView() {
		// Also copies the source photo into exchangeBitmap and arms swapMode for the next
		// swapImage.
		originalView = selectedView;
		setOriginalBitmap(originalView);
		swapMode = true;
	}

	/**
	 * The radius argument reaches applyLayout's scale parameter. Handles are moved only if they
	 * are currently shown.
	 */
	public void relayout(int radius, int innerWidth, int outerWidth) {

		applyLayout(collageHeight, collageWidth, radius, innerWidth, outerWidth);

		if (handleViews.size() > 0) {
			refreshHandles();
		}
	}

	/**
	 * Moves existing handles instead of recreating them. It keeps the drag limits stored on each
	 * handle's tag, so a drag in progress keeps its bounds.
	 */
	private void refreshHandles() {
		// Handles are matched by the index rebuildHandles stored, so the cell-info list must keep
		// its order and length between the two calls. A handle with no matching index stays where
		// it was.
		List<CellInfo> cellInfos = selectedView.getCollageInfo()
				.getCellInfos();
		if (cellInfos.size() > 0) {
			float ratio = (float) collageHeight / (float) collageWidth;
			float newHeight = collageWidth / (float) CollageCell.SIZE;
			float newWeight = collageHeight / (ratio * CollageCell.SIZE);

			int index = 0;
			for (CellInfo info : cellInfos) {
				Point point = info.getPoint();
				for (int i = 0; i < handleViews.size(); i++) {
					ImageView handleView = handleViews.get(i);
					CellInfo tag = (CellInfo) handleView.getTag();
					if (tag.getIndex() == index) {

						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
								handleSize, handleSize);
						float x = (point.x * newHeight);
						float y = (point.y * newWeight) * ratio;
						params.setMargins((int) (x - (handleSize / 2f)),
								(int) (y - (handleSize / 2f)), 0, 0);
						params.gravity = Gravity.LEFT;
						// The fresh CellInfo replaces the tag, so the limits are copied from the
						// old tag first.
						info.setIndex(index);
						info.setMaxPosition(tag.getMaxPosition());
						info.setMinPosition(tag.getMinPosition());
						handleView.setTag(info);
						handleView.setLayoutParams(params);
					}
				}
				index++;
			}
		}
	}

	public interface OnPieceSelectListener {
		public void onCellLongPress(View view, int position, String tag);
	}

	public interface OnPieceChangeListener {
		public void onCellClick(View view, String tag);
	}

	public interface OnPieceTapListener {
		public void onPieceTap(View view, int position, int paddingLeft,
				int paddingTop, int width, int height);
	}

	public interface OnFilterClickListener {

	}

	public interface OnMoveListener {

		public void onHideEditorBar();

		public void onShowEditorBar();
	}

	private boolean useMoveView = false;

	/**
	 * One instance per cell is created in init with that cell's position.
	 */
	class PieceClickListener implements OnClickListener {
		int position;

		public PieceClickListener(int index) {
			touchedIndex = index;
			this.position = index;
		}

		@Override
		public void onClick(final View view) {

			// The cell's margins and size come from its layout params, so a cell that was never
			// placed reports no tap.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
					.getLayoutParams();
			if (layoutParams == null) {
				return;
			}
			if (tapListener != null) {
				final int height = layoutParams.height;
				final int width = layoutParams.width;
				final int leftMargin = layoutParams.leftMargin;
				final int topMargin = layoutParams.topMargin;
				tapListener.onPieceTap(view, position, leftMargin, topMargin,
						width, height);
			}
		}
	}


	public Bitmap selectedBitmap;
	public boolean longPressed = false;
	/**
	 * Mirrors the single-photo bar's state as set by setEditorBarShowing. showEditBar and
	 * hideEditBar toggle the bar only when this disagrees with the wanted state.
	 */
	public boolean barShown = false;
	public ViewStateCallback viewStateCallback;
	private TimingCallback timingCallback;
	/**
	 * One instance, shared as every cell's touch callback and used to toggle the bar.
	 */
	private final TemplateClickListener clickCallback = new TemplateClickListener(this);
	private float proportion = 1f;
	/**
	 * Set only by setAllFilter. The single-cell filter leaves it unchanged.
	 */
	private FilterCreator.FilterInfo currentFilterInfo;
	/**
	 * Filter currently shown on each cell index. An entry is added only when that filter's result
	 * is actually displayed.
	 */
	private final HashMap<Integer, FilterCreator.FilterInfo> srcFilterInfoMap = new HashMap<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Newest job token for each cell index. A result is shown only if its token is still the
	 * newest, so a slower earlier job cannot overwrite a later one.
	 */
	private final HashMap<Integer, Object> filterJobs = new HashMap<>();

	public interface BitmapCallback {
		void onBitmapReady(Bitmap bitmap);
	}

	public interface TimingCallback {
		void onProcessStart();

		void onProcessEnd();
	}

	public interface ViewStateCallback {
		void onShowBar();

		void onHideBar();
	}

	public void setmSinglePhotoListener(ViewStateCallback callback) {
		this.viewStateCallback = callback;
	}

	public void setOnTemplateAsyncProcessTaskListener(TimingCallback callback) {
		this.timingCallback = callback;
	}

	public CollageTemplate getCollageStyle() {
		return collageStyle;
	}

	public void setProportion(float proportion) {
		this.proportion = proportion;
	}

	public float getProportion() {
		return proportion;
	}

	/**
	 * Takes the new height/width ratio; the caller then sizes the view and calls setCollageStyle.
	 */
	public void applyRatio(float ratio, int innerWidth, int outerWidth) {
		// Only stores the values; nothing is laid out again until setCollageStyle runs.
		setProportion(ratio);
		this.innerWidth = innerWidth;
		this.outerWidth = outerWidth;
	}

	/**
	 * Returns -1 for null or for any view that is not a cell.
	 */
	private int indexOf(View view) {
		for (int i = 0; i < imageCount; i++) {
			if (touchViews[i] == view) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Shows the line handles of the selected cell and opens the single-photo bar if it is closed.
	 */
	public void showEditBar() {
		// Needs a selection, because rebuildHandles reads selectedView's collage info.
		rebuildHandles();
		if (!barShown) {
			clickCallback.onImageBarToggle(indexOf(selectedView));
		}
	}

	public void hideEditBar() {
		clearHandles();
		if (barShown) {
			clickCallback.onImageBarToggle(indexOf(selectedView));
		}
	}

	/**
	 * Frames and handles go away, but selectedView stays set.
	 */
	public void clearSelection() {
		for (int i = 0; i < imageCount; i++) {
			touchViews[i].setDrowRectangle(false);
		}
		clearHandles();
	}

	public void setEditorBarShowing(boolean showing) {
		this.barShown = showing;
	}

	/**
	 * Replaces the background and loads it right away, recycling the previous bitmap.
	 */
	public void setmBackgroundRes(BackgroundRes res) {
		this.background = res;
		updateBackground();
	}

	public BackgroundRes getmBackgroundRes() {
		return background;
	}

	public void applyRadius(int radius) {
		setRadius(radius);
	}

	public void applyBorder(float radius, int innerWidth, int outerWidth) {
		relayout((int) radius, innerWidth, outerWidth);
	}

	/**
	 * -1 keeps the current inner or outer width.
	 */
	public void setBorderWidths(int progress, int innerWidth, int outerWidth) {
		relayout(progress, innerWidth, outerWidth);
	}

	/**
	 * 180 mirrors the selected photo top to bottom, 0 left to right.
	 */
	public void flip(float degree) {
		// Any degree other than 0 mirrors top to bottom, the same as 180.
		transformSelected(degree == 0f ? -1f : 1f, degree == 0f ? 1f : -1f, 0f);
	}

	public void rotate(float degree) {
		transformSelected(1f, 1f, degree);
	}

	/**
	 * Without a selection, or with a selection that has no photo, nothing happens.
	 */
	private void transformSelected(float sx, float sy, float degree) {
		int index = indexOf(selectedView);
		if (index < 0 || bitmaps == null || index >= bitmaps.size()) {
			return;
		}
		Matrix transform = new Matrix();
		// Scale first, then rotate about the origin. createBitmap fits the result to its new
		// bounds, so a 400x300 photo rotated 90 degrees comes out 300x400.
		transform.postScale(sx, sy);
		transform.postRotate(degree);
		Bitmap src = bitmaps.get(index);
		Bitmap out = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), transform, true);
		// Any filtered copy gets the same transform and moves to the new photo as its key, so the
		// cell keeps showing the filter.
		Bitmap processed = processedBitmaps.remove(src);
		if (processed != null) {
			processedBitmaps.put(out, Bitmap.createBitmap(processed, 0, 0, processed.getWidth(), processed.getHeight(), transform, true));
		}
		bitmaps.set(index, out);
		// Shows the filtered copy when one exists, otherwise the new photo.
		loadCachedBitmap(selectedView, out);
	}

	public boolean isFilterApplied() {
		// True after setAllFilter or once any filter result has been shown.
		return currentFilterInfo != null || !srcFilterInfoMap.isEmpty();
	}

	public FilterCreator.FilterInfo getCurrentFilterInfo() {
		return currentFilterInfo;
	}

	public void setCurrentFilterInfo(FilterCreator.FilterInfo info) {
		this.currentFilterInfo = info;
	}

	public Map<Integer, FilterCreator.FilterInfo> getmSrcFilterInfoMap() {
		return srcFilterInfoMap;
	}

	/**
	 * Cells left out of the new map lose their filtered copy and show their source photo again,
	 * keeping their zoom.
	 */
	public void setSrcFilterInfoMap(HashMap<Integer, FilterCreator.FilterInfo> map) {
		// Cells the map leaves out show their own photo again.
		for (int i = 0; i < imageCount && bitmaps != null && i < bitmaps.size(); i++) {
			if (!map.containsKey(i) && srcFilterInfoMap.remove(i) != null) {
				processedBitmaps.remove(bitmaps.get(i));
				touchViews[i].setImageBitmapWithStatKeep(bitmaps.get(i));
			}
		}
		// Passes a copy, so later changes to the caller's map cannot reach the worker thread.
		applyFilters(new HashMap<>(map));
	}

	/**
	 * Filters the selected cell only.
	 */
	public void setFilter(FilterCreator.FilterInfo info) {
		// Only the selected cell is filtered; currentFilterInfo is left unchanged.
		int index = indexOf(selectedView);
		if (info == null || index < 0) {
			return;
		}
		HashMap<Integer, FilterCreator.FilterInfo> map = new HashMap<>();
		map.put(index, info);
		applyFilters(map);
	}

	public void setAllFilter(FilterCreator.FilterInfo info) {
		if (info == null || bitmaps == null) {
			return;
		}
		currentFilterInfo = info;
		HashMap<Integer, FilterCreator.FilterInfo> map = new HashMap<>();
		// Covers every cell that has a photo, up to imageCount.
		for (int i = 0; i < bitmaps.size() && i < imageCount; i++) {
			map.put(i, info);
		}
		applyFilters(map);
	}

	/**
	 * Filters the source photos of the given cells on a worker thread and shows the results on the
	 * main thread, keeping each cell's zoom; the timing callback brackets the work.
	 */
	private void applyFilters(final Map<Integer, FilterCreator.FilterInfo> infos) {
		if (timingCallback != null) {
			timingCallback.onProcessStart();
		}
		// Snapshot of the photos. The worker reads a list that does not change, and the check on
		// the main thread detects photos replaced in the meantime.
		final List<Bitmap> sources = new ArrayList<>(bitmaps);
		// Token for this call only, stored under every index it filters.
		final Object job = new Object();
		for (Integer index : infos.keySet()) {
			filterJobs.put(index, job);
		}
		new Thread(() -> {
			final HashMap<Integer, Bitmap> results = new HashMap<>();
			for (Map.Entry<Integer, FilterCreator.FilterInfo> entry : infos.entrySet()) {
				// Indices beyond the snapshot get no result.
				if (entry.getKey() < sources.size()) {
					results.put(entry.getKey(), InstaFilterUtils.applyFilter(sources.get(entry.getKey()),
							FilterCreator.createFilter(getContext(), entry.getValue())));
				}
			}
			// Results are applied on the main thread, where the view and the maps are otherwise
			// changed.
			mainHandler.post(() -> {
				for (Map.Entry<Integer, Bitmap> entry : results.entrySet()) {
					int index = entry.getKey();
					// Example: filter A and then filter B on cell 2 before A finishes; filterJobs
					// holds B's token, so A's result is skipped. A swapped or replaced photo is
					// skipped too.
					if (filterJobs.get(index) != job || bitmaps.get(index) != sources.get(index)) {
						continue;
					}
					// Keyed by the source photo so that swaps and transforms can find the filtered
					// copy later.
					processedBitmaps.put(sources.get(index), entry.getValue());
					srcFilterInfoMap.put(index, infos.get(index));
					touchViews[index].setImageBitmapWithStatKeep(entry.getValue());
				}
				// Called once per call even when every result was skipped, so start and end always
				// come in pairs.
				if (timingCallback != null) {
					timingCallback.onProcessEnd();
				}
			});
		}).start();
	}

	/**
	 * Renders the collage with size pixels on its long side, without selection frames and handles,
	 * then hands it on through the sticker layer when one is given.
	 */
	public void saveToBitmap(int size, BitmapCallback callback, StStickerCanvasView stickerView) {
		// With a sticker view, the finished bitmap goes through StickerMergeCallback before it
		// reaches the caller.
		BitmapCallback target = stickerView != null ? new StickerMergeCallback(this, stickerView, callback) : callback;
		int width = getWidth();
		int height = getHeight();
		// A view that has not been laid out delivers null right away.
		if (width <= 0 || height <= 0) {
			target.onBitmapReady(null);
			return;
		}
		// Example: a 720x1080 view with size 2160 gives scale 2 and a 1440x2160 bitmap.
		float scale = size / (float) Math.max(width, height);
		Bitmap out = Bitmap.createBitmap(Math.round(width * scale), Math.round(height * scale), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.scale(scale, scale);
		// Each cell's frame flag is saved, turned off for the drawing and then restored.
		boolean[] framed = new boolean[imageCount];
		for (int i = 0; i < imageCount; i++) {
			framed[i] = touchViews[i].getDrowRectangle();
			touchViews[i].setDrowRectangle(false);
		}
		// Handles are hidden only for the draw call and shown again right after.
		touchContainer.setVisibility(View.INVISIBLE);
		draw(canvas);
		touchContainer.setVisibility(View.VISIBLE);
		for (int i = 0; i < imageCount; i++) {
			touchViews[i].setDrowRectangle(framed[i]);
		}
		// Delivered on the calling thread before the method returns.
		target.onBitmapReady(out);
	}

	public void release() {
		// Pending filter results are dropped, though worker threads still running finish their
		// work. Filtered copies are released from the map but not recycled here.
		mainHandler.removeCallbacksAndMessages(null);
		processedBitmaps.clear();
	}
}
