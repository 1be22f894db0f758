/*
 * Holds a store's opening and closing time for each day of the week as strings, plus a type. The
 * comparison methods let a caller group days with the same hours, and open24hours checks that
 * every day matches with a Sunday opening of "00:00:00". getOpenHour and getCloseHour pick one
 * day's time, parse it as 24-hour H:mm:ss and reformat it as a 12-hour label in US format.
 */
package valrara.cms.base.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StoreHours {
    /**
     * Package-private; the methods below expose the times.
     */
    String Type;
    String SunOpen;
    String SunClose;
    String MonOpen;
    String MonClose;
    String TuesOpen;
    String TuesClose;
    String WedOpen;
    String WedClose;
    String ThursOpen;
    String ThursClose;
    String FriOpen;
    String FriClose;
    String SatOpen;
    String SatClose;

    public StoreHours(String Type, String SunOpen, String SunClose, String MonOpen, String MonClose, String TuesOpen, String TuesClose, String WedOpen, String WedClose, String ThursOpen, String ThursClose, String FriOpen, String FriClose, String SatOpen, String SatClose) {
        this.Type = Type;
        this.SunOpen = SunOpen;
        this.SunClose = SunClose;
        this.MonOpen = MonOpen;
        this.MonClose = MonClose;
        this.TuesOpen = TuesOpen;
        this.TuesClose = TuesClose;
        this.WedOpen = WedOpen;
        this.WedClose = WedClose;
        this.ThursOpen = ThursOpen;
        this.ThursClose = ThursClose;
        this.FriOpen = FriOpen;
        this.FriClose = FriClose;
        this.SatOpen = SatOpen;
        this.SatClose = SatClose;
    }

    public boolean allHoursEqual() {
        // Compares every day's open and close times against Sunday's; a null Sunday time throws,
        // while a null on another day just makes that comparison false.
        return SunOpen.equals(MonOpen) && SunOpen.equals(TuesOpen) && SunOpen.equals(WedOpen) && SunOpen.equals(ThursOpen) && SunOpen.equals(FriOpen) && SunOpen.equals(SatOpen) && SunClose.equals(MonClose) && SunClose.equals(TuesClose) && SunClose.equals(WedClose) && SunClose.equals(ThursClose) && SunClose.equals(FriClose) && SunClose.equals(SatClose);
    }

    public boolean allWeekdaysEqual() {
        // Monday through Friday must each match Monday; Saturday and Sunday are ignored, and a
        // null Monday time throws.
        return MonOpen.equals(TuesOpen) && MonOpen.equals(WedOpen) && MonOpen.equals(ThursOpen) && MonOpen.equals(FriOpen) && MonClose.equals(TuesClose) && MonClose.equals(WedClose) && MonClose.equals(ThursClose) && MonClose.equals(FriClose);
    }

    public boolean allWeekdaysPlusSaturdayEqual() {
        // Same as allWeekdaysEqual with Saturday added to the group.
        return MonOpen.equals(TuesOpen) && MonOpen.equals(WedOpen) && MonOpen.equals(ThursOpen) && MonOpen.equals(FriOpen) && MonOpen.equals(SatOpen) && MonClose.equals(TuesClose) && MonClose.equals(WedClose) && MonClose.equals(ThursClose) && MonClose.equals(FriClose) && MonClose.equals(SatClose);
    }

    public boolean weekendEqual() {
        // Saturday's times are the receivers, so a null SatOpen or SatClose throws.
        return SatOpen.equals(SunOpen) && SatClose.equals(SunClose);
    }

    public boolean open24hours() {
        // Requires all days equal and a midnight opening; the closing time is only checked for
        // matching across days, not against any value.
        return allHoursEqual() && SunOpen.equals("00:00:00");
    }

    // dayOfWeek: 1 = Monday ... 6 = Saturday, any other value = Sunday
    public String getOpenHour(int dayOfWeek) {
        try {
            // Input is 24-hour with seconds; "7:00:00" and "07:00:00" both parse.
            SimpleDateFormat inputFormat = new SimpleDateFormat("H:mm:ss", Locale.US);
            // Sunday is the fallback, used for 0, 7 or any value outside 1 to 6.
            String time = SunOpen;
            switch (dayOfWeek) {
                case 1:
                    time = MonOpen;
                    break;
                case 2:
                    time = TuesOpen;
                    break;
                case 3:
                    time = WedOpen;
                    break;
                case 4:
                    time = ThursOpen;
                    break;
                case 5:
                    time = FriOpen;
                    break;
                case 6:
                    time = SatOpen;
                    break;
                default:
                    break;
            }
            // A missing time for the chosen day is shown as "Closed" instead of being parsed.
            if (time == null) return "Closed";
            Date format = inputFormat.parse(time);

            // Whole hours drop the minutes: "14:00:00" becomes "2PM", while "14:30:00" becomes
            // "2:30 PM".
            if (format.getMinutes() == 0) {
                return new SimpleDateFormat("ha", Locale.US).format(format);
            } else {
                return new SimpleDateFormat("h:mm a", Locale.US).format(format);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the time text does not parse, so the caller gets null rather than
        // "Closed".
        return null;
    }

    // dayOfWeek: 1 = Monday ... 6 = Saturday, any other value = Sunday
    public String getCloseHour(int dayOfWeek) {
        // Works like getOpenHour on the closing times; "00:00:00" formats as "12AM" and "21:45:00"
        // as "9:45 PM".
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("H:mm:ss", Locale.US);
            // Sunday again covers every value outside 1 to 6.
            String time = SunClose;
            switch (dayOfWeek) {
                case 1:
                    time = MonClose;
                    break;
                case 2:
                    time = TuesClose;
                    break;
                case 3:
                    time = WedClose;
                    break;
                case 4:
                    time = ThursClose;
                    break;
                case 5:
                    time = FriClose;
                    break;
                case 6:
                    time = SatClose;
                    break;
                default:
                    break;
            }
            // A missing closing time reads "Closed", as for opening times.
            if (time == null) return "Closed";
            Date format = inputFormat.parse(time);

            if (format.getMinutes() == 0) {
                return new SimpleDateFormat("ha", Locale.US).format(format);
            } else {
                return new SimpleDateFormat("h:mm a", Locale.US).format(format);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null signals an unparseable closing time.
        return null;

    }
}
