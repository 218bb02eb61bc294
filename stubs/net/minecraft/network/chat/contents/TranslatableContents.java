// Stand-in for Minecraft 1.20.1 TranslatableContents.
package net.minecraft.network.chat.contents;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.chat.*;

public class TranslatableContents implements ComponentContents {
    private static final Map<String, Map<String, String>> LANG = new ConcurrentHashMap<>();
    private final String key, fallback;
    private final Object[] args;
    public TranslatableContents(String k, String f, Object[] a) { key = k; fallback = f; args = a; }
    public String m_237508_() { return key; }
    public Object[] m_237523_() { return args; }
    /**
     * Reads only en_us.json for namespaces found in file-system assets folders on the classpath,
     * unlike Minecraft, which takes strings from its loaded Language.
     */
    private static Map<String, String> load(String unused) {
        Map<String, String> m = new HashMap<>();
        try {
            ClassLoader cl = TranslatableContents.class.getClassLoader();
            Set<String> namespaces = new TreeSet<>();
            for (URL url : Collections.list(cl.getResources("assets")))
                if (url.getProtocol().equals("file")) for (String ns : Objects.requireNonNull(new java.io.File(url.toURI()).list())) namespaces.add(ns);
            for (String ns : namespaces) for (URL url : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json")))
                try (InputStreamReader r = new InputStreamReader(url.openStream(), "UTF-8")) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString())); }
        } catch (Exception e) { throw new IllegalStateException("Bad lang file", e); }
        return m;
    }
    /**
     * A %% escape is not turned into a literal percent sign here, unlike Minecraft.
     */
    public String text() {
        String format = fallback != null ? fallback : key;
        format = LANG.computeIfAbsent("en_us", TranslatableContents::load).getOrDefault(key, format);
        for (int i = 0; i < args.length; i++) {
            String a = args[i] instanceof Component c ? c.getString() : "" + args[i];
            int at = (format = format.replace("%" + (i + 1) + "$s", a)).indexOf("%s");
            if (at >= 0) format = format.substring(0, at) + a + format.substring(at + 2);
        }
        return format;
    }
}
