/**
 * Symbol for ">"; its text is output unescaped by default.
 */
class endTAG extends Symbol {endTAG(){super(">");}}
