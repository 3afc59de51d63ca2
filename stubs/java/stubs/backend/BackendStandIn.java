// Stand-in for the app's own backend servers (which can't be had here): one small HTTP server on loopback
// that answers the endpoints the app calls, computed from the request and the small data set in
// BackendData, with in-memory state (orders, bookings per device, journey subscriptions per device).
// Payment and sign-in are plain stand-ins: the payment page answers unpaid unless a test calls markPaid.
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    public final int port;
    private final HttpServer server;
    private final BackendData data = new BackendData();
    /** Orders by order id. */
    private final Map<String, BackendData.Order> orders = new ConcurrentHashMap<>();
    /** Bookings (by dnr) that each device holds. */
    private final Map<String, Map<String, BackendData.BookingRecord>> bookingsByDevice = new ConcurrentHashMap<>();
    /** Journey subscriptions (by journey id) that each device holds, as the app sent them (a saved trip's given its journey id). */
    private final Map<String, Map<String, JsonNode>> subscriptionsByDevice = new ConcurrentHashMap<>();
    /** Refresh tokens handed out (by the login page or a refresh) and not revoked. */
    private final java.util.Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    /** Access tokens handed out by a refresh; a refresh token from the login page serves as access token too. */
    private final java.util.Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    /** The signed-in account's bookings, listed with a device's bookings when the request carries a valid token. */
    private final List<BackendData.BookingRecord> accountBookings = data.accountBookings();
    /** Bug reports by id, as sent plus receivedAt. */
    private final Map<String, com.fasterxml.jackson.databind.node.ObjectNode> reports = new ConcurrentHashMap<>();
    /** The device information (push token, opt-ins) each device last sent with its configuration request, by device id. */
    private final Map<String, JsonNode> devices = new ConcurrentHashMap<>();
    /** Set once the customer site deletes the signed-in account (DELETE account); the account is then not found. */
    private volatile boolean accountDeleted;
    /** Whether the data set's calamity is announced (in the configuration, its page served); none until set. */
    private volatile boolean calamity;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        port = server.getAddress().getPort();
    }

    /** Starts a server on a free loopback port and sets the system property backend.port to it. */
    public static BackendStandIn start() {
        try {
            BackendStandIn backend = new BackendStandIn();
            backend.server.start();
            System.setProperty("backend.port", String.valueOf(backend.port));
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** For tests only: the order's payment succeeds, so its status turns paid and it becomes a booking. */
    public void markPaid(String orderId) {
        BackendData.Order order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        order.paid = true;
    }

    /** Announces the data set's calamity (true) or ends it, as an operator would with POST or DELETE /calamity. */
    public void setCalamity(boolean announced) {
        calamity = announced;
    }

    /** What the device last sent with its configuration request (deviceId, pushId, opt-ins; a missing pushId keeps the registered one), or null. */
    public JsonNode device(String deviceId) {
        return devices.get(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            Map<String, List<String>> query = params(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("application/x-www-form-urlencoded".equals(exchange.getRequestHeaders().getFirst("Content-Type"))
                    || (body.length > 0 && body[0] != '{' && body[0] != '[')) {
                params(new String(body, StandardCharsets.UTF_8)).forEach(query::putIfAbsent);
            }
            String bearer = exchange.getRequestHeaders().getFirst("Authorization");
            if (bearer != null) {
                query.put("Authorization", List.of(bearer.replaceFirst("^Bearer ", "")));
            }
            Object answer = route(method, path, query, body);
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found: " + method + " " + path);
            } else if (answer instanceof Text) {
                send(exchange, 200, "text/plain; charset=utf-8", ((Text) answer).text);
            } else if (answer instanceof Html) {
                send(exchange, 200, "text/html; charset=utf-8", ((Html) answer).page);
            } else if (answer instanceof byte[] png) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
            } else if (answer instanceof Status) {
                exchange.sendResponseHeaders(((Status) answer).code, -1);
            } else {
                send(exchange, 200, "application/json", JSON.writeValueAsString(answer));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private Object route(String method, String path, Map<String, List<String>> q, byte[] body) throws IOException {
        String[] p = path.split("/");
        String lang = first(q, "lang", "en");
        if (path.endsWith("/configuration") && !path.contains("reporting")) {
            if (method.equals("POST") && body.length > 0) {
                com.fasterxml.jackson.databind.node.ObjectNode device = (com.fasterxml.jackson.databind.node.ObjectNode) JSON.readTree(body);
                JsonNode held = devices.get(device.path("deviceId").asText());
                if (device.path("pushId").isMissingNode() || device.path("pushId").isNull()) {
                    device.set("pushId", held == null ? null : held.get("pushId"));
                }
                devices.put(device.path("deviceId").asText(), device);
            }
            return data.configuration(baseUrl(), calamity);
        }
        if (path.equals("/calamity") && !method.equals("GET")) {
            setCalamity(method.equals("POST"));
            return new Status(204);
        }
        if (path.equals("/calamity") && calamity) {
            Map<String, Object> announced = data.calamity(baseUrl());
            return new Html("<html><body><h1>" + announced.get("title") + "</h1><p>" + announced.get("message") + "</p></body></html>");
        }
        if (p.length == 3 && p[1].equals("account") && BackendData.ACCOUNT_PAGES.containsKey(p[2])) {
            String[] page = BackendData.ACCOUNT_PAGES.get(p[2]);
            return new Html("<html lang=\"" + lang + "\"><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>");
        }
        if (path.startsWith("/ready-to-go/")) {
            return new Html("<html><body><h1>" + data.station(p[p.length - 1]).name() + "</h1></body></html>");
        }
        if (path.equals("/customer-feedback")) {
            return new Html("<html><body><h1>How was your journey? Booking " + first(q, "dnr", "") + "</h1></body></html>");
        }
        if (path.endsWith("/configuration/discountcards") || path.matches(".*/configuration/discountcards/[^/]+/[^/]+")) {
            return data.discountCardGroups();
        }
        if (path.endsWith("/configuration/passenger-types")) {
            return data.passengerTypes();
        }
        if (path.endsWith("/external/stations")) {
            int max = Integer.parseInt(first(q, "max", "10"));
            String lat = first(q, "lat", null);
            return lat != null ? data.nearbyStations(Double.parseDouble(lat), Double.parseDouble(first(q, "lng", "0")), max)
                    : data.searchStations(first(q, "q", ""), max);
        }
        if (path.contains("/disruptions")) {
            return path.endsWith("count") || path.endsWith("counts") ? data.disruptionCounts() : data.disruptions();
        }
        if (path.endsWith("/pricecalendar")) {
            return data.priceCalendar(first(q, "origin", ""), first(q, "destination", ""), LocalDate.now());
        }
        if (path.endsWith("/offers/offers")) {
            return data.offers(first(q, "origin", ""), first(q, "destination", ""), first(q, "date", null),
                    first(q, "datetime", null), first(q, "dayPart", null), first(q, "context", null), travelers(q),
                    first(q, "travelers", "A"));
        }
        if (path.endsWith("/conditions") && path.contains("/offers/")) {
            return new Text(data.tariffConditions(URLDecoder.decode(p[p.length - 2], StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/mobile/api/v3/offers/") && p.length == 6) {
            return data.offerDetail(URLDecoder.decode(p[5], StandardCharsets.UTF_8), travelers(q));
        }
        if (path.endsWith("/orders") && method.equals("POST")) {
            BackendData.Order order = data.order(first(q, "offerReference", ""), travelers(q));
            orders.put(order.orderId, order);
            return order.json();
        }
        if (path.endsWith("/orders/status")) {
            return orderStatus(first(q, "dnr", ""), first(q, "signature", ""), first(q, "deviceId", ""));
        }
        if (path.startsWith("/mobile/api/v3/orders/")) {
            return order(method, p, q, body);
        }
        if (path.endsWith("/oauth/token")) {
            String refresh = first(q, "refresh_token", "");
            if (!refreshTokens.remove(refresh)) {
                return new Status(401);
            }
            String next = "refresh-" + newId();
            refreshTokens.add(next);
            String access = "access-" + newId();
            accessTokens.add(access);
            return Map.of("access_token", access, "refresh_token", next, "expires_in", 3600);
        }
        if (path.endsWith("/oauth/revoke")) {
            refreshTokens.remove(first(q, "token", ""));
            return new Status(200);
        }
        if (p.length >= 2 && p[p.length - 2].equals("payment")) {
            return paymentPage(p[p.length - 1]);
        }
        if (path.startsWith("/mobile/api/v1/seatmap/") && p.length == 7) {
            return BackendData.png("train " + p[5] + " coach " + p[6]); // the seat map of the coach, as a picture
        }
        if (path.startsWith("/mobile/api/v1/transfer/") && p.length == 6) {
            return BackendData.png("station " + p[5]); // the station map for a transfer, as a picture
        }
        if (path.contains("/mobile/api/v4/bookings/")) {
            return bookings(method, path.substring(path.indexOf("/bookings/") + "/bookings/".length()).split("/"), q);
        }
        if (path.contains("/subscriptions/")) {
            return subscriptions(method, path.substring(path.indexOf("/subscriptions/") + "/subscriptions/".length()).split("/"), body);
        }
        if (path.contains("/travel-guide/devices/")) {
            return data.travelGuideInfo(p[p.length - 1], bookingsByDevice.getOrDefault(p[p.length - 3], Map.of()).values().stream()
                    .filter(b -> b.journeyId.equals(p[p.length - 1])).findFirst().orElse(null), lang);
        }
        if (path.endsWith("/v2/departures") || path.endsWith("/v2/arrivals")) {
            return data.departureBoard(first(q, "uicCode", ""), first(q, "dateTime", null), path.endsWith("departures"));
        }
        if (path.endsWith("/v2/trips")) {
            LocalDateTime at = parseDateTime(first(q, "dateTime", null), LocalDateTime.now());
            return data.travelAdvice(data.page(first(q, "originUicCode", ""), first(q, "destinationUicCode", ""), first(q, "viaUicCode", null),
                    at, Boolean.parseBoolean(first(q, "searchForArrival", "false")), first(q, "context", null),
                    Integer.parseInt(first(q, "previousAdvices", "1")), Integer.parseInt(first(q, "nextAdvices", "5")),
                    Integer.parseInt(first(q, "addChangeTime", "0")), Boolean.parseBoolean(first(q, "excludeHighSpeedTrains", "false"))), at);
        }
        if (path.endsWith("/v2/trips/trip")) {
            return data.trip(data.plan(first(q, "ctxRecon", "")), 0);
        }
        if (path.endsWith("/v2/journeyDetails")) {
            return data.journeyDetails(first(q, "id", ""));
        }
        if (path.endsWith("/api/v2/places")) {
            return data.places(first(q, "q", ""), first(q, "lat", null), first(q, "lng", null));
        }
        if (method.equals("GET") && (path.endsWith("/api/v2/delayCompensation") || path.endsWith("/compensation/delay/details"))) {
            return data.delayCompensation(first(q, "lang", "en"), first(q, "delay", null), first(q, "carrier", null));
        }
        if (path.startsWith("/mobile/api/v1/reporting/")) {
            return reporting(method, path.substring("/mobile/api/v1/reporting/".length()), q, body);
        }
        if (path.startsWith("/mobile/api/v1/travel-information/itinerary/")) {
            return itineraries(method, path.substring("/mobile/api/v1/travel-information/itinerary/".length()), q, body);
        }
        if (path.endsWith("/travel-information/journey/register-journey")) {
            String recon = first(q, "reconCtx", "");
            data.plan(recon);
            return recon;
        }
        if (path.endsWith("/customer-api/api/v1/loginUrl")) {
            String redirect = JSON.readTree(body).path("redirect").asText("");
            return Map.of("url", baseUrl() + "login?redirect=" + java.net.URLEncoder.encode(redirect, StandardCharsets.UTF_8));
        }
        if (path.endsWith("/login")) {
            String refresh = "refresh-" + newId();
            refreshTokens.add(refresh);
            return new Html(data.loginPage(first(q, "redirect", ""), refresh));
        }
        if (path.endsWith("/account")) {
            if (method.equals("DELETE")) {
                accountDeleted = true;
                return new Status(204);
            }
            return accountDeleted ? null : data.account();
        }
        if (path.endsWith("/offer.json")) {
            return data.specialOffer(baseUrl());
        }
        if (path.equals("/special-offer")) {
            return new Html(data.specialOfferPage());
        }
        if (method.equals("POST") && (path.endsWith("/delayCompensation") || path.endsWith("/bookingAlert")
                || path.endsWith("/compensation/delay") || path.endsWith("/event/travel"))) {
            return new Status(204);
        }
        return null;
    }

    /** Bug reports as the app sends them (kept with the time they came in), listed, shown and deleted by id or e-mail. */
    private Object reporting(String method, String endpoint, Map<String, List<String>> q, byte[] body) throws IOException {
        switch (endpoint) {
            case "external/report": {
                com.fasterxml.jackson.databind.node.ObjectNode report = (com.fasterxml.jackson.databind.node.ObjectNode) JSON.readTree(body);
                report.put("receivedAt", System.currentTimeMillis());
                reports.put(report.path("id").asText(newId()), report);
                return new Status(204);
            }
            case "list": {
                List<Object> list = new ArrayList<>();
                reports.values().forEach(r -> list.add(BackendData.map("id", r.get("id"), "email", r.get("email"),
                        "description", r.get("description"), "createdAt", r.get("createdAt"), "receivedAt", r.get("receivedAt"))));
                return list;
            }
            case "show-report": {
                JsonNode report = reports.get(first(q, "reportId", ""));
                return report == null ? new Status(404) : new Text(report.toPrettyString());
            }
            case "external/delete-by-email": {
                String email = first(q, "email", "");
                int before = reports.size();
                reports.values().removeIf(r -> r.path("email").asText().equalsIgnoreCase(email));
                return new Text("deleted " + (before - reports.size()));
            }
            case "external/delete-by-id":
                return new Text("deleted " + (reports.remove(first(q, "reportId", "")) == null ? 0 : 1));
            default: {
                JsonNode report = reports.get(URLDecoder.decode(endpoint, StandardCharsets.UTF_8));
                return report == null ? new Status(404) : report;
            }
        }
    }

    /** Itineraries: a search (a page from the time), alternatives to a sent one, and one by journey id (a plan's or a booking's). */
    private Object itineraries(String method, String endpoint, Map<String, List<String>> q, byte[] body) throws IOException {
        List<List<BackendData.Connection>> found;
        if (endpoint.equals("search")) {
            List<String> via = q.getOrDefault("via", List.of());
            found = data.page(first(q, "origin", ""), first(q, "destination", ""), via.isEmpty() ? null : via.get(0),
                    parseDateTime(first(q, "date", null), LocalDateTime.now()), Boolean.parseBoolean(first(q, "searchForArrival", "false")),
                    null, 0, 5, 0, false);
        } else if (endpoint.equals("search/alternatives") && method.equals("POST")) {
            JsonNode sent = JSON.readTree(body);
            JsonNode legs = sent.path("legs");
            JsonNode origin = legs.path(0).path("stops").path(0);
            JsonNode stops = legs.path(legs.size() - 1).path("stops");
            String departure = origin.path("departureTimestamp").asText(origin.path("departureTime").asText(null));
            found = new ArrayList<>(data.page(origin.path("location").path("beneCode").asText(),
                    stops.path(stops.size() - 1).path("location").path("beneCode").asText(), null,
                    parseDateTime(departure, LocalDateTime.now()), false, null, 0, 6, 0, false));
            found.removeIf(p -> data.recon(p).equals(sent.path("journeyId").asText()));
        } else {
            String id = URLDecoder.decode(endpoint, StandardCharsets.UTF_8);
            return bookingsByDevice.values().stream().flatMap(m -> m.values().stream()).filter(b -> b.journeyId.equals(id)).findFirst()
                    .map(b -> data.itinerary(id, List.of(b.connection))).orElseGet(() -> data.itinerary(id, data.plan(id)));
        }
        List<Object> list = new ArrayList<>();
        found.forEach(p -> list.add(data.itinerary(data.recon(p), p)));
        return list;
    }

    private Object bookings(String method, String[] p, Map<String, List<String>> q) {
        if (p.length == 2 && p[0].equals("journeys")) {
            return bookingsByDevice.values().stream().flatMap(m -> m.values().stream()).filter(b -> b.journeyId.equals(p[1]))
                    .findFirst().<Object>map(BackendData.BookingRecord::abstractJson).orElse(new Status(404));
        }
        Map<String, BackendData.BookingRecord> held = bookingsByDevice.computeIfAbsent(p[0], k -> new ConcurrentHashMap<>());
        if (p.length == 1 && method.equals("POST")) {
            BackendData.BookingRecord booking = data.importable(first(q, "dnr", ""), first(q, "email", ""));
            if (booking == null) {
                return new Status(404);
            }
            held.put(booking.dnr, booking);
            return new Status(200); // the app takes only 200 as imported
        }
        // What the request sees: the device's bookings, and the account's own when it carries a valid token.
        String token = first(q, "Authorization", "");
        boolean signedIn = !accountDeleted && (refreshTokens.contains(token) || accessTokens.contains(token));
        java.util.function.Supplier<java.util.stream.Stream<BackendData.BookingRecord>> seen = () ->
                java.util.stream.Stream.concat(held.values().stream(), signedIn ? accountBookings.stream() : java.util.stream.Stream.empty());
        if (p.length == 1) {
            List<Object> list = new ArrayList<>();
            seen.get().sorted((a, b) -> a.departure.compareTo(b.departure)).forEach(b -> {
                Map<String, Object> json = b.json(p[0]);
                json.put("customerFeedBackUrl", baseUrl() + "customer-feedback?dnr=" + b.dnr);
                list.add(json);
            });
            return list;
        }
        if (p.length == 3 && p[1].equals("journeys")) {
            return held.values().stream().filter(b -> b.journeyId.equals(p[2])).findFirst()
                    .<Object>map(BackendData.BookingRecord::abstractJson).orElse(new Status(404));
        }
        if (p.length == 3 && p[1].equals("dnr")) {
            BackendData.BookingRecord b = held.get(p[2]);
            return b == null ? List.of() : List.of(b.abstractJson());
        }
        BackendData.BookingRecord b = seen.get().filter(x -> x.id.equals(p[1]) || x.dnr.equals(p[1])).findFirst().orElse(null);
        if (b == null) {
            return new Status(404);
        }
        if (method.equals("DELETE")) {
            held.remove(b.dnr);
            return new Status(204);
        }
        return b.detailJson(baseUrl());
    }

    private Object subscriptions(String method, String[] p, byte[] body) throws IOException {
        Map<String, JsonNode> held = subscriptionsByDevice.computeIfAbsent(p[0], k -> new ConcurrentHashMap<>());
        if (p.length == 2 && method.equals("POST")) {
            com.fasterxml.jackson.databind.node.ObjectNode subscription = (com.fasterxml.jackson.databind.node.ObjectNode) JSON.readTree(body);
            if (subscription.path("journeyId").isMissingNode() || subscription.path("journeyId").isNull()) {
                // A saved trip's subscription comes with its reconCtx: its journey id is the recon (as register-journey answers).
                subscription.put("journeyId", data.recon(data.plan(subscription.path("reconCtx").asText())));
            }
            held.put(subscription.path("journeyId").asText(), subscription);
            return subscription;
        }
        if (p.length == 2) {
            return new ArrayList<>(held.values());
        }
        if (method.equals("DELETE")) {
            return held.remove(p[2]) == null ? new Status(404) : new Status(204);
        }
        JsonNode subscription = held.get(p[2]);
        return subscription == null ? new Status(404) : subscription;
    }

    /** An order's own paths: update (PUT), its payment methods, and a payment method's page URL. */
    private Object order(String method, String[] p, Map<String, List<String>> q, byte[] body) throws IOException {
        BackendData.Order order = orders.get(p[5]);
        if (order == null) {
            return new Status(404);
        }
        if (p.length == 6 && method.equals("PUT")) {
            order.update = JSON.readValue(body, Map.class);
            return order.json();
        }
        if (p.length == 7 && p[6].equals("payment-methods")) {
            return order.paymentMethods();
        }
        if (p.length == 8 && p[6].equals("payment-methods")) {
            return Map.of("url", baseUrl() + "payment/" + order.orderId);
        }
        return p.length == 6 ? order.json() : null;
    }

    private Object orderStatus(String dnr, String signature, String deviceId) {
        BackendData.Order order = orders.values().stream().filter(o -> o.dnr.equals(dnr) && o.signature.equals(signature))
                .findFirst().orElse(null);
        if (order == null) {
            return new Status(404);
        }
        if (order.paid) {
            bookingsByDevice.computeIfAbsent(deviceId, k -> new ConcurrentHashMap<>()).putIfAbsent(order.dnr, order.booking);
        }
        Map<String, Object> status = new LinkedHashMap<>();
        // BOOKED is the app's final state (StatusPollerViewModel); the e-mail is the contact's from updateOrder.
        status.put("state", order.paid ? "BOOKED" : "PENDING_PAYMENT");
        status.put("dnr", order.dnr);
        Object contact = order.update.get("contactDetails");
        status.put("email", contact instanceof Map<?, ?> m && m.get("email") != null ? m.get("email") : order.booking.email);
        status.put("orderPollPath", "/mobile/api/v3/orders/status?dnr=" + order.dnr + "&signature=" + order.signature
                + "&deviceId=" + java.net.URLEncoder.encode(deviceId, StandardCharsets.UTF_8));
        return status;
    }

    /** The payment page: its one link goes to the app's payment-result deep link, OK only for a paid order. */
    private Object paymentPage(String orderId) {
        BackendData.Order order = orders.get(orderId);
        if (order == null) {
            return new Status(404);
        }
        String result = baseUrl() + "en/mobile-payment?status=" + (order.paid ? "OK" : "CANCELLED") + "&dnr=" + order.dnr
                + "&signature=" + order.signature + "&uid=" + order.orderId;
        return new Html("<html><body><h1>Payment</h1><p>" + order.title + ": EUR " + order.priceCents / 100 + "."
                + String.format("%02d", order.priceCents % 100) + "</p><a id=\"result\" href=\"" + result
                + "\">Back to the app</a></body></html>");
    }

    private static List<String> travelers(Map<String, List<String>> q) {
        List<String> travelers = new ArrayList<>();
        // As the app writes them: age types joined by ",", each with its cards as TYPE[CARD-number:CARD].
        for (String t : q.getOrDefault("travelers", List.of())) {
            for (String one : t.split(",(?![^\\[]*\\])")) {
                if (!one.isEmpty()) {
                    int open = one.indexOf('[');
                    StringBuilder internal = new StringBuilder(open < 0 ? one : one.substring(0, open));
                    if (open >= 0) {
                        for (String card : one.substring(open + 1, one.length() - 1).split(":")) {
                            internal.append(',').append(card.split("-")[0]);
                        }
                    }
                    travelers.add(internal.toString());
                }
            }
        }
        return travelers.isEmpty() ? List.of("A") : travelers;
    }

    private static String first(Map<String, List<String>> q, String key, String otherwise) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? otherwise : values.get(0);
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Html {
        final String page;

        Html(String page) {
            this.page = page;
        }
    }

    private static final class Text {
        final String text;

        Text(String text) {
            this.text = text;
        }
    }

    private static final class Status {
        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    static String newId() {
        return UUID.randomUUID().toString().substring(0, 8).toUpperCase();
    }

    static LocalDateTime parseDateTime(String text, LocalDateTime otherwise) {
        if (text == null || text.isEmpty()) {
            return otherwise;
        }
        return text.length() <= 10 ? LocalDate.parse(text).atStartOfDay() : LocalDateTime.parse(text.substring(0, 16));
    }
}
