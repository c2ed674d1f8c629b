package demo;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the game engine's part under Robolectric: sets AdSdkUtil up on an Activity, then calls the
 * AdSdkUtil methods named on the command line, in order, by name as the script does. Each result
 * that reaches the script is printed by the engine's stand-in, ExportJavaFunction.
 */
public class AdSdkExample {

  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    System.setProperty("example.calls", String.join(" ", args));
    Result result = JUnitCore.runClasses(Run.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Run {
    @Test public void run() throws Exception {
      Activity activity = Robolectric.setupActivity(Activity.class);
      AdSdkUtil.mainActivity = activity;
      AdSdkUtil.init(activity);
      for (String name : System.getProperty("example.calls").trim().split("\\s+")) {
        System.out.println("script -> " + name);
        AdSdkUtil.class.getMethod(name).invoke(null);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
  }
}
