/*
 * Checks that the collage XML parser turns each item element that has points into a cell on the
 * template it is given. The test feeds an in-memory UTF-8 stream holding three items to
 * parseCollage, then inspects the cells added to the template. The template's label and inner
 * spacing are set before parsing because the parser folds both into the cells it builds.
 */
package com.tormerix.app.photo.piceditor.collage.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollageXmlParserTest {

    @Test
    public void itemsWithPointsBecomeCellsWithTheirLinesAndLabelledMasks() throws Exception {
        // The second item has no collagePoints, and the third has points but no collageMaskPath;
        // some points carry four numbers and others only x and y.
        String xml = "<t><collage><name>n</name><collageTotal>2</collageTotal></collage><collageItems>"
                + "<collageItem><collageMaskPath>m.png</collageMaskPath><isFrame>true</isFrame><collageCorner>false</collageCorner>"
                + "<galmeTra><collagePoints>{0,0}{1530,0,1,0}{1530,3060,1,0}{0,3060}</collagePoints></galmeTra></collageItem>"
                + "<collageItem><collageCorner>false</collageCorner></collageItem>"
                + "<collageItem><isFrame>true</isFrame><galmeTra><collagePoints>{1530,0,1,0}{3060,0}{3060,3060}{1530,3060,1,0}</collagePoints></galmeTra></collageItem>"
                + "</collageItems></t>";
        CollageTemplate template = new CollageTemplate();
        template.setLabel("collageinfo/2pics/1/");
        template.setInnerSpacing(8);
        new CollageXmlParser().parseCollage(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), template);

        // The item without points is dropped.
        assertEquals(2, template.getItems().size());
        CollageCell left = template.getItems().get(0);
        // The mask path is the template label joined to the item's file name:
        // "collageinfo/2pics/1/" plus "m.png".
        assertEquals("collageinfo/2pics/1/m.png", left.getMaskPath());
        assertFalse(left.isCanCorner());
        // The inner width of 8 comes from the template's inner spacing set before parsing.
        assertEquals(8, left.getInnerWidth());
        // The point {1530,0,1,0} yields cornerX 1, while the two-number point {0,0} yields 0.
        assertEquals(1, left.getPoints().get(1).getCornerX());
        assertEquals(0, left.getPoints().get(0).getCornerX());
        // Index 1 is the third XML item, because the item without points never became a cell.
        assertNull(template.getItems().get(1).getMaskPath());
        // A frame flag marks its cell; a masked cell is never a frame.
        assertTrue(template.getItems().get(1).isShowFrame());
        assertFalse(left.isShowFrame());
        // Both cells share line 1, so one drag handle each at the middle of that line.
        assertEquals(1530, left.getCellInfos().get(0).getPoint().x);
        assertEquals(1530, template.getItems().get(1).getCellInfos().get(0).getPoint().y);
    }
}
