/*
 * Builds a fixed list of twelve aspect-ratio choices as ProportionBackground resources and hands
 * them out by index through getCount and getRatio. Each entry pairs a label, a PNG asset path and
 * a ratio equal to the label's second number divided by its first, so "16:9" stores 0.5625 and
 * "1:2" stores 2. The list is filled once, in the constructor.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.background.ProportionBackground;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BackgroundRes.BackgroundType;
import editor.lib.base.resource.ColorSource;

public class RatioProvider implements ColorSource {
    private Context context;
    private List<BackgroundRes> ratios = new ArrayList<BackgroundRes>();

    public RatioProvider(Context context) {
        this.context = context;
        loadRatios();
    }

    private void loadRatios() {
        // Clearing first keeps the list at exactly twelve entries even if it is loaded again.
        ratios.clear();
        ratios.add(createRatio("1:1", "ratio/ratio_1_1.png", 1));
        ratios.add(createRatio("2:1", "ratio/ratio_2_1.png", 0.5f));
        ratios.add(createRatio("4:5", "ratio/ratio_4_5.png", 1.25f));
        ratios.add(createRatio("4:3", "ratio/ratio_4_3.png", 0.75f));
        ratios.add(createRatio("3:4", "ratio/ratio_3_4.png", 1.3333334f));
        ratios.add(createRatio("5:4", "ratio/ratio_5_4.png", 0.8f));
        ratios.add(createRatio("16:9", "ratio/ratio_16_9.png", 0.5625f));
        ratios.add(createRatio("9:16", "ratio/ratio_9_16.png", 1.7777778f));
        ratios.add(createRatio("2:3", "ratio/ratio_2_3.png", 1.5f));
        ratios.add(createRatio("3:2", "ratio/ratio_3_2.png", 0.6666667f));
        ratios.add(createRatio("1:2", "ratio/ratio_1_2.png", 2));
        ratios.add(createRatio("5:7", "ratio/ratio_5_7.png", 1.4f));
    }

    /**
     * Every entry is an asset-type resource that starts unselected and holds the provider's
     * context.
     */
    protected BackgroundRes createRatio(String name, String path, float ratio) {
        ProportionBackground ratioBackground = new ProportionBackground();
        ratioBackground.setContext(context);
        ratioBackground.setName(name);
        ratioBackground.setPath(path);
        ratioBackground.setType(BackgroundType.ASSERT);
        ratioBackground.setRatio(ratio);
        ratioBackground.setSelected(false);
        return ratioBackground;
    }

    public int getCount() {
        return this.ratios.size();
    }

    /**
     * Valid indexes run from 0 to getCount()-1; List.get throws for any other value.
     */
    public BackgroundRes getRatio(int index) {
        return this.ratios.get(index);
    }
}
