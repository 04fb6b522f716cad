package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.tabela.Ly_candidato;

/** ProcessoSeletivoON: candidates registered in a selection process. */
public class ProcessoSeletivoONTest extends ContextoLyceum {

	@Test
	public void inscreveCandidatoNoConcurso() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		ProcessoSeletivoON on = bean("processoSeletivoON");
		Ly_candidato gravado = on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "52998224725"));
		// code generated from the process's year and term, padded to its 6 digits
		assertTrue(gravado.getCandidato(), gravado.getCandidato().matches("20241\\d{6}"));
		assertNotNull(this.<Repositorio>bean("repositorio").buscarPorId(gravado.getPK(), Ly_candidato.class));
	}

	@Test
	public void recusaCandidatoComCpfInvalido() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		final ProcessoSeletivoON on = bean("processoSeletivoON");
		assertEquals("ServicoCandidatoDAOImpl.cpf.invalido", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "12345678900"));
			}
		}));
	}
}
