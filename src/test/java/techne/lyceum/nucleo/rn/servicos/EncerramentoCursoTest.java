package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;

/** MatriculaON.inserirEncerramento: a course's closing whose graduation comes after the diploma is refused by its check. */
public class EncerramentoCursoTest extends ContextoAcademico {

	@Test
	public void recusaColacaoDepoisDoDiploma() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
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
		dados.put("dt_colacao", "10/08/2030");
		dados.put("dt_diploma", "01/08/2030");
		final MatriculaON on = bean("matriculaON");
		assertEquals("Data de colação posterior à do diploma.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.inserirEncerramento(dados);
			}
		}));
	}
}
