/*
 * Tests of closing a student's course. Each test first stores student ALUNO, then builds the
 * closure either as a DataMap or as rows inserted by SQL, and calls MatriculaON or ServicoCurso.
 * Some tests check the refusal message returned by the parent's mensagemDaRecusa, which runs the
 * call inside a Runnable. Others flush the repository and read the stored columns back by SQL.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoCurso;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;

/** MatriculaON.inserirEncerramento: a course's closing whose graduation comes after the diploma is refused by its check;
 *  MatriculaON.alterarEncerramentoDoAluno: the student's only closure, altered, sets the status of its new reason;
 *  ServicoCurso.cadastrarCursoConcluido: a closure naming another faculty stores it as that, not as the diploma's;
 *  MatriculaON.inserirEncerramento by Titulacao: a defence that has a date but failed refuses the closure. */
public class EncerramentoCursoTest extends ContextoAcademico {

	@Test
	public void recusaColacaoDepoisDoDiploma() throws Exception {
		// The flush writes the pending student before the closure is checked against it.
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		this.<Repositorio>bean("repositorio").flush();
		final DataMap dados = new DataMap();
		dados.put("aluno", ALUNO);
		dados.put("motivo", "Conclusao");
		dados.put("curso", "ADM");
		dados.put("turno", "MAN");
		dados.put("curriculo", "C1");
		// The dates are given as dd/MM/yyyy text. The closure date 30/07/2030 comes before both
		// other dates, but the graduation date 10/08/2030 falls nine days after the diploma date
		// 01/08/2030, which is the one case this test triggers.
		dados.put("dt_encerramento", "30/07/2030");
		dados.put("ano_encerramento", (short) 2030);
		dados.put("sem_encerramento", (byte) 1);
		dados.put("dt_colacao", "10/08/2030");
		dados.put("dt_diploma", "01/08/2030");
		final MatriculaON on = bean("matriculaON");
		// The exact Portuguese message is compared, so changing the wording of the check breaks
		// this test.
		assertEquals("Data de colação posterior à do diploma.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.inserirEncerramento(dados);
			}
		}));
	}

	@Test
	public void alteraOUnicoEncerramentoMudaASituacao() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Repositorio repositorio = bean("repositorio");
		Map<String, Object> params = new HashMap<String, Object>();
		// Both exit reasons are inserted with a description equal to their code. The params map is
		// reused afterwards, and its motivo entry is overwritten by the closure row's reason.
		for (String motivo : new String[] { "Evasao", "Transferencia" }) {
			params.put("motivo", motivo);
			repositorio.executaSQL("INSERT INTO LY_MOTIVOSAIDA (MOTIVOSAIDA, DESCRICAO) VALUES (:motivo, :motivo)", params);
		}
		params.put("aluno", ALUNO);
		params.put("data", new SimpleDateFormat("dd/MM/yyyy").parse("30/07/2030"));
		params.put("motivo", "Evasao");
		params.put("curso", "ADM");
		params.put("turno", "MAN");
		params.put("curriculo", "C1");
		params.put("ano", 2030);
		params.put("semestre", 1);
		// The same :ano and :semestre values fill both the entry columns and the closing columns.
		repositorio.executaSQL("INSERT INTO LY_H_CURSOS_CONCL (ALUNO, CURSO, TURNO, CURRICULO, DT_ENCERRAMENTO, MOTIVO, ANO_INGRESSO, SEM_INGRESSO,"
				+ " ANO_ENCERRAMENTO, SEM_ENCERRAMENTO) VALUES (:aluno, :curso, :turno, :curriculo, :data, :motivo, :ano, :semestre, :ano, :semestre)", params);
		MatriculaON on = bean("matriculaON");
		// The first result is detached before the second read, so velho and novo are separate
		// objects and changing novo's reason leaves velho as it was stored.
		Ly_h_cursos_concl velho = on.listaEncerramentos(ALUNO).get(0);
		repositorio.detatch(velho);
		Ly_h_cursos_concl novo = on.listaEncerramentos(ALUNO).get(0);
		repositorio.detatch(novo);
		novo.setMotivo("Transferencia");
		on.alterarEncerramentoDoAluno(velho, novo, false);
		repositorio.flush();
		params.clear();
		params.put("aluno", ALUNO);
		// Altering the only closure from Evasao to Transferencia must leave the student's
		// LY_ALUNO.SIT_ALUNO as Transferido.
		assertEquals("Transferido", repositorio.buscarSqlMap("SELECT SIT_ALUNO FROM LY_ALUNO WHERE ALUNO = :aluno", params).get(0).getString("SIT_ALUNO"));
	}

	@Test
	public void cadastraCursoConcluidoComOutraFaculdade() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Repositorio repositorio = bean("repositorio");
		Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
		// The institution type is inserted before the institution that refers to it as Privada.
		tipo.setTipo_inst("Privada");
		repositorio.inserir(tipo);
		Ly_instituicao outra = new Ly_instituicao();
		outra.setOutra_faculdade("OUT");
		outra.setNome_comp("Faculdade Outra");
		outra.setLocal_vest("N");
		outra.setTipo_inst("Privada");
		repositorio.inserir(outra);
		repositorio.executaSQL("INSERT INTO LY_MOTIVOSAIDA (MOTIVOSAIDA, DESCRICAO) VALUES ('Transferencia', 'Transferencia')");
		repositorio.flush();
		DataMap dados = new DataMap();
		// Here the keys are property paths such as id.aluno and outraFaculdade.outraFaculdade, and
		// the dates are Date objects, unlike the text dates used with inserirEncerramento.
		dados.put("id.aluno", ALUNO);
		dados.put("id.curso", "ADM");
		dados.put("id.turno", "MAN");
		dados.put("id.curriculo", "C1");
		dados.put("id.dataEncerramento", new SimpleDateFormat("dd/MM/yyyy").parse("30/07/2030"));
		dados.put("motivosaida.motivosaida", "Transferencia");
		dados.put("anoIngresso", (short) 2030);
		dados.put("semestreIngresso", (byte) 1);
		dados.put("anoEncerramento", (short) 2030);
		dados.put("semestreEncerramento", (byte) 1);
		dados.put("outraFaculdade.outraFaculdade", "OUT");
		this.<ServicoCurso>bean("servicoCurso").cadastrarCursoConcluido(dados);
		repositorio.flush();
		DataMap linha = repositorio.buscarSqlMap("SELECT OUTRA_FACULDADE, DIPLOMA_FACULDADE FROM LY_H_CURSOS_CONCL", mapa()).get(0);
		// Both columns are joined in one string, so "OUT null" requires OUTRA_FACULDADE to be OUT
		// and DIPLOMA_FACULDADE to be empty.
		assertEquals("OUT null", linha.getString("OUTRA_FACULDADE") + " " + linha.getString("DIPLOMA_FACULDADE"));
	}

	@Test
	public void recusaTitulacaoComDefesaDatadaReprovada() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Repositorio repositorio = bean("repositorio");
		// This UPDATE has no WHERE clause, so every curriculum row is marked as requiring a thesis
		// and research.
		repositorio.executaSQL("UPDATE LY_CURRICULO SET TESE_DISSERTACAO = 'S', PESQUISA = 'S'");
		repositorio.executaSQL("INSERT INTO LY_MOTIVOSAIDA (MOTIVOSAIDA, DESCRICAO) VALUES ('Titulacao', 'Titulacao')");
		repositorio.executaSQL("INSERT INTO LY_AREA_PESQUISA (AREA_PESQUISA) VALUES ('A1')");
		repositorio.executaSQL("INSERT INTO LY_LINHA_PESQUISA (AREA_PESQUISA, LINHA_PESQUISA) VALUES ('A1', 'L1')");
		repositorio.executaSQL("INSERT INTO LY_DADOS_POS (ALUNO, DT_ACEITE_PESQ, DT_FASE_CURRICULAR) VALUES (:aluno, :data, :data)",
				mapa("aluno", ALUNO, "data", INICIO));
		// Defence 1 has date INICIO but APROVADO 'N': it is dated yet failed.
		repositorio.executaSQL("INSERT INTO LY_DADOS_DEFESA (ALUNO, DEFESA, AREA_PESQUISA, LINHA_PESQUISA, DATA_DEFESA, APROVADO)"
				+ " VALUES (:aluno, 1, 'A1', 'L1', :data, 'N')", mapa("aluno", ALUNO, "data", INICIO));
		repositorio.flush();
		// mapa builds the closure from key/value pairs, the same keys the first test puts one by
		// one.
		final DataMap dados = mapa("aluno", ALUNO, "motivo", "Titulacao", "curso", "ADM", "turno", "MAN", "curriculo", "C1",
				"dt_encerramento", "30/07/2030", "ano_encerramento", (short) 2030, "sem_encerramento", (byte) 1);
		final MatriculaON on = bean("matriculaON");
		// The expected text is looked up from its message key, so this test does not depend on the
		// wording of the message.
		assertEquals(MensagemLyceum.get("ServicoHCursosConcl.defesa.nao.aprovada"), mensagemDaRecusa(new Runnable() {
			public void run() {
				on.inserirEncerramento(dados);
			}
		}));
	}
}
