package com.galvorio.yacht.it.lite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
		Intent intent = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
	}

	/** Builds the activity that from started last, checking that it is of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			fail(type.getSimpleName() + " was not started, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(Activity activity, int id) {
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Presses Roll and waits for the dice animation's timer to end the roll. */
	static void roll(GamePlayActivity game) throws InterruptedException {
		SharedGameObject shared = SharedGameObject.getInstance();
		int state = shared.getRollState();
		game.findViewById(R.id.mGameRollBut).performClick();
		for (int waited = 0; shared.getRollState() == state; waited += 20) {
			if (waited > 5000) {
				fail("the roll did not end");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Rolls, sets the dice to the given faces, if any, and chooses the score button at index. */
	static void choose(GamePlayActivity game, int index, int... faces) throws InterruptedException {
		roll(game);
		setFaces(faces);
		game.buttonList[index].performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sets the dice to the given faces (1 to 6), as a roll that showed them would. */
	static void setFaces(int... faces) {
		for (int i = 0; i < faces.length; i++) {
			SharedGameObject.getInstance().setCurrentDiceValue(i, faces[i] - 1);
		}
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
