/*
 * STAND-IN, not the real service: the loyalty API (/api/loyalty/..., LoyaltyWebService), the
 * connect-app customer calls (CustomerWebService, StoreWebService), the OAuth sign-in stand-in and
 * the terms pages, answered from the stand-in server's in-memory state.
 */
package stubs;

import static stubs.StubServer.map;
import static stubs.StubServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.Data.Customer;
import stubs.Data.Txn;
import stubs.StubServer.Fail;
import stubs.StubServer.Raw;
import stubs.StubServer.Req;

final class LoyaltyApi {

    private LoyaltyApi() {}

    static final String L = "/api/loyalty/{app}/";

    static void register(StubServer s) {
        Data d = s.data;

        // ---- token: the HMAC of client id + app id + timestamp, keyed with the API pass
        s.on("GET", "/api/loyalty/token", r -> {
            String client = r.h("clientid"), appId = r.h("appid"), time = r.h("timestamp"), sig = r.h("signature");
            if (client == null || appId == null || time == null || sig == null) throw new Fail(400, map("message", "clientid, appid, timestamp and signature are needed"));
            String want = StubServer.hmac(s.app.getOrDefault("valrara_api_pass", "").getBytes(StandardCharsets.UTF_8), client + appId + time);
            long age;
            try { age = Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(time)); } catch (NumberFormatException e) { age = Long.MAX_VALUE; }
            if (!client.equals(s.app.get("valrara_api_client_id")) || !MessageDigest.isEqual(want.getBytes(), sig.getBytes()) || age > 900)
                throw new Fail(401, map("message", "Invalid signature"));
            long ttl = 30L * 24 * 3600;
            return map("JWTAccessToken", s.jwt(map("clientid", client, "appid", appId, "exp", System.currentTimeMillis() / 1000 + ttl)), "ExpiresIn", String.valueOf(ttl));
        });

        // ---- sign-in and registration
        s.on("POST", L + "customer/login", r -> {
            s.bearer(r);
            JsonObject b = r.json();
            Customer c = d.byEmail(str(b, "email", "EmailAddress", "Email"));
            if (c == null) return map("errCode", "10");
            if (!c.password.equals(str(b, "pass", "password", "Password"))) return map("errCode", "11");
            return account(s, c);
        });
        s.on("POST", L + "customer/register", r -> {
            s.bearer(r);
            Customer c = new Customer();
            c.frq = d.newFrq();
            c.created = LocalDateTime.now().withNano(0).format(Data.ISO);
            c.termsVersion = d.termsVersion;
            c.termsAccepted = c.created;
            update(s, c, r.json(), true);
            synchronized (d) { d.customers.put(c.frq, c); }
            d.addPoints(c, 0, "Account created", c.store.isEmpty() ? "0" : c.store, "0", LocalDateTime.now(), "");
            return registration(s, c);
        });
        s.on("PUT", L + "customer/changepassword", r -> {
            s.bearer(r);
            JsonObject b = r.json();
            Customer c = d.byEmail(str(b, "email"));
            String old = str(b, "oldpassword"), now = str(b, "newpassword");
            // An empty old password comes after the security answer was checked (forgot-password flow).
            if (c == null || now == null || now.length() < 4 || (old != null && !old.isEmpty() && !old.equals(c.password))) return false;
            c.password = now;
            return true;
        });
        s.on("GET", L + "customer", r -> {
            s.bearer(r);
            String frq = r.q("frqshopperno");
            Customer c = frq != null ? d.customers.get(frq.replaceFirst("^0+(?=.)", "")) : d.byPhone(r.q("phone"));
            if (c == null) throw new Fail(404, map("errCode", "10", "message", "No customer found"));
            return account(s, c);
        });
        s.on("PUT", L + "customer/{frq}", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            update(s, c, r.json(), false);
            return registration(s, c);
        });
        s.on("DELETE", L + "customer/{frq}", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            boolean ok = c.email != null && c.email.equalsIgnoreCase(str(r.json(), "email"));
            if (ok) synchronized (d) { d.customers.remove(c.frq); }
            return map("success", ok);
        });

        // ---- terms
        s.on("GET", L + "customer/agreements", r -> {
            s.bearer(r);
            Customer c = r.q("customerNum") == null ? null : d.customers.get(r.q("customerNum"));
            LocalDate today = LocalDate.now();
            return map("CurrentTerms", List.of(map("CurrentTermsVersion", d.termsVersion, "Description", "Terms and Conditions",
                            "TermsContents", s.url() + "/terms/" + d.termsVersion + ".html",
                            "ActivationDate", today.minusDays(30).atStartOfDay().format(Data.ISO), "CutoffDate", today.plusDays(60).atStartOfDay().format(Data.ISO))),
                    "CurrentPrivacyPolicy", List.of(map("PrivacyPolicyLink", s.url() + "/privacy.html")),
                    "CustomerTermsInfo", c == null ? List.of() : List.of(map("CustomerVersionAccepted", c.termsVersion, "CustomerAcceptedTimestamp", c.termsAccepted)));
        });
        s.on("POST", L + "customermanagement/termsandconditions/{version}/{frq}", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(3));
            int v = Integer.parseInt(r.p(2));
            if (v < 1 || v > d.termsVersion) return false;
            c.termsVersion = v;
            c.termsAccepted = LocalDateTime.now().withNano(0).format(Data.ISO);
            return true;
        });
        s.on("GET", "/terms/{version}.html", r -> new Raw("text/html", "<html><body><h1>Terms and Conditions, version " + r.p(1)
                + "</h1><p>Stand-in terms of the Valrara rewards programme.</p></body></html>"));
        s.on("GET", "/privacy.html", r -> new Raw("text/html", "<html><body><h1>Privacy Policy</h1><p>Stand-in privacy policy.</p></body></html>"));

        // ---- rewards overview, points, receipts, credits, savings
        StubServer.Handler overview = r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            LocalDate start = LocalDate.now().minusDays(14);
            String end = LocalDate.now().plusDays(21).format(Data.DAY);
            double balance = c.credits.stream().filter(LoyaltyApi::current).mapToDouble(m -> (Double) m.get("Balance")).sum();
            List<Object> premiums = new ArrayList<>(), offers = new ArrayList<>();
            for (Map.Entry<String, String[]> e : d.premiums.entrySet()) {
                String[] p = e.getValue();
                int needed = Integer.parseInt(p[4]);
                premiums.add(map("Premium", e.getKey(), "Description", p[0], "ChargeDept", p[1], "MinUnits", 1, "MaxUnits", 1,
                        "Value", p[2], "ValueType", p[3], "EndDate", end, "Expires", end, "Limit", "1", "AmtNeeded", (float) needed,
                        "AmtPurchased", (float) Math.min(c.points, needed), "Notes", String.format(java.util.Locale.US, "Earn %,d points", needed),
                        "ImageUrl", s.image("premium-" + e.getKey().toLowerCase())));
            }
            // progress: the units bought from the department, or the whole spend, since the offer began
            for (Map.Entry<String, String[]> e : d.loyaltyOffers.entrySet()) {
                String[] o = e.getValue();
                boolean items = o[2].equals("Items");
                float needed = Float.parseFloat(o[3]), done = 0;
                for (Object[] l : d.lines(c, start.atStartOfDay())) {
                    Data.Product p = d.product((String) l[3]);
                    if (!items) done += ((Number) l[2]).floatValue();
                    else if (p != null && p.section.equalsIgnoreCase(o[5])) done += ((Number) l[1]).intValue();
                }
                offers.add(map("OfferStartDate", start.format(Data.DAY), "OfferEndDate", end, "OfferCode", e.getKey(), "Store", c.store,
                        "OfferDescription", o[0], "Notes", o[1], "ParticipationAmount", o[3], "ItemsRequired", items ? o[3] : "0",
                        "PurchaseRequired", items ? "0" : o[3], "RewardType", "Points", "RewardValueType", "Points", "QualifierLevel", o[4],
                        "QualifierType", o[2], "ChargeDept", o[5], "RedemptionLimit", 1, "ImageUrl", s.image("offer-" + e.getKey().toLowerCase()),
                        "OfferProgress", done, "NextRewardProgress", Math.max(0f, needed - done)));
            }
            return map("Premiums", premiums, "Offers", offers,
                    "Points", List.of(map("Points", c.points)),
                    "Credits", List.of(map("Balance", balance)),
                    "FuelRewards", rewardSubs(d, c));
        };
        s.on("GET", L + "customer/{frq}/overview", overview);
        s.on("POST", L + "customer/{frq}/overview", overview);
        s.on("GET", L + "customers/{frq}/points/history", r -> { s.bearer(r); return customer(d, r.p(2)).pointHistory; });
        s.on("GET", L + "customers/{frq}/receipts/full", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            List<Object> heads = new ArrayList<>(), details = new ArrayList<>();
            for (Txn t : d.txns) {
                if (!c.frq.equals(t.customer)) continue;
                heads.add(map("id", t.id(), "CustomerNum", c.frq, "Store", t.store, "Name", d.store(t.store).name, "Date", t.time.format(Data.ISO),
                        "Time", t.time.toLocalTime().toString(), "Register", t.register, "Trans", t.trans, "Cashier", t.cashier,
                        "SalesQty", String.valueOf(t.lines.stream().mapToInt(l -> (Integer) l[1]).sum()),
                        "Amount", money(t.subtotal() + t.tax - t.coupons - t.credits), "TotalTaxAmt", money(t.tax), "SubTotal", money(t.subtotal()),
                        "Credits", money(t.credits), "Points", String.valueOf(t.points()), "Coupons", money(t.coupons),
                        "ReceiptLink", s.url() + "/receipts/" + t.id() + ".pdf"));
                int n = 0;
                for (Object[] l : t.lines)
                    details.add(map("id", t.id(), "Store", t.store, "Date", t.time.format(Data.ISO), "Register", t.register, "Trans", t.trans,
                            "Line", String.valueOf(++n), "CustomerNum", c.frq, "Quantity", String.valueOf(l[1]), "Amount", money((Double) l[2]), "Description", l[0]));
            }
            return map("Headers", heads, "Details", details);
        });
        s.on("POST", L + "customers/{frq}/receipts/claimtransaction", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            Txn t = txn(d, r.q("store"), r.q("register"), r.q("transNum"));
            if (t == null) throw new Fail(404, map("message", "No transaction " + r.q("transNum") + " at store " + r.q("store") + ", register " + r.q("register")));
            synchronized (d) {
                if (t.customer != null) throw new Fail(409, map("message", "This receipt has already been claimed"));
                t.customer = c.frq;
            }
            d.addPoints(c, t.points(), "Receipt claim", t.store, t.trans, LocalDateTime.now(), "Claimed in the app");
            return map("message", "Receipt claimed: " + t.points() + " points added");
        });
        s.on("GET", L + "customers/receipts", r -> {
            s.bearer(r);
            Txn t = txn(d, r.q("store"), r.q("register"), r.q("transactionNum"));
            if (t == null || (r.q("transactionDate") != null && !r.q("transactionDate").isEmpty() && !t.time.format(Data.DAY).equals(r.q("transactionDate"))))
                throw new Fail(404, map("message", "Receipt not found"));
            return map("pdf_url", s.url() + "/receipts/" + t.id() + ".pdf", "expires", LocalDateTime.now().plusHours(1).withNano(0).format(Data.ISO));
        });
        s.on("GET", "/receipts/{id}.pdf", r -> {
            for (Txn t : d.txns) if (t.id().equals(r.p(1))) return new Raw("application/pdf", pdf(d, t));
            throw new Fail(404, map("message", "Receipt not found"));
        });
        s.on("GET", L + "customers/{frq}/credits", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            List<Object> now = new ArrayList<>(), expired = new ArrayList<>(), spent = new ArrayList<>();
            for (Map<String, Object> m : c.credits) (current(m) ? now : expired).add(m);
            // the adjustments: credit spent on the shopper's receipts
            for (Txn t : d.txns)
                if (c.frq.equals(t.customer) && t.credits > 0)
                    spent.add(map("CreditID", t.id(), "Date", t.time.format(Data.ISO), "Time", t.time.toLocalTime().toString(), "CustomerNum", c.frq,
                            "Description", "Spent at " + d.store(t.store).name, "Balance", -t.credits, "ExpirationDate", "", "UpdatedBy", t.cashier,
                            "LastUpdated", t.time.format(Data.ISO), "Notes", "Receipt " + t.id()));
            return map("CurrentCredits", now, "AdjustmentHistory", spent, "ExpiredCredits", expired);
        });
        s.on("GET", L + "customer/{frq}/savings", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            double coupons = 0, credits = 0;
            for (Txn t : d.txns) if (c.frq.equals(t.customer)) { coupons += t.coupons; credits += t.credits; }
            double adjust = c.pointHistory.stream().mapToInt(m -> (Integer) m.get("AdjustmentValue")).filter(v -> v < 0).sum() / -100.0;
            return List.of(map("AdjustmentValue", adjust, "DigitalCouponsOfferValue", coupons, "InstantOfferSavings", credits,
                    "LoyaltyOfferSavings", 0.0, "TargetedOfferSavings", 0.0));
        });

        // ---- reward subscriptions, charities, email programs, security questions
        s.on("GET", L + "customer/{frq}/rewardsubscriptions", r -> {
            s.bearer(r);
            // Every programme the shopper can choose, with the shopper's opt-out state.
            Customer c = customer(d, r.p(2));
            List<Object> out = new ArrayList<>();
            for (String id : d.rewardPrograms.keySet()) {
                Map<String, Object> m = rewardSub(d, id);
                m.put("Opted Out?", String.valueOf(c.optOutEmail));
                out.add(m);
            }
            return out;
        });
        s.on("PUT", L + "customer/{frq}/rewardsubscriptions", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            JsonObject b = r.json();
            String id = str(b, "rewardsubscriptionid"), out = str(b, "optoutemail");
            if (!d.rewardPrograms.containsKey(id)) throw new Fail(404, map("message", "No reward subscription " + id));
            c.rewardSubscriptions.clear();
            c.rewardSubscriptions.add(id);
            c.optOutEmail = "true".equalsIgnoreCase(out);
            return map("FrqShopperNo", c.frq, "Opted Out?", out, "RewardSubscriptionID", id, "RewardSubscriptionName", d.rewardPrograms.get(id)[0]);
        });
        s.on("GET", L + "charities", r -> { s.bearer(r); return charities(d, d.charities.keySet()); });
        s.on("GET", L + "customers/{frq}/charities", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            return charities(d, c.charity.isEmpty() ? List.of() : List.of(c.charity));
        });
        s.on("PUT", L + "customers/{frq}/charities/{id}", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            if (!d.charities.containsKey(r.p(3))) return false;
            c.charity = r.p(3);
            return true;
        });
        s.on("GET", L + "emailsubscriptions", r -> { s.bearer(r); return emailPrograms(d, d.emailPrograms.keySet(), null); });
        s.on("PUT", L + "customer/{frq}/emailsubscriptions", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            JsonElement b = r.jsonBody();
            if (!b.isJsonArray()) throw new Fail(400, map("message", "A list of email programs is needed"));
            c.emailPrograms.clear();
            for (JsonElement e : b.getAsJsonArray()) {
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), "EmailSubscriptionID") : e.getAsString();
                boolean out = e.isJsonObject() && "true".equalsIgnoreCase(str(e.getAsJsonObject(), "optoutemail"));
                if (id != null && !out && d.emailPrograms.containsKey(id.replaceFirst("\\.0$", ""))) c.emailPrograms.add(id.replaceFirst("\\.0$", ""));
            }
            c.optOutEmail = c.emailPrograms.isEmpty();
            return emailPrograms(d, c.emailPrograms, null);
        });
        s.on("GET", L + "securityquestions", r -> {
            s.bearer(r);
            List<Object> out = new ArrayList<>();
            for (String q : d.securityQuestions) out.add(map("question", q));
            return out;
        });
        s.on("PUT", L + "customer/{frq}/securityquestions/answer", r -> {
            s.bearer(r);
            Customer c = customer(d, r.p(2));
            JsonObject b = r.json();
            String q = str(b, "securityQuestion"), a = str(b, "securityAnswer");
            if (q == null || q.isBlank() || a == null || a.isBlank()) throw new Fail(400, map("message", "A question and an answer are needed"));
            c.question = q;
            c.answer = a;
            return map("success", true);
        });

        // ---- Quotient digital coupons
        s.on("GET", L + "quotient/offers", r -> {
            s.bearer(r); clientId(s, r);
            return coupons(s, d, null, true);
        });
        s.on("GET", L + "quotient/{frq}/offers", r -> {
            s.bearer(r); clientId(s, r);
            Customer c = customer(d, r.p(2));
            return map("Available", coupons(s, d, c, false), "Activated", coupons(s, d, c, true));
        });
        s.on("POST", L + "quotient/{frq}/offers/activate", r -> {
            s.bearer(r); clientId(s, r);
            Customer c = customer(d, r.p(2));
            JsonElement offers = r.json().get("offers");
            if (offers == null || !offers.isJsonArray()) throw new Fail(400, map("message", "offers is needed"));
            List<Object> failure = new ArrayList<>();
            for (JsonElement e : offers.getAsJsonArray()) {
                String id = e.getAsString();
                if (!d.offers.containsKey(id)) failure.add(map("offerId", id, "errorCode", "OFFER_NOT_FOUND"));
                else if (!c.activated.add(id)) failure.add(map("offerId", id, "errorCode", "ALREADY_ACTIVATED"));
            }
            return map("failure", failure);
        });

        // ---- usage log
        s.on("POST", L + "loyaltylogging/{frq}/Android/{op}", r -> {
            s.bearer(r);
            synchronized (d) { d.log.add(r.p(1) + " " + r.p(2) + " Android " + r.p(3)); }
            return map("logged", true);
        });
        s.on("POST", L + "loyaltylogging/{frq}/Android", r -> {
            s.bearer(r);
            synchronized (d) { d.log.add(r.p(1) + " " + r.p(2) + " Android"); }
            return map("logged", true);
        });

        // ---- connect-app calls (Basic client credentials)
        s.on("PUT", "/api/connectapp/Customer/{frq}/PointsAdjustment", r -> {
            s.basic(r);
            Customer c = customer(d, r.p(1));
            String pts = str(r.json(), "points");
            int n;
            try { n = (int) Double.parseDouble(pts); } catch (Exception e) { throw new Fail(400, map("message", "points must be a number")); }
            if (c.points + n < 0) throw new Fail(400, map("message", "Not enough points"));
            d.addPoints(c, n, n < 0 ? "Reward redeemed" : "Points adjustment", c.store.isEmpty() ? "0" : c.store, "0", LocalDateTime.now(), "In-app adjustment");
            return connectCustomer(c);
        });
        s.on("GET", "/api/AppUsers/emailPasswordReset", r -> {
            Customer c = d.byEmail(r.q("e"));
            if (c == null) throw new Fail(404, map("errorCode", 22, "message", "Account not found"));
            String token = UUID.randomUUID().toString();
            synchronized (d) { d.log.add("password reset " + c.email + " " + token); }
            return map("success", true, "message", "A password reset link was sent to " + c.email);
        });
        s.on("GET", "/api/connectapp/storeflags", r -> {
            List<String> names = new ArrayList<>();
            for (Data.Store st : d.stores) for (String f : st.flags) if (!names.contains(f)) names.add(f);
            List<Object> out = new ArrayList<>();
            for (String f : names) out.add(map("flagID", String.valueOf(names.indexOf(f) + 1), "flagName", f, "flagImage", s.image("flag-" + f.toLowerCase())));
            return out;
        });

        // ---- OAuth sign-in stand-in: a plain form, then code → JWT with a CustomerNum claim
        s.on("GET", "*/authorize", r -> new Raw("text/html", "<html><body><h1>Sign in</h1><form method=\"post\">"
                + hidden(r, "redirect_uri") + hidden(r, "state") + hidden(r, "code_challenge") + hidden(r, "code_challenge_method") + hidden(r, "client_id")
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>"));
        s.on("POST", "*/authorize", r -> {
            r.form();
            Customer c = d.byEmail(r.q("email"));
            String back = r.q("redirect_uri");
            if (back == null) throw new Fail(400, map("message", "redirect_uri is needed"));
            if (c == null || !c.password.equals(r.q("password"))) return new Raw(401, "text/html", "<html><body>Wrong email or password</body></html>".getBytes(StandardCharsets.UTF_8), null);
            String code = UUID.randomUUID().toString();
            synchronized (d) { d.oauthCodes.put(code, new String[]{c.frq, r.q("code_challenge"), r.q("code_challenge_method")}); }
            String state = r.q("state") == null ? "" : "&state=" + java.net.URLEncoder.encode(r.q("state"), StandardCharsets.UTF_8);
            return new Raw(302, "text/html", new byte[0], back + (back.contains("?") ? "&" : "?") + "code=" + code + state);
        });
        s.on("POST", "*/token", r -> {
            r.form();
            String frq;
            if ("authorization_code".equals(r.q("grant_type"))) {
                String[] got;
                // Removing the code makes each code usable once, as OAuth requires. Codes that are
                // never redeemed stay in the map with no time limit, whereas the standard
                // recommends that a code expire within minutes.
                synchronized (d) { got = d.oauthCodes.remove(r.q("code")); }
                if (got == null) throw new Fail(400, map("error", "invalid_grant"));
                // the challenge is the verifier (plain) or its SHA-256 in unpadded base64url (S256)
                String verifier = r.q("code_verifier") == null ? "" : r.q("code_verifier");
                // Any challenge method other than S256, including an unknown or misspelled one, is
                // treated here as plain, and the authorize form accepts it without complaint; a
                // PKCE server following RFC 7636 answers an unsupported method with an
                // invalid_request error at the authorize step instead.
                String expected = !"S256".equals(got[2]) ? verifier : Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
                if (got[1] != null && !got[1].equals(expected)) throw new Fail(400, map("error", "invalid_grant", "error_description", "code_verifier does not match"));
                // The redirect_uri and client_id sent to the authorize form are never stored with
                // the code, so this grant does not compare them. An OAuth 2.0 server following RFC
                // 6749 requires the token request to repeat the same redirect_uri and checks the
                // client.
                frq = got[0];
            } else if ("refresh_token".equals(r.q("grant_type"))) {
                JsonObject c = s.claims(r.q("refresh_token"));
                if (c == null || !c.has("refresh")) throw new Fail(400, map("error", "invalid_grant"));
                frq = c.get("CustomerNum").getAsString();
            } else throw new Fail(400, map("error", "unsupported_grant_type"));
            if (!d.customers.containsKey(frq)) throw new Fail(400, map("error", "invalid_grant"));
            long now = System.currentTimeMillis() / 1000;
            return map("access_token", s.jwt(map("CustomerNum", frq, "scope", "openid", "exp", now + 3600)),
                    "refresh_token", s.jwt(map("CustomerNum", frq, "refresh", true, "exp", now + 30L * 24 * 3600)),
                    "expires_in", 3600, "token_type", "Bearer");
        });
    }

    // ---------------------------------------------------------------- views of the state

    static Customer customer(Data d, String frq) {
        Customer c = d.customers.get(frq == null ? null : frq.replaceFirst("^0+(?=.)", ""));
        if (c == null) throw new Fail(404, map("message", "No customer " + frq));
        return c;
    }

    static Txn txn(Data d, String store, String register, String trans) {
        for (Txn t : d.txns)
            if (d.store(store) != null && t.store.equals(d.store(store).id) && t.register.equals(register) && t.trans.equals(trans)) return t;
        return null;
    }

    static void clientId(StubServer s, Req r) {
        if (!String.valueOf(r.h("ClientID")).equals(s.app.get("valrara_api_client_id"))) throw new Fail(401, map("message", "Unknown ClientID"));
    }

    /** The account as the login and lookup calls give it. */
    static Map<String, Object> account(StubServer s, Customer c) {
        Data d = s.data;
        Data.Store st = d.store(c.store);
        return map("FrqShopperNo", c.frq, "EmailAddress", c.email, "Address1", c.address1, "Address2", c.address2, "City", c.city,
                "State", c.state, "ZipCode", c.zip, "Phone", c.phone, "SecondaryPhone", c.phone2, "FirstName", c.firstName, "LastName", c.lastName,
                "Birthday", c.birthday, "OptOutEmail", c.optOutEmail, "OptOutDataSharing", c.optOutDataSharing,
                "MyStoreInfo", st == null ? null : map("MyStoreNumber", st.id, "MyStoreName", st.name, "MyStoreAddress1", st.address,
                        "MyStoreAddress2", st.address2, "MyStorePhone", st.phone),
                "RewardSubscriptions", rewardSubs(d, c), "UserEmailSubscriptions", emailPrograms(d, c.emailPrograms, false),
                "AvailablePoints", String.valueOf(c.points));
    }

    /** The customer as registration and update give it back. */
    static Map<String, Object> registration(StubServer s, Customer c) {
        Data.Store st = s.data.store(c.store);
        return map("FrqShopperNo", c.frq, "Email", c.email, "Address1", c.address1, "Address2", c.address2, "City", c.city, "State", c.state,
                "Zip", c.zip, "Phone", c.phone, "SecondaryPhone", c.phone2, "FirstName", c.firstName, "LastName", c.lastName, "Birthday", c.birthday,
                "MyStore", st == null ? null : store(s, st), "OptOutDataSharing", c.optOutDataSharing, "RewardSubscriptions", rewardSubs(s.data, c));
    }

    /** A store as the Stores model reads it. */
    static Map<String, Object> store(StubServer s, Data.Store st) {
        return map("StoreNumber", st.id, "StoreName", st.name, "StoreAddress1", st.address, "StoreAddress2", st.address2, "City", st.city,
                "State", st.state, "Zip", st.zip, "StorePhoneNumber", st.phone, "Flags", st.flags, "Deleted", "False",
                "Latitude", String.valueOf(st.lat), "Longitude", String.valueOf(st.lon), "HomeStore", 0, "Image", s.image("store-" + st.id),
                "URL", "");
    }

    /** The connect-app customer record. */
    static Map<String, Object> connectCustomer(Customer c) {
        return map("CustomerNum", c.frq, "FirstName", c.firstName, "LastName", c.lastName, "PhoneNumber", c.phone, "EmailAddress", c.email,
                "PointsTotal", String.valueOf(c.points));
    }

    static Map<String, Object> rewardSub(Data d, String id) {
        String[] p = d.rewardPrograms.get(id);
        return map("RewardSubscriptionID", id, "RewardSubscriptionName", p[0], "RewardSubscriptionAvailableCentsPerGallon", p[1]);
    }

    static List<Object> rewardSubs(Data d, Customer c) {
        List<Object> out = new ArrayList<>();
        for (String id : c.rewardSubscriptions) out.add(rewardSub(d, id));
        return out;
    }

    static List<Object> charities(Data d, Iterable<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(map("CharityID", id, "CharityDescription", d.charities.get(id)));
        return out;
    }

    static List<Object> emailPrograms(Data d, Iterable<String> ids, Boolean optOut) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(map("EmailSubscriptionID", Integer.parseInt(id), "EmailSubscriptionProgram", d.emailPrograms.get(id), "optoutemail", optOut));
        return out;
    }

    /** Offers: all (customer null), or the customer's activated or still available ones. */
    static List<Object> coupons(StubServer s, Data d, Customer c, boolean activated) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String[]> e : d.offers.entrySet()) {
            if (c != null && c.activated.contains(e.getKey()) != activated) continue;
            String[] o = e.getValue();
            out.add(map("offerId", e.getKey(), "offerSummary", o[0], "brandName", o[1], "offerDescription", o[2], "categoryName", o[3],
                    "offerImage1", s.image("offer-" + e.getKey()), "offerDisclaimer", "Limit one per transaction.", "offerExpiryDate", o[4],
                    "offerActiveDate", LocalDate.now().minusDays(3).format(Data.DAY), "activationLimit", "1", "isPromoted", o[8].equals("targeted"),
                    "offerFinePrint", "Valid at Valrara stores.", "items", List.of(o[5])));
        }
        return out;
    }

    /** Applies the registration or update body (both generations of field names) to the customer. */
    static void update(StubServer s, Customer c, JsonObject b, boolean registering) {
        Data d = s.data;
        String email = str(b, "StoreEmail", "Email", "EmailAddress"), phone = digits(str(b, "Phone")), phone2 = digits(str(b, "PhoneTwo", "SecondaryPhone")),
                zip = str(b, "DeliveryZipCode", "Zip", "ZipCode");
        if (registering && (email == null || str(b, "Password") == null)) throw new Fail(400, map("errorCode", 400, "message", "Email and password are needed"));
        Customer other = email == null ? null : d.byEmail(email);
        if (other != null && other != c) throw new Fail(400, map("errorCode", 14, "message", "Email already in use"));
        if (phone != null && !phone.isEmpty()) {
            other = d.byPhone(phone);
            if (phone.length() != 10 || (other != null && other != c)) throw new Fail(400, map("errorCode", 419, "message", "Phone number invalid or in use"));
        }
        if (phone2 != null && !phone2.isEmpty() && (phone2.length() != 10 || phone2.equals(phone != null ? phone : c.phone)))
            throw new Fail(400, map("errorCode", 24, "message", "Secondary phone number invalid"));
        if (zip != null && !zip.isEmpty() && !zip.matches("\\d{5}(-\\d{4})?")) throw new Fail(400, map("errorCode", 23, "message", "Zip code invalid"));
        String store = str(b, "RecentStore", "MyStore");
        if (store != null && store.startsWith("{")) store = str(com.google.gson.JsonParser.parseString(store).getAsJsonObject(), "StoreNumber", "StoreID");
        if (email != null) c.email = email;
        if (phone != null) c.phone = phone;
        if (phone2 != null) c.phone2 = phone2;
        if (zip != null) c.zip = zip;
        if (store != null && d.store(store) != null) c.store = d.store(store).id;
        String v;
        if ((v = str(b, "Password")) != null && registering) c.password = v;
        if ((v = str(b, "FirstName")) != null) c.firstName = v;
        if ((v = str(b, "LastName")) != null) c.lastName = v;
        if ((v = str(b, "DeliveryAddress", "Address1")) != null) c.address1 = v;
        if ((v = str(b, "DeliveryAddress2", "Address2")) != null) c.address2 = v;
        if ((v = str(b, "City")) != null) c.city = v;
        if ((v = str(b, "State")) != null) c.state = v;
        if ((v = str(b, "Birthday")) != null) c.birthday = v;
        if ((v = str(b, "SQ_Question", "SecurityQuestion")) != null) c.question = v;
        if ((v = str(b, "SQ_Answer", "SecurityAnswer")) != null) c.answer = v;
        if ((v = str(b, "SuppressEmails", "OptOutEmail")) != null) c.optOutEmail = Boolean.parseBoolean(v);
        if ((v = str(b, "OptOutDataSharing")) != null) c.optOutDataSharing = Boolean.parseBoolean(v);
        JsonElement list = b.get("RewardSubscriptions");
        if (list != null && list.isJsonArray()) {
            c.rewardSubscriptions.clear();
            for (JsonElement e : list.getAsJsonArray()) {
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), "RewardSubscriptionID") : e.getAsString();
                if (d.rewardPrograms.containsKey(id)) c.rewardSubscriptions.add(id);
            }
        }
        list = b.get("StoreEmailInterests");
        if (list != null && list.isJsonArray()) {
            c.emailPrograms.clear();
            for (JsonElement e : list.getAsJsonArray())
                for (Map.Entry<String, String> p : d.emailPrograms.entrySet())
                    if (p.getKey().equals(e.getAsString()) || p.getValue().equalsIgnoreCase(e.getAsString())) c.emailPrograms.add(p.getKey());
        }
        if (c.optOutEmail) c.emailPrograms.clear();
    }

    static String digits(String s) { return s == null ? null : s.replaceAll("\\D", ""); }

    static String money(double v) { return String.format(java.util.Locale.US, "%.2f", v); }

    static boolean current(Map<String, Object> credit) {
        return LocalDateTime.parse((String) credit.get("ExpirationDate"), Data.ISO).isAfter(LocalDateTime.now());
    }

    static String hidden(Req r, String name) {
        String v = r.q(name);
        return v == null ? "" : "<input type=\"hidden\" name=\"" + name + "\" value=\"" + v.replace("\"", "&quot;") + "\">";
    }

    /** A one-page PDF listing the receipt. */
    static byte[] pdf(Data d, Txn t) {
        List<String> lines = new ArrayList<>(List.of(d.store(t.store).name + "  " + t.time.format(Data.US) + "  Trans " + t.trans));
        for (Object[] l : t.lines) lines.add(l[1] + " x " + l[0] + "  " + money((Double) l[2]));
        lines.add("Subtotal " + money(t.subtotal()) + "  Tax " + money(t.tax));
        return pdf(lines);
    }

    /** A one-page PDF with these lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 760 Td 14 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[\\\\()]", "")).append(") Tj T*");
        String content = text.append(" ET").toString();
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offsets.add(pdf.length()); pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
