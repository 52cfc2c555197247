/*
 * Converts between JSON text and objects or lists of JSONConvertable through one shared Gson
 * instance. Lists can be decoded directly through a TypeToken, or first as generic maps that are
 * then re-encoded into the element class.
 */
package com.sollalor.pdf.ultils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Every helper here uses this instance, and it is a var, so reassigning it changes how all of them
 * serialize and parse.
 */
var gson: Gson = Gson()

fun toJson(list: List<JSONConvertable>): String {
    return gson.toJsonTree(list).toString()
}

fun <T : JSONConvertable> ArrayList<T>.toJson(): String {
    return gson.toJsonTree(this).toString()
}
inline fun <reified T : JSONConvertable> String.toObject(): T {
    return gson.fromJson(this, T::class.java)
}
/**
 * Any exception while parsing, such as malformed JSON, is swallowed and gives an empty list.
 */
inline fun <reified T : JSONConvertable> String.JsonToList(): ArrayList<T> {
    return try {
        gson.fromJson(this, object:
            TypeToken<ArrayList<T>>(){}.type)
    } catch (_: Exception){
        arrayListOf()
    }
}
inline fun <reified T : JSONConvertable> String.toArrayList() : List<T>{
    // An empty string skips parsing and returns an empty list.
    if(this != ""){
        // Each element is parsed as a generic map and then rebuilt as T through mapToObject. A
        // JSON null element gives a null map, which mapNotNull drops.
        val jsonArrayList = gson.fromJson<ArrayList<Map<String, Any?>>>(this, object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type)?.mapNotNull {
            map ->
            mapToObject<T>(map, T::class.java)
        }
        return ArrayList(jsonArrayList!!)
    }
    return arrayListOf()
}
fun <T : JSONConvertable> List<T>.toJSON():String{
    return gson.toJson(this)
}
/**
 * The anonymous TypeToken captures the reified T with its type arguments, so generic targets such
 * as List<Foo> keep their element type.
 */
inline fun <reified T> fromJson(json: String): T {
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}
/**
 * Round-trips the map through JSON text so Gson applies the same field mapping it uses for normal
 * parsing.
 */
fun <T> mapToObject(map: Map<String, Any?>?, type: Class<T>): T? {
    if (map == null) return null
    val json = gson.toJson(map) // Convert Map to JSON
    return gson.fromJson(json, type) // Convert JSON to Object
}
