/*
 * Declares Retrofit suspend endpoints for medical institutions and doctors: option lists by code,
 * paged nearby agencies filtered by location and region, an agency's departments, a department's
 * doctors, paged doctor lists and a single agency's detail. Ids and filters go through unchanged
 * as query strings. For the nullable filters, a null argument leaves the parameter out of the
 * request, while the default empty string sends it with an empty value. getAgencyList must always
 * receive latitude and longitude.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.hospital.model.Department
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.hospital.model.OptionAModel
import retrofit2.http.GET
import retrofit2.http.Query

// ===== Service 接口 =====

interface HospitalService {

    // 获取机构类型列表
    @GET("zm/zaoma-user-api/v1/app/agencyInfo/getAgencyTypeList")
    suspend fun getOptionList(
        @Query("code") code: String
    ): ApiResult<List<OptionAModel>>

    // 获取机构科室
    @GET("zm/zaoma-user-api/v1/app/agencyDep/getAgencyDepByAgencyId")
    suspend fun getHospitalDepartment(
        @Query("agencyId") agencyId: String
    ): ApiResult<List<Department>>

    // 获取附近机构
    @GET("zm/zaoma-user-api/v1/app/agencyInfo/getAgencyPage")
    suspend fun getAgencyList(
        @Query("name") keyword: String = "",
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("province") province: String? = "",
        @Query("city") city: String? = "",
        @Query("agencyLevel") level: String? = "",
        @Query("agencyNature") nature: String? = "",
        @Query("current") current: String = "1",
        @Query("size") size: String = "25"
    ): ApiPageResult<Hospital>

    // 获取机构科室医生列表
    @GET("zm/zaoma-user-api/v1/app/vestDoctor/getDoctorByAgencyDeptId")
    suspend fun getDoctorByDepartment(
        @Query("agencyDeptId") departmentId: String
    ): ApiResult<List<Doctor>>

    /**
     * Uses the same searchDoctor path as HomeService.searchDoctor, but the keyword is required and
     * the page size defaults to "15" instead of "20".
     */
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchDoctor")
    suspend fun searchDoctorList(
        @Query("keyWord") keyword: String,
        @Query("current") current: String = "1",
        @Query("size") size: String = "15"
    ): ApiPageResult<Doctor>

    /**
     * Here current and size are nullable, so passing null leaves them out of the request. The
     * keyword is sent as doctorName, and type and level as docType and docLevel.
     */
    @GET("zm/zaoma-user-api/v1/app/vestDoctor/getDoctorPage")
    suspend fun getDoctorList(
        @Query("current") current: String? = "1",
        @Query("size") size: String? = "20",
        @Query("province") province: String? = "",
        @Query("city") city: String? = "",
        @Query("doctorName") keyword: String = "",
        @Query("docType") type: String = "",
        @Query("docLevel") level: String = ""
    ): ApiPageResult<Doctor>

    /**
     * Returns one Hospital wrapped in ApiResult, not a page.
     */
    @GET("zm/zaoma-user-api/v1/app/agencyInfo/getAgencyById")
    suspend fun getAgencyDetail(
        @Query("agencyId") agencyId: String
    ): ApiResult<Hospital>
}
