/*
 * Reads and writes the user's home store. The store ID is kept in private SharedPreferences, and
 * full details come from the SQLite helper. A single_store resource of "1" makes the configured
 * single-store ID win over any saved preference in getHomeStore, getHomeStoreID and haveHomeStore.
 * isHomeStore consults only the saved preference.
 */
package valrara.cms.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Stores;

public class HomeStore
{
    private static final String PREFS_NAME = "ConnectPreferences";
    private static final String PREF_HOME_STORE = "HomeStore";

    /**
     * Returns null only when the app is not in single-store mode and no ID is saved. Otherwise it
     * returns whatever the database lookup gives for that ID.
     */
    public static Stores getHomeStore(Context context, SQLDbHelper db_helper)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String storeID = prefs.getString(PREF_HOME_STORE, "");

        Stores homeStore;

        if(context.getString(R.string.single_store).equals("1")){
            storeID = getSingleStoreID(context);
            homeStore = db_helper.getStore(storeID);
        }
        else {
            if (!storeID.isEmpty()) {
                homeStore = db_helper.getStore(storeID.trim());
            } else {
                return null;
            }
        }

        return homeStore;
    }

    /**
     * Unlike getHomeStore, a missing preference yields null rather than an empty string, and the
     * saved value is not trimmed. The setters already trim before saving.
     */
    public static String getHomeStoreID(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String homeStoreID = null;
        if(isSingleStore(context)) {
            homeStoreID = getSingleStoreID(context);
        }
        else{
            homeStoreID = prefs.getString(PREF_HOME_STORE, null);
        }

        return homeStoreID;
    }

    //if this store only has a single store, regardless if the home store is set in preferences or not
    public static Boolean isSingleStore(Context context){
        return context.getResources().getString(R.string.single_store).equals("1");
    }

    public static String getSingleStoreID(Context context){
        return context.getResources().getString(R.string.single_store_store_id);
    }

    /**
     * True in single-store mode even if nothing was ever saved.
     */
    public static Boolean haveHomeStore(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String storeID = prefs.getString(PREF_HOME_STORE, "");

        return (isSingleStore(context) || !storeID.isEmpty());
    }

    /**
     * Matches the saved ID exactly. For example, a saved "12" against a StoreID of "12 " is false,
     * because the store's ID is not trimmed here. A null store throws.
     */
    public static Boolean isHomeStore(Context context, Stores store)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String storeID = prefs.getString(PREF_HOME_STORE, "");

        return (!storeID.isEmpty() && storeID.equals(store.StoreID));
    }

    /**
     * commit writes to disk synchronously before returning. The literal "HomeStore" is the same
     * key as PREF_HOME_STORE. A null StoreID throws on trim.
     */
    public static void setHomeStore(Context context, Stores store)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String storeID = store.StoreID;
        storeID = storeID.trim();
        editor.putString("HomeStore", storeID);
        editor.commit();
    }

    /**
     * Same as the Stores overload, for callers that hold only the ID string.
     */
    public static void setHomeStore(Context context, String storeID)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        storeID = storeID.trim();
        editor.putString("HomeStore", storeID);
        editor.commit();
    }
}
