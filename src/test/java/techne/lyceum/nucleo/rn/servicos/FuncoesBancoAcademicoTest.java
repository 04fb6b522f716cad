/*
 * Tests academic listings whose SQL calls dbo functions on times and hours. One test stores
 * operating slots for shift MAN at UF1 and queries a time window. The other gives teacher 7 a
 * weekly class, an agenda lesson and a weekly activity in March 2030, then checks the three hour
 * totals. Both build every time with hora.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAgendaDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteTiposAtividadesDAO;
import techne.lyceum.nucleo.rn.ServicoHorOperDAO;
import techne.lyceum.nucleo.rn.ServicoVinculoDocenteAtividadesDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente_atividades_horarios;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_vinculo_docente_atividades;

/** Academic jobs whose SQL calls the database's dbo functions (operating hours, a teacher's hours). */
public class FuncoesBancoAcademicoTest extends ContextoAcademico {

	/**
	 * Builds a local Date from a 1-based month. Because clear() zeroes seconds and milliseconds,
	 * equal arguments always give equal dates; for example hora(1900, 1, 1, 11, 0) is 11:00 on 1
	 * January 1900, whose date part does not matter where only the time is compared.
	 */
	private static Date hora(int ano, int mes, int dia, int h, int min) {
		Calendar c = Calendar.getInstance();
		c.clear();
		// Calendar months start at 0, hence mes - 1.
		c.set(ano, mes - 1, dia, h, min);
		return c.getTime();
	}

	/** Operating slots from 10:00 to 12:30 of another day (dbo.OBTEM_HORA compares the times only): the 11-12 slot, not 8-9. */
	@Test
	public void listaHorarioOperacionalPelaHora() throws Exception {
		aluno(ALUNO); // stores shift MAN and physical unit UF1
		for (int h : new int[] { 8, 11 }) {
			Ly_hor_oper ho = new Ly_hor_oper();
			ho.setTurno("MAN");
			ho.setFaculdade("UF1");
			ho.setDia_semana((byte) 2);
			// The 8:00 slot is lesson 1 and the 11:00 slot is lesson 2, so the expected aula 2
			// identifies the 11-12 slot.
			ho.setAula((short) (h == 8 ? 1 : 2));
			ho.setHoraini_aula(hora(1900, 1, 1, h, 0));
			ho.setHorafim_aula(hora(1900, 1, 1, h + 1, 0));
			this.<ServicoHorOperDAO>bean("servicoHorOperDAO").incluir(ho);
		}
		// The window is 10:00 to 12:30 on 4 March 2030. The 11-12 slot falls inside it, while 8-9
		// ends before it starts.
		List<DataMap> horarios = this.<InstituicaoON>bean("instituicaoON").listarHorarioOperacional(null, "UF1", null, null,
				hora(2030, 3, 4, 10, 0), hora(2030, 3, 4, 12, 30));
		assertEquals(1, horarios.size());
		assertEquals(Short.valueOf((short) 2), horarios.get(0).getShort("aula"));
	}

	/** March 2030 of teacher 7: the Monday 11-12 class on its 4 Mondays (dbo.HORAS_DOCENTE_HOR_AULA), a 2h30 agenda lesson
	 *  (dbo.HORAS_DOCENTE_AGENDA) and a Wednesday 14-16 activity on its 4 Wednesdays (dbo.HORAS_DOCENTE_ATIVIDADES). */
	@Test
	public void listaHorasDoDocenteNoMes() throws Exception {
		Repositorio repositorio = bean("repositorio");
		// Class T1 runs from 11:00 to 12:00 with teacher 7; Mondays in March 2030 (4, 11, 18, 25)
		// give the expected 4 hours.
		turmaEDocente(hora(1900, 1, 1, 11, 0), hora(1900, 1, 1, 12, 0));
		DataMap horario = new DataMap();
		horario.param("ANO", (short) 2030).param("SEMESTRE", (byte) 1).param("DISCIPLINA", "EST1").param("TURMA", "T1")
				.param("TURNO", "MAN").param("FACULDADE", "UF1").param("NUM_FUNC", 7L).param("AULA", (short) 1)
				.param("DIA_SEMANA", (byte) 2).param("DATA_INICIO", INICIO).param("DATA_FIM", FIM).param("FREQUENCIA", "Semanal");
		this.<MatriculaON>bean("matriculaON").cadastrarHorarioDaTurma(horario, "admin", true);
		Ly_agenda a = new Ly_agenda();
		a.setAno((short) 2030);
		a.setSemestre((byte) 1);
		a.setNum_func(7L);
		a.setDependencia("SALA1");
		a.setData(hora(2030, 3, 5, 0, 0));
		a.setHora_inicio(hora(2030, 3, 5, 8, 0));
		// 8:00 to 10:30 is the expected 2.5 hours of agenda time.
		a.setHora_fim(hora(2030, 3, 5, 10, 30));
		a.setGera_lista("N");
		a.setCancelada("N");
		a.setEvento_cump("N");
		this.<ServicoAgendaDAO>bean("ServicoAgendaDAO").incluir(a);
		Ly_docente_tipos_atividades pesquisa = new Ly_docente_tipos_atividades();
		pesquisa.setCodativ_docen((short) 1);
		pesquisa.setDescricao("Pesquisa");
		pesquisa.setDisponivel("N");
		this.<ServicoDocenteTiposAtividadesDAO>bean("servicoDocenteTiposAtividadesDAO").incluir(pesquisa);
		Ly_docente_atividades_horarios at = new Ly_docente_atividades_horarios();
		at.setAtv_docente(1L);
		at.setNum_func(7L);
		at.setCodativ_docen((short) 1);
		at.setData_ini(INICIO);
		at.setData_fim(FIM);
		// Wednesdays 14:00 to 16:00 are 2 hours on 6, 13, 20 and 27 March 2030, for the expected 8
		// hours.
		at.setDia_semana((byte) 4);
		at.setHora_inicio(hora(1899, 12, 30, 14, 0));
		at.setHora_fim(hora(1899, 12, 30, 16, 0));
		repositorio.inserir(at); // its DAO stops at the customer procedure A_VALIDA_ATIVEXT_CENTROCUSTO, not this test's
		// One link of type Aula and one of type Pesquisa for March 2030 yield the two result rows:
		// the class and agenda row first, the activity row second.
		for (String tipo : new String[] { "Aula", "Pesquisa" }) {
			Ly_vinculo_docente_atividades v = new Ly_vinculo_docente_atividades();
			v.setNum_func(7L);
			v.setAno((short) 2030);
			v.setMes((byte) 3);
			v.setTipo(tipo);
			v.setQtd(BigDecimal.ONE);
			this.<ServicoVinculoDocenteAtividadesDAO>bean("servicoVinculoDocenteAtividadesDAO").incluir(v);
		}
		// Writes the pending rows so the SQL of the listing sees them.
		repositorio.flush();

		List<DataMap> horas = this.<DocenteON>bean("docenteON").listarHorasAtividadesPorDadosDocenteEPeriodo(7L, null, null, null, null,
				(short) 2030, (byte) 3, (short) 2030, (byte) 3);
		assertEquals(2, horas.size());
		DataMap aula = horas.get(0), atividade = horas.get(1);
		// compareTo ignores scale, so 4 and 4.00 both pass.
		assertEquals(0, new BigDecimal("4").compareTo(aula.getBigDecimal("horas_docente_hor_aula")));
		assertEquals(0, new BigDecimal("2.5").compareTo(aula.getBigDecimal("horas_docente_agenda")));
		assertEquals(0, new BigDecimal("8").compareTo(atividade.getBigDecimal("horas_docente_atividades")));
	}
}
