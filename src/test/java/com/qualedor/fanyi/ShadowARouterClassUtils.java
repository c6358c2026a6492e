/*
 * Lists the classes that sit directly in one package by asking the class loader for every
 * class-path root holding that package's directory. It reads both plain directories and jar
 * entries, and merges everything into one set of class names.
 */
package com.qualedor.fanyi;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init finds the route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*, ...) by
 * scanning the APK's dex files; under Robolectric there are none. This shadow lists the same classes from
 * the class path. Needs robolectric.properties: shadows=this class, instrumentedPackages=com.alibaba.android.arouter.utils
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
  @Implementation
  protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
    Set<String> names = new HashSet<>();
    String dir = packageName.replace('.', '/');
    // getResources returns each root that contains the directory, so classes split across several
    // directories and jars all end up in the set, and a name found twice is kept once.
    Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        File[] files = new File(url.getPath()).listFiles();
        // listFiles gives null when the path cannot be listed as a directory, and such a root is
        // skipped.
        if (files == null) continue;
        for (File f : files) {
          String n = f.getName();
          // Dropping the 6 characters of ".class" turns "X.class" into "package.X". Nested class
          // names keep their $.
          if (n.endsWith(".class")) names.add(packageName + "." + n.substring(0, n.length() - 6));
        }
      } else if ("jar".equals(url.getProtocol())) {
        // try-with-resources closes the jar after its entries have been read.
        try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
          for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            // An entry is rejected if a slash follows the package prefix. For example
            // dir/sub/X.class belongs to a subpackage and is left out.
            if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
              names.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
          }
        }
      }
    }
    return names;
  }
}
