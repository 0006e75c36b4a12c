/*
 * Empty class with no members; it holds no state.
 */
package com.games.cpp;

public class Vungle {
}
