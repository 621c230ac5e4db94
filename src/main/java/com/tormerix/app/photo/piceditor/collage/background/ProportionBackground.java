/*
 * An aspect preset holding one ratio, 1 by default; getRatio and getProportion return the same
 * value, and setPath only forwards to setIconPath.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import editor.lib.base.resource.BackgroundRes;

/**
 * An aspect-ratio preset: height over width, with its icon asset.
 */
public class ProportionBackground extends BackgroundRes {
    private float ratio = 1f;

    public void setPath(String iconPath) {
        setIconPath(iconPath);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    public float getProportion() {
        return ratio;
    }
}
