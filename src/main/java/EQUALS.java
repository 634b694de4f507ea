/**
 * Symbol whose text starts as "=".
 */
class EQUALS extends Symbol {EQUALS(){super("=");}}
