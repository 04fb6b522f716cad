/*
 * Calls gerarContratoComTags with a DOCX template holding one tag and expects the Word component's
 * licence lookup to end the call with a RuntimeException that carries a fixed message.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;

/** A Word contract template stops at the Aspose licence check, which refuses here. */
public class ServicoContratoMatriculaTest extends ContextoLyceum {

	@Test
	public void contratoWordParaNaLicencaDoAspose() throws Exception {
		ServicoContratoMatricula servico = bean("servicoContratoMatricula");
		DataMap tags = new DataMap();
		tags.put("NOME_ALUNO", "Maria Silva");
		try {
			servico.gerarContratoComTags(tags, "<<NOME_ALUNO>>".getBytes("UTF-8"), "DOCX", Boolean.FALSE);
			// fail runs only if the call returns, so a contract generated without a licence counts
			// as the failure.
			fail("o contrato não devia ser gerado sem licença");
		} catch (RuntimeException e) {
			assertEquals("Não foi posível encontrar a licença do componente word: Cannot find license.", e.getMessage());
		}
	}
}
