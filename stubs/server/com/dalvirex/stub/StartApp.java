// Starts the app here: the server stand-in on this machine, then LoginActivity under Robolectric,
// the app's host in place of a device. Prints what the screen shows and saves it as a PNG.
// Run by the README's start command; not one of the tests.
package com.dalvirex.stub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.pune.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + StubServer.start());
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof EditText edit)
            System.out.println("  [" + edit.getHint() + ": " + edit.getText() + "]");
        else if (view instanceof TextView text && text.getText().length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText());
        if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i));
    }
}
