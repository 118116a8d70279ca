/*
 * Robolectric tests that drive the teacher's profile screens against the local test server and its
 * running main looper: the "my" tab, nickname and avatar editing, the four-step auth wizard, grade
 * and course selection and the local album. Each test logs in first, starts activities by hand and
 * hands results back between them with returnResult, because Robolectric does not run the activity
 * a screen starts. Server state is read back through serverUserInfo and serverAuth, so assertions
 * check what was saved and not only what the screen shows. The private helpers at the bottom find
 * views across fragments, lay out lists at a fixed size and play the image chooser and cropper.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.activity.AlbumActivity;
import com.zalrino.edu.teacher.activity.AuthActivity;
import com.zalrino.edu.teacher.activity.GradeCourseActivity;
import com.zalrino.edu.teacher.activity.ImageTailorActivity;
import com.zalrino.edu.teacher.activity.InputTextActivity;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.activity.PictureActivity;
import com.zalrino.edu.teacher.activity.SettingActivity;
import com.zalrino.edu.teacher.activity.UserInfoActivity;
import com.zalrino.edu.teacher.activity.WalletActivity;
import com.zalrino.edu.teacher.adapter.GradeCourseAdapter.GradeSection;
import com.zalrino.edu.teacher.adapter.PictureListAdapter;
import com.zalrino.edu.teacher.adapter.VideoListAdapter;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.beans.LocalVideoBean;
import com.zalrino.edu.teacher.beans.PictureBean;
import com.zalrino.edu.teacher.beans.request.SetUserInfoReqBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.beans.result.GetUserInfoBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class ProfileTest extends AppTest {

    @Test
    public void myTabShowsTheTeacherAndOpensItsEntries() throws Exception {
        // The tab fills in its header from the server asynchronously, so the name is polled for
        // and the other fields are read only after it appears.
        login();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rbtn_my));
        waitUntil(() -> "王老师".equals(text(main, R.id.tv_userName)));
        assertEquals("用心陪伴每一位学生", text(main, R.id.tv_sign));
        assertEquals(CommonUtils.getAuthStatusText(2), text(main, R.id.tv_state));
        ImageView avatar = (ImageView) visible(main, R.id.iv_pic);
        // The avatar counts as loaded only once its image loader has set its own drawable type on
        // the view.
        waitUntil(() -> avatar.getDrawable() instanceof GlideDrawable);

        click(main.findViewById(R.id.userInfoLayout));
        IntentForResult profile = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserInfoActivity.class.getName(), profile.intent.getComponent().getClassName());
        // Only the low 16 bits are compared because a request started from a support fragment
        // carries the fragment's index in the upper bits. For example, 100 from the fragment at
        // index 1 arrives as (2 << 16) + 100 = 131172, and 131172 & 0xffff gives back 100.
        assertEquals(100, profile.requestCode & 0xffff);
        SetUserInfoReqBean renamed = new SetUserInfoReqBean();
        renamed.setUserName("李老师");
        // The rename goes straight to the server, so the result below can only change the header
        // if the tab reloads the user after an OK result. The callback is empty because the next
        // line polls the server instead.
        RequestFactory.setUserInfo().setUserInfo(renamed, new JsonResponseCallback<Boolean>(ProfileTest.class) {
            @Override
            public void onSuccess(Boolean done) {
            }
        });
        waitUntil(() -> "李老师".equals(serverUserInfo().getNickName()));
        // Robolectric never runs the started UserInfoActivity, so its OK result is delivered by
        // hand with the same intent that was started.
        shadowOf(main).receiveResult(profile.intent, Activity.RESULT_OK, null);
        waitUntil(() -> "李老师".equals(text(main, R.id.tv_userName)));
        // The two arrays are parallel: the layout at ids[i] must open entries[i].
        Class<?>[] entries = {WalletActivity.class, OrderListActivity.class, AlbumActivity.class, SettingActivity.class};
        int[] ids = {R.id.walletLayout, R.id.orderLayout, R.id.albumLayout, R.id.settingLayout};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(entries[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void userInfoEditsTheNicknameAndSavesIt() throws Exception {
        login();
        UserInfoActivity info = start(UserInfoActivity.class);
        waitUntil(() -> "王老师".equals(text(info, R.id.tv_nickname)));
        assertEquals(info.getString(R.string.woman), text(info, R.id.tv_sex));
        assertEquals("用心陪伴每一位学生", text(info, R.id.tv_sign));
        assertEquals(CommonUtils.getAuthStatusText(2), text(info, R.id.tv_userAuth));
        // The nickname row opens InputTextActivity. That screen is started by hand with the intent
        // it was given so its result can be routed back below.
        click(info.findViewById(R.id.nicknameLayout));
        Intent edit = nextStarted();
        InputTextActivity input = start(InputTextActivity.class, edit);
        assertEquals("王老师", text(input, R.id.et_content));
        ((EditText) input.findViewById(R.id.et_content)).setText("");
        click(input.findViewById(R.id.title_right));
        waitForSnackbar(input, input.getString(R.string.err_content_empty));
        assertFalse(input.isFinishing());
        ((EditText) input.findViewById(R.id.et_content)).setText("李老师");
        click(input.findViewById(R.id.title_right));
        // Changing the nickname only changes the screen, and nothing reaches the server until the
        // save button is pressed.
        returnResult(info, edit, input);
        assertEquals("李老师", text(info, R.id.tv_nickname));

        click(info.findViewById(R.id.btn_save));
        waitUntil(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // Finishing with RESULT_OK is what the "my" tab reacts to in the first test.
        assertEquals("李老师", serverUserInfo().getNickName());
    }

    @Test
    public void userInfoCropsUploadsAndSavesTheAvatar() throws Exception {
        login();
        UserInfoActivity info = start(UserInfoActivity.class);
        waitUntil(() -> "王老师".equals(text(info, R.id.tv_nickname)));
        click(info.findViewById(R.id.iv_modifyHeadPic));
        // Type 0 is the crop type the avatar row asks for. The returned URL points at the local
        // test server's image store.
        String url = cropPhoto(info, png(), 0);
        assertTrue(url.startsWith("http://127.0.0.1:" + server.getPort() + "/img/"));
        click(info.findViewById(R.id.btn_save));
        waitUntil(info::isFinishing);
        assertEquals(url, serverUserInfo().getUserHeadPic());
        HttpURLConnection image = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, image.getResponseCode());
        try (InputStream in = image.getInputStream()) {
            // 0x89 is the first byte of the PNG signature, so the stored file is the PNG written
            // by png() and not an error page.
            assertEquals(0x89, in.read());
        }
    }

    @Test
    public void cropWithoutALoadedPhotoUploadsNothing() throws Exception {
        login();
        // The uri names a file that is never created, so the cropper has no photo to work on.
        Intent crop = new Intent(RuntimeEnvironment.getApplication(), ImageTailorActivity.class)
                .putExtra("uri", Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")))
                .putExtra("type", 0);
        ImageTailorActivity tailor = start(ImageTailorActivity.class, crop);
        click(tailor.findViewById(R.id.title_right));
        // Pressing save without a loaded photo leaves the screen open, sets no result and shows no
        // progress dialog.
        assertFalse(tailor.isFinishing());
        assertNull(shadowOf(tailor).getResultIntent());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void authWizardSendsEachStepSubmitsAndUserInfoShowsTheState() throws Exception {
        login();
        UserInfoActivity info = start(UserInfoActivity.class);
        waitUntil(() -> "王老师".equals(text(info, R.id.tv_nickname)));
        click(info.findViewById(R.id.userAuthLayout));
        Intent authIntent = nextStarted();
        AuthActivity auth = start(AuthActivity.class, authIntent);
        // The wizard shows the real name the server already holds before any step is edited.
        waitUntil(() -> "芳".equals(text(auth, R.id.tv_userName)));

        // Step 1: a name, an ID number of the wrong length (refused), then a photo of the ID.
        click(auth.findViewById(R.id.nameLayout));
        // Each field is sent to the server as soon as it is entered, not at submission, hence the
        // server poll right after.
        inputText(auth, "丽");
        waitUntil(() -> "丽".equals(serverAuth().getUserRname()));
        assertEquals("丽", text(auth, R.id.tv_userName));
        click(auth.findViewById(R.id.userIdLayout));
        // An ID number of five characters is refused, and the server keeps the 18-character number
        // it already had.
        inputText(auth, "12345");
        waitForSnackbar(auth, auth.getString(R.string.err_input_correct_user_id));
        assertEquals("330102199005121234", serverAuth().getUserIdnum());
        click(auth.findViewById(R.id.picLayout));
        String idPhoto = cropPhoto(auth, png(), 1);
        waitUntil(() -> idPhoto.equals(serverAuth().getUserIdPsUri()));

        // Step 2: education from the picker, school through the text screen.
        click(auth.findViewById(R.id.btn_next));
        // The click is repeated inside the poll because the education row shows its picker only
        // once the step's options have loaded.
        waitUntil(() -> {
            click(auth.findViewById(R.id.educationLayout));
            return ShadowDialog.getLatestDialog() != null
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Index 2 of the displayed values is the degree chosen below through setValue(2).
        assertEquals("硕士", wheel.getDisplayedValues()[2]);
        wheel.setValue(2);
        click(findText(picker.getWindow().getDecorView(), auth.getString(android.R.string.ok)));
        waitUntil(() -> "硕士".equals(text(auth, R.id.tv_education)));
        assertEquals("硕士", serverAuth().getTeachEligi());
        click(auth.findViewById(R.id.whereSchoolLayout));
        inputText(auth, "杭州师范大学");
        waitUntil(() -> "杭州师范大学".equals(serverAuth().getTeachShcool()));

        // Step 3: grades and courses, and the certificate photo.
        click(auth.findViewById(R.id.btn_next));
        click(auth.findViewById(R.id.coachingGradeLayout));
        Intent grades = nextStarted();
        GradeCourseActivity course = start(GradeCourseActivity.class, grades);
        RecyclerView list = course.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        tapRow(list, "三年级", "语文");
        click(course.findViewById(R.id.btn_finish));
        waitUntil(course::isFinishing);
        returnResult(auth, grades, course);
        // The new grade and course are appended after a comma to the grades the teacher already
        // had.
        assertTrue(text(auth, R.id.tv_coaching_grade).endsWith(",三年级语文"));
        click(auth.findViewById(R.id.certificatePicLayout));
        String degree = cropPhoto(auth, png(), 1);
        waitUntil(() -> degree.equals(serverAuth().getTeachDegree()));

        // Step 4: another certificate, then the submission after its confirmation.
        click(auth.findViewById(R.id.btn_next));
        // On the last step the next button's label changes to the submit text, and the next press
        // submits.
        assertEquals(auth.getString(R.string.submitAnAudit), text(auth, R.id.btn_next));
        click(auth.findViewById(R.id.otherLayout2));
        String paper = cropPhoto(auth, png(), 1);
        waitUntil(() -> paper.equals(serverAuth().getOtherPaper2()));
        click(auth.findViewById(R.id.btn_next));
        // Submitting first asks for confirmation, and only the positive button sends it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(auth::isFinishing);
        GetTeacherAuthBean kept = serverAuth();
        // State 1 is what the server holds after submission, and the same code drives the user
        // info label below.
        assertEquals(1, kept.getState());
        assertEquals("丽", kept.getUserRname());
        assertEquals(4, kept.getGradCourses().size());

        returnResult(info, authIntent, auth);
        assertEquals(CommonUtils.getAuthStatusText(1), text(info, R.id.tv_userAuth));
        click(info.findViewById(R.id.userAuthLayout));
        // While the data is in state 1 the auth row only shows a toast and starts nothing.
        assertEquals(info.getString(R.string.info_data_audit_unable_modify), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void gradeCourseListsTogglesAndSavesTheSelection() throws Exception {
        login();
        GradeCourseActivity course = start(GradeCourseActivity.class);
        RecyclerView list = course.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The list holds one header row per grade followed by that grade's courses: four headers
        // plus 3, 4, 4 and 3 courses, 19 rows.
        assertEquals((1 + 3) + (1 + 4) + (1 + 4) + (1 + 3), list.getAdapter().getItemCount());
        tapRow(list, "初一", "英语");
        // Tapping the same row twice selects and then deselects it, so only the first choice is
        // left.
        tapRow(list, "五年级", "数学");
        tapRow(list, "五年级", "数学");
        click(course.findViewById(R.id.btn_finish));
        waitUntil(course::isFinishing);
        // The result extra and the server both hold exactly the one selection left after the
        // toggles.
        assertEquals(1, shadowOf(course).getResultIntent().getParcelableArrayListExtra("data").size());
        List<GetTeacherAuthBean.GradCoursesBean> kept = serverAuth().getGradCourses();
        assertEquals(1, kept.size());
        assertEquals("G7-C3", kept.get(0).getSid());
    }

    @Test
    public void albumListsDeletesSelectedFilesAndOpensAPicture() throws Exception {
        login();
        // The image and video paths are taken from external storage, which has to look mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture1 = write(CommonUtils.createImagePath());
        // The next path must differ from the first before writing again, or the second picture
        // would overwrite the first.
        waitUntil(() -> !CommonUtils.createImagePath().equals(picture1.getPath()));
        File picture2 = write(CommonUtils.createImagePath());
        File video = write(CommonUtils.createVideoPath());
        AlbumActivity album = start(AlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        // The video is not counted here; the picture tab lists only images.
        assertEquals(2, pictures.getAdapter().getItemCount());
        // A RecyclerView creates no child rows until it is measured and laid out, which getChildAt
        // needs.
        layout(pictures);

        click(pictures.getChildAt(0));
        Intent shown = nextStarted();
        assertEquals(PictureActivity.class.getName(), shown.getComponent().getClassName());
        String first = shown.getStringExtra("uri");
        // The order of the two pictures is not fixed, so either path is accepted.
        assertTrue(first.equals(picture1.getPath()) || first.equals(picture2.getPath()));
        start(PictureActivity.class, shown);

        // The title button switches the list into selection mode and its label to the cancel text.
        click(album.findViewById(R.id.title_right));
        assertEquals(album.getString(R.string.album_cancel), text(album, R.id.title_right));
        // The list is laid out again so the rows rebound for selection mode exist before the tap.
        layout(pictures);
        click(pictures.getChildAt(0));
        click(album.findViewById(R.id.btn_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting after confirmation removes the file from disk and the row from the list, and
        // leaves selection mode.
        assertFalse(new File(first).exists());
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals(album.getString(R.string.edit), text(album, R.id.title_right));
        assertEquals(View.GONE, album.findViewById(R.id.btn_delete).getVisibility());

        click(findText(album.getWindow().getDecorView(), album.getString(R.string.album_video)));
        // Both tabs use the same list id, so visibleList picks the one on the shown tab.
        RecyclerView videos = visibleList(album);
        assertEquals(1, videos.getAdapter().getItemCount());
        // With no video selected, a confirmed delete removes nothing and still leaves selection
        // mode.
        click(album.findViewById(R.id.title_right));
        click(visible(album, R.id.btn_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(video.exists());
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals(album.getString(R.string.edit), text(album, R.id.title_right));
    }

    @Test
    public void albumRowBoundToAnotherItemLeavesTheFirstItemsCheck() throws Exception {
        // The first item of each list starts checked and the second unchecked.
        PictureBean picture = new PictureBean();
        picture.setCheck(true);
        LocalVideoBean clip = new LocalVideoBean();
        clip.setCheck(true);
        List<PictureBean> pictures = new ArrayList<>(Arrays.asList(picture, new PictureBean()));
        List<LocalVideoBean> clips = new ArrayList<>(Arrays.asList(clip, new LocalVideoBean()));
        // The picture and video adapters are checked the same way, each on its own bare list.
        for (BaseQuickAdapter adapter : Arrays.asList(new PictureListAdapter(pictures), new VideoListAdapter(clips))) {
            RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
            list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
            adapter.bindViewHolder(row, 0);
            // The row is recycled for the second, unchecked item.
            adapter.bindViewHolder(row, 1);
        }
        // Rebinding the row for the unchecked item must not write its state back into the item the
        // row showed before.
        assertTrue(picture.isCheck());
        assertTrue(clip.isCheck());
    }

    // ---- helpers ----

    private static void click(View view) throws Exception {
        // Work the click posts to the main looper only runs when the looper is idled, so each
        // click is followed by idle().
        tap(view);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // The id must exist in the window, or the cast gets null and throws.
        return ((TextView) visible(activity, id)).getText().toString();
    }

    /** The shown view with the id (hidden fragments keep theirs). */
    private static View visible(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        // If no match is shown the first match in tree order is returned, and null if there is
        // none.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Walks the tree depth first, testing each view before its children, and collects every view
     * with the id, not just the first.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static RecyclerView visibleList(Activity activity) {
        RecyclerView list = (RecyclerView) visible(activity, R.id.recyclerView);
        layout(list);
        return list;
    }

    /**
     * Returns the first view of the type in depth-first child order, the given view included, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares the label's characters whether or not the CharSequence is a
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        // A fixed 1080 by 1920 exact size lets the list create and place rows without a real
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps the course row under the grade's header, the way GradeCourseActivity's touch listener sees a tap. */
    private static void tapRow(RecyclerView list, String grade, String courseName) throws Exception {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The position stays -1 until a match is found, which also ends the loop.
        int position = -1;
        boolean inGrade = false;
        for (int i = 0; i < data.size() && position < 0; i++) {
            GradeSection s = (GradeSection) data.get(i);
            // inGrade is set at each header and kept across the course rows after it. For grade
            // "三年级", it turns true at that header and false again at the next header.
            inGrade = s.isHeader ? grade.equals(s.header) : inGrade;
            if (!s.isHeader && inGrade && courseName.equals(s.t.getCourseName())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // The row must be on screen to be found by position, so the list scrolls to it and is laid
        // out again.
        list.scrollToPosition(position);
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and then an up at the row's centre 50 ms apart is read as a single tap, not a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void returnResult(Activity caller, Intent started, Activity finished) throws Exception {
        // The result code and intent are only final once the screen is finishing.
        waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Types the text into the InputTextActivity the caller just started, saves, and hands it back. */
    private static void inputText(Activity caller, String text) throws Exception {
        Intent started = nextStarted();
        // The caller must have just started the text input screen; anything else fails here.
        assertEquals(InputTextActivity.class.getName(), started.getComponent().getClassName());
        InputTextActivity input = start(InputTextActivity.class, started);
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        click(input.findViewById(R.id.title_right));
        returnResult(caller, started, input);
    }

    /**
     * Answers the image chooser the caller just opened with the file, crops it in the
     * ImageTailorActivity that follows and hands back the uploaded image's URL.
     */
    private static String cropPhoto(Activity caller, File image, int type) throws Exception {
        Intent chooser = nextStarted();
        // The photo rows open a system chooser, answered here with the file's uri as if a picture
        // had been picked.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(caller).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = nextStarted();
        // The default -1 makes a missing type extra fail the check.
        assertEquals(type, crop.getIntExtra("type", -1));
        ImageTailorActivity tailor = start(ImageTailorActivity.class, crop);
        // Save does nothing until the photo is loaded (see cropWithoutALoadedPhotoUploadsNothing),
        // so the poll waits for the crop view's drawable.
        waitUntil(() -> ((ImageView) tailor.findViewById(R.id.cropImageView)).getDrawable() != null);
        click(tailor.findViewById(R.id.title_right));
        waitUntil(tailor::isFinishing);
        String url = shadowOf(tailor).getResultIntent().getStringExtra("url");
        assertNotNull(url);
        returnResult(caller, crop, tailor);
        return url;
    }

    private static File png() throws Exception {
        // A unique temp name in the cache dir keeps each call's file separate.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                // Every pixel gets the same colour, so the image is a plain 40 by 30 block.
                image.setRGB(x, y, 0x3366CC);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    private static File write(String path) throws Exception {
        File file = new File(path);
        // Fails if the parent directory is missing and cannot be made.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds a real 8 by 8 JPEG, so it decodes as an image.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpeg", out);
        }
        return file;
    }

    private static GetUserInfoBean serverUserInfo() throws Exception {
        // A one-element array stands in for a variable the callback can set, since the anonymous
        // class may only capture effectively final locals.
        final GetUserInfoBean[] got = new GetUserInfoBean[1];
        RequestFactory.userInfo().getUserInfo(new JsonResponseCallback<GetUserInfoBean>(ProfileTest.class) {
            @Override
            public void onSuccess(GetUserInfoBean data) {
                got[0] = data;
            }
        });
        // The request answers asynchronously, so the method blocks until the callback has
        // delivered the data.
        waitUntil(() -> got[0] != null);
        return got[0];
    }

    private static GetTeacherAuthBean serverAuth() throws Exception {
        final GetTeacherAuthBean[] got = new GetTeacherAuthBean[1];
        RequestFactory.teacherAuth().getTeacherAuth(new JsonResponseCallback<GetTeacherAuthBean>(ProfileTest.class) {
            @Override
            public void onSuccess(GetTeacherAuthBean data) {
                got[0] = data;
            }
        });
        waitUntil(() -> got[0] != null);
        return got[0];
    }
}
