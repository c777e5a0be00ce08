/*
 * A SAX handler that copies the attributes of each element it meets into a name-to-value map and
 * stores that map under the element's qualified name.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;

/**
 * Reads a theme folder's icon_pack_cfg.xml: each element's attributes, by element name.
 */
public final class IconCfgHandler extends DefaultHandler {
    public final HashMap<String, HashMap<String, String>> values = new HashMap<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < attributes.getLength(); i++) {
            map.put(attributes.getQName(i), attributes.getValue(i));
        }
        // When an element name repeats, its map replaces the earlier one, so only the last
        // element's attributes are kept.
        values.put(qName, map);
    }
}
