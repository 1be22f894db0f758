/*
 * Manages the API token kept in shared preferences and its day-granular expiration. The date is
 * stored as "MM-dd-yyyy" and counts as valid until 23:59 of that day. getToken, expireToken and
 * the expiry check all read the same "apiExpiration" key. Clearing it is how a token gets
 * invalidated.
 */
package valrara.cms.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import valrara.cms.base.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ValraRaAPI {
    /**
     * Non-OAuth path: it returns the stored token only while the current time is before 23:59 on
     * the stored day.
     */
    public static String getToken(Context prevContext){
        //if using OAuth, the access token comes from the log in. otherwise from the SharedPreferences
        if (prevContext.getString(R.string.using_oauth).equals("1")){
            return Session.INSTANCE.accessToken(prevContext);
        }
        else {
            SharedPreferences prefs = prevContext.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE);
            String token = prefs.getString("apiToken", null);
            if(token != null) {
                String expiration = prefs.getString("apiExpiration", null);
                // A token with no expiration date counts as invalid and is removed here.
                if(expiration == null) {
                    prefs.edit().putString("apiToken", null).apply();
                    return null;
                }
                DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                Date today = Calendar.getInstance().getTime();
                Date expirationDate = null;
                try {
                    expirationDate = dateFormat.parse(expiration);
                } catch (Exception er) {
                    er.printStackTrace();
                }
                if(expirationDate != null) {
                    expirationDate.setHours(23);
                    expirationDate.setMinutes(59);
                    if(today.before(expirationDate)) {
                        return token;
                    }
                }
            }
            // Expired, unparsable and missing tokens all end here, but only the expiration is
            // cleared. An expired token stays in storage until the next call removes it at the
            // missing-expiration check above.
            prefs.edit().putString("apiExpiration", null).apply();
            return null;
        }
    }

    /**
     * Clears only the expiration date. The next getToken call treats the remaining token as
     * lacking a date and deletes it.
     */
    public static void expireToken(Context prevContext){
        SharedPreferences prefs = prevContext.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE);
        prefs.edit().putString("apiExpiration", null).apply();
    }

    public static boolean isValraRaAPITokenExpired(Context prevContext){
        Date today = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

        SharedPreferences prefs = prevContext.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE);
        // A missing date becomes "", which fails to parse, so the method returns true.
        String expiration = prefs.getString("apiExpiration", "");
        Date expirationDate;
        try {
            expirationDate = dateFormat.parse(expiration);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }

        // Like getToken, this compares against 23:59 on the stored day.
        expirationDate.setHours(23);
        expirationDate.setMinutes(59);
        // The token counts as expired from 23:59 on the stored day onward, including the final
        // minute before midnight.
        return !expiration.isEmpty() && expirationDate != null && !today.before(expirationDate);
    }


}
