/*
 * Base for the collage tool bars. Every constructor calls the abstract inflateLayout right after
 * the FrameLayout constructor, before the subclass constructor body and field initializers run. A
 * subclass field set in inflateLayout must therefore have no initializer, or that initializer will
 * overwrite it. Bars receive a TemplateView or FreeCollageView from outside. onBackPressed returns
 * true when the bar handled back itself, which keeps CollageBarContainer open.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.tormerix.app.photo.piceditor.collage.TemplateView;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageView;

public abstract class CollageBaseBar extends FrameLayout {

    public TemplateView templateView;
    public FreeCollageView freeCollageView;
    abstract public void inflateLayout(Context context);

    public CollageBaseBar(Context context) {
        super(context);
        inflateLayout(context);
    }

    private CollageBarContainer getParentContainer() {
        // Expects the container three parents up; any other layout returns null and the title is
        // not refreshed.
        ViewParent v = this.getParent().getParent().getParent();
        if (v instanceof CollageBarContainer)
            return (CollageBarContainer) v;
        return null;
    }

    public void refreshContainer() {
        if (getParentContainer() != null)
            getParentContainer().updateTitle();
    }

    public void setFreeCollageView(FreeCollageView freeCollageView) {
        this.freeCollageView = freeCollageView;
    }

    public void setTemplateView(TemplateView value) {
        templateView = value;
    }

    public CollageBaseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public CollageBaseBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    abstract public boolean onBackPressed();
    abstract public boolean onCloseBar();
    abstract public String getTitle();
}
