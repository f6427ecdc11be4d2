// Stand-in for the Zendesk SDK's help center screen: a plain screen that shows the ticket fields
// it was opened with (there are no articles here).
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import settings.Config;

import zendesk.support.CustomField;

public class HelpCenterActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The SDK's builder takes UiConfig varargs and opens the SDK's help center. This stub
         * takes one Config and passes it as a Serializable extra, and onCreate lists its fields
         * under a title.
         */
        public void show(Context context, Config config) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra("config", config);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Help Center");
        layout.addView(title);
        Config config = (Config) getIntent().getSerializableExtra("config");
        if (config != null) {
            showFields(layout, config.customFields);
        }
        setContentView(layout);
    }

    static void showFields(LinearLayout layout, List<CustomField> fields) {
        for (CustomField field : fields) {
            TextView line = new TextView(layout.getContext());
            line.setText(field.toString());
            layout.addView(line);
        }
    }
}
