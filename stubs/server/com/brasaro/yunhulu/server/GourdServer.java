// The replacement for the app's back end, which can't be had (stubs/server): its core.
package com.brasaro.yunhulu.server;

import com.brasaro.yunhulu.server.api.AccountApi;
import com.brasaro.yunhulu.server.api.AnnualFeeApi;
import com.brasaro.yunhulu.server.api.DictApi;
import com.brasaro.yunhulu.server.api.InvoiceApi;
import com.brasaro.yunhulu.server.api.MallApi;
import com.brasaro.yunhulu.server.api.ManageApi;
import com.brasaro.yunhulu.server.api.MessageApi;
import com.brasaro.yunhulu.server.api.MineApi;
import com.brasaro.yunhulu.server.api.OrderApi;
import com.brasaro.yunhulu.server.api.RedPacketApi;
import com.brasaro.yunhulu.server.api.SearchApi;
import com.brasaro.yunhulu.server.api.ServiceApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's back end: an HTTP server on a free loopback port (the app's
 * client reaches it through the system property gourd.server), routing by path alone (every host
 * of the app shares one path space), with its state in memory, seeded from seed.json.
 * <p>
 * The core keeps what every area shares: the accounts and their tokens, and the SMS and picture
 * codes it makes (printed to its log, readable by tests), and the patents that search, management
 * and annual fees share (Patents). Each area (a class *Api in
 * com.brasaro.yunhulu.server.api, see Area) registers its routes with route(path, handler) and
 * reads its seed data with seed(key).
 */
public class GourdServer {

    /** resCode and message of a refused token. */
    public static final String TOKEN_REFUSED = "401";
    public static final String TOKEN_REFUSED_MSG = "用户签名已失效，请重新登录";
    /** How long a token stays valid, in seconds (the app gets it as "time"). */
    public static final long TOKEN_SECONDS = 7 * 24 * 3600;

    private static final String SEED = "stubs/server/com/brasaro/yunhulu/server/seed.json";

    /** How a route answers a call. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final Random random = new Random();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCounts = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private JsonObject seed;
    private Patents patents;
    private HttpServer http;

    /** Starts a server on a free loopback port, seeded and with every area registered. */
    public static GourdServer start() {
        System.setProperty("java.awt.headless", "true");
        GourdServer server = new GourdServer();
        server.reset();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "gourd-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.http.createContext("/", server::serve);
        server.http.start();
        server.log("listening on " + server.url());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to put in gourd.server: http://127.0.0.1:PORT */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** Drops all state and starts again from the seed file. */
    public synchronized void reset() {
        routes.clear();
        users.clear();
        tokens.clear();
        smsCodes.clear();
        smsCounts.clear();
        pictureCodes.clear();
        try (Reader reader = Files.newBufferedReader(new File(System.getProperty("basedir", "."), SEED).toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            JsonObject profile = account.getAsJsonObject().getAsJsonObject("profile").deepCopy();
            User user = new User(profile.get("id").getAsInt(), profile.get("consumername").getAsString(), profile);
            user.setPassword(account.getAsJsonObject().get("password").getAsString());
            users.put(user.phone, user);
        }
        patents = new Patents(this);
        for (Area area : new Area[]{new AccountApi(), new AnnualFeeApi(), new DictApi(), new InvoiceApi(), new MallApi(),
                new ManageApi(), new MessageApi(), new MineApi(), new OrderApi(), new RedPacketApi(), new SearchApi(), new ServiceApi()}) {
            area.register(this);
        }
    }

    // ---- for the areas ----

    public synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A fresh copy of the seed data under key (null when the seed file has none). */
    public synchronized JsonElement seed(String key) {
        JsonElement element = seed.get(key);
        return element == null ? null : element.deepCopy();
    }

    /** The patents that search, management and annual fees share. */
    public Patents patents() {
        return patents;
    }

    public void log(String line) {
        System.out.println("[gourd-server] " + line);
    }

    public synchronized User userByPhone(String phone) {
        return users.get(phone);
    }

    /** Opens an account for phone, with no password yet. */
    public synchronized User addUser(String phone) {
        int id = 1;
        for (User user : users.values()) {
            id = Math.max(id, user.id + 1);
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("consumername", phone);
        profile.addProperty("cellphone", phone);
        profile.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        profile.addProperty("inviteConsumerCode", "GD" + id);
        User user = new User(id, phone, profile);
        users.put(phone, user);
        log("new account " + phone + " (id " + id + ")");
        return user;
    }

    /** A new token for user, valid for TOKEN_SECONDS. */
    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{user, System.currentTimeMillis() + TOKEN_SECONDS * 1000});
        return token;
    }

    /** The user of a token, or null when it is unknown or has expired. */
    public synchronized User userByToken(String token) {
        Object[] entry = tokens.get(token);
        return entry == null || (Long) entry[1] < System.currentTimeMillis() ? null : (User) entry[0];
    }

    /** Makes a six-digit SMS code for phone under serialNum, and "sends" it: to the log. */
    public synchronized String sendSmsCode(String phone, String serialNum) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{serialNum, code});
        smsCounts.merge(phone, 1, Integer::sum);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** How many SMS codes phone has been sent. */
    public synchronized int smsCount(String phone) {
        return smsCounts.getOrDefault(phone, 0);
    }

    /** True once for the last code sent to phone under serialNum; it is then used up. */
    public synchronized boolean checkSmsCode(String phone, String serialNum, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent[1].equals(code) || !String.valueOf(serialNum).equals(sent[0])) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** The last SMS code sent to phone and not yet used (for tests), or null. */
    public synchronized String smsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[1];
    }

    /** Makes a four-digit picture code for serialNum (logged) and draws it as a PNG. */
    public byte[] newPicture(String serialNum, int width, int height) {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (this) {
            pictureCodes.put(serialNum, code);
        }
        log("picture code for " + serialNum + ": " + code);
        return drawDigits(code, width, height);
    }

    /** True once for the picture code of serialNum; it is then used up. */
    public synchronized boolean checkPictureCode(String serialNum, String code) {
        String made = pictureCodes.get(serialNum);
        if (made == null || !made.equals(code)) {
            return false;
        }
        pictureCodes.remove(serialNum);
        return true;
    }

    /** The picture code of serialNum not yet used (for tests), or null. */
    public synchronized String pictureCode(String serialNum) {
        return pictureCodes.get(serialNum);
    }

    // ---- inside ----

    private void serve(HttpExchange exchange) throws IOException {
        // The raw request target: a path that starts with "//" (a URL joined as HOST/ + "/path")
        // would otherwise be read as an authority and lose its first segment.
        String path = exchange.getRequestURI().getRawSchemeSpecificPart().replaceAll("\\?.*", "").replaceAll("/+", "/");
        Reply reply;
        try {
            Handler handler;
            synchronized (this) {
                handler = routes.get(path);
            }
            if (handler == null) {
                reply = Reply.httpError(404, "no such endpoint: " + path);
            } else {
                reply = handler.handle(new Call(this, exchange));
            }
        } catch (Refused refused) {
            reply = refused.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.httpError(500, String.valueOf(e));
        }
        log(exchange.getRequestMethod() + " " + path + " -> " + reply.status + " " + reply.text());
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Digits in a 3x5 pixel font, scaled to fit width x height, dark on light. */
    private static byte[] drawDigits(String digits, int width, int height) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        width = Math.max(width, 40);
        height = Math.max(height, 20);
        int cell = Math.max(1, Math.min(width / (digits.length() * 4 + 1), height / 7));
        int left = (width - cell * (digits.length() * 4 - 1)) / 2;
        int top = (height - cell * 5) / 2;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0xEEF2F7);
            }
        }
        for (int d = 0; d < digits.length(); d++) {
            String glyph = font[digits.charAt(d) - '0'];
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) == '1') {
                    int x0 = left + (d * 4 + i % 3) * cell;
                    int y0 = top + (i / 3) * cell;
                    for (int x = x0; x < x0 + cell; x++) {
                        for (int y = y0; y < y0 + cell; y++) {
                            image.setRGB(x, y, 0x1F3A6E);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
