package com.galvorio.yacht.it.lite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Joins the screens as the app does, for the tests. */
final class Screens {

	/** Starts the app from its launcher and returns the main menu that the splash opens. */
	static MainMenuActivity launch() {
		YachtItActivity splash = Robolectric.buildActivity(YachtItActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return next(splash, MainMenuActivity.class);
	}

	/** Builds the activity that from started last, checking that it is of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			fail(type.getSimpleName() + " was not started, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static boolean hasBackground(View view, int drawableId) {
		return view.getBackground().getConstantState()
				== view.getResources().getDrawable(drawableId).getConstantState();
	}

	/** Draws the activity's window into target/screens/name.png. */
	static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
