/*
 * Robolectric run that starts the launcher activity resolved from the manifest, prints its list
 * items and visible texts, and renders it to a PNG. launch resolves, starts and prints, then lays
 * out the decor view at a fixed 480 by 800 pixels and draws it into a bitmap; print walks the view
 * tree depth first. Native graphics mode lets the draw produce real pixels.
 */
package com.ixtenia.fangdai;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as Android would: resolves the manifest's launcher intent, starts that activity,
 * prints the texts its screen shows and writes a screenshot to target/home.png.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		// Takes the first match; when no launcher activity is declared, get(0) throws and the run
		// fails.
		String name = found.get(0).activityInfo.name;
		// Making the intent explicit means the started activity's getIntent returns a launch
		// intent naming itself.
		launcher.setClassName(RuntimeEnvironment.getApplication(), name);
		// asSubclass fails with ClassCastException if the resolved class is not an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
				.setup().get();
		System.out.println("Started " + name);
		View root = activity.getWindow().getDecorView();
		print(root);
		// Explicit measure and layout give the tree a known size before drawing, independent of
		// how the decor view was laid out on start.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		// The parent directory is created first so FileOutputStream does not fail on a missing
		// target folder.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	private static void print(View view) {
		// A ListView prints its adapter items by toString, including rows off screen, and its
		// child views are not visited.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println("  [" + i + "] " + list.getAdapter().getItem(i));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				System.out.println(text);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
