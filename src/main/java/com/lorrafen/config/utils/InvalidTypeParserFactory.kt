package com.lorrafen.config.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Lets a field whose JSON value has the wrong type read as null (and so take its default) instead
 * of failing the whole document.
 */
class InvalidTypeParserFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val element = JsonParser.parseReader(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: JsonParseException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
