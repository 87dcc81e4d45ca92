/*
 * Parses an XML response string into a ParseResult holding the errCode and errInfo attributes of
 * the first Resp element in the document. Every path returns a ParseResult and none returns null.
 * A document with no Resp element gives code "1" with a fixed message. Any thrown exception gives
 * code "1" with "Error: " joined to the exception message.
 */
package app.data;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import response.ParseResult;
import text.StringBuilderUtil;

public abstract class ResponseParser {
    public static ParseResult parseResponse(String rawResponse) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Keep the parser from resolving DTDs and external entities
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Not every platform parser supports this feature
            }
            // Entity references stay unexpanded even on parsers that rejected the doctype feature
            // above.
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Encoding is fixed to UTF-8, so the bytes handed to the parser do not depend on the
            // platform charset.
            byte[] responseBytes = rawResponse.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(responseBytes, "getBytes(...)");
            Document document = builder.parse(new ByteArrayInputStream(responseBytes));
            document.getDocumentElement().normalize();
            NodeList respNodes = document.getElementsByTagName("Resp");
            // getElementsByTagName searches the whole tree in document order, so item(0) is the
            // first Resp even when it is nested or repeated.
            if (respNodes != null && respNodes.getLength() > 0) {
                Node respNode = respNodes.item(0);
                if (respNode.getNodeType() == 1) {
                    Element respElement = (Element) respNode;
                    String errCode = respElement.getAttribute("errCode");
                    String errInfo = respElement.getAttribute("errInfo");
                    // For <Resp errCode="0" errInfo="ok"/> this returns ParseResult("0", "ok"); a
                    // missing attribute comes back as an empty string.
                    return new ParseResult(errCode, errInfo);
                }
                return new ParseResult("1", "Error: Resp not found, please try again");
            }
            return new ParseResult("1", "Error: Resp not found, please try again");
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringBuilderUtil.concat("Error: ", e.getMessage());
            return new ParseResult("1", message);
        }
    }
}
