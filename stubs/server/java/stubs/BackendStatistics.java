/*
 * Serves sleep records, step counts and the statistics built from them for the stub app backend.
 * handle serves history icons without a token; for its other paths it resolves the caller through
 * AppBackend.caller, answers 401 when that gives null, and creates the device's night and step
 * maps on first use. Each write parses a night with parseNight and files it under its date, so a
 * later night with the same date replaces the earlier one; steps are kept per date in the same
 * way. Each read rebuilds its JSON from those maps: between copies a date range in date order,
 * countryAverage scans every device's nights, and reply wraps the result. Any RuntimeException
 * raised while parsing or computing, such as a missing field or a bad date, becomes a 422 reply
 * that carries the exception message.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

/**
 * The app backend's routes for sleep records, steps and the statistics computed from them; AppBackend hands it each request it does not answer itself.
 *
 * Stores per device (the bearer token's device) one night per wake-up date (POST v1/sleep: a batch, PUT v1/sleep:
 * one night entered by hand; both replace a stored night of the same date) and one step count per date
 * (POST profile/steps). Every statistic is computed from what is stored:
 *   sleep time = wake-up - sleep start; debt = max(0, target - sleep time); quality (efficiency) = sleep time
 *   as a share of the target, at most 100; bed time and wake-up time as clock times; the country average is the
 *   mean sleep time of all devices' nights of the same day(s). Times of day travel as seconds since midnight,
 *   except where the app's models read "HH:mm".
 * The sleep log lines of a night are named from data/sleep-history.json; their icons are served under app/images/history/.
 */
final class BackendStatistics implements StubServer.Host {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int DEFAULT_TARGET = 7 * 3600;

    /** One stored night. */
    static final class Night {
        LocalDate date;
        LocalDateTime bed, start, wake;
        int target;
        JsonArray logs = new JsonArray();

        int sleepTime() { return (int) Math.max(0, Duration.between(start, wake).getSeconds()); }

        int timeInBed() { return (int) Math.max(0, Duration.between(bed, wake).getSeconds()); }

        int debt() { return Math.max(0, target - sleepTime()); }

        float efficiency() { return target <= 0 ? 0 : Math.round(Math.min(100f, 100f * sleepTime() / target) * 10) / 10f; }
    }

    private final AppBackend backend;
    /** device id -> date -> night / steps. */
    private final Map<String, Map<LocalDate, Night>> nights = new ConcurrentHashMap<>();
    private final Map<String, Map<LocalDate, Integer>> steps = new ConcurrentHashMap<>();

    BackendStatistics(AppBackend backend) {
        this.backend = backend;
    }

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.method.equals("GET") && ex.path.startsWith("app/images/history/")) {
            ex.send(200, "image/png", Exchange.dataBytes("history-" + ex.path.substring(19)));
            return;
        }
        boolean mine = ex.path.equals("v1/sleep") || ex.path.equals("profile/steps")
                || ex.path.startsWith("v1/statistics/") || ex.path.startsWith("statistics/");
        if (!mine) return;
        AppBackend.Device device = backend.caller(ex);
        if (device == null) {
            ex.send(401, "{\"message\":\"unknown api token\"}");
            return;
        }
        Map<LocalDate, Night> own = nights.computeIfAbsent(device.deviceId, k -> new ConcurrentHashMap<>());
        Map<LocalDate, Integer> ownSteps = steps.computeIfAbsent(device.deviceId, k -> new ConcurrentHashMap<>());
        JsonElement body = ex.method.equals("GET") ? null : ex.json();
        try {
            if (ex.is("POST", "v1/sleep") && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) store(own, e.getAsJsonObject());
                ex.send(200, reply(new JsonArray()));
            } else if (ex.is("PUT", "v1/sleep") && body.isJsonObject()) {
                store(own, body.getAsJsonObject());
                ex.send(200, reply(new JsonArray()));
            } else if (ex.is("POST", "profile/steps") && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    ownSteps.put(LocalDate.parse(o.get("date").getAsString()), o.get("number_of_steps").getAsInt());
                }
                ex.send(200, reply(new JsonArray()));
            } else if (ex.is("GET", "v1/statistics/daily")) {
                ex.send(200, reply(day(own, ownSteps, LocalDate.parse(ex.query.get("date_time")))));
            } else if (ex.is("GET", "v1/statistics/lastsevenday")) {
                ex.send(200, reply(lastSevenDays(own, ownSteps, LocalDate.parse(ex.query.get("start_date")), LocalDate.parse(ex.query.get("end_date")))));
            } else if (ex.is("GET", "v1/statistics/lastthirtydays")) {
                ex.send(200, reply(lastThirtyDays(own, ownSteps, LocalDate.parse(ex.query.get("start_date")), LocalDate.parse(ex.query.get("end_date")))));
            } else if (ex.is("GET", "statistics/daily")) {
                ex.send(200, reply(daily(own, ownSteps, intParam(ex, "offset", 0), intParam(ex, "limit", 7))));
            } else if (ex.is("GET", "statistics/weekly")) {
                ex.send(200, reply(weekly(own, ownSteps, intParam(ex, "offset", 0), intParam(ex, "limit", 5))));
            } else if (ex.is("GET", "statistics/monthly")) {
                ex.send(200, reply(monthly(own, ownSteps, intParam(ex, "offset", 0), intParam(ex, "limit", 5))));
            } else if (ex.is("GET", "statistics/yearly")) {
                ex.send(200, reply(yearly(own, intParam(ex, "offset", 0), intParam(ex, "limit", 5))));
            } else {
                ex.send(405, "{\"message\":\"unsupported " + ex.method + " " + ex.path + "\"}");
            }
        } catch (RuntimeException e) {
            ex.send(422, "{\"success\":false,\"response_code\":422,\"response_message\":" + Exchange.GSON.toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    // ---- storing ------------------------------------------------------------------------------

    /** A SleepStatisticsModel: date, go_to_bed, sleep_start_time, wakeup_time ("yyyy-MM-dd HH:mm"), sleep_target ("HH:mm"), logs. */
    static Night parseNight(JsonObject o) {
        Night n = new Night();
        n.start = LocalDateTime.parse(o.get("sleep_start_time").getAsString(), DATE_TIME);
        n.wake = LocalDateTime.parse(o.get("wakeup_time").getAsString(), DATE_TIME);
        String bed = str(o, "go_to_bed");
        n.bed = bed.isEmpty() ? n.start : LocalDateTime.parse(bed, DATE_TIME);
        String date = str(o, "date");
        n.date = date.isEmpty() ? n.wake.toLocalDate() : LocalDate.parse(date);
        String target = str(o, "sleep_target");
        n.target = target.isEmpty() ? DEFAULT_TARGET : LocalTime.parse(target).toSecondOfDay();
        if (!n.wake.isAfter(n.start)) throw new IllegalArgumentException("wakeup_time must follow sleep_start_time");
        if (o.has("logs") && o.get("logs").isJsonArray()) n.logs = o.getAsJsonArray("logs");
        return n;
    }

    private static void store(Map<LocalDate, Night> own, JsonObject o) {
        Night n = parseNight(o);
        own.put(n.date, n);
    }

    // ---- v1 statistics ------------------------------------------------------------------------

    private JsonArray day(Map<LocalDate, Night> own, Map<LocalDate, Integer> ownSteps, LocalDate date) throws Exception {
        JsonArray out = new JsonArray();
        Night n = own.get(date);
        if (n == null) return out;
        JsonObject history = com.google.gson.JsonParser.parseString(Exchange.data("sleep-history.json")).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("date", date.toString());
        d.addProperty("sleep_time", n.sleepTime());
        d.addProperty("sleep_debt", n.debt());
        d.addProperty("efficiency", n.efficiency());
        d.addProperty("sleep_start_time", clock(n.start.toLocalTime().toSecondOfDay()));
        d.addProperty("wakeup_time", n.wake.toLocalTime().toSecondOfDay());
        d.addProperty("country_avg", countryAverage(x -> x.date.equals(date)));
        d.addProperty("steps", ownSteps.getOrDefault(date, 0));
        JsonArray logs = new JsonArray();
        for (JsonElement e : n.logs) {
            JsonObject l = e.getAsJsonObject();
            String id = l.get("history_id").getAsString();
            JsonObject kind = history.has(id) ? history.getAsJsonObject(id) : new JsonObject();
            String time = str(l, "date_time");
            JsonObject line = new JsonObject();
            line.addProperty("history_id", l.get("history_id").getAsInt());
            line.addProperty("name", kind.has("name") ? kind.get("name").getAsString() : "");
            line.addProperty("icon_url", id + ".png");
            line.addProperty("date_time", time.length() > 5 ? time.substring(time.length() - 5) : time);
            logs.add(line);
        }
        d.add("logs", logs);
        out.add(d);
        return out;
    }

    /** One entry per day of the seven days ending at end_date (none before start_date); days with no night hold zeros. */
    private JsonArray lastSevenDays(Map<LocalDate, Night> own, Map<LocalDate, Integer> ownSteps, LocalDate start, LocalDate end) {
        JsonArray out = new JsonArray();
        LocalDate from = end.minusDays(6).isAfter(start) ? end.minusDays(6) : start;
        for (LocalDate d = from; !d.isAfter(end); d = d.plusDays(1)) {
            Night n = own.get(d);
            final LocalDate day = d;
            JsonObject o = new JsonObject();
            o.addProperty("date", d.toString());
            o.addProperty("sleep_time", n == null ? 0 : n.sleepTime());
            if (n != null) o.addProperty("sleep_start_time", clock(n.start.toLocalTime().toSecondOfDay()));
            o.addProperty("wakeup_time", n == null ? 0 : n.wake.toLocalTime().toSecondOfDay());
            o.addProperty("efficiency", n == null ? 0 : n.efficiency());
            o.addProperty("steps", ownSteps.getOrDefault(d, 0));
            o.addProperty("country_avg", countryAverage(x -> x.date.equals(day)));
            o.addProperty("sleep_debt", n == null ? 0 : n.debt());
            out.add(o);
        }
        return out;
    }

    /** One entry per ISO week touched by [start_date, end_date], oldest first: nightly averages, total steps. */
    private JsonArray lastThirtyDays(Map<LocalDate, Night> own, Map<LocalDate, Integer> ownSteps, LocalDate start, LocalDate end) {
        JsonArray out = new JsonArray();
        for (LocalDate monday = start.with(DayOfWeek.MONDAY); !monday.isAfter(end); monday = monday.plusWeeks(1)) {
            LocalDate from = monday.isBefore(start) ? start : monday, to = monday.plusDays(6).isAfter(end) ? end : monday.plusDays(6);
            List<Night> week = between(own, from, to);
            JsonObject o = new JsonObject();
            o.addProperty("week", monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            o.addProperty("sleep_time", average(week, Night::sleepTime));
            o.addProperty("sleep_start_time", averageBedTime(week));
            o.addProperty("wakeup_time", average(week, x -> x.wake.toLocalTime().toSecondOfDay()));
            o.addProperty("efficiency", week.isEmpty() ? 0 : (float) week.stream().mapToDouble(Night::efficiency).average().orElse(0));
            o.addProperty("steps", stepsBetween(ownSteps, from, to));
            o.addProperty("country_avg", countryAverage(x -> !x.date.isBefore(from) && !x.date.isAfter(to)));
            o.addProperty("sleep_debt", average(week, Night::debt));
            out.add(o);
        }
        return out;
    }

    // ---- paged statistics (newest first; offset and limit count days, weeks, months or years back from today) ----

    private JsonArray daily(Map<LocalDate, Night> own, Map<LocalDate, Integer> ownSteps, int offset, int limit) {
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = offset; i < offset + limit; i++) {
            LocalDate date = today.minusDays(i);
            Night n = own.get(date);
            if (n == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", date.toString());
            o.addProperty("sleep_time", n.sleepTime());
            o.addProperty("sleep_start_time", clock(n.start.toLocalTime().toSecondOfDay()));
            o.addProperty("wakeup_time", n.wake.toLocalTime().toSecondOfDay());
            o.addProperty("time_in_bed", n.timeInBed());
            o.addProperty("sleep_target", n.target);
            o.addProperty("efficiency", n.efficiency());
            o.addProperty("steps", ownSteps.getOrDefault(date, 0));
            o.addProperty("country_avg", countryAverage(x -> x.date.equals(date)));
            JsonArray quality = new JsonArray(), debt = new JsonArray(), sleepTime = new JsonArray(), bedTime = new JsonArray();
            for (int k = 0; k < 7; k++) {
                LocalDate d = date.minusDays(k);
                Night m = own.get(d);
                JsonObject q = new JsonObject();
                q.addProperty("date", d.toString());
                q.addProperty("sleep_time", m == null ? 0 : m.sleepTime());
                q.addProperty("sleep_target", m == null ? n.target : m.target);
                quality.add(q);
                JsonObject b = new JsonObject();
                b.addProperty("date", d.toString());
                b.addProperty("sleep_debt", m == null ? 0 : m.debt());
                debt.add(b);
                JsonObject s = new JsonObject();
                s.addProperty("date", d.toString());
                s.addProperty("icon", 1);
                s.addProperty("sleep_time", m == null ? 0 : m.sleepTime());
                sleepTime.add(s);
                JsonObject t = new JsonObject();
                t.addProperty("date", d.toString());
                t.addProperty("sleep_start_time", String.valueOf(m == null ? 0 : m.start.toLocalTime().toSecondOfDay()));
                bedTime.add(t);
            }
            o.add("quality", quality);
            o.add("debt", debt);
            o.add("daily_sleep_time", sleepTime);
            o.add("daily_bed_time", bedTime);
            out.add(o);
        }
        return out;
    }

    private JsonArray weekly(Map<LocalDate, Night> own, Map<LocalDate, Integer> ownSteps, int offset, int limit) {
        JsonArray out = new JsonArray();
        LocalDate thisMonday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = offset; i < offset + limit; i++) {
            LocalDate monday = thisMonday.minusWeeks(i), sunday = monday.plusDays(6);
            List<Night> week = between(own, monday, sunday);
            if (week.isEmpty()) continue;
            List<Night> before = between(own, monday.minusWeeks(1), monday.minusDays(1));
            JsonObject o = new JsonObject();
            o.addProperty("year", String.valueOf(monday.get(IsoFields.WEEK_BASED_YEAR)));
            o.addProperty("week", monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            o.addProperty("sleep_time", average(week, Night::sleepTime));
            o.addProperty("country_avg", countryAverage(x -> !x.date.isBefore(monday) && !x.date.isAfter(sunday)));
            o.addProperty("efficiency", (float) week.stream().mapToDouble(Night::efficiency).average().orElse(0));
            o.addProperty("steps", stepsBetween(ownSteps, monday, sunday));
            JsonArray debt = new JsonArray();
            for (int k = 0; k < 5; k++) {
                LocalDate m = monday.minusWeeks(k);
                JsonObject d = new JsonObject();
                d.addProperty("week", m.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                d.addProperty("sleep_debt", sum(between(own, m, m.plusDays(6)), Night::debt));
                debt.add(d);
            }
            o.add("debt", debt);
            JsonObject settings = new JsonObject();
            settings.addProperty("new_week_sleep_target", average(week, x -> x.target));
            settings.addProperty("old_week_sleep_target", average(before, x -> x.target));
            settings.addProperty("new_week_sleep_time", average(week, Night::sleepTime));
            settings.addProperty("old_week_sleep_time", average(before, Night::sleepTime));
            settings.addProperty("new_week_total_steps", stepsBetween(ownSteps, monday, sunday));
            settings.addProperty("old_week_total_steps", stepsBetween(ownSteps, monday.minusWeeks(1), monday.minusDays(1)));
            o.add("settings", settings);
            out.add(o);
        }
        return out;
    }

    private JsonArray monthly(Map<LocalDate, Night> own, Map<LocalDate, Integer> ownSteps, int offset, int limit) {
        JsonArray out = new JsonArray();
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
        for (int i = offset; i < offset + limit; i++) {
            LocalDate first = thisMonth.minusMonths(i), last = first.with(TemporalAdjusters.lastDayOfMonth());
            List<Night> month = between(own, first, last);
            if (month.isEmpty()) continue;
            LocalDate prevFirst = first.minusMonths(1), prevLast = first.minusDays(1);
            List<Night> before = between(own, prevFirst, prevLast);
            Night shortest = month.get(0), longest = month.get(0);
            for (Night n : month) {
                if (n.sleepTime() < shortest.sleepTime()) shortest = n;
                if (n.sleepTime() > longest.sleepTime()) longest = n;
            }
            JsonObject o = new JsonObject();
            o.addProperty("year", first.getYear());
            o.addProperty("month", first.getMonthValue() - 1); // the app sets it as Calendar.MONTH
            o.addProperty("shortest_night", shortest.date.toString());
            o.addProperty("shortest_night_sleep_time", shortest.sleepTime());
            o.addProperty("longest_night", longest.date.toString());
            o.addProperty("longest_night_sleep_time", longest.sleepTime());
            JsonObject settings = new JsonObject();
            settings.addProperty("new_month_sleep_target", average(month, x -> x.target));
            settings.addProperty("old_month_sleep_target", average(before, x -> x.target));
            settings.addProperty("new_week_sleep_time", average(month, Night::sleepTime));
            settings.addProperty("old_week_sleep_time", average(before, Night::sleepTime));
            settings.addProperty("new_week_total_steps", stepsBetween(ownSteps, first, last));
            settings.addProperty("old_week_total_steps", stepsBetween(ownSteps, prevFirst, prevLast));
            o.add("settings", settings);
            JsonArray debt = new JsonArray();
            for (int k = 0; k < 5; k++) {
                LocalDate m = first.minusMonths(k);
                JsonObject d = new JsonObject();
                d.addProperty("month", m.getMonthValue() - 1);
                d.addProperty("sleep_debt", sum(between(own, m, m.with(TemporalAdjusters.lastDayOfMonth())), Night::debt));
                debt.add(d);
            }
            o.add("debt", debt);
            out.add(o);
        }
        return out;
    }

    private JsonArray yearly(Map<LocalDate, Night> own, int offset, int limit) {
        JsonArray out = new JsonArray();
        int thisYear = LocalDate.now().getYear();
        for (int i = offset; i < offset + limit; i++) {
            int year = thisYear - i;
            List<Night> nightsOfYear = between(own, LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31));
            if (nightsOfYear.isEmpty()) continue;
            int best = 0, worst = 0, bestTime = -1, worstTime = Integer.MAX_VALUE;
            for (int m = 1; m <= 12; m++) {
                LocalDate first = LocalDate.of(year, m, 1);
                List<Night> month = between(own, first, first.with(TemporalAdjusters.lastDayOfMonth()));
                if (month.isEmpty()) continue;
                int avg = average(month, Night::sleepTime);
                if (avg > bestTime) { bestTime = avg; best = m; }
                if (avg < worstTime) { worstTime = avg; worst = m; }
            }
            JsonObject o = new JsonObject();
            o.addProperty("year", year);
            o.addProperty("best_month", String.valueOf(best));
            o.addProperty("best_month_sleep_time", bestTime);
            o.addProperty("worst_month", String.valueOf(worst));
            o.addProperty("worst_month_sleep_time", worstTime);
            JsonArray debt = new JsonArray(), quality = new JsonArray();
            for (int k = 0; k < 5; k++) {
                List<Night> y = between(own, LocalDate.of(year - k, 1, 1), LocalDate.of(year - k, 12, 31));
                JsonObject d = new JsonObject();
                d.addProperty("year", year - k);
                d.addProperty("sleep_debt", sum(y, Night::debt));
                debt.add(d);
                JsonObject q = new JsonObject();
                q.addProperty("year", year - k);
                q.addProperty("sleep_time", average(y, Night::sleepTime));
                q.addProperty("sleep_target", y.isEmpty() ? DEFAULT_TARGET : average(y, x -> x.target));
                quality.add(q);
            }
            o.add("debt", debt);
            o.add("quality", quality);
            out.add(o);
        }
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static List<Night> between(Map<LocalDate, Night> own, LocalDate from, LocalDate to) {
        return new ArrayList<>(new TreeMap<>(own).subMap(from, true, to, true).values());
    }

    static int average(List<Night> list, ToIntFunction<Night> f) {
        return list.isEmpty() ? 0 : (int) Math.round(list.stream().mapToInt(f).average().orElse(0));
    }

    /** Mean bed time as a clock time; times before noon count as after midnight, so 23:00 and 01:00 give 00:00. */
    static int averageBedTime(List<Night> list) {
        int day = 24 * 3600;
        return average(list, x -> {
            int t = x.start.toLocalTime().toSecondOfDay();
            return t < day / 2 ? t + day : t;
        }) % day;
    }

    private static int sum(List<Night> list, ToIntFunction<Night> f) {
        return list.stream().mapToInt(f).sum();
    }

    private static int stepsBetween(Map<LocalDate, Integer> ownSteps, LocalDate from, LocalDate to) {
        int total = 0;
        for (Map.Entry<LocalDate, Integer> e : ownSteps.entrySet())
            if (!e.getKey().isBefore(from) && !e.getKey().isAfter(to)) total += e.getValue();
        return total;
    }

    /** Mean sleep time of every device's nights that match (all devices here share one country). */
    private int countryAverage(Predicate<Night> which) {
        List<Night> all = new ArrayList<>();
        for (Map<LocalDate, Night> m : nights.values()) for (Night n : m.values()) if (which.test(n)) all.add(n);
        return average(all, Night::sleepTime);
    }

    static String clock(int secondOfDay) {
        return String.format("%02d:%02d", secondOfDay / 3600, secondOfDay % 3600 / 60);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static int intParam(Exchange ex, String name, int fallback) {
        String v = ex.query.get(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static String reply(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("response_code", 200);
        o.addProperty("response_message", "OK");
        o.add("data", data);
        return o.toString();
    }
}
