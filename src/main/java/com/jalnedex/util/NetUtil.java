/*
 * Sends name/value pairs to a server as one URL-encoded UTF-8 form POST and returns the whole
 * reply body decoded as UTF-8, opening a new connection for each call.
 */
package com.jalnedex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class NetUtil {
    /** Posts params as a UTF-8 form to url and returns the response's body. */
    public static String getHttpRespByPost(String url, List<NameValuePair> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (NameValuePair param : params) {
            // The '&' goes before every pair but the first, so two pairs give a=1&b=2, and an
            // empty list sends an empty body.
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Enabling output makes HttpURLConnection send the body with POST.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream resp = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) resp.write(buf, 0, n);
            in.close();
            return resp.toString("UTF-8");
        } finally {
            // Runs even if writing or reading throws, while the IOException still reaches the
            // caller.
            conn.disconnect();
        }
    }
}
