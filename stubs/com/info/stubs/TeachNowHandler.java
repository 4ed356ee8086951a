/*
 * STAND-IN for the remote ASP.NET handler behind CommanFunction.HandleURL, which can't be had
 * here. It serves the calls the app makes from the seed data in stubs/seed.json, and keeps what
 * the app sends it (volunteers, applications, feedback answers) in memory. Tests and the start
 * run it in-process on 127.0.0.1, on a free port.
 */
package com.info.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class TeachNowHandler implements HttpHandler {

    /** The seed table that each plain list call returns whole. */
    private static final Map<String, String> TABLES = Map.of("Qualification", "Qualification", "GetAcademicYear", "AcademicYear",
            "GetAllProfession", "Profession", "GetAllDivision", "Division", "GetAllVerificationCard", "VerificationCard");

    private final JSONObject seed;
    private final JSONArray volunteers = new JSONArray();
    private final JSONArray applications = new JSONArray();
    private final JSONArray feedbackAnswers = new JSONArray();
    private HttpServer server;

    public TeachNowHandler() throws IOException, JSONException {
        seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8));
    }

    /** Starts a handler on 127.0.0.1 on a free port. */
    public static TeachNowHandler start() throws IOException, JSONException {
        TeachNowHandler handler = new TeachNowHandler();
        handler.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        handler.server.createContext("/TeachNowHandler.ashx", handler);
        handler.server.start();
        return handler;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/TeachNowHandler.ashx";
    }

    public void stop() {
        server.stop(0);
    }

    /** The feedback answers stored under one TeachId. */
    public synchronized JSONArray feedbackFor(String teachId) throws JSONException {
        return rows(feedbackAnswers, "TeachId", teachId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(body, params);
        String reply;
        try {
            reply = answer(params);
        } catch (JSONException e) {
            reply = "Error: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private synchronized String answer(Map<String, String> p) throws JSONException {
        String key = p.getOrDefault("key", "");
        switch (key) {
            case "CheckLogin": {
                JSONObject v = row(volunteers, "EmailId", p.get("EmailId"));
                if (v == null || !v.optString("Password").equals(p.get("Password"))) {
                    return new JSONObject().put("Result", "false").toString();
                }
                JSONObject detail = new JSONObject();
                for (String field : new String[]{"VId", "FirstName", "LastName", "EmailId", "ContactNo", "Address"}) {
                    detail.put(field, v.opt(field));
                }
                return new JSONObject().put("Result", "true").put("Detail", new JSONArray().put(detail)).toString();
            }
            case "RegisterTeachVolunteerNew": {
                if (p.getOrDefault("EmailId", "").isEmpty()) {
                    return "Email Id is required.";
                }
                if (row(volunteers, "EmailId", p.get("EmailId")) != null) {
                    return "This Email Id is already registered.";
                }
                JSONObject v = new JSONObject(p);
                v.remove("key");
                v.put("VId", volunteers.length() + 1);
                volunteers.put(v);
                return "Ok";
            }
            case "ForgotPassword":
                return row(volunteers, "EmailId", p.get("EmailId")) != null ? "ok" : "This Email Id is not registered.";
            case "Qualification":
            case "GetAcademicYear":
            case "GetAllProfession":
            case "GetAllDivision":
            case "GetAllVerificationCard":
                return seed.getJSONArray(TABLES.get(key)).toString();
            case "GetAllDistrict":
                return rows(seed.getJSONArray("District"), "DivisionId", p.get("DivisionId")).toString();
            case "GetAllSchool": {
                JSONArray schools = new JSONArray();
                JSONArray all = seed.getJSONArray("School");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject s = all.getJSONObject(i);
                    schools.put(new JSONObject().put("DepartmentId", s.get("DepartmentId")).put("DepartmentName", s.get("DepartmentName"))
                            .put("Address", s.get("Address")).put("KMDistance", s.get("KMDistance")));
                }
                return schools.toString();
            }
            case "GetAllClassschoolwise":
                return rows(seed.getJSONArray("Class"), "DepartmentId", p.get("DepartmentId")).toString();
            case "GetAllStream":
                return rows(seed.getJSONArray("Stream"), "ClassId", p.get("ClassId")).toString();
            case "GetAllSubject":
                return rows(seed.getJSONArray("Subject"), "StreamId", p.get("StreamId")).toString();
            case "ApplyForTeachNow":
                return apply(p);
            case "GetTeachHistory":
                return rows(applications, "VId", p.get("VId")).toString();
            case "GetFeedbackSchool": {
                JSONArray mine = rows(applications, "VId", p.get("VId"));
                JSONArray schools = new JSONArray();
                for (int i = 0; i < mine.length(); i++) {
                    JSONObject a = mine.getJSONObject(i);
                    schools.put(new JSONObject().put("TeachId", a.get("TeachId")).put("VId", a.get("VId"))
                            .put("DepartmentName", a.get("DepartmentName")).put("CreatedDate", a.get("CreatedDate")));
                }
                return schools.toString();
            }
            case "GetFeedbackQuestion":
                return seed.getJSONArray("FeedbackQuestion").toString();
            case "InsertFeedbackAnswerJson": {
                JSONArray list;
                try {
                    list = new JSONArray(p.getOrDefault("FeedbackList", ""));
                } catch (JSONException e) {
                    return "FeedbackList must be a JSON array.";
                }
                for (int i = 0; i < list.length(); i++) {
                    feedbackAnswers.put(list.getJSONObject(i));
                }
                return "ok";
            }
            default:
                return "Unknown key: " + key;
        }
    }

    /** Stores an application with its names resolved, as the history and feedback lists show it. */
    private String apply(Map<String, String> p) throws JSONException {
        JSONObject school = row(seed.getJSONArray("School"), "DepartmentId", p.get("DepartmentId"));
        JSONObject cls = row(seed.getJSONArray("Class"), "ClassId", p.get("ClassId"));
        JSONObject stream = row(seed.getJSONArray("Stream"), "StreamId", p.get("StreamId"));
        JSONObject subject = row(seed.getJSONArray("Subject"), "SubjectId", p.get("SubjectId"));
        if (school == null || cls == null || stream == null || subject == null) {
            return "Please select a school, class, category and subject.";
        }
        if (row(volunteers, "VId", p.get("VId")) == null) {
            return "Unknown volunteer.";
        }
        JSONObject district = row(seed.getJSONArray("District"), "DistrictId", school.getString("DistrictId"));
        JSONObject a = new JSONObject();
        a.put("TeachId", applications.length() + 1);
        a.put("VId", Integer.parseInt(p.get("VId")));
        a.put("DepartmentName", school.get("DepartmentName"));
        a.put("DistrictName", district.get("DistrictName"));
        a.put("BlockName", school.get("BlockName"));
        a.put("ClassName", cls.get("ClassName"));
        a.put("StreamName", stream.get("StreamName"));
        a.put("SubjectName", subject.get("SubjectName"));
        a.put("TeachDaysOnWeek", p.getOrDefault("TeachDaysOnWeek", ""));
        a.put("TeachFromTime", p.getOrDefault("TeachFromTime", ""));
        a.put("TeachToTime", p.getOrDefault("TeachToTime", ""));
        a.put("TeachMonth", "");
        a.put("FromDate", p.getOrDefault("Fromdate", ""));
        a.put("ToDate", p.getOrDefault("TOdate", ""));
        a.put("Status", "Pending");
        a.put("CreatedDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        applications.put(a);
        return "ok";
    }

    private static JSONObject row(JSONArray table, String field, String value) throws JSONException {
        JSONArray found = rows(table, field, value);
        return found.length() == 0 ? null : found.getJSONObject(0);
    }

    /** Copies of the rows whose field, read as text, equals value. */
    private static JSONArray rows(JSONArray table, String field, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < table.length(); i++) {
            JSONObject r = table.getJSONObject(i);
            if (r.optString(field).equals(value)) {
                found.put(new JSONObject(r.toString()));
            }
        }
        return found;
    }
}
