// Stands in for the app's REST backend: the in-memory shop behind BackendStub (catalogue, customers, carts,
// gift cards, store credit, orders, wish lists, reviews, stores, CMS), seeded from /stubs/backend/catalog.json. JSON names follow the
// app's own request/response model classes.
package stubs.backend;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

final class State {
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    static final class Customer {
        int id;
        String email, pass, first, last, storeCode, created = now();
        boolean news, loyalty;
        int points; // reward points; redeeming a store coupon spends them
        JsonArray addresses = new JsonArray(), coupons = new JsonArray(), credit = new JsonArray(); // credit: store-credit history, newest first
        final List<JsonObject> storeOrders = new ArrayList<>(); // purchases made in a store, with their receipts
        final Map<Integer, Integer> wish = new LinkedHashMap<>(); // product id -> wish list item id
        Cart cart;
    }

    static final class Cart {
        int id;
        String masked, carrier, method, email, coupon, reserved;
        Customer owner;
        JsonObject ship, bill;
        boolean active = true, credit; // credit: the customer's store credit pays part of the total
        final List<Item> items = new ArrayList<>();
        final List<String> cards = new ArrayList<>(); // gift card codes applied, in order
        List<Item> saved; // the cart's lines while a buy-now (fast) cart stands in for it
    }

    static final class Item {
        int id, qty;
        JsonObject p;
        String size;
        double price;
    }

    static final class Order {
        Customer owner;
        JsonObject dto, shipment; // shipment: the carrier's tracking data once the order has shipped
        String status = "pending", label = "Pending";
    }

    static final List<String> FACETS = List.of("brand", "gender", "color", "size", "price");
    final String base;
    final JsonObject seed;
    final Map<String, JsonObject> bySku = new LinkedHashMap<>();
    final Map<Integer, JsonObject> byId = new HashMap<>(), cats = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>(), tokens = new HashMap<>();
    final Map<Integer, Cart> carts = new HashMap<>();
    final Map<String, Cart> guests = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, List<JsonObject>> reviews = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, Double> giftCards = new LinkedHashMap<>(); // code -> balance left
    final Map<String, JsonObject> push = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<String> brands = new ArrayList<>();
    int seq = 1000, orderSeq = 100000100, reviewSeq;

    State(String base) {
        this.base = base;
        try (var in = State.class.getResourceAsStream("/stubs/backend/catalog.json")) {
            String text = new String(Objects.requireNonNull(in, "catalog.json").readAllBytes(), StandardCharsets.UTF_8);
            seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (JsonObject c : list(seed, "categories")) cats.put(i(c, "id"), c);
        for (JsonObject p : list(seed, "products")) {
            bySku.put(s(p, "sku").toUpperCase(Locale.ROOT), p);
            byId.put(i(p, "id"), p);
            if (!brands.contains(s(p, "brand"))) brands.add(s(p, "brand"));
        }
        for (JsonObject c : list(seed, "customers")) {
            Customer cu = signUp(s(c, "email"), s(c, "password"), s(c, "firstname"), s(c, "lastname"));
            setAddresses(cu, arr(c, "addresses"));
            cu.points = c.has("reward_points") ? i(c, "reward_points") : 0;
            for (JsonObject h : list(c, "store_credit")) addCredit(cu, h.deepCopy());
            for (JsonObject so : list(c, "orders")) seedOrder(cu, so);
            for (JsonObject so : list(c, "store_orders")) cu.storeOrders.add(storeOrder(so));
        }
        for (var e : seed.getAsJsonObject("gift_cards").entrySet()) giftCards.put(e.getKey(), e.getValue().getAsDouble());
        for (JsonObject r : list(seed, "reviews")) addReview(s(r, "sku"), i(r, "rating"), s(r, "title"), s(r, "text"), s(r, "nick"), s(r, "date"));
        for (JsonElement e : arr(seed, "trending")) searches.put(e.getAsString(), 1);
    }

    // --- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) if (kv[n + 1] != null) j.add((String) kv[n], el(kv[n + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(el(x));
        return a;
    }

    static JsonArray a(Object... xs) { return (JsonArray) el(Arrays.asList(xs)); }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer i(JsonObject j, String k) {
        try { return (int) Double.parseDouble(s(j, k)); } catch (RuntimeException e) { return null; }
    }

    static double d(JsonObject j, String k) { String v = s(j, k); return v == null ? 0 : Double.parseDouble(v); }

    static JsonObject obj(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> list(JsonObject j, String k) { return arr(j, k).asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList()); }

    static double r2(double x) { return Math.round(x * 100) / 100.0 + 0.0; }

    static Fail fail(int status, String message) { return new Fail(status, message); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static boolean blank(String v) { return v == null || v.isBlank(); }

    static <T> List<T> page(List<T> all, int page, int size) { return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)); }

    // --- catalogue

    double priceOf(JsonObject p) { return p.has("sale") ? d(p, "sale") : d(p, "price"); }

    String img(JsonObject p, int n) { return base + "media/product/" + s(p, "sku") + "_" + n + ".png"; }

    JsonArray images(JsonObject p) {
        JsonArray out = new JsonArray();
        for (int n = 1; n <= 2; n++) out.add(o("medium", img(p, n), "large", img(p, n), "medium_crop", img(p, n), "large_crop", img(p, n)));
        return out;
    }

    /** By sku, numeric id or url key. */
    JsonObject find(String key) {
        if (key == null) return null;
        JsonObject p = bySku.get(key.toUpperCase(Locale.ROOT));
        if (p == null && key.matches("\\d+")) p = byId.get(Integer.parseInt(key));
        for (JsonObject q : bySku.values()) if (p == null && key.replace(".html", "").equals(s(q, "url"))) p = q;
        return p;
    }

    /** Like find, also taking a child sku ("SKU-size"); unknown keys are a 404. */
    JsonObject product(String key) {
        JsonObject p = find(key);
        String parent = String.valueOf(key).replaceFirst("-[^-]+$", "");
        if (p == null && (p = find(parent)) != null && sizeOf(p, key) == null) p = null;
        if (p == null) throw fail(404, "The product that was requested doesn't exist. Verify the product and try again.");
        return p;
    }

    Map<String, Integer> sizes(JsonObject p) {
        Map<String, Integer> m = new LinkedHashMap<>();
        JsonObject sz = obj(p, "sizes");
        if (sz != null) for (var e : sz.entrySet()) m.put(e.getKey(), e.getValue().getAsInt());
        return m;
    }

    /** A size label from its label, its size id or the child sku. */
    String sizeOf(JsonObject p, String value) {
        int n = 0;
        for (String v : sizes(p).keySet()) {
            if (v.equalsIgnoreCase(value) || String.valueOf(i(p, "id") * 100 + n++).equals(value) || (s(p, "sku") + "-" + v).equalsIgnoreCase(value)) return v;
        }
        return null;
    }

    JsonArray sizeDtos(JsonObject p, String only) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (var e : sizes(p).entrySet()) {
            String id = String.valueOf(i(p, "id") * 100 + n++);
            if (only == null || only.equals(e.getKey()))
                out.add(o("size_id", id, "qty", e.getValue(), "value", e.getKey(), "in_stock", e.getValue() > 0, "sku", s(p, "sku") + "-" + e.getKey()));
        }
        return out;
    }

    JsonObject brand(JsonObject p) { return o("value", s(p, "brand"), "id", String.valueOf(brands.indexOf(s(p, "brand")) + 1)); }

    List<JsonObject> catPath(int id) {
        LinkedList<JsonObject> l = new LinkedList<>();
        for (JsonObject c = cats.get(id); c != null; c = cats.get(i(c, "parent"))) l.addFirst(c);
        return l;
    }

    String catUrl(int id) { return catPath(id).stream().map(c -> s(c, "name").toLowerCase(Locale.ROOT)).collect(Collectors.joining("/")); }

    boolean inCat(JsonObject p, int cat) {
        if (cat <= 1) return true;
        if ("sale".equals(s(cats.get(cat), "rule"))) return p.has("sale");
        for (JsonElement e : arr(p, "cats")) for (JsonObject c : catPath(e.getAsInt())) if (i(c, "id") == cat) return true;
        return false;
    }

    JsonObject catDto(JsonObject c, boolean tree) {
        int id = i(c, "id");
        JsonArray kids = new JsonArray();
        for (JsonObject k : cats.values()) if (tree && i(k, "parent") == id) kids.add(catDto(k, true));
        return o("id", id, "parent_id", i(c, "parent"), "name", s(c, "name"), "is_active", true, "position", id, "level", catPath(id).size() + 1,
                "product_count", bySku.values().stream().filter(p -> inCat(p, id)).count(), "children_data", tree ? kids : null, "include_in_menu", 1, "display_mode", "PRODUCTS");
    }

    JsonObject productDto(JsonObject p) {
        int id = i(p, "id");
        JsonArray imgs = images(p), gal = new JsonArray(), pc = new JsonArray();
        for (int n = 0; n < imgs.size(); n++) gal.add(o("id", id * 10 + n, "media_type", "image", "position", n, "disabled", false, "images", a(imgs.get(n))));
        for (JsonElement e : arr(p, "cats")) for (JsonObject c : catPath(e.getAsInt())) pc.add(catDto(c, false));
        String day = s(p, "created") + " 00:00:00";
        return o("id", id, "sku", s(p, "sku"), "name", s(p, "name"), "price", d(p, "price"), "min_price", priceOf(p), "status", 1, "visibility", 4,
                "type_id", "configurable", "created_at", day, "updated_at", day, "weight", 1.0,
                "media_gallery_entries", gal, "images", imgs, "size", sizeDtos(p, null), "description", s(p, "desc"),
                "stock_status", sizes(p).values().stream().anyMatch(q -> q > 0), "color", s(p, "color"), "url_path", s(p, "url") + ".html",
                "brand", a(brand(p)), "gender", s(p, "gender"), "labels", p.has("sale") ? a("sale") : a(), "categories", pc, "release_date", s(p, "release"),
                "size_chart_url", p.has("size_chart") ? base + "sizechart/" + s(p, "size_chart") + ".html" : null,
                "store_pickup_available", list(seed, "stores").stream().anyMatch(st -> obj(st, "stock").has(s(p, "sku"))));
    }

    /** Filter values of a product; the codes are what the app sends back, joined by "_". */
    List<String> facet(JsonObject p, String field) {
        double v = priceOf(p);
        int lo = v < 50 ? 0 : v < 100 ? 50 : v < 150 ? 100 : 150;
        return switch (field) {
            case "brand", "color", "gender" -> s(p, field) == null ? List.of() : List.of(s(p, field));
            case "size" -> sizes(p).entrySet().stream().filter(e -> e.getValue() > 0).map(Map.Entry::getKey).collect(Collectors.toList());
            case "price" -> List.of(lo == 150 ? "150-" : lo + "-" + (lo + 50));
            default -> List.of();
        };
    }

    boolean matches(JsonObject p, String q) {
        StringBuilder hay = new StringBuilder(String.join(" ", s(p, "sku"), s(p, "name"), s(p, "brand"), s(p, "color"), s(p, "gender"), s(p, "desc")));
        for (JsonElement e : arr(p, "cats")) for (JsonObject c : catPath(e.getAsInt())) hay.append(' ').append(s(c, "name"));
        String h = " " + hay.toString().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ");
        for (String t : (q == null ? "" : q).toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) if (!h.contains(" " + t) && !h.contains(" " + t.replaceAll("s$", ""))) return false;
        return true;
    }

    void noteSearch(String q) { if (!blank(q)) searches.merge(q.trim().toLowerCase(Locale.ROOT), 1, Integer::sum); }

    /** Category and/or term, then the selected filter values (any value of a field, all fields), then the sort. */
    List<JsonObject> select(Integer cat, String q, Map<String, Set<String>> sel, String sort, boolean desc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : bySku.values()) {
            boolean ok = (cat == null || inCat(p, cat)) && matches(p, q);
            for (var f : sel.entrySet()) ok &= f.getValue().isEmpty() || facet(p, f.getKey()).stream().anyMatch(f.getValue()::contains)
                    || f.getKey().equals("brand") && f.getValue().contains(s(brand(p), "id")); // a brand page filters by the brand's id
            if (ok) out.add(p);
        }
        Comparator<JsonObject> c = switch (sort == null ? "" : sort) {
            case "price", "saleprice" -> Comparator.comparingDouble(this::priceOf);
            case "name" -> Comparator.comparing(p -> s(p, "name"));
            case "created_at", "new", "newest" -> Comparator.comparing((JsonObject p) -> s(p, "created")).reversed();
            default -> Comparator.comparingInt(p -> i(p, "id"));
        };
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    JsonArray facets(List<JsonObject> ps) {
        JsonArray out = new JsonArray();
        for (String f : FACETS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject p : ps) for (String v : facet(p, f)) counts.merge(v, 1, Integer::sum);
            JsonArray vals = new JsonArray();
            counts.forEach((k, n) -> vals.add(o("name", f.equals("price") ? "$" + k.replace("-", " - $").replaceAll(" - \\$$", " and up") : k, "count", String.valueOf(n), "code", k)));
            out.add(o("name", Character.toUpperCase(f.charAt(0)) + f.substring(1), "code", f, "values", vals));
        }
        return out;
    }

    // --- stores, countries

    JsonObject storeDto(JsonObject st, Customer c) {
        JsonObject j = st.deepCopy();
        JsonArray h = arr(st, "hours");
        j.remove("hours");
        j.remove("stock");
        for (String day : List.of("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")) {
            j.addProperty(day + "_status", 1);
            j.add(day + "_open", h.get(0));
            j.add(day + "_close", h.get(1));
        }
        String img = base + "media/store/" + s(st, "store_code") + ".png";
        j.add("is_favorite", el(c != null && s(st, "store_code").equals(c.storeCode)));
        j.add("base_image_v2", a(o("medium", img, "large", img)));
        j.add("images_list_v2", j.get("base_image_v2"));
        j.addProperty("base_image", img);
        j.addProperty("timezone", "America/Chicago");
        j.addProperty("pickup_sell_status", "available");
        return j;
    }

    JsonObject store(String key) {
        for (JsonObject st : list(seed, "stores")) if (key.equals(s(st, "store_code")) || key.equals(s(st, "storelocator_id"))) return st;
        return null;
    }

    /** Stores with their stock per sku, and the customer's chosen store. */
    JsonObject pickup(Customer c) {
        JsonArray all = new JsonArray(), qty = new JsonArray();
        for (JsonObject st : list(seed, "stores")) {
            all.add(storeDto(st, c));
            JsonObject q = new JsonObject();
            obj(st, "stock").entrySet().forEach(e -> q.addProperty(e.getKey(), e.getValue().getAsString()));
            qty.add(o("id", i(st, "storelocator_id"), "qty", q));
        }
        JsonObject mine = c == null || c.storeCode == null ? null : store(c.storeCode);
        return o("current", mine == null ? null : storeDto(mine, c), "stores", all, "qtyjson", qty);
    }

    JsonObject region(String country, String key) {
        for (JsonObject c : list(seed, "countries"))
            for (JsonElement r : arr(c, "regions"))
                if (s(c, "id").equals(country) && r.getAsJsonArray().asList().stream().anyMatch(x -> x.getAsString().equalsIgnoreCase(key)))
                    return o("region_id", r.getAsJsonArray().get(0).getAsInt(), "region_code", r.getAsJsonArray().get(1), "region", r.getAsJsonArray().get(2));
        return null;
    }

    boolean knownCountry(String id) { return list(seed, "countries").stream().anyMatch(c -> s(c, "id").equals(id)); }

    // --- customers

    Customer signUp(String email, String pass, String first, String last) {
        if (blank(email) || !email.contains("@")) throw fail(400, "\"Email\" is not a valid email address.");
        if (customers.containsKey(email.toLowerCase(Locale.ROOT))) throw fail(400, "A customer with the same email address already exists in an associated website.");
        checkPassword(pass);
        if (blank(first) || blank(last)) throw fail(400, "\"First Name\" and \"Last Name\" are required. Enter and try again.");
        Customer c = new Customer();
        c.id = ++seq;
        c.email = email;
        c.pass = pass;
        c.first = first;
        c.last = last;
        customers.put(email.toLowerCase(Locale.ROOT), c);
        return c;
    }

    static void checkPassword(String pass) {
        if (pass == null || pass.length() < 8 || !pass.matches(".*\\d.*") || !pass.matches(".*[A-Za-z].*"))
            throw fail(400, "The password needs at least 8 characters with letters and digits.");
    }

    String token(Customer c) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, c);
        return t;
    }

    /** The customer of the "Authorization: Bearer <token>" header; anything else is a 401. */
    Customer auth(BackendStub.Req r) {
        String h = r.header("Authorization");
        Customer c = tokens.get(h == null ? "" : h.replaceFirst("(?i)^Bearer", "").trim());
        if (c == null) throw fail(401, "The consumer isn't authorized to access this resource.");
        return c;
    }

    Customer authOrNull(BackendStub.Req r) {
        try { return auth(r); } catch (Fail f) { return null; }
    }

    JsonObject user(Customer c) {
        return o("id", c.id, "group_id", 1, "created_at", c.created, "updated_at", c.created, "created_in", "Default Store View", "email", c.email,
                "firstname", c.first, "lastname", c.last, "website_id", 1, "addresses", c.addresses, "uid", "uid-" + c.id, "loyalty_card_active", c.loyalty,
                "my_store_code", c.storeCode, "store_credit", credit(c), "reward_points_balance", (double) c.points,
                "reward_currency_amount", c.points / 100.0);
    }

    /** Adds an entry to the customer's store-credit history (newest first), with its ids and the balance after it. */
    void addCredit(Customer c, JsonObject entry) {
        entry.addProperty("history_id", ++seq);
        entry.addProperty("balance_id", c.id);
        entry.addProperty("balance_amount", r2(credit(c) + d(entry, "balance_delta")));
        c.credit.asList().add(0, entry);
    }

    static double credit(Customer c) { return c.credit.isEmpty() ? 0.0 : d(c.credit.get(0).getAsJsonObject(), "balance_amount"); }

    /** The address book is replaced as a whole (the app sends the full list); new entries get ids. */
    void setAddresses(Customer c, JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject ad = e.getAsJsonObject().deepCopy(), rg = obj(ad, "region");
            if (blank(s(ad, "firstname")) || blank(s(ad, "city")) || arr(ad, "street").isEmpty() || !knownCountry(s(ad, "country_id")))
                throw fail(400, "\"firstname\", \"street\", \"city\" and a known \"country_id\" are required. Enter and try again.");
            if (i(ad, "id") == null) ad.addProperty("id", ++seq);
            ad.addProperty("customer_id", c.id);
            JsonObject known = region(s(ad, "country_id"), rg != null && s(rg, "region_code") != null ? s(rg, "region_code") : s(ad, "region_id"));
            if (known != null) { ad.add("region", known); ad.add("region_id", known.get("region_id")); }
            out.add(ad);
        }
        if (!out.isEmpty() && list(o("l", out), "l").stream().noneMatch(x -> "true".equals(s(x, "default_shipping")))) {
            out.get(0).getAsJsonObject().addProperty("default_shipping", true);
            out.get(0).getAsJsonObject().addProperty("default_billing", true);
        }
        c.addresses = out;
    }

    // --- carts

    Cart newCart(Customer owner) {
        Cart c = new Cart();
        c.id = ++seq;
        c.owner = owner;
        carts.put(c.id, c);
        if (owner != null) owner.cart = c;
        else guests.put(c.masked = UUID.randomUUID().toString().replace("-", ""), c);
        return c;
    }

    Cart mine(BackendStub.Req r) {
        Customer c = auth(r);
        return c.cart != null && c.cart.active ? c.cart : newCart(c);
    }

    Cart guest(String masked) {
        Cart c = guests.get(masked);
        if (c == null || !c.active) throw fail(404, "No such entity with cartId = " + masked);
        return c;
    }

    String childSku(Item it) { return s(it.p, "sku") + "-" + it.size; }

    JsonObject itemDto(Cart c, Item it) {
        return o("item_id", it.id, "product", s(it.p, "id"), "sku", childSku(it), "sku_parent", s(it.p, "sku"), "qty", it.qty, "name", s(it.p, "name"),
                "price", it.price, "product_type", "configurable", "quote_id", String.valueOf(c.id), "brand", a(brand(it.p)),
                "color", s(it.p, "color") == null ? null : a(o("value", s(it.p, "color"))), "images", images(it.p), "base_row_total", r2(it.price * it.qty),
                "size", sizeDtos(it.p, it.size), "original_price", d(it.p, "price"), "weight", 1.0, "has_error", false, "options_json", a(o("label", "Size", "value", it.size)));
    }

    JsonArray itemDtos(Cart c) {
        JsonArray out = new JsonArray();
        c.items.forEach(it -> out.add(itemDto(c, it)));
        return out;
    }

    int qty(Cart c) { return c.items.stream().mapToInt(x -> x.qty).sum(); }

    JsonObject cartDto(Cart c) {
        return o("id", c.id, "created_at", now(), "updated_at", now(), "is_active", c.active, "is_virtual", false, "items", itemDtos(c),
                "items_count", c.items.size(), "items_qty", qty(c), "customer", c.owner == null ? null : user(c.owner), "customer_is_guest", c.owner == null,
                "currency", o("base_currency_code", "USD", "quote_currency_code", "USD", "store_currency_code", "USD"), "store_id", 1);
    }

    JsonObject addDto(Cart c, Item it) {
        return o("item_id", it.id, "sku", childSku(it), "qty", it.qty, "name", s(it.p, "name"), "price", it.price, "product_type", "configurable", "quote_id", String.valueOf(c.id));
    }

    Item item(Cart c, int id) {
        for (Item it : c.items) if (it.id == id) return it;
        throw fail(404, "The " + c.id + " Cart doesn't contain the " + id + " item.");
    }

    int stockOf(JsonObject p, String size) { return sizes(p).getOrDefault(size, 0); }

    /** POST .../items: adds a line (body of the add use cases) or, given an item id, changes that line (qty update body). */
    JsonObject addItem(Cart c, JsonObject body) {
        JsonObject ci = obj(body, "cartItem"), ext = obj(obj(ci, "product_option"), "extension_attributes");
        if (ci == null) throw fail(400, "\"cartItem\" is required. Enter and try again.");
        Integer itemId = i(ci, "item_id") != null ? i(ci, "item_id") : i(ci, "itemId");
        int qty = i(ci, "qty") == null ? 1 : i(ci, "qty");
        JsonArray opts = arr(ext, "configurable_item_options");
        String opt = opts.isEmpty() ? null : s(opts.get(0).getAsJsonObject(), "option_value");
        Item it = itemId == null ? null : item(c, itemId);
        if (it != null && qty <= 0) { c.items.remove(it); return addDto(c, it); }
        if (qty <= 0) throw fail(400, "The quantity must be greater than 0.");
        JsonObject p = it != null ? it.p : product(s(ci, "sku"));
        String size = it != null && opt == null ? it.size : sizeOf(p, opt != null ? opt : s(ci, "sku"));
        if (size == null) throw fail(400, "The product's required option(s) weren't entered. Make sure the options are entered and try again.");
        if (it == null) for (Item x : c.items) if (x.p == p && x.size.equals(size)) { it = x; qty += x.qty; }
        if (qty > stockOf(p, size)) throw fail(400, "The requested qty is not available");
        if (it == null) {
            c.items.add(it = new Item());
            it.id = ++seq;
            it.p = p;
            it.price = priceOf(p);
        }
        it.size = size;
        it.qty = qty;
        return addDto(c, it);
    }

    JsonArray shippingMethods(Cart c, String country) {
        JsonArray out = new JsonArray();
        if (country != null && !knownCountry(country)) return out;
        for (JsonObject m : list(seed, "shipping")) {
            double amt = d(m, "amount");
            if (subtotal(c) >= d(m, "min_subtotal"))
                out.add(o("carrier_code", s(m, "carrier"), "method_code", s(m, "method"), "carrier_title", s(m, "carrier_title"), "method_title", s(m, "title"),
                        "amount", amt, "base_amount", amt, "available", true, "price_excl_tax", amt, "price_incl_tax", amt));
        }
        return out;
    }

    JsonObject method(Cart c, String method) {
        for (JsonElement e : shippingMethods(c, null)) if (s(e.getAsJsonObject(), "method_code").equals(method)) return e.getAsJsonObject();
        return null;
    }

    void setMethod(Cart c, String carrier, String method) {
        JsonObject m = method(c, method);
        if (m == null || !blank(carrier) && !carrier.equals(s(m, "carrier_code"))) throw fail(400, "Carrier with such method not found: " + carrier + ", " + method);
        c.carrier = s(m, "carrier_code");
        c.method = method;
    }

    double subtotal(Cart c) { return r2(c.items.stream().mapToDouble(x -> x.price * x.qty).sum()); }

    /** Totals shared by cart, checkout and order: subtotal, coupon, shipping, tax (once an address is known). */
    JsonObject totals(Cart c) {
        double sub = subtotal(c), disc = c.coupon == null ? 0 : r2(sub * d(seed.getAsJsonObject("coupons"), c.coupon) / 100);
        JsonObject m = c.method == null ? null : method(c, c.method);
        double ship = m == null ? 0 : d(m, "amount"), tax = c.ship == null ? 0 : r2((sub - disc) * d(seed, "tax_rate")), grand = r2(sub - disc + ship + tax);
        JsonArray seg = a(o("code", "subtotal", "title", "Subtotal", "value", sub), o("code", "shipping", "title", "Shipping & Handling", "value", ship));
        if (disc > 0) seg.add(o("code", "discount", "title", "Discount (" + c.coupon + ")", "value", -disc));
        seg.add(o("code", "tax", "title", "Tax", "value", tax));
        double gift = 0, balance = 0; // the gift cards, then the store credit, pay what is left of the total
        JsonArray cards = new JsonArray();
        for (String g : c.cards) {
            double x = r2(Math.min(giftCards.get(g), grand - gift));
            gift = r2(gift + x);
            cards.add(o("i", String.valueOf(cards.size() + 1), "c", g, "a", String.valueOf(x), "ba", String.valueOf(x)));
        }
        if (c.credit && c.owner != null) balance = r2(Math.min(credit(c.owner), grand - gift));
        if (!c.cards.isEmpty()) seg.add(o("code", "giftcardaccount", "title", "Gift Cards", "value", gift, "extension_attributes", o("gift_cards", cards.toString())));
        if (balance > 0) seg.add(o("code", "customerbalance", "title", "Store Credit", "value", balance));
        grand = r2(grand - gift - balance);
        seg.add(o("code", "grand_total", "title", "Grand Total", "value", grand));
        return o("grand_total", grand, "base_grand_total", grand, "subtotal", sub, "base_subtotal", sub, "discount_amount", r2(-disc), "base_discount_amount", r2(-disc),
                "subtotal_with_discount", r2(sub - disc), "shipping_amount", ship, "base_shipping_amount", ship, "shipping_discount_amount", 0.0, "tax_amount", tax,
                "base_tax_amount", tax, "subtotal_incl_tax", r2(sub + tax), "shipping_incl_tax", ship, "base_currency_code", "USD", "quote_currency_code", "USD",
                "coupon_code", c.coupon, "items_qty", qty(c), "items", itemDtos(c), "customer_info", c.owner == null ? null : user(c.owner), "total_segments", seg,
                "fast_cart", c.saved != null ? 1 : 0, "payment_allowed", true, "looped_in_status", false);
    }

    /** totals-information: totals for an address and method, saving neither. */
    JsonObject estimate(Cart c, JsonObject body) {
        JsonObject ai = obj(body, "addressInformation"), ad = obj(ai, "address");
        String country = s(ad, "countryId") != null ? s(ad, "countryId") : s(ad, "country_id");
        if (country != null && !knownCountry(country)) throw fail(400, "Invalid value of \"" + country + "\" provided for the countryId field.");
        String carrier = c.carrier, method = c.method;
        JsonObject ship = c.ship;
        try {
            if (!blank(s(ai, "shipping_method_code"))) setMethod(c, s(ai, "shipping_carrier_code"), s(ai, "shipping_method_code"));
            if (c.ship == null) c.ship = ad;
            return totals(c);
        } finally {
            c.carrier = carrier;
            c.method = method;
            c.ship = ship;
        }
    }

    JsonObject shippingInfo(Cart c, JsonObject body) {
        JsonObject ai = obj(body, "addressInformation"), ship = obj(ai, "shipping_address"), bill = obj(ai, "billing_address");
        if (ship == null || !knownCountry(s(ship, "country_id")) || blank(s(ship, "postcode")) || arr(ship, "street").isEmpty())
            throw fail(400, "The shipping address is missing or not valid. Set the address and try again.");
        if (blank(s(ai, "shipping_method_code"))) throw fail(400, "The shipping method is missing. Select the shipping method and try again.");
        setMethod(c, s(ai, "shipping_carrier_code"), s(ai, "shipping_method_code"));
        c.ship = ship;
        c.bill = bill != null ? bill : ship;
        for (JsonObject ad : List.of(ship, c.bill)) if (!blank(s(ad, "email"))) c.email = s(ad, "email");
        return totals(c);
    }

    int billing(Cart c, JsonObject body) {
        JsonObject ad = obj(body, "address");
        if (ad == null || !knownCountry(s(ad, "country_id"))) throw fail(400, "The billing address is not valid. Verify the address and try again.");
        c.bill = ad;
        if (!blank(s(ad, "email"))) c.email = s(ad, "email");
        return ++seq;
    }

    void coupon(Cart c, String code) {
        if (c.items.isEmpty()) throw fail(404, "The \"" + c.id + "\" Cart doesn't contain products.");
        c.coupon = seed.getAsJsonObject("coupons").keySet().stream().filter(x -> x.equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> fail(404, "The coupon code isn't valid. Verify the code and try again."));
    }

    /** Applies (a code of the seed data with a balance left) or removes a gift card. */
    void giftCard(Cart c, String code, boolean add) {
        String known = giftCards.keySet().stream().filter(x -> x.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (!add && (known == null || !c.cards.remove(known))) throw fail(404, "The gift card \"" + code + "\" isn't applied to the cart.");
        if (add && (known == null || giftCards.get(known) <= 0)) throw fail(404, "The gift card code isn't valid or has no balance left. Verify the code and try again.");
        if (add && !c.cards.contains(known)) c.cards.add(known);
    }

    /** The customer's store credit pays part of the cart's total, or no longer does. */
    boolean useCredit(Cart c, boolean on) {
        if (on && credit(c.owner) <= 0) throw fail(400, "You don't have any store credit to use.");
        c.credit = on;
        return true;
    }

    /** Takes what the order's totals used from the gift cards and from the customer's store credit. */
    void spend(Cart c, JsonObject t, String order) {
        for (JsonObject seg : list(t, "total_segments")) {
            if ("giftcardaccount".equals(s(seg, "code")))
                for (JsonElement e : JsonParser.parseString(s(obj(seg, "extension_attributes"), "gift_cards")).getAsJsonArray())
                    giftCards.merge(s(e.getAsJsonObject(), "c"), -d(e.getAsJsonObject(), "a"), (x, y) -> r2(x + y));
            if ("customerbalance".equals(s(seg, "code")))
                addCredit(c.owner, o("action", 3, "balance_delta", -d(seg, "value"), "additional_info", "Order " + order, "updated_at", now()));
        }
    }

    /** Moves the guest cart's lines into the customer's cart ({"quote": {"customer": {...}, "id": guest cart id}}). */
    JsonObject merge(Customer cu, JsonObject body) {
        Cart g = carts.get(i(obj(body, "quote"), "id")), mine = cu.cart != null && cu.cart.active ? cu.cart : newCart(cu);
        if (g == null || g.owner != null) throw fail(404, "No such entity with cartId = " + s(obj(body, "quote"), "id"));
        if (g.active && g != mine) {
            for (Item it : g.items) {
                Item same = mine.items.stream().filter(x -> x.p == it.p && x.size.equals(it.size)).findFirst().orElse(null);
                if (same == null) mine.items.add(it); else same.qty = Math.max(same.qty, Math.min(same.qty + it.qty, stockOf(it.p, it.size)));
            }
            if (mine.coupon == null) mine.coupon = g.coupon;
            g.active = false;
        }
        return cartDto(mine);
    }

    // --- orders

    JsonObject orderAddress(JsonObject ad, String type, String email) {
        JsonObject rg = obj(ad, "region");
        return ad == null ? null : o("address_type", type, "city", s(ad, "city"), "country_id", s(ad, "country_id"), "email", email, "entity_id", ++seq,
                "firstname", s(ad, "firstname"), "lastname", s(ad, "lastname"), "postcode", s(ad, "postcode"), "region", rg != null ? s(rg, "region") : s(ad, "region"),
                "region_code", rg != null ? s(rg, "region_code") : s(ad, "region_code"), "region_id", i(ad, "region_id"), "street", arr(ad, "street"), "telephone", s(ad, "telephone"));
    }

    /** Turns the cart into an order: checks it, takes the stock, closes the cart. */
    JsonObject placeOrder(Cart c, JsonObject body) {
        if (c.items.isEmpty()) throw fail(400, "The cart is empty. Add products and try again.");
        if (c.ship == null || c.method == null) throw fail(400, "The shipping address or method is missing. Set them and try again.");
        JsonObject pm = obj(body, "paymentMethod") != null ? obj(body, "paymentMethod") : obj(body, "payment_method");
        String method = s(pm, "method"), email = c.owner != null ? c.owner.email : !blank(s(body, "email")) ? s(body, "email") : c.email;
        if (blank(method)) throw fail(400, "The payment method you requested is not available.");
        if (blank(email)) throw fail(400, "The customer email is missing. Enter and try again.");
        String nonce = s(obj(pm, "additional_data"), "payment_method_nonce"); // a card payment carries the card client's nonce
        if ("braintree".equals(method) && (blank(nonce) || !nonce.startsWith("tokencc_"))) throw fail(400, "The card payment could not be processed: the payment nonce is not valid.");
        for (Item it : c.items) if (it.qty > stockOf(it.p, it.size)) throw fail(400, "Not all of your products are available in the requested quantity.");
        JsonObject t = totals(c), m = c.method == null ? null : method(c, c.method);
        Order ord = new Order();
        ord.owner = c.owner;
        int id = ++seq;
        String time = now();
        JsonArray items = new JsonArray();
        for (Item it : c.items) {
            obj(it.p, "sizes").addProperty(it.size, stockOf(it.p, it.size) - it.qty);
            JsonObject ci = itemDto(c, it);
            items.add(o("item_id", it.id, "order_id", id, "sku", ci.get("sku"), "sku_parent", s(it.p, "sku"), "name", s(it.p, "name"), "price", it.price,
                    "base_price", it.price, "original_price", ci.get("original_price"), "qty_ordered", it.qty, "row_total", ci.get("base_row_total"),
                    "base_row_total", ci.get("base_row_total"), "product_id", i(it.p, "id"), "product_type", ci.get("product_type"), "images", ci.get("images"),
                    "brand", ci.get("brand"), "color", ci.get("color"), "size", ci.get("size"), "product_url", base + s(it.p, "url") + ".html", "created_at", time));
        }
        double grand = d(t, "grand_total"), ship = d(t, "shipping_amount");
        ord.dto = o("entity_id", id, "increment_id", c.reserved != null ? c.reserved : String.format("%09d", ++orderSeq), "quote_id", c.id, "created_at", time,
                "updated_at", time, "customer_email", email, "customer_is_guest", c.owner == null ? 1 : 0, "state", "new", "store_name", "Default Store View",
                "base_currency_code", "USD", "order_currency_code", "USD", "items", items, "shipping_address", orderAddress(c.ship, "shipping", email),
                "billing_address", orderAddress(c.bill != null ? c.bill : c.ship, "billing", email), "subtotal", t.get("subtotal"), "base_subtotal", t.get("subtotal"),
                "discount_amount", t.get("discount_amount"), "base_discount_amount", t.get("discount_amount"), "discount_description", c.coupon,
                "shipping_amount", ship, "base_shipping_amount", ship, "shipping_incl_tax", ship, "tax_amount", t.get("tax_amount"), "base_tax_amount", t.get("tax_amount"),
                "shipping_description", m == null ? null : s(m, "carrier_title") + " - " + s(m, "method_title"), "base_grand_total", grand, "total_due", grand,
                "total_item_count", c.items.size(), "total_qty_ordered", qty(c), "payment", o("method", grand == 0 ? "free" : method, "cc_last4", "braintree".equals(method) ? nonce.substring(8) : null, "amount_ordered", grand, "base_amount_ordered", grand, "shipping_amount", ship, "entity_id", id, "parent_id", id));
        orders.add(ord);
        spend(c, t, s(ord.dto, "increment_id"));
        c.active = false;
        return orderDto(ord);
    }

    /** A past order of the seed data: made from a cart as a placed one is, then given its date and state; its stock is put back. */
    void seedOrder(Customer cu, JsonObject so) {
        Cart c = newCart(cu);
        for (JsonObject x : list(so, "items")) addItem(c, o("cartItem", o("sku", s(x, "sku") + "-" + s(x, "size"), "qty", i(x, "qty"))));
        c.ship = cu.addresses.get(0).getAsJsonObject();
        setMethod(c, null, s(so, "method"));
        c.reserved = s(so, "increment_id");
        placeOrder(c, o("paymentMethod", o("method", "checkmo")));
        for (Item it : c.items) obj(it.p, "sizes").addProperty(it.size, stockOf(it.p, it.size) + it.qty);
        Order ord = orders.get(orders.size() - 1);
        ord.dto.addProperty("created_at", s(so, "created_at"));
        ord.dto.addProperty("updated_at", s(so, "created_at"));
        ord.status = s(so, "status");
        ord.label = s(so, "status_label");
        ord.shipment = obj(so, "shipment");
    }

    /** An in-store purchase of the seed data as the store-order paths return it: its products from the catalogue, total with tax, receipt image. */
    JsonObject storeOrder(JsonObject so) {
        JsonArray products = new JsonArray();
        double sub = 0;
        for (JsonObject x : list(so, "products")) {
            JsonObject p = product(s(x, "sku"));
            products.add(o("sku", s(p, "sku") + "-" + s(x, "size"), "name", s(p, "name"), "price", priceOf(p), "qty", i(x, "qty"), "images", images(p)));
            sub += priceOf(p) * i(x, "qty");
        }
        double grand = r2(sub * (1 + d(seed, "tax_rate")));
        return o("id", i(so, "id"), "increment_id", s(so, "increment_id"), "base_grand_total", grand, "grand_total", grand, "type", s(so, "type"),
                "created_at", s(so, "created_at"), "products", products, "receipt_url", base + s(so, "receipt"));
    }

    Order order(Customer cu, String key) {
        for (Order o : orders) if (o.owner == cu && (key.equals(s(o.dto, "entity_id")) || key.equals(s(o.dto, "increment_id")))) return o;
        throw fail(404, "The entity that was requested doesn't exist. Verify the entity and try again.");
    }

    JsonObject orderDto(Order o) {
        JsonObject j = o.dto.deepCopy();
        j.addProperty("status", o.status);
        j.addProperty("status_label", o.label);
        return j;
    }

    /** A customer may ask to cancel an order that has not been processed yet. */
    boolean cancelRequest(Order o) {
        if (!"pending".equals(o.status)) throw fail(400, "The order can't be canceled in its current state.");
        o.status = "cancel_requested";
        o.label = "Cancel Requested";
        return true;
    }

    /** The tracking steps of an order: placed, then its current state, with the carrier's data once it has shipped. */
    JsonArray track(Order o) {
        String placed = s(o.dto, "created_at");
        JsonArray steps = a(o("date", placed, "status", "pending", "statuslabel", "Order Placed", "priority", 1, "additional_data", a(), "description", placed));
        if (!"pending".equals(o.status)) steps.add(o("date", now(), "status", o.status, "statuslabel", o.label, "priority", 2, "additional_data", o.shipment == null ? a() : a(o.shipment), "description", now()));
        steps.get(steps.size() - 1).getAsJsonObject().addProperty("cancel_button_visible", "pending".equals(o.status));
        return steps;
    }

    static String oneLine(JsonObject ad) {
        return ad == null ? null : String.join(", ", arr(ad, "street").asList().stream().map(JsonElement::getAsString).collect(Collectors.joining(" ")),
                s(ad, "city"), s(ad, "region_code"), s(ad, "postcode"), s(ad, "country_id"));
    }

    /** A row of the order lists; "online" rows carry the shorter product entries of the online list. */
    JsonObject orderRow(Order o, boolean online) {
        JsonObject d = orderDto(o), ship = obj(d, "shipping_address"), bill = obj(d, "billing_address");
        JsonArray items = new JsonArray();
        for (JsonObject it : list(d, "items"))
            items.add(!online ? it : o("id", it.get("item_id"), "product_id", it.get("product_id"), "product_type", it.get("product_type"), "product_url", it.get("product_url"),
                    "sku", it.get("sku"), "sku_parent", it.get("sku_parent"), "images", it.get("images"), "qty_ordered", it.get("qty_ordered"), "qty_shipped", 0, "qty_canceled", 0));
        return o("items", items, "id", d.get("entity_id"), "increment_id", d.get("increment_id"), "status", o.status, "status_label", o.label,
                "customer_id", o.owner.id, "order_currency_code", "USD", "subtotal", d.get("subtotal"), "shipping_and_handling", d.get("shipping_amount"),
                "base_grand_total", d.get("base_grand_total"), "total_paid", d.get("base_grand_total"), "created_at", d.get("created_at"), "updated_at", d.get("updated_at"),
                "customer_email", d.get("customer_email"), "customer_name", o.owner.first + " " + o.owner.last, "payment_method", s(obj(d, "payment"), "method"),
                "shipping_name", ship == null ? null : s(ship, "firstname") + " " + s(ship, "lastname"), "shipping_address", oneLine(ship),
                "shipping_information", d.get("shipping_description"), "billing_name", bill == null ? null : s(bill, "firstname") + " " + s(bill, "lastname"), "billing_address", oneLine(bill));
    }

    // --- wish list, reviews

    JsonObject wishDto(Customer c, int pid, int itemId) {
        JsonObject p = byId.get(pid);
        return o("wishlist_item_id", itemId, "wishlist_id", c.id, "product_id", pid, "added_at", now(), "qty", 1, "product", o("id", pid, "sku", s(p, "sku"),
                "name", s(p, "name"), "price", d(p, "price"), "min_price", priceOf(p), "images", images(p), "brand", a(brand(p)), "color", s(p, "color"),
                "url_path", s(p, "url") + ".html", "stock_status", true, "type_id", "configurable", "status", 1, "visibility", 4));
    }

    void wish(Customer c, String key, boolean add) {
        JsonObject p = product(key);
        if (add) c.wish.putIfAbsent(i(p, "id"), ++seq);
        else if (c.wish.remove(i(p, "id")) == null) throw fail(404, "The product isn't in the wish list.");
    }

    JsonObject addReview(String sku, int rating, String title, String text, String nick, String date) {
        JsonObject r = o("id", ++reviewSeq, "rating", rating, "title", title, "text", text, "upVotes", 0, "downVotes", 0, "dateCreated", date + "T12:00:00+0000", "date", date,
                "user", o("nickName", nick, "firstName", nick), "media", o("photo", a(), "video", a()), "sku", sku);
        reviews.computeIfAbsent(sku, k -> new ArrayList<>()).add(r);
        return r;
    }

    /** A review with the product's rating summary the review screens read from catalogItems. */
    JsonObject reviewOut(JsonObject r) {
        List<JsonObject> l = reviews.get(s(r, "sku"));
        int[] st = new int[6];
        l.forEach(x -> st[i(x, "rating")]++);
        JsonObject j = r.deepCopy();
        j.add("catalogItems", a(o("sku", s(r, "sku"), "title", s(find(s(r, "sku")), "name"), "reviewCount", l.size(), "ratingCount", l.size(),
                "averageRating", r2(l.stream().mapToInt(x -> i(x, "rating")).average().orElse(0)),
                "ratingBreakdown", o("stars1", st[1], "stars2", st[2], "stars3", st[3], "stars4", st[4], "stars5", st[5]))));
        return j;
    }

    JsonObject review(int id) {
        return reviews.values().stream().flatMap(List::stream).filter(r -> i(r, "id") == id).findFirst().orElseThrow(() -> fail(404, "Review " + id + " was not found."));
    }

    // --- CMS

    JsonObject cms(String kind, String key) {
        for (JsonObject c : list(seed, kind)) if (key.equals(s(c, "id")) || key.equalsIgnoreCase(s(c, "identifier")) || key.equals(s(c, "category"))) return cmsDto(c);
        throw fail(404, "The CMS " + (kind.equals("cms_pages") ? "page" : "block") + " with the \"" + key + "\" ID doesn't exist.");
    }

    /** Page or block; blue_foot entries get ids and one row with a column each, product entries get the product's data. */
    JsonObject cmsDto(JsonObject c) {
        JsonArray bf = new JsonArray(), cols = new JsonArray();
        for (JsonObject src : list(c, "blue_foot")) {
            String eid = s(c, "id") + "-" + bf.size();
            JsonObject p = find(s(src, "sku"));
            JsonObject b = o("entity_id", eid, "name", s(p, "name"), "price", s(p, "price"), "min_price", p == null ? null : String.valueOf(priceOf(p)), "images", p == null ? null : images(p),
                    "brand", p == null ? null : a(brand(p)), "link_url_type", p == null ? null : "product", "link_url_sku", s(p, "sku"));
            src.entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
            bf.add(b);
            cols.add(o("items", a(o("entity_id", eid, "contentType", s(b, "identifier"))), "form_data", a(o("width", "1.000", "css_classes", p == null ? "" : "bluefoot-column-xs-6"))));
        }
        return o("id", i(c, "id"), "identifier", s(c, "identifier"), "title", s(c, "title"), "content_heading", s(c, "title"), "page_layout", "1column",
                "content", s(c, "content") == null ? "" : s(c, "content"), "active", true, "creation_time", "2024-01-01 00:00:00", "update_time", "2024-01-01 00:00:00",
                "blue_foot", bf.isEmpty() ? null : bf, "blue_foot_rows", bf.isEmpty() ? null : a(o("columns", cols)));
    }

    JsonObject menuItem(JsonObject c) {
        int id = i(c, "id");
        JsonArray kids = new JsonArray();
        for (JsonObject k : cats.values()) if (i(k, "parent") == id) kids.add(menuItem(k));
        return o("uuid", "cat-" + id, "id", id, "title", s(c, "name"), "image_url", s(c, "image") == null ? "" : s(c, "image"), "class_name", "",
                "link", base + catUrl(id) + ".html", "level", catPath(id).size(), "parent_id", i(c, "parent"), "parent_uuid", "cat-" + i(c, "parent"),
                "display_mode", "PRODUCTS", "menu_type", "main", "position", id, "sub_menu", kids);
    }

    /** The menu block: its content is the category tree in the app's menu JSON (data + version). */
    JsonObject menuBlock(String identifier) {
        JsonArray data = new JsonArray();
        for (JsonObject c : cats.values()) if (i(c, "parent") == 1) data.add(menuItem(c));
        return o("id", 1, "identifier", identifier, "title", "Categories", "active", true, "content", o("data", data, "version", 1).toString());
    }

    // --- drawings: online product requests (a product's page) and drawing entries, their winners and the sales tokens that
    // winners buy with

    static final class Entry {
        int id;
        String kind, code, sku, size, uid, device, token, status = "waiting", salesToken; // device: the app's push token; token: the entry's own, sent in its pushes
        Customer owner;
        JsonObject p;
    }

    final List<Entry> entries = new ArrayList<>();
    final Map<String, Entry> salesTokens = new LinkedHashMap<>(); // sales token -> the won entry it buys
    int entrySeq;

    /** The product whose drawing has this code. */
    JsonObject drawingProduct(String code) {
        for (JsonObject p : bySku.values()) if (obj(p, "drawing") != null && s(obj(p, "drawing"), "code").equals(code)) return p;
        throw fail(404, "The drawing \"" + code + "\" doesn't exist.");
    }

    /** A product's page with its drawing: the online-product view and the drawing's options (code, sizes, start, state). */
    JsonObject withDrawing(JsonObject p, JsonObject dto) {
        JsonObject dr = obj(p, "drawing");
        if (dr == null) return dto;
        dto.addProperty("product_view_type", "online_product");
        dto.add("product_raffle_options", a(o("code", s(dr, "code"), "information", s(dr, "information"), "size", sizeDtos(p, null),
                "use_countdown_timer", false, "start_date", s(dr, "start"), "state", i(dr, "state"))));
        return dto;
    }

    /** A shopper's request or entry (code, attribute: the size, uid, token: the app's push token) while the drawing is open; a new one replaces the shopper's last. */
    boolean enter(Customer c, String kind, JsonObject body) {
        String code = s(body, "code"), size = s(body, "attribute");
        JsonObject p = drawingProduct(code);
        if (i(obj(p, "drawing"), "state") != 1) throw fail(400, "The drawing \"" + code + "\" isn't open.");
        if (!sizes(p).containsKey(size)) throw fail(400, "Size \"" + size + "\" isn't offered in this drawing.");
        if (blank(s(body, "uid")) || blank(s(body, "token"))) throw fail(400, "\"uid\" and \"token\" are required. Enter and try again.");
        entries.removeIf(e -> e.owner == c && e.code.equals(code));
        Entry e = new Entry();
        e.id = ++entrySeq;
        e.kind = kind;
        e.code = code;
        e.p = p;
        e.size = size;
        e.sku = s(p, "sku") + "-" + size;
        e.uid = s(body, "uid");
        e.device = s(body, "token");
        e.token = UUID.randomUUID().toString().replace("-", "");
        e.owner = c;
        entries.add(e);
        return true;
    }

    /** A shopper's requests and entries as the drawing list gives them. */
    JsonObject entriesDto(Customer c) {
        return o("data", entries.stream().filter(e -> e.owner == c).map(e -> o("date_release", s(obj(e.p, "drawing"), "start"), "product_sku", e.sku,
                "start_date", s(obj(e.p, "drawing"), "start"), "state", i(obj(e.p, "drawing"), "state"), "label_status", e.status)).toList());
    }

    /** Draws a drawing's open entries: in each size as many win as it has in stock, the others lose; gives the push each shopper gets. */
    List<Map<String, String>> draw(String code) {
        Map<String, Integer> left = new HashMap<>(sizes(drawingProduct(code)));
        List<Map<String, String>> pushes = new ArrayList<>();
        for (Entry e : entries) {
            if (!e.code.equals(code) || !List.of("waiting", "confirmed").contains(e.status)) continue;
            boolean won = left.merge(e.size, -1, Integer::sum) >= 0;
            e.status = won ? "won" : "lost";
            pushes.add(Map.of("title", "Drawing results", "message", won ? "You won the " + s(e.p, "name") + " in size " + e.size + ". Confirm to buy it."
                    : "You were not selected for the " + s(e.p, "name") + ".", "raffleId", String.valueOf(e.id), "type", won ? "win" : "loser",
                    "userId", e.owner.email, "token", e.token));
        }
        return pushes;
    }

    /** The entry that a push (its token) was sent for, on the device (uid) that entered it. */
    Entry entry(Customer c, JsonObject body) {
        for (Entry e : entries) if (e.token.equals(s(body, "token")) && e.uid.equals(s(body, "uid")) && (c == null || e.owner == c)) return e;
        throw fail(404, "No drawing entry for this push.");
    }

    /** A winner confirms: the entry gets its sales token. */
    boolean confirmWin(Entry e) {
        if (!e.status.equals("won")) throw fail(400, "This entry didn't win.");
        e.status = "win_confirmed";
        e.salesToken = UUID.randomUUID().toString().replace("-", "");
        salesTokens.put(e.salesToken, e);
        return true;
    }

    /** A winner's sales token opens the purchase once; false for an unknown or used one. */
    boolean activateSalesToken(Customer c, String token) {
        Entry e = salesTokens.get(token == null ? "" : token);
        if (e == null || e.owner != c || !e.status.equals("win_confirmed")) return false;
        e.status = "token_active";
        return true;
    }
}
