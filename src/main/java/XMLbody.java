/**
 * Symbol with empty initial text and Symbol's default rendering.
 */
class XMLbody extends Symbol {}
