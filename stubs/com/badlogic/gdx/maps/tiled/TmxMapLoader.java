// Stand-in for libGDX's TmxMapLoader: reads a Tiled .tmx file from the internal files.
// Map attributes and <properties> become map properties (tilewidth and tileheight as Integer, the rest String).
// Every <layer> and <objectgroup> becomes a layer, in file order; an <object> with a <polygon> child becomes a
// polygon object, any other object a rectangle object; object properties are Strings. Tiled's coordinates are
// kept as they are (y down).
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Rectangle;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.PolylineMapObject;

public class TmxMapLoader {
    public TiledMap load(String fileName) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(Gdx.files.internal(fileName).read()).getDocumentElement();
        } catch (Exception ex) {
            throw new RuntimeException("Cannot load map " + fileName, ex);
        }
        TiledMap map = new TiledMap();
        NamedNodeMap attributes = root.getAttributes();
        for (int n = 0; n < attributes.getLength(); n++) {
            String key = attributes.item(n).getNodeName(), value = attributes.item(n).getNodeValue();
            boolean tileSize = key.equals("tilewidth") || key.equals("tileheight");
            map.properties.properties.put(key, tileSize ? Integer.valueOf(value) : value);
        }
        for (Element child : children(root, null)) {
            if (child.getTagName().equals("properties")) properties(child, map.properties);
            if (!child.getTagName().equals("layer") && !child.getTagName().equals("objectgroup")) continue;
            // A layer here never holds tiles; libGDX turns a <layer> into a TiledMapTileLayer with
            // its cells.
            MapLayer layer = new MapLayer();
            layer.name = child.getAttribute("name");
            for (Element object : children(child, "object")) layer.objects.objects.add(object(object));
            map.layers.layers.add(layer);
        }
        return map;
    }

    public MapObject object(Element element) {
        float x = number(element, "x"), y = number(element, "y");
        List<Element> polygon = children(element, "polygon");
        MapObject object;
        // Any object without a polygon child, a polyline or ellipse included, becomes a rectangle
        // here; libGDX gives those their own object types.
        if (polygon.isEmpty()) {
            object = new RectangleMapObject(new Rectangle(x, y, number(element, "width"), number(element, "height")));
        } else {
            String[] points = polygon.get(0).getAttribute("points").trim().split("\\s+");
            float[] vertices = new float[points.length * 2];
            for (int p = 0; p < points.length; p++) {
                String[] xy = points[p].split(",");
                vertices[2 * p] = Float.parseFloat(xy[0]);
                vertices[2 * p + 1] = Float.parseFloat(xy[1]);
            }
            object = new PolylineMapObject(vertices, x, y);
        }
        object.name = element.getAttribute("name");
        for (Element properties : children(element, "properties")) properties(properties, object.properties);
        return object;
    }

    public void properties(Element element, MapProperties into) {
        for (Element property : children(element, "property")) {
            into.properties.put(property.getAttribute("name"), property.getAttribute("value"));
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
