/*
 * Declares a dialog fragment with no members, keeping every DialogFragment default.
 */
package com.seldetra.core.android.questionsAndAnswers.ui

import androidx.fragment.app.DialogFragment

class QuestionAndAnswersAnswerDialogFragment() : DialogFragment()
