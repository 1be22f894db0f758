/*
 * STAND-IN, not the real service: the item API (ItemWebService), the self-checkout API and its
 * cloud submit (SCOWebService), the connect-app banners and fuel stations (BannerWebService,
 * FuelStoreWebService), the custom banner feed and the ad-week feed, answered from the stand-in
 * server's in-memory state.
 */
package stubs;

import static stubs.LoyaltyApi.money;
import static stubs.StubServer.map;
import static stubs.StubServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.Data.Customer;
import stubs.Data.Order;
import stubs.Data.Product;
import stubs.StubServer.Fail;
import stubs.StubServer.Raw;
import stubs.StubServer.Req;

final class RetailApi {

    private RetailApi() {}

    static final double TAX_RATE = 0.0625;

    static void register(StubServer s) {
        Data d = s.data;

        // ---- item API: Basic client credentials and the appid header
        s.on("GET", "/api/stores/{store}/items", r -> {
            s.basic(r);
            if (!String.valueOf(r.h("appid")).equals(s.app.get("app_id"))) throw new Fail(401, map("message", "Unknown appid"));
            Data.Store st = d.store(r.p(1));
            if (st == null) throw new Fail(404, map("message", "No store " + r.p(1)));
            String term = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.US);
            List<Object> out = new ArrayList<>();
            Product byCode = term.matches("\\d+") ? d.product(term) : null;
            for (Product p : d.products.values()) {
                int score = p == byCode ? 100 : 0;
                if (byCode == null && !term.isEmpty())
                    for (String w : term.split("\\s+")) if ((p.description + " " + p.brand + " " + p.section).toLowerCase(Locale.US).contains(w)) score += 10;
                if (score > 0) out.add(itemInfo(s, st, p, score));
            }
            out.sort((a, b) -> Integer.parseInt((String) ((Map<?, ?>) b).get("SearchMatchFactor")) - Integer.parseInt((String) ((Map<?, ?>) a).get("SearchMatchFactor")));
            return out;
        });

        // ---- self-checkout
        s.on("POST", "/api/sco/login", r -> {
            JsonObject b = r.json();
            Customer c = d.byEmail(str(b, "userToAuthEmail"));
            if (!String.valueOf(str(b, "externalProviderLogin")).equals(s.app.get("sco_provider_email"))
                    || !String.valueOf(str(b, "externalProviderPassword")).equals(s.app.get("sco_provider_pass")) || c == null)
                throw new Fail(401, map("message", "Login failed"));
            return map("authToken", s.jwt(map("sco", true, "CustomerNum", c.frq, "exp", System.currentTimeMillis() / 1000 + 4 * 3600)));
        });
        s.on("POST", "/api/sco/orders", r -> {
            Customer c = scoCustomer(s, r);
            JsonObject b = r.json();
            Data.Store st = d.store(str(b, "storeNumber"));
            if (st == null) throw new Fail(404, map("message", "No store " + str(b, "storeNumber")));
            String loyalty = str(b, "loyalty");
            Order o = new Order();
            o.id = String.valueOf(d.ids.incrementAndGet());
            o.store = st.id;
            o.loyalty = loyalty == null || loyalty.isEmpty() ? c.frq : loyalty;
            synchronized (d) { d.orders.put(o.id, o); }
            return order(o);
        });
        s.on("GET", "/api/sco/stores/{store}/products/{code}", r -> {
            scoCustomer(s, r);
            if (d.store(r.p(1)) == null) throw new Fail(404, map("message", "No store " + r.p(1)));
            Product p = product(d, r.p(2));
            return map("productCode", p.upc, "productName", p.description, "price", money(p.price));
        });
        s.on("POST", "/api/sco/orders/items", r -> {
            Customer c = scoCustomer(s, r);
            JsonObject b = r.json();
            // An item scanned or removed after the subtotal opens the order again.
            Order o = order(d, c, str(b, "orderId"), "open subtotaled");
            Product p = product(d, str(b, "productCode"));
            Integer qty = b.has("quantity") && !b.get("quantity").isJsonNull() ? b.get("quantity").getAsInt() : null;
            Double weight = b.has("weight") && !b.get("weight").isJsonNull() ? b.get("weight").getAsDouble() : null;
            if (p.weighed && (weight == null || weight <= 0)) throw new Fail(400, map("message", "Weight is required for " + p.description));
            if (p.counted && (qty == null || qty <= 0)) throw new Fail(400, map("message", "Quantity is required for " + p.description));
            if (p.adult && !of21(d.customers.get(o.loyalty)) && !of21(str(b, "birthday")))
                throw new Fail(400, map("message", "A birthday on file or given must show age 21 or over for " + p.description));
            synchronized (d) {
                o.state = "open";
                Object[] line = line(o, p);
                if (line == null) o.lines.add(new Object[]{p, p.weighed ? null : (qty == null ? 1 : qty), p.weighed ? weight : null});
                else if (p.weighed) line[2] = (Double) line[2] + weight;
                else line[1] = (Integer) line[1] + (qty == null ? 1 : qty);
            }
            return order(o);
        });
        s.on("DELETE", "/api/sco/orders/items", r -> {
            Customer c = scoCustomer(s, r);
            JsonObject b = r.json();
            Order o = order(d, c, str(b, "orderId"), "open subtotaled");
            Object[] line = line(o, product(d, str(b, "productCode")));
            if (line == null) throw new Fail(404, map("message", "That item is not in the order"));
            synchronized (d) { o.lines.remove(line); o.state = "open"; }
            return order(o);
        });
        for (String[] step : new String[][]{{"subtotal", "subtotaled"}, {"suspend", "suspended"}, {"void", "void"}})
            s.on("POST", "/api/sco/orders/" + step[0], r -> {
                Customer c = scoCustomer(s, r);
                Order o = order(d, c, str(r.json(), "orderId"), "open subtotaled");
                if (step[0].equals("subtotal") && o.lines.isEmpty()) throw new Fail(400, map("message", "The order is empty"));
                synchronized (d) {
                    o.state = step[1];
                    if (step[0].equals("void")) o.lines.clear();
                }
                return order(o);
            });
        s.on("POST", "/api/sco/orders/tender", r -> {
            Customer c = scoCustomer(s, r);
            JsonObject b = r.json();
            Order o = order(d, c, str(b, "orderId"), "subtotaled");
            double paid;
            try { paid = Double.parseDouble(str(b, "tender").replace("$", "").replace(",", "")); } catch (Exception e) { throw new Fail(400, map("message", "tender must be an amount")); }
            if (paid + 0.005 < total(o)[2]) throw new Fail(400, map("message", "Tender " + money(paid) + " is less than the total " + money(total(o)[2])));
            o.tender = money(paid);
            o.state = "paid";
            return map("orderId", o.id);
        });
        s.on("POST", "/api/sco/orders/submit", r -> {
            JsonObject b = r.json();
            Order o = d.orders.get(str(b, "OrderID"));
            if (o == null || !o.state.equals("paid")) throw new Fail(409, map("message", "Order " + str(b, "OrderID") + " is not paid"));
            if (!o.store.equals(d.store(str(b, "Store")) == null ? null : d.store(str(b, "Store")).id) || !o.loyalty.equals(str(b, "CustomerNum")))
                throw new Fail(400, map("message", "Store or customer does not match the order"));
            JsonElement details = b.get("OrderDetails");
            if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() != o.lines.size())
                throw new Fail(400, map("message", "OrderDetails do not match the order"));
            synchronized (d) {
                o.state = "submitted";
                Data.Txn t = new Data.Txn(o.store, "SCO", o.id, LocalDateTime.now().withNano(0), o.loyalty, total(o)[1]);
                for (Object[] l : o.lines) t.lines.add(new Object[]{((Product) l[0]).description, l[1] == null ? 1 : l[1], lineTotal(l), ((Product) l[0]).upc});
                d.txns.add(t);
                Customer c = d.customers.get(o.loyalty);
                if (c != null) d.addPoints(c, t.points(), "Self checkout", o.store, o.id, t.time, "");
            }
            return new Raw(200, "application/json", new byte[0], null);
        });

        // ---- connect-app banners and fuel stations (Basic client credentials)
        s.on("GET", "/api/connectapp/banners", r -> {
            s.basic(r);
            LocalDate day = r.q("date") == null ? LocalDate.now() : LocalDate.parse(r.q("date"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : banners(s)) {
                if (day.isBefore(LocalDate.parse((String) b.get("startdate"))) || day.isAfter(LocalDate.parse((String) b.get("enddate")))) continue;
                out.add(b);
            }
            return out;
        });
        s.on("GET", "/api/connectapp/fuelstores", r -> {
            s.basic(r);
            List<Object> out = new ArrayList<>();
            for (Data.Store st : d.stores)
                if (st.flags.contains("Fuel"))
                    out.add(map("StoreAddress", st.address + ", " + st.city + ", " + st.state + " " + st.zip, "Phone", st.phone,
                            "Latitude", String.valueOf(st.lat + 0.001), "Longitude", String.valueOf(st.lon + 0.001)));
            return out;
        });
        // custom (MRO) banner feed at custom_banner_url
        s.on("GET", "/api/banners", r -> {
            List<Object> out = new ArrayList<>();
            DateTimeFormatter iso = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
            for (Map<String, Object> b : banners(s))
                out.add(map("title", b.get("imagemaptext"), "subtitle", b.get("pagetext"), "publishDate", LocalDate.parse((String) b.get("startdate")).atStartOfDay().format(iso),
                        "endDate", LocalDate.parse((String) b.get("enddate")).atStartOfDay().format(iso), "link", "/pages/banner-" + b.get("banneritemid") + ".html",
                        "coverImage", b.get("imageurl"), "mobileImage", s.image("banner-" + b.get("banneritemid") + "-mobile"), "text", b.get("pagetext")));
            return out;
        });
        // the cart's fixed product photos (CartItemAdapter) have no file extension
        s.on("GET", "/photos/{name}", r -> StubServer.png(r.p(1)));
        s.on("GET", "/pages/{name}.html", r -> new Raw("text/html", "<html><body><h1>" + r.p(1).replace('-', ' ') + "</h1><p>Stand-in page.</p></body></html>"));

        // ---- ad-week feed (image pages at .../assets/store{id}-page{n}-full.jpg)
        s.on("GET", "/api/services/Feeds/StoreAdWeekFeeds/GetAll", r -> {
            String filter = r.q("StoreFilter") == null ? "" : r.q("StoreFilter");
            int max = r.q("MaxResultCount") == null ? 999 : Integer.parseInt(r.q("MaxResultCount"));
            List<Object> items = new ArrayList<>();
            LocalDate start = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
            for (Data.Store st : d.stores) {
                if (!filter.isEmpty() && !st.id.endsWith(filter)) continue;
                int pages = 4 + d.stores.indexOf(st);
                for (int n = 1; n <= pages && items.size() < max; n++)
                    items.add(map("storeNumber", st.id, "pageNumber", n, "startDate", start.toString(), "endDate", start.plusDays(6).toString(),
                            "imageUrl", s.url() + "/assets/store" + st.id + "-page" + n + "-full.jpg"));
            }
            return map("result", map("totalCount", items.size(), "items", items), "success", true);
        });
    }

    static Map<String, Object> itemInfo(StubServer s, Data.Store st, Product p, int score) {
        return map("UPC", p.upc, "SearchMatchFactor", String.valueOf(score), "Description", p.description,
                "AdvertisingDescription", p.brand + " " + p.description + " " + p.size, "Brand", p.brand, "SizeAlpha", p.size,
                "Image", s.image("item-" + p.upc), "AllNatural", p.organic, "CholesterolFree", false, "GlutenFree", p.glutenFree, "Kosher", p.kosher,
                "KosherForPassover", false, "LowSodium", p.lowSodium, "Organic", p.organic, "Aisle", p.aisle, "Section", p.section, "Shelf", p.shelf,
                "Position", "1", "Facing", "2", "PlacementDate", LocalDate.now().minusMonths(2).toString(),
                "OnHandUnits", (float) Math.max(0, p.onHand - 3 * s.data.stores.indexOf(st)));
    }

    /** The banners of the app, two of them current. */
    static List<Map<String, Object>> banners(StubServer s) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> out = new ArrayList<>();
        String[][] rows = {{"1", "Fresh produce week", "Save on fruit and vegetables", "-3", "4"}, {"2", "Double points weekend", "Earn 2x points", "-1", "6"},
                {"3", "Holiday baking", "Everything for the holidays", "20", "40"}};
        for (String[] b : rows)
            out.add(map("banneritemid", b[0], "imageurl", s.image("banner-" + b[0]), "startdate", today.plusDays(Integer.parseInt(b[3])).toString(),
                    "enddate", today.plusDays(Integer.parseInt(b[4])).toString(), "hasVideo", "0", "displayall", "1", "ordernumber", b[0],
                    "imagemaptext", b[1], "imagemapurl", b[0].equals("2") ? s.url() + "/pages/double-points.html" : "", "pagetext", b[2],
                    "SplashImage", b[0].equals("1") ? s.image("banner-1-big") : null));
        return out;
    }

    static Customer scoCustomer(StubServer s, Req r) {
        JsonObject c = s.bearer(r);
        Customer cu = c.has("sco") ? s.data.customers.get(c.get("CustomerNum").getAsString()) : null;
        if (cu == null) throw new Fail(401, map("message", "Authorization has been denied for this request."));
        return cu;
    }

    static Product product(Data d, String code) {
        Product p = d.product(code);
        if (p == null) throw new Fail(404, map("message", "Product " + code + " not found"));
        return p;
    }

    /** The shopper's order, which must be in one of the states named, separated by spaces. */
    static Order order(Data d, Customer c, String id, String state) {
        Order o = id == null ? null : d.orders.get(id);
        if (o == null || !(o.loyalty.equals(c.frq) || d.customers.get(o.loyalty) == null)) throw new Fail(404, map("message", "No order " + id));
        if (!Arrays.asList(state.split(" ")).contains(o.state)) throw new Fail(409, map("message", "Order " + id + " is " + o.state));
        return o;
    }

    static Object[] line(Order o, Product p) {
        for (Object[] l : o.lines) if (l[0] == p) return l;
        return null;
    }

    static double lineTotal(Object[] l) {
        Product p = (Product) l[0];
        return Math.round(p.price * (p.weighed ? (Double) l[2] : (Integer) l[1]) * 100) / 100.0;
    }

    /** {subtotal, tax, total} */
    static double[] total(Order o) {
        double sub = 0;
        for (Object[] l : o.lines) sub += lineTotal(l);
        double tax = Math.round(sub * TAX_RATE * 100) / 100.0;
        return new double[]{sub, tax, sub + tax};
    }

    static Map<String, Object> order(Order o) {
        List<Object> items = new ArrayList<>();
        for (Object[] l : o.lines)
            items.add(map("orderId", o.id, "productCode", ((Product) l[0]).upc, "productName", ((Product) l[0]).description,
                    "price", money(lineTotal(l)), "quantity", l[1], "weight", l[2]));
        double[] t = total(o);
        return map("id", o.id, "storeNumber", o.store, "loyalty", o.loyalty, "subtotal", money(t[0]), "tax", money(t[1]), "total", money(t[2]), "orderProducts", items);
    }

    static boolean of21(Customer c) {
        return c != null && of21(c.birthday);
    }

    /** A birth date as MM/dd/yyyy or yyyy-MM-dd. */
    static boolean of21(String birthday) {
        if (birthday == null || birthday.isBlank()) return false;
        try {
            LocalDate born = LocalDate.parse(birthday, birthday.contains("/") ? Data.US : Data.DAY);
            return Period.between(born, LocalDate.now()).getYears() >= 21;
        } catch (Exception e) {
            return false;
        }
    }
}
