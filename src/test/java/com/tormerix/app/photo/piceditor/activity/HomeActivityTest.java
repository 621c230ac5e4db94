/*
 * Tests the home screen's start and navigation under Robolectric. It covers the privacy dialog
 * Home starts when no consent is stored, the banner carousel joined with the server's groups, the
 * storage permission gate before a flow, a collage intent delivered to a running Home, the privacy
 * links and the settings screen. Started activities are not run. Each test reads them in order
 * from the application shadow's queue and builds the next screen itself from the intent it finds.
 * The first start is the privacy dialog, which tests that do not need it drop. HomeFlowTest reuses
 * openHome.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.PrivacyDialogActivity;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.WebViewActivity;

import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreActivity;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;

import lib.photo.core.prefs.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home as LaunchActivity opens it. */
    static HomeActivity openHome(Application app) throws Exception {
        // The server is started on every open, including the second open in the consent test, so
        // Home's requests always have somewhere to go.
        TestHost.startServer();
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
    }

    private PrivacyDialogActivity openPrivacy() {
        // Pops the first queued start, which must be the privacy dialog, and builds that screen
        // from the very intent Home sent.
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyDialogActivity.class.getName(), privacy.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyDialogActivity.class, privacy).setup().get();
    }

    @Test
    public void acceptStoresConsentAndKeepsHome() throws Exception {
        HomeActivity home = openHome(app);
        PrivacyDialogActivity privacy = openPrivacy();
        privacy.findViewById(R.id.privacy_btn_positive).performClick();
        TestHost.idle(1);
        // Consent is kept as the string "yes" under "privacy" in the "sys" group.
        assertEquals("yes", PrefUtils.getValue(app, "sys", "privacy"));
        assertTrue(privacy.isFinishing());
        assertFalse(home.isFinishing());

        // With consent stored, a second Home starts nothing, so the dialog is shown only until it
        // is accepted.
        openHome(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rejectClosesHome() throws Exception {
        HomeActivity home = openHome(app);
        PrivacyDialogActivity privacy = openPrivacy();
        privacy.findViewById(R.id.privacy_btn_negative).performClick();
        TestHost.idle(1);
        // Refusing stores nothing, so the key stays null, and Home itself finishes.
        assertNull(PrefUtils.getValue(app, "sys", "privacy"));
        assertTrue(home.isFinishing());
    }

    /** The carousel shows the five fixed cards and then the server's banner sticker groups, which open the store. */
    @Test
    public void bannersJoinTheServersStickerGroups() throws Exception {
        HomeActivity home = openHome(app);
        // Polls every 20 ms, for at most 10 s, until the server's groups are appended after the
        // five fixed cards.
        for (long end = System.currentTimeMillis() + 10000; home.bannerItems.size() < 6; Thread.sleep(20)) {
            assertTrue("no sticker banner", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        // Exactly one server card is expected here, and the page indicator's count must match the
        // item count.
        assertEquals(6, home.bannerItems.size());
        assertEquals(6, home.indicator.getPageNum());
        assertEquals("collage", home.bannerItems.get(0).getType());
        // Drops the privacy dialog so that the next read is the start caused by the click.
        shadowOf(app).getNextStartedActivity();
        // Position 5 is the first server card, just after fixed cards 0 to 4.
        new HomeMenuHandler(home).onItemClick(5, home.bannerItems.get(5));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(StickerStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("Cats", store.getStringExtra("NAME"));
        // targetType is a static on the detail screen that the click sets as a side effect.
        assertEquals(3, StickerStoreDetailActivity.targetType);
    }

    /** Each flow asks for storage first; a refusal only shows the toast, a grant opens the flow. */
    @Test
    public void storagePermissionGate() throws Exception {
        HomeActivity home = openHome(app);
        shadowOf(app).getNextStartedActivity();
        // The button does not start the picker. Robolectric records the framework's permission
        // request as an activity start with the REQUEST_PERMISSIONS action.
        home.findViewById(R.id.collage_button).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Results are fed back under the same request code by calling onRequestPermissionsResult
        // directly, with one result per requested permission, two here.
        assertEquals(6, request.requestCode);
        home.onRequestPermissionsResult(6, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("write permission has denied!", ShadowToast.getTextOfLatestToast());
        // A denial shows the toast and starts nothing else.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same request, now granted, opens the collage picker.
        home.onRequestPermissionsResult(6, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(CollagePhotoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sticker store's "collage" intent reaches the running Home, which opens the collage picker with the group. */
    @Test
    public void collageIntentCarriesTheStickerGroup() throws Exception {
        TestHost.photos();
        TestHost.startServer();
        // The controller is kept so that newIntent can reach this same instance, as
        // FLAG_ACTIVITY_SINGLE_TOP routes a repeat start to a running Home.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup();
        shadowOf(app).getNextStartedActivity();
        // "new_intent" set to "collage" selects the collage path, and "sticker_group_name" is
        // passed on to the picker unchanged.
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("new_intent", "collage").putExtra("sticker_group_name", "Cats"));
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(CollagePhotoActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("Cats", picker.getStringExtra("sticker_group_name"));
        // On this path Home also sets select_photo_size to 15.
        assertEquals(15, picker.getIntExtra("select_photo_size", 0));
    }

    /** The privacy screen's two links open the agreement and the policy texts. */
    @Test
    public void privacyLinksShowAgreementAndPolicy() throws Exception {
        openHome(app);
        PrivacyDialogActivity privacy = openPrivacy();
        TextView link = privacy.findViewById(R.id.privacy_link);
        Spanned text = (Spanned) link.getText();
        // The link is a Spanned with one ClickableSpan per page; span 0 must cover exactly the
        // bracketed title checked next, and span 1 is the second link.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Each row holds the expected intent action, the page title and the start of the page
        // body.
        String[][] pages = {{"agreement", "用户协议", "User Agreement"}, {"policy", "隐私政策", "Privacy Policy"}};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly skips touch handling. Each click must start a
            // WebViewActivity whose action names the page; that page is built, checked, and
            // finished by its back view.
            spans[i].onClick(link);
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(pages[i][0], open.getAction());
            Activity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
            assertEquals(pages[i][1], ((TextView) page.findViewById(android.support.v4.R.id.title)).getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.text_content)).getText().toString().startsWith(pages[i][2]));
            page.findViewById(R.id.back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    /** Settings, opened from Home's settings icon, sends the feedback mail, the privacy link and the app share. */
    @Test
    public void settingsSendTheirIntents() throws Exception {
        HomeActivity home = openHome(app);
        shadowOf(app).getNextStartedActivity();
        // Settings opens from the view with id template_icon.
        home.findViewById(R.id.template_icon).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();

        settings.findViewById(R.id.feedback).performClick();
        // Every settings action wraps its intent in a chooser, which chosen() unwraps.
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(new String[]{"feedback@photoapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the app name, two spaces, then "feedback".
        assertEquals(app.getString(R.string.app_name) + "  feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        settings.findViewById(R.id.privacy).performClick();
        Intent link = chosen();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The privacy entry views the same URL that LaunchActivity holds in privacyUrl.
        assertEquals(LaunchActivity.privacyUrl, link.getDataString());

        settings.findViewById(R.id.share_app).performClick();
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
    }

    /**
     * Pops the next start, asserts that it is a chooser and returns the intent carried in
     * EXTRA_INTENT.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
