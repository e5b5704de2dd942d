/*
 * Drives the identity rows of the person-info screen through Robolectric. open() signs a user in,
 * builds PersonInfoActivity, taps a row and builds whichever activity that tap started, so each
 * test then works on a live screen. pick() and photograph() feed gallery and camera results back
 * into that screen, and photograph() serves its bytes through the shadow content resolver. png()
 * makes uniform grey images, and their similarity to a black image sets the percentage shown.
 * Checks read toasts, view texts and user records fetched back with ApiClient, each test running
 * after startServer().
 */
package com.telsatra.motunhomejs.home;

import static com.telsatra.motunhomejs.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.businessmodel.home.*;
import com.telsatra.motunhomejs.img_browse.ImagePagerActivity;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Real-name and head-portrait checks, the ID card view and the image viewer, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void realName() {
        var a = open("u2", R.id.shiming_renzheng_lv, RealNameAuthenticationActivity.class);
        tap(a, R.id.positive_btn);
        // Denying first covers the refusal path: the camera-permission toast appears and no
        // activity is started; grant() then lets later taps reach the picker.
        answerPermissions(a, false);
        waitFor(() -> "请打开相机权限".equals(getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        grant();
        // Submit reports the first missing field: text21 with nothing entered, text22 once the
        // name is set, text23 once the ID number is set, text24 once the front image is set.
        submitShows(a, R.string.home_person_text21);
        ((EditText) a.findViewById(R.id.name_et)).setText("张三");
        submitShows(a, R.string.home_person_text22);
        ((EditText) a.findViewById(R.id.idcard_et)).setText("110101199001011234");
        submitShows(a, R.string.home_person_text23);
        // The same positive_btn is tapped again; with permissions granted the tap now starts a
        // picker, whose result carries the file URI.
        pick(a, R.id.positive_btn, new File("stubs/server/images/idcard_front.png"));
        submitShows(a, R.string.home_person_text24);
        pick(a, R.id.reverse_btn, new File("stubs/server/images/idcard_back.png"));
        tap(a, R.id.sub_btn);
        // With both card sides chosen the activity finishes with its toast, and the user record
        // read back must now hold realnameStatus 1 and the entered ID number.
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.mine_servicetime_text06), getTextOfLatestToast());
        var u2 = ApiClient.post(UrlAddress.USER_INFO, "id", "u2").blockingFirst().getAsJsonObject();
        assertEquals(1, u2.get("realnameStatus").getAsInt());
        assertEquals("110101199001011234", u2.get("idcardNo").getAsString());
    }

    @Test
    public void headPortrait() throws Exception {
        var a = open("u2", R.id.touxiang_renzheng_lv, HeadPortraitActivity.class);
        grant();
        // A zero-filled file of 2,097,153 bytes, one byte over 2 MiB; with it as the portrait and
        // no photo, sure answers text40, and a photo comparison against it ends in the too-large
        // toast.
        var big = Files.write(File.createTempFile("big", ".png").toPath(), new byte[2 * 1024 * 1024 + 1]).toFile();
        pick(a, R.id.head_portrait_tv, big);
        tap(a, R.id.sure_btn);
        assertEquals(a.getString(R.string.home_person_text40), getTextOfLatestToast());
        photograph(a, png(0));
        waitFor(() -> "图片过大".equals(getTextOfLatestToast()));
        // Grey 90 against black is 64.71%, grey 89 is 65.10%.
        pick(a, R.id.head_portrait_tv, png(0));
        // The shown percentage is cut, not rounded: 64.71% for grey 90 reads as 64%, 65.10% for
        // grey 89 as 65%; at 64% sure is refused with text39.
        photograph(a, png(90));
        waitFor(() -> "相似度 64%".equals(text(a, R.id.similar_tv)));
        tap(a, R.id.sure_btn);
        assertEquals(a.getString(R.string.home_person_text39), getTextOfLatestToast());
        photograph(a, png(89));
        waitFor(() -> "相似度 65%".equals(text(a, R.id.similar_tv)));
        pick(a, R.id.head_portrait_tv, png(0)); // a new portrait, not compared yet
        // Clearing toasts makes the next assertion see a toast raised by this tap, not the text39
        // left from the earlier refusal.
        ShadowToast.reset();
        tap(a, R.id.sure_btn);
        assertEquals(a.getString(R.string.home_person_text39), getTextOfLatestToast());
        // Grey 86 scores higher, at 66%, yet the failed comparison that follows still leaves sure
        // refusing, so only the latest photo's comparison counts.
        photograph(a, png(86));
        waitFor(() -> "相似度 66%".equals(text(a, R.id.similar_tv)));
        photograph(a, big); // a new photo whose comparison fails
        waitFor(() -> "图片过大".equals(getTextOfLatestToast()));
        tap(a, R.id.sure_btn);
        assertEquals(a.getString(R.string.home_person_text39), getTextOfLatestToast());
        photograph(a, png(89));
        waitFor(() -> "相似度 65%".equals(text(a, R.id.similar_tv)));
        // With the grey-0 portrait and grey-89 photo compared again at 65%, sure finishes the
        // activity and both avatar and photo of u2 are filled.
        tap(a, R.id.sure_btn);
        waitFor(a::isFinishing);
        assertFalse(user("u2").getAvatar().isEmpty());
        assertFalse(user("u2").getPhoto().isEmpty());
    }

    @Test
    public void idcardAndViewer() {
        // For u3 the same real-name row opens IdcardSelectActivity instead of the form, and its
        // two card images load asynchronously, hence the wait on both drawables.
        var a = open("u3", R.id.shiming_renzheng_lv, IdcardSelectActivity.class);
        ImageView front = a.findViewById(R.id.idcard_front);
        ImageView back = a.findViewById(R.id.idcard_back);
        waitFor(() -> front.getDrawable() != null && back.getDrawable() != null);
        click(front);
        var viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a one-element list holding the full URL built from IMAGE_URL and the
        // file name.
        assertEquals(List.of(UrlAddress.IMAGE_URL + "idcard_front.png"), viewer.getStringArrayListExtra("image_urls"));
        // The extras are replaced with three entries and index 1 to check paging: the pager starts
        // on item 1 and the indicator counts from one, giving 2/3.
        viewer.putExtra("image_urls", new ArrayList<>(List.of("a", "b", "c"))).putExtra("image_index", 1);
        var pager = Robolectric.buildActivity(ImagePagerActivity.class, viewer).setup().get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("2/3", text(pager, R.id.indicator_tv));
    }

    /**
     * Signs in as id, opens PersonInfoActivity with that user's record as the userBean extra, taps
     * row and asserts the started intent targets type before building it, so a wrong row fails
     * here.
     */
    private static Activity open(String id, int row, Class<? extends Activity> type) {
        signIn(id);
        var intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("userBean", user(id));
        var person = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        tap(person, row);
        var started = shadowOf(person).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Taps submit and expects the given string resource as the latest toast; used to walk the
     * form's validation one field at a time.
     */
    private static void submitShows(Activity a, int toast) {
        tap(a, R.id.sub_btn);
        assertEquals(a.getString(toast), getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The tap must start an activity: getNextStartedActivity takes the intent it just launched,
     * and the result answers it with RESULT_OK and a file URI as data.
     */
    private static void pick(Activity a, int id, File file) {
        tap(a, id);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Grants storage and camera permissions to the whole application, so every later permission
     * check in the test passes.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static void photograph(Activity a, File image) throws Exception {
        // Registering an entry for ACTION_IMAGE_CAPTURE makes the capture intent resolvable on
        // Robolectric's package manager; the package and class names are arbitrary.
        var camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(a, R.id.photograph_tv);
        var capture = shadowOf(a).getNextStartedActivity();
        // The bytes are read once and each supplier call wraps them in a new stream, so the photo
        // can be opened more than once.
        var photo = Files.readAllBytes(image.toPath());
        // Robolectric has no media provider: serve the photo under EXTRA_OUTPUT.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> new ByteArrayInputStream(photo));
        // The camera result carries no data; the app must read the image from the URI it put in
        // EXTRA_OUTPUT.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static File png(int grey) throws Exception {
        // A 16 by 16 RGB image; the loop walks all 256 pixels as x = i % 16, y = i / 16, and grey
        // * 0x010101 copies one byte into red, green and blue, so grey 90 gives 0x5A5A5A.
        var img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) {
            img.setRGB(i % 16, i / 16, grey * 0x010101);
        }
        var f = File.createTempFile("grey", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }
}
