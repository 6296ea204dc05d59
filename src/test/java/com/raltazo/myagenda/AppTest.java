/*
 * Robolectric tests that reach DetailActivity the way a user does: they tap a contact's name in
 * MainActivity's list and start the activity from the intent the launcher queued. They then check
 * the fields shown, editing, gallery and camera images, call, mail and share intents, and the
 * toasts shown for refused permissions. Permission prompts follow a fixed order: the explanation
 * dialog, then its OK button, then the single permission requested, then the grant and the result
 * callback. Within one test, the launcher is kept in main, so reopening a contact pauses and
 * resumes the same launcher instead of building a new one.
 */
package com.raltazo.myagenda;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.myagenda.activity.DetailActivity;
import com.raltazo.myagenda.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DetailActivity's jobs, each from the launcher's list as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit creates a new instance for each test, so this is null at the start of every test and
     * only later opens reuse it.
     */
    private ActivityController<MainActivity> main;

    /** Taps the contact in the launcher's list and starts what the launcher asked for. */
    static DetailActivity open(ActivityController<MainActivity> main, String name) {
        // Expects the launcher's content view to have the ListView as its first child, with the
        // list items being the contact names compared by equals.
        ListView list = (ListView) ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // The position is passed as both position and id, and every item equal to the name
                // is clicked, not only the first.
                list.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // setup drives the new activity through create, start and resume, so its views and any
        // startup dialog already exist.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** Starts, or comes back to, the launcher and opens the contact. */
    private DetailActivity open(String name, boolean storageGranted) {
        if (storageGranted) {
            // Granting storage read before the activity starts means no storage prompt appears;
            // with false, the first test finds that prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_EXTERNAL_STORAGE);
        }
        // pause and resume let the launcher pick up changes saved in DetailActivity;
        // savedEditIsThereWhenTheContactIsOpenedAgain needs the new name in the list.
        main = main == null ? Robolectric.buildActivity(MainActivity.class).setup() : main.pause().resume();
        return open(main, name);
    }

    static void tap(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case,
        // and only the first match in the view tree is clicked.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    static AlertDialog latestDialog() {
        // The cast assumes the latest dialog is the support-library AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void answer(int button) {
        latestDialog().getButton(button).performClick();
        // Runs whatever the click posted to the main thread, so the caller's next checks see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK on the prompt, then grants the one permission that it requested. */
    static void grantThroughPrompt(Activity activity, String wanted) {
        // Assumes the latest dialog is the permission explanation; OK must make the activity
        // request exactly the one permission wanted.
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{wanted}, request.requestedPermissions);
        // The grant is recorded before the callback, so any permission check the activity makes
        // while handling the result also sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap shownImage(Activity activity) {
        // Only works once an image file has been loaded, because the placeholder resource is not
        // checked here.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView4)).getDrawable()).getBitmap();
    }

    private static File writeImage(File file, int width) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Only the width matters: each test writes a different width (5, 7 or 9), which
            // identifies which file is on screen; the height is always 3.
            Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static File profileFile(String name) {
        // Pictures/ContactApp/<name>.jpg is where these tests expect a contact's image to be read
        // from and copied or captured to.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ContactApp/" + name + ".jpg");
    }

    @Test
    public void tappedContactOpensWithAllItsFieldsAndThePlaceholderImage() {
        DetailActivity detail = open("Bruno", false);
        // Without storage read permission, opening the contact first shows this explanation.
        assertEquals("You need to allow access to External Storage",
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        grantThroughPrompt(detail, permission.READ_EXTERNAL_STORAGE);

        assertEquals("Bruno", text(detail, R.id.editText9));
        assertEquals("0100000000002", text(detail, R.id.editText4));
        assertEquals("bruno@mail.example", text(detail, R.id.editText81));
        assertEquals("Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000", text(detail, R.id.editText15));
        ImageView image = detail.findViewById(R.id.imageView4);
        // No file exists for Bruno, so the image must be the eprofile placeholder resource.
        assertEquals(R.drawable.eprofile, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void storedProfileImageIsShownAtStart() throws IOException {
        // The file is written before the contact opens, so the width of 5 proves that it was
        // loaded when the activity started.
        writeImage(profileFile("Alice"), 5);
        assertEquals(5, shownImage(open("Alice", true)).getWidth());
    }

    @Test
    public void savedEditIsThereWhenTheContactIsOpenedAgain() {
        DetailActivity detail = open("Bruno", true);
        tap(detail, "Edit");
        // Edit mode enables the fields, shows button20 and hides imageButton5, the call button.
        assertTrue(detail.findViewById(R.id.editText9).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button20).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.imageButton5).getVisibility());
        ((EditText) detail.findViewById(R.id.editText9)).setText("Bruno Lima");
        ((EditText) detail.findViewById(R.id.editText81)).setText("lima@mail.example");
        // button20 keeps the edit, as reopening under the new name shows; button21 in
        // cancelledEditSavesNothing drops it.
        detail.findViewById(R.id.button20).performClick();
        assertFalse(detail.findViewById(R.id.editText9).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageButton5).getVisibility());

        // Finding the contact by its new name proves the rename was stored; the phone was not
        // touched, so it keeps its old value.
        DetailActivity again = open("Bruno Lima", true);
        assertEquals("lima@mail.example", text(again, R.id.editText81));
        assertEquals("0100000000002", text(again, R.id.editText4));
    }

    @Test
    public void cancelledEditSavesNothing() {
        DetailActivity detail = open("Bruno", true);
        tap(detail, "Edit");
        ((EditText) detail.findViewById(R.id.editText81)).setText("lima@mail.example");
        detail.findViewById(R.id.button21).performClick();
        assertFalse(detail.findViewById(R.id.editText81).isEnabled());
        // A fresh DetailActivity for the same contact still shows the email from before the
        // cancelled edit.
        assertEquals("bruno@mail.example", text(open("Bruno", true), R.id.editText81));
    }

    @Test
    public void galleryAsksForANameFirst() {
        DetailActivity detail = open("Bruno", true);
        tap(detail, "Edit");
        ((EditText) detail.findViewById(R.id.editText9)).setText("");
        tap(detail, "Gallery");
        assertEquals("Please, enter a name to add a contact image",
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void pickedGalleryImageIsCopiedAndShown() throws IOException {
        DetailActivity detail = open("Bruno", false);
        // Refusing the storage read prompt must not lead to a permission request.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(detail).getLastRequestedPermission());
        tap(detail, "Gallery");
        // Gallery separately asks for permission to write external storage.
        grantThroughPrompt(detail, permission.WRITE_EXTERNAL_STORAGE);

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File picked = writeImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), 7);
        // Sends the picked file's uri back as the chooser's result, as the gallery would.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The pick is copied byte for byte to the contact's profile file and then shown (width 7).
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(profileFile("Bruno").toPath()));
        assertEquals(7, shownImage(detail).getWidth());
    }

    /** Picks the uri from the gallery's chooser; what cannot be copied only shows a toast. */
    private static void pickUncopyable(DetailActivity detail, Uri picked) {
        tap(detail, "Gallery");
        // Relies on write permission already being granted, so Gallery goes straight to the
        // chooser without a prompt.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Please, select the image only from your gallery.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPickThatCannotBeCopiedOnlyShowsAToast() throws IOException {
        DetailActivity detail = open("Bruno", true);
        // Granted once here so each of the three picks below skips the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // First case: a file uri naming a file that does not exist.
        pickUncopyable(detail, Uri.fromFile(new File(cache, "missing.jpg")));

        // A provider whose cursor has neither the data column nor a row.
        ShadowContentResolver.registerProviderInternal("pictures.example", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        pickUncopyable(detail, Uri.parse("content://pictures.example/images/1"));

        // A folder where the copy should go, so the copy cannot be written.
        profileFile("Bruno").mkdirs();
        // The source file exists and can be read, but the target path is now a folder.
        pickUncopyable(detail, Uri.fromFile(writeImage(new File(cache, "picked.jpg"), 7)));
        ImageView image = detail.findViewById(R.id.imageView4);
        // After all three failed picks, the placeholder is still shown.
        assertEquals(R.drawable.eprofile, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * The device's media scanner: for a target below R, Android hands the camera's file:// output
     * to it and passes on the media-store uri that it returns.
     */
    @Implements(MediaStore.class)
    public static class MediaScanner {
        /**
         * Static, because Robolectric calls the shadow's static method; the test reads this after
         * the capture intent has been sent.
         */
        static File scanned;

        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            scanned = file;
            // Returns a fixed media-store uri, so no real scan takes place.
            return Uri.parse("content://media/external/images/media/1");
        }
    }

    @Test
    @Config(shadows = MediaScanner.class)
    public void cameraPhotoIsSavedUnderTheContactNameAndShown() throws IOException {
        DetailActivity detail = open("Bruno", true);
        tap(detail, "Camera");
        grantThroughPrompt(detail, permission.CAMERA);

        Intent capture = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera's output file is decided before capturing and is the contact's profile file.
        assertEquals(profileFile("Bruno"), MediaScanner.scanned);
        writeImage(profileFile("Bruno"), 9);
        // The result carries no data, so the image shown (width 9) can only come from the file the
        // activity chose for the camera.
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(9, shownImage(detail).getWidth());
    }

    @Test
    public void callDialsThePhoneField() {
        DetailActivity detail = open("Bruno", true);
        detail.findViewById(R.id.imageButton5).performClick();
        // Calling first asks for the CALL_PHONE permission through the prompt.
        grantThroughPrompt(detail, permission.CALL_PHONE);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is taken from the phone field as a tel: uri.
        assertEquals("tel:0100000000002", call.getDataString());
    }

    @Test
    public void emailOpensAMailToTheEmailField() {
        DetailActivity detail = open("Bruno", true);
        // Mail needs no permission prompt, so the intent is sent right away.
        detail.findViewById(R.id.imageButton6).performClick();
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:bruno@mail.example", mail.getDataString());
    }

    @Test
    public void phoneAndEmailAreSharedAsPlainText() {
        DetailActivity detail = open("Bruno", true);
        tap(detail, "Share phone");
        // Sharing also goes through a chooser; the text/plain intent is in EXTRA_INTENT.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertEquals("Bruno's Phone: 0100000000002", shared.getStringExtra(Intent.EXTRA_TEXT));
        tap(detail, "Share email");
        shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bruno's Email: bruno@mail.example", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachRefusedPermissionShowsItsToastAndStartsNothing() {
        DetailActivity detail = open("Bruno", true);
        // Request codes and toasts are paired by index; 201 and 202 both give the storage toast,
        // and only the code and the denied result are passed.
        int[] codes = {123, 150, 199, 201, 202};
        String[] toasts = {"Use of Camera Denied", "Use of Call Phone Denied", "Use of GPS Denied",
                "Use of External Storage Denied", "Use of External Storage Denied"};
        for (int i = 0; i < codes.length; i++) {
            detail.onRequestPermissionsResult(codes[i], new String[]{"p"}, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the five denials started an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
