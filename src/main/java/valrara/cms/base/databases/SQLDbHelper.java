/*
 * Wraps one SQLite database through a single process-wide instance built on the application
 * context. Each method opens the database itself through getWritableDatabase or
 * getReadableDatabase and closes its cursors with try-with-resources. List entries live in
 * list_items, keyed by the item's simple class name and an id worked out for each type. Ad spaces
 * and Shop-to-Cook items also need their full JSON in ad_items, saved through addEcomAdSpace or
 * addSTCItem; without that row, getListItems drops them. Read methods return new lists, which are
 * empty when no rows match.
 */
package valrara.cms.base.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import valrara.cms.base.R;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.models.Category;
import valrara.cms.base.models.Coupon;
import valrara.cms.base.models.CouponRewardObject;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.EcomAdSpace;
import valrara.cms.base.models.Ingredient;
import valrara.cms.base.models.Instruction;
import valrara.cms.base.models.Item;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.LocationInfo;
import valrara.cms.base.models.ShopToCookItem;
import valrara.cms.base.models.StoreFlag;
import valrara.cms.base.models.Stores;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's local SQLite store: the logged-in shopper, stores and their flags, the local shopping
 * list with its custom items and ad items, item locations, list categories, recipe ingredients
 * and instructions, and redeemed coupon rewards. One instance per process.
 */
public class SQLDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "connect.db";
    /**
     * SQLiteOpenHelper runs onCreate only for a new database file and runs onUpgrade only when
     * this number rises, so a schema change in onCreate does not reach installed copies unless
     * this version and onUpgrade change too.
     */
    private static final int DATABASE_VERSION = 1;

    /** The category a checked list item is shown under. */
    public static final String CHECKED_CATEGORY = "Checked Items";

    private static SQLDbHelper instance;

    private final Context context;
    private final Gson gson = new Gson();

    /**
     * synchronized, so two threads cannot both see null and build two helpers; keeping the
     * application context means the helper does not hold on to an activity.
     */
    public static synchronized SQLDbHelper getDbHelper(Context context) {
        if (instance == null) {
            instance = new SQLDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private SQLDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE login (frq_shopper_num TEXT)");
        db.execSQL("CREATE TABLE stores (store_id TEXT PRIMARY KEY, description TEXT, address TEXT, address2 TEXT, "
                + "city TEXT, state TEXT, zip TEXT, phone TEXT, flags TEXT, latitude TEXT, longitude TEXT, "
                + "home_store INTEGER, image TEXT, url TEXT)");
        db.execSQL("CREATE TABLE store_flags (flag_name TEXT PRIMARY KEY)");
        // The (type, item_id) key lets the same id appear once for each item class, and it makes a
        // repeat addToList replace the row instead of adding a second one.
        db.execSQL("CREATE TABLE list_items (type TEXT, item_id TEXT, description TEXT, quantity TEXT, "
                + "category TEXT, checked INTEGER DEFAULT 0, PRIMARY KEY (type, item_id))");
        db.execSQL("CREATE TABLE custom_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, "
                + "quantity TEXT, category TEXT)");
        // Holds whole ad objects as JSON under the same (type, item_id) pair that list_items uses,
        // so getListItems can join them by key.
        db.execSQL("CREATE TABLE ad_items (type TEXT, item_id TEXT, data TEXT, PRIMARY KEY (type, item_id))");
        db.execSQL("CREATE TABLE item_locations (upc TEXT, store_id TEXT, aisle TEXT, section TEXT, shelf TEXT, "
                + "position TEXT, PRIMARY KEY (upc, store_id))");
        db.execSQL("CREATE TABLE categories (category_id TEXT PRIMARY KEY, description TEXT, deleted TEXT)");
        // Ingredients and instructions have no key; position gives their order, and the set
        // methods delete a recipe's rows before writing new ones.
        db.execSQL("CREATE TABLE ingredients (recipe_id TEXT, position INTEGER, amount TEXT, ingredient TEXT)");
        db.execSQL("CREATE TABLE instructions (recipe_id TEXT, position INTEGER, step TEXT, instruction TEXT)");
        // time_redeemed holds epoch milliseconds and is compared as a number by
        // getValidRedeemedRewards.
        db.execSQL("CREATE TABLE redeemed_rewards (name TEXT, description TEXT, point_value TEXT, image_name TEXT, "
                + "plu TEXT, time_redeemed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- Login state ----

    /** Remembers the shopper as logged in, replacing any earlier one. */
    public void login(String frqShopperNum) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing first keeps at most one row, so the first row getFrqShopperNum reads is the
        // current shopper.
        db.delete("login", null, null);
        ContentValues values = new ContentValues();
        values.put("frq_shopper_num", frqShopperNum);
        db.insert("login", null, values);
    }

    public void logout() {
        getWritableDatabase().delete("login", null, null);
    }

    public boolean isLoggedOn() {
        // A row saved with a null number also counts as logged out, since getString returns null
        // for it.
        return getFrqShopperNum() != null;
    }

    /** The logged-in shopper's number, or null when nobody is logged in. */
    public String getFrqShopperNum() {
        try (Cursor c = getReadableDatabase().query("login", new String[]{"frq_shopper_num"},
                null, null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // ---- Stores ----

    public void deleteAllStores() {
        getWritableDatabase().delete("stores", null, null);
    }

    /** Inserts the store, or replaces the one with the same id. */
    public void addStore(Stores store) {
        ContentValues values = new ContentValues();
        values.put("store_id", store.getStoreID());
        values.put("description", store.getDescription());
        values.put("address", store.getAddress());
        values.put("address2", store.getAddress2());
        values.put("city", store.getCity());
        values.put("state", store.getState());
        values.put("zip", store.getZip());
        values.put("phone", store.getPhone());
        values.put("flags", store.getFlags());
        // An unknown location is saved as null, which getStoresWithoutLocation then finds.
        putCoordinates(values, store);
        values.put("home_store", store.getHomeStore());
        values.put("image", store.getImage());
        values.put("url", store.URL);
        // CONFLICT_REPLACE deletes the row with the same store_id and inserts this one, so every
        // column, home_store included, takes the new value.
        getWritableDatabase().insertWithOnConflict("stores", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Saves the store's coordinates, found from its address, under its id. */
    public void updateTable(Stores store) {
        ContentValues values = new ContentValues();
        putCoordinates(values, store);
        // Only the two coordinate columns change, and a store id not in the table updates nothing.
        getWritableDatabase().update("stores", values, "store_id = ?", new String[]{store.getStoreID()});
    }

    /** Stores read (0, 0) for a missing location; that is kept as no location. */
    private void putCoordinates(ContentValues values, Stores store) {
        double latitude = store.getLatitude();
        double longitude = store.getLongitude();
        // Example: (0.0, 0.0) saves two nulls, while (0.0, -80.1) counts as known because one part
        // is not zero.
        boolean known = latitude != 0.0 || longitude != 0.0;
        values.put("latitude", known ? String.valueOf(latitude) : null);
        values.put("longitude", known ? String.valueOf(longitude) : null);
    }

    public List<Stores> getAllStores() {
        return queryStores(null, null);
    }

    /** The store with this id, or null. */
    public Stores getStore(String storeID) {
        List<Stores> stores = queryStores("store_id = ?", new String[]{storeID});
        return stores.isEmpty() ? null : stores.get(0);
    }

    public List<Stores> getStoresWithoutLocation() {
        // Empty strings count as missing as well as nulls, so rows written either way are found.
        return queryStores("latitude IS NULL OR latitude = '' OR longitude IS NULL OR longitude = ''", null);
    }

    private List<Stores> queryStores(String selection, String[] args) {
        List<Stores> stores = new ArrayList<>();
        // Rows are sorted by store_id as text, so id "10" comes before "9".
        try (Cursor c = getReadableDatabase().query("stores", new String[]{"store_id", "description", "address",
                "address2", "city", "state", "zip", "phone", "flags", "latitude", "longitude", "home_store", "image",
                "url"}, selection, args, null, null, "store_id")) {
            while (c.moveToNext()) {
                // Column indices follow the projection above; home_store stays null for a null
                // column instead of becoming 0.
                stores.add(new Stores(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8),
                        c.getString(9), c.getString(10), c.isNull(11) ? null : c.getInt(11), c.getString(12),
                        c.getString(13)));
            }
        }
        return stores;
    }

    // ---- Store flags ----

    public void addStoreFlag(StoreFlag flag) {
        ContentValues values = new ContentValues();
        values.put("flag_name", flag.flagName);
        // The flag name is the key, so adding the same flag twice keeps one row.
        getWritableDatabase().insertWithOnConflict("store_flags", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAllStoreFlags() {
        getWritableDatabase().delete("store_flags", null, null);
    }

    public List<StoreFlag> getAllFlags() {
        List<StoreFlag> flags = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("store_flags", new String[]{"flag_name"},
                null, null, null, null, "flag_name")) {
            while (c.moveToNext()) {
                StoreFlag flag = new StoreFlag();
                flag.flagName = c.getString(0);
                flags.add(flag);
            }
        }
        return flags;
    }

    // ---- Local shopping list ----

    /**
     * Puts the item on the list, or replaces its entry (unchecked again). Custom items and plain
     * items keep their quantity; ad items count one.
     */
    public void addToList(ListObject item) {
        ContentValues values = new ContentValues();
        // The simple class name is part of the key, so renaming a list item class leaves its old
        // rows unmatched when getListItems compares types.
        values.put("type", item.getClass().getSimpleName());
        values.put("item_id", listId(item));
        values.put("description", listDescription(item));
        // Every type other than CustomItem and Item, Coupon included, saves the quantity "1".
        values.put("quantity", item instanceof CustomItem ? ((CustomItem) item).getQuantity()
                : item instanceof Item ? ((Item) item).getQuantity() : "1");
        values.put("category", item.getCategory());
        values.put("checked", 0);
        getWritableDatabase().insertWithOnConflict("list_items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean checkIfOnList(ListObject item) {
        try (Cursor c = getReadableDatabase().query("list_items", new String[]{"item_id"},
                "type = ? AND item_id = ?", listKey(item), null, null, null)) {
            // True when at least one row matches the key.
            return c.moveToFirst();
        }
    }

    /** Takes the item off the list. */
    public void removeFromList(ListObject item) {
        getWritableDatabase().delete("list_items", "type = ? AND item_id = ?", listKey(item));
    }

    /** Takes the item off the list; a custom item is deleted with it. */
    public void deleteFromList(ListObject item) {
        removeFromList(item);
        // The custom_items row goes only when the item has an id, because that id is the row's
        // _id.
        if (item instanceof CustomItem && ((CustomItem) item).getItemID() != null) {
            getWritableDatabase().delete("custom_items", "_id = ?", new String[]{((CustomItem) item).getItemID()});
        }
    }

    public void toggleChecked(ListObject item, boolean checked) {
        ContentValues values = new ContentValues();
        values.put("checked", checked ? 1 : 0);
        // Only the flag changes; the stored category stays, and getListItems shows
        // CHECKED_CATEGORY in its place while the item is checked.
        getWritableDatabase().update("list_items", values, "type = ? AND item_id = ?", listKey(item));
    }

    /**
     * The list's items, rebuilt from their rows; a checked item comes under CHECKED_CATEGORY, as
     * ShoppingListDetail expects. Ad groups and coupons carry their id and title.
     */
    public List<ListObject> getListItems() {
        List<ListObject> items = new ArrayList<>();
        // Rows come back in rowid order, which is insertion order; a re-add under CONFLICT_REPLACE
        // gets a new rowid, so the item moves to the end of the list.
        try (Cursor c = getReadableDatabase().query("list_items", new String[]{"type", "item_id", "description",
                "quantity", "category", "checked"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                String type = c.getString(0);
                String id = c.getString(1);
                ListObject item;
                if (type.equals(CustomItem.class.getSimpleName())) {
                    // The category is filled in below for every type, so it is left null here.
                    item = new CustomItem(id, c.getString(2), c.getString(3), null);
                } else if (type.equals(Item.class.getSimpleName())) {
                    item = new Item(id, c.getString(2), c.getString(3), null);
                } else if (type.equals(AdGroup.class.getSimpleName())) {
                    AdGroup adGroup = new AdGroup();
                    adGroup.AdGroupID = id;
                    adGroup.AdGroupTitle = c.getString(2);
                    item = adGroup;
                } else if (type.equals(Coupon.class.getSimpleName())) {
                    Coupon coupon = new Coupon();
                    coupon.CouponID = id;
                    coupon.Title = c.getString(2);
                    item = coupon;
                } else {
                    // Any other type is looked up in ad_items; an unknown type or a missing JSON
                    // row gives null, and the row is skipped.
                    item = getAdItem(type, id);
                }
                if (item != null) {
                    // Example: a row with checked 1 and category "Produce" comes back under
                    // CHECKED_CATEGORY; with checked 0 it keeps "Produce".
                    item.setCategory(c.getInt(5) == 1 ? CHECKED_CATEGORY : c.getString(4));
                    items.add(item);
                }
            }
        }
        return items;
    }

    private String[] listKey(ListObject item) {
        return new String[]{item.getClass().getSimpleName(), listId(item)};
    }

    private String listId(ListObject item) {
        if (item instanceof AdGroup) return ((AdGroup) item).AdGroupID;
        if (item instanceof Coupon) return ((Coupon) item).CouponID;
        if (item instanceof CustomItem) return ((CustomItem) item).getItemID();
        if (item instanceof Item) return ((Item) item).getUPC();
        if (item instanceof EcomAdSpace) return ((EcomAdSpace) item).AdSpaceID;
        // Shop-to-Cook items use stcItemId, the same id addSTCItem saves under, so the list row
        // and its JSON row match.
        if (item instanceof ShopToCookItem) return stcItemId((ShopToCookItem) item);
        return null;
    }

    private String listDescription(ListObject item) {
        if (item instanceof AdGroup) return ((AdGroup) item).AdGroupTitle;
        if (item instanceof Coupon) return ((Coupon) item).Title;
        if (item instanceof CustomItem) return ((CustomItem) item).getDescription();
        if (item instanceof Item) return ((Item) item).getDescription();
        // WeeklyAdEcomDetail puts the shown title in OffsetX before it saves the ad space.
        if (item instanceof EcomAdSpace) return ((EcomAdSpace) item).OffsetX;
        if (item instanceof ShopToCookItem) return ((ShopToCookItem) item).item_name;
        return null;
    }

    // ---- Custom items and ad items ----

    /** Saves a custom item and returns its new row id. */
    public long addCustomItem(CustomItem item) {
        ContentValues values = new ContentValues();
        values.put("description", item.getDescription());
        values.put("quantity", item.getQuantity());
        values.put("category", item.getCategory());
        // insert returns -1 when the row cannot be written. deleteFromList removes the
        // custom_items row whose _id equals the item's ID, so the item should carry the id
        // returned here.
        return getWritableDatabase().insert("custom_items", null, values);
    }

    /** The custom item with this row id, or null. */
    public CustomItem getCustomItem(String id) {
        try (Cursor c = getReadableDatabase().query("custom_items", new String[]{"_id", "description", "quantity",
                "category"}, "_id = ?", new String[]{id}, null, null, null)) {
            return c.moveToFirst() ? new CustomItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) : null;
        }
    }

    /** Keeps the whole ad space, with the texts shown for it, so the list can open it again. */
    public void addEcomAdSpace(EcomAdSpace adSpace) {
        addAdItem(EcomAdSpace.class.getSimpleName(), adSpace.AdSpaceID, adSpace);
    }

    /** Keeps the whole Shop-to-Cook item, so the list can open it again. */
    public void addSTCItem(ShopToCookItem item) {
        addAdItem(ShopToCookItem.class.getSimpleName(), stcItemId(item), item);
    }

    private void addAdItem(String type, String id, Object item) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("item_id", id);
        // The object is saved as Gson JSON and read back by getAdItem into the class named by
        // type.
        values.put("data", gson.toJson(item));
        getWritableDatabase().insertWithOnConflict("ad_items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private ListObject getAdItem(String type, String id) {
        // Only the two ad types can be rebuilt; any other type returns null.
        Class<? extends ListObject> cls = type.equals(EcomAdSpace.class.getSimpleName()) ? EcomAdSpace.class
                : type.equals(ShopToCookItem.class.getSimpleName()) ? ShopToCookItem.class : null;
        if (cls == null) return null;
        try (Cursor c = getReadableDatabase().query("ad_items", new String[]{"data"}, "type = ? AND item_id = ?",
                new String[]{type, id}, null, null, null)) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), cls) : null;
        }
    }

    /** A Shop-to-Cook item has no id of its own; its name and place on the page tell it apart. */
    private String stcItemId(ShopToCookItem item) {
        // The three parts are joined with "|", so the same name, x and y always give the same id,
        // and moving an item on the page gives it a new one.
        return item.item_name + "|" + item.x + "|" + item.y;
    }

    // ---- Item locations ----

    public void addItemLocation(String upc, String storeID, LocationInfo info) {
        ContentValues values = new ContentValues();
        values.put("upc", upc);
        values.put("store_id", storeID);
        values.put("aisle", info.Aisle);
        values.put("section", info.Section);
        values.put("shelf", info.Shelf);
        values.put("position", info.Position);
        // (upc, store_id) is the key, so a newer location for the same item and store replaces the
        // older one.
        getWritableDatabase().insertWithOnConflict("item_locations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---- Categories ----

    public void deleteAllCategories() {
        getWritableDatabase().delete("categories", null, null);
    }

    public void addCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put("category_id", category.CategoryID);
        values.put("description", category.getDescription());
        // Deleted is saved as given; getAllCategories returns every row, whatever this value is,
        // ordered by description.
        values.put("deleted", category.Deleted);
        getWritableDatabase().insertWithOnConflict("categories", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A new, modifiable list of the stored categories. */
    public List<Category> getAllCategories() {
        List<Category> categories = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("categories", new String[]{"category_id", "description",
                "deleted"}, null, null, null, null, "description")) {
            while (c.moveToNext()) {
                categories.add(new Category(c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return categories;
    }

    // ---- Recipes ----

    /** Replaces the recipe's stored ingredients, keeping their order. */
    public void setIngredientsForRecipeID(String recipeID, List<Ingredient> ingredients) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first makes a repeat call replace the recipe's rows instead of adding to them.
        db.delete("ingredients", "recipe_id = ?", new String[]{recipeID});
        for (int i = 0; i < ingredients.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("recipe_id", recipeID);
            // The list index is saved so that the read method returns the rows in the same order.
            values.put("position", i);
            values.put("amount", ingredients.get(i).Amount);
            values.put("ingredient", ingredients.get(i).Ingredient);
            db.insert("ingredients", null, values);
        }
    }

    public List<Ingredient> getIngredientsForRecipeID(String recipeID) {
        List<Ingredient> ingredients = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("ingredients", new String[]{"amount", "ingredient"},
                "recipe_id = ?", new String[]{recipeID}, null, null, "position")) {
            while (c.moveToNext()) {
                ingredients.add(new Ingredient(c.getString(0), c.getString(1)));
            }
        }
        return ingredients;
    }

    /** Replaces the recipe's stored instructions, keeping their order. */
    public void setInstructionsForRecipeID(String recipeID, List<Instruction> instructions) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("instructions", "recipe_id = ?", new String[]{recipeID});
        for (int i = 0; i < instructions.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("recipe_id", recipeID);
            // As with ingredients, the index orders the rows when they are read; the step text is
            // saved apart from it.
            values.put("position", i);
            values.put("step", instructions.get(i).InstructionStep);
            values.put("instruction", instructions.get(i).Instruction);
            db.insert("instructions", null, values);
        }
    }

    public List<Instruction> getInstructionsForRecipeID(String recipeID) {
        List<Instruction> instructions = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("instructions", new String[]{"step", "instruction"},
                "recipe_id = ?", new String[]{recipeID}, null, null, "position")) {
            while (c.moveToNext()) {
                instructions.add(new Instruction(c.getString(0), c.getString(1)));
            }
        }
        return instructions;
    }

    // ---- Redeemed rewards ----

    public void addRedeemedReward(CouponRewardObject reward) {
        ContentValues values = new ContentValues();
        values.put("name", reward.name);
        values.put("description", reward.desc);
        values.put("point_value", reward.pointValue);
        values.put("image_name", reward.imageName);
        values.put("plu", reward.PLU);
        // Saved as epoch milliseconds; a null time leaves the column null, and that row never
        // matches "time_redeemed > ?" in getValidRedeemedRewards.
        values.put("time_redeemed", reward.timeRedeemed == null ? null : reward.timeRedeemed.getTime());
        getWritableDatabase().insert("redeemed_rewards", null, values);
    }

    public void deleteRedeemedReward(CouponRewardObject reward) {
        // Without a time, every row with this PLU is deleted; with a time, only the row redeemed
        // at that exact millisecond is.
        if (reward.timeRedeemed == null) {
            getWritableDatabase().delete("redeemed_rewards", "plu = ?", new String[]{reward.PLU});
        } else {
            getWritableDatabase().delete("redeemed_rewards", "plu = ? AND time_redeemed = ?",
                    new String[]{reward.PLU, String.valueOf(reward.timeRedeemed.getTime())});
        }
    }

    /**
     * Redeemed rewards still inside the coupon_reward_timeout minutes after their redemption,
     * newest first.
     */
    public List<CouponRewardObject> getValidRedeemedRewards() {
        // Multiplying by 60000L makes the product a long. Example: a timeout of 30 gives 1,800,000
        // ms, so a reward redeemed 29 minutes ago is returned and one redeemed 31 minutes ago is
        // not.
        long timeoutMillis = context.getResources().getInteger(R.integer.coupon_reward_timeout) * 60000L;
        long since = System.currentTimeMillis() - timeoutMillis;
        List<CouponRewardObject> rewards = new ArrayList<>();
        // The cutoff is bound as text, but because the column has INTEGER affinity, SQLite turns
        // the argument into a number, so the comparison is numeric.
        try (Cursor c = getReadableDatabase().query("redeemed_rewards", new String[]{"name", "description",
                "point_value", "image_name", "plu", "time_redeemed"}, "time_redeemed > ?",
                new String[]{String.valueOf(since)}, null, null, "time_redeemed DESC")) {
            while (c.moveToNext()) {
                // The where clause leaves out null times, so every row read here has a real time
                // for the Date.
                rewards.add(new CouponRewardObject(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), new Date(c.getLong(5))));
            }
        }
        return rewards;
    }
}
