/*
 * Lets the user pick photos from the device media store, shown as a four-column grid of date
 * groups beside a right-side drawer that lists buckets. onCreate reads the multi-select flag and
 * limit, wires the drawer, the optional bottom panel and an ad, and starts loader 18.
 * onLoadFinished turns each cursor into DateGroup sections and, for loader 18 only, into the
 * bucket list. A bucket pick restarts loader 19 filtered to that bucket, which rebuilds the grid
 * but keeps the bucket list. Picks return through finishWithResult, and back navigation goes
 * through handleExit, which may show an ad before finishing.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;

import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.SoftHolder;
import com.tormerix.app.photo.piceditor.adapter.ImageListAdapter;
import com.tormerix.app.photo.piceditor.adapter.PhotoGridAdapter;
import com.tormerix.app.photo.piceditor.adapter.SectionHeaderDecoration;
import com.tormerix.app.photo.piceditor.model.DateGroup;
import com.tormerix.app.photo.piceditor.model.SelectedImage;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.ui.BottomPhotoSelectPanel;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;
import lib.photo.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import photo.photoeditor.snappycamera.sparkle.adsdk.ExpressAdController;

public class SinglePhotoActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The package-private fields here are read directly by helper classes in this package, such as
     * PanelPreDrawListener and BucketSelectHandler.
     */
    RecyclerView photoRecycler;
    private RecyclerView bucketRecycler;

    /**
     * Set only in multi-select mode, so code that uses it checks multiSelect or null first.
     */
    BottomPhotoSelectPanel bottomPanel;

    /**
     * Created on the first populateGrid and reused on later loads; PanelPreDrawListener updates
     * its bottom spacing.
     */
    SectionHeaderDecoration gridDecoration;
    /**
     * Columns requested from the media store. onLoadFinished looks each one up by name, and the
     * last three must be present or getColumnIndexOrThrow throws.
     */
    private static final String[] projection = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DATE_MODIFIED
    };

    DrawerLayout drawerLayout;

    View drawerMask;
    /**
     * Maximum number of photos the bottom panel allows: 60 unless the intent supplies
     * select_photo_size.
     */
    int photoSelectSize;

    boolean multiSelect = false;

    /**
     * Created and loaded in onCreate, so an ad can be ready by the time handleExit checks isReady.
     */
    public ExpressAdController adManager;

    private PhotoGridAdapter.OnGridItemClickListener photoClickListener;

    /**
     * Mutable pair of count and total, both 0 until set; instances live in bucketCounts.
     */
    public static class BucketCounter{
        private int count = 0;
        private int total;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * The same instance is handed to every PhotoGridAdapter that populateGrid creates, and it is
     * cleared in onDestroy.
     */
    SparseArray<BucketCounter> bucketCounts = new SparseArray<>();

    /**
     * Set by PanelInflateListener once the stub inflates, so onCreate does not inflate the stub a
     * second time, which ViewStub does not allow.
     */
    private boolean panelInflated = false;

    /**
     * Holds the activity through SoftHolder, so get may return null and is checked.
     */
    static class PanelInflateListener extends SoftHolder<SinglePhotoActivity> implements ViewStub.OnInflateListener{

        public PanelInflateListener(SinglePhotoActivity activity) {
            super(activity);
        }

        @Override
        public void onInflate(ViewStub stub, View inflated) {
            SinglePhotoActivity activity = get();
            if(activity != null){
                activity.panelInflated = true;
            }
        }
    }

    /**
     * Shows the ad when it has loaded, and AdCloseHandler finishes the activity after the ad
     * closes; otherwise the activity finishes at once.
     */
    private void showAdOrFinish() {
        if(adManager.isReady()){
            adManager.show("", new AdCloseHandler(this), this);
        }else{
            finish();
        }
    }

    /**
     * 退出时先尝试展示广告；华为渠道仅在线上开关为 Y 时展示
     */
    final void handleExit(){
        // The key is "keyVarCodeIsOnline1.2". A missing value reads as "N", so the HuaWei channel
        // skips the ad unless "Y" is stored.
        String onlineFlagKey = "keyVarCodeIsOnline" + "1.2";
        String channel = BaseApplication.getChannel();
        // Any other channel, including a null one, tries the ad directly.
        if("HuaWei".equals(channel)){
            if("Y".equals(PreferenceHelper.getInstance(this).getString(onlineFlagKey,"N"))){
                showAdOrFinish();
            }else{
                finish();
            }
        }else{
            showAdOrFinish();
        }
    }

    @Override
    public void onBackPressed() {
       // An open bucket drawer takes the back press; only a back press with the drawer closed
       // reaches handleExit.
       if(drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)){
           drawerLayout.closeDrawer(Gravity.RIGHT);
       }else{
           handleExit();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_photo_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        MobclickAgent.onEvent(this, "ActivityPage", "SinglePhotoActivity");
        Intent intent = getIntent();
        if(intent != null){
            multiSelect = intent.getBooleanExtra("multi_select", false);
            photoSelectSize = intent.getIntExtra("select_photo_size", 60);
        }else{
            // Without an intent, single-select mode with the 60-photo limit is used.
            multiSelect = false;
            photoSelectSize = 60;
        }
        View listMenu = findViewById(R.id.album_menu);
        listMenu.setOnClickListener(new DrawerNavClickListener(this));
        photoRecycler = findViewById(R.id.recyclerView);
        // Runs before loader 18 starts, so bucketRecycler exists when showBuckets tries to set its
        // adapter.
        setupBucketList();
        if(multiSelect){
            ViewStub stub = findViewById(R.id.view_stub);
            if(stub != null){
                // The listener is registered before inflate, so panelInflated flips during this
                // inflate.
                stub.setOnInflateListener(new PanelInflateListener(this));
                if(!panelInflated){
                    bottomPanel = (BottomPhotoSelectPanel) stub.inflate();
                    // Caps the panel's selection at photoSelectSize.
                    bottomPanel.setMaxImage(photoSelectSize);
                }
            }
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerMask = findViewById(R.id.bucket_mask);
        drawerMask.setOnClickListener(new DrawerToggleClickListener(this));
        drawerLayout.addDrawerListener(new DrawerStateListener(this));

        // Loader 18 gets no arguments, so its query covers every image; the cursor arrives in
        // onLoadFinished.
        getSupportLoaderManager().initLoader(18, null, this);

        // The 4 columns match the column count populateGrid passes to computeItemOffsets, the
        // adapter and the decoration.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);

        photoRecycler.setLayoutManager(layoutManager);
        if(multiSelect){
            // bottomPanel was inflated above whenever multiSelect is true and the stub was found.
            bottomPanel.setPhotoSelectPanelClickListener(new PhotoSelectListener(this));
        }

        // Stored here and attached to each new grid adapter in populateGrid.
        photoClickListener = new ItemSelectListener(this);

        adManager = new ExpressAdController(this, "YOUR_AD_SLOT_ID", true, "share_bk");
        adManager.loadAd();

    }

    // loader 18 loads all photos, loader 19 the photos of one bucket
    @Override
    public Loader<Cursor> onCreateLoader(int  id, Bundle bundle) {
        CursorLoader cursorLoader = new CursorLoader(this);
        cursorLoader.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        cursorLoader.setProjection(projection);
        // Newest first, so DateGroup building sees items in descending modification order.
        cursorLoader.setSortOrder("date_modified DESC");
        // Loader 19 without a bundle or with an empty bucketId runs the same unfiltered query as
        // loader 18.
        if(19 == id && bundle != null){
            String bucketId = bundle.getString("bucketId");
            if(!TextUtils.isEmpty(bucketId)){
                // The bucket id goes in as a selection argument rather than being joined into the
                // SQL text.
                cursorLoader.setSelection("bucket_id = ? ");
                cursorLoader.setSelectionArgs(new String[]{bucketId});
            }
        }
        return cursorLoader;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bucketCounts != null){
            bucketCounts.clear();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void populateGrid(List<DateGroup> sectionGroups){
        if(photoRecycler != null){
            // Row 0 holds each group's rounded size and row 1 its start offset; a null list gives
            // two empty rows.
            int[][] sectionLayout = new int[2][sectionGroups == null?0:sectionGroups.size()];
            computeItemOffsets(sectionGroups, 4, sectionLayout);

            PhotoGridAdapter adapter = new PhotoGridAdapter(this, sectionGroups, sectionLayout, 4, multiSelect);
            adapter.setSelectionStates(bucketCounts);
            // The decoration is created only once. Later loads, such as a bucket pick, pass it the
            // new layout and sections instead of stacking another decoration.
            if(photoRecycler.getItemDecorationCount() == 0){
                gridDecoration = new SectionHeaderDecoration(DensityUtils.dpToPx(this, 1.0F), DensityUtils.spToPx(this, 13.0F), 4, sectionGroups, sectionLayout);
                photoRecycler.addItemDecoration(gridDecoration);

            }else {

                if(gridDecoration != null){
                    gridDecoration.setSectionLayout(sectionLayout);
                    gridDecoration.setSections(sectionGroups);
                }
            }


            adapter.setClickListener(photoClickListener);
            // A new adapter replaces the old one on each load and carries the shared bucketCounts
            // and click listener.
            photoRecycler.setAdapter(adapter);
            // adjust bottom panel show over list
            if(multiSelect && bottomPanel != null){
                // The panel height is known only at draw time, so PanelPreDrawListener turns it
                // into the grid's bottom spacing just before drawing.
                bottomPanel.getViewTreeObserver().addOnPreDrawListener(new PanelPreDrawListener(this));
            }
        }
    }

    /**
     * Called for an empty cursor; the grid and bucket list keep what they showed before.
     */
    private void onNoPhotos(){

    }

    private void setupBucketList(){
        bucketRecycler = findViewById(R.id.bucket_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        bucketRecycler.setLayoutManager(layoutManager);
        // Divider between bucket rows, drawn with the bucket_divider drawable.
        PhotoDividerDecoration divider = new PhotoDividerDecoration(this, this, LinearLayoutManager.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.bucket_divider);
        divider.setDrawable(drawable);
        bucketRecycler.addItemDecoration(divider);

    }

    // Rounds each group up to whole rows and records its size and start offset
    private void computeItemOffsets(List<DateGroup> sections, int columnCount, int[][] layoutSpan){
        // A null list leaves layoutSpan untouched, and null entries count as zero items.
        if(sections != null){
            int unitTotal = 0;
            // Example with 4 columns and groups of 5, 4 and 0 items: sizes 8, 4, 0; running totals
            // 8, 12, 12; offsets 0, 8, 12.
            for(int i=0; i<sections.size(); ++i){
                DateGroup group = sections.get(i);
                int groupCount = group==null ? 0 : group.getItemCount();

                groupCount = roundUpToMultiple(groupCount, columnCount);
                unitTotal += groupCount;
                // [0][n] size
                layoutSpan[0][i] = groupCount;
                // [1][n] offset
                layoutSpan[1][i] = unitTotal - groupCount;
            }
        }

    }

    /**
     * Rounds span up to the next multiple of rank. For 5 and 4, mod is 1, so the result is 5 - 1 +
     * 4 = 8; 8 stays 8. rank must be non-zero, and callers pass 4.
     */
    private int roundUpToMultiple(int span, int rank){
        int mod = span % rank;
        if(mod != 0){
            return span-mod+rank;
        }
        return span;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        int loaderId = loader.getId();
        // A null or closed cursor goes to onCursorClosed, which leaves the current views as they
        // are.
        if(cursor != null && !cursor.isClosed()){
            if(cursor.moveToFirst()) {
                List<DateGroup> dateGroups = new ArrayList<>();
                List<SelectedImage> listBuckets = new ArrayList<>();
                PeImageMediaItem peImageMediaItem;
                DateGroup group = null;
                do {
                    peImageMediaItem = new PeImageMediaItem();
                    SelectedImage image = new SelectedImage();
                    final int idColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    final int pathColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    final int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                    final int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                    final int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED);
                    final int orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
                    final int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
                    int id = cursor.getInt(idColumn);
                    peImageMediaItem.setId(String.valueOf(id));

                    String path = cursor.getString(pathColumn);
                    peImageMediaItem.setPath(path);

                    String bucketId = cursor.getString(bucketIdColumn);
                    peImageMediaItem.setBucketId(bucketId);

                    String bucketName = cursor.getString(bucketNameColumn);
                    peImageMediaItem.setBucketName(bucketName);

                    long date = cursor.getLong(dateColumn);
                    // The media store gives seconds, so 1,500,000,000 becomes 1,500,000,000,000
                    // milliseconds.
                    peImageMediaItem.setDateModified((date * 1000L));

                    int orientation = cursor.getInt(orientationColumn);
                    peImageMediaItem.setOrientation(orientation);

                    int size = cursor.getInt(sizeColumn);
                    peImageMediaItem.setSize(size);

                    // Buckets are counted only on the unfiltered load.
                    if (18 == loaderId) {
                        image.setMediaId(String.valueOf(id));
                        // The path field carries the bucket id here; BucketSelectHandler uses the
                        // string it receives from ImageListAdapter as loader 19's bucketId.
                        image.setPath(bucketId);
                        image.setDisplayName(bucketName);
                        // indexOf relies on SelectedImage's equals to find an existing bucket. A
                        // miss adds this image with count 1, and a hit increments the stored
                        // entry.
                        int index = listBuckets.indexOf(image);
                        if (index == -1) {
                            image.setCount(1);
                            listBuckets.add(image);
                        } else {
                            listBuckets.get(index).incrementCount();
                        }
                    }

                    // 只对本地路径的图片分组：能并入当前分组就并入，否则新建分组
                    if(peImageMediaItem.getPath() != null && peImageMediaItem.getPath().startsWith("/")) {
                        // The first local item always starts a group. After that, a false from
                        // addItem opens a new group, so groups follow cursor order.
                        if(group == null){
                            group = new DateGroup(peImageMediaItem);
                            dateGroups.add(group);
                        }else{
                            if(!group.addItem(peImageMediaItem)){
                                group = new DateGroup(peImageMediaItem);
                                dateGroups.add(group);
                            }
                        }
                    }

                } while (cursor.moveToNext());

                // populateGrid runs for both loaders but showBuckets only for loader 18, so a
                // bucket pick rebuilds the grid and keeps the full bucket list.
                populateGrid(dateGroups);
                if (18 == loaderId) {
                    showBuckets(listBuckets);
                }

            }else{
                onNoPhotos();
            }


        }else{
            onCursorClosed();
        }
    }

    private void onCursorClosed(){

    }

    private void showBuckets(List<SelectedImage> listBuckets){
        ImageListAdapter adapter = new ImageListAdapter(this, listBuckets);
        adapter.setListener(new BucketSelectHandler(this));
        if(bucketRecycler != null){
            bucketRecycler.setAdapter(adapter);
        }

    }

    /**
     * Returns the picks under select_list_result with RESULT_OK and echoes multi_select, so the
     * caller can tell which mode produced them.
     */
    public void finishWithResult(ArrayList<PeImageMediaItem> results) {
        Intent intent = new Intent();
        intent.putExtra("multi_select", multiSelect);
        intent.putParcelableArrayListExtra("select_list_result", results);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

}
