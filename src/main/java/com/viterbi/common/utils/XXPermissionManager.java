/*
 * Asks the user for permissions in two steps. First isGranted checks what is already held, and if
 * all are held the listener hears true at once. Otherwise a ConfirmDialog explains the need.
 * Confirm adds a headless RequestFragment to the activity, and that fragment launches either the
 * system permission request or the all-files-access settings page. When that returns, the fragment
 * removes itself and reports isGranted again. Cancel reports false without asking the system.
 */
package com.viterbi.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;

import java.util.Arrays;

/**
 * Asks for permissions after a confirm popup that says what they are for.
 */
public final class XXPermissionManager {

    private XXPermissionManager() {
    }

    /**
     * Answers true at once where every permission is held. Else a popup shows content and
     * prompt: its confirm asks the system for the permissions and answers with the outcome, its
     * cancel answers false.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean showPopup, boolean cancelable,
                                                              String title, String content, boolean showPrompt,
                                                              String prompt, PermissionListener listener,
                                                              String... permissions) {
        // An empty permissions array counts as fully held, so the listener hears true and no popup
        // shows.
        if (isGranted(context, permissions)) {
            listener.requestResult(true);
            return;
        }
        // The dialog message is the content, a blank line, then the prompt.
        new ConfirmDialog(context, title, content + "\n\n" + prompt, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // listener and permissions are set on the fragment before it is added, because its
                // onCreate reads them. The synchronous commit then runs onCreate at once. The
                // context must be a FragmentActivity, or the cast throws ClassCastException.
                RequestFragment fragment = new RequestFragment();
                fragment.listener = listener;
                fragment.permissions = permissions;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
            }

            @Override
            public void cancel() {
                // Cancel answers false without touching the system dialog.
                listener.requestResult(false);
            }
        }).show();
    }

    /**
     * Returns false at the first permission not held. MANAGE_EXTERNAL_STORAGE is checked with
     * Environment.isExternalStorageManager from Android R on, and counts as held below R. Every
     * other permission goes through checkSelfPermission.
     */
    static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionListener {
        void requestResult(boolean isGrant);
    }

    /** Runs the system request without a screen of its own and answers when it returns. */
    public static class RequestFragment extends Fragment {

        PermissionListener listener;
        String[] permissions;
        /**
         * Both launchers are registered as field initializers, which run while the fragment is
         * built, before it is created, as registerForActivityResult requires. Each callback
         * ignores the result it gets and calls answer.
         */
        private final ActivityResultLauncher<String[]> request = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> answer());
        private final ActivityResultLauncher<Intent> allFilesAccess = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> answer());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system after being recreated has a null listener, since
            // that field is only set by confirm, so it removes itself without launching.
            if (listener == null) {
                // Made again by the system after the request began: nobody waits for an answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // From Android R on, a list that holds MANAGE_EXTERNAL_STORAGE opens the settings
                // page for this package only; the other permissions in the list are not requested
                // on this path.
                allFilesAccess.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                // Requests the whole array in one system dialog.
                request.launch(permissions);
            }
        }

        /**
         * Removes the fragment first, then answers from a fresh isGranted over all the
         * permissions. For example, if camera is granted but storage is denied, the answer is
         * false.
         */
        private void answer() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.requestResult(isGranted(requireContext(), permissions));
        }
    }
}
