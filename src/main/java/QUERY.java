/**
 * Symbol whose text is "?".
 */
class QUERY extends Symbol {QUERY(){super("?");}}
