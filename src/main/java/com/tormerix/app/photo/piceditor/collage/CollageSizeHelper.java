/*
 * Picks the maximum edge size each photo is loaded at, lowering it as the collage holds more
 * photos.
 */
package com.tormerix.app.photo.piceditor.collage;

public class CollageSizeHelper {


    public static int getMaxSize(int photoCount){
        int maxEdge;
        // One photo gets 1280, and the cap falls step by step to 430 for nine. Zero, negative
        // counts and counts above nine fall to 612.
        switch (photoCount) {
            case 1:
                maxEdge = 1280;
                break;
            case 2:
                maxEdge = 960;
                break;
            case 3:
                maxEdge = 800;
                break;
            case 4:
                maxEdge = 700;
                break;
            case 5:
                maxEdge = 600;
                break;
            case 6:
                maxEdge = 520;
                break;
            case 7:
                maxEdge = 460;
                break;
            case 8:
                maxEdge = 450;
                break;
            case 9:
                maxEdge = 430;
                break;
            default:
                maxEdge = 612;
        }

        return maxEdge;
    }
}
