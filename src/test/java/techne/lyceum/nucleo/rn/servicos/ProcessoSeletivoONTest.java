/*
 * Checks ProcessoSeletivoON through its beans. Candidates are enrolled in process VEST2024, with a
 * check on the CPF and on internal processes. Course offers are stored through the DAOs, and
 * candidates are convoked to them at call 1, order 1. A convocation to an offer with no places
 * left is refused. Every test starts from DadosTeste.incluirConcurso.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.modelo.OpcoesVest;
import techne.lyceum.nucleo.modelo.OpcoesVestId;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoVestDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_convocados_vest;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;

/** ProcessoSeletivoON: candidates registered in a selection process, convoked to its course offers. */
public class ProcessoSeletivoONTest extends ContextoAcademico {

	@Test
	public void inscreveCandidatoNoConcurso() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		ProcessoSeletivoON on = bean("processoSeletivoON");
		// incluirCandidato returns the stored row, and its generated code is what the later
		// assertions read.
		Ly_candidato gravado = on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "52998224725"));
		// code generated from the process's year and term, padded to its 6 digits
		assertTrue(gravado.getCandidato(), gravado.getCandidato().matches("20241\\d{6}"));
		// A lookup by the returned key proves the row was written and not only returned.
		assertNotNull(this.<Repositorio>bean("repositorio").buscarPorId(gravado.getPK(), Ly_candidato.class));
	}

	@Test
	public void recusaCandidatoComCpfInvalido() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		final ProcessoSeletivoON on = bean("processoSeletivoON");
		// The same data as the accepted candidate with CPF 52998224725, except for the CPF, so
		// only the CPF check can cause this refusal.
		assertEquals("ServicoCandidatoDAOImpl.cpf.invalido", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "12345678900"));
			}
		}));
	}

	/** A process of the institution's own students takes an active student. */
	@Test
	public void inscreveAlunoAtivoEmConcursoInterno() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "Interno Instituição");
		params.put("concurso", "VEST2024");
		// The process type is changed by SQL after the process is stored. Only then does
		// incluirCandidato see VEST2024 as a process for the institution's own students.
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_CONCURSO SET TIPO_CONCURSO = :tipo WHERE CONCURSO = :concurso", params);
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Ly_candidato candidato = DadosTeste.candidato("VEST2024", "EXATAS", "52998224725");
		// The candidate carries the code of the active student stored just above, and the stored
		// row must keep it.
		candidato.setAluno(ALUNO);
		assertEquals(ALUNO, this.<ProcessoSeletivoON>bean("processoSeletivoON").incluirCandidato(candidato).getAluno());
	}

	/** Process VEST2024 (area EXATAS) with offers of course ADM (unit FAC), shift MAN, of the places given. */
	private void incluirOfertas(long vagas, String... ofertas) throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		// Stores the period and shift MAN that every offer below refers to.
		periodoETurno();
		disciplina("X", "S"); // stores unit FAC
		// Course ADM needs unit FAC, which the disciplina call has just stored.
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(DadosTeste.curso("ADM", "Administração", "FAC"));
		// Each offer code becomes one row with the same course, shift, area and places, and with
		// description "Oferta " followed by the code.
		for (String oferta : ofertas) {
			Ly_curso_vest c = new Ly_curso_vest();
			c.setConcurso("VEST2024");
			c.setCurso_vest(oferta);
			c.setArea("EXATAS");
			c.setCurso("ADM");
			c.setTurno("MAN");
			c.setDescricao("Oferta " + oferta);
			c.setVagas(vagas);
			this.<ServicoCursoVestDAO>bean("servicoCursoVestDAO").incluir(c);
		}
	}

	/**
	 * Every convocation is made at call 1 with order 1; only the offer and the candidate change.
	 */
	private static Ly_convocados_vest convocado(String oferta, String candidato) {
		Ly_convocados_vest c = new Ly_convocados_vest();
		c.setConcurso("VEST2024");
		c.setCurso_vest(oferta);
		c.setCandidato(candidato);
		c.setChamada((short) 1);
		c.setOrdem((short) 1);
		return c;
	}

	/** Two offers stored, a candidate with each as option convoked to it at the first call. */
	@Test
	public void convocaCandidatosAsOfertas() throws Exception {
		// Forty places per offer, so neither convocation runs out of places.
		incluirOfertas(40, "ADM1", "ADM2");
		ProcessoSeletivoON on = bean("processoSeletivoON");
		Repositorio repositorio = bean("repositorio");
		Map<String, String> esperados = new HashMap<String, String>(), convocados = new HashMap<String, String>();
		String[][] ofertasECpfs = { { "ADM1", "52998224725" }, { "ADM2", "11144477735" } };
		for (String[] o : ofertasECpfs) {
			// Each candidate needs a CPF of their own, so the two rows pair an offer with a CPF.
			String candidato = on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", o[1])).getCandidato();
			// The option row makes the offer the candidate's first choice before the convocation.
			// The flush writes it before incluirConvocadosVestibular reads it.
			repositorio.inserir(new OpcoesVest(new OpcoesVestId("VEST2024", o[0], candidato, (short) 1)));
			repositorio.flush();
			on.incluirConvocadosVestibular(convocado(o[0], candidato));
			// The expected entry joins the offer code and its description, for example "ADM1
			// Oferta ADM1".
			esperados.put(candidato, o[0] + " Oferta " + o[0]);
		}
		// With both filters null, the listing returns every convocation of VEST2024, and
		// "descricao" is the offer's description that the listing adds to each row.
		for (Ly_convocados_vest c : on.listarConvocadosVestibular("VEST2024", null, null))
			convocados.put(c.getCandidato(), c.getCurso_vest() + " " + c.get("descricao"));
		assertEquals(esperados, convocados);
	}

	@Test
	public void recusaConvocacaoAOfertaSemVagas() throws Exception {
		// The offer is stored with zero places, so the first convocation is already refused.
		incluirOfertas(0, "ADM1");
		final ProcessoSeletivoON on = bean("processoSeletivoON");
		final String candidato = on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "52998224725")).getCandidato();
		assertEquals("Não há vagas disponíveis para este curso", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.incluirConvocadosVestibular(convocado("ADM1", candidato));
			}
		}));
	}
}
