/*
 * STAND-IN, not the real service: the in-memory state of the stand-in server (stubs/StubServer),
 * seeded with a few stores, one customer, offers, recipes, ads and lists. Requests change it.
 */
package stubs;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class Data {

    /** The seeded customer's sign-in. */
    public static final String EMAIL = "jane.shopper@shop.example", PASSWORD = "Groceries1", FRQ = "400012345";

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), US = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    public static final class Store {
        public String id, name, address, address2 = "", city, state, zip, phone;
        public double lat, lon;
        public List<String> flags;
        public String open = "7:00:00", close = "22:00:00";
        Store(String id, String name, String address, String city, String state, String zip, String phone, double lat, double lon, String... flags) {
            this.id = id; this.name = name; this.address = address; this.city = city; this.state = state; this.zip = zip;
            this.phone = phone; this.lat = lat; this.lon = lon; this.flags = new ArrayList<>(Arrays.asList(flags));
        }
    }

    /** A register transaction: a receipt once it names a customer. */
    public static final class Txn {
        public String store, register, trans, cashier = "Pat", customer;
        public LocalDateTime time;
        public List<Object[]> lines = new ArrayList<>(); // {description, quantity, amount, upc (null off the product list)}
        public double tax, credits, coupons;
        Txn(String store, String register, String trans, LocalDateTime time, String customer, double tax, Object[]... lines) {
            this.store = store; this.register = register; this.trans = trans; this.time = time; this.customer = customer;
            this.tax = tax; this.lines.addAll(Arrays.asList(lines));
        }
        public double subtotal() { return lines.stream().mapToDouble(l -> ((Number) l[2]).doubleValue()).sum(); }
        public int points() { return (int) Math.floor(subtotal()); }
        public String id() { return store + "-" + register + "-" + trans; }
    }

    public static final class Customer {
        public String frq, email, password, firstName = "", lastName = "", address1 = "", address2 = "", city = "", state = "", zip = "",
                phone = "", phone2 = "", birthday = "", store = "", question = "", answer = "", charity = "", created;
        public boolean optOutEmail, optOutDataSharing;
        public int points, termsVersion;
        public String termsAccepted = "";
        public Set<String> rewardSubscriptions = new LinkedHashSet<>(), emailPrograms = new LinkedHashSet<>(),
                segments = new LinkedHashSet<>(), activated = new LinkedHashSet<>();
        public List<Map<String, Object>> pointHistory = new ArrayList<>(), credits = new ArrayList<>();
        public List<ShoppingList> lists = new ArrayList<>();
    }

    /** A product on the shelves: the item API finds it, self-checkout sells it. */
    public static final class Product {
        public String upc, description, brand, size, aisle, section, shelf;
        public double price;
        public int onHand;
        /** sold by weight, needs a quantity entered, age-restricted; diet flags */
        public boolean weighed, counted, adult, organic, glutenFree, kosher, lowSodium;
        Product(String upc, String description, String brand, String size, double price, String aisle, String section, String shelf, int onHand, String flags) {
            this.upc = upc; this.description = description; this.brand = brand; this.size = size; this.price = price;
            this.aisle = aisle; this.section = section; this.shelf = shelf; this.onHand = onHand;
            weighed = flags.contains("w"); counted = flags.contains("c"); adult = flags.contains("a"); organic = flags.contains("o");
            glutenFree = flags.contains("g"); kosher = flags.contains("k"); lowSodium = flags.contains("l");
        }
    }

    /** A self-checkout order. */
    public static final class Order {
        public String id, store, loyalty, state = "open", tender;
        public final List<Object[]> lines = new ArrayList<>(); // {Product, quantity (Integer or null), weight (Double or null)}
    }

    public static final class Recipe {
        public String id, name, prep, cook, servings, rating, calories;
        public String[][] ingredients; // {amount, ingredient}
        public String[] steps;
        public Map<String, String> tags = new LinkedHashMap<>(); // recipe category → value
        Recipe(String id, String name, String prep, String cook, String servings, String rating, String calories, String meal, String diet, String[][] ingredients, String... steps) {
            this.id = id; this.name = name; this.prep = prep; this.cook = cook; this.servings = servings; this.rating = rating; this.calories = calories;
            this.ingredients = ingredients; this.steps = steps;
            tags.put("Meal", meal);
            tags.put("Diet", diet);
        }
    }

    public static final class ShoppingList {
        public final String id, name;
        public final List<Map<String, Object>> items = new ArrayList<>(); // {ShoppingListItemID, ItemDescription, Quantity, isSelected}
        ShoppingList(String id, String name) { this.id = id; this.name = name; }
    }

    public final List<Store> stores = new ArrayList<>();
    /** Weekly ad items: {upc, price text, deal text[, special header]}. */
    public final List<String[]> ads = new ArrayList<>();
    /** E-commerce flyers: {description, days until it ends (blank: the flyer list sends no end date), pages}. */
    public String[][] flyers;
    /** Each store's PDFs: {Priority, title}; the first is its weekly ad. */
    public final String[][] pdfs = {{"4", "Weekly Ad"}, {"1", "Catering Menu"}, {"2", "Lunch Menus"}, {"3", "Freezer and Grill Packages"}};
    public final List<Recipe> recipes = new ArrayList<>();
    public final Map<String, List<String>> recipeCategories = new LinkedHashMap<>();
    /** The lowest app versionCode the server still supports. */
    public int requiredVersion = 1;
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    /** Reward subscriptions: id → {name, fuel credit per gallon in dollars, e.g. "0.10" for 10 cents}. */
    public final Map<String, String[]> rewardPrograms = new LinkedHashMap<>();
    public final Map<String, String> charities = new LinkedHashMap<>(), emailPrograms = new LinkedHashMap<>(), segments = new LinkedHashMap<>();
    public final List<String> securityQuestions = List.of("What is your mother's maiden name?", "What was the name of your first pet?",
            "What city were you born in?", "What is your favorite food?");
    /**
     * Quotient offers: offerId → {summary, brand, description, category, expiry, upc, the stores that carry it,
     * purchases of the item that earn it (more than 1: a level offer), "targeted", "instant" (a store promotion) or ""}.
     */
    public final Map<String, String[]> offers = new LinkedHashMap<>();
    /** Premiums, bought with points: code → {description, department, value, value type, points needed}. */
    public final Map<String, String[]> premiums = new LinkedHashMap<>();
    /** Loyalty offers: code → {description, notes, "Items" (units from the department) or "Dollars" (spend), amount needed, qualifier level, department}. */
    public final Map<String, String[]> loyaltyOffers = new LinkedHashMap<>();
    public final List<String> log = new ArrayList<>();
    /** OAuth codes handed out by the sign-in page: code → {card number, code challenge, challenge method}. */
    public final Map<String, String[]> oauthCodes = new LinkedHashMap<>();
    public final AtomicInteger ids = new AtomicInteger(500);
    public int termsVersion = 2;
    /** The main menu's current spotlight image: its id. */
    public int spotlight = 1;

    public Data() { seed(); }

    /** Goes back to the seeded state. */
    public synchronized void reset() {
        stores.clear(); customers.clear(); txns.clear(); rewardPrograms.clear(); charities.clear(); emailPrograms.clear();
        segments.clear(); offers.clear(); premiums.clear(); loyaltyOffers.clear(); log.clear(); oauthCodes.clear(); products.clear(); orders.clear();
        ads.clear(); recipes.clear(); recipeCategories.clear();
        termsVersion = 2;
        spotlight = 1;
        seed();
    }

    private void seed() {
        flyers = new String[][]{{"Weekly Ad", "5", "2"}, {"Holiday Savings Book", "12", "3"}};
        stores.add(new Store("1001", "Valrara Downtown", "100 Main Street", "Springfield", "IL", "62701", "(217) 555-0101", 39.8017, -89.6436, "Pharmacy", "Bakery", "WIC"));
        stores.add(new Store("1002", "Valrara Riverside", "2500 River Road", "Springfield", "IL", "62704", "(217) 555-0102", 39.7640, -89.6820, "Fuel", "Deli"));
        stores.add(new Store("1003", "Valrara Hillcrest", "48 Hill Avenue", "Chatham", "IL", "62629", "(217) 555-0103", 39.6761, -89.7043, "Pharmacy", "Fuel", "Floral"));
        stores.get(2).open = "6:00:00"; stores.get(2).close = "23:00:00";

        rewardPrograms.put("1", new String[]{"Fuel Rewards", "0.10"});
        rewardPrograms.put("2", new String[]{"Grocery Rewards", "0"});
        charities.put("1", "Springfield Food Bank");
        charities.put("2", "Children's Hospital");
        charities.put("3", "Animal Shelter");
        emailPrograms.put("1", "Weekly Ad");
        emailPrograms.put("2", "Digital Coupons");
        emailPrograms.put("3", "Recipes and Tips");
        segments.put("1", "Organic");
        segments.put("2", "Baby");
        segments.put("3", "Pets");
        segments.put("4", "Gluten Free");

        for (Product p : List.of(
                new Product("0001111041700", "Sunny Farms 2% Milk", "Sunny Farms", "1 gal", 3.49, "7", "Dairy", "2", 40, "k"),
                new Product("0003800019600", "Crunchy Co Corn Flakes", "Crunchy Co", "18 oz", 3.99, "4", "Cereal", "3", 25, "k"),
                new Product("0003700087600", "Brightwash Liquid Detergent", "Brightwash", "64 oz", 11.99, "12", "Laundry", "1", 12, ""),
                new Product("0007225000100", "Golden Loaf White Bread", "Golden Loaf", "20 oz", 2.99, "2", "Bakery", "4", 30, ""),
                new Product("0002840000051", "Harvest Gluten Free Pretzels", "Harvest", "8 oz", 4.49, "5", "Snacks", "2", 18, "gl"),
                new Product("0001820000016", "Lakeside Lager 6 Pack", "Lakeside", "6 x 12 oz", 8.99, "14", "Beer", "1", 20, "a"),
                new Product("4011", "Bananas", "Produce", "per lb", 0.59, "1", "Produce", "1", 200, "wo"),
                new Product("4131", "Fuji Apples", "Produce", "per lb", 1.99, "1", "Produce", "2", 150, "wo"),
                new Product("0000000004688", "Bakery Cookies", "Valrara Bakery", "each", 0.75, "2", "Bakery", "1", 60, "c")))
            products.put(p.upc, p);

        ads.add(new String[]{"0001111041700", "2 for $6.00", "Save $0.98 on two", "Hot Deals"});
        ads.add(new String[]{"0003800019600", "$2.99", "Save $1.00"});
        ads.add(new String[]{"4011", "$0.49 lb", "Fresh from the farm"});
        ads.add(new String[]{"0007225000100", "$1.99", "Baked daily", "Hot Deals"});
        ads.add(new String[]{"0003700087600", "$9.99", "Save $2.00"});
        ads.add(new String[]{"4131", "$1.49 lb", "Crisp and sweet"});
        ads.add(new String[]{"0002840000051", "2 for $7.00", "Gluten free"});
        ads.add(new String[]{"0001820000016", "$7.99", "Must be 21"});

        recipeCategories.put("Meal", List.of("Breakfast", "Lunch", "Dinner"));
        recipeCategories.put("Diet", List.of("Vegetarian", "Gluten Free", "Any"));
        recipes.add(new Recipe("101", "Banana Oat Pancakes", "10 min", "15 min", "4", "4.5", "320", "Breakfast", "Vegetarian",
                new String[][]{{"2", "ripe bananas"}, {"1 cup", "rolled oats"}, {"2", "eggs"}, {"1/2 cup", "2% milk"}},
                "Blend the bananas, oats, eggs and milk until smooth.", "Cook spoonfuls on a hot griddle, 2 minutes a side."));
        recipes.add(new Recipe("102", "Apple Walnut Salad", "15 min", "0 min", "2", "4.0", "280", "Lunch", "Gluten Free",
                new String[][]{{"2", "Fuji apples"}, {"4 cups", "mixed greens"}, {"1/3 cup", "walnuts"}, {"2 tbsp", "vinaigrette"}},
                "Slice the apples thin.", "Toss with greens, walnuts and vinaigrette."));
        recipes.add(new Recipe("103", "Sheet Pan Chicken Dinner", "15 min", "35 min", "4", "4.8", "450", "Dinner", "Any",
                new String[][]{{"1 1/2 lb", "chicken thighs"}, {"1 lb", "baby potatoes"}, {"2 cups", "green beans"}, {"2 tbsp", "olive oil"}},
                "Heat the oven to 425 F.", "Toss everything with oil and salt on a sheet pan.", "Roast 35 minutes, turning once."));
        recipes.add(new Recipe("104", "Veggie Pasta Bake", "20 min", "25 min", "6", "4.2", "390", "Dinner", "Vegetarian",
                new String[][]{{"1 lb", "penne"}, {"3 cups", "marinara"}, {"2 cups", "mozzarella"}, {"1", "zucchini"}},
                "Boil the penne until almost done.", "Mix with marinara and zucchini, top with cheese.", "Bake 25 minutes at 375 F."));

        String exp = LocalDate.now().plusDays(30).format(DAY);
        offers.put("9001", new String[]{"Save $1.00", "Sunny Farms", "on any Sunny Farms milk, 1 gallon", "Dairy", exp, "0001111041700", "1001 1002 1003", "1", "targeted"});
        offers.put("9002", new String[]{"Save $0.75", "Crunchy Co", "on two boxes of Crunchy Co cereal", "Breakfast", exp, "0003800019600", "1001 1002", "2", ""});
        offers.put("9003", new String[]{"Save $2.00", "Brightwash", "on Brightwash detergent, 64 oz", "Household", exp, "0003700087600", "1001 1003", "1", "instant"});
        offers.put("9004", new String[]{"Save $0.50", "Golden Loaf", "on three loaves of Golden Loaf bread", "Bakery", exp, "0007225000100", "1001 1002", "3", ""});
        premiums.put("P100", new String[]{"$5 off your next order", "GROC", "5.00", "Dollar", "2000"});
        premiums.put("P200", new String[]{"Free rotisserie chicken", "DELI", "7.99", "Item", "5000"});
        loyaltyOffers.put("OF1", new String[]{"Buy 5 dairy items, get 200 bonus points", "Any dairy item counts", "Items", "5", "1", "DAIRY"});
        loyaltyOffers.put("OF2", new String[]{"Spend $200, get 500 bonus points", "Every purchase counts", "Dollars", "200", "Accumulated", "GROC"});

        Customer c = new Customer();
        c.frq = FRQ; c.email = EMAIL; c.password = PASSWORD; c.firstName = "Jane"; c.lastName = "Shopper";
        c.address1 = "12 Elm Street"; c.city = "Springfield"; c.state = "IL"; c.zip = "62701"; c.phone = "2175550188";
        c.birthday = "04/12/1985"; c.store = "1001"; c.question = securityQuestions.get(1); c.answer = "Rex";
        c.charity = "1"; c.termsVersion = termsVersion; c.termsAccepted = LocalDateTime.now().minusMonths(6).format(ISO);
        c.created = LocalDateTime.now().minusYears(1).format(ISO);
        c.rewardSubscriptions.add("1");
        c.emailPrograms.addAll(List.of("1", "2"));
        c.segments.add("1");
        c.activated.add("9002");
        ShoppingList weekly = new ShoppingList("701", "Weekly groceries");
        weekly.items.add(StubServer.map("ShoppingListItemID", "801", "ItemDescription", "Milk", "Quantity", "1", "isSelected", false));
        weekly.items.add(StubServer.map("ShoppingListItemID", "802", "ItemDescription", "Bananas", "Quantity", "6", "isSelected", true));
        c.lists.add(weekly);
        customers.put(c.frq, c);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        txns.add(new Txn("1001", "3", "1187", now.minusDays(9), FRQ, 1.42,
                new Object[]{"Sunny Farms Milk 1 gal", 1, 3.49, "0001111041700"}, new Object[]{"Bananas", 2, 1.18, "4011"},
                new Object[]{"Golden Loaf Bread", 1, 2.99, "0007225000100"}));
        txns.add(new Txn("1002", "1", "2210", now.minusDays(3), FRQ, 2.10,
                new Object[]{"Crunchy Co Cereal", 2, 7.98, "0003800019600"}, new Object[]{"Ground Coffee 12 oz", 1, 8.49, null},
                new Object[]{"Eggs Large Dozen", 1, 3.29, null}));
        // an unclaimed transaction, for the receipt-claim job
        txns.add(new Txn("1001", "2", "3305", now.minusDays(1), null, 0.96,
                new Object[]{"Apples 3 lb", 1, 4.99, "4131"}, new Object[]{"Brightwash Detergent 64 oz", 1, 11.99, "0003700087600"}));
        txns.get(1).coupons = 0.75;
        c.credits.add(credit(c, "Welcome credit", 5.00, now.minusDays(20), now.plusDays(40)));
        c.credits.add(credit(c, "Birthday credit", 3.00, now.minusDays(60), now.minusDays(5)));
        for (Txn t : txns) if (FRQ.equals(t.customer)) addPoints(c, t.points(), "Purchase", t.store, t.trans, t.time, "");
        addPoints(c, 1000, "Sign-up bonus", "1001", "0", now.minusYears(1), "Welcome to Valrara rewards");
    }

    static Map<String, Object> credit(Customer c, String desc, double balance, LocalDateTime issued, LocalDateTime expires) {
        return StubServer.map("CreditID", String.valueOf(issued.toLocalDate().toEpochDay()), "Date", issued.format(ISO),
                "Time", issued.toLocalTime().toString(), "CustomerNum", c.frq, "Description", desc, "Balance", balance,
                "ExpirationDate", expires.format(ISO), "UpdatedBy", "system", "LastUpdated", issued.format(ISO), "Notes", "");
    }

    /** Adds (or, negative, takes) points and writes the history line. */
    public synchronized void addPoints(Customer c, int points, String desc, String store, String trans, LocalDateTime at, String notes) {
        c.points += points;
        c.pointHistory.add(0, StubServer.map("Description", desc, "Store", store, "AdjustmentValue", points,
                "Trans", Integer.parseInt(trans), "AdjustmentDate", at.format(US), "AdjustmentTime", at.toLocalTime().withNano(0).toString(),
                "UserEmail", c.email, "Notes", notes));
    }

    /** The lines of the customer's receipts since that time. */
    public List<Object[]> lines(Customer c, LocalDateTime since) {
        List<Object[]> out = new ArrayList<>();
        for (Txn t : txns) if (c.frq.equals(t.customer) && !t.time.isBefore(since)) out.addAll(t.lines);
        return out;
    }

    public Store store(String id) {
        if (id == null) return null;
        String trimmed = id.replaceFirst("^0+(?=.)", "");
        for (Store s : stores) if (s.id.equals(trimmed)) return s;
        return null;
    }

    /** The product with this code, leading zeros and a missing check digit aside. */
    public Product product(String code) {
        if (code == null) return null;
        String c = code.trim().replaceFirst("^0+(?=.)", "");
        for (Product p : products.values()) {
            String u = p.upc.replaceFirst("^0+(?=.)", "");
            if (u.equals(c) || (c.length() > 5 && (u.equals(c.substring(0, c.length() - 1)) || c.equals(u.substring(0, u.length() - 1))))) return p;
        }
        return null;
    }

    public Customer byEmail(String email) {
        for (Customer c : customers.values()) if (c.email != null && c.email.equalsIgnoreCase(email)) return c;
        return null;
    }

    public Customer byPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        for (Customer c : customers.values()) if (!digits.isEmpty() && digits.equals(c.phone.replaceAll("\\D", ""))) return c;
        return null;
    }

    public String newFrq() { return String.valueOf(400000000 + ids.incrementAndGet() * 7); }
}
