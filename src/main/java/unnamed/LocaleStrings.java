/*
 * Holds every user-visible text of the editor as public static String fields and fills them once,
 * when the class is initialized, with either an English or a Japanese set. The static block reads
 * the platform's current Locale and picks a loader; both loaders assign the same fields in the
 * same order as they are declared, and each also overwrites languageCode. The fields stay null
 * until this class is first initialized, and after that any code can read them directly or even
 * reassign them, because they are neither final nor private. Nothing reloads the strings later, so
 * a locale change while the application runs has no effect on these values.
 */
package unnamed;

import com.motorola.locale.Locale;

/**
 *
 * Class LocaleStrings
 * Class supported localized language strings.
 */
public class LocaleStrings {

	//--------------------------------------------------------------------
	// LocaleStrings : language code
	//--------------------------------------------------------------------
	public static String languageCode = "en";	// use standard language code for inner language

	//--------------------------------------------------------------------
	// LocaleStrings Strings :
	//--------------------------------------------------------------------
	public static String functionLabel				    = null;
	/**
	 * Every label starts as null and keeps that value only until the static block below runs.
	 * These declarations must stay above the static block, because Java runs static field
	 * initializers and static blocks in textual order; a field declared below the block with "=
	 * null" would wipe out the loaded text again.
	 */
	public static String cancelButton                   = null;
	public static String saveAsTitle                    = null;
	public static String saveButton                     = null;
	public static String applyButton                    = null;
	public static String completeLabel                  = null;
	/**
	 * Selection, return, yes, no and OK labels are generic button and softkey captions shared by
	 * many dialogs rather than tied to one feature.
	 */
	public static String selectLabel                    = null;
	public static String returnLabel                    = null;
	public static String yesLabel                       = null;
	public static String noLabel                        = null;
	public static String okLabel                        = null;
	public static String exitLabel                      = null;
	/**
	 * Several concepts come in Label, Menu, Button or Title variants with separate fields, so each
	 * screen element can be reworded in one language without touching the others, even where both
	 * variants now hold the same English text.
	 */
	public static String saveAsMenu                     = null;
	public static String saveMenu                       = null;
	public static String undoLabel                      = null;
	public static String cropLabel                      = null;
	public static String resizeButton                   = null;
	public static String addGraphicLabel                = null;
	public static String addTextLabel                   = null;
	/**
	 * Holds the alternative caption for adding text when that action is limited by file size; it
	 * is a separate field rather than a suffix built at run time.
	 */
	public static String addTextTooLargeLabel           = null;
	/**
	 * The five paper sizes are preset labels for resizing; their field names carry the millimetre
	 * dimensions, and the A4 entry is the only one whose name uses a format name instead of
	 * numbers.
	 */
	public static String paperSize89x127                = null;
	public static String paperSize102x152               = null;
	public static String paperSize130x180               = null;
	public static String paperSize203x254               = null;
	public static String paperSizeA4                    = null;
	public static String manualLabel                    = null;
	public static String cancelLabel                    = null;
	public static String resizeMenu                     = null;
	public static String moveLabel                      = null;
	public static String switchCropModeLabel            = null;
	public static String switchFocusLabel               = null;
	public static String removeGraphicLabel             = null;
	public static String editTextLabel                  = null;
	public static String removeTextLabel                = null;
	public static String graphicLabel                   = null;
	public static String textLabel                      = null;
	/**
	 * The filter and effect names below are split into short Label fields and matching Menu
	 * fields, which lets the same effect be named differently in a list and in a menu title.
	 */
	public static String contrastLabel					= null;
	public static String brightnessLabel                = null;
	public static String blurSharpenLabel               = null;
	public static String mirrorLabel			        = null;
	public static String rotateLabel                    = null;
	public static String bordersLabel                   = null;
	public static String imageStyleLabel                = null;
	public static String reddishLabel                   = null;
	public static String greenishLabel			        = null;
	public static String bluishLabel			        = null;
	public static String moveMenu                       = null;
	public static String resizeTitle                    = null;
	public static String brightnessMenu                 = null;
	public static String contrastMenu					= null;
	public static String blurLabel                      = null;
	public static String sharpenLabel                   = null;
	public static String mirrorMenu                     = null;
	public static String rotationLabel                  = null;
	public static String bordersMenu                    = null;
	public static String imageStyleMenu                 = null;
	public static String noneSelectedLabel              = null;
	public static String horizontalLabel                = null;
	public static String verticalLabel                  = null;
	/**
	 * This field is a text pattern rather than a finished caption: it carries a placeholder token
	 * that must be replaced with the rotation amount before display.
	 */
	public static String degreesPattern                 = null;
	public static String blackWhiteLabel                = null;
	public static String negativeLabel                  = null;
	public static String sepiaLabel                     = null;
	public static String solarizeLabel                  = null;
	public static String reddishMenu                    = null;
	public static String bluishMenu                     = null;
	public static String greenishMenu                   = null;
	/**
	 * Status strings name the current edit target and mode together, one field per target and mode
	 * pair; text has only a move status here, with no matching resize status field.
	 */
	public static String cropMoveStatus                 = null;
	public static String cropResizeStatus               = null;
	public static String graphicMoveStatus              = null;
	public static String graphicResizeStatus            = null;
	public static String textMoveStatus                 = null;
	public static String switchCropModeMenu             = null;
	public static String switchFocusMenu                = null;
	/**
	 * From here on the fields hold progress prompts, confirmations, error and warning messages;
	 * some are meant to be followed by further text, as their trailing colons in the English set
	 * show.
	 */
	public static String pleaseWaitMessage              = null;
	public static String operationFailedMessage         = null;
	public static String textMenu                       = null;
	public static String fontSizeLabel                  = null;
	public static String fontColorLabel                 = null;
	public static String smallLabel                     = null;
	public static String mediumLabel                    = null;
	public static String largeLabel                     = null;
	public static String blackLabel                     = null;
	public static String whiteLabel                     = null;
	public static String redLabel                       = null;
	public static String orangeLabel                    = null;
	public static String yellowLabel                    = null;
	public static String greenLabel                     = null;
	public static String blueLabel                      = null;
	public static String purpleLabel                    = null;
	public static String pinkLabel                      = null;
	public static String fileNameLabel                  = null;
	public static String storageLocationLabel           = null;
	public static String phoneLabel                     = null;
	public static String microSdLabel                   = null;
	public static String enterFileNamePrompt            = null;
	public static String savingFilePrompt               = null;
	public static String performingMessage              = null;
	public static String applyingEditMessage            = null;
	public static String resizingImageMessage           = null;
	public static String resizeImageQuestion            = null;
	public static String saveOverOriginalQuestion       = null;
	public static String changedLabel                   = null;
	public static String errorLabel                     = null;
	public static String unableToOpenMessage            = null;
	public static String microSdRemovedMessage          = null;
	public static String fileTooSmallMessage            = null;
	public static String newImageSizeMessage            = null;
	public static String fileExistsMessage              = null;
	/**
	 * Like degreesPattern, this holds placeholder tokens instead of finished text, here two of
	 * them for the setting name and its new value.
	 */
	public static String settingChangedPattern          = null;
	public static String operationErrorMessage          = null;
	public static String alreadyRunningMessage          = null;
	public static String exitingMessage                 = null;
	public static String someOperationsUnavailableMessage = null;
	public static String fileNotSavedMessage            = null;
	public static String insufficientStorageMessage     = null;
	public static String fileTooLargeMessage            = null;
	public static String warningLabel                   = null;
	public static String notEnoughResourcesMessage      = null;
	public static String unsupportedMessage             = null;
	public static String invalidParametersMessage		= null;
	public static String fileSavedMessage               = null;
	public static String editAppliedMessage             = null;
	public static String cannotOpenFileMessage          = null;
	public static String readOnlyMessage                = null;
	public static String switchStorageMessage           = null;
	/**
	 * The last group holds the validation messages used when a file name or an added text is
	 * rejected.
	 */
	public static String invalidNameLabel               = null;
	public static String invalidCharsMessage            = null;
	public static String textExceededMessage            = null;

	//--------------------------------------------------------------------
	// LocaleStrings : static initialization of the strings.
	//--------------------------------------------------------------------
	/**
	 * Loads the strings for the current locale: Japanese for "ja",
	 * English otherwise.
	 */
	static {
		// The current locale is read once, at class initialization; the result decides the whole
		// string set for the life of the class.
		Locale locale = Locale.getCurrent();
		// Language codes are matched by prefix with startsWith, so a value such as "en" or one
		// beginning with "ja" is enough and any region suffix is ignored. A null locale skips both
		// tests and falls through to English, and so does any language other than Japanese; the
		// English branch and the final else therefore give the same result, and only a "ja" prefix
		// selects the Japanese loader.
		if( locale != null && locale.getLanguage().startsWith("en") )
			loadEnglishStrings();
		else if( locale != null && locale.getLanguage().startsWith("ja") )
			loadJapaneseStrings();
		else
			loadEnglishStrings();
	}

	/**
	 * Load English Strings
	 */
	private static void loadEnglishStrings() {
		// languageCode is set again here even though its declaration already says "en", so the
		// field always matches the loader that actually ran, whichever one it was.
		languageCode						= "en";

		// Each assignment below overwrites the null default with literal English text; the order
		// follows the field declarations one to one, which makes it easy to check that no field is
		// left null.
		functionLabel 			            = "Function";
		// cancelButton and cancelLabel get identical English text, yet they stay two fields and
		// the Japanese loader assigns both separately.
		cancelButton			 	        = "Cancel";
		saveAsTitle					        = "Save As";
		saveButton							= "Save";
		applyButton							= "Apply";
		completeLabel						= "Complete";
		selectLabel							= "Select";
		returnLabel							= "Return";
		yesLabel							= "Yes";
		noLabel								= "No";
		okLabel								= "OK";
		exitLabel							= "Exit";
		// saveAsMenu has the same English text as saveAsTitle, while the Japanese loader gives the
		// two fields different values.
		saveAsMenu							= "Save As";
		saveMenu							= "Save";
		undoLabel							= "Undo";
		cropLabel							= "Crop";
		resizeButton						= "Resize";
		addGraphicLabel						= "Add Graphic";
		addTextLabel						= "Add Text";
		// This is the add-text caption with an added note about file size, kept as a whole literal
		// so translations can place the note where their grammar needs it.
		addTextTooLargeLabel			    = "Add Text (file too large)";
		// Paper sizes are written as width x height in millimetres, smaller side first; for
		// example, 89x127mm names a sheet 89 mm wide and 127 mm tall.
		paperSize89x127						= "89x127mm";
		paperSize102x152					= "102x152mm";
		paperSize130x180					= "130x180mm";
		paperSize203x254					= "203x254mm";
		// The A4 entry shows its 210x297mm dimensions followed by the format name in parentheses,
		// and the Japanese loader assigns exactly the same literal.
		paperSizeA4							= "210x297mm(A4)";
		manualLabel							= "Manual";
		cancelLabel							= "Cancel";
		resizeMenu							= "Resize";
		moveLabel							= "Move";
		switchCropModeLabel 				= "Switch Crop Mode";
		switchFocusLabel					= "Switch Focus";
		removeGraphicLabel					= "Remove Graphic";
		editTextLabel						= "Edit Text";
		removeTextLabel						= "Remove Text";
		graphicLabel						= "Graphic";
		textLabel							= "Text";
		contrastLabel						= "Contrast";
		brightnessLabel						= "Brightness";
		blurSharpenLabel					= "Blur/Sharpen";
		mirrorLabel							= "Mirror";
		rotateLabel				            = "Rotate";
		bordersLabel						= "Borders";
		imageStyleLabel						= "Image Style";
		reddishLabel						= "Reddish";
		greenishLabel						= "Greenish";
		bluishLabel							= "Bluish";
		moveMenu							= "Move";
		resizeTitle							= "Resize";
		brightnessMenu						= "Brightness";
		contrastMenu						= "Contrast";
		blurLabel							= "Blur";
		sharpenLabel						= "Sharpen";
		mirrorMenu					        = "Mirror";
		rotationLabel			            = "Rotation";
		bordersMenu							= "Borders";
		imageStyleMenu						= "Image Style";
		noneSelectedLabel					= "None Selected";
		horizontalLabel						= "Horizontal";
		verticalLabel 						= "Vertical";
		// The literal token <Num> stays inside the text; both language versions keep the same
		// token, so any replacement keyed on it works for either language.
		degreesPattern						= "<Num> Degrees";
		blackWhiteLabel						= "Black&White";
		negativeLabel						= "Negative";
		sepiaLabel							= "Sepia";
		solarizeLabel			            = "Solarize";
		reddishMenu							= "Reddish";
		bluishMenu							= "Bluish";
		greenishMenu						= "Greenish";
		// Status texts use a "target: mode" form, the target name before the colon and the current
		// action after it.
		cropMoveStatus						= "Crop: Move";
		cropResizeStatus					= "Crop: Resize";
		graphicMoveStatus					= "Graphic: Move";
		graphicResizeStatus                 = "Graphic: Resize";
		textMoveStatus                      = "Text: Move";
		switchCropModeMenu				    = "Switch Crop Mode";
		switchFocusMenu						= "Switch Focus";
		pleaseWaitMessage					= "Please wait!";
		operationFailedMessage		        = "Operation failed!";
		textMenu 				            = "Text";
		fontSizeLabel 			            = "Font Size";
		fontColorLabel 			            = "Font Color";
		smallLabel 				            = "Small";
		mediumLabel 					    = "Medium";
		largeLabel						    = "Large";
		blackLabel 					        = "Black";
		whiteLabel						    = "White";
		redLabel						    = "Red";
		orangeLabel						    = "Orange";
		yellowLabel						    = "Yellow";
		greenLabel						    = "Green";
		blueLabel   						= "Blue";
		purpleLabel 						= "Purple";
		pinkLabel   						= "Pink";
		fileNameLabel   					= "File Name";
		storageLocationLabel				= "Storage Location";
		phoneLabel   					    = "Phone";
		microSdLabel   						= "microSD";
		// Prompts ending in a colon, such as this one and the saving prompt, read as the lead-in
		// to a value shown after them, such as a file name.
		enterFileNamePrompt				    = "Enter file name:";
		savingFilePrompt 					= "Saving file:";
		performingMessage				  	= "Performing";
		applyingEditMessage					= "Applying Edit";
		resizingImageMessage				= "Resizing image:";
		resizeImageQuestion					= "Resize the Image?";
		saveOverOriginalQuestion			= "Save over original?";
		changedLabel             			= "Changed:";
		errorLabel               			= "Error:";
		unableToOpenMessage               	= "Unable to open";
		microSdRemovedMessage              	= "microSD Removed";
		fileTooSmallMessage              	= "File too small";
		// <widthxheight> is one token with no spaces; both loaders keep it spelled exactly like
		// this, so a replacement written against the English text finds it in the Japanese text
		// too.
		newImageSizeMessage              	= "New image will be <widthxheight>. Would you like to resize?";
		fileExistsMessage                 	= "Filename already exists. Replace the existing file?";
		// Two tokens, <setting> and <new value>, appear in this order in English; in the Japanese
		// text they appear in the same order but with different words around them.
		settingChangedPattern				= "<setting> to <new value>";
		operationErrorMessage				= "Cannot perform operation";
		alreadyRunningMessage               = "Application is already running.";
		exitingMessage						= "Exiting application";
		someOperationsUnavailableMessage    = "Some editing operations are not available.";
		// Several error messages end with a colon, like the insufficient storage and file too
		// large texts below, so a reason or file name can follow them.
		fileNotSavedMessage                 = "File not saved:";
		insufficientStorageMessage     		= "Insufficient storage space:";
		fileTooLargeMessage				    = "File too large:";
		warningLabel            			= "Warning:";
		notEnoughResourcesMessage           = "Not enough resources. Edit could not be applied.";
		unsupportedMessage					= "Operation is unsupported";
		invalidParametersMessage			= "Invalid parameters";
		fileSavedMessage         			= "File was saved successfully";
		editAppliedMessage       			= "Edit was applied successfully";
		cannotOpenFileMessage              	= "Cannot open file";
		readOnlyMessage         			= "Storage device is Read Only. Change storage location to save file.";
		switchStorageMessage          		= "Switch storage device or delete files.";
		invalidNameLabel 					= "Invalid Name ";
		// The backslash and the double quote are escaped in the Java literal, so the displayed
		// message lists a single \ and a plain " among the forbidden characters.
		invalidCharsMessage 				= "The characters: / \\ * < > : \" ? | cannot be used in filenames. Press RETURN to return to the name editor.";
		// textExceededMessage is the last assignment and matches the last declared field, which
		// closes the one to one order with the declarations.
		textExceededMessage 				= "Text exceeded image size.";
	}

	//--------------------------------------------------------------------
	// Load Japanese Strings
	//--------------------------------------------------------------------
	/**
	 *  Load Japanese Strings
	 */
	private static void loadJapaneseStrings() {
		// Marks the Japanese set as loaded; code that reads languageCode after class
		// initialization sees "ja" only when this loader ran.
		languageCode						= "ja";

		// The Japanese values are written as Unicode escape sequences, which keeps the source file
		// plain ASCII no matter which encoding the build uses.
		functionLabel 			            = "\u6A5F\u80FD";
		cancelButton			 	        = "\u4E2D\u6B62";
		saveAsTitle					        = "\u65B0\u898F\u4FDD\u5B58";
		saveButton							= "\u4FDD\u5B58";
		applyButton							= "\u9069\u7528";
		completeLabel						= "\u5B8C\u4E86";
		selectLabel							= "\u9078\u629E";
		returnLabel							= "\u623B\u308B";
		yesLabel							= "\u306F\u3044";
		noLabel								= "\u3044\u3044\u3048";
		// The OK label is the same literal in both languages, as are microSdLabel,
		// paperSize102x152 and paperSizeA4.
		okLabel								= "OK";
		exitLabel							= "\u7D42\u4E86";
		// saveAsMenu and saveAsTitle hold different escape sequences here, though in English they
		// are the same text, so the two fields cannot be merged without changing the Japanese
		// interface.
		saveAsMenu							= "\u540D\u524D\u3092\u3064\u3051\u3066\u4FDD\u5B58";
		saveMenu							= "\u4FDD\u5B58";
		undoLabel							= "\u5143\u306B\u623B\u3059";
		cropLabel							= "\uFF84\uFF98\uFF90\uFF9D\uFF78\uFF9E";
		resizeButton						= "\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4";
		addGraphicLabel						= "\uFF7D\uFF80\uFF9D\uFF8C\uFF9F\u8CBC\u308A\u4ED8\u3051";
		addTextLabel						= "\uFF83\uFF77\uFF7D\uFF84\u8CBC\u4ED8";
		addTextTooLargeLabel			    = "\uFF83\uFF77\uFF7D\uFF84\u8CBC\u4ED8(\uFF7B\uFF72\uFF7D\uFF9E\u5236\u9650)";
		// Paper size captions keep the ASCII millimetre dimensions and append a parenthesised
		// suffix in escapes for some sizes; the 102x152 and A4 entries are the same literals used
		// in English.
		paperSize89x127						= "89x127mm(L\u5224)";
		paperSize102x152					= "102x152mm";
		paperSize130x180					= "130x180mm(\u5927\uFF77\uFF6C\uFF8B\uFF9E\uFF88\u5224)";
		paperSize203x254					= "203x254mm(\u516D\u30C3\u5207\u308A)";
		paperSizeA4							= "210x297mm(A4)";
		manualLabel							= "\u624B\u52D5";
		cancelLabel							= "\u4E2D\u6B62";
		resizeMenu							= "\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4";
		moveLabel							= "\u79FB\u52D5";
		switchCropModeLabel 				= "\uFF84\uFF98\uFF90\uFF9D\uFF78\uFF9E\uFF93\uFF70\uFF84\uFF9E\u5207\u66FF";
		switchFocusLabel					= "\uFF8C\uFF6B\uFF70\uFF76\uFF7D\u5207\u66FF";
		removeGraphicLabel					= "\uFF78\uFF9E\uFF97\uFF8C\uFF68\uFF6F\uFF78\u524A\u9664";
		editTextLabel						= "\uFF83\uFF77\uFF7D\uFF84\u7DE8\u96C6";
		removeTextLabel						= "\uFF83\uFF77\uFF7D\uFF84\u524A\u9664";
		graphicLabel						= "\uFF78\uFF9E\uFF97\uFF8C\uFF68\uFF6F\uFF78";
		textLabel							= "\uFF83\uFF77\uFF7D\uFF84";
		contrastLabel						= "\uFF7A\uFF9D\uFF84\uFF97\uFF7D\uFF84";
		brightnessLabel						= "\u660E\u308B\u3055";
		blurSharpenLabel					= "\u307C\u304B\u3057/\uFF7C\uFF6C\uFF70\uFF8C\uFF9F";
		mirrorLabel							= "\u53CD\u8EE2";
		rotateLabel				            = "\u56DE\u8EE2";
		bordersLabel						= "\uFF8C\uFF9A\uFF70\uFF91";
		imageStyleLabel						= "\u753B\u50CF\uFF74\uFF8C\uFF6A\uFF78\uFF84";
		reddishLabel						= "\u8D64\u57FA\u8ABF";
		greenishLabel						= "\u7DD1\u57FA\u8ABF";
		bluishLabel							= "\u9752\u57FA\u8ABF";
		moveMenu							= "\u79FB\u52D5";
		resizeTitle							= "\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4";
		brightnessMenu						= "\u660E\u308B\u3055";
		contrastMenu						= "\uFF7A\uFF9D\uFF84\uFF97\uFF7D\uFF84";
		blurLabel							= "\u307C\u304B\u3057";
		sharpenLabel						= "\uFF7C\uFF6C\uFF70\uFF8C\uFF9F";
		mirrorMenu					        = "\u53CD\u8EE2";
		rotationLabel			            = "\u56DE\u8EE2";
		bordersMenu							= "\uFF8C\uFF9A\uFF70\uFF91";
		imageStyleMenu						= "\u753B\u50CF\uFF74\uFF8C\uFF6A\uFF78\uFF84";
		noneSelectedLabel					= "\u672A\u9078\u629E";
		horizontalLabel						= "\u6C34\u5E73\u65B9\u5411";
		verticalLabel 						= "\u5782\u76F4\u65B9\u5411";
		// The <Num> token is kept in plain ASCII inside the escaped text, placed before the unit
		// rather than before a separate word.
		degreesPattern						= "<Num>\u5EA6";
		blackWhiteLabel						= "\u767D\u9ED2";
		negativeLabel						= "\uFF88\uFF76\uFF9E";
		sepiaLabel							= "\uFF7E\uFF8B\uFF9F\uFF71";
		solarizeLabel			            = "\uFF7F\uFF97\uFF98\uFF7E\uFF9E\uFF70\uFF7C\uFF6E\uFF9D";
		reddishMenu							= "\u8D64\u57FA\u8ABF";
		bluishMenu							= "\u9752\u57FA\u8ABF";
		greenishMenu						= "\u7DD1\u57FA\u8ABF";
		// Status strings keep the plain ASCII colon between target and mode, the same separator as
		// the English set.
		cropMoveStatus						= "\uFF84\uFF98\uFF90\uFF9D\uFF78\uFF9E:\u79FB\u52D5";
		cropResizeStatus					= "\uFF84\uFF98\uFF90\uFF9D\uFF78\uFF9E:\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4";
		graphicMoveStatus					= "\uFF78\uFF9E\uFF97\uFF8C\uFF68\uFF6F\uFF78:\u79FB\u52D5";
		graphicResizeStatus                 = "\uFF78\uFF9E\uFF97\uFF8C\uFF68\uFF6F\uFF78:\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4";
		textMoveStatus                      = "\uFF83\uFF77\uFF7D\uFF84:\u79FB\u52D5";
		switchCropModeMenu 				    = "\uFF84\uFF98\uFF90\uFF9D\uFF78\uFF9E\uFF93\uFF70\uFF84\uFF9E\u5207\u66FF";
		switchFocusMenu						= "\uFF8C\uFF6B\uFF70\uFF76\uFF7D\u5207\u66FF";
		pleaseWaitMessage					= "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044";
		operationFailedMessage		        = "\u64CD\u4F5C\u304C\u5931\u6557\u3057\u307E\u3057\u305F";
		textMenu 				            = "\uFF83\uFF77\uFF7D\uFF84";
		fontSizeLabel 			            = "\u6587\u5B57\uFF7B\uFF72\uFF7D\uFF9E";
		fontColorLabel 			            = "\u6587\u5B57\u8272";
		smallLabel 				            = "\u5C0F";
		mediumLabel 					    = "\u6A19\u6E96";
		largeLabel							= "\u5927";
		blackLabel 					        = "\u9ED2";
		whiteLabel							= "\u767D";
		redLabel							= "\u8D64";
		orangeLabel							= "\uFF75\uFF9A\uFF9D\uFF7C\uFF9E";
		yellowLabel							= "\u9EC4";
		greenLabel							= "\u7DD1";
		blueLabel   						= "\u9752";
		purpleLabel 						= "\uFF8A\uFF9F\uFF70\uFF8C\uFF9F\uFF99";
		pinkLabel   						= "\uFF8B\uFF9F\uFF9D\uFF78";
		fileNameLabel   					= "\uFF8C\uFF67\uFF72\uFF99\u540D";
		storageLocationLabel				= "\u4FDD\u5B58\u5834\u6240";
		phoneLabel   					    = "\u672C\u4F53";
		// microSdLabel stays a plain ASCII literal, so the storage name reads the same in both
		// languages.
		microSdLabel   						= "microSD";
		enterFileNamePrompt				    = "\uFF8C\uFF67\uFF72\uFF99\u540D\u5165\u529B:";
		savingFilePrompt 					= "\uFF8C\uFF67\uFF72\uFF99\u4FDD\u5B58\u4E2D";
		performingMessage				  	= "\u5B9F\u884C\u4E2D";
		applyingEditMessage					= "\u9069\u7528\u4E2D";
		resizingImageMessage				= "\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4\u4E2D:";
		resizeImageQuestion					= "\u753B\u50CF\uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4";
		saveOverOriginalQuestion			= "\u4E0A\u66F8\u304D\u4FDD\u5B58";
		changedLabel             			= "\u5909\u66F4\u5B8C\u4E86";
		errorLabel               			= "\uFF74\uFF97\uFF70";
		unableToOpenMessage               	= "\u5229\u7528\u4E0D\u53EF";
		microSdRemovedMessage           	= "microSD\u672A\u633F\u5165";
		fileTooSmallMessage              	= "\uFF8C\uFF67\uFF72\uFF99\uFF7B\uFF72\uFF7D\uFF9E\u5236\u9650";
		// The <widthxheight> token sits in the middle of the escaped sentence; its spelling is the
		// same as in English, so only its position differs.
		newImageSizeMessage              	= "\u65B0\u3057\u3044\u753B\u50CF\uFF7B\uFF72\uFF7D\uFF9E\u306F<widthxheight>\u3067\u3059 \uFF7B\uFF72\uFF7D\uFF9E\u5909\u66F4\u3057\u307E\u3059\u304B?";
		fileExistsMessage                 	= "\uFF8C\uFF67\uFF72\uFF99\u540D\u304C\u65E2\u306B\u5B58\u5728\u3057\u307E\u3059 \u65E2\u5B58\u306E\uFF8C\uFF67\uFF72\uFF99\u306B\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B?";
		// Both tokens, <setting> and <new value>, appear unchanged in ASCII between the escaped
		// text.
		settingChangedPattern				= "<setting> \u3092<new value>\u306B\u5909\u66F4\u3057\u307E\u3057\u305F";
		operationErrorMessage				= "\u64CD\u4F5C\u3092\u5B9F\u884C\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093";
		alreadyRunningMessage               = "\uFF71\uFF8C\uFF9F\uFF98\uFF79\uFF70\uFF7C\uFF6E\uFF9D\u52D5\u4F5C\u4E2D\u3067\u3059";
		exitingMessage						= "\uFF71\uFF8C\uFF9F\uFF98\uFF79\uFF70\uFF7C\uFF6E\uFF9D\u3092\u7D42\u4E86\u3057\u3066\u3044\u307E\u3059";
		// Its escape sequence is not a copy of any other value; each message is written as its own
		// literal even where two fields share a topic.
		someOperationsUnavailableMessage    = "\uFF8C\uFF67\uFF72\uFF99\uFF7B\uFF72\uFF7D\uFF9E\u304C\u5C0F\u3055\u3044\u305F\u3081\u5229\u7528\u3067\u304D\u306A\u3044\u7DE8\u96C6\u9805\u76EE\u304C\u3042\u308A\u307E\u3059";
		fileNotSavedMessage                 = "\uFF8C\uFF67\uFF72\uFF99\u4FDD\u5B58\u5931\u6557";
		insufficientStorageMessage     		= "\uFF92\uFF93\uFF98\u5BB9\u91CF\u4E0D\u8DB3";
		fileTooLargeMessage				    = "\uFF8C\uFF67\uFF72\uFF99\uFF7B\uFF72\uFF7D\uFF9E(\u4E0A\u9650)\u5236\u9650";
		warningLabel            			= "\u6CE8\u610F";
		notEnoughResourcesMessage           = "\u5BB9\u91CF\u304C\u4E0D\u8DB3\u3057\u3066\u3044\u307E\u3059 \u7DE8\u96C6\u5185\u5BB9\u3092\u9069\u7528\u3067\u304D\u307E\u305B\u3093";
		unsupportedMessage					= "\u3053\u306E\u64CD\u4F5C\u306F\uFF7B\uFF8E\uFF9F\uFF70\uFF84\u3055\u308C\u3066\u3044\u307E\u305B\u3093";
		invalidParametersMessage			= "\uFF8A\uFF9F\uFF97\uFF92\uFF70\uFF80\u304C\u7121\u52B9\u3067\u3059";
		fileSavedMessage         			= "\uFF8C\uFF67\uFF72\uFF99\u3092\u4FDD\u5B58\u3057\u307E\u3057\u305F";
		editAppliedMessage       			= "\u7DE8\u96C6\u5185\u5BB9\u3092\u9069\u7528\u3057\u307E\u3057\u305F";
		cannotOpenFileMessage              	= "\uFF8C\uFF67\uFF72\uFF99\u5229\u7528\u4E0D\u53EF";
		readOnlyMessage         			= "\u4FDD\u5B58\u5148\u306F\u8AAD\u307F\u53D6\u308A\u5C02\u7528\u3067\u3059 \u4FDD\u5B58\u5148\u3092\u5909\u66F4\u3057\u3066\u304F\u3060\u3055\u3044";
		switchStorageMessage          		= "\u4FDD\u5B58\u5148\u3092\u5909\u66F4\u3059\u308B\u304B\uFF8C\uFF67\uFF72\uFF99\u3092\u524A\u9664\u3057\u3066\u304F\u3060\u3055\u3044";
		invalidNameLabel 					= "\u7121\u52B9\u306A\u540D\u524D";
		// The forbidden character list opens this message with the same escaped backslash and
		// quote as in English, followed by escaped text; unlike the English version, it ends
		// without a second sentence.
		invalidCharsMessage 				= "/ \\ * < > : \" ? | \u306F\uFF8C\uFF67\uFF72\uFF99\u540D\u306B\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093";
		// As in the English loader, the last assignment matches the last declared field, so both
		// loaders fill the same set of fields.
		textExceededMessage 				= "\uFF83\uFF77\uFF7D\uFF84\u304C\u753B\u50CF\uFF7B\uFF72\uFF7D\uFF9E\u3092\u8D85\u3048\u3066\u3044\u307E\u3059";
	}

}
