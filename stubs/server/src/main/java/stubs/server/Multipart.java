package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A multipart/form-data body split into its parts (stand-in server, see StandInServer). */
final class Multipart {

    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        /** The text of a form field; a JSON-encoded string (Retrofit's converter parts) is unquoted. */
        String text() {
            String s = new String(data, StandardCharsets.UTF_8);
            if (contentType != null && contentType.contains("json")) {
                JsonElement e = JsonParser.parseString(s);
                if (e.isJsonPrimitive()) return e.getAsString();
                if (e.isJsonNull()) return null;
            }
            return s;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final List<Part> parts = new ArrayList<>();

    Multipart(String contentType, byte[] body) {
        Matcher m = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (m == null || !contentType.startsWith("multipart/") || !m.find()) {
            throw new StandInServer.ApiError(400, "body", "multipart/form-data expected");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // Exactly two bytes are skipped unread, whereas a multipart body may put whitespace
            // padding between a boundary and its CRLF; such padding would be read here as part of
            // the headers.
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, data, 0, data.length);
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    if (n.find()) name = n.group(1);
                    Matcher f = FILE_NAME.matcher(line);
                    if (f.find()) fileName = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            parts.add(new Part(name, fileName, type, data));
            pos = next;
        }
    }

    Part part(String name) {
        for (Part p : parts) if (name.equals(p.name)) return p;
        return null;
    }

    String text(String name) {
        Part p = part(name);
        return p == null ? null : p.text();
    }

    /** The first part that carries a file, whatever its field name. */
    Part file() {
        for (Part p : parts) if (p.fileName != null) return p;
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
