/*
 * Supplies one complete set of color tokens as a single NesColorTokens implementation, binding
 * every semantic role (text, backgrounds, borders, forms, buttons, stickers, badges, tags and
 * other component roles) to an entry of the NesColor palette. The object is created on first
 * access, and its properties initialize top to bottom, so tokenMap at the end is built only after
 * every color above holds its starting value. Every color property is a var, so this object is
 * shared mutable state: an assignment changes what every later reader of that token sees until it
 * is assigned again.
 */
package nl.ns.nessie.fundamentals

import androidx.compose.ui.graphics.Color

/**
 * Being internal, the object can be named only inside its module; other code reaches these values
 * through the NesColorTokens type. As an object it has exactly one instance, so all consumers
 * share the same token values.
 */
internal object NesColorsLight : NesColorTokens {
    /**
     * Each initializer reads its NesColor entry once, when the object initializes; afterwards the
     * property holds its own value and does not follow the palette. textDefault and textHeading
     * start equal but are separate fields, so reassigning one leaves the other blue.
     */
    override var textDefault: Color = NesColor.blue

    override var textHeading: Color = NesColor.blue

    /**
     * Body text uses gray800, and subtle and ghost text step down through gray500 and gray400.
     * formVal and messageText also start at gray800, but as separate fields, so changing textBody
     * does not carry over to them.
     */
    override var textBody: Color = NesColor.gray800

    override var textSubtle: Color = NesColor.gray500

    override var textGhost: Color = NesColor.gray400

    /**
     * The alpha text tokens draw from black entries rather than grays: black500, then black300 for
     * Alt and black400 for Subtle. formHelptext and rangeSliderMinmax also start at black500, so
     * keeping them matched after a change means assigning each one.
     */
    override var textAlpha: Color = NesColor.black500

    override var textAlphaAlt: Color = NesColor.black300

    override var textAlphaSubtle: Color = NesColor.black400

    override var textLight: Color = NesColor.white

    /**
     * Brand colors repeat as one family across the text, bg and border groups: Primary yellow,
     * Secondary blue, SecondaryStrong blue900, NsGo green400. Nothing links the groups, so editing
     * the family means editing each group.
     */
    override var textBrandPrimary: Color = NesColor.yellow

    override var textBrandSecondary: Color = NesColor.blue

    override var textBrandSecondaryStrong: Color = NesColor.blue900

    override var textBrandNsGo: Color = NesColor.green400

    /**
     * Each status follows one pattern: base color, white Inverse, then numbered shades for
     * Contrast and Strong. Example: Success gives green, white, green600, green700. Info uses
     * plain blue for Strong, and Highlight shifts up one step to purple700 and purple800.
     */
    override var textInfo: Color = NesColor.lightBlue

    override var textInfoInverse: Color = NesColor.white

    override var textInfoContrast: Color = NesColor.lightBlue700

    override var textInfoStrong: Color = NesColor.blue

    override var textSuccess: Color = NesColor.green

    override var textSuccessInverse: Color = NesColor.white

    override var textSuccessContrast: Color = NesColor.green600

    override var textSuccessStrong: Color = NesColor.green700

    override var textWarning: Color = NesColor.orange

    override var textWarningInverse: Color = NesColor.white

    override var textWarningContrast: Color = NesColor.orange600

    override var textWarningStrong: Color = NesColor.orange700

    override var textAlert: Color = NesColor.red

    override var textAlertInverse: Color = NesColor.white

    override var textAlertContrast: Color = NesColor.red600

    override var textAlertStrong: Color = NesColor.red700

    override var textHighlight: Color = NesColor.purple

    override var textHighlightInverse: Color = NesColor.white

    override var textHighlightContrast: Color = NesColor.purple700

    override var textHighlightStrong: Color = NesColor.purple800

    /**
     * Call-to-action default and pressed use lightBlue then blue, the same pair as
     * focusDefault/focusPressed, expandableText/expandableTextPressed and
     * buttonTertiaryText/buttonTertiaryTextPressed.
     */
    override var textCtaDefault: Color = NesColor.lightBlue

    override var textCtaPressed: Color = NesColor.blue

    override var textCtaVisited: Color = NesColor.purple

    override var textCtaLight: Color = NesColor.white

    /**
     * Default and elevated surfaces all start white; only bgElevatedPressed differs (gray50), and
     * bgElevatedTransparent uses the white0 entry.
     */
    override var bgDefault: Color = NesColor.white

    override var bgElevated: Color = NesColor.white

    override var bgElevatedPressed: Color = NesColor.gray50

    override var bgElevatedAlt: Color = NesColor.white

    override var bgElevatedTransparent: Color = NesColor.white0

    /**
     * Primary tints rise through gray25, gray50, gray75 and gray100 as the name goes Pale, plain,
     * Medium, Strong; the alpha backgrounds below repeat the same suffixes on black25 to black100.
     */
    override var bgTintPrimaryPale: Color = NesColor.gray25

    override var bgTintPrimary: Color = NesColor.gray50

    override var bgTintPrimaryMedium: Color = NesColor.gray75

    override var bgTintPrimaryStrong: Color = NesColor.gray100

    /**
     * Secondary, SecondaryAccent and Info tints all start as lightBlue50, and Success and Offer
     * both start as green50; they are independent fields and can diverge once any one is assigned.
     */
    override var bgTintSecondary: Color = NesColor.lightBlue50

    override var bgTintSecondaryAccent: Color = NesColor.lightBlue50

    override var bgTintInfo: Color = NesColor.lightBlue50

    override var bgTintSuccess: Color = NesColor.green50

    override var bgTintOffer: Color = NesColor.green50

    override var bgTintWarning: Color = NesColor.orange50

    override var bgTintAlert: Color = NesColor.red50

    override var bgTintHighlight: Color = NesColor.purple50

    override var bgAlphaPale: Color = NesColor.black25

    override var bgAlphaSubtle: Color = NesColor.black50

    override var bgAlphaMedium: Color = NesColor.black75

    override var bgAlphaStrong: Color = NesColor.black100

    /**
     * The scrim uses black500, higher than any other alpha background here, and the inverse alpha
     * backgrounds use white75 and white200.
     */
    override var bgAlphaScrim: Color = NesColor.black500

    override var bgAlphaInverseSubdued: Color = NesColor.white75

    override var bgAlphaInverseStrong: Color = NesColor.white200

    override var bgBrandPrimary: Color = NesColor.yellow

    override var bgBrandPrimaryAlt: Color = NesColor.yellow

    override var bgBrandSecondary: Color = NesColor.blue

    override var bgBrandSecondaryStrong: Color = NesColor.blue900

    override var bgBrandNsGo: Color = NesColor.green400

    /**
     * Status backgrounds use the base status color, and their Contrast tokens use exactly the same
     * shades as the text Contrast tokens: lightBlue700, green600, orange600, red600, purple700.
     */
    override var bgInfo: Color = NesColor.lightBlue

    override var bgInfoContrast: Color = NesColor.lightBlue700

    override var bgSuccess: Color = NesColor.green

    override var bgSuccessContrast: Color = NesColor.green600

    override var bgWarning: Color = NesColor.orange

    override var bgWarningContrast: Color = NesColor.orange600

    override var bgAlert: Color = NesColor.red

    override var bgAlertContrast: Color = NesColor.red600

    override var bgHighlight: Color = NesColor.purple

    override var bgHighlightContrast: Color = NesColor.purple700

    override var bgCtaDefault: Color = NesColor.lightBlue

    override var bgCtaPressed: Color = NesColor.blue

    /**
     * borderDefault and borderDefaultAlt are both gray100, borderAlpha and borderAlphaAlt are both
     * black100, and borderAlphaMedium and borderAlphaSubtle are both black75; each pair can still
     * be changed independently.
     */
    override var borderDefault: Color = NesColor.gray100

    override var borderDefaultAlt: Color = NesColor.gray100

    override var borderSubtle: Color = NesColor.gray75

    override var borderSubdued: Color = NesColor.gray200

    override var borderLight: Color = NesColor.white

    override var borderStrong: Color = NesColor.gray300

    override var borderAlpha: Color = NesColor.black100

    override var borderAlphaAlt: Color = NesColor.black100

    override var borderAlphaMedium: Color = NesColor.black75

    override var borderAlphaSubtle: Color = NesColor.black75

    override var borderAlphaSubdued: Color = NesColor.black200

    override var borderAlphaStrong: Color = NesColor.black300

    override var borderBrandPrimary: Color = NesColor.yellow

    override var borderBrandSecondary: Color = NesColor.blue

    override var borderBrandSecondaryStrong: Color = NesColor.blue900

    override var borderBrandNsGo: Color = NesColor.green400

    override var borderInfo: Color = NesColor.lightBlue

    override var borderSuccess: Color = NesColor.green

    override var borderWarning: Color = NesColor.orange

    override var borderAlert: Color = NesColor.red

    /**
     * Form tokens start at the same colors as other groups: label and icon match textDefault
     * (blue), placeholder matches textGhost (gray400) and the error matches textAlert (red). They
     * are assigned from the palette directly, not read from those properties.
     */
    override var formLabel: Color = NesColor.blue

    override var formBg: Color = NesColor.white

    override var formVal: Color = NesColor.gray800

    override var formValChecked: Color = NesColor.blue

    override var formPlaceholder: Color = NesColor.gray400

    override var formHelptext: Color = NesColor.black500

    override var formChecked: Color = NesColor.green

    /**
     * The border goes from gray300 to gray400 when pressed, the same pair as rangeSliderKnobBorder
     * and its pressed state; chipcardInputBorderPressed also starts at gray400.
     */
    override var formBorder: Color = NesColor.gray300

    override var formBorderPressed: Color = NesColor.gray400

    override var formError: Color = NesColor.red

    override var formIcon: Color = NesColor.blue

    /**
     * Destructive colors match the alert pair, red and red600.
     */
    override var destructiveDefault: Color = NesColor.red

    override var destructivePressed: Color = NesColor.red600

    override var focusDefault: Color = NesColor.lightBlue

    override var focusPressed: Color = NesColor.blue

    override var focusLight: Color = NesColor.white

    /**
     * Each button variant pairs a background with a pressed background: Brand yellow to yellow500,
     * Primary lightBlue to lightBlue700, PrimaryInverted white to gray100, Secondary black50 to
     * black75, SecondaryInverted white75 to white100.
     */
    override var buttonBrandText: Color = NesColor.blue

    override var buttonBrandBg: Color = NesColor.yellow

    override var buttonBrandBgPressed: Color = NesColor.yellow500

    override var buttonBrandFocus: Color = NesColor.lightBlue

    override var buttonPrimaryText: Color = NesColor.white

    override var buttonPrimaryBg: Color = NesColor.lightBlue

    override var buttonPrimaryBgPressed: Color = NesColor.lightBlue700

    override var buttonPrimaryInvertedText: Color = NesColor.lightBlue

    override var buttonPrimaryInvertedBg: Color = NesColor.white

    override var buttonPrimaryInvertedBgPressed: Color = NesColor.gray100

    override var buttonSecondaryText: Color = NesColor.blue

    override var buttonSecondaryBg: Color = NesColor.black50

    override var buttonSecondaryBgPressed: Color = NesColor.black75

    override var buttonSecondaryInvertedText: Color = NesColor.white

    override var buttonSecondaryInvertedBg: Color = NesColor.white75

    override var buttonSecondaryInvertedBgPressed: Color = NesColor.white100

    /**
     * Tertiary variants define only a pressed background (black50, or white50 when inverted) and
     * no resting one.
     */
    override var buttonTertiaryText: Color = NesColor.lightBlue

    override var buttonTertiaryTextPressed: Color = NesColor.blue

    override var buttonTertiaryBgPressed: Color = NesColor.black50

    override var buttonTertiaryInvertedText: Color = NesColor.white

    override var buttonTertiaryInvertedBgPressed: Color = NesColor.white50

    /**
     * An unchecked radio panel sits on black75 and turns white when checked.
     */
    override var radioPanelBg: Color = NesColor.black75

    override var radioPanelBgChecked: Color = NesColor.white

    /**
     * Each sticker style has an outlined or tinted pair and a Filled pair. Default, Brand and
     * Subtle use a Border; Highlight, Offer, Attention and Alert use a 50-shade Bg instead.
     * FilledText is white for every style except Brand, which keeps blue on yellow.
     */
    override var stickerDefaultText: Color = NesColor.blue

    override var stickerDefaultBorder: Color = NesColor.black100

    override var stickerDefaultFilledText: Color = NesColor.white

    override var stickerDefaultFilledBg: Color = NesColor.blue

    override var stickerBrandText: Color = NesColor.blue

    override var stickerBrandBorder: Color = NesColor.yellow

    override var stickerBrandFilledText: Color = NesColor.blue

    override var stickerBrandFilledBg: Color = NesColor.yellow

    override var stickerSubtleText: Color = NesColor.gray500

    override var stickerSubtleBorder: Color = NesColor.black100

    override var stickerSubtleFilledText: Color = NesColor.white

    override var stickerSubtleFilledBg: Color = NesColor.gray500

    override var stickerHighlightText: Color = NesColor.purple700

    override var stickerHighlightBg: Color = NesColor.purple50

    override var stickerHighlightFilledText: Color = NesColor.white

    override var stickerHighlightFilledBg: Color = NesColor.purple

    override var stickerOfferText: Color = NesColor.green700

    override var stickerOfferBg: Color = NesColor.green50

    override var stickerOfferFilledText: Color = NesColor.white

    override var stickerOfferFilledBg: Color = NesColor.green600

    override var stickerAttentionText: Color = NesColor.orange700

    override var stickerAttentionBg: Color = NesColor.orange50

    override var stickerAttentionFilledText: Color = NesColor.white

    override var stickerAttentionFilledBg: Color = NesColor.orange600

    override var stickerAlertText: Color = NesColor.red700

    override var stickerAlertBg: Color = NesColor.red50

    override var stickerAlertFilledText: Color = NesColor.white

    override var stickerAlertFilledBg: Color = NesColor.red

    override var toggleBg: Color = NesColor.black100

    override var toggleKnobBg: Color = NesColor.white

    /**
     * Hero tokens include both a blue and a white flow color, plus a white500 text shadow.
     */
    override var heroTextDark: Color = NesColor.blue

    override var heroTextShadowLight: Color = NesColor.white500

    override var heroFlowLight: Color = NesColor.white

    override var heroFlowDark: Color = NesColor.blue

    override var messageText: Color = NesColor.gray800

    override var messageInlineBorder: Color = NesColor.gray100

    /**
     * Toasts use blue, or red for errors, matching textDefault and textAlert.
     */
    override var messageToastBg: Color = NesColor.blue

    override var messageToastErrorBg: Color = NesColor.red

    /**
     * Every badge here uses white text except Brand and both Subtle badges, which use blue.
     */
    override var badgeDefaultBg: Color = NesColor.blue

    override var badgeDefaultText: Color = NesColor.white

    override var badgeBrandBg: Color = NesColor.yellow

    override var badgeBrandText: Color = NesColor.blue

    override var badgeAlertBg: Color = NesColor.red

    override var badgeAlertText: Color = NesColor.white

    override var badgeSuccessBg: Color = NesColor.green

    override var badgeSuccessText: Color = NesColor.white

    override var badgeSubtleBg: Color = NesColor.black100

    override var badgeSubtleText: Color = NesColor.blue

    override var badgeSubtleInvertedBg: Color = NesColor.white

    override var badgeSubtleInvertedText: Color = NesColor.blue

    override var attentionBadgeInfoBg: Color = NesColor.lightBlue

    override var attentionBadgeInfoText: Color = NesColor.white

    override var attentionBadgeWarningBg: Color = NesColor.orange

    override var attentionBadgeWarningText: Color = NesColor.white

    override var attentionBadgeCriticalBg: Color = NesColor.red

    override var attentionBadgeCriticalText: Color = NesColor.white

    /**
     * Tooltips are the only tokens here using gray700, and shadowDefault below is the only one
     * using gray900.
     */
    override var tooltipBg: Color = NesColor.gray700

    override var tooltipText: Color = NesColor.white

    override var shadowDefault: Color = NesColor.gray900

    override var chipcardInputBorderPressed: Color = NesColor.gray400

    override var listItemIcon: Color = NesColor.blue

    override var logoDefault: Color = NesColor.blue

    override var logoLight: Color = NesColor.white

    override var expandableText: Color = NesColor.lightBlue

    override var expandableTextPressed: Color = NesColor.blue

    override var expandableBorder: Color = NesColor.gray100

    /**
     * Inverted expandables use white for both resting and pressed text, so pressed feedback there
     * does not come from the text color.
     */
    override var expandableInvertedText: Color = NesColor.white

    override var expandableInvertedTextPressed: Color = NesColor.white

    override var expandableInvertedBorder: Color = NesColor.white100

    override var featureTipBg: Color = NesColor.purple

    override var textListItemPrimary: Color = NesColor.lightBlue

    override var bottomSheetBg: Color = NesColor.white

    /**
     * Highlight boxes pair a 50-shade background with a deeper shade of the same hue, such as
     * purple50 with purple700; Info is the exception, with plain blue text on lightBlue50.
     */
    override var highlightBoxDefaultBg: Color = NesColor.purple50

    override var highlightBoxDefaultText: Color = NesColor.purple700

    override var highlightBoxOfferBg: Color = NesColor.green50

    override var highlightBoxOfferText: Color = NesColor.green700

    override var highlightBoxInfoBg: Color = NesColor.lightBlue50

    override var highlightBoxInfoText: Color = NesColor.blue

    override var highlightBoxBrandBg: Color = NesColor.yellow50

    override var highlightBoxBrandText: Color = NesColor.yellow800

    /**
     * The slider track goes from black100 to black200 when pressed, and the knob is white with a
     * gray300 border that becomes gray400 when pressed.
     */
    override var rangeSliderBg: Color = NesColor.black100

    override var rangeSliderBgPressed: Color = NesColor.black200

    override var rangeSliderFill: Color = NesColor.blue

    override var rangeSliderMinmax: Color = NesColor.black500

    override var rangeSliderKnobBg: Color = NesColor.white

    override var rangeSliderKnobBorder: Color = NesColor.gray300

    override var rangeSliderKnobBorderPressed: Color = NesColor.gray400

    override var modalityOv: Color = NesColor.blue

    override var modalityText: Color = NesColor.white

    override var modalityNsBg: Color = NesColor.yellow

    override var modalityNsText: Color = NesColor.blue

    override var modalityCancelledBg: Color = NesColor.gray300

    override var modalityCancelledText: Color = NesColor.gray600

    override var modalityParking: Color = NesColor.blue600

    /**
     * modalityCheck, modalitySharedBike and modalitySharedCar read dedicated NesColor entries,
     * while the other modality tokens use general palette shades.
     */
    override var modalityCheck: Color = NesColor.check

    override var modalityDott: Color = NesColor.green600

    override var modalityOwnTransport: Color = NesColor.teal600

    override var modalitySharedBike: Color = NesColor.sharedBike

    override var modalitySharedCar: Color = NesColor.sharedCar

    /**
     * Tag lines pair a Bg with a Text color; yellow keeps blue text, neutral uses gray800 on
     * black50, and the others use white.
     */
    override var tagLineNeutralBg: Color = NesColor.black50

    override var tagLineNeutralText: Color = NesColor.gray800

    override var tagLineLightblueBg: Color = NesColor.lightBlue

    override var tagLineLightblueText: Color = NesColor.white

    override var tagLineBlueBg: Color = NesColor.blue

    override var tagLineBlueText: Color = NesColor.white

    override var tagLineRedBg: Color = NesColor.red

    override var tagLineRedText: Color = NesColor.white

    override var tagLineYellowBg: Color = NesColor.yellow

    override var tagLineYellowText: Color = NesColor.blue

    /**
     * Both location tag styles show changed text in red, while default text follows the style
     * (gray800 or blue); the blue style has a border token and the neutral style a background
     * token.
     */
    override var tagLocationNeutralBg: Color = NesColor.black50

    override var tagLocationNeutralDefaultText: Color = NesColor.gray800

    override var tagLocationNeutralChangedText: Color = NesColor.red

    override var tagLocationBlueBorder: Color = NesColor.blue

    override var tagLocationBlueDefaultText: Color = NesColor.blue

    override var tagLocationBlueChangedText: Color = NesColor.red

    /**
     * Declared last so that initTokens runs after every color property above is initialized,
     * because object properties initialize in declaration order. As a val it is computed once and
     * is not rebuilt when a var above is later reassigned.
     */
    override val tokenMap: Map<String, Color> = initTokens()
}
