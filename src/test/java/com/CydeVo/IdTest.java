/*
 * Checks that CydeVo.id builds a class_2960 in the "cydevo" namespace and that idClass reports
 * that same class.
 */
package com.CydeVo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class IdTest {
    @Test
    void idIsTheModNamespaceAndThePathOnTheGamesIdentifierClass() {
        assertEquals(class_2960.class, CydeVo.idClass());
        assertEquals(class_2960.method_60655("cydevo", "smash"), CydeVo.id("smash"));
    }
}
