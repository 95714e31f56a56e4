/*
 * Runs each sample's main with standard output captured, then checks either what it printed or the
 * file it wrote into a temporary folder. Export samples get the folder path as their only
 * argument. Import samples get none, and their printed text is searched for expected beans. The
 * ODS export is read back with ODSReader, and one test inspects the process's open file
 * descriptors.
 */
package olg.csv.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import olg.csv.base.IReader;
import olg.csv.base.ods.ODSReader;
import olg.csv.base.ods.ODSSettings;
import olg.csv.bean.annotations.sample.ExportPerson;
import olg.csv.bean.annotations.sample.ExportPersonCustom;
import olg.csv.bean.annotations.sample.ImportAddress;
import olg.csv.bean.annotations.sample.ImportPerson;
import olg.csv.bean.annotations.sample.ImportPersonCustom;
import olg.csv.bean.sample.ExportToCSVFile;
import olg.csv.bean.sample.ExportToCSVFile2;
import olg.csv.bean.sample.ExportToODSFile;
import olg.csv.bean.sample.ImportFromCSVFile;
import olg.csv.bean.sample.ImportFromCSVFile2;
import olg.csv.bean.sample.ImportFromODSFile;

/**
 * Runs each sample as the README starts it and checks what it wrote or printed.
 */
public class SamplesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Its shape matches a static main, so each sample passes in as a method reference such as
     * ExportToCSVFile::main.
     */
    private interface Sample {
        void main(String[] args) throws Exception;
    }

    private String run(Sample sample, String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            sample.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    /**
     * The file is looked up by name in the folder passed as args[0], so a sample that wrote
     * elsewhere makes readAllLines throw.
     */
    private List<String> export(Sample sample, String file) throws Exception {
        run(sample, folder.getRoot().getPath());
        return Files.readAllLines(new File(folder.getRoot(), file).toPath());
    }

    /**
     * Four lines means a header plus three persons, with Holmes first and Poirot last. Only
     * prefixes are compared, so later cells are not checked.
     */
    private void assertRows(List<String> lines, String header) {
        assertEquals(4, lines.size());
        assertEquals(header, lines.get(0));
        assertTrue(lines.get(1).startsWith("Holmes,Skerlock,consulting detective,"));
        assertTrue(lines.get(3).startsWith("Poirot,Hercule,"));
    }

    @Test
    public void exportToCSVFile() throws Exception {
        assertRows(export(ExportToCSVFile::main, "ExportedPerson.csv"),
                "Name,First name,Company,Number,Ext,City,Street name,Postal Code,lastUpdate");
    }

    @Test
    public void exportToCSVFile2() throws Exception {
        assertTrue(export(ExportToCSVFile2::main, "RowBeanExportedPerson.csv").get(2)
                .startsWith("Lupin,Ars\u00e8ne,Gentleman Cambrioleur Cie,15,,Etretat,"));
    }

    @Test
    public void exportToODSFile() throws Exception {
        run(ExportToODSFile::main, folder.getRoot().getPath());
        IReader reader = new ODSReader(new File(folder.getRoot(), "RowBeanExportedPerson.ods"),
                new ODSSettings(0, 4, null, "C", "H", false));
        assertEquals("[Name, First name, Company, Number, Ext, City]", reader.next().toString());
        assertEquals("[Holmes, Skerlock, consulting detective, 221, B, London]", reader.next().toString());
        assertEquals("Lupin", reader.next().get(0));
        assertEquals("Poirot", reader.next().get(0));
        // The three persons follow the header, so nothing is left after Poirot.
        assertFalse(reader.hasNext());
    }

    @Test
    public void importFromCSVFile() throws Exception {
        // The inner quotes around consulting must come back as plain quote characters in the
        // printed company.
        assertTrue(run(ImportFromCSVFile::main).contains("name:Watson, firstname:John, company:Holmes, \"consulting\" "
                + "assistant, address:221B, Baker street London NW1 6XE, last update:Sun Mar 01 09:30:00"));
    }

    @Test
    public void importFromCSVFile2() throws Exception {
        // The empty first name, address and date print as nothing, and the trailing newline pins
        // the end of the line so no date follows.
        assertTrue(run(ImportFromCSVFile2::main).contains("name:Columbo, firstname:, company:LAPD, address:, last update:\n"));
    }

    @Test
    public void importFromODSFile() throws Exception {
        String printed = run(ImportFromODSFile::main);
        assertTrue(printed.contains("name:Watson, firstname:John, company:Holmes, consulting assistant, address:221B,"));
        assertTrue(printed.contains("name:Maigret"));
        // The Moriarty row must not appear among the imported persons.
        assertFalse(printed.contains("Moriarty"));
    }

    @Test
    public void exportPerson() throws Exception {
        // This header differs from the ExportToCSVFile one: Prenom replaces First name, Ext
        // precedes Number, and City comes last.
        assertRows(export(ExportPerson::main, "ExportedPerson.csv"),
                "Name,Prenom,Company,Ext,Number,Street name,Postal Code,City,lastUpdate");
    }

    @Test
    public void exportPersonCustomClosesItsFile() throws Exception {
        assertRows(export(ExportPersonCustom::main, "ExportedPersonCustom.csv"),
                "Name,Prenom,Company,Ext,Number,Street name,Postal Code,City,lastUpdate");
        // Canonical paths are compared, so links and relative parts don't hide a match.
        File exported = new File(folder.getRoot(), "ExportedPersonCustom.csv").getCanonicalFile();
        // /proc/self/fd exists on Linux-like systems. Each entry links to a file this process
        // holds open, so a match means the sample left its export open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalFile().equals(exported));
        }
    }

    @Test
    public void importPerson() throws Exception {
        assertTrue(run(ImportPerson::main).contains("name:Lupin, firstname:Ars\u00e8ne, company:Gentleman Cambrioleur, "
                + "Cie, address:15, rue Guy de Maupassant Etretat 76790, last update:Tue May 12 22:40:00"));
    }

    @Test
    public void importPersonCustomGoesOnAfterABadRow() throws Exception {
        String printed = run(ImportPersonCustom::main);
        // The commas inside this company show the custom reader keeps separators within one cell.
        assertTrue(printed.contains("company:consulting, detective,"));
        // Poirot's row is never printed while Lupin's is, so a failing row is reported and reading
        // goes on.
        assertTrue(printed.contains("Something went wrong on parsing"));
        assertFalse(printed.contains("Poirot"));
        assertTrue(printed.contains("name:Lupin"));
    }

    @Test
    public void importAddress() throws Exception {
        // %n gives the platform line separator that println uses. The exact text fixes the three
        // addresses and their order.
        assertEquals(String.format("221B, Baker street London NW1 6XE%n15, rue Guy de Maupassant Etretat 76790%n"
                + "56B, Charterhouse Square London W1%n"), run(ImportAddress::main));
    }
}
