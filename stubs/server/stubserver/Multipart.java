// Part of the stand-in for the app's backend, which can't be had: a small multipart/form-data parser.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A small multipart/form-data parser: splits the body on its boundary and reads each part's headers. */
final class Multipart {
    static final class Part {
        String name, filename, contentType;
        byte[] data;

        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    static String boundary(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        return m.find() ? m.group(1) : null;
    }

    /** Parses a body; ISO-8859-1 maps each byte to one char, so char indexes are byte indexes. */
    static List<Part> parse(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break; // closing delimiter
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, start);
            if (headEnd < 0 || next < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : s.substring(start, headEnd).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    Matcher n = NAME.matcher(value), f = FILENAME.matcher(value);
                    if (n.find()) p.name = n.group(1);
                    if (f.find()) p.filename = f.group(1);
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    p.contentType = value;
                }
            }
            p.data = Arrays.copyOfRange(body, headEnd + 4, next);
            parts.add(p);
            pos = next + 2;
        }
        return parts;
    }
}
