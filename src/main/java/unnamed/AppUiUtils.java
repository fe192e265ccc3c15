package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.service.GuideEnableUsageAccessService;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.lang.reflect.Field;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AppUiUtils {

    /**
     * Shared by every observer registered through observeKeyboardVisibility, and changed only
     * there, on a shown/hidden transition.
     */
    public static boolean isKeyboardShown = false;
    /**
     * Any exception from starting the service is swallowed, so callers get no signal that it
     * failed.
     */
    static final void startUsageAccessService(Activity context) {
        try {
            ContextCompat.startForegroundService(context, new Intent(context, GuideEnableUsageAccessService.class));
        } catch (Exception e) {
        }
    }


    /**
     * Works through the private "mShiftingMode" field by reflection. If the field is absent or
     * inaccessible, this only logs, and the items keep their default behaviour.
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigationView) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Re-applying each item's checked state makes the items redraw with the changed field.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("disableShiftMode", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("disableShiftMode", "Unable to change value of shift mode");
        }
    }


    /**
     * Looks up the MediaStore row whose DATA column equals the path, newest first, so duplicate
     * rows resolve to the latest. If there is no row, it inserts one holding only the path.
     */
    public static Uri getOrInsertMediaUri(String filePath, Context context) {
        Uri contentUri;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.MediaColumns.DATA + " = ?", new String[]{filePath}, MediaStore.MediaColumns.DATE_ADDED + " desc");
        // On an empty result, moveToFirst leaves the cursor after the last row, which the next
        // check detects.
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, filePath);
            contentUri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
        } else {
            // Appends the row id to the files URI, so id 42 gives ".../external/file/42".
            contentUri = MediaStore.Files.getContentUri("external").buildUpon().appendPath(
                    Integer.toString(cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)))).build();
            cursor.close();
        }
        return contentUri;
    }

    public static Uri toFileUri(@NonNull Context ctx, String path) {
        if ((path == null) || path.isEmpty()) {
            return null;
        }
        try {
            Uri fileUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                fileUri = Uri.fromFile(new File(path));
            } else {
                fileUri = AppUiUtils.getOrInsertMediaUri(path, ctx);
            }
            return fileUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * setFocusableInTouchMode(true) also makes the view focusable again. Focus is dropped now, and
     * the view can still take focus on the next touch.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
    }

    private static long lastClickTime;

    /**
     * Positive dy acts only while the button is shown, and negative dy only while it is not. A
     * zero dy leaves it unchanged.
     */
    public static void hideFabOnScroll(RecyclerView recyclerView, final FloatingActionButton fab) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (fab.isShown()) fab.hide();
                } else if (dy < 0) {
                    if (!fab.isShown()) fab.show();
                }
            }
        });
    }

    /**
     * A window token is only available from a focused view, so nothing happens when no view has
     * focus.
     */
    public static void hideActivityKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns true for calls within 500 ms of the last accepted call. Rejected calls do not move
     * lastClickTime, so with calls every 300 ms, those at 0 and 600 pass and the one at 300 is
     * rejected. A zero or negative gap counts as not rapid.
     */
    public static boolean isRapidClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * Exact match only: a password field with any extra input flag returns false.
     */
    public static boolean isPasswordField(EditText editText) {
        return editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Does nothing when context or target is null or path is empty. The other loadImage variants
     * follow the same rule.
     */
    public static void loadImage(Context context, String path, ImageView target) {
        if (context != null && !StringUtils.isEmpty(path) && target != null)
            Glide.with(context).load(path).into(target);
    }

    public static void loadImageCached(Context context, String path, ImageView target) {
        if (context != null && !StringUtils.isEmpty(path) && target != null)
            Glide.with(context).load(path).into(target);
    }

    public static void loadImageDefault(Context context, String path, ImageView target) {
        if (context != null && !StringUtils.isEmpty(path) && target != null)
            Glide.with(context).load(path).into(target);
    }

    public static void loadImageWithPlaceholder(Context context, String path, ImageView target, int placeHolder) {
        if (context != null && !StringUtils.isEmpty(path) && target != null)
            Glide.with(context).load(path).placeholder(placeHolder).into(target);
    }

    public static void loadImageReloading(Context context, String path, ImageView target, boolean onlyLoadCache) {
        loadImageDefault(context, path, target);
    }

    public static void openMarketPage(Context context, String pkName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
     */
    public static void openMarketPageNewTask(Context context, String pkName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getLaunchIntentForPackage gives null for packages with no launcher entry; the resulting
     * failure is swallowed.
     */
    public static void launchApp(Context mContext, String packageName) {
        try {
            mContext.startActivity(mContext.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
        }
    }

    public static void openFileWithViewer(Context context, String path, boolean isVideo) {

        // Only an Activity context does anything here; any other context is silently ignored.
        if (context instanceof Activity) {
            try {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(path)), isVideo ? "video/*" : "image/*");
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Nothing happens when no URI can be built. If no app takes the chooser, a toast is shown
     * instead.
     */
    public static void shareMediaFile(Context ctx, Photo media) {
        String mediaPath = new File(media.getPath()).getAbsolutePath();
        Uri mediaUri = toFileUri(ctx, mediaPath);
        Intent intent = new Intent();
        if (mediaUri != null) {
            // The read/write grant flags are only added from API 24, where the URI is a content
            // URI.
            intent.addFlags(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
                    Intent.FLAG_ACTIVITY_NEW_TASK
                    : Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            if (media.isVideo()) {
                intent.setAction(android.content.Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                intent.setType("video/*");
            } else if (media.isPhoto()) {
                intent.setAction(android.content.Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                intent.setType("image/*");
            }
            try {
                ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.share_via)));
            } catch (Exception e) {
                ToastUtils.showToast(R.string.not_file_to_share);
            }
        }
    }


    public static void setBackgroundRes(View layoutRootPrediction, int backgroundRes) {
        // Before Lollipop, the older setBackgroundDrawable call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutRootPrediction.setBackground(ContextCompat.getDrawable(layoutRootPrediction.getContext(), backgroundRes));
        } else {
            layoutRootPrediction.setBackgroundDrawable(ContextCompat.getDrawable(layoutRootPrediction.getContext(), backgroundRes));
        }
    }


    /**
     * Values are in pixels. Views whose layout params carry no margins are left unchanged.
     */
    public static void setMargins2(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Width is the full display width in pixels, and height wraps the content.
     */
    public static void setDialogWidthToScreen(DialogFragment baseDialog) {

        DisplayMetrics metrics = new DisplayMetrics();
        baseDialog.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int MATCH_PARENT = metrics.widthPixels;
        Window window = baseDialog.getDialog().getWindow();
        window.setLayout(MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public static void underlineText(TextView... textViews) {
        for (TextView tv : textViews) {
            if (tv != null) {
                tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }


    /**
     * Treats the keyboard as shown when the root height minus the visible frame height exceeds a
     * third of the root height. For example, a root of 1920 and a visible frame of 1100 give 820,
     * which is more than 640, so the keyboard counts as shown. The layout is hidden at once on
     * show and restored 250 ms after hide. The listener is never removed.
     */
    public static void observeKeyboardVisibility(
            final View rootView,
            final ViewGroup layout) {
        if (ThemeUtils.shouldSkipKeyboardObserver()) {
            return;
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = rootView.getRootView().getHeight();

                        // rect.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the rect.bottom is smaller than that before.
                        int keypadHeight = screenHeight - (rect.bottom - rect.top);
                        boolean isShown = keypadHeight > screenHeight / 3;
                        // Acts only on a change, so repeated layout passes with the same state do
                        // nothing.
                        if (isShown != isKeyboardShown) {
                            if (!isShown) {
                                // Bound to the looper of the thread running onGlobalLayout, which
                                // is the UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout != null) {
                                            layout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }, 250);
                            } else if (layout != null) {
                                layout.setVisibility(View.GONE);
                            }

                            isKeyboardShown = isShown;
                        }
                    }
                });
    }

    /**
     * A null array and null entries are skipped.
     */
    public static void setVisibility(int visibility, View... view) {
        if (view != null) {
            for (View v : view) {
                if (v != null) {
                    v.setVisibility(visibility);
                }
            }
        }
    }

    public static void showFragmentIfAppCompat(Context context, DialogFragment dialog, String tag) {
        // Contexts that are not an AppCompatActivity are ignored.
        if (context instanceof AppCompatActivity) {
            showFragment((AppCompatActivity) context, dialog, tag);
        }
    }

    public static void showFragment(AppCompatActivity context, DialogFragment dialog, String tag) {
            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            Fragment currentFragment = context.getSupportFragmentManager().findFragmentByTag(tag);
            if (currentFragment != null) {
                ft.remove(currentFragment);
            }
            ft.addToBackStack((String) null);
            dialog.show(ft, tag);
    }

    public static void toggleKeyboard(Context context, final View edtPassword, boolean focus) {

        if (focus) {
            showKeyboard(context, edtPassword);
        } else {
            hideKeyboard(context, edtPassword);
        }

    }

    /**
     * Only the exact masked-text type switches to visible; any other type becomes masked text. The
     * cursor is then put back at the end of the text.
     */
    public static void toggleInputType(EditText edtPassword) {
        edtPassword.setInputType(isPasswordField(edtPassword)
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edtPassword.setSelection(edtPassword.length());
    }

    /**
     * The keyboard is requested only if the view actually took focus.
     */
    public static void showKeyboard(Context context, View edtPassword) {
        if (edtPassword.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtPassword, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Posts 200 ms ahead. openUsageAccessSettings calls this before startActivity, so the service
     * starts after the settings screen has been launched.
     */
    public static void delayStartUsageAccess(final Activity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUiUtils.startUsageAccessService(activity);
            }
        }, 200);
    }

    /**
     * A null activity is ignored. When no app handles the usage-access screen, the general
     * settings screen is opened instead.
     */
    public static void openUsageAccessSettings(final Activity c) {
        if (c == null) {
            return;
        }
        delayStartUsageAccess(c);
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            if (intent.resolveActivity(c.getPackageManager()) == null)
                intent = new Intent(Settings.ACTION_SETTINGS);
            c.startActivity(intent);
        } catch (Exception e1) {
            UiUtils.showToast(c, c.getString(R.string.unable_to_show_usage_access_settings));
        }

    }

    /**
     * The "file:" prefix makes the path a local file URI for the loader.
     */
    public static void loadImageFile(Context context, String path, ImageView imvEditAvata) {
        if (context != null && !StringUtils.isEmpty(path) && imvEditAvata != null)
            Glide.with(context).load("file:" + path).centerCrop().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imvEditAvata);
    }

    /**
     * 15 minutes is 900000 ms.
     */
    public static long getDefaultTimeout() {
        return DateUtils.minutesToMillis(15);
    }
}
