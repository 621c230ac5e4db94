/*
 * Values taken by the download status that the download dialog's view model exposes.
 */
package com.tormerix.app.photo.piceditor.effect;

/** State of a template download. */
public enum DownloadState {
    downloading, success, fail
}
