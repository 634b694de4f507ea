/**
 * A name or an attribute value inside the XML of a comment; the lexer fills its text.
 */
class NAME extends Symbol {}
