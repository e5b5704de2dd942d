/*
 * Drives PersonInfoActivity under Robolectric against a local server that is restarted before each
 * test, so each test begins from the server's seeded users. Each test signs a user in, reads that
 * user from the server and passes it to the activity as the "userBean" extra. It then clicks rows
 * and checks both what the screen shows and what the server holds afterwards through
 * TestSupport.user. Answers arrive on the main looper, so checks on text that depends on a request
 * go through waitFor.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import static com.telsatra.motunhomejs.TestSupport.click;
import static com.telsatra.motunhomejs.TestSupport.popupView;
import static com.telsatra.motunhomejs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.TestSupport;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile screen against the stand-in: city and job title saved, the missing-nickname prompt,
 * the real-name row's rule and the reload on return.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Before
    public void setUp() {
        // Restarting the server and re-enabling ButterKnife clicks keeps one test's edits and
        // pending debounce from reaching the next.
        TestSupport.startServer();
    }

    /**
     * Signs in first so the activity's own requests carry this id; the bean is fetched at call
     * time, so it reflects edits made earlier in the same test; setup() runs the activity through
     * create, start and resume.
     */
    private ActivityController<PersonInfoActivity> open(String user) {
        TestSupport.signIn(user);
        Intent intent = new Intent().putExtra("userBean", TestSupport.user(user));
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup();
    }

    @Test
    public void cityAndJobTitleAreSaved() {
        PersonInfoActivity activity = open("u1").get();
        // The picker is built from the loaded region lists, so clicking before options1Items fills
        // would open it with nothing to choose.
        waitFor(() -> !activity.options1Items.isEmpty());
        click(activity.findViewById(R.id.city_rl));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.text1)).setValue(1);
        ((NumberPicker) picker.findViewById(android.R.id.text2)).setValue(1);
        picker.findViewById(android.R.id.button1).performClick();
        // The expected city is read from the same list the picker uses (province 1, city 1), so
        // the check does not rely on the names in the data file.
        String city = activity.options2Items.get(1).get(1);
        waitFor(() -> city.equals(activity.cityTv.getText().toString()));
        // The server must hold the new city too, not only the screen.
        assertEquals(city, TestSupport.user("u1").getAreaName());
        click(activity.findViewById(R.id.city_rl));
        picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.text1)).setValue(4); // no cities: nothing to save
        picker.findViewById(android.R.id.button1).performClick();
        // Compared straight away, with no waitFor: the previously saved city must still be shown.
        assertEquals(city, activity.cityTv.getText().toString());

        click(activity.technicalTitleLv);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 2, 2);
        waitFor(() -> "高级美发师".equals(activity.technicalTitleTv.getText().toString()));
        assertEquals("高级美发师", TestSupport.user("u1").getJobTitle());
    }

    @Test
    public void missingNicknameAsksAfterASecond() {
        PersonInfoActivity activity = open("u2").get();
        // idleFor moves the looper clock on by one second, which runs the delayed prompt for u2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.home_person_text58), ((TextView) popupView(R.id.content_tv)).getText().toString());
        click(popupView(R.id.sure_tv));
        Intent nike = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetNikeActivity.class.getName(), nike.getComponent().getClassName());

        // A second screen for the same user tests the cancel button; popupView reads the latest
        // popup, which is this screen's.
        PersonInfoActivity cancelled = open("u2").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(popupView(R.id.cancel_tv));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void realNameRowFollowsItsStatus() {
        PersonInfoActivity verified = open("u1").get();
        // For u1 the row passes the stored front card image to IdcardSelectActivity as
        // "idcardFront".
        click(verified.shimingRenzhengLv);
        Intent cards = shadowOf(verified).getNextStartedActivity();
        assertEquals(IdcardSelectActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(TestSupport.user("u1").getIdcard1(), cards.getStringExtra("idcardFront"));

        PersonInfoActivity refused = open("u4").get();
        // For u4 the same row leads to RealNameAuthenticationActivity instead.
        click(refused.shimingRenzhengLv);
        assertEquals(RealNameAuthenticationActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningReloadsTheProfile() {
        ActivityController<PersonInfoActivity> controller = open("u1");
        // Changes the introduction on the server directly, without the UI, so only a reload can
        // make the screen show it.
        ApiClient.post(UrlAddress.SET_INTRODUCTION, "introduction", "十年经验").blockingFirst();
        // Pausing and resuming is what triggers the reload; the request answers asynchronously,
        // hence the wait.
        controller.pause().resume();
        waitFor(() -> "十年经验".equals(controller.get().infoTv.getText().toString()));
        // The activity's userBean field must also have been replaced, not only the TextView.
        UserBean shown = controller.get().userBean;
        assertEquals("十年经验", shown.getIntroduction());
    }
}
