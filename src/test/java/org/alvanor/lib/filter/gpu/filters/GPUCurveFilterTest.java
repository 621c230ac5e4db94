package org.alvanor.lib.filter.gpu.filters;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GPUCurveFilterTest {

    @Test
    public void curvePassesThroughItsPointsInAnyOrderAndIsFlatBeyondTheEnds() {
        int[] curve = GPUCurveFilter.curve(new PointF[]{new PointF(0.8f, 0.6f), new PointF(0.5f, 0.5f), new PointF(0.2f, 0.3f)});
        assertEquals(77, curve[0]);
        assertEquals(77, curve[51]);
        assertEquals(128, curve[128], 1);
        assertEquals(153, curve[204]);
        assertEquals(153, curve[255]);
    }
}
