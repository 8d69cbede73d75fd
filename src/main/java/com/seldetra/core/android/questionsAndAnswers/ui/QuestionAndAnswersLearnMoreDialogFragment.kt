/*
 * Declares a dialog fragment on BaseDialogFragment that implements LiveDataObserveProtocol and
 * adds no members.
 */
package com.seldetra.core.android.questionsAndAnswers.ui

import base.BaseDialogFragment

import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol

class QuestionAndAnswersLearnMoreDialogFragment() : BaseDialogFragment(), LiveDataObserveProtocol
