// Stand-in for Flutter's activity, which hosts the Flutter engine. The engine can't run here, so
// this activity creates the engine stand-in PluginContext and hands it to configureFlutterEngine.
package activity;

import android.app.Activity;
import android.os.Bundle;

import W0.PluginContext;

public class BaseActivity extends Activity {
    private PluginContext flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new PluginContext();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(PluginContext flutterEngine) {
    }

    public PluginContext getFlutterEngine() {
        return flutterEngine;
    }
}
