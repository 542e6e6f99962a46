package br.sollevik;

import static org.junit.Assert.*;

import org.junit.Test;

public class JournalTest extends HostFixture {
    @Test public void journalOpensAndRefreshes() throws Exception {
        command("/panteao diario");
        assertEquals("DIÁRIO DOS REINOS", view().func_74779_i("title"));
        int nonce = view().func_74762_e("nonce");
        tick(10);
        assertTrue(click(901));
        assertEquals(nonce, view().func_74762_e("nonce"));
    }
}
