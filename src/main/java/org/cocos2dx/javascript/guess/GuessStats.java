/*
 * Holds timing fields that start at 0 and stamps createdAt with the construction time.
 */
package org.cocos2dx.javascript.guess;

import java.util.Date;

public class GuessStats {
    long startTime = 0;
    long endTime = 0;
    Date createdAt = null;


    GuessStats() {
        createdAt = new Date();
    }
}
