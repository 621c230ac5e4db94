/*
 * Builds a CollageTemplate from a collage XML stream in one pass over pull-parser events. Metadata
 * tags inside a collage section set fields on the template. Inside collageItems, each collageItem
 * starts a new CollageCell that copies the template's spacing and type. Mask, frame and corner
 * tags then adjust that cell, and collagePoints text becomes its point list and adds it to the
 * item list. isOutRectLinepoints sets one value per point. An exception inside the try marks the
 * template with a parse error instead of reaching the caller; parsePoints and parseIntArray turn
 * brace-and-comma text into numbers.
 */
package com.tormerix.app.photo.piceditor.collage.parser;

import android.graphics.Point;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollagePoint;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Used to parse Collage templates.
 */
public class CollageXmlParser {
    /**
     * Reads an XML file to create a Template from a resource file.
     *
     * @param stream   The inputstream used to generate the instance.
     * @param template The instance to be returned, either empty or with basic data.
     * @return The created instance based on the XML file specified.
     * @throws IOException, XmlPullParserException May be thrown if there was a problem parsing the XML file.
     */
    public CollageTemplate parseCollage(InputStream stream, CollageTemplate template) throws IOException, XmlPullParserException {
        // The parser is created before the try, so a factory failure reaches the caller as a
        // declared exception rather than setting the parse-error flag.
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        try {
            // The stream is decoded as UTF-8, whatever the document itself declares.
            parser.setInput(stream, "UTF-8");
            // tag tracks the section being read: 0 outside, 1 inside collage metadata, 2 inside
            // collageItems. frameTag is 1 from a galmeTra start tag until its end tag (seen
            // only once a cell exists) or an isOutRectLinepoints tag; while it is 1, only
            // collagePoints and isOutRectLinepoints are read.
            int eventType = parser.getEventType();
            int tag = 0;
            int frameTag = 0;
            // Holds the most recently started collageItem; every later cell tag edits this object
            // until the next collageItem replaces it.
            CollageCell cell = null;
            List<CollageCell> items = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // A null argument is replaced by a fresh template, so callers may pass
                        // null. A non-null template keeps its preset values, which matters for
                        // name and icon because those are only filled when empty.
                        if (template == null) {
                            template = new CollageTemplate();
                        }
                        items = new ArrayList<CollageCell>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        //Attributes about metadata and templates
                        if (name.equalsIgnoreCase("collage")) {
                            // If the tag is a collage element, this begins to read the metadata.
                            tag = 1;
                        } else if (name.equalsIgnoreCase("collageItems")) {
                            // If the tag is items, this begins to read individual tiles.
                            tag = 2;
                        } else if (tag == 1) {
                            //Gather metadata regarding the templates
                            if (name.equalsIgnoreCase("collageId")) {
                                // next() moves to the event after the start tag, whose text is
                                // read as the element's value; the null check skips the element
                                // when that text is null.
                                parser.next();
                                String id = parser.getText();
                                if (id != null)
                                    template.setId(id);
                            } else if (name.equalsIgnoreCase("collageVersion")) {
                                parser.next();
                                String version = parser.getText();
                                // Non-numeric text makes parseInt throw; the outer catch then
                                // stops parsing and flags a parse error, so version, width, height
                                // and total must be plain integers.
                                if (version != null)
                                    template.setVersion(Integer.parseInt(version));
                            } else if (name.equalsIgnoreCase("name")) {
                                //only set name when the name is null or empty
                                parser.next();
                                // Named templateName so it does not overwrite the tag name held in
                                // name.
                                String templateName = parser.getText();
                                if (templateName != null
                                        && (template.getName() == null || template
                                        .getName().length() < 1))
                                    template.setName(templateName);
                            } else if (name.equalsIgnoreCase("collageIcon")) {
                                parser.next();
                                String icon = parser.getText();
                                // Same rule as the name: an icon already set on the template is
                                // kept, and the XML only fills an empty one.
                                if (icon != null
                                        && (template.getIcon() == null || template
                                        .getIcon().length() < 1))
                                    template.setIcon(icon);
                            } else if (name.equalsIgnoreCase("width")) {
                                parser.next();
                                String width = parser.getText();
                                if (width != null)
                                    template.setWidth(Integer.parseInt(width));
                            } else if (name.equalsIgnoreCase("height")) {
                                parser.next();
                                String height = parser.getText();
                                if (height != null)
                                    template.setHeight(Integer.parseInt(height));
                            } else if (name.equalsIgnoreCase("collageTotal")) {
                                parser.next();
                                String tilesCount = parser.getText();
                                if (tilesCount != null)
                                    template.setTotal(Integer.parseInt(tilesCount));
                            }
                        } else if (tag == 2) {
                            //Determine what the contents are for the individual tile
                            if (name.equalsIgnoreCase("galmeTra")) {
                                // Cell-level tags (collageItem, mask, isFrame, corner) are ignored
                                // from here until frameTag drops back to 0.
                                frameTag = 1;
                            } else if (frameTag != 1) {
                                if (name.equalsIgnoreCase("collageItem")) {
                                    // start of a new cell, seeded with the template's settings
                                    cell = new CollageCell();
                                    // No tag read by this parser sets spacing or template type.
                                    // These values therefore come from the template as it was
                                    // passed in, or from a new template's defaults.
                                    cell.setInnerSpacing(template
                                            .getInnerSpacing());
                                    cell.setOuterSpacing(template
                                            .getOuterSpacing());
                                    cell.setTemplateType(template.getTemplateType());
                                } else if (name.equalsIgnoreCase("collageMaskPath")) {
                                    parser.next();
                                    String maskPath = parser.getText();
                                    // A mask path that appears before any collageItem is dropped
                                    // because there is no cell to hold it.
                                    if (maskPath != null && cell != null) {
                                        // A non-empty template label is put in front of the mask
                                        // text; for example, label "a/" and mask "m.png" give
                                        // "a/m.png".
                                        if (template.getLabel() != null
                                                && template.getLabel().length() > 0)
                                            cell.setMaskPath(template.getLabel() + maskPath);
                                        else
                                            cell.setMaskPath(maskPath);

                                        // Only a path longer than one character clears the frame
                                        // flag, so a one-character path leaves isFrame's value in
                                        // place.
                                        if (cell.getMaskPath() != null
                                                && cell.getMaskPath().length() > 1)
                                            cell.setFrame(false); // a masked cell is not a Frame
                                    }
                                    //Per-Tile attributes
                                } else if (name.equalsIgnoreCase("isFrame")) {
                                    parser.next();
                                    String isFrame = parser.getText();
                                    if (isFrame != null && cell != null) {
                                        // Only the exact lowercase text "true" turns the frame on;
                                        // any other text leaves the flag as it was rather than
                                        // setting it false.
                                        if (isFrame.equals("true"))
                                            cell.setFrame(true); // this is a Frame
                                        // Repeating the mask check here makes the result
                                        // independent of tag order: a masked cell ends up not
                                        // framed whether isFrame comes before or after
                                        // collageMaskPath.
                                        if (cell.getMaskPath() != null
                                                && cell.getMaskPath().length() > 1)
                                            cell.setFrame(false);
                                    }
                                } else if (name.equalsIgnoreCase("collageCorner")) {
                                    parser.next();
                                    String haveCorner = parser.getText();
                                    if (haveCorner != null && cell != null) {
                                        // Only the exact text "false" changes the corner setting;
                                        // any other value keeps the cell's default.
                                        if (haveCorner.equals("false"))
                                            cell.setHasCorner(false); // cell without corner
                                    }
                                }
                                //Tile template attributes
                            } else if (name.equalsIgnoreCase("collagePoints")) {
                                parser.next();
                                String points = parser.getText();
                                if (points != null && cell != null) {
                                    // The cell joins the list here, not at its end tag. A cell
                                    // with no collagePoints never reaches the template, and one
                                    // with two collagePoints tags is added once for each.
                                    cell.setPoints(parsePoints(points));
                                    items.add(cell);
                                }
                            } else if (name.equalsIgnoreCase("isOutRectLinepoints")) {
                                parser.next();
                                String outRectText = parser.getText();
                                if (outRectText != null && cell != null) {
                                    // Values map to points by position: the i-th number goes to
                                    // the i-th point. The array is sized to the point count, so
                                    // extra numbers are dropped and missing ones stay 0.
                                    int[] outRectPt = parseIntArray(outRectText, cell.getPoints().size());
                                    for (int i = 0; i < cell.getPoints().size(); i++) {
                                        cell.getPoints().get(i).setOutRectLine(outRectPt[i]);
                                    }
                                }
                                // Ending the galmeTra block here lets cell tags be read again even
                                // if its end tag never arrives.
                                frameTag = 0;
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // The cell is kept after its end tag, so tags before the next collageItem
                        // still edit it.
                        if (cell != null && name.equalsIgnoreCase("collageItem")) {
                            // nothing to finish at the end of an item
                        } else if (cell != null
                                && name.equalsIgnoreCase("collageItems")) {
                            // The list is stored only when at least one collageItem was seen;
                            // otherwise the template's items are left untouched.
                            template.setItems(items);
                            // Leaving section 2 stops later tags from being read as item tags
                            // until another collageItems starts.
                            tag = 0;
                        } else if (cell != null
                                && name.equalsIgnoreCase("galmeTra")) {
                            frameTag = 0;
                        }
                        break;
                }
                eventType = parser.next();
            }
            // The stream is closed on success as well as on failure, so callers cannot reuse it
            // after this call.
            stream.close();
        } catch (Exception ex) {
            stream.close();
            ex.printStackTrace();
            // The template is still returned, with whatever fields were set before the failure;
            // callers must check the parse-error flag.
            template.setParseError(true);
        }
        return template;
    }


    /**
     * Splits the text at each "}" and strips braces from each group. It then reads the group's
     * comma-separated numbers as x, y, third and fourth values; numbers past the fourth are
     * ignored and missing ones stay 0. For example, "{10, 20}{30,40,1,2}" gives (10,20,0,0) and
     * (30,40,1,2). Groups with fewer than two comma parts are skipped. Any bad number discards the
     * whole list and returns null.
     */
    private List<CollagePoint> parsePoints(String value) {
        if (value == null) {
            return null;
        }
        if (value == "") {
            return null;
        }
        try {
            // Obtain all segments
            String[] elements = value.split("\\}");
            List<CollagePoint> points = new
                    ArrayList<CollagePoint>();

            for (int j = 0; j < elements.length; j++) {
                String group = elements[j].replace("{", "").replace("}", "");
                String[] parts = group.split(",");
                // The count includes blank parts, so "{,5}" passes with parts "" and "5"; the
                // blank one is then skipped, giving x=5 and y=0.
                if (parts.length >= 2) {
                    CollagePoint point = new CollagePoint();
                    int x = 0, y = 0, third = 0, fourth = 0;
                    int partIndex = 0;
                    for (int i = 0; i < parts.length; i++) {
                        // Blank parts do not advance partIndex, so spaces or doubled commas do not
                        // shift later numbers into the wrong field.
                        if (parts[i].replace(" ", "").equals("")) {
                            continue;
                        }
                        int number = Integer.parseInt(parts[i].replace(" ", ""));
                        if (partIndex == 0) { // x
                            x = number;
                        } else if (partIndex == 1) { // y
                            y = number;
                        } else if (partIndex == 2) { // third
                            third = number;
                        } else if (partIndex == 3) { // fourth
                            fourth = number;
                        }
                        partIndex++;
                    }
                    point.setPoint(new Point(x, y));
                    point.setThirdValue(third);
                    point.setFourthValue(fourth);
                    points.add(point);
                }
            }
            return points;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Strips braces, splits at commas and writes the first count numbers in order. For example,
     * "{1,0,1}" with count 4 gives [1,0,1,0]. Text with fewer than two parts, or a bad number,
     * returns null.
     */
    private int[] parseIntArray(String value, int count) {
        if (value == null)
            return null;
        if (value == "")
            return null;
        try {
            int[] numbers = new int[count];
            value = value.replace("{", "").replace("}", "");
            String[] parts = value.split(",");
            if (parts.length >= 2) {
                for (int i = 0; i < parts.length; i++) {
                    int number = Integer.parseInt(parts[i].replace(" ", ""));
                    if (i < numbers.length) {
                        numbers[i] = number;
                    }
                }
                return numbers;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
