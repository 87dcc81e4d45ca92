package app.data

import java.net.URLEncoder

/**
 * Builds the body that the MR API (*.asmx) takes: a SOAP 1.2 envelope whose body element names
 * the method and whose sRequest holds the URL-encoded (UTF-8) request, usually a whole <MRREQ>.
 * Nothing is ciphered.
 */
object RequestEncryptor {

    fun encrypt(request: String, method: String): String {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" +
                "<soap:Body>" +
                "<" + method + " xmlns=\"http://tempuri.org/\">" +
                "<sRequest>" + URLEncoder.encode(request, "utf-8") + "</sRequest>" +
                "</" + method + ">" +
                "</soap:Body>" +
                "</soap:Envelope>"
    }
}
