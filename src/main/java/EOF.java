/**
 * Empty text; the lexer returns it once the input ends.
 */
class EOF extends Symbol {}
