// Stand-in host: lists the classpath's files under a directory (folders and jars), e.g. "data" or "assets".
package host;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Resources {
    /** Path relative to the classpath root (e.g. "data/sec_of_uni/recipes/x.json") -> URL; first root wins. */
    public static Map<String, URL> list(String dir) {
        Map<String, URL> out = new TreeMap<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = Resources.class.getClassLoader();
            Enumeration<URL> roots = cl.getResources(dir);
            while (roots.hasMoreElements()) {
                URL u = roots.nextElement();
                if (u.getProtocol().equals("file")) {
                    Path p = Paths.get(u.toURI());
                    try (Stream<Path> s = Files.walk(p)) {
                        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
                            out.putIfAbsent(dir + "/" + p.relativize(f).toString().replace('\\', '/'), f.toUri().toURL());
                    }
                } else if (u.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) u.openConnection();
                    c.setUseCaches(false);
                    String base = c.getJarFileURL().toString();
                    try (JarFile jf = c.getJarFile()) {
                        for (Enumeration<JarEntry> en = jf.entries(); en.hasMoreElements(); ) {
                            JarEntry e = en.nextElement();
                            if (!e.isDirectory() && e.getName().startsWith(dir + "/"))
                                out.putIfAbsent(e.getName(), new URL("jar:" + base + "!/" + e.getName()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot list classpath directory " + dir, e);
        }
        return out;
    }
}
