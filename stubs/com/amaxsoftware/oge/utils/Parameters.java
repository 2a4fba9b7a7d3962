package com.amaxsoftware.oge.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the engine's parameters: one XML element's attributes.
 */
public class Parameters extends HashMap<String, String> {

    public final String tag;

    public Parameters(String tag) {
        this.tag = tag;
    }

    public float getFloat(String name, float defaultValue) {
        String value = get(name);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    /**
     * Every element, in order; closes the stream.
     */
    public static List<Parameters> read(InputStream in) throws IOException {
        List<Parameters> elements = new ArrayList<>();
        try (in) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Parameters element = new Parameters(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    elements.add(element);
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return elements;
    }
}
