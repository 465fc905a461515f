package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnFocusChange

import id.zelory.compressor.Compressor
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.Utils

import java.io.File
import java.io.IOException
import java.util.HashMap
import retrofit2.Callback

/**
 * Multi-step form held in one ViewFlipper with children 0 to 8. Only 0 to 1 to 2 follows flipper
 * order. Every other move is an explicit index jump, so reordering children in the layout breaks
 * both navigation tables. The activity also serves as the Retrofit callback for
 * ElectroleSearchUpdate and as the timer-text listener.
 */
class Form8NewActivity : BaseLocationActivity(), Callback<ElectroleSearchUpdate>,
    OnTimerTextChangeListener {

    lateinit var screen0: IncludeLayoutScreen0
    lateinit var layoutScreen1: IncludeLayoutScreen1
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen3: IncludeLayoutScreen3
    lateinit var screen4: IncludeLayoutScreen4
    lateinit var layoutScreen5: IncludeLayoutScreen5
    lateinit var layoutScreen6: IncludeLayoutScreen6
    lateinit var layoutScreen7: IncludeLayoutScreen7
    lateinit var layoutScreen8: IncludeLayoutScreen8

    var requestParams: HashMap<String, Any>? = null

    @BindView(R.id.screenLayout_0)
    lateinit var screenLayout0: View

    @BindView(R.id.screenLayout_1)
    lateinit var screenLayout1: View

    @BindView(R.id.screenLayout_2)
    lateinit var screenLayout2: View

    @BindView(R.id.screenLayout_3)
    lateinit var screenLayout3: View

    @BindView(R.id.screenLayout_4)
    lateinit var screenLayout4: View

    @BindView(R.id.screenLayout_5)
    lateinit var screenLayout5: View

    @BindView(R.id.screenLayout_6)
    lateinit var screenLayout6: View

    @BindView(R.id.screenLayout_7)
    lateinit var screenLayout7: View

    @BindView(R.id.screenLayout_8)
    lateinit var screenLayout8: View

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView

    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper

    var isFirstScreen = true
    /**
     * Starts at -1. Once a date field opens the picker, it holds that field's view id, not a
     * flipper index.
     */
    var currentScreen = -1
    lateinit var userModel: CdacUserModel
    var stateCode: String? = null
    var pcCode: String? = null

    companion object {
        var formFlag = false
        /**
         * Companion members are shared by every instance of this activity and outlive any one of
         * them. electoralDetail must be assigned before fillNameFromElectoralDetail runs, or
         * access throws.
         */
        lateinit var electoralDetail: ElectoralDetail
    }

    @OnFocusChange(
        R.id.edtName, R.id.edtSurname, R.id.edtFatherMotherHusbandName, R.id.edtFatherMotherHusbandLastName, R.id.edtNameOfApplicant,
        R.id.edtSurnameOfApplicant, R.id.edtHouseNo, R.id.edtHouseNo_8, R.id.edtStreetAreaLocality, R.id.edtStreetAreaLocality_8,
        R.id.edtTownVillage, R.id.edtTownVillage_8, R.id.edtTehsilTaluqaMandal, R.id.edtTehsilTaluqaMandal_8, R.id.edtPostOffice,
        R.id.edtPostOffice_8
    )
    /**
     * On focus loss, each listed name or address field is transliterated into its regional twin.
     * Ids ending in _8 read layoutScreen5 fields; the plain address ids read layoutScreen3.
     * Applicant fields on screen 1 take their locale from the user's state code and AC number. All
     * others use stateCode and pcCode, which start null. An IOException is only printed, so a
     * failed lookup never stops the form.
     */
    fun OnFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.edtNameOfApplicant -> {
                try {
                    if (!hasFocus) {
                        // The predicate it <= ' ' strips spaces and control characters from both
                        // ends, as Java's String.trim does.
                        FormsMethod.translitration(
                            layoutScreen1.edtNameOfApplicant.text.toString().trim { it <= ' ' },
                            layoutScreen1.edtNameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString())
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtSurnameOfApplicant -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen1.edtSurnameOfApplicant.text.toString().trim { it <= ' ' },
                            layoutScreen1.edtSurnameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString())
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtName -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen5.edtName.text.toString().trim { it <= ' ' },
                            layoutScreen5.edtNameInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtSurname -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen5.edtSurname.text.toString().trim { it <= ' ' },
                            layoutScreen5.edtSurnameInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtHouseNo -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtHouseNo.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtHouseNoInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtHouseNo_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtHouseNo.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtHouseNoInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocality -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtStreetAreaLocality.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtStreetAreaLocalityInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocality_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtStreetAreaLocality.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtStreetAreaLocalityInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillage -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtTownVillage.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtTownVillageInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillage_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtTownVillage.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtTownVillageInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTehsilTaluqaMandal -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtTehsilTaluqaMandal.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtTehsilTaluqaMandalRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTehsilTaluqaMandal_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtTehsilTaluqaMandal_8.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtTehsilTaluqaMandalRegional_8,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtPostOffice -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtPostOffice.text.toString().trim { it <= ' ' }, layoutScreen3.edtPostOfficeInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtPostOffice_8 -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen5.edtPostOffice.text.toString().trim { it <= ' ' }, layoutScreen5.edtPostOfficeInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Leaving this field also refreshes the applicant's regional name
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen1.edtNameOfApplicant.text.toString().trim { it <= ' ' },
                            layoutScreen1.edtNameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString())
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtFatherMotherHusbandName -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtFatherMotherHusbandName.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtFatherMotherHusbandNameInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtFatherMotherHusbandLastName -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtFatherMotherHusbandLastName.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtFatherMotherHusbandLastNameInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @OnClick(
        R.id.tvNext, R.id.ivBackward, R.id.edtDOB, R.id.nameProofView, R.id.photographProofView, R.id.ageView, R.id.addressProofView,
        R.id.addressProofView_8, R.id.iv_syncSection, R.id.disabilityProofView, R.id.firProofView, R.id.tv_preview_addr, R.id.tv_preview_addr_8,
        R.id.tv_preview_dob, R.id.tv_preview_disability, R.id.tv_preview_fir
    )
    fun OnClick(view: View) {
        when (view.id) {
            R.id.ivBackward -> onBackPressed()

            R.id.tvNext -> {
                // The button label doubles as state. It reads done only while child 8 is shown, so
                // any change to that string or to where it is set changes this test.
                if (tvNext.text.toString().equals(resources.getString(R.string.done), ignoreCase = true)) {
                    if (Utils.isNetworkAvailable(context())) {
                        // Preview needs a network connection and a valid last screen; otherwise
                        // nothing advances.
                        if (this@Form8NewActivity.viewFlipper.currentView === screenLayout8 && layoutScreen8.isValid()) {
                            showPreview()
                        }
                    } else {
                        Utils.displayAlert(context())
                    }
                } else {
                    if (this@Form8NewActivity.viewFlipper.currentView === screenLayout0 && screen0.isValid()) {
                        this@Form8NewActivity.viewFlipper.showNext()
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout1 && layoutScreen1.isValidHalf() && layoutScreen1.isValidRemaining()) {
                        this@Form8NewActivity.viewFlipper.showNext()
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout2 && layoutScreen2.isValid()) {
                        // Screen 2's radio choice picks the branch. Option 1 goes to child 3,
                        // option 2 to child 4 (then 5), option 3 to child 6 and option 4 to child
                        // 7. With no option checked the screen stays put but still returns.
                        when (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId) {
                            R.id.radioButton8_1 -> this@Form8NewActivity.viewFlipper.displayedChild = 3
                            R.id.radioButton8_2 -> this@Form8NewActivity.viewFlipper.displayedChild = 4
                            R.id.radioButton8_3 -> this@Form8NewActivity.viewFlipper.displayedChild = 6
                            R.id.radioButton8_4 -> this@Form8NewActivity.viewFlipper.displayedChild = 7
                            else -> {}
                        }
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout3 && layoutScreen3.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        // Every branch ends at child 8, so each jump there must also relabel the
                        // button.
                        tvNext.text = resources.getString(R.string.done)
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout4 && screen4.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 5
                        // Option 2's branch is two screens long: 4 then 5, before the last screen.
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout5 && layoutScreen5.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout6 && layoutScreen6.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout7 && layoutScreen7.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    }
                }
                // Reached only when no branch above returned: on the done path, or when the
                // current screen failed its check.
                fillNameFromElectoralDetail()
            }

            R.id.nameProofView -> {
                // Name proof and photograph set isFirstScreen to true; every other proof picker
                // sets it to false.
                isFirstScreen = true
                layoutScreen5.headingView = layoutScreen5.tvNameProofFilePath
                pickImage(false)
            }

            R.id.photographProofView -> {
                isFirstScreen = true
                layoutScreen5.headingView = layoutScreen5.tvPhotographFilePath
                pickImage(false)
            }

            R.id.edtDOB -> {
                currentScreen = R.id.edtDOB
                showDatePicker(true)
            }

            R.id.ageView -> {
                isFirstScreen = false
                layoutScreen5.headingView = layoutScreen5.tvAgeProofFilePath
                pickImage(false)
            }

            // Screen 3's address proof records its target in messageView and passes true. The
            // screen 5 proofs use headingView and pass false.
            R.id.addressProofView -> {
                isFirstScreen = false
                layoutScreen3.messageView = layoutScreen3.tvAddressProofFilePath
                pickImage(true)
            }

            R.id.addressProofView_8 -> {
                isFirstScreen = false
                layoutScreen5.headingView = layoutScreen5.tvAddressProofFilePath
                pickImage(false)
            }

            R.id.iv_syncSection -> populateSectionSpinner(layoutScreen3.spinnerSection)

            R.id.disabilityProofView -> {
                isFirstScreen = false
                // Disability and FIR proofs use their own pickers and target labels instead of
                // headingView, so processSelectedImage never handles them.
                layoutScreen7.tvUnusedLabel = layoutScreen7.tvDisabilityProofFilePath
                launchDisabilityImagePicker()
            }

            R.id.firProofView -> {
                isFirstScreen = false
                layoutScreen6.tvUnusedLabel = layoutScreen6.tvFIRProofFilePath
                launchFirImagePicker()
            }

            // Each preview decodes the Base64 string kept for that document by its last pick.
            R.id.tv_preview_addr -> {
                val addressProof_3 = layoutScreen3.addressDocument
                val bitmap_3 = Utils.getImageFromBase64(addressProof_3)
                showAlertDialogImage(bitmap_3)
            }

            R.id.tv_preview_addr_8 -> {
                val addressProof_4 = layoutScreen5.addressDocument
                val bitmap_4 = Utils.getImageFromBase64(addressProof_4)
                showAlertDialogImage(bitmap_4)
            }

            R.id.tv_preview_dob -> {
                val ageProof_4 = layoutScreen5.ageDocument
                val bitmap_5 = Utils.getImageFromBase64(ageProof_4)
                showAlertDialogImage(bitmap_5)
            }

            R.id.tv_preview_disability -> {
                val disabilityProof_4 = layoutScreen7.disabilityProofPath
                val bitmap_6 = Utils.getImageFromBase64(disabilityProof_4)
                showAlertDialogImage(bitmap_6)
            }

            R.id.tv_preview_fir -> {
                val firProof_4 = layoutScreen6.firProofPath
                val bitmap_7 = Utils.getImageFromBase64(firProof_4)
                showAlertDialogImage(bitmap_7)
            }
        }
    }

    fun showPreviousScreen() {
        if (this@Form8NewActivity.viewFlipper.displayedChild == 8) {
            // Going back from the last child must undo the branch taken forward. Option 2 returns
            // to child 5, not 4, because that path runs 4 then 5 before reaching 8. Keep this
            // table in step with the one in OnClick.
            when (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId) {
                R.id.radioButton8_1 -> this@Form8NewActivity.viewFlipper.displayedChild = 3
                R.id.radioButton8_2 -> this@Form8NewActivity.viewFlipper.displayedChild = 5
                R.id.radioButton8_3 -> this@Form8NewActivity.viewFlipper.displayedChild = 6
                R.id.radioButton8_4 -> this@Form8NewActivity.viewFlipper.displayedChild = 7
                else -> {}
            }
            tvNext.text = resources.getString(R.string.next)
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 7
                   || this@Form8NewActivity.viewFlipper.displayedChild == 6
                   || this@Form8NewActivity.viewFlipper.displayedChild == 3) {
            // Children 3, 6 and 7 each open a branch, so all of them step back to the chooser at
            // child 2.
            this@Form8NewActivity.viewFlipper.displayedChild = 2
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 5) {
            this@Form8NewActivity.viewFlipper.displayedChild = 4
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 4) {
            this@Form8NewActivity.viewFlipper.displayedChild = 2
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 2) {
            this@Form8NewActivity.viewFlipper.displayedChild = 1
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 1) {
            this@Form8NewActivity.viewFlipper.displayedChild = 0
        }
        // Only child 8 shows done, so any step back restores the next label.
        if (this@Form8NewActivity.viewFlipper.displayedChild < 8)
            tvNext.text = resources.getString(R.string.next)
    }

    fun processSelectedImage(s: String, file: File?) {
        // The target is chosen by identity of headingView, which the click handler sets just
        // before pickImage. If it matches none of the four labels, nothing is stored and only the
        // file deletion below runs.
        if (layoutScreen5.headingView === layoutScreen5.tvPhotographFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                // The compressed copy is Base64-encoded into dobValue, and the thumbnail is
                // decoded back from that string. The preview therefore shows the stored bytes, not
                // the original file.
                layoutScreen5.dobValue = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
                val bmp = Utils.convertBase64ToBitmap(layoutScreen5.dobValue)
                // 100 by 100 is the requested thumbnail size.
                layoutScreen5.imageProfilePhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bmp, 100, 100))
                // Only this branch clears headingView; the other three leave it set.
                layoutScreen5.headingView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen5.headingView === layoutScreen5.tvAddressProofFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                layoutScreen5.addressDocument = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
                layoutScreen5.addressImageVisibility.visibility = View.VISIBLE
                val bmp = Utils.convertBase64ToBitmap(layoutScreen5.addressDocument)
                layoutScreen5.imageAddressPhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bmp, 100, 100))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen5.headingView === layoutScreen5.tvAgeProofFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                layoutScreen5.ageDocument = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
                layoutScreen5.ageImageVisibility.visibility = View.VISIBLE
                val bmp = Utils.convertBase64ToBitmap(layoutScreen5.ageDocument)
                layoutScreen5.imageAgePhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bmp, 100, 100))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen5.headingView === layoutScreen5.tvNameProofFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                // Name proof is stored with no thumbnail shown.
                layoutScreen5.nameProofDocument = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The picked file is removed after every call, even when no branch matched or compression
        // threw.
        if (file != null && file.exists()) {
            file.delete()
        }
    }

    fun fillNameFromElectoralDetail() {
        // Runs of whitespace collapse to one space before trimming, so "  Ram   Kumar " becomes
        // "Ram Kumar". Throws if electoralDetail was never assigned or fmNameEn is null.
        layoutScreen8.edtName.setText(electoralDetail.fmNameEn!!.replace("\\s+".toRegex(), " ").trim { it <= ' ' })
    }

}
