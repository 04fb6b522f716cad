/*
 * Tests MatriculaON's course closing. inserirEncerramento takes a DataMap with dates as dd/MM/yyyy
 * strings. alterarEncerramentoDoAluno works on a closure row inserted by SQL, and changing its
 * reason must change LY_ALUNO.SIT_ALUNO.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;

/** MatriculaON.inserirEncerramento: a course's closing whose graduation comes after the diploma is refused by its check;
 *  MatriculaON.alterarEncerramentoDoAluno: the student's only closure, altered, sets the status of its new reason. */
public class EncerramentoCursoTest extends ContextoAcademico {

	@Test
	public void recusaColacaoDepoisDoDiploma() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		// The student is flushed so the closing insert finds it in the database.
		this.<Repositorio>bean("repositorio").flush();
		final DataMap dados = new DataMap();
		dados.put("aluno", ALUNO);
		dados.put("motivo", "Conclusao");
		dados.put("curso", "ADM");
		dados.put("turno", "MAN");
		dados.put("curriculo", "C1");
		dados.put("dt_encerramento", "30/07/2030");
		dados.put("ano_encerramento", (short) 2030);
		dados.put("sem_encerramento", (byte) 1);
		// Graduation on 10/08/2030 comes nine days after the diploma of 01/08/2030, which the
		// check refuses.
		dados.put("dt_colacao", "10/08/2030");
		dados.put("dt_diploma", "01/08/2030");
		final MatriculaON on = bean("matriculaON");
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
		// Both reasons must exist in LY_MOTIVOSAIDA, and each uses its code as its description.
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
		// Year and term fill both the entry and the closing columns.
		params.put("ano", 2030);
		params.put("semestre", 1);
		repositorio.executaSQL("INSERT INTO LY_H_CURSOS_CONCL (ALUNO, CURSO, TURNO, CURRICULO, DT_ENCERRAMENTO, MOTIVO, ANO_INGRESSO, SEM_INGRESSO,"
				+ " ANO_ENCERRAMENTO, SEM_ENCERRAMENTO) VALUES (:aluno, :curso, :turno, :curriculo, :data, :motivo, :ano, :semestre, :ano, :semestre)", params);
		MatriculaON on = bean("matriculaON");
		// The same row is read twice and each copy is detached. Changing novo therefore leaves
		// velho with the old reason.
		Ly_h_cursos_concl velho = on.listaEncerramentos(ALUNO).get(0);
		repositorio.detatch(velho);
		Ly_h_cursos_concl novo = on.listaEncerramentos(ALUNO).get(0);
		repositorio.detatch(novo);
		novo.setMotivo("Transferencia");
		on.alterarEncerramentoDoAluno(velho, novo, false);
		// The flush comes before the SQL read, so the student row shows the status the alteration
		// set.
		repositorio.flush();
		params.clear();
		params.put("aluno", ALUNO);
		// The new reason Transferencia must give the status Transferido.
		assertEquals("Transferido", repositorio.buscarSqlMap("SELECT SIT_ALUNO FROM LY_ALUNO WHERE ALUNO = :aluno", params).get(0).getString("SIT_ALUNO"));
	}
}
