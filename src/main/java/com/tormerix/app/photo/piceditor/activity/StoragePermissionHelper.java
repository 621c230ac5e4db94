/*
 * Gates each HomeActivity action behind the external storage read and write permissions. If both
 * are already granted, the action runs at once; otherwise the system dialog is requested with a
 * request code specific to that action. For the result path to run, HomeActivity has to forward
 * its permission results to onRequestPermissionsResult. That method matches the code, runs the
 * action on a full grant and shows the denied message otherwise. The two templet actions need an
 * argument, so it waits in a static pending object that holds the activity weakly until the result
 * arrives.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.support.v4.app.ActivityCompat;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.a_2;

final class StoragePermissionHelper {
    private static final String[] applyPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] collagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] effectPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] exportPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] extraPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] reportPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] saveTempletPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Static slots for the actions that carry a templet; a second request of the same kind
     * replaces the first, and each slot is cleared once its result is handled.
     */
    private static a_2 pendingApplyAction = null;
    private static a_2 pendingSaveAction = null;

    /**
     * Code 0: applies the templet now, or keeps it in pendingApplyAction until the permission
     * result.
     */
    static void requestApplyTemplet(HomeActivity target, Templet templet) {
        if (PermissionUtils.hasSelfPermissions(target, applyPermissions)) {
            target.onTemplateSelected(templet);
            return;
        }
        pendingApplyAction = new PendingApplyAction(target, templet);
        ActivityCompat.requestPermissions(target, applyPermissions, 0);
    }

    /**
     * Code 2: opens the templet with download, deferred in the same way through pendingSaveAction.
     */
    static void requestSaveTemplet(HomeActivity target, Templet templet) {
        if (PermissionUtils.hasSelfPermissions(target, saveTempletPermissions)) {
            target.openTemplateWithDownload(templet);
            return;
        }
        pendingSaveAction = new PendingSaveAction(target, templet);
        ActivityCompat.requestPermissions(target, saveTempletPermissions, 2);
    }

    /**
     * Code 5 leads to the free collage screen; with no argument nothing is stored, and the result
     * handler calls the activity directly.
     */
    static void requestExport(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, exportPermissions)) {
            target.openFreeCollage();
        } else {
            ActivityCompat.requestPermissions(target, exportPermissions, 5);
        }
    }

    /**
     * Code 6 leads to the collage flow with a sticker group.
     */
    static void requestReport(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, reportPermissions)) {
            target.launchCollageFlowWithGroup();
        } else {
            ActivityCompat.requestPermissions(target, reportPermissions, 6);
        }
    }

    /**
     * Code 7 leads to the main photo screen.
     */
    static void requestExtra(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, extraPermissions)) {
            target.openMainPhoto();
        } else {
            ActivityCompat.requestPermissions(target, extraPermissions, 7);
        }
    }

    /**
     * Code 1 leads to the love template screen.
     */
    static void requestCollage(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, collagePermissions)) {
            target.openLoveTemplate();
        } else {
            ActivityCompat.requestPermissions(target, collagePermissions, 1);
        }
    }

    /**
     * Code 3 leads to the template list.
     */
    static void requestEffect(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, effectPermissions)) {
            target.openTemplateList();
        } else {
            ActivityCompat.requestPermissions(target, effectPermissions, 3);
        }
    }

    /**
     * Unknown request codes fall to default and are ignored; verifyPermissions treats any entry
     * that was not granted as a denial of the whole request.
     */
    static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    a_2 permissionRequest = pendingApplyAction;
                    if (permissionRequest != null) {
                        // The stored action does nothing if its activity has already been
                        // garbage-collected.
                        permissionRequest.a();
                    }
                } else {
                    target.showWritePermissionDenied();
                }
                // Cleared after either outcome, so a later code 0 result cannot replay this
                // templet.
                pendingApplyAction = null;
                return;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openLoveTemplate();
                    return;
                } else {
                    target.showWritePermissionDenied();
                    return;
                }
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    a_2 permissionRequest = pendingSaveAction;
                    if (permissionRequest != null) {
                        permissionRequest.a();
                    }
                } else {
                    target.showWritePermissionDenied();
                }
                pendingSaveAction = null;
                return;
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openTemplateList();
                    return;
                } else {
                    target.showWritePermissionDenied();
                    return;
                }
            // Code 4 leads to the effect photo picker on a grant.
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openEffectPhoto();
                    return;
                } else {
                    target.showWritePermissionDenied();
                    return;
                }
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openFreeCollage();
                    return;
                } else {
                    target.showWritePermissionDenied();
                    return;
                }
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.launchCollageFlowWithGroup();
                    return;
                } else {
                    target.showWritePermissionDenied();
                    return;
                }
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openMainPhoto();
                    return;
                } else {
                    target.showWritePermissionDenied();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Holds the activity through a WeakReference so the static pending field does not keep a
     * destroyed activity alive; a() applies the templet only while the activity still exists.
     */
    private static final class PendingApplyAction implements a_2 {
        private final WeakReference<HomeActivity> activityRef;
        private final Templet templet;

        private PendingApplyAction(HomeActivity activity, Templet templet) {
            this.activityRef = new WeakReference<>(activity);
            this.templet = templet;
        }

        @Override
        public void a() {
            HomeActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onTemplateSelected(this.templet);
        }
    }

    /**
     * Works like PendingApplyAction, but opens the templet with download.
     */
    private static final class PendingSaveAction implements a_2 {
        private final WeakReference<HomeActivity> activityRef;
        private final Templet templet;

        private PendingSaveAction(HomeActivity activity, Templet templet) {
            this.activityRef = new WeakReference<>(activity);
            this.templet = templet;
        }

        @Override
        public void a() {
            HomeActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openTemplateWithDownload(this.templet);
        }
    }
}
