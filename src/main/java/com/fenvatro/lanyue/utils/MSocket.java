/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package com.fenvatro.lanyue.utils;

public class MSocket {
}
