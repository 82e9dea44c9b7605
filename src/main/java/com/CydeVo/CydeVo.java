/*
 * Holds the mod id and shared logger, and builds identifiers for that id by reflection so one
 * build can run against several Minecraft naming schemes. id asks idClass for the first identifier
 * class that loads, then calls the first matching two-string static factory on that class, passing
 * the mod id first.
 */
package com.CydeVo;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CydeVo {
    public static final String MOD_ID = "cydevo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private CydeVo() {
    }

    public static void init() {
        LOGGER.info("CydeVo initialized");
    }

    /**
     * Factory names are tried in array order. A missing name moves on to the next one, while any
     * other reflective failure stops the search at once. For path "punch" the call made is
     * factory("cydevo", "punch").
     */
    public static Object id(String path) {
        Class<?> idClass = idClass();
        String[] methods = {"fromNamespaceAndPath", "method_60655", "method_43902"};
        for (String method : methods) {
            try {
                Method factory = idClass.getMethod(method, String.class, String.class);
                return factory.invoke(null, MOD_ID, path);
            } catch (NoSuchMethodException ignored) {
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException("No compatible Minecraft identifier type found.", exception);
            }
        }

        throw new IllegalStateException("No compatible Minecraft identifier factory found.");
    }

    /**
     * Returns the first of the three names that Class.forName can load, checked in order; if none
     * loads, the caller gets an IllegalStateException.
     */
    public static Class<?> idClass() {
        String[] names = {
                "net.minecraft.resources.Identifier",
                "net.minecraft.resources.ResourceLocation",
                "net.minecraft.class_2960"
        };
        for (String name : names) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new IllegalStateException("No compatible Minecraft identifier class found.");
    }
}
