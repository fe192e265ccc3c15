package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download web page content from url
 */

public class UrlFetcher {
    /**
     * Holds the status of the last fetch. It keeps the earlier value if the connection fails
     * before a response arrives.
     */
    private int responseCode;

    /**
     * Download the web page
     *
     * @param url url of the page
     * @return html content
     */
    String fetchUrl(String url) {
        // Returns null on any failure. HttpURLConnection's getInputStream throws for 4xx/5xx
        // statuses, so error pages also give null.
        HttpURLConnection conn = null;

        StringBuilder resString = null;

        InputStream responseInputStream = null;

        try {
            URL urlObject = new URL(url);
            conn = (HttpURLConnection) urlObject.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            responseCode = conn.getResponseCode();
            responseInputStream = conn.getInputStream();
            resString = readStream(responseInputStream);
            Log.d("response", resString.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is disconnected whenever it was opened.
            if (conn != null) {
                conn.disconnect();
            }
            if (responseInputStream != null) {
                try {
                    responseInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return resString == null ? null : resString.toString();
    }

    /**
     * readLine strips line breaks, so "a\nb" comes back as "ab". A read error returns whatever was
     * read so far. available() only sizes the initial buffer.
     */
    private StringBuilder readStream(InputStream is) throws Exception {

        StringBuilder sb = new StringBuilder(is.available());
        String line;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb;
    }


}
