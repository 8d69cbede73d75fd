// Stands in for the app's REST backend: a small HTTP server on 127.0.0.1 answering the paths of the app's own
// Retrofit interfaces (shop API, search service, keyword search service, address lookup, reviews) from the in-memory State.
// Wrong input gets a 4xx status with the {"message": ...} body the app's error parser reads. A test can switch on the
// WAF's CAPTCHA challenge for a path (wafChallenge), or make the next request on a path fail at the server (failNext).
package stubs.backend;

import static stubs.backend.State.*;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    interface Handler { Object run(Req r); }

    record Route(String method, Pattern path, int params, Handler h) {}

    record Raw(String type, byte[] bytes) {}

    /** One request: path parameters, query (multi-valued), headers and the JSON body. */
    static final class Req {
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final JsonElement body;
        String[] p;

        Req(HttpExchange ex, String raw) {
            this.ex = ex;
            String q = ex.getRequestURI().getRawQuery();
            for (String kv : q == null ? new String[0] : q.split("&")) {
                int eq = kv.indexOf('=');
                query.computeIfAbsent(dec(eq < 0 ? kv : kv.substring(0, eq)), k -> new ArrayList<>()).add(eq < 0 ? "" : dec(kv.substring(eq + 1)));
            }
            try { body = raw.isBlank() ? null : JsonParser.parseString(raw); } catch (RuntimeException e) { throw fail(400, "Decoding error: the request body is not valid JSON."); }
        }

        String q(String k, String def) { List<String> v = query.get(k); return v == null ? def : v.get(0); }
        int qi(String k, int def) { try { return Integer.parseInt(q(k, "")); } catch (NumberFormatException e) { return def; } }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        JsonObject obj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String b(String k) { return s(obj(), k); }
        int pi(int n) { try { return Integer.parseInt(p[n]); } catch (NumberFormatException e) { throw fail(404, "No such entity with id = " + p[n]); } }
    }

    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gQMwDC0JAJwulgEYko6kAAAAAElFTkSuQmCC");
    private static final String BAD_PRODUCT = "The product that was requested doesn't exist. Verify the product and try again.";
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
    private final List<Route> routes = new ArrayList<>();
    private final State st;

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        st = new State(baseUrl());
        routes();
        drawingRoutes();
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static BackendStub start() {
        try { return new BackendStub(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** "http://127.0.0.1:PORT/": the app's relative "V1/..." paths resolve under it. */
    /** The events the events SDK has posted so far (oldest first). */
    public List<JsonObject> events() { synchronized (st) { return new ArrayList<>(st.events); } }

    /** A customer's account as the shop API returns it, with its newsletter flag; null when there is none. */
    public JsonObject account(String email) {
        synchronized (st) {
            Customer c = customer(email);
            JsonObject u = c == null ? null : st.user(c).deepCopy();
            if (u != null) u.addProperty("newsletter", c.news);
            return u;
        }
    }

    /** The totals of a customer's open cart as the cart paths give them (segments for gift cards and store credit); null when there is none. */
    public JsonObject cartTotals(String email) {
        synchronized (st) {
            Customer c = customer(email);
            return c == null || c.cart == null || !c.cart.active ? null : st.totals(c.cart);
        }
    }

    /** The shipping address of the guest cart checked out with this e-mail; null when there is none. */
    public JsonObject guestShipping(String email) {
        synchronized (st) { return st.guests.values().stream().filter(c -> email.equalsIgnoreCase(c.email)).map(c -> c.ship.deepCopy()).findFirst().orElse(null); }
    }

    /** The orders placed so far (oldest first), as the shop API returns them. */
    public List<JsonObject> orders() { synchronized (st) { return st.orders.stream().map(st::orderDto).toList(); } }

    /** A product's reviews as the stand-in holds them (oldest first), with their vote counts. */
    public List<JsonObject> reviews(String sku) {
        synchronized (st) { return st.reviews.getOrDefault(sku, List.of()).stream().map(JsonObject::deepCopy).toList(); }
    }

    /** Serves [value] at a dotted path of the remote config's data ("search.search_type"); returns the value it replaces. */
    public JsonElement config(String path, JsonElement value) {
        synchronized (st) {
            String[] keys = path.split("\\.");
            JsonObject o = st.seed.getAsJsonObject("config").getAsJsonObject("data");
            for (int i = 0; i < keys.length - 1; i++) o = o.getAsJsonObject(keys[i]);
            JsonElement old = o.get(keys[keys.length - 1]);
            o.add(keys[keys.length - 1], value);
            return old;
        }
    }

    private final Map<String, Integer> failNext = new ConcurrentHashMap<>();

    /** Test-only: the next request on this path (as "V1/extend/newsletter/unsubscribe") fails at the server with this status and the usual {"message": ...} body. */
    public void failNext(String path, int status) { failNext.put(path.replaceAll("^/+|/+$", ""), status); }

    /** The push subscription the app holds for a device (token, uid, type); null when there is none. */
    public JsonObject pushSubscription(String uid) {
        synchronized (st) { return st.push.containsKey(uid) ? st.push.get(uid).deepCopy() : null; }
    }

    /** The drawings' requests and entries (oldest first): who, which size, the app's push token, and how the drawing went for them. */
    public List<JsonObject> drawingEntries() {
        synchronized (st) {
            return st.entries.stream().map(e -> o("id", e.id, "kind", e.kind, "code", e.code, "sku", e.sku, "size", e.size, "uid", e.uid, "device_token", e.device,
                    "email", e.owner.email, "status", e.status, "sales_token", e.salesToken)).toList();
        }
    }

    /** Draws a drawing's open requests and entries (winners by the stock of their size) and gives the push that each shopper's device gets. */
    public List<Map<String, String>> draw(String code) { synchronized (st) { return st.draw(code); } }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void on(String method, String path, Handler h) {
        String re = Pattern.quote(path).replaceAll("\\{[a-z]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(re), path.split("\\{").length - 1, h));
    }

    /** The route with the fewest path parameters wins, so fixed paths beat "{id}" ones. */
    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try (ex) {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            if (waf(ex, path, raw)) return;
            try {
                Integer failure = failNext.remove(path);
                if (failure != null) throw fail(failure, "The service is not available right now. Please try again later.");
                Req r = new Req(ex, raw);
                Route best = null;
                Matcher bm = null;
                for (Route rt : routes) {
                    Matcher m = rt.path.matcher(path);
                    if (rt.method.equals(ex.getRequestMethod()) && m.matches() && (best == null || rt.params < best.params)) { best = rt; bm = m; }
                }
                if (best == null) throw fail(404, "Request does not match any route.");
                r.p = new String[bm.groupCount()];
                for (int n = 0; n < r.p.length; n++) r.p[n] = dec(bm.group(n + 1));
                synchronized (st) { out = best.h.run(r); }
            } catch (Fail f) {
                status = f.status;
                out = o("message", f.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = o("message", "Internal error: " + e);
            }
            Raw body = out instanceof Raw rw ? rw : new Raw("application/json; charset=utf-8", el(out == null ? true : out).toString().getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", body.type);
            ex.sendResponseHeaders(status, body.bytes.length);
            ex.getResponseBody().write(body.bytes);
        }
    }

    // --- the WAF in front of the backend: a CAPTCHA challenge that a test switches on for a path

    private final Set<String> wafPaths = ConcurrentHashMap.newKeySet(), wafCodes = ConcurrentHashMap.newKeySet(), wafTokens = ConcurrentHashMap.newKeySet();

    /** From now on, requests on this path (as "V1/extend/products/DX-1003") get the WAF's CAPTCHA page (405, text/html) until one carries the token of a solved CAPTCHA. */
    public void wafChallenge(String path) { wafPaths.add(path.replaceAll("^/+|/+$", "")); }

    /** The CAPTCHA page: a code to type; its ChallengeScript posts the typed code to wafcaptcha/verify, which sets the aws-waf-token cookie when the code is right. */
    private byte[] captchaPage() {
        // The code to type is printed in plain text on the page, while AWS WAF's own CAPTCHA is a
        // picture or audio puzzle whose answer does not appear on the page.
        String code = UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT);
        wafCodes.add(code);
        return ("<html><body><p>Type the code <b id=\"code\">" + code + "</b> to go on.</p><input id=\"answer\">"
                + "<button onclick=\"ChallengeScript.submitCaptcha(document.getElementById('answer').value)\">Verify</button>"
                + "<script>window.ChallengeScript = {submitCaptcha: function (v) { return fetch('/wafcaptcha/verify', {method: 'POST', body: v, credentials: 'include'})"
                + ".then(function (r) { if (!r.ok) throw new Error('The code is not right.'); return r.text(); }); }};</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Answers the CAPTCHA's code and the challenged paths as the WAF does; false lets the request on to the backend. */
    private boolean waf(HttpExchange ex, String path, String raw) throws IOException {
        int status = 405;
        byte[] body;
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie")), token = cookie.replaceFirst("^(?:.*;\\s*)?aws-waf-token=([^;]*).*$", "$1");
        if (path.equals("wafcaptcha/verify") && ex.getRequestMethod().equals("POST")) {
            status = wafCodes.remove(raw.trim().toUpperCase(Locale.ROOT)) ? 200 : 400;
            body = (status == 200 ? "Solved." : "The code is not right.").getBytes(StandardCharsets.UTF_8);
            if (status == 200) {
                wafTokens.add(token = UUID.randomUUID().toString());
                ex.getResponseHeaders().add("Set-Cookie", "aws-waf-token=" + token + "; Path=/");
            }
        } else if (!wafPaths.contains(path)) return false;
        else if (!cookie.equals(token) && wafTokens.contains(token)) { // solved: the path goes on to the backend again
            // Once the path is dropped here, every later request on it goes on to the backend,
            // with or without the cookie, until wafChallenge names the path again. AWS WAF instead
            // checks for a valid token on each request that its rule covers and challenges again
            // once the token's immunity time is over.
            wafPaths.remove(path);
            return false;
        }
        else body = captchaPage();
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        return true;
    }

    private static Raw html(String body) { return new Raw("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8)); }

    private static JsonObject coupons(Customer c, String status, Req r) {
        List<JsonElement> l = c.coupons.asList().stream().filter(x -> status.equals(s(x.getAsJsonObject(), "status"))).toList();
        return o("coupons", r.qi("page", 1) == 1 ? l : List.of(), "total_items", l.size(), "current_page", r.qi("page", 1));
    }

    private static JsonObject paged(List<?> all, Req r, int def) {
        int page = Math.max(1, r.qi("searchCriteria[currentPage]", 1)), size = Math.max(1, r.qi("searchCriteria[pageSize]", def));
        return o("items", page(all, page, size), "total_count", all.size(), "search_criteria", o("current_page", page, "page_size", size));
    }

    /** Catalogue, search and filter lists: catalogId, query, filter_groups (values joined by "_"), sortOrders, paging. */
    private JsonObject products(Req r, String term) {
        Map<String, Set<String>> sel = new LinkedHashMap<>();
        for (int g = 0; g < 20; g++) {
            String f = r.q("searchCriteria[filter_groups][" + g + "][filters][0][field]", null), v = r.q("searchCriteria[filter_groups][" + g + "][filters][0][value]", null);
            if (f != null && v != null) sel.put(f, new HashSet<>(Arrays.asList(v.split("_"))));
        }
        String cat = r.q("catalogId", "");
        st.noteSearch(term);
        List<JsonObject> ps = st.select(cat.matches("\\d+") ? Integer.valueOf(cat) : null, term, sel, r.q("searchCriteria[sortOrders][0][field]", null),
                "DESC".equalsIgnoreCase(r.q("searchCriteria[sortOrders][0][direction]", "")));
        JsonObject block = list(st.seed, "cms_blocks").stream().filter(b -> cat.equals(s(b, "category"))).findFirst().orElse(null);
        return o("available_orders", st.seed.get("sort_orders"), "default_order", "position", "default_order_direction", "ASC", "filters", st.facets(ps),
                "products", o("items", paged(ps.stream().map(st::productDto).toList(), r, 20).get("items"), "total_count", ps.size()),
                "category_banner", block == null ? a() : a(o("cms_block", st.cmsDto(block), "cms_block_id", i(block, "id"), "position", 1)));
    }

    private Cart cart(Req r, int n) { return n < 0 ? st.mine(r) : st.guest(r.p[n]); }

    /** The cart paths, once for "V1/carts/mine" (token) and once for "V1/guest-carts/{id}"; "ext" is the "V1/extend/..." twin. */
    private void cartRoutes(String pre, int n) {
        String ext = pre.replace("V1/", "V1/extend/");
        on("GET", pre, r -> st.cartDto(cart(r, n)));
        on("POST", pre + "/items", r -> st.addItem(cart(r, n), r.obj()));
        on("PUT", pre + "/items/{item}", r -> { // the standard qty/size change of one line
            if (obj(r.obj(), "cartItem") != null) obj(r.obj(), "cartItem").addProperty("item_id", r.pi(n + 1));
            return st.addItem(cart(r, n), r.obj());
        });
        on("POST", pre + "/fastcart/create", r -> { // buy now: the cart holds just this item until recovery
            Cart c = cart(r, n);
            if (c.saved == null) c.saved = new ArrayList<>(c.items);
            c.items.clear();
            try { st.addItem(c, r.obj()); } catch (RuntimeException e) { c.items.addAll(c.saved); c.saved = null; throw e; }
            return st.totals(c);
        });
        on("PUT", pre + "/fastcart/recovery", r -> {
            Cart c = cart(r, n);
            if (c.saved != null) { c.items.clear(); c.items.addAll(c.saved); c.saved = null; }
            return st.totals(c);
        });
        on("DELETE", ext + "/items/{item}", r -> { Cart c = cart(r, n); c.items.remove(st.item(c, r.pi(n + 1))); return st.totals(c); });
        on("PUT", pre + "/coupons/{code}", r -> { st.coupon(cart(r, n), r.p[n + 1]); return true; });
        on("DELETE", pre + "/coupons", r -> { cart(r, n).coupon = null; return true; });
        for (String p : List.of(pre, ext)) {
            on("POST", p + "/shipping-information", r -> st.shippingInfo(cart(r, n), r.obj()));
            on("POST", p + "/totals-information", r -> st.estimate(cart(r, n), r.obj()));
            on("POST", p + "/estimate-shipping-methods", r -> st.shippingMethods(cart(r, n), s(obj(r.obj(), "address"), "country_id")));
        }
        on("POST", ext + "/estimate-shipping-methods-by-address-id", r -> st.shippingMethods(cart(r, n), null));
        on("POST", pre + "/billing-address", r -> st.billing(cart(r, n), r.obj()));
        on("GET", pre + "/payment-methods", r -> { cart(r, n); return st.seed.get("payment_methods"); });
        on("PUT", ext + "/order", r -> st.placeOrder(cart(r, n), r.obj()));
        on("POST", pre + "/payment-information", r -> s(st.placeOrder(cart(r, n), r.obj()), "entity_id"));
        on("POST", ext + "/reserve-increment", r -> {
            Cart c = cart(r, n);
            return o("increment_id", c.reserved != null ? c.reserved : (c.reserved = String.format("%09d", ++st.orderSeq)));
        });
    }

    private Customer customer(String email) { return email == null ? null : st.customers.get(email.toLowerCase(Locale.ROOT)); }

    private void routes() {
        on("GET", "V1/config", r -> st.seed.get("config"));
        on("GET", "V1/version/info", r -> st.seed.get("version_info"));
        on("GET", "V1/applepay/auth", r -> st.seed.get("client_token"));
        on("GET", "media/{a}", r -> new Raw("image/png", PNG));
        on("GET", "media/{a}/{b}", r -> new Raw("image/png", PNG));
        on("GET", "wafcaptcha", r -> new Raw("text/html; charset=utf-8", captchaPage()));
        on("GET", "sizechart/{kind}", r -> { // a product's size chart page (its size_chart_url)
            String chart = s(obj(st.seed, "size_charts"), r.p[0].replace(".html", ""));
            if (chart == null) throw fail(404, "The size chart \"" + r.p[0] + "\" doesn't exist.");
            return html(chart);
        });
        on("GET", "{page}", r -> html("<h1>" + r.p[0].replace(".html", "") + "</h1>"));

        // customers
        on("POST", "V1/customers", r -> {
            JsonObject c = obj(r.obj(), "customer");
            return st.user(st.signUp(s(c, "email"), r.b("password"), s(c, "firstname"), s(c, "lastname")));
        });
        on("POST", "V1/integration/customer/token", r -> {
            Customer c = customer(r.b("username"));
            if (c == null || !c.pass.equals(r.b("password"))) throw fail(401, "The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.");
            return o("token", st.token(c), "error", 1000, "customer_data", st.user(c));
        });
        on("PUT", "V1/customers/password", r -> {
            if (customer(r.b("email")) == null) throw fail(404, "No such entity with email = " + r.b("email"));
            return true;
        });
        on("PUT", "V1/customers/me/password", r -> {
            Customer c = st.auth(r);
            if (!c.pass.equals(r.b("currentPassword"))) throw fail(400, "The password doesn't match this account. Verify the password and try again.");
            checkPassword(r.b("newPassword"));
            c.pass = r.b("newPassword");
            return true;
        });
        for (String p : List.of("V1/extend/customers/me", "V1/customers/me")) {
            on("GET", p, r -> st.user(st.auth(r)));
            on("PUT", p, r -> { // profile (name, e-mail) and, when "addresses" is sent, the whole address book
                Customer c = st.auth(r);
                JsonObject b = obj(r.obj(), "customer");
                String email = s(b, "email");
                if (b == null) throw fail(400, "\"customer\" is required. Enter and try again.");
                if (email != null && !email.equalsIgnoreCase(c.email)) {
                    if (customer(email) != null) throw fail(400, "A customer with the same email address already exists in an associated website.");
                    st.customers.remove(c.email.toLowerCase(Locale.ROOT));
                    st.customers.put(email.toLowerCase(Locale.ROOT), c);
                    c.email = email;
                }
                if (!blank(s(b, "firstname"))) c.first = s(b, "firstname");
                if (!blank(s(b, "lastname"))) c.last = s(b, "lastname");
                if (b.has("addresses")) st.setAddresses(c, arr(b, "addresses"));
                return st.user(c);
            });
        }
        on("POST", "V1/extend/customers/me/delete", r -> {
            Customer c = st.auth(r);
            st.customers.remove(c.email.toLowerCase(Locale.ROOT));
            st.tokens.values().removeIf(x -> x == c);
            return o("success", true);
        });
        on("POST", "V1/extend/newsletter/subscribe", r -> st.auth(r).news = true);
        on("POST", "V1/extend/newsletter/unsubscribe", r -> !(st.auth(r).news = false));
        on("GET", "V1/extend/newsletter/subscribe/status/{email}", r -> o("subscribed", customer(r.p[0]) != null && customer(r.p[0]).news));
        on("POST", "V1/extend/loyaltycardactivate", r -> st.auth(r).loyalty = true);
        on("POST", "V1/extend/loyalty/customer/validate", r -> { // the statuses the onboarding routes on: new (sign up), registered (sign in); signed in: linked or wrong_email
            JsonObject card = list(st.seed, "loyalty_cards").stream().filter(x -> s(x, "number").equals(r.b("loyalty_number"))).findFirst().orElse(null);
            if (card == null) return o("status", "error", "message", "The card number is not valid.");
            Customer c = customer(s(card, "email"));
            if (!blank(r.b("email")) && r.b("email").equalsIgnoreCase(s(card, "email")) && c != null) {
                c.loyalty = true;
                return o("status", "linked", "message", "Your card is linked to your account.", "email", s(card, "email"), "first_name", s(card, "firstname"), "last_name", s(card, "lastname"));
            }
            if (!blank(r.b("email")) && !r.b("email").equalsIgnoreCase(s(card, "email")))
                return o("status", "wrong_email", "message", "This card belongs to another account. Sign in with its e-mail.", "email", s(card, "email"), "first_name", s(card, "firstname"), "last_name", s(card, "lastname"));
            return o("status", c == null ? "new" : "registered", "message", c == null ? "Create an account to link your card." : "Sign in to link your card.",
                    "email", s(card, "email"), "first_name", s(card, "firstname"), "last_name", s(card, "lastname"));
        });
        on("POST", "V1/extend/loyalty/customers", r -> { // an account for the card holder, with the card linked
            JsonObject c = obj(r.obj(), "customer");
            st.signUp(s(c, "email"), r.b("password"), s(c, "firstname"), s(c, "lastname")).loyalty = true;
            return o("status", "success", "message", "Your card is linked to your new account.", "email", s(c, "email"));
        });
        on("GET", "V1/extend/customer/coupons/generate", r -> { // what the points buy now; redeeming one makes it a store coupon
            Customer c = st.auth(r);
            c.coupons.asList().removeIf(x -> "generated".equals(s(x.getAsJsonObject(), "status")));
            for (int v : new int[] {5, 10}) if (v * 100 <= c.points) c.coupons.add(o("code", "RW" + ++st.seq, "status", "generated", "status_label", "Redeem", "created_at", now(),
                    "customer_id", c.id, "reward", o("name", "$" + v + " Reward", "points_to_redeem", v * 100, "cost", (double) v)));
            return coupons(c, "generated", r);
        });
        on("GET", "V1/extend/customer/coupons/{kind}", r -> coupons(st.auth(r), r.p[0].equals("active") ? "redeemed" : "cancel_requested", r));
        on("GET", "V1/extend/customer/coupon/{code}/{action}", r -> { // redeemed, cancel_requested: the coupon takes that status; reserved: kept for an order
            Customer c = st.auth(r);
            JsonObject cp = c.coupons.asList().stream().map(JsonElement::getAsJsonObject).filter(x -> r.p[0].equals(s(x, "code"))).findFirst()
                    .orElseThrow(() -> fail(404, "The coupon \"" + r.p[0] + "\" doesn't exist."));
            if (r.p[1].equals("reserved")) return true;
            int cost = i(obj(cp, "reward"), "points_to_redeem");
            if (r.p[1].equals("redeemed") && s(cp, "status").equals("generated")) {
                if (cost > c.points) throw fail(400, "You don't have enough points for this reward.");
                c.points -= cost;
            }
            if (r.p[1].equals("cancel_requested") && s(cp, "status").equals("redeemed")) c.points += cost;
            cp.addProperty("status", r.p[1]);
            cp.addProperty("status_label", r.p[1].equals("redeemed") ? "Available" : "Returned");
            return cp;
        });
        for (String p : List.of("V1/reward/history", "V1/extend/greenpoint/history", "V1/extend/sunbit/history", "V1/extend/stores/cards", "V1/extend/subscription/cards", "V1/orderarchive/getOrders"))
            on("GET", p, r -> { st.auth(r); return a(); });
        on("GET", "V1/carts/mine/balance/history", r -> st.auth(r).credit);
        on("GET", "V1/directory/countries", r -> list(st.seed, "countries").stream().map(c -> o("id", c.get("id"), "two_letter_abbreviation", c.get("id"),
                "three_letter_abbreviation", c.get("iso3"), "full_name_locale", c.get("name"), "full_name_english", c.get("name"),
                "available_regions", arr(c, "regions").asList().stream().map(x -> o("id", x.getAsJsonArray().get(0), "code", x.getAsJsonArray().get(1), "name", x.getAsJsonArray().get(2))).toList())).toList());
        on("POST", "V1/vertex-address-validation/vertex-address", r -> { // the address as the validator would write it: region name, 5-digit US ZIP
            JsonObject ad = obj(r.obj(), "address").deepCopy(), known = st.region(s(ad, "country_id"), s(ad, "region_id") != null ? s(ad, "region_id") : s(ad, "region"));
            if (known != null) { ad.add("region", known.get("region")); ad.add("region_id", known.get("region_id")); }
            if ("US".equals(s(ad, "country_id")) && s(ad, "postcode") != null) ad.addProperty("postcode", s(ad, "postcode").replaceAll("^(\\d{5})-?\\d{4}$", "$1"));
            return ad;
        });
        // address-lookup service (Find, Retrieve): answered here when its base URL is this server
        on("POST", "Capture/Interactive/Find/v1.1/json3.ws", r -> o("Items", postal(r.q("Text", ""), r.q("Countries", "")).stream().limit(r.qi("limit", 7))
                .map(x -> o("Id", x.get("id"), "Type", "Address", "Text", s(x, "number") + " " + s(x, "street"), "Highlight", "",
                        "Description", s(x, "city") + " " + s(x, "region") + " " + s(x, "postcode"))).toList()));
        on("POST", "Capture/Interactive/Retrieve/v1.1/json3.ws", r -> o("Items", list(st.seed, "postal_addresses").stream().filter(x -> s(x, "id").equals(r.q("Id", "")))
                .map(this::retrieved).toList()));
        on("POST", "selrotia/events", r -> { // the events SDK's batches (its endpoint setting points here)
            if (r.body == null || !r.body.isJsonArray()) throw fail(400, "A JSON array of events is required.");
            r.body.getAsJsonArray().forEach(e -> st.events.add(e.getAsJsonObject()));
            return a();
        });
        for (String kind : List.of("subscribe", "update", "unsubscribe"))
            on("POST", "V1/push/" + kind, r -> {
                if (blank(r.b("token")) || blank(r.b("uid"))) throw fail(400, "\"token\" and \"uid\" are required. Enter and try again.");
                if (!kind.equals("unsubscribe")) st.push.put(r.b("uid"), r.obj());
                else if (st.push.remove(r.b("uid")) == null) throw fail(404, "No push subscription for uid " + r.b("uid"));
                return true;
            });

        // catalogue, CMS
        on("GET", "V1/extend/categories", r -> st.catDto(o("id", 1, "parent", 0, "name", "Root Catalog"), true));
        on("GET", "V1/extend/products/filters", r -> products(r, null));
        on("GET", "V1/extend/search/filters", r -> products(r, r.q("query", "")));
        on("GET", "V1/extend/filters", r -> products(r, r.q("query", null)).get("filters"));
        on("GET", "V1/extend/products/{sku}", r -> st.withDrawing(st.product(r.p[0]), st.productDto(st.product(r.p[0]))));
        on("GET", "V1/extend/products/{sku}/links/related", r -> recommend(s(st.product(r.p[0]), "sku"), 4).stream().map(st::productDto).toList());
        on("GET", "V1/extend/cmsPage/{id}", r -> st.cms("cms_pages", r.p[0]));
        on("GET", "V1/extend/cmsPageByUrlKey/{key}", r -> st.cms("cms_pages", r.p[0]));
        on("GET", "V1/extend/cmsBlock/{id}", r -> st.cms("cms_blocks", r.p[0]));
        on("GET", "V1/extend/cmsBlockByCategory/{id}", r -> st.cms("cms_blocks", r.p[0]));
        on("GET", "V1/extend/cmsBlockByIdentifier/{id}", r -> r.p[0].startsWith("categories-") ? st.menuBlock(r.p[0]) : st.cms("cms_blocks", r.p[0]));
        on("POST", "V1/extend/parseUrl", r -> { // a shop link: the product or category it names, else nothing
            String k = String.valueOf(r.b("link")).replaceAll("^.*?//[^/]+|[?#].*$", "").replaceAll("^/+|/+$|\\.html$", "").toLowerCase(Locale.ROOT);
            for (JsonObject p : st.bySku.values()) if (k.equals(s(p, "url"))) return a(o("link_url_type", "product", "link_url_sku", p.get("sku"), "name", p.get("name")));
            for (JsonObject c : list(st.seed, "categories")) if (k.equals(s(c, "name").toLowerCase(Locale.ROOT)))
                return a(o("link_url_type", "category", "link_url_entity_id", s(c, "id"), "link_url_display_mode", "PRODUCTS", "name", c.get("name")));
            return a();
        });
        on("GET", "V1/brands", r -> st.brands.stream().sorted() // brand_value_id: the brand's id that the products' brand filter matches
                .map(b -> o("id", st.brands.indexOf(b) + 1, "name", b, "status", 1, "brand_value_id", st.brands.indexOf(b) + 1)).toList());
        on("GET", "V1/newrelease/collection", r -> releases(null));
        on("GET", "V1/newrelease/collectionbysku", r -> releases(Set.of(r.q("skus", "").split(","))));

        // carts, checkout, orders
        on("POST", "V1/guest-carts", r -> st.newCart(null).masked);
        on("POST", "V1/carts/mine", r -> String.valueOf(st.mine(r).id));
        on("POST", "V1/carts/mine/merge", r -> st.merge(st.auth(r), r.obj()));
        cartRoutes("V1/carts/mine", -1);
        cartRoutes("V1/guest-carts/{id}", 0);
        for (String pre : List.of("V1/carts/mine", "V1/carts/guest-carts/{id}")) { // gift cards: the guest paths sit under "V1/carts/"
            int n = pre.endsWith("{id}") ? 0 : -1;
            on("POST", pre + "/giftCards", r -> {
                Cart c = cart(r, n);
                for (JsonElement e : arr(obj(r.obj(), "giftCardAccountData"), "gift_cards")) st.giftCard(c, e.getAsString(), true);
                return true;
            });
            on("DELETE", pre + "/giftCards/{code}", r -> { st.giftCard(cart(r, n), r.p[n + 1], false); return true; });
        }
        on("POST", "V1/carts/mine/balance/apply", r -> st.useCredit(st.mine(r), true));
        on("DELETE", "V1/carts/mine/balance/clear", r -> st.useCredit(st.mine(r), false));
        on("GET", "V1/extend/orders/mine", r -> { Customer c = st.auth(r); return st.orders.stream().filter(o -> o.owner == c).map(o -> st.orderRow(o, false)).toList(); });
        on("GET", "V1/extend/online/orders/mine", r -> { Customer c = st.auth(r); return paged(st.orders.stream().filter(o -> o.owner == c).map(o -> st.orderRow(o, true)).toList(), r, 10); });
        on("GET", "V1/extend/orders/{id}", r -> st.orderDto(st.order(st.auth(r), r.p[0])));
        on("GET", "V1/extend/orders/cancel_request/{id}", r -> st.cancelRequest(st.order(st.auth(r), r.p[0])));
        on("GET", "V1/extend/track/mine/order/{id}", r -> st.track(st.order(st.auth(r), r.p[0])));
        on("GET", "V1/extend/store/orders/mine", r -> paged(st.auth(r).storeOrders, r, 10));
        on("GET", "V1/extend/store/orders/{id}", r -> st.auth(r).storeOrders.stream().filter(o -> r.p[0].equals(s(o, "id"))).findFirst()
                .orElseThrow(() -> fail(404, "The store order \"" + r.p[0] + "\" doesn't exist.")));

        // wish list
        on("POST", "V1/wishlist/add/{id}", r -> { st.wish(st.auth(r), r.p[0], true); return true; });
        on("DELETE", "V1/wishlist/delete/product/{id}", r -> { st.wish(st.auth(r), r.p[0], false); return true; });
        on("DELETE", "V1/wishlist/delete/{item}", r -> {
            if (!st.auth(r).wish.values().removeIf(v -> v == r.pi(0))) throw fail(404, "The wish list item with ID \"" + r.p[0] + "\" doesn't exist.");
            return true;
        });
        on("GET", "V1/extend/wishlist/items", r -> o("data", st.auth(r).wish.keySet().stream().map(id -> st.byId.get(id).get("sku")).toList()));
        on("GET", "V1/extend/wishlist/items/pages", r -> {
            Customer c = st.auth(r);
            JsonObject pg = paged(c.wish.entrySet().stream().map(e -> st.wishDto(c, e.getKey(), e.getValue())).toList(), r, 20);
            pg.remove("search_criteria");
            return pg;
        });

        // reviews
        on("GET", "V1/turnto/reviews", r -> {
            JsonObject p = st.find(r.q("sku", ""));
            List<JsonObject> l = p == null ? new ArrayList<>() : new ArrayList<>(st.reviews.getOrDefault(s(p, "sku"), List.of()).stream().map(st::reviewOut).toList());
            Collections.reverse(l);
            return o("reviews", l, "offset", 0, "limit", 50, "total", l.size());
        });
        on("POST", "V1/turnto/reviews", r -> {
            JsonObject p = st.find(s(list(r.obj(), "catalogItems").stream().findFirst().orElse(null), "sku")), u = obj(r.obj(), "user");
            Integer rating = i(r.obj(), "rating");
            if (p == null) throw fail(404, BAD_PRODUCT);
            if (rating == null || rating < 1 || rating > 5 || blank(r.b("text"))) throw fail(400, "A rating from 1 to 5 and the review text are required.");
            return st.reviewOut(st.addReview(s(p, "sku"), rating, r.b("title"), r.b("text"), u == null ? "Guest" : s(u, "firstName"), now().substring(0, 10)));
        });
        for (String dir : List.of("up", "down"))
            on("POST", "V1/turnto/reviews/{id}/vote" + dir, r -> {
                JsonObject rv = st.review(r.pi(0));
                rv.addProperty(dir + "Votes", i(rv, dir + "Votes") + 1);
                return st.reviewOut(rv);
            });

        // stores
        for (String pre : List.of("V1/storelocator/", "V1/storelocator/customer/")) {
            on("GET", pre + "getStores", r -> list(st.seed, "stores").stream().map(x -> st.storeDto(x, st.authOrNull(r))).toList());
            on("GET", pre + "getStore/{id}", r -> list(st.seed, "stores").stream().filter(x -> r.p[0].equals(s(x, "storelocator_id"))).map(x -> st.storeDto(x, st.authOrNull(r))).toList());
            on("POST", pre + "pickup/stores", r -> st.pickup(pre.contains("customer") ? st.auth(r) : null));
        }
        on("GET", "V1/storelocator/getStoresByCode/{code}", r -> list(st.seed, "stores").stream().filter(x -> r.p[0].equals(s(x, "store_code"))).map(x -> st.storeDto(x, null)).toList());
        on("POST", "V1/storelocator/customer/pickup/change", r -> {
            Customer c = st.auth(r);
            String code = "-1".equals(r.b("store_code")) ? null : r.b("store_code"); // "-1" clears the customer's store
            if (!blank(code) && st.store(code) == null) throw fail(404, "The store \"" + code + "\" doesn't exist.");
            c.storeCode = blank(code) ? null : code;
            return st.pickup(c);
        });
        on("GET", "V1/extend/pickup/products/mine/quote", r -> st.pickup(st.auth(r)));
        on("GET", "V1/extend/pickup/products/{id}/quote", r -> { st.guest(r.p[0]); return st.pickup(null); });
        on("GET", "V1/extend/store/events/{id}", r -> o("raffles", a(), "events", a()));

        // search service and keyword search service: answered here when their base URL is this server
        on("GET", "search/search.json", r -> search(r, 24));
        on("GET", "search/autocomplete.json", r -> search(r, 6));
        on("GET", "suggest/query", r -> {
            List<String> c = completions(r.q("q", r.q("query", "")));
            return o("query", r.q("q", ""), "suggested", c.isEmpty() ? null : o("text", c.get(0), "type", "completed", "source", "catalog", "completed", a()),
                    "alternatives", c.stream().skip(1).limit(5).map(t -> o("text", t, "popularity", st.searches.getOrDefault(t, 0))).toList());
        });
        on("GET", "suggest/trending", r -> o("trending", o("queries", st.searches.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue())
                .limit(r.qi("limit", 6)).map(e -> o("searchQuery", e.getKey(), "popularity", e.getValue())).toList())));
        on("GET", "return-results.php", this::keywordResults);
        on("GET", "return_autocomplete_jsonp_v3.php", r -> o("products", o("n", "Products", "r", st.select(null, r.q("q", ""), Map.of(), null, false).stream().limit(5)
                .map(p -> o("Sku", p.get("sku"), "Name", p.get("name"), "Image", st.img(p, 1), "Url", st.base + s(p, "url") + ".html", "Price", s(p, "price"), "Saleprice", String.valueOf(st.priceOf(p)))).toList()),
                "terms", o("n", "Searches", "r", completions(r.q("q", "")).stream().limit(5).toList())));
    }

    /** The drawings: a product's online request and a drawing entry, the shopper's list of them, and what their pushes confirm. */
    private void drawingRoutes() {
        on("POST", "V1/extend/product/online", r -> st.enter(st.auth(r), "product", r.obj()));
        on("POST", "V1/raffle/online", r -> st.enter(st.auth(r), "drawing", r.obj()));
        on("GET", "V1/raffle/online/list", r -> st.entriesDto(st.auth(r)));
        for (String p : List.of("V1/raffle/online/confirm_register", "V1/extend/customer/product/confirm_register"))
            on("POST", p, r -> {
                Entry e = st.entry(st.auth(r), r.obj());
                if (e.status.equals("waiting")) e.status = "confirmed";
                return true;
            });
        on("POST", "V1/raffle/online/confirm_win", r -> st.confirmWin(st.entry(st.authOrNull(r), r.obj())));
        on("POST", "V1/salestoken/activate", r -> st.activateSalesToken(st.auth(r), r.b("token")));
    }

    /** The postal addresses of the given countries whose words (number, street, city, state, ZIP) start with each word typed. */
    private List<JsonObject> postal(String text, String countries) {
        List<String> typed = Arrays.stream(text.toLowerCase(Locale.ROOT).split("[\\s,]+")).filter(t -> !t.isEmpty()).toList();
        return list(st.seed, "postal_addresses").stream().filter(x -> !typed.isEmpty() && (countries.isBlank() || Arrays.asList(countries.split(",")).contains(s(x, "country"))))
                .filter(x -> {
                    List<String> words = Arrays.asList(String.join(" ", s(x, "number"), s(x, "street"), s(x, "city"), s(x, "region"), s(x, "postcode")).toLowerCase(Locale.ROOT).split(" "));
                    return typed.stream().allMatch(t -> words.stream().anyMatch(w -> w.startsWith(t)));
                }).toList();
    }

    /** One postal address as the lookup's Retrieve gives it: lines, city, state code and name, ZIP, country, label. */
    private JsonObject retrieved(JsonObject x) {
        String line1 = s(x, "number") + " " + s(x, "street"), country = list(st.seed, "countries").stream().filter(c -> s(c, "id").equals(s(x, "country"))).map(c -> s(c, "name")).findFirst().orElse("");
        return o("Id", x.get("id"), "BuildingNumber", x.get("number"), "Street", x.get("street"), "City", x.get("city"), "Line1", line1, "Line2", "",
                "ProvinceCode", x.get("region"), "ProvinceName", s(st.region(s(x, "country"), s(x, "region")), "region"), "PostalCode", x.get("postcode"),
                "CountryName", country, "CountryIso2", x.get("country"), "Label", line1 + "\n" + s(x, "city") + " " + s(x, "region") + " " + s(x, "postcode") + "\n" + country.toUpperCase(Locale.ROOT));
    }

    /** Products with a release date (all, or those of the given skus), split at now into upcoming and dropped. */
    private JsonObject releases(Set<String> skus) {
        JsonArray up = new JsonArray(), dropped = new JsonArray();
        for (JsonObject p : st.bySku.values()) {
            if (!p.has("release") || skus != null && !skus.contains(s(p, "sku"))) continue;
            (s(p, "release").compareTo(now()) > 0 ? up : dropped).add(o("id", s(p, "id"), "product_id", i(p, "id"), "sku", p.get("sku"), "name", p.get("name"),
                    "brand", p.get("brand"), "color", p.get("color"), "gender", p.get("gender"), "price", p.get("price"), "special_price", st.priceOf(p), "image", st.img(p, 1),
                    "release_date", p.get("release"), "button", o("title", "Notify me", "action", "notifyme")));
        }
        return o("upcoming", up, "dropped", dropped);
    }

    /** Same brand or same categories as the given product (any products when it is unknown). */
    private List<JsonObject> recommend(String sku, int limit) {
        JsonObject me = st.find(sku);
        return st.bySku.values().stream().filter(p -> p != me && (me == null || p.get("brand").equals(me.get("brand")) || arr(p, "cats").equals(arr(me, "cats"))))
                .limit(limit).toList();
    }

    /** Search-service result page: q, filter.<field>=value (repeatable), sort.<field>=asc|desc, resultsPerPage, page. */
    private JsonObject search(Req r, int defPer) {
        int per = Math.max(0, r.qi("resultsPerPage", defPer)), page = Math.max(1, r.qi("page", 1));
        Map<String, Set<String>> sel = new LinkedHashMap<>();
        String sort = null;
        boolean desc = false;
        for (var e : r.query.entrySet()) {
            if (e.getKey().startsWith("filter.") && FACETS.contains(e.getKey().substring(7))) sel.put(e.getKey().substring(7), new HashSet<>(e.getValue()));
            if (e.getKey().startsWith("sort.")) { sort = e.getKey().substring(5); desc = "desc".equalsIgnoreCase(e.getValue().get(0)); }
        }
        List<JsonObject> ps = st.select(null, r.q("q", ""), sel, sort, desc);
        if (page == 1 && per > 0) st.noteSearch(r.q("q", ""));
        JsonArray facets = new JsonArray(), sorts = new JsonArray();
        for (JsonObject g : list(o("f", st.facets(ps)), "f")) {
            Set<String> on = sel.getOrDefault(s(g, "code"), Set.of());
            facets.add(o("field", g.get("code"), "label", g.get("name"), "type", "value", "collapse", 0, "facet_active", on.isEmpty() ? 0 : 1, "values", list(g, "values").stream()
                    .map(v -> o("active", on.contains(s(v, "code")), "count", i(v, "count"), "label", v.get("name"), "value", v.get("code"), "type", "value")).toList()));
        }
        for (String so : List.of("relevance,desc,Best Match", "price,asc,Price: Low to High", "price,desc,Price: High to Low", "name,asc,Name", "created_at,asc,Newest")) {
            String[] x = so.split(",");
            sorts.add(o("field", x[0], "direction", x[1], "label", x[2], "active", x[0].equals(sort) ? 1 : 0));
        }
        int total = ps.size(), pages = per == 0 ? 0 : (total + per - 1) / per;
        return o("pagination", o("totalResults", total, "begin", Math.min(total, (page - 1) * per + 1), "end", Math.min(total, page * per), "currentPage", page, "totalPages", pages,
                        "previousPage", page > 1 ? page - 1 : 0, "nextPage", page < pages ? page + 1 : 0, "perPage", per, "defaultPerPage", defPer),
                "results", per == 0 ? a() : page(ps, page, per).stream().map(p -> o("id", s(p, "id"), "uid", s(p, "id"), "sku", p.get("sku"), "name", p.get("name"),
                        "brand", p.get("brand"), "price", String.valueOf(st.priceOf(p)), "msrp", s(p, "price"), "final_price", String.valueOf(st.priceOf(p)), "imageUrl", st.img(p, 1),
                        "thumbnailImageUrl", st.img(p, 1), "url", st.base + s(p, "url") + ".html", "gender", p.get("gender"), "sale", p.has("sale") ? "1" : "0")).toList(),
                "facets", facets, "sorting", o("options", sorts), "breadcrumbs", a(), "filterSummary", a(), "merchandising", o("redirect", ""), "resultLayout", "grid");
    }

    /** Searched terms first, then product names and brands, for a typed prefix. */
    private List<String> completions(String q) {
        String k = q.trim().toLowerCase(Locale.ROOT);
        Set<String> out = new LinkedHashSet<>();
        st.searches.keySet().stream().filter(t -> t.startsWith(k)).forEach(out::add);
        st.bySku.values().forEach(p -> List.of(s(p, "name"), s(p, "brand")).stream().map(t -> t.toLowerCase(Locale.ROOT))
                .filter(t -> t.startsWith(k) || t.contains(" " + k)).forEach(out::add));
        return new ArrayList<>(out);
    }

    /** Keyword-search result page: keywords, page, res_per_page, <Facet>=v1^v2, initial_sort=field:dir. */
    private JsonObject keywordResults(Req r) {
        int page = Math.max(1, r.qi("page", 1)), per = Math.max(1, r.qi("res_per_page", 20));
        Map<String, Set<String>> sel = new LinkedHashMap<>();
        r.query.forEach((k, v) -> { if (FACETS.contains(k.toLowerCase(Locale.ROOT)) && !v.get(0).isEmpty()) sel.put(k.toLowerCase(Locale.ROOT), new HashSet<>(Arrays.asList(v.get(0).split("\\^")))); });
        String[] sort = (r.q("initial_sort", "") + ":").split(":", -1);
        String q = r.q("keywords", r.q("q", ""));
        List<JsonObject> ps = st.select(null, q, sel, sort[0].toLowerCase(Locale.ROOT), sort.length > 1 && sort[1].toLowerCase(Locale.ROOT).startsWith("d"));
        if (page == 1) st.noteSearch(q);
        JsonObject refine = new JsonObject();
        for (JsonObject f : list(o("f", st.facets(ps)), "f")) {
            JsonObject vals = new JsonObject();
            list(f, "values").forEach(v -> vals.addProperty(s(v, "code"), i(v, "count")));
            refine.add(s(f, "name"), o("values", vals));
        }
        int total = ps.size(), pages = (total + per - 1) / per;
        return o("pagination", o("total_products", total, "product_min", Math.min(total, (page - 1) * per + 1), "product_max", Math.min(total, page * per),
                        "current_page", page, "total_pages", pages, "prev_page", page > 1 ? page - 1 : 0, "next_page", page < pages ? page + 1 : 0),
                "results", page(ps, page, per).stream().map(p -> o("Sku", p.get("sku"), "Itemgroupid", p.get("sku"), "Name", p.get("name"), "Price", s(p, "price"), "Saleprice", String.valueOf(st.priceOf(p)),
                        "Description", p.get("desc"), "Image", st.img(p, 1), "Url", st.base + s(p, "url") + ".html", "Brand", p.get("brand"), "Color", p.get("color"),
                        "Size", String.join(",", st.sizes(p).keySet()), "Isparent", "1", "id", s(p, "id"))).toList(),
                "refinables", refine, "query_time", "0.01", "suggested_spelling", "", "merchandizing", "");
    }

}
