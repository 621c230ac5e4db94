/*
 * Keeps one Stickers instance per handled StickerType in static fields, shared by all callers in
 * the process. getSticker picks the matching field and rebuilds it when it is null or its
 * getCount() is zero or less, then returns it. STICKER6 to STICKER8 and ONLINE have no branch, so
 * they return null.
 */
package app.editor;

import android.content.Context;

public class StickerCache {
    private static Stickers stickerAll;
    private static Stickers sticker1;
    private static Stickers sticker2;
    private static Stickers sticker3;
    private static Stickers sticker4;
    private static Stickers sticker5;

    public static Stickers getSticker(Context context,StickerType type){
        // The statically held Stickers get the application context, so they keep no reference to
        // the caller's context.
        Context appContext = context.getApplicationContext();
        if(type == StickerType.STICKERALL){
            // For example, a cached instance that reports a count of 0 is replaced with a newly
            // built one rather than returned.
            if(stickerAll==null || stickerAll.getCount()<=0) {
                stickerAll = new Stickers(appContext,type);
            }
            return stickerAll;
        }else if(type == StickerType.STICKER1){
            if(sticker1==null || sticker1.getCount()<=0) {
                sticker1 = new Stickers(appContext,type);
            }
            return sticker1;
        }  else if(type == StickerType.STICKER2){
            if(sticker2==null || sticker2.getCount()<=0) {
                sticker2 = new Stickers(appContext,type);
            }
            return sticker2;
        }  else if(type == StickerType.STICKER3){
            if(sticker3==null || sticker3.getCount()<=0) {
                sticker3 = new Stickers(appContext,type);
            }
            return sticker3;
        }  else if(type == StickerType.STICKER4){
            if(sticker4==null || sticker4.getCount()<=0) {
                sticker4 = new Stickers(appContext,type);
            }
            return sticker4;
        }  else if(type == StickerType.STICKER5){
            if(sticker5==null || sticker5.getCount()<=0) {
                sticker5 = new Stickers(appContext,type);
            }
            return sticker5;
        }
        return null;
    }
}
