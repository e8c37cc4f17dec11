package com.selvodor.toeicguru;

import fuck.BaseApplication;
import fuck.CrashReportConfig;

import org.acra.ReportingInteractionMode;

@CrashReportConfig(toastText = R.string.crash_toast_text,
        dialogTitle = R.string.crash_dialog_title,
        dialogText = R.string.crash_dialog_text,
        dialogOkToast = R.string.crash_dialog_ok_toast,
        dialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        dialogIcon = android.R.drawable.ic_dialog_info,
        mode = ReportingInteractionMode.DIALOG,
        reportUrl = "http://crash-reports.example/report/report.php",
        formKey = ""
)
public class ToeicGuruApplication extends BaseApplication {
    static {
        // The native library loads when the class is initialised, before any native method can
        // run. If the library is missing, initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("toeicguru");
    }

    public native String getFirstConfig(String appToken);

    public native String getSecondConfig(String host, String payload);

    public native String getThirdConfig(String appToken);

    /**
     * Each override passes its arguments unchanged to a native method.
     */
    @Override
    public final String encode(String origin){
        return getFirstConfig(origin);
    }

    @Override
    public final String decryptWithKey(String token, String key){
        return getSecondConfig(token, key);
    }

    @Override
    public final String encrypt(String url){
        return getThirdConfig(url);
    }
}
