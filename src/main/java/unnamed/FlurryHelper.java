/*
 * Every method hands straight to FlurryAgent's static calls and keeps no state of its own. init
 * with the key comes first, and onStart and onStop bracket one session per context. Only logEvent
 * does any work: it turns the parameter text into a string map before logging.
 */
package unnamed;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The game's calls into Flurry: sessions, events with their parameters as a JSON object text,
 * timed events and the user id.
 */
public class FlurryHelper {

	public static void init(Context context, String key) {
		new FlurryAgent.Builder().build(context, key);
	}

	public static void onStart(Context context) {
		FlurryAgent.onStartSession(context);
	}

	public static void onStop(Context context) {
		FlurryAgent.onEndSession(context);
	}

	/** Text that is not a JSON object logs the event without parameters. */
	public static void logEvent(String name, String parameters, boolean timed) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			JSONObject json = new JSONObject(parameters);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// Keys are added one by one in the JSON object's own order, so if a value fails
				// partway through, the keys already put are kept.
				params.put(key, json.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs after a failed parse too, so the event is always logged, with no parameters or
		// only some of them. Passing timed as true lets endTimedEvent close it later by the same
		// name.
		FlurryAgent.logEvent(name, params, timed);
	}

	public static void endTimedEvent(String name) {
		FlurryAgent.endTimedEvent(name);
	}

	public static void setUserId(String userId) {
		FlurryAgent.setUserId(userId);
	}
}
