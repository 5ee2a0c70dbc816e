/*
 * Application subclass that installs MultiDex while the base context is attached. On creation it
 * logs, calls DexBridge.appClassOnCreateBefore, and only then runs the framework's onCreate
 * through a static helper, so the DexBridge call always comes first.
 */
package dz.agmc.networktypeswitcher;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class App extends Application {
    public static void runOnCreate(App app) {
        // Reaches Application.onCreate through the private superOnCreate.
        app.superOnCreate();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Ldz/agmc/networktypeswitcher/App;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        runOnCreate(this);
    }

    private void superOnCreate() {
        super.onCreate();
    }

}
