// Plays Unity's part for the plug-in, with Robolectric as Android's host: starts OverrideActivity
// as the launcher would, creates one GRPCBridge, then plays the file named by -Dcalls line by
// line as Unity's AndroidJavaObject calls a Java object. See README.
import android.content.Intent;

import com.talrerix.heroroyale.GRPCBridge;
import com.talrerix.heroroyale.OverrideActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes on a plain JVM, and play is the one test, replaying the
 * whole calls file.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void play() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so a later onBackPressed
        // acts on a resumed activity.
        OverrideActivity activity = Robolectric.buildActivity(OverrideActivity.class, launch).setup().get();
        // One bridge serves every line, so the channel an Init line opens is the one later lines
        // use.
        GRPCBridge bridge = new GRPCBridge();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Blank lines and lines starting with # are skipped, so a calls file can carry notes.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("# " + line.replace('\t', ' '));
            // A line is a method name followed by its arguments, all separated by tabs.
            String[] words = line.split("\t");
            if (words[0].equals("onBackPressed")) {
                activity.onBackPressed();
            } else {
                call(bridge, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            // Replies and events arrive asynchronously, and the half-second pause gives them time
            // to be logged before the next call.
            Thread.sleep(500);
        }
    }

    /** As AndroidJavaObject.Call does: the method found by name and number of arguments. */
    private static void call(Object target, String name, String[] args) throws Exception {
        // getMethods lists public methods only, and the first one matching both name and argument
        // count wins.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are parsed; every other parameter gets the raw string.
                    // For example, "PingPongWithRequest u7 7 Hero t 9 1500" passes 1500 as an int.
                    // A non-number in an int slot throws NumberFormatException.
                    values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
                }
                // An exception thrown by the bridge method arrives wrapped in
                // InvocationTargetException and ends the test.
                method.invoke(target, values);
                return;
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }
}
