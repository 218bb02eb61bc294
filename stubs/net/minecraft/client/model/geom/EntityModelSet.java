// Stand-in for Minecraft 1.20.1 EntityModelSet; other mods' layers answer any part name.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new HashMap<>();
    public static void define(ModelLayerLocation layer, Supplier<LayerDefinition> definition) { DEFINITIONS.put(layer, definition); }

    public ModelPart m_171103_(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = DEFINITIONS.get(layer);
        if (definition != null) return definition.get().m_171564_();
        if (layer.model().m_135827_().equals("fennerio")) throw new IllegalArgumentException("No model for layer " + layer);
        // Any other namespace gets a part that answers every child name; Minecraft throws for any
        // layer it has no definition for.
        return ModelPart.anyChild();
    }
}
