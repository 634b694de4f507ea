/**
 * Symbol with empty initial text and Symbol's default rendering.
 */
class startXML extends Symbol {}
