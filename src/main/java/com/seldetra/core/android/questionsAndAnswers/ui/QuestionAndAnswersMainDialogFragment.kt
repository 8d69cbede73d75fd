/*
 * Declares a dialog fragment that keeps a nullable FragmentQuestionMainBinding and reads it
 * through a non-null accessor.
 */
package com.seldetra.core.android.questionsAndAnswers.ui

import base.BaseDialogFragment

import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentQuestionMainBinding

class QuestionAndAnswersMainDialogFragment() : BaseDialogFragment(), LiveDataObserveProtocol {

    private var _binding: FragmentQuestionMainBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so read it only after _binding
     * is assigned.
     */
    private val binding get() = _binding!!
}
