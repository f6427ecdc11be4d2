// Stand-in for the Zendesk SDK's request provider: the user's requests are kept on this device (in
// the stand-in's own preferences), with how many of each request's comments the user has seen.
// Answers come on the main thread, as the SDK's do.
package zendesk.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import callbacks.ServiceCallback;
import callbacks.ServiceError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestProvider {
    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestProvider(Context context) {
        preferences = context.getSharedPreferences("zendesk_support_requests", Context.MODE_PRIVATE);
    }

    public void getAllRequests(final ServiceCallback<List<Request>> callback) {
        try {
            final List<Request> requests = new ArrayList<>();
            JSONArray stored = read();
            for (int i = 0; i < stored.length(); i++) {
                JSONObject item = stored.getJSONObject(i);
                requests.add(new Request(item.getString("id"), item.getString("description"),
                    item.getInt("comments"), item.getLong("created")));
            }
            mainHandler.post(() -> callback.onSuccess(requests));
        } catch (JSONException e) {
            fail(callback, e);
        }
    }

    public void getUpdatesForDevice(final ServiceCallback<RequestUpdates> callback) {
        try {
            final Map<String, Integer> updates = new HashMap<>();
            JSONArray stored = read();
            for (int i = 0; i < stored.length(); i++) {
                JSONObject item = stored.getJSONObject(i);
                int unseen = item.getInt("comments") - item.getInt("seen");
                if (unseen > 0) {
                    updates.put(item.getString("id"), unseen);
                }
            }
            mainHandler.post(() -> callback.onSuccess(new RequestUpdates(updates)));
        } catch (JSONException e) {
            fail(callback, e);
        }
    }

    /**
     * Keeps a new request with its description as the first comment, seen by the user who wrote
     * it.
     */
    public synchronized Request createRequest(String description, List<CustomField> customFields) throws JSONException {
        JSONObject fields = new JSONObject();
        if (customFields != null) {
            for (CustomField field : customFields) {
                fields.put(String.valueOf(field.getId()), String.valueOf(field.getValue()));
            }
        }
        long created = System.currentTimeMillis();
        JSONObject item = new JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("description", description)
            .put("fields", fields)
            .put("comments", 1)
            .put("seen", 1)
            .put("created", created);
        JSONArray stored = read();
        stored.put(item);
        preferences.edit().putString("requests", stored.toString()).apply();
        return new Request(item.getString("id"), description, 1, created);
    }

    /**
     * Marks every comment of every request as seen.
     */
    public synchronized void markAllSeen() throws JSONException {
        JSONArray stored = read();
        for (int i = 0; i < stored.length(); i++) {
            JSONObject item = stored.getJSONObject(i);
            item.put("seen", item.getInt("comments"));
        }
        preferences.edit().putString("requests", stored.toString()).apply();
    }

    /**
     * What the desk's agent does: keeps a request for the user with the description and one reply
     * from the agent that the user has not seen yet. Support must be set up first.
     */
    public static void addRequestWithReply(String description) throws JSONException {
        RequestProvider provider = Support.INSTANCE.provider().requestProvider();
        synchronized (provider) {
            String id = provider.createRequest(description, null).getId();
            JSONArray stored = provider.read();
            for (int i = 0; i < stored.length(); i++) {
                JSONObject item = stored.getJSONObject(i);
                if (id.equals(item.getString("id"))) {
                    item.put("comments", item.getInt("comments") + 1);
                }
            }
            provider.preferences.edit().putString("requests", stored.toString()).apply();
        }
    }

    private JSONArray read() throws JSONException {
        return new JSONArray(preferences.getString("requests", "[]"));
    }

    private void fail(final ServiceCallback<?> callback, final Exception e) {
        mainHandler.post(() -> callback.onError(new ServiceError(e.toString())));
    }
}
