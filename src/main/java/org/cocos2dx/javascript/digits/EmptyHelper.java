/*
 * A class with no members; DigitsActivity keeps an instance in its helper field.
 */
package org.cocos2dx.javascript.digits;

public class EmptyHelper {
}
