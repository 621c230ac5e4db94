package com.tormerix.app.photo.piceditor.sticker.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the sticker store screens.
 */
public class BaseStickerActivity extends AppCompatActivity {
}
