// Stands in for B4A's HttpUtils2 library module "HttpJob" as compiled into the app's package.
// Written from the game's callers only (level1: _regscore, _lblconfirmnickname_click, _jobdone),
// so it has just the members they use:
//   _initialize(ba, name, target)             names the job and the object whose JobDone gets it
//   _postmultipart(link, nameValues, files)   multipart/form-data POST of the fields, off the main
//                                             thread; the game's files list is always uninitialized
//   _getstring()                              the response body as UTF-8 text
//   _release()                                drops the response
//   _jobname, _success, _errormessage         set before JobDone is called
// When the request ends (well or not) the job is handed to the target's JobDone through
// Common.CallSubDelayed2, which runs it on the main thread.
package com.MireMex;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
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
     * text (String.valueOf). files: the game always passes an uninitialized List; it is not read.
     */
    public String _postmultipart(String link, anywheresoftware.b4a.objects.collections.Map nameValues,
                                 anywheresoftware.b4a.objects.collections.List files) {
        ArrayList<String[]> fields = new ArrayList<>();
        for (java.util.Map.Entry<?, ?> e : nameValues.getObject().entrySet()) {
            fields.add(new String[] {String.valueOf(e.getKey()), String.valueOf(e.getValue())});
        }
        httputils2service.executor.execute(() -> post(link, fields));
        return "";
    }

    private void post(String link, java.util.List<String[]> fields) {
        HttpURLConnection con = null;
        try {
            String boundary = "---------------------------" + UUID.randomUUID().toString().replace("-", "");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (String[] f : fields) {
                String part = "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + f[0] + "\"\r\n"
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
            try (InputStream in = con.getInputStream()) {
                finish(true, "", in.readAllBytes());
            }
        } catch (Throwable e) {
            finish(false, e.toString(), new byte[0]);
        } finally {
            if (con != null) con.disconnect();
        }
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
