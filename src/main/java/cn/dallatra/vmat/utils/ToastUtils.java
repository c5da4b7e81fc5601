/*
 * Shows one centred toast with a custom layout, posting to the main looper when called from
 * another thread. Each show cancels any toast still on screen and builds a new one, which cancel
 * also dismisses.
 */
package cn.dallatra.vmat.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.VmatApp;

public class ToastUtils {
	
	/**
	 * The toast last shown, or null after cancel.
	 */
	private static Toast mToast;

	/**
	 * Off the main thread, the toast is handed to the main looper.
	 */
	public static void show(Object text){
		// A thread with no looper also counts as background, since its myLooper is null.
		show(Looper.myLooper()!=Looper.getMainLooper(), text, R.drawable.lib_base_toast_bg, false);
	}

	public static void showLong(Object text){
		show(Looper.myLooper()!=Looper.getMainLooper(), text, R.drawable.lib_base_toast_bg, true);
	}

	private static void show(boolean isBackground, Object text, int bgResId, boolean isLong) {
		try {
		// Null text, or text whose string is empty, shows nothing.
		if (text == null || TextUtils.isEmpty(text.toString()))
			return;
		if (isBackground) {
			// The calling thread may have no looper, or one that already runs: the main looper shows it.
			new Handler(Looper.getMainLooper()).post(() -> show(false, text, bgResId, isLong));
			return;
		}
		// This nulls mToast, so the block below runs on every show and builds a new Toast.
		cancel();
		if (mToast == null) {
			mToast = new Toast(VmatApp.getContext());
			View view = View.inflate(VmatApp.getContext(), R.layout.common_view_toast, null);
			mToast.setView(view);
			mToast.setGravity(Gravity.CENTER, 0, 0);
		}
		if (isLong)
			mToast.setDuration(Toast.LENGTH_LONG);
		else
			mToast.setDuration(Toast.LENGTH_SHORT);
		// The layout's root must be a TextView; otherwise the cast throws and the catch below
		// prints it.
		TextView textView = (TextView) mToast.getView();
		textView.setBackgroundResource(bgResId);
		textView.setText(text.toString());
		mToast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void debug(Object text) {
	}

	public static void cancel() {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
	}
}
