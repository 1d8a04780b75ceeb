/*
 * Singleton that draws and removes a full-screen splash image over the game activity. init must
 * supply the activity first, or showSplashView does nothing. Showing adds a display-sized
 * container holding a centre-cropped image that fades in over 300 ms. Closing fades the container
 * out over 800 ms and then removes its children. isShowed blocks a second show until reset clears
 * it.
 */
package com.JalroNex.speedDiabloLOL;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ninjafight.kungfufighter.R;

public class BLUIManager {
private static final String sdktestma = "16068209";
	private static BLUIManager instance = null;
	/**
	 * Set before the UI runnable is posted, so repeated calls made before it runs cannot add a
	 * second container. It stays true after closing.
	 */
	private boolean isShowed = false;
	private Activity activity = null;
	private FrameLayout container = null;
	
	private BLUIManager() {
		container = null;
	}
	
	public void reset() {
		activity = null;
		container = null;
		isShowed = false;
	}
	
	public static BLUIManager getInstance() {
		if (instance == null) {
			instance = new BLUIManager();
		}
		return instance;
	}
	
	public void init(Activity gameActivity) {
		activity = gameActivity;
	}
	
	public void showSplashView() {
		if (!isShowed && activity != null) {
			isShowed = true;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// Sized to the display in pixels. The same params object, with centre gravity
					// added, also lays out the image.
					FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
					container = new FrameLayout(activity);
					
				    activity.addContentView(container, containerParams);
					
					ImageView splash = new ImageView(activity);
					splash.setImageResource(R.drawable.splash);
					splash.setAdjustViewBounds(true);
					splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
					containerParams.gravity = Gravity.CENTER;
					container.addView(splash, containerParams);
			    	
					animate(splash, 300, false);
					
				}
			});
		}
	}
	
	public void closeSplashView() {
		// container is only assigned inside the posted UI runnable, so a close that comes before
		// that runnable has run finds it null and does nothing.
		if (isShowed && container != null && activity != null) {
			container.post(new Runnable() {
				@Override
	            public void run() {
					animate(container, 800, true);
	            }
	        });
		}
	}

	private void animate(View view, int duration, boolean fadeOut) {
		if (view != null) {
			AlphaAnimation anim = null;
			if (!fadeOut) {
				anim = new AlphaAnimation(0.0f, 1.0f);
			} else {
				anim = new AlphaAnimation(1.0f, 0.0f);
				anim.setAnimationListener(new Animation.AnimationListener() { 
	                    @Override 
	                    public void onAnimationStart(Animation animation) {}

	                    @Override 
	                    public void onAnimationRepeat(Animation animation) {}

	                    @Override 
	                    public void onAnimationEnd(Animation animation) {
	                    	// Clears the image but leaves the empty container attached to the
	                    	// content view.
	                    	container.removeAllViews();
	                    } 
	            });
			}

			anim.setDuration(duration);
			anim.setInterpolator(new DecelerateInterpolator());
			view.startAnimation(anim);
		}
	}
	
}
