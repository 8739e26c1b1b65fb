/*
 * Keeps the profile screen's state in LiveData and links it to IProfileInteractor. onBindView
 * needs interactor injected first; it loads the profile schema and the profile, fills one LiveData
 * per field, then checks the required ones. User actions take and compress a photo, pick home or
 * work coordinates through the router, or send every current value back through updateProfile.
 * Interactor results are handled in callbacks passed to sub.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.buissness.profile.IProfileInteractor
import ru.zenlelix.topcontrol.toothpick.profile.ProfileModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class ProfileViewModel : BaseLifecycleViewModel() {

    /**
     * Set by ProfileViewModel$$MemberInjector; because it is lateinit, reading it before injection
     * throws.
     */
    @Inject
    protected lateinit var interactor: IProfileInteractor

    val firstNameLiveData = MutableLiveData<String>()
    val lastNameLiveData = MutableLiveData<String>()
    val snilsLiveData = MutableLiveData<String>()
    val thirdNameLiveData = MutableLiveData<String>()
    val emailLiveData = MutableLiveData<String>()
    val organizationLiveData = MutableLiveData<String>()
    val roleLiveData = MutableLiveData<String>()
    val avatarLiveData = MutableLiveData<String>()
    val avatarFileLiveData = MutableLiveData<String>()
    val phoneLiveData = MutableLiveData<String>()
    val homeAddressLiveData = MutableLiveData<String>()
    val workAddressLiveData = MutableLiveData<String>()

    /**
     * Each pair keeps the geo array's order, first element first; geoPointToString writes the
     * second component before the first.
     */
    val homeGeoLiveData = MutableLiveData<Pair<Double, Double>>()
    val workGeoLiveData = MutableLiveData<Pair<Double, Double>>()

    /**
     * Stays unset unless the schema has a work_geo field.
     */
    val isWorkEnabled = MutableLiveData<Boolean>()

    /**
     * Set to true only when the schema lists a password field; nothing here sets it to false.
     */
    val changePasswordLiveData = MutableLiveData<Boolean>()
    val errorValidLiveData = MutableLiveData<String>()

    /**
     * Rebuilt by every checkValidProfile call, with one message per failed check.
     */
    private var errorString: String = ""

    /**
     * Assigned in onBindView; reading it earlier throws.
     */
    lateinit var trackEnabled: LiveData<Boolean>

    private val navDrawerControl = MutableLiveData<Boolean>()

    override fun getModule(): Module {
        return ProfileModule()
    }

    val notifyUserIsDataSaved = MutableLiveData<Boolean>()

    override fun onBindView(application: CommonApplication) {
        super.onBindView(application)

        trackEnabled = interactor.isTrackRecordActive()

        sub(interactor.getProfileSchema()) {
            // Only work_geo and password are acted on. For work_geo, a readonly of "true" gives
            // false, other text gives true, and a null readonly stores null.
            for (profileField in it.profileField) {
                when (profileField.name) {
                    "work_geo" -> isWorkEnabled.value = profileField.readonly?.toBoolean()?.not()
                    "password" -> changePasswordLiveData.value = true
                }
            }

        }

        sub(interactor.getProfile()) {
            this.firstNameLiveData.value = it.firstName
            this.lastNameLiveData.value = it.lastName
            this.thirdNameLiveData.value = it.middleName
            this.emailLiveData.value = it.email
            this.organizationLiveData.value = it.company.name
            this.roleLiveData.value = it.selfPosition
            // An empty avatar string leaves avatarLiveData unchanged.
            if (it.avatar.isNotEmpty()) this.avatarLiveData.value = it.avatar

            this.workAddressLiveData.value = it.work_address
            this.homeAddressLiveData.value = it.home_address
            // A non-empty array is read as two numbers, e.g. [55.7, 37.6] becomes Pair(55.7,
            // 37.6).
            if (it.home_geo.isNotEmpty()) {
                homeGeoLiveData.value = Pair(it.home_geo[0], it.home_geo[1])
            }
            if (it.work_geo.isNotEmpty()) {
                workGeoLiveData.value = Pair(it.work_geo[0], it.work_geo[1])
            }

            this.snilsLiveData.value = it.snils

            // Runs after every field is filled, since checkValidProfile reads the values just set.
            navDrawerControl.value = checkValidProfile()
            // An incomplete profile reports what is missing to the screen.
            if (navDrawerControl.value == false) errorValidLiveData.value = errorString
        }
    }


    fun onClickedTakePhoto() {
        sub(interactor.createAndPrepareAvatarFile()) {
            this.avatarFileLiveData.value = it
            // one-shot event: reset so the file is not handled again
            avatarFileLiveData.value = null
        }
    }

    fun onPhotoSaved() {
        sub(interactor.compressPhoto()) {
            // The URL comes from the interactor's saved avatar data once compression finishes, not
            // from the callback argument.
            avatarLiveData.value = interactor.getSavedAvatarData().fileUrl
        }
    }

    fun updateProfileClicked() {
        // Sends the current LiveData values as they stand, nulls included, with statusId fixed at
        // -1; the saved flag is raised only in the callback.
        sub( interactor.updateProfile(
            imageFileUrl = avatarLiveData.value,
            email = emailLiveData.value,
            firstName = firstNameLiveData.value,
            lastName = lastNameLiveData.value,
            middleName = thirdNameLiveData.value,
            company = organizationLiveData.value,
            selfPosition = roleLiveData.value,
            homeAddress = homeAddressLiveData.value,
            homeGeo = geoPointToString(homeGeoLiveData.value),
            workAddress = workAddressLiveData.value,
            workGeo = geoPointToString(workGeoLiveData.value),
            statusId = -1
        )) {
            notifyUserIsDataSaved.value = true
        }
    }

    // WKT point with the pair's second component written first
    private fun geoPointToString(geoPoint: Pair<Double, Double>?): String? {
        // Example: Pair(55.7, 37.6) gives "POINT (37.6 55.7)"; a null pair gives null.
        return if (geoPoint != null) "POINT (${geoPoint.second} ${geoPoint.first})" else null
    }

    fun onMapClick(isHomeMap: Boolean) {
        // Registered before navigating so the picker's result for key -1 is caught. A Triple with
        // a null or 0.0 coordinate is dropped, and its Boolean, not isHomeMap, picks which point
        // is updated.
        router.setResultListener (-1) {
            if (it is Triple<*,*,*>) {
                val x = it as Triple<Boolean, Double?, Double?>

                if (x.second == null || x.third == null) return@setResultListener
                if (x.second == 0.0 || x.third  == 0.0) return@setResultListener

                if (x.first) {
                    homeGeoLiveData.value = Pair(x.second ?: 0.0, x.third ?: 0.0)
                } else {
                    workGeoLiveData.value = Pair(x.second ?: 0.0, x.third ?: 0.0)
                }
            }
        }
        // The picker opens at the current point, with 0.0 for missing values; with no home point
        // it sends Triple(true, 0.0, 0.0).
        router.navigateTo("PROFILE_POSITION_PICK",
            if (isHomeMap) {
                Triple(isHomeMap, homeGeoLiveData.value?.first ?: 0.0, homeGeoLiveData.value?.second ?: 0.0)
            } else
                Triple(isHomeMap, workGeoLiveData.value?.first ?: 0.0, workGeoLiveData.value?.second ?: 0.0)
            )
    }

    fun onOrganizationClick(company: String) {
        // Written only on a change: the screen rebuilds its spinner on every value, and a rebuilt
        // spinner reports its selection again.
        if (organizationLiveData.value != company) organizationLiveData.value = company
    }

    fun onChangePasswordClick() {
        router.navigateTo("CHANGE_PASSWORD")
    }

    /**
     * Flags an empty first name, last name or home address, and a home point whose first
     * coordinate is exactly 0.0; a missing home point is not flagged. Returns true only when
     * nothing was appended.
     */
    private fun checkValidProfile(): Boolean {
        errorString = ""
        if (firstNameLiveData.value.isNullOrEmpty()) {
            errorString += "заполните поле Имя ${'\n'}"
        }
        if (lastNameLiveData.value.isNullOrEmpty()) {
            errorString += "заполните поле Фамилия Open ${'\n'}"
        }
        if (homeAddressLiveData.value.isNullOrEmpty()) {
            errorString += "заполните поле Домашний адрес ${'\n'}"
        }
        if (homeGeoLiveData.value != null && homeGeoLiveData.value?.first == 0.0) {
            if (homeGeoLiveData.value != null && homeGeoLiveData.value?.first == 0.0) {
                errorString += "Выберите домашний адрес на карте"
            }
        }
        return errorString.isEmpty()
    }
}
