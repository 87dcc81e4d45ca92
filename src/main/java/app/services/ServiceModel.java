package app.services;

/**
 * The list a service row belongs to, as BillParserTask's copy action (case 19) receives it. No
 * screen of this program builds such a list; the action only copies the row's text.
 */
public final class ServiceModel {
}
