/*
 * Application subclass that configures ACRA crash reporting with a dialog and resource strings. It
 * loads the native library toeicguru and implements three string hooks of BaseApplication by
 * delegating each to a native method.
 */
package com.selvodor.toeicguru;

import fuck.BaseApplication;

import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(resToastText = R.string.crash_toast_text,
        resDialogTitle = R.string.crash_dialog_title,
        resDialogText = R.string.crash_dialog_text,
        resDialogOkToast = R.string.crash_dialog_ok_toast,
        resDialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        resDialogIcon = android.R.drawable.ic_dialog_info,
        mode = ReportingInteractionMode.DIALOG,
        formUri = "http://crash-reports.example/report/report.php",
        formKey = ""
)
public class ToeicGuruApplication extends BaseApplication {
    static {
        // Runs when the class is initialised, before any native method can be called; a missing
        // library raises UnsatisfiedLinkError.
        System.loadLibrary("toeicguru");
    }

    public native String getFirstConfig(String appToken);

    public native String getSecondConfig(String host, String payload);

    public native String getThirdConfig(String appToken);

    @Override
    public final String encode(String origin){
        return getFirstConfig(origin);
    }

    @Override
    public final String decryptWithKey(String token, String key){
        // token is passed as the native host argument and key as payload.
        return getSecondConfig(token, key);
    }

    @Override
    public final String encrypt(String url){
        return getThirdConfig(url);
    }
}
