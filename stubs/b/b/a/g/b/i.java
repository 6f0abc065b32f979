// Stand-in for libGDX's TmxMapLoader (obfuscated b.b.a.g.b.i): reads a Tiled .tmx file from the internal files.
// Map attributes and <properties> become map properties (tilewidth and tileheight as Integer, the rest String).
// Every <layer> and <objectgroup> becomes a layer, in file order; an <object> with a <polygon> child becomes a
// polygon object, any other object a rectangle object; object properties are Strings. Tiled's coordinates are
// kept as they are (y down).
package b.b.a.g.b;

import b.b.a.c.a.j;
import b.b.a.g.a.d;
import b.b.a.g.c;
import b.b.a.g.e;
import com.badlogic.gdx.math.Rectangle;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class i {
    // load
    public b_2 b(String fileName) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(((j) a.d.a.b_2.i).b(fileName).j()).getDocumentElement();
        } catch (Exception ex) {
            throw new RuntimeException("Cannot load map " + fileName, ex);
        }
        b_2 map = new b_2();
        NamedNodeMap attributes = root.getAttributes();
        for (int n = 0; n < attributes.getLength(); n++) {
            String key = attributes.item(n).getNodeName(), value = attributes.item(n).getNodeValue();
            boolean tileSize = key.equals("tilewidth") || key.equals("tileheight");
            map.b.a.put(key, tileSize ? Integer.valueOf(value) : value);
        }
        for (Element child : children(root, null)) {
            if (child.getTagName().equals("properties")) properties(child, map.b);
            if (!child.getTagName().equals("layer") && !child.getTagName().equals("objectgroup")) continue;
            c layer = new c();
            layer.a = child.getAttribute("name");
            for (Element object : children(child, "object")) layer.j.a.add(object(object));
            map.a.a.add(layer);
        }
        return map;
    }

    public e object(Element element) {
        float x = number(element, "x"), y = number(element, "y");
        List<Element> polygon = children(element, "polygon");
        e object;
        if (polygon.isEmpty()) {
            object = new d(new Rectangle(x, y, number(element, "width"), number(element, "height")));
        } else {
            String[] points = polygon.get(0).getAttribute("points").trim().split("\\s+");
            float[] vertices = new float[points.length * 2];
            for (int p = 0; p < points.length; p++) {
                String[] xy = points[p].split(",");
                vertices[2 * p] = Float.parseFloat(xy[0]);
                vertices[2 * p + 1] = Float.parseFloat(xy[1]);
            }
            object = new b.b.a.g.a.b_2(vertices, x, y);
        }
        object.a = element.getAttribute("name");
        for (Element properties : children(element, "properties")) properties(properties, object.b_4);
        return object;
    }

    public void properties(Element element, b.b.a.g.g into) {
        for (Element property : children(element, "property")) {
            into.a.put(property.getAttribute("name"), property.getAttribute("value"));
        }
    }

    public float number(Element element, String attribute) {
        String value = element.getAttribute(attribute);
        return value.isEmpty() ? 0 : Float.parseFloat(value);
    }

    // child elements with the given tag, or all child elements when tag is null
    public List<Element> children(Element parent, String tag) {
        List<Element> found = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (tag == null || ((Element) node).getTagName().equals(tag))) {
                found.add((Element) node);
            }
        }
        return found;
    }
}
