/*
 * Draws one of two bottom-sheet bodies, chosen by kind, and reads the same four constructor values
 * as different types in each. For kind 0 they are a dl0 drawn through Yd0, a VA0 and two strings
 * that go into the zl confirm action. For every other kind they are a Qs2 close action and three
 * Pn2 holders, whose values are the selected Cp0, a string argument and a Boolean that shows the
 * button. invoke gets scope, composer and a change mask as Any?, so every argument is cast before
 * use, and a value of the wrong type for the chosen kind fails at that cast.
 */
package unnamed

/**
 * Holds only immutable references. The click lambdas built in invoke are kept through composer.c0
 * and read back with composer.H, not stored in fields here.
 */
class BottomSheetContent2(
    val kind: Int,
    val payload: Any?,
    val stateHolder: Any?,
    val message: Any?,
    val buttonText: Any?,
) : ComposeFunction3 {
    /**
     * p3 carries an integer change mask, and its bits together with composer.z() decide whether
     * the body draws or composer.L() runs instead. The result is Unit in both cases unless a cast
     * or Jl1 throws.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // Only kind 0 selects the dialog body; every other value, negative ones included, falls
        // through to the column body.
        return when (kind) {
            // Dialog content: header, title, description and a confirm button.
            0 -> {
                val scope = p1 as Empty
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when bit 0 is clear, bit 4 is set and composer.z()
                // returns true. For example, changed = 16 gives 16 and may skip, while changed =
                // 17 gives 17 and always draws.
                if ((changed and 0x11) != 16 || !composer.z()) {
                    Yd0.g(HO1.z, 0f, null, composer, 0, 6)
                    // payload is read as dl0 only in this branch. Its c value becomes an empty
                    // string when null, so Yd0.i never receives null.
                    val dialogData = payload as dl0
                    Yd0.j(
                        dialogData.a,
                        0,
                        null,
                        0f,
                        composer,
                        0,
                        14
                    )
                    Yd0.i(
                        dialogData.c ?: "",
                        null,
                        0,
                        0f,
                        0f,
                        0f,
                        composer,
                        0,
                        62
                    )
                    // Here buttonText and message are plain strings passed with viewModel into zl,
                    // while the visible label comes from uL0.E, not from buttonText.
                    val cancellingButtonText = buttonText as String
                    val cancellingMessage = message as String
                    val confirmText = aj2.h(uL0.E, composer)
                    composer.R(-1746271574)
                    val viewModel = stateHolder as VA0
                    // Uses or rather than ||, so all three composer checks run on every pass in
                    // the same order; short-circuiting would skip the later calls whenever an
                    // earlier one returned true.
                    val invalid = composer.h(viewModel) or composer.f(
                        cancellingMessage
                    ) or composer.f(cancellingButtonText)
                    var cached = composer.H()
                    // The confirm lambda is rebuilt only when an input reports a change or the
                    // slot still holds ComposerDefaults.a. Otherwise the stored lambda is reused, so onClick
                    // keeps the same instance between passes.
                    if (invalid || cached == ComposerDefaults.a) {
                        val onConfirm = zl(
                            viewModel,
                            cancellingMessage,
                            0,
                            cancellingButtonText
                        )
                        composer.c0(onConfirm)
                        cached = onConfirm
                    }
                    val onClick = cached as () -> Unit
                    composer.r(false)
                    Yd0.h(
                        confirmText,
                        onClick,
                        null,
                        composer,
                        0,
                        4
                    )
                } else {
                    // Reached only when the skip test holds, so nothing is drawn and the confirm
                    // lambda is neither read nor rebuilt on this pass.
                    composer.L()
                }
                Unit
            }

            // Column content: question row with icon, answer text and an optional button.
            else -> {
            val scope = p1 as Empty
            val composer = p2 as Composer
            var changed = (p3 as Number).toInt()
            // When bits 1 and 2 are both clear, composer.f(scope) fills them in: true adds 4 and
            // false adds 2. Starting from 0 this gives 4 or 2, and either value fails the skip
            // test below, so the body draws.
            if ((changed and 0x6) == 0) {
                changed = changed or if (composer.f(
                        scope
                    )
                ) 4 else 2
            }
            // Skipping needs bits 1 and 4 set and bit 0 clear, checked against 0x13. For example,
            // 0x12 and 0x16 both give 0x12 and may skip, while 0x14 gives 0x10 and always draws.
            if ((changed and 0x13) != 0x12 || !composer.z()) {
                // Only bits 1 to 3 are passed on, so a mask of 0x16 reaches Yd0.c as 6.
                Yd0.c(
                    scope,
                    composer,
                    changed and 0xE
                )
                // Ch1.a is the single starting value for every modifier chain in this branch,
                // including the row, icon, answer, button and spacer modifiers.
                val modifier = Ch1.a
                val fullWidth = androidx.compose.foundation.layout.c.d(
                    modifier,
                    1f
                )
                val columnModifier =
                    androidx.compose.foundation.layout.a.i(
                        fullWidth,
                        Jw1.i,
                        0.0f,
                        2
                    )
                composer.R(
                    -483455358
                )
                // The column node is set up in a fixed order: the policy, composer.P and
                // composer.n() are read, the XV2.M content is prepared, the node is created or
                // reused, policy and locals are applied through NodeUpdater.g, the hash is
                // checked, and then WT.v receives the content. The row below repeats this sequence
                // with its own values.
                val columnPolicy =
                    dL.a(
                        uj.b,
                        YH.y,
                        composer
                    )
                composer.R(
                    -1323940314
                )
                val columnHash =
                    composer.P
                val columnLocals =
                    composer.n()
                val nodeFactory = NodeSetters.b
                val columnContent =
                    XV2.M(
                        columnModifier
                    )
                composer.U()
                // composer.O chooses between composer.m(nodeFactory) and composer.f0(). Both paths
                // then apply the same setters, so the later updates do not depend on which one
                // ran.
                if (composer.O) {
                    composer.m(
                        nodeFactory
                    )
                } else {
                    composer.f0()
                }
                NodeUpdater.g(
                    composer,
                    columnPolicy,
                    NodeSetters.e
                )
                NodeUpdater.g(
                    composer,
                    columnLocals,
                    NodeSetters.d
                )
                val setHash =
                    NodeSetters.f
                // WT.w runs when composer.O is true or when the value from composer.H() differs
                // from columnHash; when neither holds, it is not called.
                if (composer.O || composer.H() != columnHash) {
                    WT.w(
                        columnHash,
                        composer,
                        columnHash,
                        setHash
                    )
                }
                WT.v(
                    0,
                    columnContent,
                    SkippableUpdater(
                        composer
                    ),
                    composer,
                    2058660585
                )
                val rowTopPadding = Jw1.e
                val rowModifier =
                    androidx.compose.foundation.layout.a.k(
                        modifier,
                        0.0f,
                        rowTopPadding,
                        0.0f,
                        0.0f,
                        13
                    )
                val rowSpacing = Jw1.g
                val rowArrangement =
                    uj.g(
                        rowSpacing
                    )
                composer.R(
                    693286680
                )
                val rowPolicy =
                    S62.a(
                        rowArrangement,
                        YH.w,
                        composer
                    )
                composer.R(
                    -1323940314
                )
                val rowHash =
                    composer.P
                val rowLocals =
                    composer.n()
                val rowContent =
                    XV2.M(
                        rowModifier
                    )
                composer.U()
                if (composer.O) {
                    composer.m(
                        nodeFactory
                    )
                } else {
                    composer.f0()
                }
                NodeUpdater.g(
                    composer,
                    rowPolicy,
                    NodeSetters.e
                )
                NodeUpdater.g(
                    composer,
                    rowLocals,
                    NodeSetters.d
                )
                if (composer.O || composer.H() != rowHash) {
                    WT.w(
                        rowHash,
                        composer,
                        rowHash,
                        setHash
                    )
                }
                WT.v(
                    0,
                    rowContent,
                    SkippableUpdater(
                        composer
                    ),
                    composer,
                    2058660585
                )
                val rowScope = T62.a
                // questionState is cast to Pn2, and its value is cast to Cp0 again at each use.
                // The title, icon and answer below all derive from that one value.
                val questionState =
                    stateHolder as Pn2
                val questionOrdinal =
                    (questionState.value as Cp0).ordinal
                // The table covers ordinals 0 to 11 only, so a Cp0 with ordinal 12 or above throws
                // Jl1(0) here, before the title is drawn. Ordinal 6 is the only entry built by
                // DK.j from two values instead of a single uL0 entry.
                val titleResource = when (questionOrdinal) {
                    0 -> uL0.h4
                    1 -> uL0.g1
                    2 -> uL0.j4
                    3 -> uL0.n4
                    4 -> uL0.d4
                    5 -> uL0.e1
                    6 -> DK.j(
                        arrayOf<qq2>(
                            uL0.l4,
                            k72.b
                        )
                    )

                    7 -> uL0.k1
                    8 -> uL0.I
                    9 -> uL0.i1
                    10 -> uL0.b1
                    11 -> uL0.f4
                    else -> throw Jl1(
                        0
                    )
                }
                val title = AZ2.n(
                    titleResource,
                    composer
                )
                val titleStyle =
                    cH2.c
                composer.R(
                    -984099018
                )
                val themeLocal =
                    by2.b
                // The text color is the c.a value of the tZ1 read through composer.k(by2.b); the
                // answer text below reads its color the same way.
                val titleTheme =
                    composer.k(
                        themeLocal
                    ) as tZ1
                composer.r(false)
                val titleColor =
                    titleTheme.c.a
                tx2.b(
                    title,
                    rowScope.a(
                        modifier,
                        true
                    ),
                    titleColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    0,
                    1572864,
                    65528
                )
                val question =
                    questionState.value as Cp0
                val iconOrdinal =
                    question.ordinal
                // This table is indexed by the same ordinal as the title table, so ordinal 3 pairs
                // uL0.n4 with HO1.U. A new Cp0 entry needs both tables extended, or the second
                // lookup throws.
                val icon = when (iconOrdinal) {
                    0 -> HO1.M
                    1 -> HO1.r0
                    2 -> HO1.y
                    3 -> HO1.U
                    4 -> HO1.p
                    5 -> HO1.l0
                    6 -> HO1.J0
                    7 -> HO1.K0
                    8 -> HO1.H
                    9 -> HO1.X
                    10 -> HO1.p0
                    11 -> HO1.t
                    else -> throw Jl1(
                        0
                    )
                }
                KF2.e(
                    icon,
                    androidx.compose.foundation.layout.c.h(
                        modifier,
                        Jw1.F
                    ),
                    null,
                    null,
                    composer,
                    48,
                    12
                )
                WT.x(
                    composer,
                    false,
                    true,
                    false,
                    false
                )
                val selected = questionState.value as Cp0
                val answer: String
                // Only Cp0.WhatIsTheMinimumDeposit formats its answer with an argument: message is
                // cast to Pn2, and its value goes to aj2.g as a one-element array. Every other
                // question resolves its mN2.w resource through AZ2.n with no arguments.
                if (selected == Cp0.WhatIsTheMinimumDeposit) {
                    // Each answer branch opens with its own composer.R key and closes with
                    // composer.r(false), so the two variants use distinct keys, 635516392 and
                    // 1405977773.
                    composer.R(
                        635516392
                    )
                    val minimumDepositQuestion =
                        questionState.value as Cp0
                    val answerResource =
                        mN2.w(
                            minimumDepositQuestion
                        )
                    answer =
                        aj2.g(
                            answerResource as qq2,
                            arrayOf<Any>(
                                (message as Pn2).value as String
                            ),
                            composer
                        )
                    composer.r(
                        false
                    )
                } else {
                    composer.R(
                        1405977773
                    )
                    val currentQuestion =
                        questionState.value as Cp0
                    val currentAnswerResource =
                        mN2.w(
                            currentQuestion
                        )
                    answer = AZ2.n(
                        currentAnswerResource,
                        composer
                    )
                    composer.r(
                        false
                    )
                }
                val answerStyle =
                    cH2.e
                composer.R(
                    -984099018
                )
                val answerTheme =
                    composer.k(
                        themeLocal
                    ) as tZ1
                composer.r(false)
                val answerColor =
                    answerTheme.c.a
                tx2.b(
                    answer,
                    androidx.compose.foundation.layout.a.k(
                        modifier,
                        0.0f,
                        Jw1.i,
                        0.0f,
                        0.0f,
                        13
                    ),
                    answerColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    answerStyle,
                    composer,
                    48,
                    1572864,
                    65528
                )
                composer.R(
                    1405985434
                )
                // The button, and the hm2.a spacer before it, are drawn only when buttonText's
                // value is true; here buttonText is a Pn2, not the String it is in kind 0.
                if ((buttonText as Pn2).value as Boolean) {
                    hm2.a(
                        composer,
                        androidx.compose.foundation.layout.c.e(
                            modifier,
                            Jw1.k
                        )
                    )
                    val buttonModifier =
                        androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.c.d(
                                modifier,
                                1f
                            ),
                            Jw1.r
                        )
                    val buttonStyle = MB.Secondary
                    val buttonLabel =
                        aj2.h(
                            uL0.j,
                            composer
                        )
                    composer.R(
                        5004770
                    )
                    // payload is read as Qs2 in this branch, while kind 0 reads it as dl0.
                    val closeAction =
                        payload as Qs2
                    val actionChanged =
                        composer.h(
                            closeAction
                        )
                    var cachedClick = composer.H()
                    // The close lambda is rebuilt only when closeAction changes or the slot holds
                    // ComposerDefaults.a, which keeps onClick stable across redraws.
                    if (actionChanged || cachedClick == ComposerDefaults.a) {
                        val clickLambda = ib1(
                            closeAction,
                            25
                        )
                        composer.c0(
                            clickLambda
                        )
                        cachedClick = clickLambda
                    }
                    val onClick = cachedClick as () -> Unit
                    composer.r(false)
                    We1.b(
                        buttonModifier,
                        buttonLabel,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        buttonStyle,
                        null,
                        onClick,
                        composer,
                        805306374,
                        0,
                        1532
                    )
                }
                composer.r(false)
                // This spacer, sized with Jw1.j, is drawn whether or not the button is shown.
                hm2.a(
                    composer,
                    androidx.compose.foundation.layout.c.e(
                        modifier,
                        Jw1.j
                    )
                )
                composer.r(false)
                composer.r(
                    true
                )
                composer.r(false)
                composer.r(false)
            } else {
                // Skipped pass: composer.L() runs, and nothing inside the column is drawn or read
                // from the Pn2 holders.
                composer.L()
            }
            Unit
            }
        }
    }
}
