package com.midelor.client.model;

import com.geckolib.model.DefaultedEntityGeoModel;
import com.midelor.entity.custom.AncientStriderEntity;

import net.minecraft.resources.Identifier;

/**
 * The single name maps to the model, texture and animation files that DefaultedEntityGeoModel
 * looks up under the "midelor" namespace.
 */
public class AncientStriderModel extends DefaultedEntityGeoModel<AncientStriderEntity> {

    public AncientStriderModel() {
        super(Identifier.fromNamespaceAndPath("midelor", "ancientstrider"));
    }
}
