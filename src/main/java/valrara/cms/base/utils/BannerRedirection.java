/*
 * Opens an app screen chosen by a banner's numeric ID string, which runs from "1" through "6".
 * Before starting the screen it sets that activity's static Active flag, so the target can see it
 * was reached this way. Any other ID is only logged and opens nothing.
 */
package valrara.cms.base.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import valrara.cms.base.views.activities.Coupons;
import valrara.cms.base.views.activities.Login;
import valrara.cms.base.views.activities.RecipeLanding;
import valrara.cms.base.views.activities.ShoppingList;
import valrara.cms.base.views.activities.StoreLocator;
import valrara.cms.base.views.activities.WeeklyAdActivity;

public class BannerRedirection {
        /**
         * Each case sets REORDER_TO_FRONT, which brings an already running instance forward
         * instead of stacking a new one. setFlags replaces any earlier flags. NEW_TASK is then
         * added because startActivity from a Context that is not an Activity requires it. A null
         * ID throws a NullPointerException at the switch, as switching on a null String does in
         * Java.
         */
        public static void redirect(String ID, Context sourceContext) {
            switch(ID) {
                case "1":
                    Coupons.Active = true;
                    Intent goto1 = new Intent(sourceContext, Coupons.class);
                    goto1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    goto1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sourceContext.startActivity(goto1);
                    break;
                case "2":
                    WeeklyAdActivity.Active = true;
                    Intent goto2 = new Intent(sourceContext, WeeklyAdActivity.class);
                    goto2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    goto2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sourceContext.startActivity(goto2);
                    break;
                case "3":
                    StoreLocator.Active = true;
                    Intent goto3 = new Intent(sourceContext, StoreLocator.class);
                    goto3.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    goto3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sourceContext.startActivity(goto3);
                    break;
                case "4":
                    ShoppingList.Active = true;
                    Intent goto4 = new Intent(sourceContext, ShoppingList.class);
                    goto4.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    goto4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sourceContext.startActivity(goto4);
                    break;
                case "5":
                    RecipeLanding.Active = true;
                    Intent goto5 = new Intent(sourceContext, RecipeLanding.class);
                    goto5.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    goto5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sourceContext.startActivity(goto5);
                    break;
                case "6":
                    Login.Active = true;
                    Intent goto6 = new Intent(sourceContext, Login.class);
                    goto6.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    goto6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sourceContext.startActivity(goto6);
                    break;
                // An ID such as "7" or "" lands here: nothing is started and the Active flags stay
                // unchanged.
                default:
                    Log.e("Banner Redirection", "Something weird, tried to redirect to #" + ID);
            }
        }
}
