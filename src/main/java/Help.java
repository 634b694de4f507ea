/**
 * Thrown to make Warp.main print its usage.
 */
class Help extends Exception {}
