package util.reflect

import java.lang.reflect.Field

/**
 * Reads fields that a class hides: looks one up by class and field name, and reads it from an
 * object.
 */
object ReflectionUtils {

    /** The declared field, or null when the class or the field isn't there. */
    @JvmStatic
    fun findField(className: String, fieldName: String): Field? = try {
        Class.forName(className).getDeclaredField(fieldName)
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: NoSuchFieldException) {
        null
    }

    /** The field's value in target; forceAccess opens a private field first. */
    @JvmStatic
    fun readField(field: Field, forceAccess: Boolean, target: Any?): Any? {
        if (forceAccess && !field.isAccessible) field.isAccessible = true
        return field.get(target)
    }
}
