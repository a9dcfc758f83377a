/*
 * Drives SS_AfterJobActivity under Robolectric through its panels. The path runs from the intro to
 * the name and birthday form, then the progress panel and the result. The tests then check the
 * menu, the end dialog, the permission refusal path and DownloadHtml. Each test starts from a
 * fresh activity built by launch. The helpers chain clicks: enterName always passes through the
 * intro's next button, and askResult builds on enterName. Assertions read the activity's fields
 * and the latest toast or dialog directly.
 */
package com.ss.showafterjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SS_AfterJobActivityTest {
    /**
     * A new instance for each test, so state such as nameEntered or nowday never carries over
     * between tests.
     */
    private SS_AfterJobActivity activity;

    @Before
    public void launch() {
        // setup() runs the lifecycle through create, start and resume, so menu clicks, back
        // presses and button clicks act on a live activity.
        activity = Robolectric.buildActivity(SS_AfterJobActivity.class).setup().get();
    }

    /**
     * Exactly one of the four panels must be VISIBLE and the other three INVISIBLE, so a panel
     * hidden with GONE fails the check too.
     */
    private void assertOnlyVisible(View shown) {
        for (View panel : new View[] {activity.Layout1, activity.Layout2, activity.Layout3, activity.Layout4}) {
            assertEquals(panel == shown ? View.VISIBLE : View.INVISIBLE, panel.getVisibility());
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks next first, so the name form is reached even when called twice in one test. It then
     * types the name and confirms it with btnset. The outcome shows only in the latest toast and
     * in the activity's fields.
     */
    private void enterName(String name) {
        click(R.id.btnnext);
        activity.editname.setText(name);
        click(R.id.btnset);
    }

    /**
     * DatePicker months count from zero, so 4 with day 15 means 15 May of birthYear.
     */
    private void askResult(int birthYear) {
        enterName("홍길동");
        activity.dp.updateDate(birthYear, 4, 15);
        click(R.id.btnresult);
    }

    @Test
    public void launchShowsIntroWithActionBarAndInsetsPadding() {
        assertOnlyVisible(activity.Layout1);
        assertTrue(activity.getSupportActionBar().isShowing());
        View superLayout = activity.findViewById(R.id.superLayout);
        // System-bar insets of 1, 2, 3 and 4 must come back as the root's left, top, right and
        // bottom padding, in that order.
        ViewCompat.dispatchApplyWindowInsets(superLayout, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(superLayout.getPaddingLeft(),
                superLayout.getPaddingTop(), superLayout.getPaddingRight(), superLayout.getPaddingBottom()));
    }

    @Test
    public void nextShowsNameAndBirthdayPanel() {
        click(R.id.btnnext);
        assertOnlyVisible(activity.Layout2);
    }

    @Test
    public void nameIsAcceptedWithOneToFourCharacters() {
        // Empty and five-character names are each refused with their own toast, and neither sets
        // nameEntered. A three-character name passes, and the label echoes it.
        enterName("");
        assertEquals("입력실패 : 한글자 이상 입력하세요.", ShadowToast.getTextOfLatestToast());
        enterName("가나다라마");
        assertEquals("입력실패 : 네글자 이하로입력하세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.nameEntered);
        enterName("홍길동");
        assertEquals("이름이 입력되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("입력하신 이름 : 홍길동", activity.textname.getText().toString());
    }

    @Test
    public void resultRunsProgressThenShowsWorkplacePositionAndSalary() {
        activity.nowday = 16;
        askResult(2000);
        assertOnlyVisible(activity.Layout3);

        // Idling the main looper runs every posted progress step. Afterwards the result panel is
        // up, and the bar, whose maximum is 1000, has passed 990.
        shadowOf(Looper.getMainLooper()).idle();
        assertOnlyVisible(activity.Layout4);
        assertTrue(activity.prog.getProgress() > 990);
        assertEquals("홍길동의  직장을 분석중입니다..", activity.progtext.getText().toString());
        assertEquals("홍길동님의 미래 직장과 연봉 정보 입니다.", activity.textresult0.getText().toString());
        // Workplace and position are checked only as members of the name and type arrays, since
        // which entry gets picked is not fixed for this name.
        assertTrue(Arrays.asList(activity.name).contains(
                activity.textresult1.getText().toString().replace("직장 : ", "")));
        int seltype = Arrays.asList(activity.type).indexOf(
                activity.textresult2.getText().toString().replace("직책 : ", ""));
        assertTrue(seltype >= 0);
        String salary = activity.textresult3.getText().toString();
        assertTrue(salary, salary.matches("연봉 : \\d+만원"));
        // The salary floor rises by 20 for each position index: index 0 needs at least 700, and
        // index 3 at least 760.
        assertTrue(salary, Integer.parseInt(salary.replaceAll("\\D", "")) >= 700 + seltype * 20);

        // The result reads the field again, so a longer name typed after 입력 counts; its hash is
        // negative, and the draws still land in the lists.
        activity.editname.setText("홍길동전우치");
        // btnresult is clicked again without re-entering the name. The picks for this name land on
        // the fixed indexes 33 and 12, so the result depends only on its inputs.
        click(R.id.btnresult);
        assertEquals("직장 : " + activity.name[33], activity.textresult1.getText().toString());
        assertEquals("직책 : " + activity.type[12], activity.textresult2.getText().toString());
    }

    @Test
    public void resultIsRefusedForABirthYearOfThisYear() {
        // A birth year equal to nowyear counts as invalid input: the toast appears, no progress
        // runs, and the form stays on Layout2.
        askResult(activity.nowyear);
        assertEquals("이름이나 생일을 잘못입력하셨습니다.", ShadowToast.getTextOfLatestToast());
        assertOnlyVisible(activity.Layout2);
    }

    @Test
    public void restartMenuResetsPanelsAndForgetsTheName() {
        askResult(2000);
        shadowOf(Looper.getMainLooper()).idle();

        // Menu item 1 restarts the flow. It returns to the intro, clears the name label, the field
        // and the progress text, and resets the bar to 0.
        assertTrue(shadowOf(activity).clickMenuItem(1));
        assertOnlyVisible(activity.Layout1);
        assertEquals("이름을 입력해 주세요.", activity.textname.getText().toString());
        assertEquals("", activity.editname.getText().toString());
        assertEquals(0, activity.prog.getProgress());
        assertEquals("이름을 알고리즘에 적용중입니다...", activity.progtext.getText().toString());
        // After the restart the name counts as not entered, so asking for a result is refused with
        // the error toast.
        click(R.id.btnresult);
        assertEquals("이름이나 생일을 잘못입력하셨습니다.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shared check for the end dialog: the most recent dialog must be showing and must hold an
     * adView.
     */
    private Dialog endDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.adView));
        return dialog;
    }

    @Test
    public void exitMenuAndBackShowTheEndDialog() {
        // Menu item 2 and the back press both open the end dialog. The first dialog is dismissed
        // so that the second check sees a newly opened one.
        assertTrue(shadowOf(activity).clickMenuItem(2));
        endDialog().dismiss();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = endDialog();
        assertEquals("다른 앱 보기", ((Button) dialog.findViewById(R.id.showApp)).getText().toString());
        assertEquals("종료", ((Button) dialog.findViewById(R.id.finish)).getText().toString());
        // Back only opens the dialog; it must not finish the activity by itself.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void endDialogShowAppOpensMoreAppsPage() {
        shadowOf(activity).clickMenuItem(2);
        Dialog dialog = endDialog();
        // The button both closes the dialog and starts a VIEW intent for the more-apps page.
        dialog.findViewById(R.id.showApp).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://moreapps.example/moreapplink.php", intent.getDataString());
    }

    @Test
    public void endDialogFinishEndsTheProcess() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = endDialog();
        // -1 marks that System.exit was never reached.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // The finish handler calls System.exit, which would stop the test JVM, so a
        // SecurityManager traps it. checkPermission allows everything else, including restoring
        // the old manager. checkExit records the code and throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit trapped");
            }
        });
        // The trap's exception propagates out of performClick and is expected. The finally block
        // restores the previous manager whichever way the click ends.
        try {
            dialog.findViewById(R.id.finish).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // Exit code 0 proves exit was reached. Because the throw aborts the handler at that point,
        // the dialog must have been dismissed before the exit call.
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedPermissionShowsDialogThatOpensAppSettings() {
        // Only request code 100 together with READ_EXTERNAL_STORAGE shows the dialog. The same
        // code with the notification permission shows nothing, and so does storage under code 7.
        int[] denied = {PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.POST_NOTIFICATIONS}, denied);
        activity.onRequestPermissionsResult(7, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("앱 이용에 필요한 권한을 허용해 주세요.", shadowOf(dialog).getMessage().toString());
        assertEquals("닫기", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button opens this app's details page in system settings. Idling lets any
        // posted start run before the intent is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.ss.showafterjob", intent.getDataString());
    }

    @Test
    public void downloadHtmlReturnsTheBodyOfAnOkAnswerOnly() throws Exception {
        // Port 0 lets the system pick a free loopback port. The handler answers /ok with 200 and
        // every other path with 404, both with the same two-line body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "first\nsecond".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // DownloadHtml appends a newline after each line it reads, so the body gains a
            // trailing one. A 404 yields an empty string even though the server sent a body.
            assertEquals("first\nsecond\n", activity.DownloadHtml(base + "/ok"));
            assertEquals("", activity.DownloadHtml(base + "/missing"));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binding port 0 and then closing the socket gives a port with no listener. The connection
        // is refused, and DownloadHtml still returns an empty string instead of throwing.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("", activity.DownloadHtml("http://127.0.0.1:" + closedPort + "/"));
    }
}
