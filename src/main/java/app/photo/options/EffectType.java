/*
 * Two effect kinds, BLUR and EFFECT, as plain constants without data.
 */
package app.photo.options;

public enum EffectType {
    BLUR,
    EFFECT,
}
