/*
 * Tag passed to ListAdapter to say which kind of items a list holds.
 */
package asia.hd.baby.model;

public enum TypeOfData {
	Country, State, tvguide
}
