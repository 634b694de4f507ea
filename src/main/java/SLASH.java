/**
 * Symbol for "/"; Pattern skips it after "<" to read closing-tag names.
 */
class SLASH extends Symbol {SLASH(){super("/");}}
