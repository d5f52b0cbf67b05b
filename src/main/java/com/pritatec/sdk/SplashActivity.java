/*
 * Shows a full-screen splash for three seconds, then starts ImplBasePluginMainActivity and
 * finishes itself. The splash comes from a dedicated layout when the package name ends with one of
 * two specific names. Otherwise it is a FrameLayout with the sp drawable. The handler field ties
 * the delayed jump in onCreate to onDestroy, which cancels the jump.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.pritatec.yzsdds.mi.R;

public class SplashActivity extends Activity {
	private Handler handler;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		hideNavigationBar();

		// Since the suffix is a full package name, this in effect matches that package or any
		// package whose name ends with it.
		if(getPackageName().endsWith("com.fengze.yzsdds.honor")) {
			setContentView(R.layout.activity_splash_honor);
		} else if (getPackageName().endsWith("com.adriver.sztsjh.nearme.gamecenter")) {
			setContentView(R.layout.activity_splash_oppo);
		} else {
			FrameLayout splash = new FrameLayout(this);
			FrameLayout.LayoutParams layoutPa = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			splash.setBackgroundResource(R.drawable.sp);
			addContentView(splash, layoutPa);
		}

		// This Handler uses the main looper because onCreate runs on the UI thread. The callback
		// fires after 3000 ms unless onDestroy removes it.
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				gotoMainActivity();
			}
		}, 3000);// 控制在3000ms后跳转

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the queue stops a pending jump from opening the main activity after the splash
		// is gone. For example, this happens if the user backs out within the three seconds.
		handler.removeCallbacksAndMessages(null);
	}
	/**
	 * 跳转到主界面
	 * */
	public  void gotoMainActivity(){
		Intent mainIntent=new Intent(SplashActivity.this,ImplBasePluginMainActivity.class);
		startActivity(mainIntent);
		// finish drops the splash from the back stack, so pressing back in the main activity does
		// not return here.
		finish();
	}
	/**
	 * 隐藏虚拟按键，并且全屏
	 */
	public void hideNavigationBar() {
		int uiOptions;

		// IMMERSIVE_STICKY exists only from API 19, so older versions use LOW_PROFILE in its
		// place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			uiOptions =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_FULLSCREEN;
		} else {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}
	
}
