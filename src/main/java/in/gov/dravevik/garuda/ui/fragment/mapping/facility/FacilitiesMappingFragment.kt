/*
 * Drives the facilities screen for one polling station: elector counts, the station's address and
 * coordinates, a photo pager, six nearby-facility rows with distances, and a 27-question yes/no
 * checklist. Once the view exists, loadPollingDetails fetches the station record from the booth
 * API and reports it through onDataAvailable. At the same time, init starts three independent
 * BloNet loads for the checklist answers, the photos and the address, and each fills its own
 * views. Edits go out in two stages: address, location and checklist changes are posted to BloNet
 * first, and only a reply with a body triggers the matching booth-API call in sendPollingUpdate or
 * postAmfEmfToServer. Photos travel from the chooser dialog through the image picker,
 * activityLauncher, onImageResult and uploadPhoto to verifyPsImage, and the companion's
 * currentPhotoType names the slot; the fields resultDetails, amfEmf, psPhoto and psAddress carry
 * each reply to the later steps that read it.
 */
package `in`.gov.dravevik.garuda.ui.fragment.mapping.facility

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.drjacky.imagepicker.ImagePicker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import id.zelory.compressor.Compressor

import `in`.gov.dravevik.garuda.BaseFragment
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.adapter.ViewPagerAdapter
import `in`.gov.dravevik.garuda.dataRepository.ApiClient
import `in`.gov.dravevik.garuda.dataRepository.RestClient
import `in`.gov.dravevik.garuda.model.cdacModel.CdacResponse
import `in`.gov.dravevik.garuda.model.cdacModel.EronetCount
import `in`.gov.dravevik.garuda.model.facilitiesModel.AmfEmfCdac
import `in`.gov.dravevik.garuda.model.facilitiesModel.AmfEmfList
import `in`.gov.dravevik.garuda.model.facilitiesModel.OtherFacilityInfo
import `in`.gov.dravevik.garuda.model.facilitiesModel.PollingStation
import `in`.gov.dravevik.garuda.model.facilitiesModel.PsAddressCdac
import `in`.gov.dravevik.garuda.model.facilitiesModel.PsPhotoCdac
import `in`.gov.dravevik.garuda.model.facilitiesModel.ResultDetails
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.model.userModel.UserDetail
import `in`.gov.dravevik.garuda.ui.OnFragmentInteractionListener
import `in`.gov.dravevik.garuda.utility.FilePath
import `in`.gov.dravevik.garuda.utility.PollingStationListener
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils

import java.io.File
import java.io.IOException
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.ResponseBody

class FacilitiesMappingFragment : BaseFragment(), PollingStationListener {

    @BindView(R.id.btn_bus_stand_modify)
    lateinit var btn_bus_stand_modify: Button

    @BindView(R.id.btn_fireStation_modify)
    lateinit var btn_fireStation_modify: Button

    @BindView(R.id.btn_fuel_pump_modify)
    lateinit var btn_fuel_pump_modify: Button

    @BindView(R.id.btn_helipad_modify)
    lateinit var btn_helipad_modify: Button

    @BindView(R.id.btn_hospital_modify)
    lateinit var btn_hospital_modify: Button

    @BindView(R.id.btn_parking_modify)
    lateinit var btn_parking_modify: Button

    @BindView(R.id.btn_ps_modify)
    lateinit var btn_ps_modify: Button

    @BindView(R.id.btn_public_meeting_modify)
    lateinit var btn_public_meeting_modify: Button

    @BindView(R.id.fl_viewpager)
    lateinit var fl_viewpager: FrameLayout

    @BindView(R.id.ivEditAddress)
    lateinit var ivEditAddress: ImageView

    @BindView(R.id.ivEditLocation)
    lateinit var ivEditLocation: ImageView

    @BindView(R.id.iv_add_photo)
    lateinit var iv_add_photo: ImageView

    /**
     * Facility icons: onDataAvailable replaces six of them with thumbnails downloaded on worker
     * threads, and init tints those same six when the NIGHT_MODE preference is set.
     */
    @BindView(R.id.iv_bus_stand)
    lateinit var iv_bus_stand: ImageView

    @BindView(R.id.iv_fireStation)
    lateinit var iv_fireStation: ImageView

    @BindView(R.id.iv_fuel_pump)
    lateinit var iv_fuel_pump: ImageView

    @BindView(R.id.iv_helipad)
    lateinit var iv_helipad: ImageView

    @BindView(R.id.iv_hospital)
    lateinit var iv_hospital: ImageView

    @BindView(R.id.iv_parking)
    lateinit var iv_parking: ImageView

    @BindView(R.id.iv_policeStation)
    lateinit var iv_policeStation: ImageView

    @BindView(R.id.iv_public_meeting)
    lateinit var iv_public_meeting: ImageView

    @BindView(R.id.iv_verify_photo)
    lateinit var iv_verify_photo: ImageView

    @BindView(R.id.ll_other_facility)
    lateinit var ll_other_facility: LinearLayout

    @BindView(R.id.ll_task)
    lateinit var ll_task: RelativeLayout

    @BindView(R.id.nestedScrollView)
    lateinit var nestedScrollView: NestedScrollView

    @BindView(R.id.pb_facilities)
    lateinit var pb_facilities: ProgressBar

    @BindView(R.id.pb_viewpager)
    lateinit var pb_viewpager: ProgressBar

    /**
     * The radio buttons come in pairs, one pair per question. The button without the 1 suffix
     * stands for true (for building quality, the pucca answer) and the suffixed one for false.
     * populateRadioButtons checks one side of each pair from the loaded answers, and
     * submitFacilityUpdate decodes an answer by comparing the group's checked id with the
     * unsuffixed button, so swapping a pair in the layout would invert that submitted value.
     */
    @BindView(R.id.rb_200m)
    lateinit var rb_200m: RadioButton

    @BindView(R.id.rb_200m1)
    lateinit var rb_200m1: RadioButton

    @BindView(R.id.rb_20sqm)
    lateinit var rb_20sqm: RadioButton

    @BindView(R.id.rb_20sqm1)
    lateinit var rb_20sqm1: RadioButton

    @BindView(R.id.rb_building_quality)
    lateinit var rb_building_quality: RadioButton

    @BindView(R.id.rb_building_quality1)
    lateinit var rb_building_quality1: RadioButton

    @BindView(R.id.rb_critical)
    lateinit var rb_critical: RadioButton

    @BindView(R.id.rb_critical1)
    lateinit var rb_critical1: RadioButton

    @BindView(R.id.rb_dangerous)
    lateinit var rb_dangerous: RadioButton

    @BindView(R.id.rb_dangerous1)
    lateinit var rb_dangerous1: RadioButton

    @BindView(R.id.rb_drinking_water)
    lateinit var rb_drinking_water: RadioButton

    @BindView(R.id.rb_drinking_water1)
    lateinit var rb_drinking_water1: RadioButton

    @BindView(R.id.rb_electricity)
    lateinit var rb_electricity: RadioButton

    @BindView(R.id.rb_electricity1)
    lateinit var rb_electricity1: RadioButton

    @BindView(R.id.rb_forest)
    lateinit var rb_forest: RadioButton

    @BindView(R.id.rb_forest1)
    lateinit var rb_forest1: RadioButton

    @BindView(R.id.rb_furniture)
    lateinit var rb_furniture: RadioButton

    @BindView(R.id.rb_furniture1)
    lateinit var rb_furniture1: RadioButton

    @BindView(R.id.rb_gov_building)
    lateinit var rb_gov_building: RadioButton

    @BindView(R.id.rb_gov_building1)
    lateinit var rb_gov_building1: RadioButton

    @BindView(R.id.rb_ground_floor)
    lateinit var rb_ground_floor: RadioButton

    @BindView(R.id.rb_ground_floor1)
    lateinit var rb_ground_floor1: RadioButton

    @BindView(R.id.rb_help_desk)
    lateinit var rb_help_desk: RadioButton

    @BindView(R.id.rb_help_desk1)
    lateinit var rb_help_desk1: RadioButton

    @BindView(R.id.rb_insurgency)
    lateinit var rb_insurgency: RadioButton

    @BindView(R.id.rb_insurgency1)
    lateinit var rb_insurgency1: RadioButton

    @BindView(R.id.rb_internet)
    lateinit var rb_internet: RadioButton

    @BindView(R.id.rb_internet1)
    lateinit var rb_internet1: RadioButton

    @BindView(R.id.rb_landline)
    lateinit var rb_landline: RadioButton

    @BindView(R.id.rb_landline1)
    lateinit var rb_landline1: RadioButton

    @BindView(R.id.rb_light)
    lateinit var rb_light: RadioButton

    @BindView(R.id.rb_light1)
    lateinit var rb_light1: RadioButton

    @BindView(R.id.rb_mobile)
    lateinit var rb_mobile: RadioButton

    @BindView(R.id.rb_mobile1)
    lateinit var rb_mobile1: RadioButton

    @BindView(R.id.rb_ramp)
    lateinit var rb_ramp: RadioButton

    @BindView(R.id.rb_ramp1)
    lateinit var rb_ramp1: RadioButton

    @BindView(R.id.rb_religious)
    lateinit var rb_religious: RadioButton

    @BindView(R.id.rb_religious1)
    lateinit var rb_religious1: RadioButton

    @BindView(R.id.rb_river)
    lateinit var rb_river: RadioButton

    @BindView(R.id.rb_river1)
    lateinit var rb_river1: RadioButton

    @BindView(R.id.rb_road)
    lateinit var rb_road: RadioButton

    @BindView(R.id.rb_road1)
    lateinit var rb_road1: RadioButton

    @BindView(R.id.rb_school)
    lateinit var rb_school: RadioButton

    @BindView(R.id.rb_school1)
    lateinit var rb_school1: RadioButton

    @BindView(R.id.rb_sensitive)
    lateinit var rb_sensitive: RadioButton

    @BindView(R.id.rb_sensitive1)
    lateinit var rb_sensitive1: RadioButton

    @BindView(R.id.rb_seperate_exit)
    lateinit var rb_seperate_exit: RadioButton

    @BindView(R.id.rb_seperate_exit1)
    lateinit var rb_seperate_exit1: RadioButton

    @BindView(R.id.rb_shelter)
    lateinit var rb_shelter: RadioButton

    @BindView(R.id.rb_shelter1)
    lateinit var rb_shelter1: RadioButton

    @BindView(R.id.rb_signage)
    lateinit var rb_signage: RadioButton

    @BindView(R.id.rb_signage1)
    lateinit var rb_signage1: RadioButton

    @BindView(R.id.rb_toilet)
    lateinit var rb_toilet: RadioButton

    @BindView(R.id.rb_toilet1)
    lateinit var rb_toilet1: RadioButton

    /**
     * One radio group per question, 27 in all, which is the task count loadAmfEmf shows.
     * submitFacilityUpdate reads each group's checkedRadioButtonId, where -1 means nothing is
     * chosen and the question stays out of the request.
     */
    @BindView(R.id.rg_200m)
    lateinit var rg_200m: RadioGroup

    @BindView(R.id.rg_20sqm)
    lateinit var rg_20sqm: RadioGroup

    @BindView(R.id.rg_building_quality)
    lateinit var rg_building_quality: RadioGroup

    @BindView(R.id.rg_critical)
    lateinit var rg_critical: RadioGroup

    @BindView(R.id.rg_dangerous)
    lateinit var rg_dangerous: RadioGroup

    @BindView(R.id.rg_drinking_water)
    lateinit var rg_drinking_water: RadioGroup

    @BindView(R.id.rg_electricity)
    lateinit var rg_electricity: RadioGroup

    @BindView(R.id.rg_forest)
    lateinit var rg_forest: RadioGroup

    @BindView(R.id.rg_furniture)
    lateinit var rg_furniture: RadioGroup

    @BindView(R.id.rg_gov_building)
    lateinit var rg_gov_building: RadioGroup

    @BindView(R.id.rg_ground_floor)
    lateinit var rg_ground_floor: RadioGroup

    @BindView(R.id.rg_help_desk)
    lateinit var rg_help_desk: RadioGroup

    @BindView(R.id.rg_insurgency)
    lateinit var rg_insurgency: RadioGroup

    @BindView(R.id.rg_internet)
    lateinit var rg_internet: RadioGroup

    @BindView(R.id.rg_landline)
    lateinit var rg_landline: RadioGroup

    @BindView(R.id.rg_light)
    lateinit var rg_light: RadioGroup

    @BindView(R.id.rg_mobile)
    lateinit var rg_mobile: RadioGroup

    @BindView(R.id.rg_ramp)
    lateinit var rg_ramp: RadioGroup

    @BindView(R.id.rg_religious)
    lateinit var rg_religious: RadioGroup

    @BindView(R.id.rg_river)
    lateinit var rg_river: RadioGroup

    @BindView(R.id.rg_road)
    lateinit var rg_road: RadioGroup

    @BindView(R.id.rg_school)
    lateinit var rg_school: RadioGroup

    @BindView(R.id.rg_sensitive)
    lateinit var rg_sensitive: RadioGroup

    @BindView(R.id.rg_seperate_exit)
    lateinit var rg_seperate_exit: RadioGroup

    @BindView(R.id.rg_shelter)
    lateinit var rg_shelter: RadioGroup

    @BindView(R.id.rg_signage)
    lateinit var rg_signage: RadioGroup

    @BindView(R.id.rg_toilet)
    lateinit var rg_toilet: RadioGroup

    /**
     * Holds one dot ImageView per pager page; loadViewpager empties and refills it, and the page
     * listener moves the selected drawable between dots.
     */
    @BindView(R.id.SliderDots)
    lateinit var sliderDotspanel: LinearLayout

    @BindView(R.id.tick1)
    lateinit var tick1: ImageView

    @BindView(R.id.tick2)
    lateinit var tick2: ImageView

    @BindView(R.id.tv_address_english)
    lateinit var tv_address_english: TextView

    @BindView(R.id.tv_address_hindi)
    lateinit var tv_address_hindi: TextView

    @BindView(R.id.tv_bus_stand)
    lateinit var tv_bus_stand: TextView

    @BindView(R.id.tv_bus_stand_distance)
    lateinit var tv_bus_stand_distance: TextView

    @BindView(R.id.tv_female)
    lateinit var tv_female: TextView

    @BindView(R.id.tv_fireStation)
    lateinit var tv_fireStation: TextView

    @BindView(R.id.tv_fireStation_distance)
    lateinit var tv_fireStation_distance: TextView

    @BindView(R.id.tv_fuel_pump)
    lateinit var tv_fuel_pump: TextView

    @BindView(R.id.tv_fuel_pump_distance)
    lateinit var tv_fuel_pump_distance: TextView

    @BindView(R.id.tv_helipad)
    lateinit var tv_helipad: TextView

    @BindView(R.id.tv_helipad_distance)
    lateinit var tv_helipad_distance: TextView

    @BindView(R.id.tv_hospital)
    lateinit var tv_hospital: TextView

    @BindView(R.id.tv_hospital_distance)
    lateinit var tv_hospital_distance: TextView

    /**
     * Shows the station coordinates as "Lat: x.xx, Lng: y.yy"; loadPsAddress writes them from the
     * BloNet reply and updateLocation writes them again after a post that returns a body.
     */
    @BindView(R.id.tv_latLng)
    lateinit var tv_latLng: TextView

    /**
     * tv_male, tv_female, tv_others and tv_pwd are filled by init with counts padded to at least
     * two characters.
     */
    @BindView(R.id.tv_male)
    lateinit var tv_male: TextView

    @BindView(R.id.tv_no_amf_emf)
    lateinit var tv_no_amf_emf: TextView

    @BindView(R.id.tv_others)
    lateinit var tv_others: TextView

    @BindView(R.id.tv_parking)
    lateinit var tv_parking: TextView

    @BindView(R.id.tv_parking_distance)
    lateinit var tv_parking_distance: TextView

    @BindView(R.id.tv_policeStation)
    lateinit var tv_policeStation: TextView

    @BindView(R.id.tv_policeStation_distance)
    lateinit var tv_policeStation_distance: TextView

    /**
     * Names the photo page currently shown in the pager: the front view for page 0 and the
     * building view for page 1.
     */
    @BindView(R.id.tv_ps_view)
    lateinit var tv_ps_view: TextView

    @BindView(R.id.tv_public_meeting)
    lateinit var tv_public_meeting: TextView

    @BindView(R.id.tv_public_meeting_distance)
    lateinit var tv_public_meeting_distance: TextView

    @BindView(R.id.tv_pwd)
    lateinit var tv_pwd: TextView

    @BindView(R.id.tv_task)
    lateinit var tv_task: TextView

    @BindView(R.id.tv_total_electors)
    lateinit var tv_total_electors: TextView

    /**
     * Tapping this sends the checklist through submitFacilityUpdate, but only when the network is
     * available.
     */
    @BindView(R.id.tv_update_facility)
    lateinit var tv_update_facility: TextView

    /**
     * Shows the lastUpdatedOn value of the loaded checklist, written by populateRadioButtons.
     */
    @BindView(R.id.tv_updated_dt)
    lateinit var tv_updated_dt: TextView

    /**
     * Pages through the station photos; its current item decides which photo slot an upload fills
     * and which title the chooser dialog shows.
     */
    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    /**
     * Read from the "column-count" argument that newInstance stores; it stays 1 when the fragment
     * is created without arguments.
     */
    var columnCount = 1
    /**
     * The host activity, stored in onAttach and cleared in onDetach; onClick forwards facility
     * edits to it with code 11.
     */
    var fragmentListener: OnFragmentInteractionListener? = null
    var recyclerView: RecyclerView? = null
    /**
     * Read in onCreateView; postAmfEmfToServer uses its stCode, acNo and partNo to address the
     * booth-API copy of the answers.
     */
    var loggedUserDetail: UserDetail? = null
    /**
     * Supplies getsTCODE, getaCNO, getpARTNO and the access token passed with every BloNet request
     * in this class; each use goes through !!, so a null value throws at the first of them before
     * any request is queued.
     */
    var cdacUserDetail: CdacUserModel? = null
    /**
     * Names of the photos in the last station record, rebuilt in onDataAvailable; when it is empty
     * the chooser dialog hides its image strip.
     */
    lateinit var photoNames: ArrayList<String>
    /**
     * Elector counts read in onCreateView; init shows them only when this is not null.
     */
    var electorCount: EronetCount? = null
    /**
     * Set only when a BloNet address reply has a body. onClick checks isInitialized before copying
     * its coordinates, because a pending or failed request leaves it unset.
     */
    lateinit var psAddress: PsAddressCdac
    /**
     * The 8 is only an initial capacity; the list starts empty and clearLists empties it again.
     */
    lateinit var psPhotos: ArrayList<PsPhotoCdac>
    /**
     * Number of pager pages as reported by the adapter; it also sizes dotViews and bounds the loop
     * in the page listener.
     */
    var photoCount = 0
    /**
     * Last checklist loaded from BloNet, null until loadAmfEmf gets a reply body.
     * submitFacilityUpdate uses it as the baseline and sends only answers that differ from it, so
     * it must hold the server's current answers for that diff to be right; each submit that gets a
     * body reloads it.
     */
    var amfEmf: AmfEmfCdac? = null
    /**
     * Starts as an empty ResultDetails in onCreateView and is replaced by the parsed booth-API
     * record in loadPollingDetails, so clicks that arrive before the reply see empty lists rather
     * than an uninitialized property.
     */
    lateinit var resultDetails: ResultDetails
    lateinit var amfEmfList: ArrayList<AmfEmfList>
    /**
     * Sized to photoCount in loadViewpager, one dot per page.
     */
    lateinit var dotViews: Array<ImageView?>
    /**
     * Rebuilt on each loadViewpager call around the psPhoto passed to it.
     */
    lateinit var pagerAdapter: ViewPagerAdapter
    var tempFile: File? = null
    var pendingCount = 0
    var malesCount = 0
    var femalesCount = 0
    var disabledCount = 0
    var thirdGenderCount = 0

    /**
     * Starts empty and is replaced by loadPsPhoto's reply body. The page listener built in
     * loadViewpager holds this same object, so when uploadPhoto writes a new base64 string into
     * it, the add/update icon reflects the upload on the next page change without rebuilding the
     * pager.
     */
    var psPhoto: PsPhotoCdac = PsPhotoCdac()
    val typeOne = 1
    val typeTwo = 2
    val typeThree = 3
    val typeFour = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // permitAll lifts the main-thread network check. onDataAvailable opens the facility
        // thumbnail URLs on worker threads, so those loads do not depend on this policy; the
        // image chooser (ImageChooserAdapter) still copies each photo on the main thread.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build()
        )
        // Only the column count is taken from the arguments; if the key is missing, Bundle.getInt
        // returns 0.
        arguments?.let {
            columnCount = it.getInt("column-count")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_facilities_mapping, container, false)
        ButterKnife.bind(this, view)
        photoNames = ArrayList()
        loggedUserDetail = getLoggedUserDetails()
        cdacUserDetail = getCDACUserDetails()
        electorCount = getElectoralCount()
        resultDetails = ResultDetails()
        psPhotos = ArrayList(8)
        // Not bound by ButterKnife; it is looked up directly, and the nullable type allows for a
        // layout without that id.
        recyclerView = view.findViewById(R.id.recyclerView)
        amfEmfList = ArrayList()
        // Each button gets its own listener instance. The helipad and public-meeting buttons get
        // none, so they keep their default pressed look.
        btn_ps_modify.setOnTouchListener(CustomTouchOrangeTapListener())
        btn_bus_stand_modify.setOnTouchListener(CustomTouchOrangeTapListener())
        btn_fireStation_modify.setOnTouchListener(CustomTouchOrangeTapListener())
        btn_fuel_pump_modify.setOnTouchListener(CustomTouchOrangeTapListener())
        btn_hospital_modify.setOnTouchListener(CustomTouchOrangeTapListener())
        btn_parking_modify.setOnTouchListener(CustomTouchOrangeTapListener())
        return view
    }

    /**
     * Starts loading only when Utils.isNetworkAvailable reports a connection; otherwise only an
     * alert is shown and nothing is fetched for this view. loadPollingDetails and the three
     * requests that init starts run in parallel, and their callbacks fill separate parts of the
     * screen in whatever order the replies arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Utils.isNetworkAvailable(context())) {
            // Clearing before the requests start keeps entries from a previous view of this
            // fragment from mixing with the new replies.
            clearLists()
            showProgressDialog()
            loadPollingDetails(this, view)
            init()
        } else {
            Utils.displayAlert(context())
        }
    }

    /**
     * The activity title is set on every start, not once, so it is restored whenever the fragment
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        activity!!.title = activity!!.resources.getString(R.string.nav_facilities)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host must implement OnFragmentInteractionListener; any other host makes attachment fail
     * with a RuntimeException whose message names OnListFragmentInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        fragmentListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    /**
     * Clearing the reference drops the hold on the old host activity once the fragment leaves it.
     */
    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    /**
     * Handles two request codes. Code 100 is the target code onClick gives UpdateAddressFragment:
     * its "PS" extra is the edited station list and "updateType" picks the BloNet call. Code 3
     * only checks that the picked file exists and reports when it does not; the photo flow in this
     * class goes through activityLauncher instead. Any exception, including a null intent or null
     * extras at the !! operators, lands in the outer catch, which hides the progress dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                val selectedImage = data!!.data
                try {
                    // The path comes from FilePath.getPath; any exception at this step is printed
                    // and ignored inside its own catch.
                    val imageFile = File(FilePath.getPath(activity!!, selectedImage))
                    if (!imageFile.exists())
                        showSnackBar(
                            activity!!.window.decorView.rootView,
                            activity!!.resources.getString(R.string.error_no_file)
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                // The cast is unchecked, so a list with another element type fails only later,
                // when an element is read as a PollingStation.
                val pollingStationList =
                    data!!.extras!!.getSerializable("PS") as ArrayList<PollingStation>
                val updateType = data.extras!!.getString("updateType")
                // Only the exact string "update_address" goes to updateAddress. Every other value,
                // including "update_location", goes to updateLocation, and a null value throws at
                // updateType!! into the outer catch.
                if (updateType.equals("update_address")) {
                    updateAddress(pollingStationList, updateType!!)
                } else {
                    updateLocation(pollingStationList, updateType!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }


    /**
     * ButterKnife routes the listed ids to onClick once bind has run in onCreateView.
     */
    @OnClick(
        R.id.btn_bus_stand_modify,
        R.id.btn_fireStation_modify,
        R.id.btn_fuel_pump_modify,
        R.id.btn_hospital_modify,
        R.id.btn_parking_modify,
        R.id.btn_ps_modify,
        R.id.ivEditAddress,
        R.id.ivEditLocation,
        R.id.iv_add_photo,
        R.id.iv_verify_photo,
        R.id.tv_update_facility
    )
    /**
     * Dispatches every bound click by view id. Facility buttons hand the whole facility list to
     * the host. The address and location icons open UpdateAddressFragment with target code 100, so
     * the edit returns through onActivityResult. The photo icons open the chooser or ask for
     * verification, and the update text submits the checklist.
     */
    override fun onClick(v: View) {
        if (resultDetails != null) {
            when (v.id) {
                R.id.btn_ps_modify -> {
                    // Every facility button sends request code 11 with the complete list under
                    // "OF" and a fixed index for the kind: 1 police station, 2 bus stand, 3 fire
                    // station, 4 fuel pump, 5 hospital, 6 parking. The list may be empty, which is
                    // the case where onDataAvailable labels the button as add.
                    val bundle = Bundle()
                    bundle.putSerializable("OF", resultDetails.policeStationInfo)
                    bundle.putInt("index", 1)
                    fragmentListener!!.onListFragmentInteraction(11, bundle)
                }
                R.id.btn_bus_stand_modify -> {
                    val bundle = Bundle()
                    bundle.putSerializable("OF", resultDetails.busStandInfo)
                    bundle.putInt("index", 2)
                    fragmentListener!!.onListFragmentInteraction(11, bundle)
                }
                R.id.btn_fireStation_modify -> {
                    val bundle = Bundle()
                    bundle.putSerializable("OF", resultDetails.fireStationInfo)
                    bundle.putInt("index", 3)
                    fragmentListener!!.onListFragmentInteraction(11, bundle)
                }
                R.id.btn_fuel_pump_modify -> {
                    val bundle = Bundle()
                    bundle.putSerializable("OF", resultDetails.fuelPumpInfo)
                    bundle.putInt("index", 4)
                    fragmentListener!!.onListFragmentInteraction(11, bundle)
                }
                R.id.btn_hospital_modify -> {
                    val bundle = Bundle()
                    bundle.putSerializable("OF", resultDetails.hospitalInfo)
                    bundle.putInt("index", 5)
                    fragmentListener!!.onListFragmentInteraction(11, bundle)
                }
                R.id.btn_parking_modify -> {
                    val bundle = Bundle()
                    bundle.putSerializable("OF", resultDetails.parkingInfo)
                    bundle.putInt("index", 6)
                    fragmentListener!!.onListFragmentInteraction(11, bundle)
                }
                R.id.iv_add_photo -> {
                    showAlertDialogImageChooser()
                }
                R.id.ivEditAddress -> {
                    // The address editor gets the station list plus the codes from
                    // resultDetails.basicInfo; if basicInfo is null, the !! throws out of onClick
                    // before the dialog is shown.
                    val editDialog: DialogFragment = UpdateAddressFragment.newInstance(1)
                    // Target code 100 is the code onActivityResult matches; changing one without
                    // the other means the edit is never sent.
                    editDialog.setTargetFragment(this, 100)
                    editDialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_Panel)
                    val bundle = Bundle()
                    bundle.putSerializable("PS", resultDetails.pollingStation)
                    bundle.putString("ST_Code", resultDetails.basicInfo!!.stCode)
                    bundle.putString("Ac_Code", resultDetails.basicInfo!!.acNo)
                    bundle.putString("UpdateType", "update_address")
                    editDialog.arguments = bundle
                    editDialog.show(activity!!.supportFragmentManager, "TAG")
                }
                R.id.ivEditLocation -> {
                    // The coordinates from the BloNet address reply are copied into the first
                    // polling station so the dialog opens on them. Until loadPsAddress has stored
                    // a reply, the station's existing coordinates are kept.
                    if (::psAddress.isInitialized) {
                        resultDetails.pollingStation[0].lattitude = psAddress.latitude
                        resultDetails.pollingStation[0].longitude = psAddress.longitude
                    }
                    // Unlike the address branch, this branch takes the codes from cdacUserDetail,
                    // so it does not depend on basicInfo being present in the station record.
                    val editDialog: DialogFragment = UpdateAddressFragment.newInstance(1)
                    editDialog.setTargetFragment(this, 100)
                    editDialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_Panel)
                    val bundle = Bundle()
                    bundle.putSerializable("PS", resultDetails.pollingStation)
                    bundle.putString("ST_Code", cdacUserDetail!!.getsTCODE())
                    bundle.putString("Ac_Code", cdacUserDetail!!.getaCNO().toString())
                    bundle.putString("UpdateType", "update_location")
                    editDialog.arguments = bundle
                    editDialog.show(activity!!.supportFragmentManager, "TAG")
                }
                R.id.iv_verify_photo -> {
                    // An empty message makes verifyPsImage show the server's own message instead.
                    verifyPsImage("")
                }
                R.id.tv_edit_address -> {
                    val editDialog: DialogFragment = UpdateAddressFragment.newInstance(1)
                    editDialog.setTargetFragment(this, 100)
                    editDialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_Panel)
                    val bundle = Bundle()
                    bundle.putSerializable("PS", resultDetails.pollingStation)
                    bundle.putString("ST_Code", resultDetails.basicInfo!!.stCode)
                    bundle.putString("Ac_Code", resultDetails.basicInfo!!.acNo)
                    bundle.putString("UpdateType", "update_address")
                    editDialog.arguments = bundle
                    editDialog.show(activity!!.supportFragmentManager, "TAG")
                }
                R.id.tv_update_facility -> {
                    // The network is checked again here because the connection may have dropped
                    // since the view was created; offline, only an alert is shown and nothing is
                    // built or sent.
                    if (Utils.isNetworkAvailable(context())) {
                        submitFacilityUpdate()
                    } else {
                        Utils.displayAlert(context())
                    }
                }
            }
        }
    }

    /**
     * Fills the six nearby-facility rows from the station record. photoNames is built from the
     * details argument, while the rows read the resultDetails field; loadPollingDetails passes the
     * field itself, so both are the same object. Each row uses only the first entry of its list,
     * and every distance is measured from pollingStation[0], so the record needs at least one
     * polling station whenever any facility list is non-empty.
     */
    override fun onDataAvailable(details: ResultDetails) {
        // The lists are cleared and the dialog is hidden before any row is filled, so an exception
        // further down still leaves the dialog hidden.
        clearLists()
        hideProgressDialog()
        photoNames.clear()
        for (i in details.psPhotos.indices) {
            photoNames.add(details.psPhotos[i].name)
        }
        if (resultDetails == null) {
            return
        }

        // Non-empty list: thumbnail if there is one, then address and distance from the station.
        // Empty list: the not-added text, a hidden distance and the add label on the button. The
        // same steps repeat for each facility below.
        if (resultDetails.policeStationInfo.size > 0) {
            try {
                // The outer try only covers starting the thread. Failures during the download are
                // caught and printed inside the thread, and the default icon stays in place.
                if (!TextUtils.isEmpty((resultDetails.policeStationInfo[0] as OtherFacilityInfo).thumbnail)) {
                    // The image is read on a worker thread and the bitmap is posted back to the
                    // view, so the UI is not held up by the download.
                    Thread {
                        try {
                            val bmp = URL((resultDetails.policeStationInfo[0] as OtherFacilityInfo).thumbnail).openConnection()
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            // post runs the setter on the UI thread, the only thread allowed to
                            // touch views. If the stream cannot be decoded, BitmapFactory returns
                            // null and the icon is cleared.
                            iv_policeStation.post { iv_policeStation.setImageBitmap(bmp) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only the first entry's address is shown; later entries in the list are not
            // displayed.
            tv_policeStation.text = (resultDetails.policeStationInfo[0] as OtherFacilityInfo).address
            // Utils.distance receives the station coordinates first and the facility coordinates
            // second. Its result is followed by a space and the text_km string.
            tv_policeStation_distance.text =
                Utils.distance(
                    (resultDetails.pollingStation[0] as PollingStation).lattitude,
                    (resultDetails.pollingStation[0] as PollingStation).longitude,
                    (resultDetails.policeStationInfo[0] as OtherFacilityInfo).latitude,
                    (resultDetails.policeStationInfo[0] as OtherFacilityInfo).longitude
                ) + " " + activity!!.resources.getString(R.string.text_km)
        } else {
            // With no entry, the distance view becomes INVISIBLE rather than GONE, so the row
            // keeps its layout space.
            tv_policeStation.text =
                activity!!.resources.getString(R.string.error_not_added)
            tv_policeStation_distance.visibility = View.INVISIBLE
            btn_ps_modify.text =
                activity!!.resources.getString(R.string.btn_add)
        }

        // Bus stand row, same steps as the police station row. Each row with a thumbnail starts
        // its own thread, so up to six downloads can run at once.
        if (resultDetails.busStandInfo.size > 0) {
            try {
                if (!TextUtils.isEmpty((resultDetails.busStandInfo[0] as OtherFacilityInfo).thumbnail)) {
                    Thread {
                        try {
                            val bmp = URL((resultDetails.busStandInfo[0] as OtherFacilityInfo).thumbnail).openConnection()
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            iv_bus_stand.post { iv_bus_stand.setImageBitmap(bmp) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tv_bus_stand.text = (resultDetails.busStandInfo[0] as OtherFacilityInfo).address
            tv_bus_stand_distance.text =
                Utils.distance(
                    (resultDetails.pollingStation[0] as PollingStation).lattitude,
                    (resultDetails.pollingStation[0] as PollingStation).longitude,
                    (resultDetails.busStandInfo[0] as OtherFacilityInfo).latitude,
                    (resultDetails.busStandInfo[0] as OtherFacilityInfo).longitude
                ) + " " + activity!!.resources.getString(R.string.text_km)
        } else {
            tv_bus_stand.text =
                activity!!.resources.getString(R.string.error_not_added)
            tv_bus_stand_distance.visibility = View.INVISIBLE
            btn_bus_stand_modify.text =
                activity!!.resources.getString(R.string.btn_add)
        }

        // Fire station row, same steps as the police station row.
        if (resultDetails.fireStationInfo.size > 0) {
            try {
                if (!TextUtils.isEmpty((resultDetails.fireStationInfo[0] as OtherFacilityInfo).thumbnail)) {
                    Thread {
                        try {
                            val bmp = URL((resultDetails.fireStationInfo[0] as OtherFacilityInfo).thumbnail).openConnection()
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            iv_fireStation.post { iv_fireStation.setImageBitmap(bmp) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tv_fireStation.text = (resultDetails.fireStationInfo[0] as OtherFacilityInfo).address
            tv_fireStation_distance.text =
                Utils.distance(
                    (resultDetails.pollingStation[0] as PollingStation).lattitude,
                    (resultDetails.pollingStation[0] as PollingStation).longitude,
                    (resultDetails.fireStationInfo[0] as OtherFacilityInfo).latitude,
                    (resultDetails.fireStationInfo[0] as OtherFacilityInfo).longitude
                ) + " " + activity!!.resources.getString(R.string.text_km)
        } else {
            tv_fireStation.text =
                activity!!.resources.getString(R.string.error_not_added)
            tv_fireStation_distance.visibility = View.INVISIBLE
            btn_fireStation_modify.text =
                activity!!.resources.getString(R.string.btn_add)
        }

        // Fuel pump row, same steps as the police station row.
        if (resultDetails.fuelPumpInfo.size > 0) {
            try {
                if (!TextUtils.isEmpty((resultDetails.fuelPumpInfo[0] as OtherFacilityInfo).thumbnail)) {
                    Thread {
                        try {
                            val bmp = URL((resultDetails.fuelPumpInfo[0] as OtherFacilityInfo).thumbnail).openConnection()
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            iv_fuel_pump.post { iv_fuel_pump.setImageBitmap(bmp) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tv_fuel_pump.text = (resultDetails.fuelPumpInfo[0] as OtherFacilityInfo).address
            tv_fuel_pump_distance.text =
                Utils.distance(
                    (resultDetails.pollingStation[0] as PollingStation).lattitude,
                    (resultDetails.pollingStation[0] as PollingStation).longitude,
                    (resultDetails.fuelPumpInfo[0] as OtherFacilityInfo).latitude,
                    (resultDetails.fuelPumpInfo[0] as OtherFacilityInfo).longitude
                ) + " " + activity!!.resources.getString(R.string.text_km)
        } else {
            tv_fuel_pump.text =
                activity!!.resources.getString(R.string.error_not_added)
            tv_fuel_pump_distance.visibility = View.INVISIBLE
            btn_fuel_pump_modify.text =
                activity!!.resources.getString(R.string.btn_add)
        }

        // Hospital row, same steps as the police station row.
        if (resultDetails.hospitalInfo.size > 0) {
            try {
                if (!TextUtils.isEmpty((resultDetails.hospitalInfo[0] as OtherFacilityInfo).thumbnail)) {
                    Thread {
                        try {
                            val bmp = URL((resultDetails.hospitalInfo[0] as OtherFacilityInfo).thumbnail).openConnection()
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            iv_hospital.post { iv_hospital.setImageBitmap(bmp) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tv_hospital.text = (resultDetails.hospitalInfo[0] as OtherFacilityInfo).address
            tv_hospital_distance.text =
                Utils.distance(
                    (resultDetails.pollingStation[0] as PollingStation).lattitude,
                    (resultDetails.pollingStation[0] as PollingStation).longitude,
                    (resultDetails.hospitalInfo[0] as OtherFacilityInfo).latitude,
                    (resultDetails.hospitalInfo[0] as OtherFacilityInfo).longitude
                ) + " " + activity!!.resources.getString(R.string.text_km)
        } else {
            tv_hospital.text =
                activity!!.resources.getString(R.string.error_not_added)
            tv_hospital_distance.visibility = View.INVISIBLE
            btn_hospital_modify.text =
                activity!!.resources.getString(R.string.btn_add)
        }

        // Parking row, same steps as the police station row.
        if (resultDetails.parkingInfo.size > 0) {
            try {
                if (!TextUtils.isEmpty((resultDetails.parkingInfo[0] as OtherFacilityInfo).thumbnail)) {
                    Thread {
                        try {
                            val bmp = URL((resultDetails.parkingInfo[0] as OtherFacilityInfo).thumbnail).openConnection()
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            iv_parking.post { iv_parking.setImageBitmap(bmp) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tv_parking.text = (resultDetails.parkingInfo[0] as OtherFacilityInfo).address
            tv_parking_distance.text =
                Utils.distance(
                    (resultDetails.pollingStation[0] as PollingStation).lattitude,
                    (resultDetails.pollingStation[0] as PollingStation).longitude,
                    (resultDetails.parkingInfo[0] as OtherFacilityInfo).latitude,
                    (resultDetails.parkingInfo[0] as OtherFacilityInfo).longitude
                ) + " " + activity!!.resources.getString(R.string.text_km)
        } else {
            tv_parking.text =
                activity!!.resources.getString(R.string.error_not_added)
            tv_parking_distance.visibility = View.INVISIBLE
            btn_parking_modify.text =
                activity!!.resources.getString(R.string.btn_add)
        }
    }

    /**
     * Fetches the current checklist answers from BloNet for the values of getsTCODE, getaCNO and
     * getpARTNO. A reply body is stored in amfEmf and drives the radio buttons, an error body
     * shows its "Message" field, and a failure shows the network error. pb_facilities stays
     * visible until the reply or failure arrives. submitFacilityUpdate calls this again after a
     * submit, so the screen shows what the server now holds.
     */
    fun loadAmfEmf() {
        try {
            pb_facilities.visibility = View.VISIBLE
            Utils.getSHA(
                cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + cdacUserDetail!!.getpARTNO()
                    .toString() + "YOUR_SHA_SALT", "SHA-512"
            )
            // Each call builds a fresh RestClient from ApiClient.getBloNetClient(); the booth-API
            // methods in this class use ApiClient.getClient() instead.
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            val call = apiService.getAMFEMF(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(),
                cdacUserDetail!!.getpARTNO().toString()
            )
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can write to views directly.
            call.enqueue(object : Callback<AmfEmfCdac?> {
                override fun onResponse(call: Call<AmfEmfCdac?>, response: Response<AmfEmfCdac?>) {
                    try {
                        pb_facilities.visibility = View.GONE
                        if (response.body() != null) {
                            amfEmf = response.body()
                            if (amfEmf != null) {
                                ll_task.visibility = View.VISIBLE
                                tv_no_amf_emf.visibility = View.GONE
                                // 27 is the number of radio groups bound above, one per question.
                                tv_task.text =
                                    27.toString() + " " + resources.getString(R.string.text_total_tasks)
                                // amfEmf is a mutable nullable property, so let hands
                                // populateRadioButtons a stable non-null value.
                                amfEmf?.let { populateRadioButtons(it) }
                            } else {
                                tv_no_amf_emf.visibility = View.VISIBLE
                                tv_task.text =
                                    resources.getString(R.string.text_zero_total_tasks)
                            }
                        } else if (response.errorBody() != null) {
                            // BloNet error bodies are read as JSON with a capitalized "Message"
                            // key. A body that is not JSON throws a JSONException, which is
                            // printed, and no message is shown.
                            val jObjError =
                                JSONObject(
                                    response.errorBody()!!
                                        .string()
                                )
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                hostActivity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // amfEmf is left unchanged here, so a later submit still diffs against the last
                // answers that did load, or against empty answers if none ever did.
                override fun onFailure(call: Call<AmfEmfCdac?>, t: Throwable) {
                    pb_facilities.visibility = View.GONE
                    showSnackBar(
                        hostActivity!!.window.decorView.rootView,
                        hostActivity!!.resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            pb_facilities.visibility = View.GONE
        }
    }

    /**
     * Fetches the station's address record from BloNet, stores it in psAddress, and shows the
     * English and regional addresses and the coordinates. Missing parts are replaced by hints or
     * by N/A. A reply hides pb_viewpager, while onFailure and the outer catch hide the progress
     * dialog that was shown at the start.
     */
    fun loadPsAddress() {
        try {
            showProgressDialog()
            Utils.getSHA(
                cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + cdacUserDetail!!.getpARTNO()
                    .toString() + "YOUR_SHA_SALT", "SHA-512"
            )
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            val call = apiService.getPSAddressDetail(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(),
                cdacUserDetail!!.getpARTNO().toString()
            )
            call.enqueue(object : Callback<PsAddressCdac?> {
                override fun onResponse(
                    call: Call<PsAddressCdac?>,
                    response: Response<PsAddressCdac?>
                ) {
                    try {
                        pb_viewpager.visibility = View.GONE
                        if (response.body() != null) {
                            // Stored before the views are filled, so ivEditLocation can use these
                            // coordinates even if a later step here throws.
                            psAddress = response.body()!!
                            // A null or empty address leaves the view's current text in place and
                            // sets the text_address_english hint, which shows whenever that text
                            // is empty.
                            if (psAddress.address_eng != null && psAddress.address_eng != "") {
                                tv_address_english.text = psAddress.address_eng
                            } else {
                                tv_address_english.setHint(
                                    activity!!.resources.getString(R.string.text_address_english)
                                )
                            }
                            if (psAddress.address_V1 != null && psAddress.address_V1 != "") {
                                tv_address_hindi.text = psAddress.address_V1
                            } else {
                                tv_address_hindi.setHint(
                                    activity!!.resources.getString(R.string.text_address_regional)
                                )
                            }
                            // Coordinates are shown only when both strings are unsigned decimals
                            // with digits on both sides of the point, because matches tests the
                            // whole string. For example, "28.6139" and "77.2090" show as "Lat:
                            // 28.61, Lng: 77.21", while "28", "-12.5" or an empty latitude fall
                            // back to N/A.
                            if (psAddress.latitude != null && psAddress.latitude != ""
                                && psAddress.latitude.matches("^\\d+\\.\\d+".toRegex())
                                && psAddress.longitude.matches("^\\d+\\.\\d+".toRegex())
                            ) {
                                tv_latLng.text =
                                    ("Lat: " + String.format(
                                        "%.2f",
                                        psAddress.latitude!!.toDouble()
                                    )
                                            + ", Lng: " + String.format(
                                        "%.2f",
                                        psAddress.longitude!!.toDouble()
                                    ))
                            } else {
                                tv_latLng.text = "Lat: N/A, Lng: N/A"
                            }
                        } else if (response.errorBody() != null) {
                            val jObjError =
                                JSONObject(
                                    response.errorBody()!!
                                        .string()
                                )
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                hostActivity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // On failure, psAddress stays unset or keeps the previous reply, and that decides
                // whether ivEditLocation overrides the station's own coordinates.
                override fun onFailure(call: Call<PsAddressCdac?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        hostActivity!!.window.decorView.rootView,
                        hostActivity!!.resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Fetches the station's photo record and hands it to loadViewpager. A reply without a body
     * keeps the previous psPhoto, shows the error message if there is one, and still builds the
     * pager from it. Only onFailure, an exception while reading the error body, or an exception
     * before the request is queued leave the pager unbuilt.
     */
    fun loadPsPhoto() {
        try {
            pb_viewpager.visibility = View.VISIBLE
            Utils.getSHA(
                cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + cdacUserDetail!!.getpARTNO()
                    .toString() + "YOUR_SHA_SALT", "SHA-512"
            )
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            val call = apiService.getPSphoto(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(),
                cdacUserDetail!!.getpARTNO().toString()
            )
            call.enqueue(object : Callback<PsPhotoCdac?> {
                override fun onResponse(
                    call: Call<PsPhotoCdac?>,
                    response: Response<PsPhotoCdac?>
                ) {
                    try {
                        if (response.body() != null) {
                            // The reply replaces the whole object, so photo strings written by an
                            // earlier upload give way to the server's copy.
                            psPhoto = response.body()!!
                        } else {
                            pb_viewpager.visibility = View.GONE
                            if (response.errorBody() != null) {
                                val jObjError =
                                    JSONObject(
                                        response.errorBody()!!
                                            .string()
                                    )
                                val responseMessage = jObjError.optString("Message")
                                showSnackBar(
                                    hostActivity!!.window.decorView.rootView,
                                    "" + responseMessage
                                )
                            }
                        }
                        loadViewpager(psPhoto)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // The pager is not built on failure, so fl_viewpager keeps the visibility it has
                // in the layout.
                override fun onFailure(call: Call<PsPhotoCdac?>, t: Throwable) {
                    pb_viewpager.visibility = View.GONE
                    showSnackBar(
                        hostActivity!!.window.decorView.rootView,
                        hostActivity!!.resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            pb_viewpager.visibility = View.GONE
        }
    }

    /**
     * Fetches the station record from the booth API, using the token stored in preferences. The
     * reply is a JSON envelope. Only code 200 with success true is parsed, and its "result" object
     * goes through Gson into resultDetails before listener.onDataAvailable runs. Any other code,
     * or success false, shows the envelope's lowercase "message". viewLocal is kept for the
     * delayed handler.
     */
    fun loadPollingDetails(listener: PollingStationListener, viewLocal: View) {
        try {
            val token =
                PreferenceHelper.getStringPreference(
                    activity!!,
                    "token"
                )
            val apiService =
                ApiClient.getClient().create(RestClient::class.java)
            // The booth API receives only the fixed key and the user's token; no station codes are
            // sent with this request.
            val call = apiService.getPollingBothDetails("YOUR_BOOTH_API_KEY", token)
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.body() != null) {
                            // The body is read once as a string, since a ResponseBody can be
                            // consumed only one time.
                            val responseObject = JSONObject(response.body()!!.string())
                            if (responseObject.getInt("code") == 200) {
                                if (responseObject.getBoolean("success")) {
                                    try {
                                        val gson = GsonBuilder().create()
                                        // The field is assigned before the listener runs because
                                        // onDataAvailable reads resultDetails, not its argument,
                                        // for the facility rows.
                                        resultDetails = gson.fromJson(
                                            responseObject.getJSONObject("result")
                                                .toString(),
                                            object : TypeToken<ResultDetails>() {}.type
                                        )
                                        // The listener is this fragment, as passed from
                                        // onViewCreated.
                                        listener.onDataAvailable(resultDetails)
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                        hideProgressDialog()
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                        hideProgressDialog()
                                    }
                                } else {
                                    // The booth API's message key is lowercase "message", unlike
                                    // the "Message" read from BloNet replies.
                                    val responseMessage = responseObject.optString("message")
                                    showSnackBar(
                                        activity!!.window.decorView.rootView,
                                        "" + responseMessage
                                    )
                                    hideProgressDialog()
                                }
                            } else {
                                val responseMessage = responseObject.optString("message")
                                showSnackBar(
                                    activity!!.window.decorView.rootView,
                                    "" + responseMessage
                                )
                                hideProgressDialog()
                            }
                        } else {
                            // A reply without a body, such as an HTTP error, shows the generic
                            // server error; the error body is not read.
                            showSnackBar(
                                activity!!.window.decorView.rootView,
                                " " + resources.getString(R.string.error_connecting_server)
                            )
                            hideProgressDialog()
                        }
                        val handler = Handler()
                        // 300 ms after any reply that did not throw, the progress dialog is hidden
                        // again, whichever branch ran above, unless the fragment has left its
                        // activity by then.
                        handler.postDelayed({
                            val host = activity ?: return@postDelayed
                            if (PreferenceHelper.getBooleanPreference(
                                    host,
                                    "is_other_facility"
                                )
                            ) {
                                viewLocal.findViewById<View>(R.id.rv_facilities)
                            }
                            hideProgressDialog()
                        }, 300)
                    } catch (e: JSONException) {
                        // Thrown when the body is not JSON or lacks "code" or "success". The
                        // delayed hide is skipped in that case, so the dialog is hidden here.
                        e.printStackTrace()
                        hideProgressDialog()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        hideProgressDialog()
                    }
                }

                // A network failure never reaches onDataAvailable, so the facility rows keep their
                // layout defaults.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        activity!!.window.decorView.rootView,
                        resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Shows the elector counts, starts the three BloNet loads and tints the facility icons in
     * night mode. It runs right after loadPollingDetails is queued and does not wait for that
     * reply.
     */
    fun init() {
        if (electorCount != null) {
            // The counts come from the EronetCount data read in onCreateView, not from any request
            // made here.
            val totalElectors: Int = electorCount!!.totalElectorsCount
            malesCount = electorCount!!.malesCount
            femalesCount = electorCount!!.femalesCount
            thirdGenderCount = electorCount!!.thirdGenderCount
            // The disabled total is the sum of the locomotor, speech-hearing and visually impaired
            // counts; a null from any of the three getters throws at its !!. For example, 2 + 1 +
            // 4 gives 7, which is shown as "07".
            disabledCount = electorCount!!.getIsLocomotorDisabledCount()!! + electorCount!!.getIsSpeechHearingDisabledCount()!! + electorCount!!.getIsVisuallyImpairedCount()!!
            // Shown as the total_electors text followed by the total in brackets, for example "
            // [1234]" after the label.
            tv_total_electors.text =
                activity!!.resources.getString(R.string.total_electors) + " [" + totalElectors.toString() + "]"
            // Single-digit counts get a leading zero so every figure has at least two characters:
            // 5 becomes "05", 0 becomes "00", and 12 stays "12".
            if (malesCount.toString().length == 1) {
                tv_male.text = "0" + malesCount.toString()
            } else {
                tv_male.text = malesCount.toString()
            }
            if (femalesCount.toString().length == 1) {
                tv_female.text = "0" + femalesCount.toString()
            } else {
                tv_female.text = femalesCount.toString()
            }
            if (thirdGenderCount.toString().length == 1) {
                tv_others.text = "0" + thirdGenderCount.toString()
            } else {
                tv_others.text = thirdGenderCount.toString()
            }
            if (disabledCount.toString().length == 1) {
                tv_pwd.text = "0" + disabledCount.toString()
            } else {
                tv_pwd.text = disabledCount.toString()
            }
        }
        // The three loads start together and finish independently: loadAmfEmf drives pb_facilities
        // and the radio buttons, loadPsPhoto drives pb_viewpager and the pager, and loadPsAddress
        // fills the address views.
        loadAmfEmf()
        loadPsPhoto()
        loadPsAddress()
        // With NIGHT_MODE set, the six facility icons get a white MULTIPLY filter. This runs
        // before any reply callback can post a thumbnail, and the filter stays on the ImageView,
        // so thumbnails set later are drawn through it too.
        if (PreferenceHelper.getBooleanPreference(
                activity!!,
                "NIGHT_MODE"
            )
        ) {
            iv_policeStation.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            iv_bus_stand.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            iv_fuel_pump.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            iv_fireStation.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            iv_hospital.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            iv_parking.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }

    /**
     * Builds the photo pager and its dot row from psPhoto, reopens it on the page saved in
     * currentPhotoType, and sets the label and the add/update icon for that page. The adapter's
     * count sizes dotViews, and the first dot is set unconditionally, so the adapter must report
     * at least one page. The method ends by hiding pb_viewpager and showing the pager frame.
     */
    fun loadViewpager(psPhoto: PsPhotoCdac) {
        pagerAdapter = ViewPagerAdapter(activity!!, psPhoto)
        viewPager.adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()
        // currentPhotoType lives in the companion object, so a recreated fragment reopens on the
        // page that was last selected.
        viewPager.currentItem = currentPhotoType
        // The number of dots follows however many pages ViewPagerAdapter builds from psPhoto.
        photoCount = pagerAdapter.count
        // A fresh array on each call; the panel is emptied next, so no dots from an earlier build
        // remain.
        dotViews = arrayOfNulls(photoCount)
        sliderDotspanel.removeAllViews()

        for (i in 0 until photoCount) {
            dotViews[i] = ImageView(activity)
            dotViews[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!, R.drawable.viewpager_dot_normal
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the 8 px gap looks narrower on denser screens.
            params.setMargins(8, 0, 8, 0)
            sliderDotspanel.addView(dotViews[i], params)
        }
        // The first dot is marked as selected whatever page was restored; the listener below moves
        // the mark when the user changes page.
        dotViews[0]?.setImageDrawable(
            ContextCompat.getDrawable(
                activity!!,
                R.drawable.viewpager_dot_selected
            )
        )
        tv_ps_view.text = resources.getString(R.string.ps_front)
        // The building-photo check below overrides this one only when the pager opens on the
        // building page.
        if (TextUtils.isEmpty(psPhoto.getPS_FRONT_VIEW_STRING())) {
            iv_add_photo.setImageDrawable(
                activity!!.resources.getDrawable(R.mipmap.add_photo)
            )
            // The tag records which icon is showing: "add" when the slot has no photo and "update"
            // when it has one. Verification is offered only for an existing photo.
            iv_add_photo.tag = "add"
            iv_verify_photo.visibility = View.GONE
        } else {
            iv_add_photo.setImageDrawable(
                activity!!.resources.getDrawable(R.mipmap.update_photo)
            )
            iv_add_photo.tag = "update"
            iv_verify_photo.visibility = View.VISIBLE
        }
        // When the pager reopens on page 1, the building photo decides the icon instead; on any
        // other page the front-view result above stands.
        if (viewPager.currentItem == 1 && TextUtils.isEmpty(psPhoto.getBUILDING_FRONT_VIEW_STRING())) {
            iv_add_photo.setImageDrawable(
                activity!!.resources.getDrawable(R.mipmap.add_photo)
            )
            iv_add_photo.tag = "add"
            iv_verify_photo.visibility = View.GONE
        } else if (viewPager.currentItem == 1) {
            iv_add_photo.setImageDrawable(
                activity!!.resources.getDrawable(R.mipmap.update_photo)
            )
            iv_add_photo.tag = "update"
            iv_verify_photo.visibility = View.VISIBLE
        }
        // The icon is made visible only once the pager has been built.
        iv_add_photo.visibility = View.VISIBLE
        // Each call adds a new listener, and each listener keeps a reference to the psPhoto it was
        // built with.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // On every page change, all dots are reset, the new page's dot is selected, and
            // currentPhotoType is updated so uploadPhoto writes into the matching slot. Pages 0
            // and 1 also update the label and the add/update icon from the front-view and
            // building-view strings. Any further page only moves the dot, and an upload made from
            // there sets neither string.
            override fun onPageSelected(position: Int) {
                for (i in 0 until photoCount) {
                    dotViews[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity!!, R.drawable.viewpager_dot_normal
                        )
                    )
                }
                when (position) {
                    0 -> {
                        tv_ps_view.text = resources.getString(R.string.ps_front)
                        if (TextUtils.isEmpty(psPhoto.getPS_FRONT_VIEW_STRING())) {
                            iv_add_photo.setImageDrawable(
                                activity!!.resources.getDrawable(
                                    R.mipmap.add_photo
                                )
                            )
                            iv_add_photo.tag = "add"
                            iv_verify_photo.visibility = View.GONE
                        } else {
                            iv_add_photo.setImageDrawable(
                                activity!!.resources.getDrawable(
                                    R.mipmap.update_photo
                                )
                            )
                            iv_add_photo.tag = "update"
                            iv_verify_photo.visibility = View.VISIBLE
                        }
                        dotViews[position]?.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity!!, R.drawable.viewpager_dot_selected
                            )
                        )
                        currentPhotoType = position
                    }
                    1 -> {
                        tv_ps_view.text = resources.getString(R.string.ps_building)
                        if (TextUtils.isEmpty(psPhoto.getBUILDING_FRONT_VIEW_STRING())) {
                            iv_add_photo.setImageDrawable(
                                activity!!.resources.getDrawable(
                                    R.mipmap.add_photo
                                )
                            )
                            iv_add_photo.tag = "add"
                            iv_verify_photo.visibility = View.GONE
                        } else {
                            iv_add_photo.setImageDrawable(
                                activity!!.resources.getDrawable(
                                    R.mipmap.update_photo
                                )
                            )
                            iv_add_photo.tag = "update"
                            iv_verify_photo.visibility = View.VISIBLE
                        }
                        dotViews[position]?.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity!!, R.drawable.viewpager_dot_selected
                            )
                        )
                        currentPhotoType = position
                    }
                    else -> {
                        dotViews[position]?.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity!!, R.drawable.viewpager_dot_selected
                            )
                        )
                        currentPhotoType = position
                    }
                }
            }

            // Scroll progress is not used; only the page that is finally selected matters.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The pager frame stays hidden until this point.
        pb_viewpager.visibility = View.GONE
        fl_viewpager.visibility = View.VISIBLE
    }

    /**
     * Empties the two lists without replacing them, so every reference to them sees the empty
     * lists.
     */
    fun clearLists() {
        amfEmfList.clear()
        psPhotos.clear()
    }

    /**
     * Shows a dialog with no title bar, full width and centered, offering a strip of existing
     * images and an upload button. Its title names the photo of the current pager page in a word
     * order set by the "locale" preference. The upload button closes the dialog before starting
     * the picker.
     */
    fun showAlertDialogImageChooser() {
        // The dialog is built on the host activity, so activity!! throws if the fragment is
        // detached when the photo icon is tapped.
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutInflater.inflate(R.layout.layout_image_chooser, null))
        // The window's current attributes are copied first, so its other settings are kept while
        // width, height and gravity change.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        dialog.show()
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val btn_upload_image = dialog.findViewById<Button>(R.id.btn_upload_image)
        val ll_images = dialog.findViewById<LinearLayout>(R.id.ll_images)
        val rv_image = dialog.findViewById<RecyclerView>(R.id.rv_image)
        rv_image.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val imageChooserAdapter =
            ImageChooserAdapter(this, dialog)
        rv_image.adapter = imageChooserAdapter
        // With no photo names from the station record, the whole image strip is hidden and only
        // the upload button remains.
        if (photoNames.size == 0) {
            ll_images.visibility = View.GONE
        }
        // Read once when the dialog opens; later page changes do not retitle it.
        val position = viewPager.currentItem
        // For "en" the title is the upload text followed by the page name, and for "hi" the page
        // name comes first. Any other or missing locale falls back to the English order. Pages
        // other than 0 and 1 keep the layout's own title.
        if (PreferenceHelper.getStringPreference(
                activity!!,
                "locale"
            ).equals("en", ignoreCase = true)
        ) {
            when (position) {
                0 -> tv_title.text = activity!!.getText(R.string.text_upload).toString() + " " + activity!!.getText(
                    R.string.ps_front
                )
                1 -> tv_title.text =
                    activity!!.getText(R.string.text_upload).toString() + " " + activity!!.getText(R.string.ps_building)
                else -> {
                }
            }
        } else if (PreferenceHelper.getStringPreference(
                activity!!,
                "locale"
            ).equals("hi", ignoreCase = true)
        ) {
            when (position) {
                0 -> tv_title.text =
                    activity!!.getText(R.string.ps_front).toString() + " " + activity!!.getText(R.string.text_upload)
                1 -> tv_title.text =
                    activity!!.getText(R.string.ps_building).toString() + " " + activity!!.getText(
                        R.string.text_upload
                    )
                else -> {
                }
            }
        } else {
            when (position) {
                0 -> tv_title.text = activity!!.getText(R.string.text_upload).toString() + " " + activity!!.getText(
                    R.string.ps_front
                )
                1 -> tv_title.text =
                    activity!!.getText(R.string.text_upload).toString() + " " + activity!!.getText(R.string.ps_building)
                else -> {
                }
            }
        }

        // Dismissing first keeps the chooser from staying open behind the picker.
        btn_upload_image.setOnClickListener {
            dialog.dismiss()
            launchImagePicker()
        }
    }

    /**
     * Opens the image picker with free-style cropping and results capped at 512 by 512. The
     * resulting intent goes to activityLauncher, whose result reaches onImageResult.
     */
    fun launchImagePicker() {
        ImagePicker.with(activity!!)
            .crop()
            .cropFreeStyle()
            .maxResultSize(512, 512, true)
            .createIntentFromDialog { intent: Intent -> activityLauncher.launch(intent) }
    }

    /**
     * Registered as a property initializer, that is, while the fragment is constructed, which
     * meets the AndroidX rule that result callers are registered before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onImageResult(result)
    }

    /**
     * Accepts only RESULT_OK. The returned URI's path is used directly as a file path, so the URI
     * must carry a path to a real file. The file must exist, and Utils.getFileSize must report at
     * most 2; otherwise a snackbar explains the rejection. Accepted files go through
     * Utils.getCompressed and then uploadPhoto, which compresses once more with Compressor.
     */
    private fun onImageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // result.data and its URI are dereferenced with !!, so a RESULT_OK without data throws
            // before the try below.
            val uri = result.data!!.data
            val imageFile: File?
            val imagePath = File(uri!!.path).absolutePath.toString()
            try {
                imageFile = File(imagePath)
                if (imageFile.exists()) {
                    if (Utils.getFileSize(imageFile) <= 2) {
                        uploadPhoto(Utils.getCompressed(context, imagePath))
                    } else {
                        showSnackBar(
                            activity!!.window.decorView.rootView,
                            activity!!.resources.getString(R.string.file_size)
                        )
                    }
                } else {
                    showSnackBar(
                        activity!!.window.decorView.rootView,
                        activity!!.resources.getString(R.string.error_no_file)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the first station's coordinates to BloNet as a JSON body with PS_NO, Latitude and
     * Longitude. On a reply with a body, it shows the new coordinates to two decimals, shows the
     * reply's "Message", and then copies the change to the booth API through sendPollingUpdate. An
     * error body only shows its message.
     */
    fun updateLocation(psList: ArrayList<PollingStation>, type: String) {
        try {
            showProgressDialog()
            val sha =
                Utils.getSHA(
                    cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + "0" +
                            "YOUR_SHA_SALT", "SHA-512"
                )
            // JsonObject.addProperty keeps each value's own JSON type, so the field types in the
            // body follow the PollingStation getters.
            val jo = JsonObject()
            jo.addProperty("PS_NO", cdacUserDetail!!.getpARTNO())
            jo.addProperty("Latitude", psList[0].lattitude)
            jo.addProperty("Longitude", psList[0].longitude)
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            // Only index 0 of psList is sent or displayed anywhere in this method.
            val call = apiService.postLatLng(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(), true,
                jo.toString()
            )
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        hideProgressDialog()
                        if (response.body() != null) {
                            tv_latLng.text = ("Lat: " + String.format(
                                "%.2f",
                                psList[0].lattitude!!.toDouble()
                            )
                                    + ", Lng: " + String.format(
                                "%.2f",
                                psList[0].longitude!!.toDouble()
                            ))
                            // A body with content is parsed as JSON too, only to read its
                            // "Message" key for the snackbar. If it is not JSON, the JSONException
                            // is printed after tv_latLng has changed, and sendPollingUpdate does
                            // not run.
                            val jObjError = JSONObject(response.body()!!.string())
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                activity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                            // The booth-API copy is sent only after BloNet returned a body, so a
                            // BloNet error body stops it from being sent.
                            sendPollingUpdate(psList, type)
                        } else if (response.errorBody() != null) {
                            val jObjError =
                                JSONObject(
                                    response.errorBody()!!
                                        .string()
                                )
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                activity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        activity!!.window.decorView.rootView,
                        resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Same two-stage flow as updateLocation, for the English and regional address. Address_eng and
     * Address_V1 go to BloNet first, then the address views are updated from psList[0], and
     * sendPollingUpdate copies the change to the booth API.
     */
    fun updateAddress(psList: ArrayList<PollingStation>, type: String) {
        try {
            showProgressDialog()
            val sha =
                Utils.getSHA(
                    cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + cdacUserDetail!!.getpARTNO()
                        .toString() + "YOUR_SHA_SALT", "SHA-512"
                )
            val jo = JsonObject()
            jo.addProperty("Address_eng", psList[0].psAddress)
            jo.addProperty("Address_V1", psList[0].psAddressV1)
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            val call = apiService.postPollingStationsAddress(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(),
                cdacUserDetail!!.getpARTNO().toString(), jo.toString()
            )
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        hideProgressDialog()
                        // The views take the edited text as soon as a body arrives, before its
                        // JSON is parsed, so a non-JSON body still updates them but skips the
                        // booth-API copy.
                        if (response.body() != null) {
                            tv_address_english.text = psList[0].psAddress
                            tv_address_hindi.text = psList[0].psAddressV1
                            val jObjError = JSONObject(response.body()!!.string())
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                activity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                            sendPollingUpdate(psList, type)
                        } else if (response.errorBody() != null) {
                            val jObjError =
                                JSONObject(
                                    response.errorBody()!!
                                        .string()
                                )
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                activity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        activity!!.window.decorView.rootView,
                        resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Copies an accepted address or location edit to the booth API; type picks the endpoint. The
     * user id stored in preferences must parse as an Int, and type must be "update_address" or
     * "update_location", because any other value leaves call null and call!! throws. Neither step
     * is inside a try, so such failures throw out of this method. A reply with code 200 and
     * success true is silent, and any other reply shows its "message".
     */
    fun sendPollingUpdate(psList: ArrayList<PollingStation>, type: String) {
        showProgressDialog()
        val token =
            PreferenceHelper.getStringPreference(
                activity!!,
                "token"
            )
        val userId =
            PreferenceHelper.getStringPreference(activity!!, "user_id")!!
                .toInt()
        val apiService =
            ApiClient.getClient().create(RestClient::class.java)
        // Stays null when type matches neither string.
        var call: Call<ResponseBody?>? = null
        if (type == "update_address") {
            call = apiService.updateAddress(
                "YOUR_BOOTH_API_KEY", token, psList[0].id!!,
                psList[0].psAddress, psList[0].psAddressV1, userId
            )
        } else if (type == "update_location") {
            call = apiService.updateLocation(
                "YOUR_BOOTH_API_KEY", token, psList[0].id!!,
                userId, psList[0].lattitude, psList[0].longitude
            )
        }
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    hideProgressDialog()
                    if (response.body() != null) {
                        val responseObject = JSONObject(response.body()!!.string())
                        // Success is silent because updateAddress or updateLocation has already
                        // shown BloNet's message.
                        if (responseObject.getInt("code") == 200 && responseObject.getBoolean("success")) {
                            return
                        }
                        showSnackBar(
                            activity!!.window.decorView.rootView,
                            "" + responseObject.optString("message")
                        )
                    } else if (response.errorBody() != null) {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        showSnackBar(
                            activity!!.window.decorView.rootView,
                            "" + jObjError.optString("message")
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    hideProgressDialog()
                } catch (e: IOException) {
                    e.printStackTrace()
                    hideProgressDialog()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                hideProgressDialog()
                showSnackBar(
                    activity!!.window.decorView.rootView,
                    resources.getString(R.string.error_network)
                )
            }
        })
    }

    /**
     * Compresses the picked file, encodes it as base64 and posts it to BloNet in the slot chosen
     * by currentPhotoType: 0 fills the front-view string, 1 the building-view string, and any
     * other value leaves both empty. Compression and encoding run on the calling thread before the
     * request is queued. On a successful reply the same string is copied into psPhoto, and
     * verifyPsImage is asked to show BloNet's message.
     */
    fun uploadPhoto(file: File) {
        try {
            showProgressDialog()
            // compressToFile returns a new compressed file, and that file is what gets encoded.
            val compressedImageFile = Compressor(activity!!).compressToFile(file)
            val psPhotoCdac = PsPhotoCdac()
            if (currentPhotoType == 0) {
                psPhotoCdac.setPS_FRONT_VIEW_STRING(
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, null))
                )
            } else if (currentPhotoType == 1) {
                psPhotoCdac.setBUILDING_FRONT_VIEW_STRING(
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, null))
                )
            }
            val gson = Gson()
            val json = gson.toJson(psPhotoCdac)
            println(json)
            val sha =
                Utils.getSHA(
                    cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + cdacUserDetail!!.getpARTNO()
                        .toString() + "YOUR_SHA_SALT", "SHA-512"
                )
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            val call = apiService.postPSphoto(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(),
                cdacUserDetail!!.getpARTNO().toString(), psPhotoCdac
            )
            call.enqueue(object : Callback<CdacResponse?> {
                override fun onResponse(
                    call: Call<CdacResponse?>,
                    response: Response<CdacResponse?>
                ) {
                    try {
                        hideProgressDialog()
                        // success is read from the CdacResponse body. A reply with success false,
                        // or with no body, only hides the dialog, and psPhoto keeps its old
                        // string.
                        if (response.body() != null && response.body()!!.success) {
                            if (currentPhotoType == 0) {
                                // Writing into psPhoto lets the page listener show the update icon
                                // and the verify button for this slot on the next page change.
                                psPhoto.setPS_FRONT_VIEW_STRING(psPhotoCdac.getPS_FRONT_VIEW_STRING())
                            } else if (currentPhotoType == 1) {
                                psPhoto.setBUILDING_FRONT_VIEW_STRING(
                                    psPhotoCdac.getBUILDING_FRONT_VIEW_STRING()
                                )
                            }
                            // BloNet's message is passed on so that verifyPsImage shows it instead
                            // of its own reply's message.
                            verifyPsImage(response.body()!!.message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<CdacResponse?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        activity!!.window.decorView.rootView,
                        resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Asks the booth API to verify the station image, sending only the stored token. When the
     * reply's success flag is true, it shows the message it was given, or the reply's lowercase
     * "message" when that argument is empty, as it is from the verify icon. Success false shows
     * nothing, and an error body shows its own "message".
     */
    fun verifyPsImage(message: String) {
        try {
            showProgressDialog()
            val token =
                PreferenceHelper.getStringPreference(
                    activity!!,
                    "token"
                )
            val apiService = ApiClient.getClient().create(
                RestClient::class.java
            )
            val call = apiService.verifyPsImage("YOUR_BOOTH_API_KEY", token)
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        hideProgressDialog()
                        if (response.body() != null) {
                            val responseObject = JSONObject(response.body()!!.string())
                            if (responseObject.optBoolean("success")) {
                                if (!TextUtils.isEmpty(message)) {
                                    showSnackBar(
                                        hostActivity!!.window.decorView.rootView,
                                        "" + message
                                    )
                                } else {
                                    val errorMessage = responseObject.optString("message")
                                    showSnackBar(
                                        hostActivity!!.window.decorView.rootView,
                                        "" + errorMessage
                                    )
                                }
                            }
                        } else if (response.errorBody() != null) {
                            val jObjError =
                                JSONObject(
                                    response.errorBody()!!
                                        .string()
                                )
                            val errorMessage = jObjError.optString("message")
                            showSnackBar(
                                hostActivity!!.window.decorView.rootView,
                                "" + errorMessage
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        hostActivity!!.window.decorView.rootView,
                        hostActivity!!.resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Builds an AmfEmfCdac that holds only changed answers and posts it to BloNet. On a reply
     * body, it forwards the same object and BloNet's message to postAmfEmfToServer and then
     * reloads the answers with loadAmfEmf. A question left null in the object is either unanswered
     * on screen or equal to the loaded baseline.
     */
    fun submitFacilityUpdate() {
        try {
            showProgressDialog()
            val sha =
                Utils.getSHA(
                    cdacUserDetail!!.getsTCODE() + cdacUserDetail!!.getaCNO().toString() + cdacUserDetail!!.getpARTNO()
                        .toString() + "YOUR_SHA_SALT", "SHA-512"
                )
            // A fresh object, so every field not set below stays null.
            val amfEmf = AmfEmfCdac()
            // Only answers that differ from the loaded values are sent
            val prevVal = this.amfEmf ?: AmfEmfCdac()
            // Each question follows the same rule. With nothing checked (id -1) the field stays
            // null. Otherwise the answer is true when the unsuffixed button is checked; it is
            // always sent when the loaded value is null, and only when it differs from a loaded
            // value. For example, a loaded true with the first button still checked gives null,
            // checking the 1 button gives false, and a question loaded as null with the first
            // button checked gives true.
            if (activity!!.findViewById<RadioGroup>(R.id.rg_ramp).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_ramp).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_ramp).id
                if (prevVal!!.rampProvided == null) {
                    amfEmf.rampProvided = value
                } else {
                    amfEmf.rampProvided = if (value != prevVal.rampProvided) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_drinking_water).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_drinking_water).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_drinking_water).id
                if (prevVal!!.drinkingWaterFacilityAvailable == null) {
                    amfEmf.drinkingWaterFacilityAvailable = value
                } else {
                    amfEmf.drinkingWaterFacilityAvailable =
                        if (value != prevVal.drinkingWaterFacilityAvailable) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_furniture).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_furniture).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_furniture).id
                if (prevVal!!.adequateFurnitureAvailableInBuilding == null) {
                    amfEmf.adequateFurnitureAvailableInBuilding = value
                } else {
                    amfEmf.adequateFurnitureAvailableInBuilding =
                        if (value != prevVal.adequateFurnitureAvailableInBuilding) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_light).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_light).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_light).id
                if (prevVal!!.properLightingAvailableInBuilding == null) {
                    amfEmf.properLightingAvailableInBuilding = value
                } else {
                    amfEmf.properLightingAvailableInBuilding =
                        if (value != prevVal.properLightingAvailableInBuilding) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_help_desk).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_help_desk).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_help_desk).id
                if (prevVal!!.helpDeskAvailable == null) {
                    amfEmf.helpDeskAvailable = value
                } else {
                    amfEmf.helpDeskAvailable = if (value != prevVal.helpDeskAvailable) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_signage).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_signage).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_signage).id
                if (prevVal!!.psHasProperSignageOfBuildingNameNAddress == null) {
                    amfEmf.psHasProperSignageOfBuildingNameNAddress = value
                } else {
                    amfEmf.psHasProperSignageOfBuildingNameNAddress =
                        if (value != prevVal.psHasProperSignageOfBuildingNameNAddress) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_toilet).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_toilet).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_toilet).id
                if (prevVal!!.toiletFacilityAvailableInBuilding == null) {
                    amfEmf.toiletFacilityAvailableInBuilding = value
                } else {
                    amfEmf.toiletFacilityAvailableInBuilding =
                        if (value != prevVal.toiletFacilityAvailableInBuilding) value else null
                }
            }
            // Building quality is a string, not a boolean: the unsuffixed button means "pucca" and
            // the other "kutcha".
            if (activity!!.findViewById<RadioGroup>(R.id.rg_building_quality).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_building_quality)
                        .checkedRadioButtonId == activity!!.findViewById<View>(
                        R.id.rb_building_quality
                    ).id
                val building_quality = if (value) "pucca" else "kutcha"
                // The comparison ignores case, so a loaded "Pucca" with the first button checked
                // sends null, while a loaded null always sends the chosen word.
                if (prevVal!!.buildingQuality != null && building_quality.equals(
                        prevVal.buildingQuality,
                        ignoreCase = true
                    )
                ) {
                    amfEmf.buildingQuality = null
                } else {
                    amfEmf.buildingQuality = building_quality
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_20sqm).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_20sqm).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_20sqm).id
                if (prevVal!!.pollingboothAreaIsGt20sqm == null) {
                    amfEmf.pollingboothAreaIsGt20sqm = value
                } else {
                    amfEmf.pollingboothAreaIsGt20sqm =
                        if (value != prevVal.pollingboothAreaIsGt20sqm) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_dangerous).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_dangerous).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_dangerous).id
                if (prevVal!!.buildingDilapidatedOrDangerous == null) {
                    amfEmf.buildingDilapidatedOrDangerous = value
                } else {
                    amfEmf.buildingDilapidatedOrDangerous =
                        if (value != prevVal.buildingDilapidatedOrDangerous) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_gov_building).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_gov_building).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_gov_building).id
                if (prevVal!!.psInGovBuildingOrPremisis == null) {
                    amfEmf.psInGovBuildingOrPremisis = value
                } else {
                    amfEmf.psInGovBuildingOrPremisis = if (value != prevVal.psInGovBuildingOrPremisis) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_religious).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_religious).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_religious).id
                if (prevVal!!.psLocaterdInInstitutionOrReligiousPlace == null) {
                    amfEmf.psLocaterdInInstitutionOrReligiousPlace = value
                } else {
                    amfEmf.psLocaterdInInstitutionOrReligiousPlace =
                        if (value != prevVal.psLocaterdInInstitutionOrReligiousPlace) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_school).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_school).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_school).id
                if (prevVal!!.psInSchoolOrCollegeBuilding == null) {
                    amfEmf.psInSchoolOrCollegeBuilding = value
                } else {
                    amfEmf.psInSchoolOrCollegeBuilding = if (value != prevVal.psInSchoolOrCollegeBuilding) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_ground_floor).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_ground_floor).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_ground_floor).id
                if (prevVal!!.psOnGroundFloor == null) {
                    amfEmf.psOnGroundFloor = value
                } else {
                    amfEmf.psOnGroundFloor = if (value != prevVal.psOnGroundFloor) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_seperate_exit).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_seperate_exit).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_seperate_exit).id
                if (prevVal!!.separateDoorForEntryNExit == null) {
                    amfEmf.separateDoorForEntryNExit = value
                } else {
                    amfEmf.separateDoorForEntryNExit = if (value != prevVal.separateDoorForEntryNExit) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_200m).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_200m).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_200m).id
                if (prevVal!!.anyPoliticalPartyWithin200mtrPsPremises == null) {
                    amfEmf.anyPoliticalPartyWithin200mtrPsPremises = value
                } else {
                    amfEmf.anyPoliticalPartyWithin200mtrPsPremises =
                        if (value != prevVal.anyPoliticalPartyWithin200mtrPsPremises) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_electricity).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_electricity).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_electricity).id
                if (prevVal!!.electricitySupplyAvailableInBuilding == null) {
                    amfEmf.electricitySupplyAvailableInBuilding = value
                } else {
                    amfEmf.electricitySupplyAvailableInBuilding =
                        if (value != prevVal.electricitySupplyAvailableInBuilding) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_shelter).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_shelter).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_shelter).id
                if (prevVal!!.shadeOrShelterAvailable == null) {
                    amfEmf.shadeOrShelterAvailable = value
                } else {
                    amfEmf.shadeOrShelterAvailable = if (value != prevVal.shadeOrShelterAvailable) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_road).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_road).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_road).id
                if (prevVal!!.properRoadConnectivityAvailable == null) {
                    amfEmf.properRoadConnectivityAvailable = value
                } else {
                    amfEmf.properRoadConnectivityAvailable =
                        if (value != prevVal.properRoadConnectivityAvailable) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_river).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_river).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_river).id
                if (prevVal!!.anyRiverOrVallyToCrossToReachPs == null) {
                    amfEmf.anyRiverOrVallyToCrossToReachPs = value
                } else {
                    amfEmf.anyRiverOrVallyToCrossToReachPs = if (value != prevVal.anyRiverOrVallyToCrossToReachPs) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_landline).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_landline).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_landline).id
                if (prevVal!!.psHasLandlineTelephoneOrFax == null) {
                    amfEmf.psHasLandlineTelephoneOrFax = value
                } else {
                    amfEmf.psHasLandlineTelephoneOrFax =
                        if (value != prevVal.psHasLandlineTelephoneOrFax) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_mobile).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_mobile).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_mobile).id
                if (prevVal!!.psHasMobileConnectivity == null) {
                    amfEmf.psHasMobileConnectivity = value
                } else {
                    amfEmf.psHasMobileConnectivity = if (value != prevVal.psHasMobileConnectivity) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_internet).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_internet).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_internet).id
                if (prevVal!!.psHasInternetFacility == null) {
                    amfEmf.psHasInternetFacility = value
                } else {
                    amfEmf.psHasInternetFacility = if (value != prevVal.psHasInternetFacility) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_insurgency).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_insurgency).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_insurgency).id
                if (prevVal!!.psWithinInsurgencyAffectedArea == null) {
                    amfEmf.psWithinInsurgencyAffectedArea = value
                } else {
                    amfEmf.psWithinInsurgencyAffectedArea = if (value != prevVal.psWithinInsurgencyAffectedArea) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_forest).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_forest).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_forest).id
                if (prevVal!!.psWithinForestOrSemiforestArea == null) {
                    amfEmf.psWithinForestOrSemiforestArea = value
                } else {
                    amfEmf.psWithinForestOrSemiforestArea =
                        if (value != prevVal.psWithinForestOrSemiforestArea) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_critical).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_critical).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_critical).id
                if (prevVal!!.psInVulnerableCriticalLocation == null) {
                    amfEmf.psInVulnerableCriticalLocation = value
                } else {
                    amfEmf.psInVulnerableCriticalLocation =
                        if (value != prevVal.psInVulnerableCriticalLocation) value else null
                }
            }
            if (activity!!.findViewById<RadioGroup>(R.id.rg_sensitive).checkedRadioButtonId != -1) {
                val value =
                    activity!!.findViewById<RadioGroup>(R.id.rg_sensitive).checkedRadioButtonId ==
                            activity!!.findViewById<View>(R.id.rb_sensitive).id
                if (prevVal!!.psSensitiveOrHyperSensitive == null) {
                    amfEmf.psSensitiveOrHyperSensitive = value
                } else {
                    amfEmf.psSensitiveOrHyperSensitive =
                        if (value != prevVal.psSensitiveOrHyperSensitive) {
                            value
                        } else {
                            null
                        }
                }
            }

            Log.d("GSON1", amfEmf.toString())
            Log.d("GSON2", Gson().toJson(amfEmf))
            val apiService = ApiClient.getBloNetClient().create(
                RestClient::class.java
            )
            val call = apiService.postAMFEMF(
                "YOUR_BLONET_API_KEY", cdacUserDetail!!.getaCCESSTOKEN(),
                cdacUserDetail!!.getsTCODE(), cdacUserDetail!!.getaCNO().toString(),
                cdacUserDetail!!.getpARTNO().toString(), amfEmf
            )
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        hideProgressDialog()
                        // A body means BloNet answered the request. Its "Message" is not shown
                        // here but passed to postAmfEmfToServer, which shows it once the booth API
                        // replies with a body.
                        if (response.body() != null) {
                            val jObjError = JSONObject(response.body()!!.string())
                            val responseMessage = jObjError.optString("Message")
                            // The same diff object goes to the booth API, so both services receive
                            // identical fields.
                            postAmfEmfToServer(responseMessage, amfEmf)
                            // The reload starts at once, in parallel with the booth-API copy. It
                            // rechecks every radio button from the server's answers, which also
                            // refreshes the baseline for the next submit.
                            loadAmfEmf()
                        } else if (response.errorBody() != null) {
                            val jObjError =
                                JSONObject(
                                    response.errorBody()!!
                                        .string()
                                )
                            val responseMessage = jObjError.optString("Message")
                            showSnackBar(
                                hostActivity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        hideProgressDialog()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        hideProgressDialog()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideProgressDialog()
                    showSnackBar(
                        hostActivity!!.window.decorView.rootView,
                        hostActivity!!.resources.getString(R.string.error_network)
                    )
                }
            })
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * Sets each pair of radio buttons from the loaded answers: null unchecks both buttons, true
     * checks the unsuffixed button, and false checks the one with the 1 suffix. Nothing is cleared
     * first, so when one button is checked, the RadioGroup unchecks the other in its group.
     */
    fun populateRadioButtons(amfEmf: AmfEmfCdac) {
        // lastUpdatedOn is shown as the server sent it, after the text_updated_at label; a null
        // value appears as the text "null".
        tv_updated_dt.text =
            activity!!.resources.getString(R.string.text_updated_at) + " " + amfEmf.lastUpdatedOn
        if (amfEmf.rampProvided == null) {
            rb_ramp.setChecked(false)
            rb_ramp1.setChecked(false)
        } else {
            if (amfEmf.rampProvided == true) {
                rb_ramp.setChecked(true)
            } else {
                rb_ramp1.setChecked(true)
            }
        }
        if (amfEmf.drinkingWaterFacilityAvailable == null) {
            rb_drinking_water.setChecked(false)
            rb_drinking_water1.setChecked(false)
        } else {
            if (amfEmf.drinkingWaterFacilityAvailable == true) {
                rb_drinking_water.setChecked(true)
            } else {
                rb_drinking_water1.setChecked(true)
            }
        }
        if (amfEmf.adequateFurnitureAvailableInBuilding == null) {
            rb_furniture.setChecked(false)
            rb_furniture1.setChecked(false)
        } else {
            if (amfEmf.adequateFurnitureAvailableInBuilding == true) {
                rb_furniture.setChecked(true)
            } else {
                rb_furniture1.setChecked(true)
            }
        }
        if (amfEmf.properLightingAvailableInBuilding == null) {
            rb_light.setChecked(false)
            rb_light1.setChecked(false)
        } else {
            if (amfEmf.properLightingAvailableInBuilding == true) {
                rb_light.setChecked(true)
            } else {
                rb_light1.setChecked(true)
            }
        }
        if (amfEmf.helpDeskAvailable == null) {
            rb_help_desk.setChecked(false)
            rb_help_desk1.setChecked(false)
        } else {
            if (amfEmf.helpDeskAvailable == true) {
                rb_help_desk.setChecked(true)
            } else {
                rb_help_desk1.setChecked(true)
            }
        }
        if (amfEmf.psHasProperSignageOfBuildingNameNAddress == null) {
            rb_signage.setChecked(false)
            rb_signage1.setChecked(false)
        } else {
            if (amfEmf.psHasProperSignageOfBuildingNameNAddress == true) {
                rb_signage.setChecked(true)
            } else {
                rb_signage1.setChecked(true)
            }
        }
        if (amfEmf.toiletFacilityAvailableInBuilding == null) {
            rb_toilet.setChecked(false)
            rb_toilet1.setChecked(false)
        } else {
            if (amfEmf.toiletFacilityAvailableInBuilding == true) {
                rb_toilet.setChecked(true)
            } else {
                rb_toilet1.setChecked(true)
            }
        }
        // Building quality compares text: "Pucca" in any case checks the first button, and every
        // other non-null string, not only "kutcha", checks the second.
        if (amfEmf.buildingQuality == null) {
            rb_building_quality.setChecked(false)
            rb_building_quality1.setChecked(false)
        } else {
            if (amfEmf.buildingQuality.equals("Pucca", ignoreCase = true)) {
                rb_building_quality.setChecked(true)
            } else {
                rb_building_quality1.setChecked(true)
            }
        }
        if (amfEmf.anyPoliticalPartyWithin200mtrPsPremises == null) {
            rb_200m.setChecked(false)
            rb_200m1.setChecked(false)
        } else {
            if (amfEmf.anyPoliticalPartyWithin200mtrPsPremises == true) {
                rb_200m.setChecked(true)
            } else {
                rb_200m1.setChecked(true)
            }
        }
        if (amfEmf.buildingDilapidatedOrDangerous == null) {
            rb_dangerous.setChecked(false)
            rb_dangerous1.setChecked(false)
        } else {
            if (amfEmf.buildingDilapidatedOrDangerous == true) {
                rb_dangerous.setChecked(true)
            } else {
                rb_dangerous1.setChecked(true)
            }
        }
        if (amfEmf.psInGovBuildingOrPremisis == null) {
            rb_gov_building.setChecked(false)
            rb_gov_building1.setChecked(false)
        } else {
            if (amfEmf.psInGovBuildingOrPremisis == true) {
                rb_gov_building.setChecked(true)
            } else {
                rb_gov_building1.setChecked(true)
            }
        }
        if (amfEmf.psLocaterdInInstitutionOrReligiousPlace == null) {
            rb_religious.setChecked(false)
            rb_religious1.setChecked(false)
        } else {
            if (amfEmf.psLocaterdInInstitutionOrReligiousPlace == true) {
                rb_religious.setChecked(true)
            } else {
                rb_religious1.setChecked(true)
            }
        }
        if (amfEmf.psInSchoolOrCollegeBuilding == null) {
            rb_school.setChecked(false)
            rb_school1.setChecked(false)
        } else {
            if (amfEmf.psInSchoolOrCollegeBuilding == true) {
                rb_school.setChecked(true)
            } else {
                rb_school1.setChecked(true)
            }
        }
        if (amfEmf.psOnGroundFloor == null) {
            rb_ground_floor.setChecked(false)
            rb_ground_floor1.setChecked(false)
        } else {
            if (amfEmf.psOnGroundFloor == true) {
                rb_ground_floor.setChecked(true)
            } else {
                rb_ground_floor1.setChecked(true)
            }
        }
        if (amfEmf.separateDoorForEntryNExit == null) {
            rb_seperate_exit.setChecked(false)
            rb_seperate_exit1.setChecked(false)
        } else {
            if (amfEmf.separateDoorForEntryNExit == true) {
                rb_seperate_exit.setChecked(true)
            } else {
                rb_seperate_exit1.setChecked(true)
            }
        }
        if (amfEmf.pollingboothAreaIsGt20sqm == null) {
            rb_20sqm.setChecked(false)
            rb_20sqm1.setChecked(false)
        } else {
            if (amfEmf.pollingboothAreaIsGt20sqm == true) {
                rb_20sqm.setChecked(true)
            } else {
                rb_20sqm1.setChecked(true)
            }
        }
        if (amfEmf.electricitySupplyAvailableInBuilding == null) {
            rb_electricity.setChecked(false)
            rb_electricity1.setChecked(false)
        } else {
            if (amfEmf.electricitySupplyAvailableInBuilding == true) {
                rb_electricity.setChecked(true)
            } else {
                rb_electricity1.setChecked(true)
            }
        }
        if (amfEmf.shadeOrShelterAvailable == null) {
            rb_shelter.setChecked(false)
            rb_shelter1.setChecked(false)
        } else {
            if (amfEmf.shadeOrShelterAvailable == true) {
                rb_shelter.setChecked(true)
            } else {
                rb_shelter1.setChecked(true)
            }
        }
        if (amfEmf.properRoadConnectivityAvailable == null) {
            rb_road.setChecked(false)
            rb_road1.setChecked(false)
        } else {
            if (amfEmf.properRoadConnectivityAvailable == true) {
                rb_road.setChecked(true)
            } else {
                rb_road1.setChecked(true)
            }
        }
        if (amfEmf.anyRiverOrVallyToCrossToReachPs == null) {
            rb_river.setChecked(false)
            rb_river1.setChecked(false)
        } else {
            if (amfEmf.anyRiverOrVallyToCrossToReachPs == true) {
                rb_river.setChecked(true)
            } else {
                rb_river1.setChecked(true)
            }
        }
        if (amfEmf.psHasLandlineTelephoneOrFax == null) {
            rb_landline.setChecked(false)
            rb_landline1.setChecked(false)
        } else {
            if (amfEmf.psHasLandlineTelephoneOrFax == true) {
                rb_landline.setChecked(true)
            } else {
                rb_landline1.setChecked(true)
            }
        }
        if (amfEmf.psHasMobileConnectivity == null) {
            rb_mobile.setChecked(false)
            rb_mobile1.setChecked(false)
        } else {
            if (amfEmf.psHasMobileConnectivity == true) {
                rb_mobile.setChecked(true)
            } else {
                rb_mobile1.setChecked(true)
            }
        }
        if (amfEmf.psHasInternetFacility == null) {
            rb_internet.setChecked(false)
            rb_internet1.setChecked(false)
        } else {
            if (amfEmf.psHasInternetFacility == true) {
                rb_internet.setChecked(true)
            } else {
                rb_internet1.setChecked(true)
            }
        }
        if (amfEmf.psWithinInsurgencyAffectedArea == null) {
            rb_insurgency.setChecked(false)
            rb_insurgency1.setChecked(false)
        } else {
            if (amfEmf.psWithinInsurgencyAffectedArea == true) {
                rb_insurgency.setChecked(true)
            } else {
                rb_insurgency1.setChecked(true)
            }
        }
        if (amfEmf.psWithinForestOrSemiforestArea == null) {
            rb_forest.setChecked(false)
            rb_forest1.setChecked(false)
        } else {
            if (amfEmf.psWithinForestOrSemiforestArea == true) {
                rb_forest.setChecked(true)
            } else {
                rb_forest1.setChecked(true)
            }
        }
        if (amfEmf.psInVulnerableCriticalLocation == null) {
            rb_critical.setChecked(false)
            rb_critical1.setChecked(false)
        } else {
            if (amfEmf.psInVulnerableCriticalLocation == true) {
                rb_critical.setChecked(true)
            } else {
                rb_critical1.setChecked(true)
            }
        }
        if (amfEmf.psSensitiveOrHyperSensitive == null) {
            rb_sensitive.setChecked(false)
            rb_sensitive1.setChecked(false)
        } else {
            if (amfEmf.psSensitiveOrHyperSensitive == true) {
                rb_sensitive.setChecked(true)
            } else {
                rb_sensitive1.setChecked(true)
            }
        }
    }

    /**
     * Copies the submitted diff to the booth API under loggedUserDetail's stCode, acNo and partNo,
     * after BloNet has returned a body. The snackbar shows the BloNet message passed in, and only
     * when the booth-API reply has a body; that reply's content is not read.
     */
    fun postAmfEmfToServer(responseMessage: String, amfEmf: AmfEmfCdac) {
        try {
            showProgressDialog()
            val token =
                PreferenceHelper.getStringPreference(
                    activity!!,
                    "token"
                )
            val gson = Gson()
            val body = gson.toJson(amfEmf)
            val apiService =
                ApiClient.getClient().create(RestClient::class.java)
            // The object is the one sent to BloNet, passed here unchanged.
            val call =
                apiService.postAMFEMFToServer(
                    "YOUR_BOOTH_API_KEY",
                    token,
                    loggedUserDetail!!.stCode,
                    loggedUserDetail!!.acNo,
                    loggedUserDetail!!.partNo,
                    amfEmf
                )
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.body() != null) {
                            hideProgressDialog()
                            showSnackBar(
                                hostActivity!!.window.decorView.rootView,
                                "" + responseMessage
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideProgressDialog()
                    }
                }

                // A failed copy only hides the dialog, and no message is shown.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideProgressDialog()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgressDialog()
        }
    }

    /**
     * newInstance is how the column count gets in: it stores the value under "column-count", the
     * key onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(columnCount: Int): FacilitiesMappingFragment {
            val fragment = FacilitiesMappingFragment()
            val bundle = Bundle()
            bundle.putInt("column-count", columnCount)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Shared by all instances for the life of the process. loadViewpager reopens the pager on
         * this page, the page listener updates it, and uploadPhoto picks the photo slot from it: 0
         * for the front view, 1 for the building view.
         */
        var currentPhotoType = 0
    }

    /**
     * Darkens a button while it is pressed and restores the lighter yellow when it is released.
     * The cast to TextView works for the Button views it is attached to, since Button extends
     * TextView.
     */
    inner class CustomTouchOrangeTapListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS -> (v as TextView).setBackgroundColor(
                    v.resources.getColor(R.color.colorDarkYellow)
                )
                MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> (v as TextView).setBackgroundColor(
                    v.resources.getColor(R.color.colorYellow)
                )
            }
            // Returning false leaves the event unconsumed, so normal click handling, and with it
            // onClick, still runs.
            return false
        }
    }

    /**
     * Looks up horizontal_grid_imageview once, when the holder is created, so binding an item does
     * not repeat the lookup.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById<View>(R.id.horizontal_grid_imageview) as ImageView

    }
}
