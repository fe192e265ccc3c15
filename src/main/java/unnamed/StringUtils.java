package unnamed;

import java.nio.charset.Charset;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String helpers. join, concat and joinStrings glue their parts together with no separator, so
 * callers put any spaces or line breaks into the parts themselves.
 */
public class StringUtils {
    private static final String CHARSET = "UTF-8";
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    /**
     * A search query is valid once it holds something other than white space.
     */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * Two nulls count as equal.
     */
    public static boolean isEqual(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String[] parts) {
        return join(parts);
    }

    public static String joinStrings(String[] parts) {
        return join(parts);
    }

    /**
     * The first part is a format string such as "Deleting %s"; the other parts fill it.
     */
    public static String format(String[] parts) {
        Object[] args = new Object[parts.length - 1];
        System.arraycopy(parts, 1, args, 0, args.length);
        return String.format(parts[0], args);
    }

    /**
     * Lower-cases the text and strips accents, so an accented "e" and a plain "e" compare equal. The
     * d with stroke has no decomposition and is mapped by hand.
     */
    public static String normalize(String str) {
        if (str == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(str, Normalizer.Form.NFD);
        String stripped = DIACRITICS.matcher(decomposed).replaceAll("");
        return stripped.replace('\u0111', 'd').replace('\u0110', 'D').toLowerCase(Locale.ROOT);
    }

    /**
     * Encodes a vault file or folder name as the hex digits of its UTF-8 bytes, so the result is a
     * single path segment (no '/') that decode turns back into the original name.
     */
    public static String encode(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : str.getBytes(Charset.forName(CHARSET))) {
            builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * Reverses encode. A name that is not such hex (one written by the old, plain vault layout) is
     * returned as it is.
     */
    public static String decode(String str) {
        if (str == null) {
            return "";
        }
        if (str.length() % 2 != 0 || !str.matches("[0-9a-f]*")) {
            return str;
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, Charset.forName(CHARSET));
    }
}
