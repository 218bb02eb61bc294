// Stand-in for Forge's Mixin service: a Java agent, given the mod's jar as its argument.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent {
    private static final Pattern SKIP = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|org/junit|com/google|com/electronwill|net/jodah|org/joml)/.*");
    private static final Set<String> APPLIED = Collections.synchronizedSet(new TreeSet<>());
    private static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
    private static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws IOException {
        MixinBootstrap.init();
        // The side comes from the fennerio.dist property, not from the launch environment as under
        // Forge.
        boolean server = "DEDICATED_SERVER".equals(System.getProperty("fennerio.dist"));
        MixinEnvironment.getDefaultEnvironment().setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        // Like Forge, it applies the mixin configs that the mod jar's manifest names in MixinConfigs.
        try (JarFile jar = new JarFile(args)) {
            String configs = jar.getManifest().getMainAttributes().getValue("MixinConfigs");
            if (configs != null) for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
        }
        transformer = Objects.requireNonNull(factory, "Mixin offered no transformer factory").createTransformer();
        // Mixins are applied through this Java agent transformer rather than through Forge's
        // ModLauncher transformation service.
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                return loader == null || name == null || redefined != null || BUSY.get() || SKIP.matcher(name).matches() ? null : apply(name.replace('/', '.'), bytes);
            }
        });
    }

    private static byte[] apply(String name, byte[] bytes) {
        BUSY.set(true);
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            if (out == bytes) return null;
            ClassNode node = new ClassNode();
            new ClassReader(out).accept(node, ClassReader.SKIP_CODE);
            for (MethodNode m : node.methods)
                if (m.visibleAnnotations != null) for (AnnotationNode a : m.visibleAnnotations)
                    if (a.desc.equals("Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;")) APPLIED.add(a.values.get(a.values.indexOf("mixin") + 1) + " -> " + name);
            return out;
        } catch (Throwable t) {
            ERRORS.add(t);
            Throwable root = t;
            while (root.getCause() != null) root = root.getCause();
            System.err.println("Mixin failed to apply to " + name + ": " + root);
            return null;
        } finally {
            BUSY.set(false);
        }
    }

    public static List<String> applied() { synchronized (APPLIED) { return List.copyOf(APPLIED); } }

    public static void checkTargets() {
        if (transformer == null) throw new IllegalStateException("No mixins applied: start Java with -javaagent:<the MixinAgent jar>");
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
        if (ERRORS.isEmpty()) return;
        IllegalStateException e = new IllegalStateException("Mixins failed to apply");
        ERRORS.forEach(e::addSuppressed);
        throw e;
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public String getName() { return "FennerioStandInHost"; }
        public boolean isValid() { return true; }
        public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
        public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory f) factory = f; super.offer(internal); }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in.readAllBytes()).accept(node, flags);
                return node;
            }
        }
    }

    public static class Properties implements IGlobalPropertyService {
        private record Key(String name) implements IPropertyKey {}
        private final Map<IPropertyKey, Object> map = Collections.synchronizedMap(new HashMap<>());

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
        public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
        @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
        public String getPropertyString(IPropertyKey key, String def) { return String.valueOf(map.getOrDefault(key, def)); }
    }
}
