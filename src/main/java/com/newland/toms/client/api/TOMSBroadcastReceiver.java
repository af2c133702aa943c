/*
 * Listens for the TOMS app-parameter broadcast and passes it to
 * TOMSClientAPIManager.notifyAppParameterUpdate, but only when the broadcast names this app's own
 * package.
 */
package com.newland.toms.client.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TOMSBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG="TOMSBroadcastReceiver";
    private final String ACTION_APP_PARAMS="com.newlnad.pospp.toms.NEW_APP_PARAMTERS";
    private final String ACTION_COMMAND="com.newlnad.pospp.toms.RECEIVE_CUSTOM_INSTRUCTIONS";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        Log.i(TAG, "TOMSBroadcastReceiver action = " + action);
        // Calling equals on the constant keeps a null action from throwing.
        if(ACTION_APP_PARAMS.equals(action)){
            String packageName=intent.getStringExtra("packageName");
            Log.i(TAG, "parameter app packageName = " + packageName);
            Log.i(TAG, "app packageName = " + context.getPackageName());
            try {
                // A broadcast for another package, or one with no packageName extra, is ignored,
                // because equals with a null argument is false.
                if (context.getPackageName().equals(packageName)) {
                    // Exceptions thrown by the manager are printed and not rethrown.
                    TOMSClientAPIManager.getInstance().notifyAppParameterUpdate(context, packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
