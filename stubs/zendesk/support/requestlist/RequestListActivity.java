// Stand-in for the Zendesk SDK's request list screen: a plain screen that lists the user's requests
// kept on this device, lets the user write a new one (kept with the screen's ticket fields), and
// marks all comments as seen.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.ServiceCallback;
import callbacks.ServiceError;

import java.util.List;

import org.json.JSONException;

import settings.Config;

import zendesk.support.ProviderStore;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.Support;

public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context, Config config) {
            Intent intent = new Intent(context, RequestListActivity.class);
            intent.putExtra("config", config);
            context.startActivity(intent);
        }
    }

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Config config = (Config) getIntent().getSerializableExtra("config");
        ProviderStore store = Support.INSTANCE.provider();
        final RequestProvider provider = store != null ? store.requestProvider() : null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("My requests");
        layout.addView(title);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        layout.addView(list);
        final EditText input = new EditText(this);
        input.setHint("Describe your request");
        layout.addView(input);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(view -> {
            String text = input.getText().toString().trim();
            if (provider == null || text.isEmpty()) {
                return;
            }
            try {
                provider.createRequest(text, config != null ? config.customFields : null);
            } catch (JSONException e) {
                return;
            }
            input.setText("");
            load(provider);
        });
        layout.addView(send);
        setContentView(layout);
        if (provider != null) {
            try {
                provider.markAllSeen();
            } catch (JSONException ignored) {
            }
            load(provider);
        }
    }

    private void load(RequestProvider provider) {
        provider.getAllRequests(new ServiceCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                list.removeAllViews();
                for (Request request : requests) {
                    TextView line = new TextView(RequestListActivity.this);
                    line.setText(request.getDescription());
                    list.addView(line);
                }
            }

            @Override
            public void onError(ServiceError error) {
                TextView line = new TextView(RequestListActivity.this);
                line.setText(error.getReason());
                list.addView(line);
            }
        });
    }
}
