package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.parser.ParseException;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.definitionsfiles.BehaviorDefinition;
import com.lanretro.starmobile.definitionsfiles.BehaviorRegistry;
import com.lanretro.starmobile.definitionsfiles.DefinitionFile;
import com.lanretro.starmobile.definitionsfiles.DefinitionFileType;
import com.lanretro.starmobile.definitionsfiles.LocalizationTable;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.stapler.StaplerException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Facilitate access of definitions files, loads them lazily to minimize initialization overhead. */
public final class DefinitionsLoader {
  /**
   * Each loaded flag below pairs with a stored error. Once a load fails, later calls rethrow that
   * same exception without retrying, until reset() clears it.
   */
  private DefinitionFile definitionFile;
  private LocalizationTable stringTables;
  private BehaviorRegistry greywareDefs;
  private Long version;
  private List<Long> greywareList;

  private boolean threatsLoaded;
  private boolean stringTablesLoaded;
  private boolean greywareLoaded;

  private StaplerException threatLoadError;
  private StaplerException stringLoadError;
  private StaplerException greywareLoadError;

  private Set<String> stringKeys;
  /**
   * When true, string tables are added per locale on demand. Only a full load sets
   * stringTablesLoaded, so in lazy mode the first check never returns early.
   */
  private boolean lazyLoadStrings;

  ThreatEntry[] threats;
  Map<String, Condition> requirements;
  PackageMatcher context;
  GreywarePropertyParser stringPool;
  boolean blockListMode;

  /** A helper class to hold values extracted from a ThreatReport message. */
  public static final class ThreatEntry {
    final MalwareDefsProtobuf.ThreatHeader header;
    final Condition requirement;
    final boolean blockList;
    final boolean responseList;

    public ThreatEntry(
        MalwareDefsProtobuf.ThreatHeader header,
        Condition requirement,
        boolean blockList,
        boolean responseList) {
      this.header = header;
      this.requirement = requirement;
      this.blockList = blockList;
      this.responseList = responseList;
    }
  }

  public DefinitionsLoader() {
    reset();
  }

  /**
   * Loads definitions.
   *
   * @param defFile definitions file
   * @throws StaplerException if failed to load definitions
   */
  private synchronized void loadDefinitions(DefinitionFile defFile) throws StaplerException {
    // All cached tables, flags and stored errors from the previous file are dropped before the new
    // file is taken, so every load starts again from it.
    reset();
    definitionFile = defFile;
  }

  /**
   * Loads strings tables for a list of language locales.
   *
   * @param locales expected locales in lowercase
   * @throws StaplerException if failed to load definitions
   */
  private synchronized void loadStringTables(Set<String> locales) throws StaplerException {
    boolean needLoad;
    boolean fullLoad;
    try {
      if (stringTablesLoaded) {
        // all the string tables are already loaded
        return;
      }
      if (stringLoadError != null) {
        // last load attempt failed, rethrow the exception to skip further processing
        throw stringLoadError;
      }
      if (stringTables == null) {
        stringTables = new LocalizationTable();
      }

      Set<String> supportedKeys = getStringKeys();
      if (!lazyLoadStrings) {
        /* we could choose to load all the strings keys on start up, which could slow the boot
        process and could require large memory. Currently we choose to do the lazy loading
        since there are so many string keys and most of them are useless for a phone. */
        locales = null;
        needLoad = true;
        fullLoad = true;
      } else {
        // lazy load only the string tables that are not previously loaded
        needLoad = stringTables.hasNewKeys(locales, supportedKeys);
        fullLoad = false;
      }

      if (needLoad) {
        // string table is not loaded for this language
        if (definitionFile == null) {
          throw new IllegalStateException("Definitions not loaded");
        }

        List<MalwareDefsProtobuf.StringTableSet> definitions =
            definitionFile.getStringDefs(locales);
        if (!stringTables.loadTranslations(definitions)) {
          StarLog.info("Definition files contains conflicting string tables");
        }
        StarLog.debug("Loaded string tables count %d", stringTables.getTranslations().size());
        if (fullLoad) {
          stringTablesLoaded = true;
        }
      }
    } catch (IOException ex) {
      // The failure is stored so later calls rethrow it without reading the file again.
      // IOException becomes code 4 and ParseException code 2, the same as in the other loaders.
      stringLoadError = new StaplerException(ex, 4);
      throw stringLoadError;
    } catch (ParseException ex) {
      stringLoadError = new StaplerException(ex, 2);
      throw stringLoadError;
    } catch (StaplerException ex) {
      stringLoadError = ex;
      throw stringLoadError;
    }
  }

  /**
   * Gets string keys.
   *
   * @return all the string keys in the definition file
   */
  private synchronized Set<String> getStringKeys() {
    if (stringKeys == null) {
      if (definitionFile == null) {
        throw new IllegalStateException("Definitions not loaded");
      }
      stringKeys = definitionFile.getStringNames();
    }
    // The key set is read from the definition file once per loaded file. Callers get a read-only
    // view of it.
    return Collections.unmodifiableSet(stringKeys);
  }

  /**
   * Builds the greyware behaviors rule objects to be used for pattern matching.
   */
  private void buildRequirements() {
    // With no greyware definitions, requirements and stringPool keep their current values, which
    // are null after reset().
    if (greywareDefs == null) {
      return;
    }
    stringPool = new GreywarePropertyParser();
    requirements = new HashMap<String, Condition>();
    for (Map.Entry<String, BehaviorDefinition> entry : greywareDefs.getBehaviors().entrySet()) {
      if (entry.getValue().getCondition() != null) {
        // A behavior whose condition fails to parse is logged and left out of requirements. The
        // remaining behaviors still load.
        try {
          Condition condition =
              ThreatDefinitionParser.parseDefinition(entry.getValue().getCondition(), stringPool);
          requirements.put(entry.getKey(), condition);
        } catch (Exception ex) {
          StarLog.infoWithThrowable(
              "Exception while create requirement expression during loading definition.",
              ex);
        }
      }
    }
  }

  /**
   * Translates a string key into a given language.
   *
   * @param language language locale
   * @param key key to translate
   * @return translated string or null if not found
   * @throws StaplerException if failed to load definitions
   */
  public synchronized String translate(String language, String key) throws StaplerException {
    // always use en as the default and try to load it
    loadStringTables(Collections.singleton("en"));

    // English is loaded first, and a failure there propagates. A failure for the requested locale
    // is only logged, so the lookup still runs against the tables already present.
    String wholeLocale = FileUtils.normalize(language);
    String webLocale = LocalizationTable.stripRegion(wholeLocale);
    // Both the full locale and its region-stripped form are requested. The set collapses them into
    // one entry when they are equal.
    HashSet<String> locales = new HashSet<String>(Arrays.asList(wholeLocale, webLocale));

    try {
      loadStringTables(locales);
    } catch (Exception e) {
      StarLog.infoWithThrowable("Exception to load string table for %s", e);
    }

    return stringTables.translate(wholeLocale, key);
  }

  /**
   * Returns to the unloaded state: no file, no caches, no stored errors, and lazy string loading
   * on.
   */
  public synchronized void reset() {
    definitionFile = null;
    threats = null;
    stringTables = null;
    greywareDefs = null;
    requirements = null;
    context = null;
    stringPool = null;
    blockListMode = false;
    version = null;
    greywareList = null;
    threatsLoaded = false;
    stringTablesLoaded = false;
    greywareLoaded = false;
    threatLoadError = null;
    stringLoadError = null;
    greywareLoadError = null;
    stringKeys = null;
    lazyLoadStrings = true;
  }

  public synchronized void loadFromDirectory(File dir) throws StaplerException {
    try {
      // If the file cannot be opened or parsed, loadDefinitions is never reached, so the
      // previously loaded definitions and caches stay in place.
      File definitionFile = new File(dir, "malwaredefs.bin");
      loadDefinitions(new DefinitionFile(definitionFile));
    } catch (IOException ioe) {
      throw new StaplerException(ioe, 4);
    } catch (ParseException ex) {
      throw new StaplerException(ex, 2);
    }
  }

  /**
   * Gets the version of the definitions file.
   *
   * @return definitions version
   */
  public synchronized long getVersion() {
    // The timestamp is cached until reset(), so later calls do not touch the file.
    if (version != null) {
      return version;
    }

    if (definitionFile == null) {
      throw new IllegalStateException("Definitions not loaded");
    }
    version = definitionFile.getTimestamp();
    return version;
  }

  /**
   * This method is not synchronized itself; the locking happens in loadGreywareDefinitions.
   */
  public BehaviorRegistry getGreywareBehaviors() throws StaplerException {
    loadGreywareDefinitions();
    return greywareDefs;
  }

  /**
   * Loads threat definitions.
   *
   * @throws StaplerException if failed to load definitions
   */
  synchronized void loadThreatDefinitions() throws StaplerException {
    try {
      if (threatsLoaded) {
        // definitions already loaded
        return;
      }

      if (threatLoadError != null) {
        // last load attempt failed, rethrow the exception to skip further processing
        throw threatLoadError;
      }

      if (definitionFile == null) {
        throw new IllegalStateException("Definitions not loaded");
      }

      PackageMatcher localContext = new PackageMatcher();
      List<MalwareDefsProtobuf.ThreatReport> threatReports = definitionFile.getThreatDefs();
      DefinitionFileType fileType = definitionFile.getFileType();
      // Worked values: CUSTOM_BLOCK_LIST gives entries blockList=true and responseList=false, with
      // blockListMode false. RESPONSE_BLOCK_LIST gives both entry flags true. Any other type gives
      // blockListMode true.
      boolean responseList = fileType.equals(DefinitionFileType.RESPONSE_BLOCK_LIST) ||
          fileType.equals(DefinitionFileType.CUSTOM_BLOCK_LIST);
      ThreatEntry[] localThreats = new ThreatEntry[threatReports.size()];
      boolean localBlockListMode = !responseList;
      boolean exUpdate = fileType.equals(DefinitionFileType.RESPONSE_BLOCK_LIST);

      // load and convert threats, exclusion definitions must be at the front of the list
      int row = 0;
      // Once a non-exclusion description has been seen, any later exclusion aborts the load with
      // code 2 and empties the report list.
      boolean nonEmptyNameStarted = false;
      Iterator<MalwareDefsProtobuf.ThreatReport> iterator = threatReports.iterator();
      while (iterator.hasNext()) {
        MalwareDefsProtobuf.ThreatReport threatReport = iterator.next();
        MalwareDefsProtobuf.ThreatHeader header = threatReport.getHeader();
        if (DefinitionFile.isExclusionName(header.getDescription())) {
          if (nonEmptyNameStarted) {
            threatReports.clear();
            throw new StaplerException("Threat definitions are out of order: exclusion definition "
                + "was not at the front of the list", 2);
          }
        } else {
          nonEmptyNameStarted = true;
        }
        // A ParseException here is stored in threatLoadError, and every later call rethrows it.
        Condition requirement =
            ThreatDefinitionParser.parseDefinition(threatReport.getPayload(), localContext);
        localThreats[row] = new ThreatEntry(header, requirement, responseList, exUpdate);

        // immediately unreference the entry to release the memory
        iterator.remove();
        row++;
      }
      StarLog.debug("Loaded threat definitions count %d", localThreats.length);
      localContext.finalizePropertyPairs();
      // Results are built in locals and published only after the whole list has converted. A
      // failure therefore leaves threats, context and blockListMode unchanged.
      threats = localThreats;
      context = localContext;
      blockListMode = localBlockListMode;
      threatsLoaded = true;
    } catch (IOException ex) {
      threatLoadError = new StaplerException(ex, 4);
      throw threatLoadError;
    } catch (ParseException ex) {
      threatLoadError = new StaplerException(ex, 2);
      throw threatLoadError;
    } catch (StaplerException ex) {
      threatLoadError = ex;
      throw threatLoadError;
    }
  }

  synchronized void loadGreywareDefinitions() throws StaplerException {
    try {
      if (greywareLoaded) {
        // definitions already loaded
        return;
      }

      if (greywareLoadError != null) {
        // last load attempt failed, rethrow the exception to skip further processing
        throw greywareLoadError;
      }

      if (definitionFile == null) {
        throw new IllegalStateException("Definitions not loaded");
      }

      BehaviorRegistry localBehaviors = new BehaviorRegistry();
      List<MalwareDefsProtobuf.DefinitionSet> definitionList = definitionFile.getDefinitionList();
      if (definitionList != null) {
        localBehaviors.loadGroups(definitionList);
        StarLog.debug("Loaded greyware behaviros count %d",
                localBehaviors.getBehaviors().size());
      }
      // This must be assigned before buildRequirements(), which reads greywareDefs.
      greywareDefs = localBehaviors;
      buildRequirements();
      greywareLoaded = true;
    } catch (IOException ex) {
      greywareLoadError = new StaplerException(ex, 4);
      throw greywareLoadError;
    } catch (ParseException ex) {
      greywareLoadError = new StaplerException(ex, 2);
      throw greywareLoadError;
    } catch (StaplerException ex) {
      greywareLoadError = ex;
      throw greywareLoadError;
    }
  }
}
