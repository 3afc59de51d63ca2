// Stand-in for the app's own backend servers: the small data set that BackendStandIn answers from (stations
// with UIC codes, a timetable of lines between them, prices per class, flex level, traveller type and discount
// card, a calamity to announce, disruptions, travel-guide messages) and the JSON each answer is built into.
package stubs.backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendData {

    static final ZoneId ZONE = ZoneId.of("Europe/Amsterdam");
    static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /** Offer references carry the departure in this compact form (no characters that need escaping in a path). */
    static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    record Station(String uicCode, String name, String countryCode, double lat, double lng) {
        Map<String, Object> json() {
            return map("uicCode", uicCode, "id", uicCode, "name", name, "countryCode", countryCode, "lat", lat, "lng", lng,
                    "products", 1, "weight", 100);
        }

        /** As a Location of the travel models (the data set has UIC codes only, so they serve as bene codes). */
        Map<String, Object> location() {
            return map("name", name, "beneCode", uicCode, "country", countryCode, "type", "STATION");
        }
    }

    /** A line: its stations with the minutes from the first, run from firstDeparture every `every` minutes until 21:00. */
    record Line(String product, int number, int firstDeparture, int every, String[] codes, int[] minutes) {
    }

    record Connection(Line line, LocalDateTime start, int from, int to) {
        LocalDateTime departure() {
            return start.plusMinutes(line.minutes[from]);
        }

        LocalDateTime arrival() {
            return start.plusMinutes(line.minutes[to]);
        }

        int minutes() {
            return line.minutes[to] - line.minutes[from];
        }

        String trainNumber() {
            return String.valueOf(line.number + start.getHour());
        }
    }

    final List<Station> stations = List.of(
            new Station("8400058", "Amsterdam Centraal", "NL", 52.3789, 4.9004),
            new Station("8400561", "Schiphol Airport", "NL", 52.3094, 4.7621),
            new Station("8400530", "Rotterdam Centraal", "NL", 51.9249, 4.4690),
            new Station("8400621", "Utrecht Centraal", "NL", 52.0894, 5.1101),
            new Station("8821006", "Antwerpen-Centraal", "BE", 51.2172, 4.4211),
            new Station("8814001", "Brussel-Zuid", "BE", 50.8357, 4.3363),
            new Station("8722326", "Lille Europe", "FR", 50.6393, 3.0756),
            new Station("8727100", "Paris Nord", "FR", 48.8809, 2.3553),
            new Station("8015458", "Köln Hbf", "DE", 50.9430, 6.9589),
            new Station("8011068", "Frankfurt (Main) Hbf", "DE", 50.1071, 8.6638),
            new Station("8011160", "Berlin Hbf", "DE", 52.5251, 13.3694),
            new Station("7015400", "London St Pancras", "GB", 51.5319, -0.1263));

    final List<Line> lines = List.of(
            new Line("EUROSTAR", 9300, 6 * 60 + 15, 120, new String[]{"8400058", "8400561", "8400530", "8821006", "8814001", "8727100"},
                    new int[]{0, 15, 40, 75, 110, 195}),
            new Line("ICE", 100, 7 * 60, 120, new String[]{"8400058", "8400621", "8015458", "8011068"}, new int[]{0, 27, 160, 245}),
            new Line("IC", 140, 6 * 60 + 30, 240, new String[]{"8400058", "8400621", "8011160"}, new int[]{0, 27, 380}),
            new Line("EUROSTAR", 9100, 8 * 60, 120, new String[]{"8814001", "8722326", "7015400"}, new int[]{0, 35, 120}));

    /** Euro cents per minute of travel in second class; trains leaving on Saturday or Sunday cost WEEKEND times as much. */
    static final int CENTS_PER_MINUTE = 25;
    static final double WEEKEND = 1.1;
    static final Map<String, Double> FLEX = Map.of("NON_FLEX", 1.0, "MID_FLEX", 1.25, "FULL_FLEX", 1.6);
    static final Map<String, Double> TRAVELER = Map.of("A", 1.0, "Y", 0.75, "S", 0.85, "C_4", 0.5, "C_0", 0.0, "C_0_S", 0.5);
    /** A product's long category name (its short one is the product code). */
    static final Map<String, String> CATEGORY_NAMES = Map.of("EUROSTAR", "Eurostar", "ICE", "Intercity-Express", "IC", "Intercity");
    /** Discount cards: code → [name, percentage off, countries where it counts]. */
    static final Map<String, String[]> CARDS = Map.of(
            "NL_DAL", new String[]{"Off-peak discount", "40", "NL"},
            "BE_RAILPASS", new String[]{"Rail pass Belgium", "25", "BE"},
            "DE_BAHNCARD25", new String[]{"BahnCard 25", "25", "DE"},
            "EU_SENIOR", new String[]{"Senior card", "30", "NL BE FR DE GB"});

    Station station(String code) {
        return stations.stream().filter(s -> s.uicCode.equals(code)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown station " + code));
    }

    List<Object> searchStations(String q, int max) {
        String needle = q.toLowerCase();
        List<Object> found = new ArrayList<>();
        stations.stream().filter(s -> s.name.toLowerCase().contains(needle) || s.uicCode.equals(q))
                .sorted(Comparator.comparing((Station s) -> !s.name.toLowerCase().startsWith(needle)).thenComparing(Station::name))
                .limit(max).forEach(s -> found.add(s.json()));
        return found;
    }

    List<Object> nearbyStations(double lat, double lng, int max) {
        List<Object> found = new ArrayList<>();
        stations.stream().sorted(Comparator.comparingDouble(s -> Math.hypot(s.lat - lat, (s.lng - lng) * Math.cos(Math.toRadians(lat)))))
                .limit(max).forEach(s -> found.add(s.json()));
        return found;
    }

    /** Direct connections from origin to destination departing on the given day, in time order. */
    List<Connection> connections(String origin, String destination, LocalDate day) {
        List<Connection> found = new ArrayList<>();
        for (Line line : lines) {
            int from = List.of(line.codes).indexOf(origin);
            int to = List.of(line.codes).indexOf(destination);
            if (from < 0 || to <= from) {
                continue;
            }
            for (int start = line.firstDeparture; start <= 21 * 60; start += line.every) {
                found.add(new Connection(line, day.atStartOfDay().plusMinutes(start), from, to));
            }
        }
        found.sort(Comparator.comparing(Connection::departure));
        return found;
    }

    /** Price in cents for one traveller; a discount card counts when both ends lie in one of its countries. */
    int priceCents(Connection c, boolean firstClass, String flex, String traveler) {
        String[] parts = traveler.split(",");
        double price = c.minutes() * CENTS_PER_MINUTE * (firstClass ? 1.5 : 1.0) * FLEX.getOrDefault(flex, 1.0)
                * TRAVELER.getOrDefault(parts[0], 1.0) * (c.departure().getDayOfWeek().getValue() >= 6 ? WEEKEND : 1.0);
        for (int i = 1; i < parts.length; i++) {
            String[] card = CARDS.get(parts[i]);
            if (card != null && card[2].contains(station(c.line.codes[c.from]).countryCode)
                    && card[2].contains(station(c.line.codes[c.to]).countryCode)) {
                price = price * (100 - Integer.parseInt(card[1])) / 100;
            }
        }
        return (int) Math.round(price);
    }

    int totalCents(Connection c, boolean firstClass, String flex, List<String> travelers) {
        return travelers.stream().mapToInt(t -> priceCents(c, firstClass, flex, t)).sum();
    }

    /** The configuration; it carries the calamity only while one is announced. */
    Map<String, Object> configuration(String baseUrl, boolean calamity) {
        return map("passengerTypes", passengerTypes(), "feedbackSettings", List.of("BOOKING_DETAIL", "action_perspective"),
                "customerService", map("phoneNumber", "+31 30 000 0000", "openingHours", "Mon-Fri 08:00-20:00",
                        "whatsApp", "https://api.whatsapp.com/send?phone=31300000000"),
                "calamity", calamity ? calamity(baseUrl) : null);
    }

    /** The calamity an operator can announce (type CALAMITY, shown in the detail screen); its page is at baseUrl + "calamity". */
    Map<String, Object> calamity(String baseUrl) {
        return map("title", "Works between Antwerpen and Brussel",
                "message", "Fewer trains run between Antwerpen-Centraal and Brussel-Zuid this weekend.",
                "url", baseUrl + "calamity", "type", "CALAMITY", "nextBestAction", map("nextBestActionType", "PLANNER", "url", null));
    }

    List<Object> passengerTypes() {
        return List.of(
                map("code", "A", "name", "Adult (28-59)", "minAge", 28, "maxAge", 59, "canSupervise", true, "canTravelUnsupervised", true),
                map("code", "Y", "name", "Youth (12-27)", "minAge", 12, "maxAge", 27, "canSupervise", true, "canTravelUnsupervised", true),
                map("code", "S", "name", "Senior (60+)", "minAge", 60, "maxAge", 120, "canSupervise", true, "canTravelUnsupervised", true),
                map("code", "C_4", "name", "Child (4-11)", "minAge", 4, "maxAge", 11, "canSupervise", false, "canTravelUnsupervised", false),
                map("code", "C_0", "name", "Baby (0-3)", "minAge", 0, "maxAge", 3, "canSupervise", false, "canTravelUnsupervised", false));
    }

    List<Object> discountCardGroups() {
        List<Object> cards = new ArrayList<>();
        CARDS.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(e -> cards.add(map("code", e.getKey(),
                "name", e.getValue()[0], "description", e.getValue()[1] + "% off in " + e.getValue()[2], "discountCardType", "DISCOUNT",
                // the age groups that may hold the card: a senior card for seniors, the others for all but infants
                "rules", map("allowedAgeTypes", TRAVELER.keySet().stream().filter(t -> e.getKey().equals("EU_SENIOR") ? t.equals("S") : !t.startsWith("C_0")).sorted().toList()))));
        return List.of(map("name", "Discount cards", "discountCards", cards));
    }

    List<Object> disruptions() {
        return List.of(
                map("type", "INCIDENT", "title", "Antwerpen-Centraal - Brussel-Zuid", "subtitle", "Fewer trains",
                        "body", "Because of works fewer trains run between Antwerpen-Centraal and Brussel-Zuid.", "international", true),
                map("type", "INCIDENT", "title", "Utrecht Centraal - Köln Hbf", "subtitle", "Delays up to 30 minutes",
                        "body", "A broken-down train near the border causes delays.", "international", true),
                map("type", "MAINTENANCE", "title", "Amsterdam Centraal - Schiphol Airport", "subtitle", "Saturday and Sunday",
                        "body", "No trains between Amsterdam Centraal and Schiphol Airport; buses replace them.", "international", false));
    }

    Map<String, Object> disruptionCounts() {
        List<Object> all = disruptions();
        return map("incidentCount", all.stream().filter(d -> "INCIDENT".equals(((Map<?, ?>) d).get("type"))).count());
    }

    /**
     * One entry per month of the 90 days from `from`, with its days among them: the lowest second-class non-flex adult price
     * of the trains offered that day (none left: unpriced). Dates are the day's start at UTC, as the app reads them.
     */
    List<Object> priceCalendar(String origin, String destination, LocalDate from) {
        List<Object> months = new ArrayList<>();
        LocalDate end = from.plusDays(90);
        for (LocalDate month = from.withDayOfMonth(1); month.isBefore(end); month = month.plusMonths(1)) {
            List<Object> days = new ArrayList<>();
            int monthLowest = Integer.MAX_VALUE;
            for (LocalDate day = month.isBefore(from) ? from : month; day.getMonth() == month.getMonth() && day.isBefore(end); day = day.plusDays(1)) {
                int lowest = offered(origin, destination, day.atStartOfDay(), null).stream().mapToInt(c -> priceCents(c, false, "NON_FLEX", "A")).min().orElse(-1);
                monthLowest = lowest < 0 ? monthLowest : Math.min(monthLowest, lowest);
                days.add(map("date", utc(day), "status", lowest < 0 ? "UNAVAILABLE" : "BOOKABLE",
                        "indication", "UNKNOWN", "price", lowest < 0 ? null : price(lowest)));
            }
            months.add(map("priceCalendarMonth", map("date", utc(month), "indication", "UNKNOWN", "status",
                    monthLowest == Integer.MAX_VALUE ? "UNAVAILABLE" : "BOOKABLE",
                    "price", monthLowest == Integer.MAX_VALUE ? null : price(monthLowest)), "priceCalendarDays", days));
        }
        return months;
    }

    /**
     * The trains of the day of `at` from that time on, in the day part (MORNING before 12:00, MIDDAY before 18:00, EVENING)
     * or the whole day, that have not left yet.
     */
    List<Connection> offered(String origin, String destination, LocalDateTime at, String dayPart) {
        LocalDateTime now = LocalDateTime.now(ZONE);
        List<Connection> found = new ArrayList<>();
        for (Connection c : connections(origin, destination, at.toLocalDate())) {
            int hour = c.departure().getHour();
            String part = hour < 12 ? "MORNING" : hour < 18 ? "MIDDAY" : "EVENING";
            if ((dayPart == null || dayPart.isEmpty() || dayPart.equalsIgnoreCase(part)) && !c.departure().isBefore(at) && c.departure().isAfter(now)) {
                found.add(c);
            }
        }
        return found;
    }

    /** Offers come in pages of this many trains. */
    static final int OFFERS_PAGE = 2;

    /**
     * A page of the day part's trains that have not left: the first from the time on, or with a context (F or B with a
     * departure) those after (F) or before (B) it; prev and next page on within the same day and day part (the context of
     * the page's first and last train), null when no train of it comes before or after the page.
     */
    Map<String, Object> offers(String origin, String destination, String date, String datetime, String dayPart, String context,
            List<String> travelers, String travelersAsSent) {
        LocalDateTime at = BackendStandIn.parseDateTime(datetime != null ? datetime : date, LocalDate.now().atStartOfDay());
        List<Connection> all = offered(origin, destination, at.toLocalDate().atStartOfDay(), dayPart);
        LocalDateTime anchor = context == null ? at : LocalDateTime.parse(context.substring(1), COMPACT);
        int from = 0;
        while (from < all.size() && (context != null && context.startsWith("F") ? !all.get(from).departure().isAfter(anchor)
                : all.get(from).departure().isBefore(anchor))) {
            from++;
        }
        if (context != null && context.startsWith("B")) {
            from = Math.max(0, from - OFFERS_PAGE);
        }
        List<Connection> page = all.subList(from, Math.min(all.size(), from + OFFERS_PAGE));
        List<Object> offers = new ArrayList<>();
        page.forEach(c -> offers.add(offer(c, travelers)));
        String search = "/mobile/api/v3/offers/offers?origin=" + origin + "&destination=" + destination
                + (dayPart == null ? "" : "&dayPart=" + dayPart) + "&travelers=" + java.net.URLEncoder.encode(travelersAsSent, java.nio.charset.StandardCharsets.UTF_8)
                + "&date=" + at.toLocalDate() + "&context=";
        return map("offers", offers, "prev", from == 0 || page.isEmpty() ? null : search + "B" + COMPACT.format(page.get(0).departure()),
                "next", from + page.size() >= all.size() ? null : search + "F" + COMPACT.format(page.get(page.size() - 1).departure()));
    }

    Map<String, Object> offer(Connection c, List<String> travelers) {
        String id = reference(c, false, "NON_FLEX");
        return map("id", id, "departure", iso(c.departure()), "arrival", iso(c.arrival()),
                "origin", stop(c, c.from, false), "destination", stop(c, c.to, false), "numberOfTransfers", 0, "duration", c.minutes(),
                "legs", List.of(map("type", "JOURNEY", "modality", map("category", c.line.product, "carrier", c.line.product,
                        "number", c.trainNumber()))),
                "details", "/mobile/api/v3/offers/" + id,
                "price", map("secondClass", map("price", price(totalCents(c, false, "NON_FLEX", travelers)), "isAvailable", true),
                        "firstClass", map("price", price(totalCents(c, true, "NON_FLEX", travelers)), "isAvailable", true),
                        "additionalFee", false),
                "status", map("isBookableOffer", true, "canCallBooking", false, "shouldBookViaNsDomestic", false));
    }

    /** The offer behind an offer id: its route, per comfort class the flex options with their order references. */
    Map<String, Object> offerDetail(String id, List<String> travelers) {
        Connection c = fromReference(id);
        List<Object> classes = new ArrayList<>();
        for (boolean first : new boolean[]{false, true}) {
            int base = totalCents(c, first, "NON_FLEX", travelers);
            List<Object> options = new ArrayList<>();
            for (String flex : List.of("NON_FLEX", "MID_FLEX", "FULL_FLEX")) {
                String ref = reference(c, first, flex);
                List<Object> perTraveler = new ArrayList<>();
                for (String t : travelers) {
                    perTraveler.add(map("passengerTypeTitle", passengerTitle(t), "price", price(priceCents(c, first, flex, t)),
                            "discountCards", appliedCards(c, t)));
                }
                int total = totalCents(c, first, flex, travelers);
                options.add(map("id", ref, "title", flex.replace('_', '-').toLowerCase(), "description", tariffConditions(ref),
                        "tariffConditions", tariffConditions(ref), "includesTariffContingent", false, "messages", List.of(),
                        "pricePerPaxDifference", price((total - base) / travelers.size()), "totalPrice", price(total),
                        "offerReference", ref, "travelers", perTraveler));
            }
            classes.add(map("id", reference(c, first, "NON_FLEX"), "comfortClass", first ? "1" : "2",
                    "title", first ? "1st class" : "2nd class", "pricePerPax", price(base / travelers.size()), "options", options));
        }
        return map("offer", offer(c, travelers), "itinerary", List.of(leg(c)), "offers", classes, "messages", List.of());
    }

    /** The passenger type's name; a baby with own seat (C_0_S, the baby type C_0 with the seat chosen) has its own. */
    String passengerTitle(String traveler) {
        String code = traveler.split(",")[0];
        if (code.equals("C_0_S")) {
            return "Baby with own seat (0-3)";
        }
        return passengerTypes().stream().map(t -> (Map<?, ?>) t).filter(t -> t.get("code").equals(code))
                .map(t -> (String) t.get("name")).findFirst().orElse(code);
    }

    /** The traveller's cards, each marked applied when it counts on this connection. */
    List<Object> appliedCards(Connection c, String traveler) {
        List<Object> cards = new ArrayList<>();
        String[] parts = traveler.split(",");
        for (int i = 1; i < parts.length; i++) {
            String[] card = CARDS.get(parts[i]);
            if (card != null) {
                cards.add(map("name", card[0], "applied", card[2].contains(station(c.line.codes[c.from]).countryCode)
                        && card[2].contains(station(c.line.codes[c.to]).countryCode)));
            }
        }
        return cards;
    }

    /** An offer reference names the connection and the choice: origin~destination~departure~class~flex. */
    String reference(Connection c, boolean firstClass, String flex) {
        return c.line.codes[c.from] + "~" + c.line.codes[c.to] + "~" + COMPACT.format(c.departure()) + "~" + (firstClass ? 1 : 2) + "~" + flex;
    }

    Connection fromReference(String reference) {
        String[] r = reference.split("~");
        LocalDateTime departure = LocalDateTime.parse(r[2], COMPACT);
        return connections(r[0], r[1], departure.toLocalDate()).stream().filter(c -> c.departure().equals(departure)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such offer " + reference));
    }

    String tariffConditions(String reference) {
        String flex = reference.contains("~") ? reference.substring(reference.lastIndexOf('~') + 1) : "NON_FLEX";
        return switch (flex) {
            case "FULL_FLEX" -> "Exchange and refund free of charge until departure.";
            case "MID_FLEX" -> "Exchange until departure for a fee; no refund.";
            default -> "No exchange, no refund.";
        };
    }

    final class Order {
        final String orderId = BackendStandIn.newId();
        final String dnr = BackendStandIn.newId().substring(0, 6);
        final String signature = Integer.toHexString((orderId + dnr).hashCode());
        final String title;
        final int priceCents;
        final List<String> travelers;
        final BookingRecord booking;
        volatile boolean paid;

        Order(Connection c, boolean firstClass, String flex, List<String> travelers) {
            this.travelers = travelers;
            title = station(c.line.codes[c.from]).name + " - " + station(c.line.codes[c.to]).name;
            priceCents = totalCents(c, firstClass, flex, travelers);
            booking = new BookingRecord(dnr, "traveller@example.com", c, firstClass, flex, travelers.size());
        }

        final LocalDateTime expires = LocalDateTime.now(ZONE).withNano(0).plusMinutes(15);
        /** What the app sent with updateOrder (booker, contact details, travellers' details), kept as given; the contact books. */
        volatile Map<String, Object> update = Map.of();

        Map<String, Object> json() {
            Connection c = booking.connection;
            List<Object> list = new ArrayList<>();
            for (String t : travelers) {
                list.add(map("ageGroup", t.split(",")[0], "passengerTypeTitle", passengerTitle(t),
                        "totalPrice", price(priceCents(c, booking.firstClass, booking.flex, t)), "discountCards", appliedCards(c, t)));
            }
            Map<String, Object> json = map("orderId", orderId, "title", title, "price", price(priceCents), "expiresIn", iso(expires),
                    "itineraries", List.of(map("origin", station(c.line.codes[c.from]).location(),
                            "destination", station(c.line.codes[c.to]).location(), "departureTime", iso(c.departure()),
                            "arrivalTime", iso(c.arrival()))),
                    "travelers", list, "booker", null, "contactDetails", null,
                    "updatePath", "/mobile/api/v3/orders/" + orderId, "paymentPath", "/mobile/api/v3/orders/" + orderId + "/payment-methods");
            update.forEach((k, v) -> {
                if (k.equals("booker") || k.equals("contactDetails") || k.equals("travelers")) {
                    json.put(k, v);
                }
            });
            if (json.get("booker") == null) {
                json.put("booker", json.get("contactDetails"));
            }
            return json;
        }

        List<Object> paymentMethods() {
            return List.of(map("title", "Card", "url", "/mobile/api/v3/orders/" + orderId + "/payment-methods/card", "icon", null,
                    "options", null));
        }
    }

    Order order(String offerReference, List<String> travelers) {
        String[] r = offerReference.split("~");
        return new Order(fromReference(offerReference), r.length > 3 && r[3].equals("1"), r.length > 4 ? r[4] : "NON_FLEX", travelers);
    }

    final class BookingRecord {
        final String dnr;
        final String email;
        String id = BackendStandIn.newId();
        final String journeyId = BackendStandIn.newId();
        final Connection connection;
        final LocalDateTime departure;
        final boolean firstClass;
        final String flex;
        final int travelers;
        boolean deletable;
        /** How the server matched the booked journey to the timetable; it changes when the journey is reconstructed. */
        String provenance = "ORIGINAL";
        LocalDateTime lastUpdate;
        /** The trains after a change, when the booked journey has any. */
        final List<Connection> onward = new ArrayList<>();

        BookingRecord(String dnr, String email, Connection c, boolean firstClass, String flex, int travelers) {
            this.dnr = dnr;
            this.email = email;
            this.connection = c;
            this.departure = c.departure();
            this.firstClass = firstClass;
            this.flex = flex;
            this.travelers = travelers;
        }

        Map<String, Object> json(String deviceId) {
            Connection c = connection;
            List<Object> passengers = new ArrayList<>();
            List<Object> barcodes = new ArrayList<>();
            for (int i = 1; i <= travelers; i++) {
                passengers.add(map("name", "Traveller " + i, "barcodeId", id + "-" + i, "coach", String.valueOf(10 + i),
                        "seat", String.valueOf(40 + i), "seatMap", "/mobile/api/v1/seatmap/" + c.trainNumber() + "/" + (10 + i),
                        "comfortClass", firstClass ? "1" : "2"));
                // Every second traveller's ticket is printed at home (a PDF); the others carry a barcode image.
                String code = dnr + "-" + id + "-" + i;
                barcodes.add(map("id", id + "-" + i, "barcodeTicketType", i % 2 == 0 ? "HOMEPRINT" : "ETICKET", "data",
                        java.util.Base64.getEncoder().encodeToString(i % 2 == 0 ? pdf(code) : png(code))));
            }
            Map<String, Object> origin = station(c.line.codes[c.from]).location();
            Connection end = onward.isEmpty() ? c : onward.get(onward.size() - 1);
            Map<String, Object> destination = station(end.line.codes[end.to]).location();
            return map("dnr", dnr, "id", id, "ctxRecon", journeyId, "journeyId", journeyId, "journeyProvenance", provenance,
                    "journeyLastUpdate", lastUpdate == null ? null : iso(lastUpdate),
                    "departure", iso(c.departure()), "departureTimestamp", OFFSET.format(c.departure().atZone(ZONE)),
                    "arrival", iso(end.arrival()), "arrivalTimestamp", OFFSET.format(end.arrival().atZone(ZONE)),
                    "origin", origin, "destination", destination,
                    "details", "/mobile/api/v4/bookings/" + deviceId + "/" + id,
                    "travelGuideInfo", "/mobile/api/v1/travel-guide/devices/" + deviceId + "/journeys/" + journeyId,
                    "readyToGoInformation", "/ready-to-go/" + end.line.codes[end.to],
                    "tickets", List.of(map("origin", origin, "destination", destination, "passengers", passengers)),
                    "barcodes", barcodes, "deletable", deletable);
        }

        Map<String, Object> abstractJson() {
            return map("dnr", dnr, "journeyId", journeyId, "tariffConditions", List.of(tariffConditions("~" + flex)),
                    "originStationName", station(connection.line.codes[connection.from]).name,
                    "destinationStationName", onward.isEmpty() ? station(connection.line.codes[connection.to]).name
                            : station(onward.get(onward.size() - 1).line.codes[onward.get(onward.size() - 1).to]).name,
                    "departureDateTime", iso(connection.departure()), "flexLevel", flex);
        }

        Map<String, Object> detailJson(String baseUrl) {
            Connection c = connection;
            Map<String, Object> leg = leg(c);
            // The booked train's facilities: every train has Wi-Fi; first-class bookings list the bar too.
            ((Map<String, Object>) leg.get("modality")).put("facilities", firstClass
                    ? List.of(map("type", "WIFI", "description", "Wi-Fi"), map("type", "BAR", "description", "Bar"))
                    : List.of(map("type", "WIFI", "description", "Wi-Fi")));
            List<Object> legs = new ArrayList<>(List.of(leg));
            for (Connection next : onward) {
                // Each change gets a description of the walk to the next train, with a map of the station.
                String at = c.line.codes[c.to];
                leg.put("info", map("text", "At " + station(at).name + ", walk to the platform of your next train",
                        "image", baseUrl + "mobile/api/v1/transfer/" + at));
                leg = leg(next);
                legs.add(leg);
                c = next;
            }
            return map("itinerary", legs, "duration", (int) Duration.between(connection.departure(), c.arrival()).toMinutes(),
                    "numberOfTransfers", onward.size(), "destination", station(c.line.codes[c.to]).name);
        }
    }

    Map<String, Object> leg(Connection c) {
        List<Object> stops = new ArrayList<>();
        for (int i = c.from; i <= c.to; i++) {
            stops.add(stop(c, i, true));
        }
        return map("stops", stops, "modalityType", "TRAIN", "type", "TRAIN", "cancelled", false, "alternativeTransport", false,
                "transferPossible", true, "modality", map("carrier", c.line.product, "category", c.line.product, "number", c.trainNumber()));
    }

    BookingRecord importable(String dnr, String email) {
        // The bookings the server holds for import: found by booking number (7 letters, as the app asks) and
        // e-mail together. An imported booking may be deleted again.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        BookingRecord booking = null;
        if (dnr.equalsIgnoreCase("NSIABCD") && email.equalsIgnoreCase("traveller@example.com")) {
            booking = new BookingRecord("NSIABCD", email, connections("8400058", "8727100", tomorrow).get(1), false, "MID_FLEX", 2);
        }
        if (dnr.equalsIgnoreCase("NSIPAST") && email.equalsIgnoreCase("traveller@example.com")) {
            booking = new BookingRecord("NSIPAST", email, connections("8400058", "8011068", tomorrow.minusDays(8)).get(0), false, "MID_FLEX", 1);
        }
        if (dnr.equalsIgnoreCase("NSIEFGH") && email.equalsIgnoreCase("traveller@example.com")) {
            booking = new BookingRecord("NSIEFGH", email, connections("8400058", "8011160", tomorrow.plusDays(7)).get(0), true, "FULL_FLEX", 1);
        }
        if (dnr.equalsIgnoreCase("NSILOND") && email.equalsIgnoreCase("traveller@example.com")) {
            List<Connection> plan = plans("8400058", "7015400", null, tomorrow, 0, false).stream().filter(p -> p.size() == 2)
                    .filter(p -> p.get(0).start.toLocalDate().equals(tomorrow)).findFirst().orElseThrow();
            booking = new BookingRecord("NSILOND", email, plan.get(0), false, "MID_FLEX", 1);
            booking.onward.add(plan.get(1));
        }
        if (dnr.equalsIgnoreCase("NSIINVL") && email.equalsIgnoreCase("traveller@example.com")) {
            // A booked journey the server could not match again after a timetable change: invalid since now.
            booking = new BookingRecord("NSIINVL", email, connections("8400058", "8727100", tomorrow).get(0), false, "MID_FLEX", 1);
            booking.provenance = "INVALID";
            booking.lastUpdate = LocalDateTime.now(ZONE).withNano(0);
        }
        if (booking != null) {
            booking.deletable = true;
        }
        return booking;
    }

    /**
     * The signed-in account's own bookings (made elsewhere, e.g. on the website): the app keeps them apart as not
     * deletable, and their booking key (dnr-id) ends in 1 (BookingDetailDao.getAllFromAccount).
     */
    List<BookingRecord> accountBookings() {
        BookingRecord booking = new BookingRecord("NSIACCT", "traveller@example.com",
                connections("8400058", "8727100", LocalDate.now().plusDays(3)).get(0), false, "NON_FLEX", 1);
        booking.id = booking.id.substring(1) + "1";
        return List.of(booking);
    }

    Map<String, Object> stop(Connection c, int index, boolean withPlatform) {
        LocalDateTime at = c.start.plusMinutes(c.line.minutes[index]);
        String stamp = OFFSET.format(at.atZone(ZONE));
        return map("type", index == c.from ? "ORIGIN" : index == c.to ? "DESTINATION" : "STOP",
                "location", station(c.line.codes[index]).location(),
                "departureTime", index == c.to ? null : iso(at), "departureTimestamp", index == c.to ? null : stamp,
                "arrivalTime", index == c.from ? null : iso(at), "arrivalTimestamp", index == c.from ? null : stamp,
                "platform", withPlatform ? String.valueOf(1 + index % 9) : null, "platformChanged", false, "cancelled", false,
                "arrivalDelay", 0, "departureDelay", 0);
    }

    /** The travel guide of a journey; a booked one offers the helpdesk for its dnr, and once departed delay compensation. */
    Map<String, Object> travelGuideInfo(String journeyId, BookingRecord booked, String lang) {
        List<Object> options = new ArrayList<>(List.of(map("identifier", "ok-" + journeyId, "title", "OK",
                "value", "nsintapp://action-perspective/done-" + journeyId, "analyticsTag", "ok")));
        if (booked != null) {
            options.add(map("identifier", "helpdesk-" + journeyId, "title", "Contact the helpdesk",
                    "value", "nsintapp://servicedesk?dnr=" + booked.dnr, "analyticsTag", "helpdesk"));
        }
        if (booked != null && booked.departure.isBefore(LocalDateTime.now(ZONE))) {
            options.add(map("identifier", "delay-" + journeyId, "title", "Claim delay compensation",
                    "value", "nsintapp://delay-compensation?dnr=" + booked.dnr, "analyticsTag", "delay_compensation"));
        }
        return map("actionPerspectiveInfo", map("messages", List.of(
                map("identifier", "ready-" + journeyId, "analyticsTag", "ready_to_go",
                        "body", "Be at the platform 15 minutes before departure. Journey " + journeyId + ".", "options", options),
                map("identifier", "done-" + journeyId, "analyticsTag", "done", "body", "Have a good journey.", "options", List.of()))));
    }

    /** A board of a station: the trains leaving (or reaching) it in the 24 hours from the given time (at night: the morning's). */
    Map<String, Object> departureBoard(String uicCode, String dateTime, boolean departures) {
        LocalDateTime from = BackendStandIn.parseDateTime(dateTime, LocalDateTime.now());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line line : lines) {
            int at = List.of(line.codes).indexOf(uicCode);
            int end = departures ? line.codes.length - 1 : 0;
            if (at < 0 || at == end) {
                continue;
            }
            for (LocalDate day = from.toLocalDate().minusDays(1); !day.isAfter(from.toLocalDate().plusDays(1)); day = day.plusDays(1)) {
                for (Connection c : connections(line.codes[Math.min(at, end)], line.codes[Math.max(at, end)], day)) {
                    LocalDateTime when = c.start.plusMinutes(line.minutes[at]);
                    if (c.line == line && !when.isBefore(from) && Duration.between(from, when).toHours() < 24) {
                        rows.add(map("plannedDateTime", LOCAL.format(when), "plannedTrack", track(at), "cancelled", false,
                                "product", product(c), "journeyDetailRef", journeyRef(c),
                                departures ? "direction" : "origin", station(line.codes[end]).name));
                    }
                }
            }
        }
        rows.sort(Comparator.comparing(r -> (String) r.get("plannedDateTime")));
        return map(departures ? "departures" : "arrivals", rows);
    }

    /** The planner's date-times: local time without offset. */
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Products left out when high-speed trains are excluded. */
    static final List<String> HIGH_SPEED = List.of("EUROSTAR", "ICE");
    /** Minutes a change between trains takes at least. */
    static final int CHANGE_MINUTES = 10;

    static String track(int index) {
        return String.valueOf(1 + index % 9);
    }

    /** A train: its line and start (also the journeyDetailRef); with a ride's first and last stop it is a plan's leg. */
    String journeyRef(Connection c) {
        return lines.indexOf(c.line) + "~" + COMPACT.format(c.start);
    }

    Connection fromKey(String key) {
        String[] k = key.split("~");
        Line line = lines.get(Integer.parseInt(k[0]));
        LocalDateTime start = LocalDateTime.parse(k[1], COMPACT);
        int minute = start.getHour() * 60 + start.getMinute();
        int from = k.length > 3 ? Integer.parseInt(k[2]) : 0;
        int to = k.length > 3 ? Integer.parseInt(k[3]) : line.codes.length - 1;
        if (minute < line.firstDeparture || minute > 21 * 60 || (minute - line.firstDeparture) % line.every != 0 || from < 0 || to <= from
                || to >= line.codes.length) {
            throw new IllegalArgumentException("no such train " + key);
        }
        return new Connection(line, start, from, to);
    }

    /** A plan's ctxRecon: its rides, each as train~first stop~last stop. */
    String recon(List<Connection> plan) {
        List<String> keys = new ArrayList<>();
        plan.forEach(c -> keys.add(journeyRef(c) + "~" + c.from + "~" + c.to));
        return String.join("_", keys);
    }

    List<Connection> plan(String recon) {
        List<Connection> plan = new ArrayList<>();
        for (String key : recon.split("_")) {
            plan.add(fromKey(key));
        }
        return plan;
    }

    static Connection last(List<Connection> plan) {
        return plan.get(plan.size() - 1);
    }

    /**
     * Journeys from origin to destination around a day (the day before to the day after), direct or with one change of
     * at least CHANGE_MINUTES plus changeTime, in departure order; a journey that another one leaves no earlier than
     * and arrives no later than (with fewer changes when equal) is left out.
     */
    List<List<Connection>> plans(String origin, String destination, String via, LocalDate day, int changeTime, boolean noHighSpeed) {
        List<List<Connection>> found = new ArrayList<>();
        for (Station change : stations) {
            String x = change.uicCode;
            if (x.equals(origin)) {
                continue;
            }
            List<Connection> seconds = x.equals(destination) ? List.of() : around(x, destination, day);
            for (Connection first : around(origin, x, day)) {
                if (x.equals(destination)) {
                    found.add(List.of(first));
                }
                seconds.stream().filter(s -> s.line != first.line
                                && !s.departure().isBefore(first.arrival().plusMinutes(CHANGE_MINUTES + changeTime)))
                        .findFirst().ifPresent(s -> found.add(List.of(first, s)));
            }
        }
        found.removeIf(p -> p.stream().anyMatch(c -> noHighSpeed && HIGH_SPEED.contains(c.line.product))
                || (via != null && p.stream().noneMatch(c -> List.of(c.line.codes).subList(c.from, c.to + 1).contains(via))));
        found.sort(Comparator.comparing((List<Connection> p) -> p.get(0).departure()).thenComparing(p -> last(p).arrival())
                .thenComparing(List::size));
        List<List<Connection>> kept = new ArrayList<>();
        for (List<Connection> p : found) {
            if (found.stream().noneMatch(q -> q != p && !q.get(0).departure().isBefore(p.get(0).departure())
                    && !last(q).arrival().isAfter(last(p).arrival()) && (q.get(0).departure().isAfter(p.get(0).departure())
                    || last(q).arrival().isBefore(last(p).arrival()) || q.size() < p.size() || found.indexOf(q) < found.indexOf(p)))) {
                kept.add(p);
            }
        }
        return kept;
    }

    private List<Connection> around(String origin, String destination, LocalDate day) {
        List<Connection> found = new ArrayList<>(connections(origin, destination, day.minusDays(1)));
        found.addAll(connections(origin, destination, day));
        found.addAll(connections(origin, destination, day.plusDays(1)));
        return found;
    }

    /**
     * A page of journeys: `previous` before and `next` from the first leaving at/after the time; for an arrival time, the
     * last `next` arriving by then and one after. A context (B or F with a departure) pages from the first journey
     * leaving at/after (B) or after (F) it.
     */
    List<List<Connection>> page(String origin, String destination, String via, LocalDateTime at, boolean arrival, String context,
            int previous, int next, int changeTime, boolean noHighSpeed) {
        if (context != null) {
            at = LocalDateTime.parse(context.substring(1), COMPACT);
        }
        List<List<Connection>> all = plans(origin, destination, via, at.toLocalDate(), changeTime, noHighSpeed);
        int anchor = 0;
        while (anchor < all.size() && (context == null && arrival ? !last(all.get(anchor)).arrival().isAfter(at)
                : context != null && context.startsWith("F") ? !all.get(anchor).get(0).departure().isAfter(at)
                : all.get(anchor).get(0).departure().isBefore(at))) {
            anchor++;
        }
        if (context == null && arrival) {
            anchor = Math.max(0, anchor - next + 1);
        }
        return all.subList(Math.max(0, anchor - previous), Math.min(all.size(), anchor + next));
    }

    Map<String, Object> travelAdvice(List<List<Connection>> page, LocalDateTime at) {
        List<Object> trips = new ArrayList<>();
        page.forEach(p -> trips.add(trip(p, trips.size())));
        LocalDateTime first = page.isEmpty() ? at : page.get(0).get(0).departure();
        LocalDateTime lastDeparture = page.isEmpty() ? at : page.get(page.size() - 1).get(0).departure();
        return map("scrollRequestBackwardContext", "B" + COMPACT.format(first), "scrollRequestForwardContext", "F" + COMPACT.format(lastDeparture),
                "trips", trips);
    }

    Map<String, Object> trip(List<Connection> plan, int idx) {
        List<Object> legs = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Connection c : plan) {
            List<Object> messages = messages(c);
            all.addAll(messages);
            legs.add(map("idx", String.valueOf(legs.size()), "type", "PUBLIC_TRANSIT", "origin", place(c, c.from), "destination", place(c, c.to),
                    "product", product(c), "journeyDetailRef", journeyRef(c), "cancelled", false, "alternativeTransport", false,
                    "messages", messages));
        }
        String type = all.isEmpty() ? "NORMAL" : (String) ((Map<?, ?>) all.get(0)).get("type");
        return map("ctxRecon", recon(plan), "idx", idx, "status", type, "transfers", plan.size() - 1,
                "maintenance", all.stream().anyMatch(m -> "MAINTENANCE".equals(((Map<?, ?>) m).get("type"))),
                "plannedDurationInMinutes", Duration.between(plan.get(0).departure(), last(plan).arrival()).toMinutes(), "legs", legs);
    }

    /** The disruptions on a ride: those whose title names two stations the ride passes. */
    List<Object> messages(Connection c) {
        List<Object> messages = new ArrayList<>();
        List<String> passed = new ArrayList<>();
        for (int i = c.from; i <= c.to; i++) {
            passed.add(station(c.line.codes[i]).name);
        }
        List<Object> disruptions = disruptions();
        for (int i = 0; i < disruptions.size(); i++) {
            Map<?, ?> d = (Map<?, ?>) disruptions.get(i);
            if (passed.containsAll(List.of(((String) d.get("title")).split(" - ")))) {
                messages.add(map("id", String.valueOf(i), "head", d.get("title"), "lead", d.get("subtitle"), "text", d.get("body"),
                        "type", "INCIDENT".equals(d.get("type")) ? "DISRUPTION" : "MAINTENANCE"));
            }
        }
        return messages;
    }

    Map<String, Object> place(Connection c, int index) {
        Station s = station(c.line.codes[index]);
        LocalDateTime at = c.start.plusMinutes(c.line.minutes[index]);
        return map("name", s.name, "uicCode", s.uicCode, "type", "STATION", "lat", s.lat, "lng", s.lng, "plannedDateTime", LOCAL.format(at),
                "plannedTimeZoneOffset", at.atZone(ZONE).getOffset().getTotalSeconds() / 60, "plannedTrack", track(index));
    }

    Map<String, Object> product(Connection c) {
        String p = c.line.product;
        return map("categoryCode", p, "shortCategoryName", p, "longCategoryName", CATEGORY_NAMES.get(p), "name", p + " " + c.trainNumber(),
                "displayName", p + " " + c.trainNumber(), "number", c.trainNumber(), "operatorCode", p, "operatorName", p);
    }

    /** The whole route of a train with its times and tracks (the first stop without arrival, the last without departure). */
    Map<String, Object> journeyDetails(String id) {
        Connection c = fromKey(id);
        List<Object> stops = new ArrayList<>();
        for (int i = 0; i < c.line.codes.length; i++) {
            String at = LOCAL.format(c.start.plusMinutes(c.line.minutes[i]));
            Map<String, Object> stop = map("name", station(c.line.codes[i]).name, "uicCode", c.line.codes[i], "cancelled", false);
            if (i > 0) {
                stop.putAll(map("plannedArrivalDateTime", at, "plannedArrivalTrack", track(i)));
            }
            if (i < c.line.codes.length - 1) {
                stop.putAll(map("plannedDepartureDateTime", at, "plannedDepartureTrack", track(i)));
            }
            stops.add(stop);
        }
        return map("stops", stops, "affectedStops", stops, "notes", List.of(),
                "names", List.of(map("number", c.trainNumber(), "category", c.line.product, "product", product(c))));
    }

    /** A journey as the travel-information service gives it: its id (the plan's ctxRecon) and a leg per ride. */
    Map<String, Object> itinerary(String journeyId, List<Connection> plan) {
        List<Object> legs = new ArrayList<>();
        plan.forEach(c -> legs.add(leg(c)));
        return map("journeyId", journeyId, "travelGuideInfoAvailable", false, "legs", legs);
    }

    /** Addresses the places service knows: postcode (no space), street, city. */
    static final List<String[]> ADDRESSES = List.of(
            new String[]{"1012AB", "Stationsplein", "Amsterdam"},
            new String[]{"3511CE", "Stationsplein", "Utrecht"},
            new String[]{"3013AJ", "Stationsplein", "Rotterdam"},
            new String[]{"1118AX", "Schiphol Boulevard", "Schiphol"});

    /** Places matching "postcode housenumber" (addresses), or the city nearest to a point (its nearest station's city). */
    Map<String, Object> places(String q, String lat, String lng) {
        List<Object> payload = new ArrayList<>();
        if (lat != null) {
            Map<?, ?> s = (Map<?, ?>) nearbyStations(Double.parseDouble(lat), Double.parseDouble(lng), 1).get(0);
            String city = ((String) s.get("name")).split("[ -]")[0];
            payload.add(map("name", city, "type", "city", "locations", List.of(map("city", city, "lat", s.get("lat"), "lng", s.get("lng")))));
        } else {
            String[] words = q.trim().split("\\s+");
            String number = words.length > 1 ? words[words.length - 1] : "";
            String postcode = q.trim().substring(0, q.trim().length() - number.length()).replace(" ", "").toUpperCase();
            for (String[] a : ADDRESSES) {
                if (a[0].equals(postcode) && number.matches("\\d+.*")) {
                    payload.add(map("name", a[1] + " " + number + ", " + a[2], "type", "address",
                            "locations", List.of(map("street", a[1], "city", a[2]))));
                }
            }
        }
        return map("payload", payload);
    }

    /**
     * Delay compensation (EU rail passenger rights): 25% of the fare from 60 minutes, 50% from 120, as a voucher or
     * paid out; a shorter delay gives none (no delay code).
     */
    Map<String, Object> delayCompensation(String lang, String delay, String carrier) {
        int minutes = delay == null ? 0 : Integer.parseInt(delay);
        int percent = minutes >= 120 ? 50 : minutes >= 60 ? 25 : 0;
        List<Object> types = new ArrayList<>();
        if (percent > 0) {
            types.add(map("TYPE", "VOUCHER", "TITLE", percent + "% as a voucher", "NOTE", "The voucher is sent by e-mail."));
            types.add(map("TYPE", "REFUND", "TITLE", percent + "% to your bank account", "NOTE", "Paid out within 30 days."));
        }
        return map("TRAJECT", "INT", "REASON", "VERTRAGING", "TICKET", "MOBILE", "LANG", lang,
                "DELAY_CODE", percent > 0 ? "D" + (minutes >= 120 ? 120 : 60) : null, "COMPENSATION_TYPE", types);
    }

    Map<String, Object> account() {
        return map("customer", map("firstName", "Sam", "lastName", "Traveller", "initials", "S.", "email", List.of("traveller@example.com")),
                "address", map("street", "Stationsplein", "houseNumber", "1", "postcode", "1012 AB", "city", "Amsterdam", "country", "NL"));
    }

    /** The customer site's account pages the app opens (account/<page>): what each is for. */
    static final Map<String, String[]> ACCOUNT_PAGES = Map.of(
            "register", new String[]{"Create an account", "Register with your e-mail address and a password; signed in, the app lists the bookings of your account."},
            "forgot-password", new String[]{"Forgot your password", "Give the e-mail address of your account and we send you a link to set a new password."},
            "complement", new String[]{"Complete your account", "Your account lacks details that booking needs (name and address); fill them in here."});

    String loginPage(String redirect, String token) {
        String back = redirect + (redirect.contains("?") ? "&" : "?") + "token=" + token;
        return "<html><body><h1>Log in</h1><p>traveller@example.com</p><a id=\"login\" href=\"" + back + "\">Log in</a></body></html>";
    }

    /** The special offer: the first train Amsterdam - Paris in two weeks; its page (url, loaded as given) at baseUrl + "special-offer". */
    Map<String, Object> specialOffer(String baseUrl) {
        String from = "from " + price(priceCents(specialOfferTrain(), false, "NON_FLEX", "A")).get("displayValue");
        String url = baseUrl + "special-offer";
        return map("text", "Amsterdam - Paris " + from, "textEN", "Amsterdam - Paris " + from, "image", null, "video", null,
                "url", url, "urlEN", url, "blockLine1", "Amsterdam - Paris", "blockLine1EN", "Amsterdam - Paris",
                "blockLine2", from, "blockLine2EN", from);
    }

    String specialOfferPage() {
        Connection c = specialOfferTrain();
        return "<html><body><h1>Amsterdam - Paris</h1><p>Amsterdam Centraal " + LOCAL.format(c.departure()).replace('T', ' ')
                + " - Paris Nord: " + price(priceCents(c, false, "NON_FLEX", "A")).get("displayValue") + " in second class.</p></body></html>";
    }

    private Connection specialOfferTrain() {
        return connections("8400058", "8727100", LocalDate.now().plusDays(14)).get(0);
    }

    /** A day's start at UTC in ISO-8601 (the app reads price-calendar dates at UTC). */
    static String utc(LocalDate day) {
        return day.atStartOfDay(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** ISO-8601 with the offset of the data set's zone, as the app's date converters read it. */
    static String iso(LocalDateTime time) {
        return time.atZone(ZONE).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** Amount in cents; displayValue for the Kotlin models, currency for the Java ones. */
    static Map<String, Object> price(int cents) {
        return map("amount", cents, "currency", map("code", "EUR", "fractionalUnit", 2),
                "displayValue", String.format("€ %d,%02d", cents / 100, cents % 100));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A barcode picture of the text as a grayscale PNG: one bar (black or white, 2 px wide, 60 px high) per bit. */
    static byte[] png(String text) {
        byte[] bits = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int width = bits.length * 16, height = 60;
        byte[] raw = new byte[(width + 1) * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                raw[y * (width + 1) + 1 + x] = (byte) (((bits[x / 16] >> (7 - x / 2 % 8)) & 1) == 1 ? 0 : 255);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        pngChunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 0).array());
        java.io.ByteArrayOutputStream idat = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(idat)) {
            z.write(raw);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        pngChunk(out, "IDAT", idat.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF (A6) that prints the text as the ticket's code. */
    static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 20 360 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 298 420] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

}
