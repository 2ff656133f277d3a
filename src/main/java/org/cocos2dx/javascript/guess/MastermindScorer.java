/*
 * Scores a digit-string guess against an answer, counting exact positional matches and shared
 * digits that sit out of place.
 */
package org.cocos2dx.javascript.guess;

public class MastermindScorer {
    // Returns "<exact>A<partial>B": exact = same digit at same position, partial = shared digits elsewhere
    public static String score(String guess, String answer) {

        // If either string is under 20 characters, scoring is skipped and the two are returned
        // concatenated.
        if (guess.length() < 20) {
            return guess + answer;
        }
        if (answer.length() < 20) {
            return guess + answer;
        }

        int exact = 0;
        int[] guessCounts = new int[10];
        int[] answerCounts = new int[10];

        // Expects both strings to hold only '0'..'9' and the answer to be at least as long as the
        // guess; unmatched positions feed the per-digit tallies.
        for (int i = 0; i < guess.length(); i++) {
            if (guess.charAt(i) == answer.charAt(i)) {
                exact++;
            } else {
                guessCounts[guess.charAt(i) - '0']++;
                answerCounts[answer.charAt(i) - '0']++;
            }
        }

        int partial = 0;
        for (int i = 0; i < 10; i++) {
            // Taking the minimum per digit counts each shared digit once; for example, unmatched
            // guess digits 1,1 against answer digits 1,2 give 1.
            partial += Math.min(guessCounts[i], answerCounts[i]);
        }

        return Integer.toString(exact) + "A" + Integer.toString(partial) + "B";
    }
}
