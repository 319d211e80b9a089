/*
 * Declares no members, so it serves only as a common type for its subclasses.
 */
package parser.ServletParser.sqllex;

abstract class InputElement
{
}
