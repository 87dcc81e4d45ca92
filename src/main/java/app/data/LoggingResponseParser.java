/*
 * Parses an XML response string and prints the errCode and errInfo attributes of the first Resp
 * element in the document to standard output. It then returns them as a ParseResult. Any failure
 * ends in null after the stack trace is printed, so callers must check the result. Failures
 * include a null input, malformed XML or a document with no Resp element.
 */
package app.data;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import response.ParseResult;

public abstract class LoggingResponseParser {
    public static ParseResult parseResponse(String rawResponse) {
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Keep the parser from resolving DTDs and external entities
            try {
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Not every platform parser supports this feature
            }
            // Entity references stay unexpanded even on parsers that rejected the doctype feature
            // above.
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

            // getBytes() with no argument encodes with the platform default charset.
            InputStream inputStream = new ByteArrayInputStream(rawResponse.getBytes());
            Document document = dBuilder.parse(inputStream);
            document.getDocumentElement().normalize();

            NodeList respNodeList = document.getElementsByTagName("Resp");
            if (respNodeList != null && respNodeList.getLength() > 0) {
                Node respNode = respNodeList.item(0);
                if (respNode.getNodeType() == 1) {
                    Element respElement = (Element) respNode;
                    // getAttribute gives an empty string, not null, for a missing attribute, so a
                    // Resp without errCode yields "" here.
                    String errCode = respElement.getAttribute("errCode");
                    String errInfo = respElement.getAttribute("errInfo");

                    // Print the parsed attributes for debugging
                    System.out.println("errCode: " + errCode);
                    System.out.println("errInfo: " + errInfo);

                    return new ParseResult(errCode, errInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
