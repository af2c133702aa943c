// Stand-in for the remote key injection host (key distribution host) that the terminal's remote
// key loading (protocol NLRKI, version 1) talks to over HTTPS: rki/v1/initiation, rki/v1/key and
// rki/v1/verification with JSON bodies. Listens on loopback only. Its TLS certificate is made at
// start and issued by the test TLS CA whose certificate the app carries as the asset
// pro/unlock/RKMS_TLS_SubCA.crt; its signing and key encryption key pairs are made at start.
// Answers come from the requests: it checks the terminal's signatures against the certificate
// the terminal sent, decrypts the session key the terminal made (RSA OAEP), and sends its keys as
// TR-31 blocks under that session key, signed, with their check values.
package com.newland.rkl.host;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.internal.keymanager.Tr31;
import com.newland.nsdk.core.api.internal.keymanager.X509Maker;
import com.newland.nsdk.core.internal.SecureStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Hands out the keys added with {@link #addKey}, MAX_KN per round, to any terminal that signs
 * its requests with the key of the certificate it sent at initiation.
 */
public class KeyInjectionHost implements Closeable {
    private static final String TAG = "KeyInjectionHost";
    /**
     * Private key of the test TLS CA (the asset pro/unlock/RKMS_TLS_SubCA.crt is its certificate).
     */
    private static final String TLS_CA_KEY = ""
            + "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC5fbTM2KVhaTaW"
            + "SMLxWgOwde4UNcPOpPd/VsDs0n56qaiEmb9u2fQ8bc9svfBd54kBPWX64XK9vy16"
            + "aMzNo8XOOZpGWxE+Dx7rWDejj0/mxhhePvPyPTFxeRAJFnfiJDKLeQ91Z0R0xihA"
            + "lwn8kbAZVoIvFh9SFxAnCPpTtxcTZkBwXafGLOm/Wacrc8eAPEgTL4v7KkGtIyhb"
            + "GHCsovmOzlo78s+IvvkHxWbIT0WS2PwlExp2xwDtIjmEJfEGPFKDhq450sGg6mfy"
            + "Up76+E/PxkgFfYZvgjWKRW14tFOypxK3qMr/fvuvO5zrj6VSqzbzB1Jwpr29Nkmc"
            + "XWITHKKrAgMBAAECggEALujplnybpnzzPyJ7mooHMNNCOH44XMQ/i0anV70MG31Y"
            + "juBLF3+rUrT6pieK6FSrw1KBvebSG8aDe9eRI9htJ/BNYcmaHLW6Pg57U7Pkoxoq"
            + "A3usOfDb1jSlp4a1Hs3Esp0VGb3aBCYw+9S2w9ccT+we1EWl+h63CQguNomxHkho"
            + "MVQi+Ghhsh/aaV1Pvg03CAcbtXO1zVOroZ5FH88aWGmzfmdgZ6jgE03B/pRW/lD9"
            + "qv/1hGzLIMLlN96s/OiAJV3qk3wAQXyfp+gktnjU6PfgmLqb3ykZtGMgL6OoC3Ni"
            + "Km8AO10IBYirinaZNpiJwU29kKNnCHYdmNcn/aEnMQKBgQD+HhOeq5bnOZbohfkU"
            + "SsAwShxcTRc9BgPWrgxcjlSzJVhIKQHdbcvrwN33SDChSmJQbxqBA6H20UkrFi2M"
            + "XUkA6dnMFKK4+zfqDXj3ldgExQl0U3gKGzrJjWsFFld7K7HT5P4gDZntze2PpguY"
            + "RyDHabkmSzryXAPAXW5i6ujLPQKBgQC63Xt9GBAXrPA9cDH+oCOiEZNkICK5A4cZ"
            + "vfJNqyNFdjgCsDKb7qGAcE00Lt6EXJrwGvZGSIJe0iPIqgaHQ+FqiDCLgM29ftpL"
            + "KVcga1+RqeE5YbcStr806mXgDA20vMe/bZoJp0WJ5trPGY4AyyKiS0BphbIb8o5o"
            + "RQHzj3ykBwKBgGMUtQ+r1cXIRZfaDNkloDPz4YT3pfTsMHj3GejIsiu7huVz379H"
            + "fTgp1iIBqrxotVapS0s8cF09EutS1WWiRcGubHZPIXdAtHd001KtwTFy5hHOLcK7"
            + "BTvrAOxV3rwuuEJnSdKTmw4GufbFhkXUjepSxZcxxAUVbX0GsPCuqR/9AoGAaP75"
            + "3BghMqxhcKQR81hXrUDi6GeGGx74UmaAN1PpxaXfYuNODH/RDzIKrz+GmCjQhgkg"
            + "R+2GE3FP2fhvIqHpjspnPHtrHwaf8YuRAQ5T7KzfeDaHf2Rfm4P5KiKbsOpB8jXL"
            + "T5FFaW7lk2hwedGp7DcMQj51DW8ExWHA7vG4vxECgYEAyXtcFxjJS2QjD40P0McB"
            + "w7u+Zp4MPBz4dC325+DN66ntLPbnTLq0z/dnIbTCS5+5QZKSVmZh9j3JFm4svF8p"
            + "n3oDydUz3Ygj6jG/tgqx8Mox83cDVTLMB72ZNwcXpNASk33IkSiE9Ep3RO9Cik1c"
            + "8CeYFDGu291jJmec6LglyK8=";

    private final SSLServerSocket server;
    private final Thread thread;
    private final KeyPair encKey;
    private final KeyPair authKey;
    private final String encCert;
    private final String authCert;
    private final SecureRandom random = new SecureRandom();
    private final List<HostKey> keys = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile String sessionKeyType = "1";
    private volatile boolean wrongCheckValue;

    private static class HostKey {
        String name;
        int index;
        int type;
        int usage;
        byte[] value;
    }

    private static class Session {
        PublicKey terminalKey;
        String skType;
        byte[] sessionKey;
        int next;
        int pending;
    }

    /**
     * @param port port on 127.0.0.1, 0 for any free one
     */
    public KeyInjectionHost(int port) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        encKey = g.generateKeyPair();
        authKey = g.generateKeyPair();
        KeyPair tlsKey = g.generateKeyPair();
        long now = System.currentTimeMillis();
        Date from = new Date(now - 86400000L);
        Date to = new Date(now + 365L * 86400000L);
        encCert = X509Maker.issue(encKey.getPublic(), "Key Host Encryption", encKey.getPrivate(),
                "Key Host Encryption", from, to, now);
        authCert = X509Maker.issue(authKey.getPublic(), "Key Host Signing", authKey.getPrivate(),
                "Key Host Signing", from, to, now + 1);
        RSAPrivateCrtKey caKey = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(TLS_CA_KEY)));
        String tlsCert = X509Maker.issue(tlsKey.getPublic(), "127.0.0.1", caKey, "Key Host Test TLS CA",
                from, to, now + 2);
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(tlsCert.getBytes(StandardCharsets.US_ASCII)));
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        ks.setKeyEntry("tls", tlsKey.getPrivate(), new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, new char[0]);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = (SSLServerSocket) ctx.getServerSocketFactory()
                .createServerSocket(port, 16, InetAddress.getLoopbackAddress());
        thread = new Thread(this::serve, "key-injection-host");
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /**
     * Adds a key to hand out.
     *
     * @param type  0 DES (TDES), 1 AES
     * @param usage 0 KEK, 1 PIN, 2 MAC, 3 DATA
     */
    public synchronized void addKey(String name, int index, int type, int usage, byte[] value) {
        HostKey k = new HostKey();
        k.name = name;
        k.index = index;
        k.type = type;
        k.usage = usage;
        k.value = value.clone();
        keys.add(k);
    }

    /**
     * @param type "0" TDES (24-byte session key, TR-31 version B) or "1" AES (16 bytes, version D)
     */
    public void setSessionKeyType(String type) {
        sessionKeyType = type;
    }

    /**
     * Makes the host send check values that do not belong to its keys (a faulty host).
     */
    public void setWrongCheckValue(boolean wrong) {
        wrongCheckValue = wrong;
    }

    @Override
    public void close() throws IOException {
        server.close();
        try {
            thread.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                handle(s.getInputStream(), s.getOutputStream());
            } catch (Exception e) {
                if (!server.isClosed()) {
                    Log.w(TAG, "connection failed", e);
                }
            }
        }
    }

    private void handle(InputStream in, OutputStream out) throws IOException {
        String requestLine = line(in);
        int length = 0;
        for (String h = line(in); !h.isEmpty(); h = line(in)) {
            if (h.toLowerCase(Locale.US).startsWith("content-length:")) {
                length = Integer.parseInt(h.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        for (int n = 0; n < length; ) {
            int r = in.read(body, n, length - n);
            if (r < 0) {
                throw new IOException("body cut short");
            }
            n += r;
        }
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        JsonObject answer;
        int code = 200;
        try {
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if ("/rki/v1/initiation".equals(path)) {
                answer = initiation(req);
            } else if ("/rki/v1/key".equals(path)) {
                answer = key(req);
            } else if ("/rki/v1/verification".equals(path)) {
                answer = verification(req);
            } else {
                code = 404;
                answer = error("No such service: " + path);
            }
        } catch (Exception e) {
            answer = error("Bad request: " + e);
        }
        byte[] json = answer.toString().getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found")
                + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + json.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(json);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString("US-ASCII");
    }

    private JsonObject initiation(JsonObject req) throws Exception {
        if (!"1".equals(str(req, "VER"))) {
            return error("Unsupported protocol version: " + str(req, "VER"));
        }
        Session session = new Session();
        session.terminalKey = CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(str(req, "S_CERT").getBytes(StandardCharsets.US_ASCII))).getPublicKey();
        session.skType = sessionKeyType;
        String token = Tr31.hex(bytes(16));
        sessions.put(token, session);
        JsonObject res = ok();
        res.addProperty("E_CERT", encCert);
        res.addProperty("S_CERT", authCert);
        res.addProperty("KDH_RN", Tr31.hex(bytes(4)));
        res.addProperty("S_TOKEN", token);
        res.addProperty("SK_TYPE", session.skType);
        return res;
    }

    private synchronized JsonObject key(JsonObject req) throws Exception {
        Session session = sessions.get(str(req, "S_TOKEN"));
        if (session == null) {
            return error("Unknown session");
        }
        String rn = str(req, "KRD_RN");
        if (!verify(session, rn + str(req, "MAX_KN") + rn + str(req, "SK_TYPE") + str(req, "SK") + str(req, "PAD"),
                str(req, "SIG"))) {
            return error("Terminal signature does not verify");
        }
        if (!session.skType.equals(str(req, "SK_TYPE"))) {
            return error("Session key type differs from the one agreed");
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, encKey.getPrivate());
        session.sessionKey = rsa.doFinal(unhex(str(req, "SK")));
        if (session.sessionKey.length != ("0".equals(session.skType) ? 24 : 16)) {
            return error("Session key length is wrong");
        }
        int max;
        try {
            max = Integer.parseInt(str(req, "MAX_KN"));
        } catch (NumberFormatException e) {
            max = keys.size();
        }
        JsonArray list = new JsonArray();
        StringBuilder signed = new StringBuilder();
        session.pending = 0;
        for (int i = session.next; i < keys.size() && session.pending < max; i++, session.pending++) {
            HostKey k = keys.get(i);
            String kcv = Tr31.hex(SecureStore.kcv(k.type == 1 ? KeyType.AES : KeyType.DES, k.value));
            if (wrongCheckValue) {
                kcv = Tr31.hex(SecureStore.xor(unhex(kcv), new byte[]{1, 0, 0}));
            }
            String use = new String[]{"K0B", "P0E", "M3C", "D0B"}[k.usage];
            String block = Tr31.wrap(session.sessionKey, "0".equals(session.skType) ? 'B' : 'D',
                    use.substring(0, 2), k.type == 1 ? 'A' : 'T', use.charAt(2), k.value, kcv);
            JsonObject item = new JsonObject();
            item.addProperty("name", k.name);
            item.addProperty("index", String.valueOf(k.index));
            item.addProperty("type", String.valueOf(k.type));
            item.addProperty("usage", String.valueOf(k.usage));
            item.addProperty("value", block);
            item.addProperty("kcv", kcv);
            list.add(item);
            signed.append(k.name).append(k.index).append(k.type).append(k.usage).append(block).append(kcv);
        }
        JsonObject res = ok();
        String kn = String.valueOf(session.pending);
        String kdhRn = Tr31.hex(bytes(4));
        res.addProperty("KN", kn);
        res.addProperty("KDH_RN", kdhRn);
        res.addProperty("PKG_NAME", "DEV");
        res.addProperty("PKG_ID", "1");
        res.add("KEY_LIST", list);
        res.addProperty("SIG", sign(session.skType + "00" + kn + kdhRn + "DEV" + "1" + signed));
        return res;
    }

    private synchronized JsonObject verification(JsonObject req) throws Exception {
        String token = str(req, "S_TOKEN");
        Session session = sessions.get(token);
        if (session == null) {
            return error("Unknown session");
        }
        StringBuilder results = new StringBuilder();
        String failure = null;
        int count = 0;
        JsonElement list = req.get("RESULT");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                results.append(str(r, "name")).append(str(r, "result")).append(str(r, "errmsg"));
                count++;
                if (!"0".equals(str(r, "result")) && failure == null) {
                    failure = str(r, "name") + ": " + str(r, "errmsg");
                }
            }
        }
        String rn = str(req, "KRD_RN");
        if (!verify(session, rn + results + rn, str(req, "SIG"))) {
            return error("Terminal signature does not verify");
        }
        if (failure != null || count != session.pending) {
            sessions.remove(token);
            return error("Terminal did not load the keys. " + (failure != null ? failure : "Results missing."));
        }
        session.next += session.pending;
        session.pending = 0;
        String status = session.next < keys.size() ? "01" : "00";
        if ("00".equals(status)) {
            sessions.remove(token);
        }
        String kdhRn = Tr31.hex(bytes(4));
        JsonObject res = ok();
        res.addProperty("STATUS", status);
        res.addProperty("KDH_RN", kdhRn);
        res.addProperty("SIG", sign(session.skType + status + kdhRn));
        return res;
    }

    /**
     * Signatures of both sides are SHA256withRSA over the SHA-256 hash of the text.
     */
    private boolean verify(Session session, String text, String sigHex) throws Exception {
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initVerify(session.terminalKey);
        s.update(MessageDigest.getInstance("SHA-256").digest(text.getBytes()));
        return sigHex != null && s.verify(unhex(sigHex));
    }

    private String sign(String text) throws Exception {
        PrivateKey key = authKey.getPrivate();
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(key);
        s.update(MessageDigest.getInstance("SHA-256").digest(text.getBytes()));
        return Tr31.hex(s.sign());
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("STATUS", "00");
        o.addProperty("MSG", "");
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("STATUS", "99");
        o.addProperty("MSG", msg);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
