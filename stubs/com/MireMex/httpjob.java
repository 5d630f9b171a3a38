// Stands in for B4A's HttpUtils2 library module "HttpJob" as compiled into the app's package.
// Written from the game's callers only (level1: _regscore, _lblconfirmnickname_click, _jobdone),
// so it has just the members they use:
//   _initialize(ba, name, target)             names the job and the object whose JobDone gets it
//   _postmultipart(link, nameValues, files)   multipart/form-data POST of the fields, off the main
//                                             thread; files must be an uninitialized List (no files)
//   _getstring()                              the response body as UTF-8 text
//   _release()                                drops the response
//   _jobname, _success, _errormessage         set before JobDone is called
// When the request ends (well or not) the job is handed to the target's JobDone through
// Common.CallSubDelayed2, which runs it on the main thread.
package com.MireMex;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

public class httpjob {

    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";

    private BA ba;
    private Object target;
    private volatile byte[] response = new byte[0];

    static final int TIMEOUT_MS = 30000;

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    /**
     * Posts the name/value pairs as multipart/form-data to link. The values are sent as their
     * text (String.valueOf). files: an uninitialized List (the game always passes one) means no
     * files; a non-empty list is not supported by this stand-in and makes the job fail.
     */
    public String _postmultipart(String link, anywheresoftware.b4a.objects.collections.Map nameValues,
                                 anywheresoftware.b4a.objects.collections.List files) {
        final ArrayList<String[]> fields = new ArrayList<>();
        String setupError = null;
        if (nameValues != null && nameValues.IsInitialized()) {
            Object m = nameValues.getObject();
            if (m instanceof java.util.Map) {
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) m).entrySet()) {
                    fields.add(new String[] {String.valueOf(e.getKey()), String.valueOf(e.getValue())});
                }
            }
        }
        if (files != null && files.IsInitialized()) {
            Object l = files.getObject();
            if (l instanceof java.util.List && !((java.util.List<?>) l).isEmpty()) {
                setupError = "File parts are not supported by this HttpJob stand-in";
            }
        }
        final String error = setupError;
        httputils2service.executor.execute(() -> {
            if (error != null) {
                finish(false, error, new byte[0]);
            } else {
                post(link, fields);
            }
        });
        return "";
    }

    private void post(String link, java.util.List<String[]> fields) {
        HttpURLConnection con = null;
        try {
            String boundary = "---------------------------" + UUID.randomUUID().toString().replace("-", "");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (String[] f : fields) {
                String part = "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + f[0].replace("\"", "%22") + "\"\r\n"
                        + "\r\n"
                        + f[1] + "\r\n";
                body.write(part.getBytes(StandardCharsets.UTF_8));
            }
            body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            byte[] bytes = body.toByteArray();

            con = (HttpURLConnection) new URL(link).openConnection();
            con.setConnectTimeout(TIMEOUT_MS);
            con.setReadTimeout(TIMEOUT_MS);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            con.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = con.getOutputStream()) {
                out.write(bytes);
            }
            int code = con.getResponseCode();
            if (code >= 200 && code < 300) {
                byte[] reply;
                try (InputStream in = con.getInputStream()) {
                    reply = readAll(in);
                }
                finish(true, "", reply);
            } else {
                String text = "";
                InputStream err = con.getErrorStream();
                if (err != null) {
                    try (InputStream in = err) {
                        text = new String(readAll(in), StandardCharsets.UTF_8).trim();
                    }
                }
                String message = "HTTP " + code + (con.getResponseMessage() == null ? "" : " " + con.getResponseMessage());
                finish(false, text.isEmpty() ? message : message + ": " + text, new byte[0]);
            }
        } catch (Throwable e) {
            finish(false, e.toString(), new byte[0]);
        } finally {
            if (con != null) con.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Records the outcome and hands the job to the target's JobDone (run on the main thread). */
    private void finish(boolean success, String errorMessage, byte[] reply) {
        response = reply;
        _errormessage = errorMessage;
        _success = success;
        Common.CallSubDelayed2(ba, target, "JobDone", this);
    }

    /** The response body as UTF-8 text ("" after a failure or after _release). */
    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    /** Drops the response kept by the job. */
    public String _release() {
        response = new byte[0];
        return "";
    }
}
