package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoHorOperDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;

/** MatriculaON.cadastrarHorarioDaTurma: class T1 gets its Monday first lesson with its teacher. */
public class HorarioTurmaTest extends ContextoAcademico {

	@Test
	public void cadastraHorarioDaTurma() throws Exception {
		Repositorio repositorio = bean("repositorio");
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO)); // with shift MAN and physical unit UF1
		Ly_disciplina disciplina = disciplinaDeEstagio("EST1", "S");
		disciplina.setAulas_sem_aula(new BigDecimal(2));
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina);
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST1"));
		Date inicio = new Date(11 * 3600000L), fim = new Date(12 * 3600000L);
		Ly_hor_oper ho = new Ly_hor_oper();
		ho.setTurno("MAN");
		ho.setFaculdade("UF1");
		ho.setDia_semana((byte) 2);
		ho.setAula((short) 1);
		ho.setHoraini_aula(inicio);
		ho.setHorafim_aula(fim);
		this.<ServicoHorOperDAO>bean("servicoHorOperDAO").incluir(ho);
		Ly_docente d = new Ly_docente();
		d.setNum_func(7L);
		d.setNome_compl("Carlos Lima");
		d.setEndereco("Rua C");
		d.setEnd_num("3");
		d.setMunicipio(CIDADE);
		d.setCep("01000000");
		d.setRg_tipo("RG");
		d.setRg_num("123");
		d.setRg_emissor("SSP");
		d.setFechar_turma_internet("N");
		repositorio.inserir(d); // as AgendaONTest: the teacher's own job is not this test's

		DataMap horario = new DataMap();
		horario.param("ANO", (short) 2030).param("SEMESTRE", (byte) 1).param("DISCIPLINA", "EST1").param("TURMA", "T1")
				.param("TURNO", "MAN").param("FACULDADE", "UF1").param("NUM_FUNC", 7L).param("AULA", (short) 1)
				.param("DIA_SEMANA", (byte) 2).param("DATA_INICIO", INICIO).param("DATA_FIM", FIM).param("FREQUENCIA", "Semanal");
		Ly_hor_aula ha = this.<MatriculaON>bean("matriculaON").cadastrarHorarioDaTurma(horario, "admin", true);
		assertEquals(new BigDecimal("1.00"), ha.getQtde_aula());
	}
}
