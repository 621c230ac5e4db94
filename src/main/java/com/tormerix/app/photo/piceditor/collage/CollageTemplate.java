/*
 * Describes one collage layout: its cells, spacing, background, preview image and asset locations,
 * mostly as plain settable fields. The cell list is filled on demand: getItems parses the layout
 * asset at assetPath whenever it finds the list empty. The inner and outer spacing setters push
 * the new value into every cell already in the list, so the order of setItems and those setters
 * matters. loadBitmap fetches the bitmap named by resourcePath through BitmapLoader.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tormerix.app.photo.piceditor.collage.parser.CollageXmlParser;

import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BitmapBackgroundRes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CollageTemplate extends BitmapBackgroundRes {
    int templateType = 0;
    int mode = 1;
    int frameCount = 0;
    List<CollageCell> items = null;
    /**
     * Defaults to 12 until setSpacing changes it; unlike inner and outer spacing, this value is
     * stored only here and is not pushed into the cells.
     */
    int spacing = 12;
    private int innerSpacing = 0;
    private int outerSpacing = 0;
    private boolean enabled = false;
    private FitMode fitMode = FitMode.ASSERT;
    private String label = "";
    private boolean locked = false;
    private String tag = "";
    private int layoutStyle = 1;
    private String name = "";
    private String backgroundPath = "";
    private int rotation = 0;
    private Bitmap previewBitmap;
    private int highlightIndex = 0;
    private int scale = 1;
    private String assetPath = "";
    public boolean visible = true;

    /**
     * Empty means no bitmap: loadBitmap then returns null without calling the loader.
     */
    private String resourcePath = "";
    private String sourcePath;

    public CollageTemplate() {
    }

    public int getInnerSpacing() {
        return this.innerSpacing;
    }

    /**
     * Keeps the given list as is; spacing set earlier on the template is not applied to these
     * cells, so call the spacing setters after this if the cells need that spacing.
     */
    public void setItems(List<CollageCell> cells) {
        this.items = cells;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setHighlightIndex(int index) {
        highlightIndex = index;
    }
    /**
     * Updates each cell already in the list, then records the value; with no list only the field
     * changes. getFrameWidth returns this same value, so setOuterSpacing(8) makes it return 8.
     */
    public void setOuterSpacing(int spacing) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CollageCell bitmapCell = items.get(i);
                bitmapCell.setOuterSpacing(spacing);
            }
        }
        this.outerSpacing = spacing;
    }

    public void setInnerSpacing(int spacing) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CollageCell bitmapCell = items.get(i);
                bitmapCell.setInnerSpacing(spacing);
            }
        }
        this.innerSpacing = spacing;
    }

    public void setBackgroundPath(String path) {
        this.backgroundPath = path;
    }
    public void setSourcePath(String path) {
        this.sourcePath = path;
    }

    public void setLayoutStyle(int style) {
        layoutStyle = style;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    /**
     * A null list is replaced by an empty one before parsing, so the parser fills an existing
     * list.
     */
    public List<CollageCell> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Cells are read lazily from the layout asset
        if (items.size() == 0) {
            // Parsing runs only while the list is empty and assetPath is not. Any failure, such as
            // a missing asset or a null context, is caught and leaves the list as it was, so if it
            // is still empty a later call tries again.
            if (!getAssetPath().equals("")) {
                try {
                    // getContext is inherited from BitmapBackgroundRes, and the template itself is
                    // handed to the parser to receive the parsed cells.
                    InputStream rawResource = getContext().getAssets().open(getAssetPath());
                    CollageXmlParser parser = new CollageXmlParser();
                    parser.parseCollage(rawResource, this);
                } catch (Exception e) {
                }
            }
        }
        return items;
    }

    public int getSpacing() {
        return spacing;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public String getLabel() {
        return label;
    }
    public boolean isVisible() {
        return visible;
    }

    public int getOuterSpacing() {
        return this.outerSpacing;
    }

    public void setFitMode(FitMode fitMode) {
        this.fitMode = fitMode;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public Bitmap loadBitmap(Context context) {
        if (!TextUtils.isEmpty(resourcePath)) {
            return BitmapLoader.loadAssetBitmap(context.getResources(), resourcePath, 2);
        }
        return null;
    }

    public void setScale(int s) {
        scale = s;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setAssetPath(String path) {
        this.assetPath = path;
    }

    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setRotation(int s) {
        rotation = s;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public void setResourcePath(String path) {
        resourcePath = path;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    private String id;
    private int version;
    private String icon;
    private int width;
    private int height;
    private int total;
    private boolean parseError;

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setParseError(boolean parseError) {
        this.parseError = parseError;
    }

    public int getFrameWidth() {
        return outerSpacing;
    }

}
