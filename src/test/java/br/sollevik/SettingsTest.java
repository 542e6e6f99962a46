/*
 * Tests Settings.load against sollevik.cfg in a temporary folder. The first load writes defaults,
 * edits to the text are read on the next load, and two realms sharing a dimension id raise
 * IllegalArgumentException. The @After load from a fresh empty folder puts the static Settings
 * fields back to defaults for later tests.
 */
package br.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private static String read(File file) throws IOException { return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8); }

    /**
     * Asserts the old text is present first, so a renamed key fails here instead of the replace
     * doing nothing.
     */
    private void edit(File file, String from, String to) throws IOException {
        String text = read(file);
        assertTrue(text.contains(from));
        Files.write(file.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @After public void defaults() throws IOException { Settings.load(folder.newFolder()); }

    @Test public void writesDefaultsWhenMissing() throws IOException {
        Settings.load(folder.getRoot());
        String text = read(new File(folder.getRoot(), "sollevik.cfg"));
        assertTrue(text.contains("I:windDimensionId=731"));
        assertTrue(text.contains("B:overworldRuins=true"));
        assertTrue(text.contains("I:arcanoDimensionId=742"));
        assertEquals(64, Settings.maxResidents);
    }

    @Test public void readsEditedValues() throws IOException {
        Settings.load(folder.getRoot());
        File file = new File(folder.getRoot(), "sollevik.cfg");
        edit(file, "I:windDimensionId=731", "I:windDimensionId=900");
        edit(file, "I:maxLoadedResidents=64", "I:maxLoadedResidents=100");
        Settings.load(folder.getRoot());
        assertEquals(900, Settings.dimension);
        assertEquals(100, Settings.maxResidents);
    }

    @Test(expected = IllegalArgumentException.class) public void refusesEqualDimensionIds() throws IOException {
        Settings.load(folder.getRoot());
        // Gives agua the same id as the wind dimension, 731, so the next load must throw.
        edit(new File(folder.getRoot(), "sollevik.cfg"), "I:aguaDimensionId=733", "I:aguaDimensionId=731");
        Settings.load(folder.getRoot());
    }
}
