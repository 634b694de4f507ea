/**
 * Symbol for "<"; Pattern reads the tag name that follows it.
 */
class startTAG extends Symbol {startTAG(){super("<");}}
