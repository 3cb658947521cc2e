package stubs.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

/**
 * Replacement servers (the app's own are not served): one request to a {@link Service}, with its
 * path after the host segment (no leading '/'), its parameters (query and url-encoded form
 * fields), headers, and the reply. A gzipped body (Content-Encoding: gzip) is read unzipped.
 */
public class Call {

    private final HttpExchange mExchange;
    private final String mPath;
    private final Map<String, String> mParams = new HashMap<>();
    private byte[] mBody;

    Call(HttpExchange exchange, String path) throws IOException {
        mExchange = exchange;
        mPath = path;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body(), StandardCharsets.UTF_8));
        }
    }

    private void parse(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            mParams.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    public byte[] body() throws IOException {
        if (mBody != null) {
            return mBody;
        }
        InputStream in = mExchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(header("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        mBody = out.toByteArray();
        return mBody;
    }

    /** The original host the app named: the first segment of the request's path (see Servers). */
    public String host() {
        String path = mExchange.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    public String path() {
        return mPath;
    }

    public String method() {
        return mExchange.getRequestMethod();
    }

    /** A query parameter or form field, or null. */
    public String param(String name) {
        return mParams.get(name);
    }

    /** A request header (any case), or null. */
    public String header(String name) {
        return mExchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The content of a part of a multipart/form-data body (a file or a field), or null.
     */
    public byte[] part(String name) throws IOException {
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) {
            return null;
        }
        byte[] body = body();
        // ISO-8859-1 maps each byte to one char, so string positions are byte positions.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(headersStart, headersEnd).contains("name=\"" + name + "\"")) {
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next + 2;
        }
        return null;
    }

    public void reply(int status, String contentType, String body) throws IOException {
        reply(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public void reply(int status, String contentType, byte[] bytes) throws IOException {
        mExchange.getResponseHeaders().set("Content-Type", contentType);
        mExchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = mExchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Replies a file as a file host does: the whole file, or for "Range: bytes=first-[last]" that
     * part with its Content-Range, from which a downloader learns the file's size.
     */
    public void replyFile(String contentType, byte[] bytes) throws IOException {
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(header("Range")));
        if (!range.matches() || Integer.parseInt(range.group(1)) >= bytes.length) {
            reply(200, contentType, bytes);
            return;
        }
        int first = Integer.parseInt(range.group(1));
        int last = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(range.group(2)), bytes.length - 1);
        mExchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + bytes.length);
        reply(206, contentType, Arrays.copyOfRange(bytes, first, last + 1));
    }

    /** Replies a PNG QR code (size by size pixels) of the text. */
    public void replyQrCode(String text, int size) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            reply(500, "text/plain; charset=utf-8", String.valueOf(e));
            return;
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        replyImage(image, "png");
    }

    /**
     * Replies a small picture of one plain colour (taken from the path), a JPEG for a ".jpg" path
     * and else a PNG: the records' pictures, of which no art is kept here.
     */
    public void replyPlaceholder() throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 120];
        Arrays.fill(pixels, 0x808080 | mPath.hashCode() & 0x7f7f7f);
        image.setRGB(0, 0, 160, 120, pixels, 0, 160);
        replyImage(image, mPath.endsWith(".jpg") ? "jpeg" : "png");
    }

    private void replyImage(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, format, bytes);
        reply(200, "image/" + format, bytes.toByteArray());
    }

    public void replyJson(String json) throws IOException {
        reply(200, "application/json; charset=utf-8", json);
    }

    public void notFound() throws IOException {
        reply(404, "text/plain; charset=utf-8", "no endpoint " + mPath);
    }
}
