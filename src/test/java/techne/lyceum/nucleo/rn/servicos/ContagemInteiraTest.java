package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoVestDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_area_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_vagas;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;

/** Counts the code reads as the Integer SQL Server's COUNT gives, under an alias (issue 36, item 1). */
public class ContagemInteiraTest extends ContextoNotas {

	/** Class T1 of EST1 with absence groups F1 and F2: the enrolled student has 3 absences in F1, none in F2. */
	@Test
	public void totalDeAlunosComFaltasNoGrupo() throws Exception {
		alunoETurma();
		matriculaNaTurma();
		AvaliacaoON on = bean("avaliacaoON");
		for (String grupo : new String[] { "F1", "F2" }) {
			Ly_freq f = new Ly_freq();
			f.setDisciplina("EST1");
			f.setTurma("T1");
			f.setAno(ANO);
			f.setPeriodo(SEM);
			f.setFreq(grupo);
			f.setDescricao("Frequência " + grupo);
			f.setOrdem((short) (grupo.equals("F1") ? 1 : 2));
			on.cadastrarFrequencia(f);
		}
		FaltasPorGrupoDoAlunoTD faltas = new FaltasPorGrupoDoAlunoTD();
		faltas.setCodAluno(ALUNO);
		faltas.setDisciplina("EST1");
		faltas.setTurma("T1");
		faltas.setAno(ANO);
		faltas.setPeriodo(SEM);
		DataMap grupo = new DataMap();
		grupo.put("codGrupoDeFrequencia", "F1");
		grupo.put("qtdFaltas", "3");
		faltas.setListaGruposFreq(Collections.singletonList(grupo));
		on.lancarFaltasPorGrupo("EST1", "T1", ANO, SEM, faltas, null, true);
		assertEquals(Integer.valueOf(1), on.obterTotalAlunosComFaltas("EST1", "T1", ANO, SEM, "F1"));
		assertEquals(Integer.valueOf(0), on.obterTotalAlunosComFaltas("EST1", "T1", ANO, SEM, "F2"));
	}

	/** Two agreement options of 2030/1, the first with its online document, the second without; an option is required. */
	@Test
	public void documentoDaOpcaoDeAcordo() throws Exception {
		periodoETurno();
		DadosTeste.incluirCodigoDeLancamento("ACORDO", "Acordo", 1, "S", "N");
		Long[] opcoes = new Long[2];
		for (int i = 0; i < 2; i++) {
			Ly_opcoes_acordo opcao = new Ly_opcoes_acordo();
			opcao.setAno(ANO);
			opcao.setPeriodo(SEM);
			opcao.setDtinicio(INICIO);
			opcao.setDtfim(FIM);
			opcao.setGera_boleto("N");
			opcao.setCodigo_lanc("ACORDO");
			opcao.setAc_nao_vencidas("N");
			opcao.setAc_dias_prim_venc((short) 10);
			opcao.setEfetiva_acordo("N");
			opcao.setAc_cheque_sem_fundo("N");
			opcao.setAc_todas_cobrancas("N");
			opcao.setCob_mensalidade("S");
			opcoes[i] = this.<ServicoOpcoesAcordoDAO>bean("servicoOpcoesAcordoDAO").incluir(opcao).getOpcao_acordo();
		}
		final FinanceiroON on = bean("financeiroON");
		Ly_doc_acordo_online d = new Ly_doc_acordo_online();
		d.setOpcao_acordo(opcoes[0]);
		d.setDescricao("Termo de acordo");
		d.setDocumento("<html>Termo</html>".getBytes("UTF-8"));
		on.incluirDocAcordoOnline(d);
		assertTrue(on.existeDocumentoAcordo(opcoes[0]));
		assertFalse(on.existeDocumentoAcordo(opcoes[1]));
		assertEquals("Campo obrigatório não informado: Código da Opção do Acordo..", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.existeDocumentoAcordo(null);
			}
		}));
	}

	/** Process VEST2024 takes the places process VEST2023 left in its offers of course ADM (curriculum C1): 40 in series 1
	 *  and 30 in series 2, one active student of each series admitted by VEST2023; a process is required. */
	@Test
	public void vagasRemanescentesDoConcurso() throws Exception {
		Ly_aluno aluno = aluno(ALUNO);
		Ly_serie serie2 = new Ly_serie();
		serie2.setCurso("ADM");
		serie2.setTurno("MAN");
		serie2.setCurriculo("C1");
		serie2.setSerie((short) 2);
		serie2.setDescricao("Segundo período");
		this.<ServicoSerieDAO>bean("servicoSerieDAO").incluir(serie2);
		DadosTeste.incluirConcurso("VEST2023", "EXATAS");
		Ly_concurso concurso = new Ly_concurso();
		concurso.putAll(this.<Repositorio>bean("repositorio").buscarPorId("VEST2023", Ly_concurso.class));
		concurso.setConcurso("VEST2024");
		this.<ServicoConcursoDAO>bean("servicoConcursoDAO").incluir(concurso);
		Ly_area_concurso area = new Ly_area_concurso();
		area.setArea("EXATAS");
		area.setConcurso("VEST2024");
		this.<ServicoAreaConcursoDAO>bean("servicoAreaConcursoDAO").incluir(area);
		final ProcessoSeletivoON on = bean("processoSeletivoON");
		Ly_concurso_vagas vinculo = new Ly_concurso_vagas();
		vinculo.setConcurso("VEST2024");
		vinculo.setConcurso_vagas("VEST2023");
		on.incluirConcursoVagas(vinculo);
		for (String c : new String[] { "VEST2023", "VEST2024" })
			for (short serie = 1; serie <= 2; serie++) {
				Ly_curso_vest oferta = new Ly_curso_vest();
				oferta.setConcurso(c);
				oferta.setCurso_vest("ADM" + serie);
				oferta.setArea("EXATAS");
				oferta.setCurso("ADM");
				oferta.setTurno("MAN");
				oferta.setCurriculo("C1");
				oferta.setSerie(serie);
				oferta.setDescricao("Administração, série " + serie);
				oferta.setVagas(c.equals("VEST2024") ? 0L : serie == 1 ? 40L : 30L);
				this.<ServicoCursoVestDAO>bean("servicoCursoVestDAO").incluir(oferta);
			}
		ServicoAlunoDAO alunos = bean("servicoAlunoDAO");
		aluno.setConcurso("VEST2023");
		alunos.incluir(aluno);
		Ly_aluno segundo = new Ly_aluno();
		segundo.putAll(aluno);
		segundo.setAluno("2030002");
		segundo.setPessoa(pessoa("Bruno Dias").getPessoa());
		segundo.setNome_compl("Bruno Dias");
		segundo.setSerie((short) 2);
		alunos.incluir(segundo);
		on.preencherVagas("VEST2024");
		String vagas = "SELECT VAGAS FROM LY_CURSO_VEST WHERE CONCURSO = 'VEST2024' AND CURSO_VEST = :id";
		assertEquals(Long.valueOf(39), consulta(vagas, "ADM1").getLong("VAGAS"));
		assertEquals(Long.valueOf(29), consulta(vagas, "ADM2").getLong("VAGAS"));
		assertEquals("ServicoConcursoDAO.preencheVagas.concurso.obrigatorio", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.preencherVagas(null);
			}
		}));
	}
}
