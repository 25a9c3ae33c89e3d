/*
 * Five ordered strength levels; ordinal() runs from 0 (LEVEL_1) to 4.
 */
package app.photo.options;

public enum StrengthLevel {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5
}
