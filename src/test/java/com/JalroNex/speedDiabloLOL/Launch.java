package com.JalroNex.speedDiabloLOL;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game on Robolectric, its host, and prints what it shows: `mvn -q test -Dtest=Launch`.
 * Surefire's default run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// Log lines go to standard output as they are written, interleaved with the printout.
		ShadowLog.stream = System.out;
		Host.bindBilling();
		DiabloLOL game = Host.start();
		System.out.println("--- view tree");
		print(game.getWindow().getDecorView(), "");
		System.out.println("--- toasts: " + shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size()
				+ (ShadowToast.shownToastCount() > 0 ? ", last: " + ShadowToast.getTextOfLatestToast() : ""));
	}

	/**
	 * Walks the tree depth first, each level two spaces deeper; a view that is not shown, itself
	 * or through a parent, is marked hidden.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + (view.isShown() ? "" : " (hidden)"));
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
