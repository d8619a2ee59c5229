/*
 * Carries a definitions file in memory, with its type, container entries, localization sets and
 * behavior groups, and turns them into a MalwareDefinitions protobuf. The setters copy incoming
 * lists into fresh ArrayLists. The getters return those same lists, so edits made through a getter
 * show up in the next toProto call. parseType maps a header's numeric type onto
 * DefinitionFileType.
 */
package com.lanretro.starmobile.definitionsfiles;

import com.google.protobuf.MessageLite;
import com.lanretro.starmobile.common.serialization.ProtoSerializable;
import com.lanretro.starmobile.common.serialization.SerializationException;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.Chunk;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.Container;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.DefinitionSet;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.DefinitionSet2;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.DefinitionsHeader;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.MalwareDefinitions;

import java.util.ArrayList;
import java.util.List;

public class DefinitionFileData implements ProtoSerializable {
    /**
     * Used when no type is set, so toProto on a new object writes the RESPONSE_BLOCK_LIST code.
     */
    public static final DefinitionFileType defaultType = DefinitionFileType.RESPONSE_BLOCK_LIST;
    /**
     * Type of definition file.
     */
    private DefinitionFileType type = defaultType;

    /**
     * The container entries.
     */
    private List<Container> entries = new ArrayList<Container>();

    /**
     * Localizations.
     */
    private List<DefinitionSet2> localizations = new ArrayList<DefinitionSet2>();

    /**
     * Behavior group entries, for behavior definitions.
     */
    private List<DefinitionSet> behaviorGroups = new ArrayList<DefinitionSet>();

    /**
     * DefinitionFileType.valueOf raises IllegalArgumentException for an unknown number; this
     * method rethrows it as SerializationException so callers see one error type.
     */
    public static DefinitionFileType parseType(DefinitionsHeader header)
            throws SerializationException {
        try {
            return DefinitionFileType.valueOf(header.getType());
        } catch (IllegalArgumentException e) {
            throw new SerializationException(e);
        }
    }

    /**
     * Behavior groups go out wrapped in a single Chunk, the same shape setBehaviorGroups takes in,
     * so a Chunk read back from the message can be set again as is. The type must not be null
     * here, or getValue throws.
     */
    @Override
    public MessageLite toProto() {
        MalwareDefinitions.Builder builder = MalwareDefinitions.newBuilder();
        builder.setType(getType().getValue());
        builder.addAllEntries(getEntries());
        builder.addAllLocalizations(getLocalizations());
        builder.setBehaviors(Chunk.newBuilder().addAllEntry(getBehaviorGroups()));
        return builder.build();
    }

    public void setType(DefinitionFileType type) {
        this.type = type;
    }

    public void setBehaviorGroups(Chunk chunk) {
        // Copies the entries into a list that can be changed. BehaviorRegistry.loadGroups, which
        // removes what it reads, can empty this list without touching the Chunk.
        behaviorGroups = new ArrayList<DefinitionSet>(chunk.getEntryList());
    }

    public void setEntries(List<Container> entries) {
        this.entries = new ArrayList<Container>(entries);
    }

    public DefinitionFileType getType() {
        return type;
    }

    public void setLocalizations(List<DefinitionSet2> localizations) {
        this.localizations = new ArrayList<DefinitionSet2>(localizations);
    }

    public List<Container> getEntries() {
        return entries;
    }

    public List<DefinitionSet2> getLocalizations() {
        return localizations;
    }

    public List<DefinitionSet> getBehaviorGroups() {
        return behaviorGroups;
    }
}
