/*
 * STAND-IN, not the real service: the legacy connect-app web service behind networks.WebService
 * (/api/connectapp/...), its loyalty-API extras (stores, shopping lists, reward programs, security
 * answer check), the Accelitec reward calls, and the e-commerce flyer XML with its page images.
 * The protocol is networks.WebService's (path constants at the top of that class).
 */
package stubs;

import static stubs.LoyaltyApi.customer;
import static stubs.LoyaltyApi.money;
import static stubs.StubServer.map;
import static stubs.StubServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.Data.Customer;
import stubs.Data.Product;
import stubs.Data.Recipe;
import stubs.StubServer.Fail;
import stubs.StubServer.Raw;
import stubs.StubServer.Req;

final class ConnectApi {

    private ConnectApi() {}

    static final String C = "/api/connectapp/", L = "/api/loyalty/{app}/";
    static final DateTimeFormatter AD_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US),
            STC_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    static void register(StubServer s) {
        Data d = s.data;

        // ---- legacy sign-in and account
        s.on("POST", C + "Customer/Login", r -> {
            JsonObject b = r.json();
            Customer c = d.byEmail(str(b, "Email"));
            if (c == null || !c.password.equals(str(b, "Password"))) throw new Fail(401, map("message", "Incorrect email or password"));
            return map("FrqShopperNo", c.frq);
        });
        s.on("GET", C + "Customer/{frq}/Details", r -> {
            Customer c = customer(d, r.p(1));
            return map("FirstName", c.firstName, "LastName", c.lastName, "Phone", c.phone, "Email", c.email, "Zip", c.zip, "Address1", c.address1,
                    "availablePoints", String.valueOf(c.points), "LoyaltyLevel", c.points >= 5000 ? "3" : c.points >= 2000 ? "2" : "1",
                    "CharityID", c.charity.isEmpty() ? 0 : Integer.parseInt(c.charity));
        });
        s.on("POST", C + "Customer/{frq}/CheckPassword", r -> customer(d, r.p(1)).password.equals(str(r.json(), "Password")));
        s.on("PUT", C + "Customer/Password", r -> {
            JsonObject b = r.json();
            Customer c = answered(d, str(b, "Email"), str(b, "SecurityAnswer"));
            String pass = str(b, "Password");
            if (pass == null || pass.length() < 3) throw new Fail(400, map("message", "The new password is too short"));
            c.password = pass;
            return map("FrqShopperNo", c.frq);
        });
        s.on("POST", C + "Customer/PasswordReset", r -> {
            Customer c = d.byEmail(str(r.json(), "Email"));
            if (c == null) throw new Fail(404, map("message", "Email not on file"));
            synchronized (d) { d.log.add("password reset " + c.email); }
            return map("message", "A password reset link was sent to " + c.email);
        });
        s.on("GET", C + "Customer/SecurityQuestion", r -> {
            Customer c = d.byEmail(r.q("email"));
            if (c == null || c.question.isEmpty()) throw new Fail(404, map("message", "Email not on file"));
            return map("SecurityQuestion", c.question);
        });
        s.on("POST", C + "Customer/ValidateSecurityQuestion", r -> {
            JsonObject b = r.json();
            Customer c = d.byEmail(str(b, "Email"));
            return c != null && c.answer.equalsIgnoreCase(String.valueOf(str(b, "SecurityAnswer")).trim());
        });
        s.on("GET", C + "SecurityQuestions", r -> d.securityQuestions);
        s.on("GET", C + "Customer/Lookup", r -> {
            Customer c = d.byEmail(r.q("email"));
            if (c == null) throw new Fail(404, map("message", "No customer with that email"));
            return map("FrqShopperNo", c.frq);
        });
        s.on("GET", C + "Customer/Verify", r -> {
            Customer c = d.customers.get(String.valueOf(r.q("frqShopperNo")).replaceFirst("^0+(?=.)", ""));
            if (c == null || !c.firstName.equalsIgnoreCase(r.q("firstName")) || !c.lastName.equalsIgnoreCase(r.q("lastName")))
                throw new Fail(404, map("message", "No customer matches"));
            return LoyaltyApi.connectCustomer(c);
        });
        s.on("GET", C + "Customer/{frq}/Points", r -> map("Points", (double) customer(d, r.p(1)).points));
        s.on("POST", C + "Quotient/RegisterUser", r -> {
            JsonObject b = r.json();
            Customer c = customer(d, str(b, "CardHolderID"));
            if (!c.zip.isEmpty() && !c.zip.equals(str(b, "ZipCode"))) throw new Fail(400, map("message", "Zip code does not match the card"));
            return map("UserToken", s.jwt(map("quotient", true, "CustomerNum", c.frq)));
        });
        s.on("GET", C + "Segments", r -> {
            Customer c = r.q("frqShopperNo") == null ? null : d.customers.get(r.q("frqShopperNo"));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, String> e : d.segments.entrySet())
                out.add(map("SegmentID", e.getKey(), "Description", e.getValue(), "Enrolled", c != null && c.segments.contains(e.getKey())));
            return out;
        });
        s.on("PUT", C + "Segments", r -> {
            Customer c = customer(d, r.q("frqShopperNo"));
            JsonElement b = r.jsonBody();
            if (!b.isJsonArray()) throw new Fail(400, map("message", "A list of segments is needed"));
            for (JsonElement e : b.getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "SegmentID");
                if (!d.segments.containsKey(id)) continue;
                if (e.getAsJsonObject().has("Enrolled") && e.getAsJsonObject().get("Enrolled").getAsBoolean()) c.segments.add(id);
                else c.segments.remove(id);
            }
            return map("success", true);
        });

        // ---- stores
        s.on("GET", C + "Stores", r -> {
            List<Object> out = new ArrayList<>();
            for (Data.Store st : d.stores) out.add(LoyaltyApi.store(s, st));
            return out;
        });
        s.on("GET", C + "Stores/{id}/Hours", r -> {
            Data.Store st = d.store(r.p(1));
            if (st == null) throw new Fail(404, map("message", "No store " + r.p(1)));
            List<Object> out = new ArrayList<>(List.of(hours("Store", st.open, st.close)));
            if (st.flags.contains("Pharmacy")) out.add(hours("Pharmacy", "9:00:00", "19:00:00"));
            return out;
        });
        s.on("GET", L + "stores", r -> {
            s.bearer(r);
            List<Object> out = new ArrayList<>();
            for (Data.Store st : d.stores)
                out.add(map("StoreNumber", st.id, "StoreName", st.name, "StoreAddress1", st.address, "StoreAddress2", st.address2, "StoreAddress3", "",
                        "StoreCity", st.city, "StoreState", st.state, "StoreZip", st.zip, "StorePhone", st.phone,
                        "StoreLatitude", String.valueOf(st.lat), "StoreLongitude", String.valueOf(st.lon)));
            return out;
        });

        // ---- weekly ads: local feed, item location, e-com flyers, Shop-to-Cook circulars
        s.on("GET", C + "Ads", r -> {
            Data.Store st = store(d, r.q("storeId"));
            List<Object> out = new ArrayList<>();
            LocalDateTime from = LocalDate.now().minusDays(2).atStartOfDay(), to = LocalDate.now().plusDays(5).atTime(23, 59, 59);
            int n = 0;
            for (String[] ad : d.ads) {
                Product p = d.products.get(ad[0]);
                out.add(map("AdGroupID", st.id + "-" + (++n), "AdGroupFromDate", from.format(AD_TIME), "AdGroupToDate", to.format(AD_TIME),
                        "AdGroupTitle", p.description, "AdGroupDescription", p.size + ", " + ad[2], "PriceInfo", ad[1],
                        "Image", s.image("ad-" + p.upc), "Category", p.section, "SpecialHeader", ad.length > 3 ? ad[3] : null, "Deleted", "False",
                        "AdGroupDetails", List.of(), "FlippGroupID", "", "MasterUPC", p.upc));
            }
            return out;
        });
        s.on("GET", C + "Coupons", r -> {
            Data.Store st = store(d, r.q("storeId"));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, String[]> e : d.offers.entrySet()) {
                String[] o = e.getValue();
                if (carries(o, st)) out.add(map("CouponID", e.getKey(), "Title", o[1], "Description", o[2], "PriceDesc", o[0], "Image", s.image("coupon-" + e.getKey()),
                        "StartDate", LocalDate.now().minusDays(2).format(Data.US), "EndDate", LocalDate.parse(o[4]).format(Data.US),
                        "CouponPLU", o[5], "Category", o[3], "Header", "", "Deleted", "False", "Type", "Store", "GS1", ""));
            }
            return out;
        });
        // ---- store PDFs (weekly ad first, then the menus by Priority)
        s.on("GET", C + "PDFs", r -> {
            Data.Store st = store(d, r.q("storeId"));
            List<Object> out = new ArrayList<>();
            for (String[] p : d.pdfs)
                out.add(map("ID", st.id + "-" + p[0], "pdfurl", s.url() + "/pdfs/" + st.id + "-" + p[0] + ".pdf", "FromDate", LocalDate.now().minusDays(2).format(Data.US),
                        "ToDate", LocalDate.now().plusDays(5).format(Data.US), "Deleted", "False", "Priority", p[0]));
            return out;
        });
        s.on("GET", "/pdfs/{store}-{priority}.pdf", r -> {
            Data.Store st = store(d, r.p(1));
            for (String[] p : d.pdfs) if (p[0].equals(r.p(2))) return new Raw("application/pdf", LoyaltyApi.pdf(List.of(st.name, p[1])));
            throw new Fail(404, map("message", "No PDF " + r.p(2)));
        });
        s.on("GET", C + "ItemLocation", r -> {
            store(d, r.q("storeId"));
            Product p = d.product(r.q("upc"));
            if (p == null) throw new Fail(404, map("message", "Item not found"));
            return map("Aisle", p.aisle, "Section", p.section, "Shelf", p.shelf, "Position", "1");
        });
        s.on("GET", C + "EcomAds", r -> {
            Data.Store st = store(d, r.q("storeId"));
            List<Object> out = new ArrayList<>();
            for (int f = 0; f < d.flyers.length; f++) {
                Map<String, String> images = new LinkedHashMap<>();
                for (int pg = 1; pg <= pages(d, f); pg++) images.put(page(st, f, pg) + ".jpg", s.url() + "/flyers/" + page(st, f, pg) + ".jpg");
                out.add(map("Description", d.flyers[f][0], "ToDate", d.flyers[f][1].isEmpty() ? null : LocalDate.now().plusDays(Integer.parseInt(d.flyers[f][1])).atTime(23, 59, 59).format(AD_TIME),
                        "Image", images, "ECommXML", s.url() + "/flyers/" + st.id + "-" + f + ".xml"));
            }
            return out;
        });
        s.on("GET", "/flyers/{store}-{flyer}.xml", r -> new Raw("text/xml; charset=utf-8", flyerXml(d, store(d, r.p(1)), Integer.parseInt(r.p(2)))));
        s.on("GET", "/flyers/{page}.jpg", r -> StubServer.png(r.p(1), 400, 600));
        s.on("GET", C + "ShopToCook/Stores", r -> {
            List<Object> out = new ArrayList<>();
            for (Data.Store st : d.stores)
                out.add(map("storeNumber", st.id, "circularGroupName", st.id, "circularGroupID", "G" + (d.stores.indexOf(st) % 2 + 1), "singleCircularFlag", "0"));
            return out;
        });
        s.on("GET", C + "ShopToCook/Circulars", r -> {
            LocalDate start = LocalDate.now().minusDays(2);
            List<Object> groups = new ArrayList<>(), pages = new ArrayList<>();
            int pageNo = 0;
            for (int g = 1; g <= 2; g++) {
                List<Object> groupPages = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    String id = "P" + (++pageNo);
                    groupPages.add(map("page_id", id));
                    List<Object> items = new ArrayList<>();
                    for (int a = (pageNo - 1) % 4; a < d.ads.size(); a += 4) {
                        String[] ad = d.ads.get(a);
                        Product p = d.products.get(ad[0]);
                        items.add(map("x", String.valueOf(20 + (items.size() % 2) * 190), "y", String.valueOf(20 + (items.size() / 2) * 190), "width", "170", "height", "170",
                                "item_name", p.description, "item_price", ad[1], "item_image", s.image("stc-" + p.upc), "deal_details", ad[2],
                                "fromDate", start.format(Data.US), "toDate", start.plusDays(6).format(Data.US), "Category", p.section));
                    }
                    pages.add(map("page_id", id, "image_full", s.url() + "/flyers/stc_" + pageNo + ".jpg", "items", items));
                }
                groups.add(map("group_id", "G" + g, "title", g == 1 ? "Weekly Circular" : "Weekly Circular - Chatham",
                        "active_date", start.atTime(6, 0).format(STC_TIME), "termination_date", start.plusDays(6).format(Data.US), "group_pages", groupPages));
            }
            return List.of(map("circular_id", "C1", "active_date", start.atTime(6, 0).format(STC_TIME), "group_title", "Weekly Circular",
                    "fromDate", start.format(Data.US), "toDate", start.plusDays(6).format(Data.US), "groups", groups, "pages", pages));
        });

        // ---- banners, version, spotlight, activity log
        s.on("GET", C + "Banners", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : RetailApi.banners(s)) {
                LocalDate day = LocalDate.now();
                if (day.isBefore(LocalDate.parse((String) b.get("startdate"))) || day.isAfter(LocalDate.parse((String) b.get("enddate")))) continue;
                out.add(map("Image", b.get("imageurl"), "Description", b.get("pagetext"), "RedirectUrl", b.get("imagemapurl"),
                        "SplashImage", b.get("SplashImage"), "OrderNum", b.get("ordernumber")));
            }
            return out;
        });
        s.on("GET", C + "Version", r -> map("Version", d.requiredVersion));
        s.on("GET", C + "SplashImage", r -> map("SplashID", d.spotlight, "Image", s.image("spotlight-" + d.spotlight)));
        s.on("POST", C + "ActivityLog", r -> {
            JsonObject b = r.json();
            synchronized (d) { d.log.add("activity " + str(b, "Operation") + " " + str(b, "FrqShopperNo") + " " + str(b, "Platform")); }
            return map("logged", true);
        });

        // ---- shopping list categories, recipes (standard and Shop-to-Cook)
        s.on("GET", C + "Categories", r -> {
            List<Object> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Product p : d.products.values())
                if (!seen.contains(p.section)) { seen.add(p.section); out.add(map("CategoryID", String.valueOf(seen.size()), "Description", p.section, "Deleted", "False")); }
            return out;
        });
        s.on("GET", C + "RecipeCategories", r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : d.recipeCategories.entrySet())
                out.add(map("RecipeCategoryID", String.valueOf(out.size() + 1), "Description", e.getKey(), "Values", e.getValue()));
            return out;
        });
        s.on("GET", C + "Recipes", r -> {
            List<String> filters = new ArrayList<>();
            for (String kv : r.ex.getRequestURI().getRawQuery() == null ? new String[0] : r.ex.getRequestURI().getRawQuery().split("&"))
                if (kv.startsWith("filter=")) filters.add(StubServer.decode(kv.substring(7)));
            int page = r.q("page") == null ? 0 : Integer.parseInt(r.q("page"));
            List<Object> out = new ArrayList<>();
            for (Recipe rc : d.recipes) if (matches(d, rc, r.q("search"), filters, null)) out.add(recipe(s, rc, false));
            return out.subList(Math.min(out.size(), page * 10), Math.min(out.size(), page * 10 + 10));
        });
        s.on("GET", C + "Recipes/{id}", r -> recipe(s, recipe(d, r.p(1)), true));
        s.on("GET", C + "FeaturedRecipes", r -> {
            // the app opens a featured entry as a recipe: RecipeCategoryID carries the recipe's id
            List<Object> out = new ArrayList<>();
            for (Recipe rc : d.recipes) out.add(map("RecipeCategoryID", rc.id, "Description", rc.name, "Image", s.image("recipe-" + rc.id)));
            return out;
        });
        s.on("GET", C + "ShopToCook/Recipes", r -> {
            int start = r.q("start") == null ? 0 : Integer.parseInt(r.q("start")), end = r.q("end") == null ? 10 : Integer.parseInt(r.q("end"));
            List<Object> out = new ArrayList<>();
            for (Recipe rc : d.recipes) if (matches(d, rc, r.q("search"), List.of(), r.q("categoryId"))) out.add(recipe(s, rc, false));
            return out.subList(Math.min(out.size(), start), Math.min(out.size(), Math.max(start, end)));
        });
        s.on("GET", C + "ShopToCook/Recipes/{id}", r -> stcRecipe(s, recipe(d, r.p(1))));
        s.on("GET", C + "ShopToCook/FeaturedRecipe", r -> stcRecipe(s, d.recipes.get(LocalDate.now().getDayOfYear() % d.recipes.size())));
        s.on("GET", C + "ShopToCook/RecipeCategories", r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : d.recipeCategories.entrySet()) {
                List<Object> children = new ArrayList<>();
                for (String v : e.getValue()) children.add(map("category_id", e.getKey() + ":" + v, "category_name", v, "image", s.image("stc-cat-" + v.toLowerCase(Locale.US).replace(' ', '-')), "children", List.of()));
                out.add(map("category_id", e.getKey(), "category_name", e.getKey(), "image", s.image("stc-cat-" + e.getKey().toLowerCase(Locale.US)), "children", children));
            }
            return out;
        });

        // ---- loyalty-API extras of WebService
        s.on("GET", L + "rewardsubscriptions", r -> {
            s.bearer(r);
            List<Object> out = new ArrayList<>();
            for (String id : d.rewardPrograms.keySet()) out.add(LoyaltyApi.rewardSub(d, id));
            return out;
        });
        s.on("POST", L + "customer/securityquestions/verify", r -> {
            s.bearer(r);
            JsonObject b = r.json();
            Customer c = d.byEmail(str(b, "email"));
            return c != null && c.question.equals(str(b, "securityQuestion")) && c.answer.equalsIgnoreCase(String.valueOf(str(b, "securityAnswer")).trim());
        });
        s.on("GET", L + "customer/{frq}/shoppinglists", r -> { s.bearer(r); return lists(customer(d, r.p(2))); });
        s.on("POST", L + "customer/{frq}/shoppinglists", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            String name = str(r.json(), "Description");
            if (name == null || name.isBlank()) throw new Fail(400, map("message", "A list name is needed"));
            Data.ShoppingList l = new Data.ShoppingList(String.valueOf(d.ids.incrementAndGet()), name.trim());
            synchronized (d) { c.lists.add(l); }
            return list(l);
        });
        s.on("DELETE", L + "customer/{frq}/shoppinglists/{list}", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            synchronized (d) { if (!c.lists.remove(shoppingList(c, r.p(3)))) throw new Fail(404, map("message", "No list " + r.p(3))); }
            return lists(c);
        });
        s.on("POST", L + "customer/{frq}/shoppinglists/{list}/items", r -> {
            s.bearer(r);
            Data.ShoppingList l = shoppingList(customer(d, r.p(2)), r.p(3));
            JsonObject b = r.json();
            String desc = str(b, "ItemDescription"), qty = str(b, "Quantity");
            if (desc == null || desc.isBlank()) throw new Fail(400, map("message", "An item description is needed"));
            synchronized (d) {
                Map<String, Object> item = null;
                for (Map<String, Object> i : l.items) if (desc.trim().equalsIgnoreCase((String) i.get("ItemDescription"))) item = i;
                if (item == null) item = map("ShoppingListItemID", String.valueOf(d.ids.incrementAndGet()), "ItemDescription", desc.trim(), "Quantity", "1", "isSelected", false);
                else l.items.remove(item);
                if (qty != null && !qty.isBlank()) item.put("Quantity", qty.trim());
                l.items.add(item);
            }
            return l.items;
        });
        s.on("DELETE", L + "customer/{frq}/shoppinglistitems", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            JsonElement b = r.jsonBody();
            if (!b.isJsonArray()) throw new Fail(400, map("message", "A list of item ids is needed"));
            int removed = 0;
            synchronized (d) {
                for (JsonElement e : b.getAsJsonArray())
                    for (Data.ShoppingList l : c.lists) if (l.items.removeIf(i -> i.get("ShoppingListItemID").equals(e.getAsString()))) removed++;
            }
            return map("deleted", removed);
        });

        // ---- Accelitec rewards
        s.on("GET", "/api/accelitec/token", r -> map("access_token", s.jwt(map("accelitec", true, "exp", System.currentTimeMillis() / 1000 + 3600)), "expires_in", 3600));
        s.on("GET", "/api/accelitec/customers/{id}/wallet", r -> {
            accelitec(s, r);
            Customer c = customer(d, r.p(1));
            double credit = c.credits.stream().filter(LoyaltyApi::current).mapToDouble(m -> (Double) m.get("Balance")).sum();
            return map("instore_points", String.valueOf(c.points), "instore_credit", money(credit));
        });
        s.on("GET", "/api/accelitec/customers/{id}/transactions", r -> {
            accelitec(s, r);
            Customer c = customer(d, r.p(1));
            List<Object> out = new ArrayList<>();
            for (Data.Txn t : d.txns) {
                if (!c.frq.equals(t.customer)) continue;
                StringBuilder text = new StringBuilder(d.store(t.store).name + "\n");
                for (Object[] l : t.lines) text.append(l[1]).append(" x ").append(l[0]).append("  ").append(money(((Number) l[2]).doubleValue())).append('\n');
                out.add(map("ReceiptTextData", text.toString(), "Amount", money(t.subtotal() + t.tax), "TransactionDate", t.time.format(Data.ISO), "City", d.store(t.store).city));
            }
            return out;
        });
        s.on("GET", "/api/accelitec/stores/{store}/promotions", r -> { accelitec(s, r); return promotions(s, d, null, "instant", store(d, r.p(1))); });
        s.on("GET", "/api/accelitec/customers/{id}/promotions/{kind}", r -> {
            accelitec(s, r);
            return promotions(s, d, customer(d, r.p(1)), r.p(2), d.store(r.q("storeId")));
        });
    }

    static Data.Store store(Data d, String id) {
        Data.Store st = d.store(id);
        if (st == null) throw new Fail(404, map("message", "No store " + id));
        return st;
    }

    static Customer answered(Data d, String email, String answer) {
        Customer c = d.byEmail(email);
        if (c == null) throw new Fail(404, map("message", "Email not on file"));
        if (answer == null || !c.answer.equalsIgnoreCase(answer.trim())) throw new Fail(403, map("message", "The answer is not correct"));
        return c;
    }

    static Map<String, Object> hours(String type, String open, String close) {
        Map<String, Object> m = map("Type", type);
        for (String day : new String[]{"Sun", "Mon", "Tues", "Wed", "Thurs", "Fri", "Sat"}) {
            m.put(day + "Open", open);
            m.put(day + "Close", close);
        }
        return m;
    }

    static int pages(Data d, int flyer) { return Integer.parseInt(d.flyers[flyer][2]); }

    static String page(Data.Store st, int flyer, int page) { return "wk" + st.id + "f" + flyer + "_" + page; }

    /** The e-commerce flyer: its store, then pages of ad spaces, each with brand, title, price, size and picture items. */
    static String flyerXml(Data d, Data.Store st, int flyer) {
        if (flyer < 0 || flyer >= d.flyers.length) throw new Fail(404, map("message", "No flyer " + flyer));
        LocalDate start = LocalDate.now().minusDays(2), end = start.plusDays(Integer.parseInt(d.flyers[flyer][1]) + 2);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Flyer>\n");
        x.append("<Store Name=\"").append(esc(st.name)).append("\" AdDate=\"").append(start.format(Data.US)).append("\" StartDate=\"")
                .append(start.format(Data.US)).append("\" EndDate=\"").append(end.format(Data.US)).append("\"/>\n");
        int space = 0;
        for (int pg = 1; pg <= pages(d, flyer); pg++) {
            x.append("<Page PageNumber=\"").append(pg).append("\" Section=\"").append(pg == 1 ? "Front" : "Inside").append("\" ImageName=\"").append(page(st, flyer, pg)).append("\">\n");
            for (int slot = 0; slot < 4; slot++) {
                String[] ad = d.ads.get((space + flyer) % d.ads.size());
                Product p = d.products.get(ad[0]);
                int ox = 10 + (slot % 2) * 195, oy = 20 + (slot / 2) * 285;
                x.append(" <AdSpace brandName=\"").append(esc(p.brand)).append("\" AdSpaceID=\"").append(st.id).append('-').append(flyer).append('-').append(++space)
                        .append("\" UPC=\"").append(p.upc).append("\" StartDate=\"").append(start.format(Data.US)).append("\" EndDate=\"").append(end.format(Data.US))
                        .append("\" Height=\"270\" Width=\"185\" OffsetX=\"").append(ox).append("\" OffsetY=\"").append(oy).append("\" Category=\"").append(esc(p.section)).append("\">\n");
                String[][] items = {{"PICTURE", "", "150", "165", "10", "10"}, {"BRAND", p.brand, "20", "165", "10", "165"}, {"TITLE", p.description, "20", "165", "10", "190"},
                        {"PRICE", ad[1], "30", "165", "10", "215"}, {"SIZE", p.size, "15", "165", "10", "250"}};
                for (String[] it : items)
                    x.append("  <Item ItemName=\"").append(it[0]).append("\" ItemValue=\"").append(esc(it[1])).append("\" Height=\"").append(it[2]).append("\" Width=\"").append(it[3])
                            .append("\" OffsetX=\"").append(ox + Integer.parseInt(it[4])).append("\" OffsetY=\"").append(oy + Integer.parseInt(it[5])).append("\"/>\n");
                x.append(" </AdSpace>\n");
            }
            x.append("</Page>\n");
        }
        return x.append("</Flyer>\n").toString();
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); }

    static Recipe recipe(Data d, String id) {
        for (Recipe r : d.recipes) if (r.id.equals(id)) return r;
        throw new Fail(404, map("message", "No recipe " + id));
    }

    /** Whether the recipe has the search text and every filter "<category id>:<value>" (or the Shop-to-Cook category "<name>[:<value>]"). */
    static boolean matches(Data d, Recipe r, String search, List<String> filters, String stcCategory) {
        if (search != null && !search.isBlank() && !r.name.toLowerCase(Locale.US).contains(search.trim().toLowerCase(Locale.US))) return false;
        List<String> names = new ArrayList<>(d.recipeCategories.keySet());
        for (String f : filters) {
            int i = f.indexOf(':');
            if (i < 0) continue;
            String cat = f.substring(0, i).matches("\\d+") && Integer.parseInt(f.substring(0, i)) <= names.size() ? names.get(Integer.parseInt(f.substring(0, i)) - 1) : f.substring(0, i);
            if (!f.substring(i + 1).equalsIgnoreCase(r.tags.get(cat))) return false;
        }
        if (stcCategory == null || stcCategory.isBlank()) return true;
        String[] c = stcCategory.split(":", 2);
        return r.tags.containsKey(c[0]) && (c.length == 1 || c[1].equalsIgnoreCase(r.tags.get(c[0])));
    }

    static Map<String, Object> recipe(StubServer s, Recipe r, boolean whole) {
        Map<String, Object> m = map("RecipeID", r.id, "Description", r.name, "Image", s.image("recipe-" + r.id), "PrepTime", r.prep, "CookTime", r.cook,
                "Servings", r.servings, "ServingInstructions", "Serve warm.", "Rating", r.rating);
        if (!whole) return m;
        List<Object> ingredients = new ArrayList<>(), steps = new ArrayList<>();
        for (String[] i : r.ingredients) ingredients.add(map("Amount", i[0], "Ingredient", i[1]));
        for (int i = 0; i < r.steps.length; i++) steps.add(map("InstructionStep", String.valueOf(i + 1), "Instruction", r.steps[i]));
        m.put("Ingredients", ingredients);
        m.put("Instructions", steps);
        return m;
    }

    static Map<String, Object> stcRecipe(StubServer s, Recipe r) {
        List<Object> ingredients = new ArrayList<>(), steps = new ArrayList<>();
        for (String[] i : r.ingredients) ingredients.add(map("name", i[0] + " " + i[1]));
        for (String step : r.steps) steps.add(map("line", step));
        return map("id", r.id, "name", r.name, "image", s.image("recipe-" + r.id), "image_featured", s.image("recipe-" + r.id + "-featured"),
                "image_credit", "Valrara Kitchen", "header", List.of(map("display_name", "Prep", "display_value", r.prep), map("display_name", "Cook", "display_value", r.cook),
                        map("display_name", "Serves", "display_value", r.servings)),
                "nutrition", List.of(map("display_name", "Calories", "display_value", r.calories)), "ingredients", ingredients, "instructions", steps,
                "wine_pairings", r.tags.containsValue("Dinner") ? List.of("Pinot Noir") : List.of());
    }

    static Data.ShoppingList shoppingList(Customer c, String id) {
        for (Data.ShoppingList l : c.lists) if (l.id.equals(id)) return l;
        throw new Fail(404, map("message", "No list " + id));
    }

    static Map<String, Object> list(Data.ShoppingList l) {
        return map("ShoppingListID", l.id, "Description", l.name, "ShoppingListDetails", l.items);
    }

    static List<Object> lists(Customer c) {
        List<Object> out = new ArrayList<>();
        for (Data.ShoppingList l : c.lists) out.add(list(l));
        return out;
    }

    static void accelitec(StubServer s, Req r) {
        if (!s.bearer(r).has("accelitec")) throw new Fail(401, map("message", "Authorization has been denied for this request."));
    }

    /** Whether the store carries the offer. */
    static boolean carries(String[] offer, Data.Store st) { return List.of(offer[6].split(" ")).contains(st.id); }

    /**
     * Promotions from the offers (at the store, when one is named): instant (the store's promotions), available (not yet
     * activated), targeted (not yet activated), redeemed (activated), levels (those that take more than one purchase,
     * with the purchases of the item on the shopper's receipts).
     */
    static List<Object> promotions(StubServer s, Data d, Customer c, String kind, Data.Store st) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String[]> e : d.offers.entrySet()) {
            String[] o = e.getValue();
            int needed = Integer.parseInt(o[7]);
            boolean take = (st == null || carries(o, st)) && switch (kind) {
                case "instant" -> o[8].equals("instant");
                case "available" -> o[8].isEmpty() && !c.activated.contains(e.getKey());
                case "targeted" -> o[8].equals("targeted") && !c.activated.contains(e.getKey());
                case "redeemed" -> c.activated.contains(e.getKey());
                case "levels" -> needed > 1;
                default -> throw new Fail(404, map("message", "No promotions " + kind));
            };
            if (!take) continue;
            Map<String, Object> m = map("PromotionID", e.getKey(), "ImagePath", s.image("offer-" + e.getKey()), "Description", o[0] + " " + o[1], "OfferDescription", o[2],
                    "AccessorCode", "A" + e.getKey(), "Restrictions", "Limit one per transaction.", "ExpirationDate", LocalDate.parse(o[4]).atStartOfDay().format(Data.ISO),
                    "Category", o[3], "WalletBuilderMsg", "", "TriggerMsg", needed > 1 ? null : "", "LimitMsg", "Limit 1", "ReduceAmount", o[0].replaceAll("[^0-9.]", ""),
                    "SavingsMsg", o[0], "SavingsType", "Dollar", "LevelFlag", needed > 1 ? "True" : "False", "SubTypeCode", "", "MustAcquire", "0");
            // a level offer's progress, which the app words itself ("N Remaining") when no TriggerMsg is sent
            if (needed > 1 && c != null) {
                int bought = 0;
                for (Object[] l : d.lines(c, LocalDateTime.MIN)) if (o[5].equals(l[3])) bought += ((Number) l[1]).intValue();
                m.put("TriggerQty", o[7]);
                m.put("PurchaseCount", String.valueOf(Math.min(bought, needed)));
            }
            out.add(m);
        }
        return out;
    }
}
