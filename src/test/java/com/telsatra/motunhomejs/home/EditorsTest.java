/*
 * Opens each profile editor from its row on PersonInfoActivity, saves through it and checks that
 * the profile shows the new value after a pause and resume. The field profile holds the profile
 * screen's controller: startedBy clicks a row there and takes the started intent, editor builds
 * the expected activity from that intent, and saveAndBackShows clicks save, waits for the editor
 * to finish, resumes the profile and waits for the new text. Image editors receive a file through
 * pick, which answers the picker's started activity with a file URI.
 */
package com.telsatra.motunhomejs.home;

import static android.view.View.MeasureSpec.*;
import static com.telsatra.motunhomejs.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.businessmodel.home.*;
import com.telsatra.motunhomejs.net.ApiClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The profile's six editors, each opened from its PersonInfoActivity row and saved to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    /**
     * Set by profile(); every helper that reads rows or resumes the profile uses the screen stored
     * here last.
     */
    private ActivityController<PersonInfoActivity> profile;

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void texts() throws Exception {
        signIn("u1");
        // Nickname and introduction share textSaved because both editors use text_et and a
        // right_text save button.
        profile(user("u1"));
        textSaved(R.id.nike_lv, SetNikeActivity.class, "小雅", "小雅老师", R.id.nike_name_tv);
        textSaved(R.id.info_lv, SelfInfoActivity.class, "从业八年，擅长经络推拿与肩颈调理。", "擅长肩颈调理", R.id.info_tv);
    }

    @Test
    public void tags() {
        var tags = open("u1", R.id.biaoqian_lv, MyBiaoQianActivity.class);
        // After the first tag is deleted one tag remains, so the added tag is expected at position
        // 1 and in the profile's second tag slot.
        click(item(tags, 0).findViewById(R.id.delete_img));
        ((EditText) tags.findViewById(R.id.biaoqian_et)).setText("推拿达人");
        click(tags.findViewById(R.id.add_btn));
        assertEquals("推拿达人", ((TextView) item(tags, 1).findViewById(R.id.biaoqian_tv)).getText().toString());
        saveAndBackShows(tags, R.id.right_text, R.id.bianqian_con_tv1, "准时守约");
        assertEquals("推拿达人", text(profile.get(), R.id.bianqian_con_tv2));
    }

    @Test
    public void album() {
        var album = open("u1", R.id.album_lv, MyAlbumActivity.class);
        assertEquals("已通过", text(album, R.id.album_status_tv));
        click(item(album, 0).findViewById(R.id.delete_img));
        // Deleting photo 0 and picking into slot 1 leaves the server with two entries: the kept
        // album2.png and the uploaded file, whose stored name starts with "up_".
        pick(album, item(album, 1));
        saveAndBackShows(album, R.id.right_text, R.id.album_tv, "正在审核中");
        var list = user("u1").getAlbumList();
        assertEquals(2, list.size());
        assertEquals("album2.png", list.get(0));
        assertTrue(list.get(1).startsWith("up_"));
    }

    @Test
    public void cards() {
        card(R.id.zizhi_renzheng_lv, ZiZhiRenzhengActivity.class, R.id.zizhi_renzheng_tv);
        card(R.id.jiankang_renzheng_lv, JianKangRenzhengActivity.class, R.id.jiankang_renzheng_tv);
        // Both stored names starting with "up_" show that each card's picked image was uploaded.
        assertTrue(user("u3").getWorkingCard().startsWith("up_") && user("u3").getHealthCard().startsWith("up_"));
    }

    @Test
    public void refusedCard() {
        // Copies u1 through a JSON tree and sets healthCardStatus to 3, so only the bean passed in
        // the intent is refused while the server's record stays as it was.
        var json = ApiClient.GSON.toJsonTree(user("u1")).getAsJsonObject();
        json.addProperty("healthCardStatus", 3);
        profile(ApiClient.GSON.fromJson(json, UserBean.class));
        var card = editor(JianKangRenzhengActivity.class, startedBy(R.id.jiankang_renzheng_lv));
        assertEquals("未通过，请重新上传", getTextOfLatestToast());
        // The editor receives the current card image as "zizhiPath".
        assertEquals("health1.png", card.getIntent().getStringExtra("zizhiPath"));
    }

    private void textSaved(int row, Class<? extends Activity> type, String old, String typed, int shownIn) throws Exception {
        var editor = editor(type, startedBy(row));
        EditText et = editor.findViewById(R.id.text_et);
        assertEquals(old, et.getText().toString());
        et.setText("  ");
        click(editor.findViewById(R.id.right_text));
        // Gives a request, had one gone out, time to answer on the main thread before the looper
        // runs, so a refusal toast would replace the hint toast checked below.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(et.getHint().toString(), getTextOfLatestToast()); // not sent: no refusal toast
        assertFalse(editor.isFinishing());
        et.setText(typed);
        saveAndBackShows(editor, R.id.right_text, shownIn, typed);
        // Saving also sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    private void card(int row, Class<? extends Activity> type, int shownIn) {
        var editor = open("u3", row, type);
        click(editor.findViewById(R.id.sub_btn));
        // Submitting with no photo is stopped by a toast.
        assertEquals("请选择证件照片", getTextOfLatestToast());
        pick(editor, editor.findViewById(R.id.card_img));
        saveAndBackShows(editor, R.id.sub_btn, shownIn, "审核中");
        // Once under review the row starts no editor and only shows a toast.
        assertNull(startedBy(row));
        assertEquals("审核中", getTextOfLatestToast());
    }

    private void profile(UserBean bean) {
        var intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("userBean", bean);
        // setup() runs the screen through create, start and resume, so its rows are ready to
        // click.
        profile = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup();
    }

    private Activity open(String id, int row, Class<? extends Activity> type) {
        signIn(id);
        profile(user(id));
        return editor(type, startedBy(row));
    }

    private Intent startedBy(int row) {
        // Clicks a row on the current profile screen and returns the intent it started, or null if
        // none.
        click(profile.get().findViewById(row));
        return shadowOf(profile.get()).getNextStartedActivity();
    }

    private static Activity editor(Class<? extends Activity> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Pausing and resuming the profile makes it reload; the new text arrives with the answer,
     * hence the final wait.
     */
    private void saveAndBackShows(Activity editor, int save, int id, String expected) {
        click(editor.findViewById(save));
        waitFor(editor::isFinishing);
        profile.pause().resume();
        waitFor(() -> expected.equals(text(profile.get(), id)));
    }

    private static void pick(Activity a, View opener) {
        // Granting storage and camera first lets the click open the picker instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(opener);
        // A relative path, resolved from the test's working directory.
        var image = Uri.fromFile(new File("stubs/server/images/work1.png"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image));
    }

    private static View item(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // A RecyclerView creates no view holders until measured and laid out, so it gets a
        // 1080×1920 frame; findViewHolderForAdapterPosition returns null for positions without a
        // bound holder.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
