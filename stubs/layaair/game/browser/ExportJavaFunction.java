package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's bridge to its script: the engine itself is not part of this
 * project. Each result handed to the script is printed and kept, in order, in {@link #calls}.
 */
public class ExportJavaFunction {

  /** Every call that reached the script, as "function value". */
  public static final List<String> calls = new ArrayList<>();

  public static void CallBackToJS(Class<?> from, String function, String value) {
    String call = function + " " + value;
    System.out.println("script <- " + call);
    calls.add(call);
  }
}
