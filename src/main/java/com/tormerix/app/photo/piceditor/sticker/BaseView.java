/*
 * FrameLayout base class whose three constructors all lead to one that calls onPreInit and then
 * onInit. It also offers an onRefresh hook, and all three hooks do nothing by default.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both hooks run inside this constructor, so a subclass override runs before the
        // subclass's own field initializers and constructor body.
        onPreInit();
        onInit();
    }

    protected void onPreInit() {

    }

    protected void onInit() {

    }

    public void onRefresh() {

    }
}
