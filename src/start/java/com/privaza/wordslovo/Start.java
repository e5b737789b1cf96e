/*
 * main passes the calls file path through a system property and has JUnit run play. play launches
 * the app and replays the file line by line. Each line is resolved by reflection to a public
 * static method in the first listed package that has the class. Context and PolyProxyCallback
 * parameters are filled in by the host, and the rest come from the line's JSON array. The main
 * looper is drained after every call, so posted work prints before the result. The tests' host
 * reuses launch.
 */
package com.privaza.wordslovo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.up.ads.unity.PolyProxyCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The program's start, with Robolectric as the Android host: it starts the providers that the
 * manifest declares, launches WordSlovo, then plays the calls of a file, one a line, as the game's
 * Lua scripts and a Unity game make them: {@code Class.method [JSON arguments]}, or
 * {@code intent N} for a tapped local notification with tag N.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Packages are searched in this order, so a class in an earlier package hides one with the
     * same simple name in a later package. Each entry ends with a dot so the simple name can be
     * appended directly.
     */
    private static final String[] PACKAGES = {"com.privaza.wordslovo.", "com.up.ads.unity.", "com.up.playablead.ext."};

    public static void main(String[] args) {
        // The path goes through a system property because JUnitCore builds the test class itself
        // and passes it no arguments.
        System.setProperty("calls", args[0]);
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when play passed; traces of any failure have already gone to
        // standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the manifest's providers, as Android does before the first activity, then WordSlovo. */
    public static ActivityController<WordSlovo> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // GET_PROVIDERS is what makes the providers array filled in. Each provider is created with
        // its manifest ProviderInfo, so its authority matches the declaration.
        for (ProviderInfo provider : packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // resumed before the first line is played.
        return Robolectric.buildActivity(WordSlovo.class, packageManager.getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    @Test
    public void play() throws Exception {
        ActivityController<WordSlovo> controller = launch();
        // Lines run in file order. Blank lines are skipped with no echo, and every other line is
        // trimmed before it is parsed.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                Object result = call(controller, line.trim());
                // Draining here lets posted callbacks, such as ad events and runOnUiThread work,
                // print between the line's "> " echo and its "= " result.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("= " + result);
            }
        }
        // This runs only after the last line; an exception on any line skips it and fails the
        // test.
        controller.pause().stop().destroy();
    }

    /** Makes one call of a calls file and gives back what it returned. */
    private static Object call(ActivityController<WordSlovo> controller, String line) throws Exception {
        // The line is split once, at the first run of whitespace, and the rest is kept whole as
        // JSON. For example, WordSlovo.showRewardVideo ["level_end"] becomes
        // "WordSlovo.showRewardVideo" and ["level_end"].
        String[] words = line.split("\\s+", 2);
        if (words[0].equals("intent")) {
            // The tag must parse as an int. newIntent hands the intent to the running activity as
            // a tapped notification would deliver it.
            controller.newIntent(new Intent().putExtra("tag", Integer.parseInt(words[1])));
            return null;
        }
        // A line with no argument part counts as an empty array, so "Class.method" alone matches
        // only methods whose parameters are all filled by the host.
        JSONArray values = new JSONArray(words.length > 1 ? words[1] : "[]");
        // Text before the first dot names the class and text after it names the method; any
        // further dot stays in the method name.
        String name = words[0].substring(words[0].indexOf('.') + 1);
        // getMethods gives only public methods, inherited ones included. Overloads are tried in
        // the order the runtime lists them, and the first one that fits is invoked.
        for (Method method : type(words[0].substring(0, words[0].indexOf('.'))).getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Object[] args = new Object[method.getParameterCount()];
            int taken = 0;
            // Parameters are filled left to right, and only the ones that are neither Context nor
            // callback consume JSON values. Running out of values sets taken to -1 and ends the
            // fill for this method.
            for (int i = 0; i < args.length; i++) {
                Class<?> parameter = method.getParameterTypes()[i];
                if (Context.class.isAssignableFrom(parameter)) {
                    args[i] = controller.get();
                } else if (parameter == PolyProxyCallback.class) {
                    // The printed callback lets Unity messages show up in the play output in call
                    // order.
                    args[i] = (PolyProxyCallback) (event, log, placement) ->
                            System.out.println("unity " + event + " | " + log + " | " + placement);
                } else if (taken < values.length()) {
                    args[i] = value(parameter, values.get(taken++));
                } else {
                    taken = -1;
                    break;
                }
            }
            // A method matches only if it took exactly every JSON value: taken is -1 when values
            // ran short and below the array length when some are left over. For example, with
            // ["shop"], showReward(String) takes 1 of 1 and runs, while a no-argument overload
            // takes 0 of 1 and is skipped.
            if (taken == values.length()) {
                // The target is null because the method is static. An exception thrown inside
                // arrives wrapped in InvocationTargetException and fails play.
                return method.invoke(null, args);
            }
        }
        // Reached when no public static method of that name fits the given number of values.
        throw new NoSuchMethodException(line);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                // Each prefix is tried in turn, so "WordSlovo" resolves to
                // com.privaza.wordslovo.WordSlovo and "PolyProxy" to com.up.ads.unity.PolyProxy.
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static Object value(Class<?> parameter, Object json) {
        // JSON null becomes Java null for every parameter type, checked before any conversion.
        if (json == JSONObject.NULL) {
            return null;
        } else if (parameter == int.class) {
            // A fractional number is cut toward zero, so 2.9 becomes 2.
            return ((Number) json).intValue();
        } else if (parameter == float.class) {
            return ((Number) json).floatValue();
        } else if (parameter == Map.class) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                // opt keeps nested values as org.json types, so only the top level becomes a Map
                // and an inner object stays a JSONObject.
                map.put(key, ((JSONObject) json).opt(key));
            }
            return map;
        }
        // Strings, booleans and arrays pass through exactly as org.json parsed them.
        return json;
    }
}
