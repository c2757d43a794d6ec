/*
 * Prepares the unzipped AARs and app manifest for aapt v1 and writes the arguments for it. main
 * first rewrites macros inside the AAR resource files, then grows one DOM of the app manifest
 * while it walks the sorted AAR directories. For each AAR it adds missing permissions and merges
 * the library's application children. It also collects -S resource folders and R packages. The DOM
 * is then stripped of tools attributes and serialized with the application id filled in.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper run by Ant: expands aapt2 macros in the unzipped AARs for aapt v1, merges the
 * library manifests into the app manifest and writes the aapt -S / --extra-packages arguments.
 * Usage: java AarRes.java <target dir> <app manifest> <extra R packages, ':'-separated>
 */
public class AarRes {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        // The aars folder must exist, or listFiles gives null and the sort fails; sorting by path
        // fixes the order of -S folders, package names, merges and macro overrides.
        File[] aars = new File(target, "aars").listFiles(File::isDirectory);
        Arrays.sort(aars);
        expandMacros(aars);
        var dbf = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getAttributeNS(ANDROID, "name") returns empty, and the
        // tools namespace check in stripTools finds nothing.
        dbf.setNamespaceAware(true);
        Document app = dbf.newDocumentBuilder().parse(new File(args[1]));
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        // Permissions are inserted before this element and library components merged into it, so
        // the app manifest needs an application element.
        Element appEl = (Element) root.getElementsByTagName("application").item(0);
        StringBuilder res = new StringBuilder("-S " + new File(target, "res-app"));
        // Packages start as the optional third argument and get ":pkg" appended per library; with
        // args[2] empty and libraries a.b and c.d this gives ":a.b:c.d", whose leading colon is
        // dropped when written.
        StringBuilder packages = new StringBuilder(args.length > 2 ? args[2] : "");
        for (File aar : aars) {
            File manifest = new File(aar, "AndroidManifest.xml");
            // An AAR without a manifest adds no resource folder, package, permission or component.
            if (!manifest.exists()) continue;
            Element lib = dbf.newDocumentBuilder().parse(manifest).getDocumentElement();
            if (new File(aar, "res").isDirectory()) {
                res.append(" -S ").append(new File(aar, "res"));
                packages.append(':').append(lib.getAttribute("package"));
            }
            for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
                // The lookup covers the root's direct children, including permissions inserted
                // from earlier AARs, so each permission name is added once.
                if (n instanceof Element e && e.getTagName().equals("uses-permission")
                        && find(root, "uses-permission", e.getAttributeNS(ANDROID, "name")) == null) {
                    root.insertBefore(app.importNode(e, true), appEl);
                }
            }
            NodeList libApps = lib.getElementsByTagName("application");
            // Only the library's first application element is merged.
            if (libApps.getLength() > 0) merge(app, appEl, (Element) libApps.item(0));
        }
        // Runs after merging so attributes imported from libraries are stripped too.
        stripTools(root);
        var out = new java.io.StringWriter();
        var tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.INDENT, "yes");
        tf.transform(new DOMSource(app), new StreamResult(out));
        Files.writeString(new File(target, "AndroidManifest.xml").toPath(),
                out.toString().replace("${applicationId}", pkg));
        Files.writeString(new File(target, "aapt-args.txt").toPath(),
                res + " --extra-packages " + packages.toString().replaceAll("^:", ""));
    }

    /**
     * Checks only direct children; a missing android:name reads as an empty string.
     */
    static Element find(Element parent, String tag, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e && e.getTagName().equals(tag)
                    && e.getAttributeNS(ANDROID, "name").equals(name)) return e;
        }
        return null;
    }

    /** Adds the library's children; a component of the same tag and name is merged child by child. */
    static void merge(Document doc, Element into, Element from) {
        for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element e)) continue;
            String name = e.getAttributeNS(ANDROID, "name");
            // Unnamed elements such as intent-filter are always appended whole. A named one
            // matching an existing component only has its children merged, and the library
            // element's own attributes are not copied.
            Element same = name.isEmpty() ? null : find(into, e.getTagName(), name);
            if (same == null) into.appendChild(doc.importNode(e, true));
            else merge(doc, same, e);
        }
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because each removal shifts later indices in the live attribute map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // The xmlns:tools declaration is matched by name, since its namespace URI is the xmlns
            // one, not tools.
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())
                    || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element c) stripTools(c);
        }
    }

    /** aapt v1 has no <macro>: drop the definitions and put each macro's value where it is used. */
    static void expandMacros(File[] aars) throws Exception {
        // Matches only bodies without '<'; the leading \s* also removes the whitespace before each
        // definition.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Map<String, String> macros = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (File aar : aars) {
            File resDir = new File(aar, "res");
            if (!resDir.isDirectory()) continue;
            for (File dir : resDir.listFiles()) {
                for (File f : dir.listFiles()) if (f.getName().endsWith(".xml")) files.add(f);
            }
        }
        for (File f : files) {
            String s = Files.readString(f.toPath());
            if (!s.contains("<macro ")) continue;
            Matcher m = def.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // Files with no "<macro " are left unwritten.
            Files.writeString(f.toPath(), def.matcher(s).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (File f : files) {
            String s = Files.readString(f.toPath());
            if (!s.contains("@macro/")) continue;
            String prev;
            do {
                prev = s;
                // quoteReplacement keeps '$' or '\' in values literal; unknown names stay as
                // written. With a = "@macro/b" and b = "?attr/x", passes give "@macro/b", then
                // "?attr/x", then no change, which ends the loop.
                s = use.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            } while (!s.equals(prev));
            Files.writeString(f.toPath(), s);
        }
    }
}
