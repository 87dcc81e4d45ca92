/*
 * Four service kinds, named like the four SOAP endpoints declared in SoapApi.
 */
package app.soap;

public enum ServiceType {
    DMR,
    APP,
    SERVICE,
    OTHER
}
