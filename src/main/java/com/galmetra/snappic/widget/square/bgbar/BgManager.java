/*
 * Builds the list of background groups shown in the background bar, each group holding colour,
 * gradient or image background items. The constructor first loads groups downloaded to the
 * material directory. It then appends the built-in colour and gradient groups and one group per
 * folder under the custom asset directory, and sorts the whole list with GroupComparator. Every
 * group is given the shared order name through resolvePosition before the sort runs. Item and page
 * counts are computed after sorting, so getGroups and getPageCounts use the same index for a
 * group.
 */
package com.galmetra.snappic.widget.square.bgbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galmetra.snappic.widget.square.bgbar.model.BgBarGroup;
import com.galmetra.snappic.widget.square.bgbar.model.BgBarInfo;
import com.galmetra.snappic.widget.square.bgbar.model.Selectable;
import com.galmetra.snappic.widget.square.bgbar.storage.ExternalStorageCheck;
import com.galmetra.snappic.widget.square.shape.GradientRes;
import com.galmetra.snappic.widget.square.shape.base.StorageCheck;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;
import editor.lib.base.resource.ColorItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Background Bar Manager
 * 背景控制器
 */
public class BgManager implements Selectable, StorageCheck {
    /**
     * Path pieces appended to a group's base path for the icon file, the JSON info file and the
     * image and thumbnail subfolders; each starts with a slash so it can be concatenated directly.
     */
    private static String iconFileSuffix = "/icon.data";
    private static String infoFileSuffix = "/info.json";
    private static String imagesDirName = "/images";
    private static String iconsDirName = "/icons";
    /**
     * Key returned by getOrderName and passed to resolvePosition for every group this manager
     * creates.
     */
    private static String orderName = "BgManagerOrder";
    /**
     * Asset-relative directory whose subfolders each become one image group; it is also the prefix
     * of every asset group's title and icon path.
     */
    private String customDirPath = "bgstyle1/custombg";

    private Context context;

    private List<BgBarGroup> groups;

    /**
     * Both arrays are indexed like groups after sorting: pageCounts holds how many pages of
     * BgBarView.PAGE_SIZE items each group fills, and itemCounts holds the raw item count.
     */
    private int[] pageCounts;
    private int[] itemCounts;


    /**
     * @param context context
     */
    public BgManager(Context context) {
        // The context must be set before loading, because every group, every gradient item and
        // every asset read below uses it.
        this.context = context;

        // load in memory
        groups = new ArrayList<>();

        // load from download directory
        loadDownloadedGroups();

        // load from asset
        loadBuiltInGroups();

        // Sorting runs after both loads so downloaded and built-in groups are ordered together,
        // and before the counts are filled so that count index i belongs to sorted group i.
        this.sortGroups();

        // item and page counts per group
        itemCounts = new int[groups.size()];
        pageCounts = new int[groups.size()];

        for (int i = 0; i < groups.size(); i++) {
            itemCounts[i] = groups.get(i).getItems().size();

            // The float cast keeps the fractional part so a partly filled last page still counts:
            // with 60 items and a page size of 16, 60/16 gives 3.75 and ceil gives 4, while
            // integer division would give 3. An empty group gives 0 pages.
            pageCounts[i] = (int) Math.ceil(
                    (float) groups.get(i).getItems().size() /
                            BgBarView.PAGE_SIZE);
        }

    }


    /**
     * Gradient background item
     */
    private BackgroundRes createGradientItem(String name, int startColor, int endColor, GradientDrawable.Orientation orientation, int mode) {
        // Builds a two-colour gradient from startColor to endColor in the given orientation, typed
        // as a bundled asset background, and hands it the manager's context before the other
        // properties are set.
        GradientRes gradient = new GradientRes();

        gradient.setContext(context);
        gradient.setName(name);
        gradient.setType(BackgroundRes.BackgroundType.ASSERT);
        gradient.setColors(new int[]{startColor, endColor});
        gradient.setOrientation(orientation);

        // add the mode
        gradient.setMode(mode);

        return gradient;
    }


    /**
     * Combine multi gradient type together, provide independent group icon and name
     * @param groupName back group name
     * @param label background label
     * @param iconPath group icon asset path
     */
    private BgBarGroup createGradientGroup(String groupName, String label, String iconPath) {
        // The name is set before resolvePosition, which receives the shared order name; the label,
        // the asset icon and 22 fixed gradient items follow.
        BgBarGroup groupResInfo = new BgBarGroup(context);

        groupResInfo.setName(groupName);

        // set position property
        groupResInfo.resolvePosition(this.getOrderName());

        groupResInfo.setLabel(label);
        groupResInfo.setType(BgBarGroup.SourceType.ASSERT);
        groupResInfo.setIconPath(iconPath);
        groupResInfo.setIconType(BackgroundRes.BackgroundType.ASSERT);

        // Items are added in display order, gradientbg01 to gradientbg22; each entry gives two
        // colour ints, an orientation and a mode of 0 or 1 that is passed unchanged to
        // GradientRes.
        groupResInfo.addItem(createGradientItem("gradientbg01", -9706779, -1251145, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        groupResInfo.addItem(createGradientItem("gradientbg02", -4398850, -6553931, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        groupResInfo.addItem(createGradientItem("gradientbg03", -598312, -1223551, GradientDrawable.Orientation.TR_BL, 0));
        groupResInfo.addItem(createGradientItem("gradientbg04", -4526367, -487532, GradientDrawable.Orientation.TL_BR, 0));
        groupResInfo.addItem(createGradientItem("gradientbg05", -1071367, -544298, GradientDrawable.Orientation.TOP_BOTTOM, 1));
        groupResInfo.addItem(createGradientItem("gradientbg06", -3675921, -2378512, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        groupResInfo.addItem(createGradientItem("gradientbg07", -2560851, -544298, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        groupResInfo.addItem(createGradientItem("gradientbg08", -927307, -1010256, GradientDrawable.Orientation.TR_BL, 0));
        groupResInfo.addItem(createGradientItem("gradientbg09", -3545358, -1062984, GradientDrawable.Orientation.TL_BR, 0));
        groupResInfo.addItem(createGradientItem("gradientbg10", -1263954, -5259279, GradientDrawable.Orientation.TOP_BOTTOM, 1));
        groupResInfo.addItem(createGradientItem("gradientbg11", -2506753, -8198913, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        groupResInfo.addItem(createGradientItem("gradientbg12", -8655672, -7885580, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        groupResInfo.addItem(createGradientItem("gradientbg13", -1070695, -2190870, GradientDrawable.Orientation.TR_BL, 0));
        groupResInfo.addItem(createGradientItem("gradientbg14", -721483, -9643099, GradientDrawable.Orientation.TL_BR, 0));
        groupResInfo.addItem(createGradientItem("gradientbg15", -1257762, -6838026, GradientDrawable.Orientation.TOP_BOTTOM, 1));
        groupResInfo.addItem(createGradientItem("gradientbg16", -9774032, -263195, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        groupResInfo.addItem(createGradientItem("gradientbg17", -15409689, -6558310, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        groupResInfo.addItem(createGradientItem("gradientbg18", -4542321, -13588738, GradientDrawable.Orientation.BL_TR, 0));
        groupResInfo.addItem(createGradientItem("gradientbg19", -1324389, -1577, GradientDrawable.Orientation.TL_BR, 0));
        groupResInfo.addItem(createGradientItem("gradientbg20", -2189091, -8892972, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        groupResInfo.addItem(createGradientItem("gradientbg21", -1048577, -10107938, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        groupResInfo.addItem(createGradientItem("gradientbg22", -2434832, -140575, GradientDrawable.Orientation.BL_TR, 0));


        return groupResInfo;
    }


    /**
     * Load built-in asset background icon style
     * 加载模型内置背景
     */
    private void loadBuiltInGroups() {

        // color background
        groups.add(
                createColorGroup("color_group", "ColorBg", "bgstyle1/colorbg/icon.png"));

        // Gradient background
        groups.add(
                createGradientGroup("gradient_group", "GradientBg", "bgstyle1/gradientbg/icon.png"));

        // custom asset groups
        try {
            // AssetManager.list returns the names of the entries directly under customDirPath, and
            // createAssetGroup turns each name into one group.
            String[] groupNames = context.getAssets().list(
                    customDirPath);

            if (groupNames != null) {
                for (int i = 0; i < groupNames.length; i++) {
                    groups.add(createAssetGroup(groupNames[i]));
                }
            }
        } catch (IOException e) {
            // An IOException from listing skips all asset folders, but the colour and gradient
            // groups already added stay in the list.
            e.printStackTrace();
        }

    }


    /**
     * Load the groups downloaded to the material folder.
     * 加载SD卡中下载的背景style
     */
    private void loadDownloadedGroups() {
        // read sub folder in download folder
        String dirPath = getMaterialDir();
        File download = new File(dirPath);

        // listFiles returns null when the material directory does not exist or is not a directory,
        // for example before anything has been downloaded, and the null check then leaves groups
        // unchanged.
        File[] folders = download.listFiles();

        if (folders != null) {

            // deal with the folders found in download folder。处理找到的文件夹
            for (int i = 0; i < folders.length; i++) {
                if (null != folders[i]) {
                    // Every entry is tried, file or folder; entries without a readable info file
                    // come back as null and are skipped.
                    BgBarGroup group = loadGroupFromFolder(folders[i]);

                    if (group != null)
                        groups.add(group);
                }
            }
        }

    }


    /**
     * 将背景风格组sort
     */
    private void sortGroups() {
        // The shared list is sorted in place, and this same list object is what getGroups later
        // returns.
        Collections.sort(groups, new GroupComparator(this));
    }


    /**
     * 得到素材目录（存储路径+包名）
     *
     * @return background material folder
     */
    public String getMaterialDir() {
        // The package name becomes part of the folder name: with external storage available the
        // result is <external root>/<package>.onlinestore/.material/background, otherwise the same
        // suffix under the app's internal files directory.
        String packageName = context.getApplicationContext().getPackageName();
        String dirPath = "";

        // ExternalStorageCheck picks the root directory, and the suffix added below it is
        // identical in both branches.
        if (ExternalStorageCheck.isAvailable()) {
            dirPath = Environment.getExternalStorageDirectory().getPath()
                    + "/" + packageName + ".onlinestore/.material/" + "background";
        } else {
            dirPath = context.getFilesDir().getAbsolutePath() + "/" + packageName + ".onlinestore/.material/" + "background";
        }
        return dirPath;
    }


    /**
     * Returns the static key BgManagerOrder, which is the same for every instance.
     */
    public String getOrderName() {
        return orderName;
    }


    /**
     * Color Style Background (60种颜色)
     */
    private BgBarGroup createColorGroup(String groupName, String label, String iconPath) {

        // Uses the same setup order as the gradient group: name, then resolvePosition with the
        // shared order name, then source type, asset icon and label, followed by 60 solid colour
        // items.
        BgBarGroup colorGroup = new BgBarGroup(context);
        colorGroup.setName(groupName);

        // set the position property
        colorGroup.resolvePosition(this.getOrderName());

        colorGroup.setType(BgBarGroup.SourceType.ASSERT);
        colorGroup.setIconPath(iconPath);
        colorGroup.setIconType(BackgroundRes.BackgroundType.ASSERT);
        colorGroup.setLabel(label);

        // Items are added in display order, colorbg01 to colorbg60, each holding a single colour
        // int.
        colorGroup.addItem(createColorItem("colorbg01", -1));
        colorGroup.addItem(createColorItem("colorbg02", -16777216));
        colorGroup.addItem(createColorItem("colorbg03", -7701));
        colorGroup.addItem(createColorItem("colorbg04", -17743));
        colorGroup.addItem(createColorItem("colorbg05", -13908));
        colorGroup.addItem(createColorItem("colorbg06", -1920859));
        colorGroup.addItem(createColorItem("colorbg07", -1784143));
        colorGroup.addItem(createColorItem("colorbg08", -792616));
        colorGroup.addItem(createColorItem("colorbg09", -68929));
        colorGroup.addItem(createColorItem("colorbg10", -3150156));
        colorGroup.addItem(createColorItem("colorbg11", -4722737));
        colorGroup.addItem(createColorItem("colorbg12", -3674645));
        colorGroup.addItem(createColorItem("colorbg13", -2039059));
        colorGroup.addItem(createColorItem("colorbg14", -15652164));
        colorGroup.addItem(createColorItem("colorbg15", -16729662));
        colorGroup.addItem(createColorItem("colorbg16", -11156677));
        colorGroup.addItem(createColorItem("colorbg17", -3948996));
        colorGroup.addItem(createColorItem("colorbg18", -3647205));
        colorGroup.addItem(createColorItem("colorbg19", -3604466));
        colorGroup.addItem(createColorItem("colorbg20", -6157635));
        colorGroup.addItem(createColorItem("colorbg21", -13229243));
        colorGroup.addItem(createColorItem("colorbg22", -11984064));
        colorGroup.addItem(createColorItem("colorbg23", -10479585));
        colorGroup.addItem(createColorItem("colorbg24", -12573142));
        colorGroup.addItem(createColorItem("colorbg25", -11525857));
        colorGroup.addItem(createColorItem("colorbg26", -10016216));
        colorGroup.addItem(createColorItem("colorbg27", -7973819));
        colorGroup.addItem(createColorItem("colorbg28", -8231867));
        colorGroup.addItem(createColorItem("colorbg29", -8229279));
        colorGroup.addItem(createColorItem("colorbg30", -9744334));
        colorGroup.addItem(createColorItem("colorbg31", -12107224));
        colorGroup.addItem(createColorItem("colorbg32", -12562380));
        colorGroup.addItem(createColorItem("colorbg33", -16763343));
        colorGroup.addItem(createColorItem("colorbg34", -2500135));
        colorGroup.addItem(createColorItem("colorbg35", -5723992));
        colorGroup.addItem(createColorItem("colorbg36", -11250604));
        colorGroup.addItem(createColorItem("colorbg37", -14277082));
        colorGroup.addItem(createColorItem("colorbg38", -5029252));
        colorGroup.addItem(createColorItem("colorbg39", -5807969));
        colorGroup.addItem(createColorItem("colorbg40", -10335043));
        colorGroup.addItem(createColorItem("colorbg41", -13350725));
        colorGroup.addItem(createColorItem("colorbg42", -14713174));
        colorGroup.addItem(createColorItem("colorbg43", -16418177));
        colorGroup.addItem(createColorItem("colorbg44", -16735596));
        colorGroup.addItem(createColorItem("colorbg45", -14501230));
        colorGroup.addItem(createColorItem("colorbg46", -11229837));
        colorGroup.addItem(createColorItem("colorbg47", -10371198));
        colorGroup.addItem(createColorItem("colorbg48", -8205157));
        colorGroup.addItem(createColorItem("colorbg49", -5125515));
        colorGroup.addItem(createColorItem("colorbg50", -3614387));
        colorGroup.addItem(createColorItem("colorbg51", -2299283));
        colorGroup.addItem(createColorItem("colorbg52", -1114541));
        colorGroup.addItem(createColorItem("colorbg53", -67233));
        colorGroup.addItem(createColorItem("colorbg54", -71574));
        colorGroup.addItem(createColorItem("colorbg55", -209810));
        colorGroup.addItem(createColorItem("colorbg56", -25804));
        colorGroup.addItem(createColorItem("colorbg57", -26505));
        colorGroup.addItem(createColorItem("colorbg58", -1416399));
        colorGroup.addItem(createColorItem("colorbg59", -1882035));
        colorGroup.addItem(createColorItem("colorbg60", -708809));


        return colorGroup;
    }

    /**
     * Get the background groups
     *
     * @return background groups
     */
    public List<BgBarGroup> getGroups() {
        // Returns the internal sorted list itself, not a copy, so a caller's changes are seen
        // here; pageCounts keeps the values computed in the constructor.
        return groups;
    }


    /**
     * Create a single color background
     * 创建背景颜色
     */
    private BackgroundRes createColorItem(String name, int color) {
        // Creates a solid colour item marked as a bundled asset; unlike gradient items, it is not
        // given a context.
        ColorItem colorItem = new ColorItem();
        colorItem.setName(name);
        colorItem.setColor(color);
        colorItem.setType(BackgroundRes.BackgroundType.ASSERT);

        return colorItem;
    }


    /**
     * Create a group from a folder of the custom asset directory
     * 加载Asset文件夹中的背景
     *
     * @param groupType folder name
     * @return the group
     */
    private BgBarGroup createAssetGroup(String groupType) {
        // The folder name is the group name when resolvePosition runs, which happens before
        // info.json is read; the name from info.json replaces it afterwards, and an IOException
        // leaves the folder name in place.
        BgBarGroup imgGroup = new BgBarGroup(context);
        imgGroup.setName(groupType);
        imgGroup.setType(BgBarGroup.SourceType.ASSERT);

        // set up the property
        imgGroup.resolvePosition(this.getOrderName());

        try {
            // For example, folder abc gives the base path bgstyle1/custombg/abc, the icon
            // bgstyle1/custombg/abc/icon.data and the info file bgstyle1/custombg/abc/info.json.
            String path = customDirPath + "/" + groupType;
            imgGroup.setTitle(path);
            imgGroup.setIconPath(path + iconFileSuffix);
            imgGroup.setIconType(BackgroundRes.BackgroundType.ASSERT);

            String bgInfo = TextFiles.readAssetText(
                    context,
                    path + infoFileSuffix);

            // info.json is parsed into BgBarInfo: its name becomes the group name, its url the
            // label, and its count the title type of every image item.
            BgBarInfo info = JSON.parseObject(bgInfo, BgBarInfo.class);

            imgGroup.setName(info.getName());
            imgGroup.setLabel(info.getUrl());

            String imagesPath = path + imagesDirName;
            String iconsPath = path + iconsDirName;

            String[] images = context.getAssets().list(imagesPath);
            String[] icons = context.getAssets().list(iconsPath);

            // Images are paired with thumbnails by list position, so the images and icons folders
            // must hold the same number of entries in matching order; if the counts differ, the
            // group gets no items.
            if (images.length == icons.length && images != null) {
                for (int i = 0; i < images.length; i++) {
                    String imgPath = imagesPath + "/" + images[i];
                    String icoPath = iconsPath + "/" + icons[i];

                    // The asset file name becomes the item name, and the item is marked as an
                    // asset, not online.
                    imgGroup.addItem(createImageItem(images[i], imgPath, icoPath, info.getCount(), false));
                }
            }

        } catch (IOException e) {
            // On an IOException the group is still returned, carrying whatever was set before the
            // failure.
            e.printStackTrace();
        }

        return imgGroup;
    }


    /**
     * Load a group from a downloaded folder
     *
     * @param folder group folder
     * @return the group, or null if it has no readable info file
     */
    private BgBarGroup loadGroupFromFolder(File folder) {
        // download folder
        String path = folder.getPath() + "/" + folder.getName();

        // Group files are read from a subfolder named like the folder itself, so a folder
        // .../background/abc is read as .../background/abc/abc, with info.json, icon.data, images
        // and icons inside it.
        try {
            BgBarGroup imgGroup = new BgBarGroup(context);
            imgGroup.setTitle(path);
            imgGroup.setIconPath(path + iconFileSuffix);
            // The icon, the group and later every item are marked online, unlike groups built from
            // assets.
            imgGroup.setIconType(BackgroundRes.BackgroundType.ONLINE);
            imgGroup.setType(BgBarGroup.SourceType.ONLINE);

            // read the picture package information
            String bgInfo = TextFiles.readFileText(path + infoFileSuffix);

            // readFileText returns null when the info file cannot be opened, and the existence
            // check also requires the file; if either test fails, the method falls through to
            // return null.
            if (bgInfo != null && new File(path + infoFileSuffix).exists()) {
                BgBarInfo info = JSON.parseObject(bgInfo, BgBarInfo.class);
                // A null parse result drops the whole group.
                if (info == null)
                    return null;
                // Here the name from info.json is set before resolvePosition runs, whereas asset
                // groups call it while still named after their folder.
                imgGroup.setName(info.getName());

                // set the position property
                imgGroup.resolvePosition(this.getOrderName());
                imgGroup.setLabel(info.getUrl());

                String imagesPath = path + imagesDirName;
                String iconsPath = path + iconsDirName;

                // Only files ending in .data are listed, so other files in images or icons are
                // ignored; listFiles returns null if either folder is missing.
                File[] images = new File(imagesPath).listFiles(new TextFiles.SuffixFilter(".data"));
                File[] icons = new File(iconsPath).listFiles(new TextFiles.SuffixFilter(".data"));

                // Pairing by position needs both arrays to be present and of equal length;
                // otherwise the group is returned with no items.
                if (images != null && icons != null && images.length == icons.length) {
                    for (int i = 0; i < images.length; i++) {
                        String imgPath = images[i].getPath();
                        String icoPath = icons[i].getPath();

                        imgGroup.addItem(createImageItem(images[i].getName(), imgPath, icoPath,
                                info.getCount(), true));
                    }
                }
                // A group with a valid info file is returned even when it has no items.
                return imgGroup;
            }
        } catch (IOException | JSONException e) {

        }


        // Reached when the info file is missing or rejected, or when reading or parsing throws;
        // the caller skips null groups.
        return null;
    }


    /**
     * Make a background image
     *
     * @param name image name
     * @param path image path
     * @param thumbPath icon path
     * @param titleType 1 = title, 2 = scale
     * @param online whether the image was downloaded
     * @return the background item
     */
    private BitmapBackgroundRes createImageItem(String name, String path, String thumbPath, int titleType, boolean online) {
        // The same online flag sets both the display type and the source type, so both are ONLINE
        // or both are ASSERT.
        BitmapBackgroundRes imgInfo = new BitmapBackgroundRes();
        imgInfo.setName(name);

        imgInfo.setThumbPath(thumbPath);
        imgInfo.setType(online ? BackgroundRes.BackgroundType.ONLINE : BackgroundRes.BackgroundType.ASSERT);

        imgInfo.setPath(path);
        imgInfo.setSourceType(online ? BackgroundRes.BackgroundType.ONLINE : BackgroundRes.BackgroundType.ASSERT);

        // title type
        if (titleType == 1) {
            // titleType comes from the info file's count, and any value other than 1 or 2 leaves
            // the item's title type unset.
            imgInfo.setTitleType(BitmapBackgroundRes.GroupTitleType.TITLE);
        } else if (titleType == 2) {
            imgInfo.setTitleType(BitmapBackgroundRes.GroupTitleType.SCALE);
        }

        return imgInfo;
    }


    /**
     * Returns the internal array itself, indexed like getGroups; its entries are computed once, in
     * the constructor.
     */
    public int[] getPageCounts() {
        return pageCounts;
    }
}
