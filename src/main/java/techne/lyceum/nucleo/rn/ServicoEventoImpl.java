/*
 * Decides, for a student, a class or a course, whether configured academic events (EventoCurso
 * rows) exist and whether the current moment falls inside their date window, then turns those
 * answers into flags for services, exams and attendance groups. The public entry points collect
 * services, enrollments, exams or attendance groups through the injected Repositorio and call
 * verificaExisteEvento for each one. verificaExisteEvento dispatches on TipoFiltro to one of four
 * private checkers, which return a DataMap with the booleans existeEvento and validaEvento, or
 * null for unsupported cases. Callers treat "no event" and "event inside its window" as released
 * and "event outside its window" as blocked, except where foraPeriodo asks to block items that
 * have no event. Repositorio and ServicoOpcoes must both be set, through the constructor or the
 * Spring setters, before any call.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoEvento")
public class ServicoEventoImpl implements ServicoEvento {

	/**
	 * Runs every JPQL and native SQL query in this class. It must be set before any public method
	 * is called, or the first query throws NullPointerException.
	 */
	Repositorio repositorio;
	/**
	 * Used only by verValEvento15, to load the Opcoes for the student's faculty and course.
	 */
	ServicoOpcoes servicoOpcoes;

	/**
	 * No-argument constructor for the container; both collaborators are then filled in by the
	 * setters.
	 */
	public ServicoEventoImpl() {
	}

	/**
	 * Builds a fully wired instance without relying on setter injection.
	 */
	public ServicoEventoImpl(Repositorio repositorio,
			ServicoOpcoes servicoOpcoes) {
		this.repositorio = repositorio;
		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	/**
	 * Returns one single-entry map per web-requestable service of the student, mapping the service
	 * code to "S" or "N". "N" appears only when an event of the given type exists for that service
	 * in the student's course and today is outside its window. Returns null when the student has
	 * no qualifying service, and an empty list when the student's course code is blank.
	 */
	@Override
	public List<DataMap> verValEvento15(TipoEvento evento, String codAluno) {
		if (Validacoes.ehNullOuVazio(evento))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Evento"));

		if (Validacoes.ehNullOuVazio(codAluno))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Aluno"));

		// curso and faculdade start as empty strings and keep that value when the lookups below
		// find no row, so the options lookup still gets non-null arguments in that case.
		String curso = "";
		String faculdade = "";
		int chave = 0;
		// Busca serviços
		StringBuilder consultaServicos = new StringBuilder(
				"SELECT src.servico as servico ");
		// Services come from VW_SERVICO_RESTRITO_CURSO and must be flagged requestable on the web
		// and by the student. They must also be tied to the student's course or have no course at
		// all.
		consultaServicos.append(" FROM VW_SERVICO_RESTRITO_CURSO src, LY_Aluno a ");
		consultaServicos.append(" WHERE src.SOLICITAVEL_WEB = 'S' ");
		consultaServicos.append("   AND src.ALUNO_SOLIC = 'S' ");
		consultaServicos.append("   AND (a.curso = src.curso OR src.curso is null) ");
		consultaServicos.append("   AND a.aluno = :codAluno ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		List<DataMap> listaServicos = repositorio.buscarSqlMap(consultaServicos
				.toString(), pars);
				
		// Course, faculty and options are only looked up when at least one service qualifies;
		// otherwise the method falls through to return null.
		if (!listaServicos.isEmpty()) {

			// Busca o código do curso do aluno
			StringBuilder consultaCurso = new StringBuilder(
					"SELECT a.Curso as codCurso ");
			consultaCurso.append("FROM Ly_Aluno a ");
			consultaCurso.append("WHERE a.Aluno = :codAluno");
			List<DataMap> listaCurso = repositorio.buscarSqlMap(consultaCurso
					.toString(), pars);

			if (!listaCurso.isEmpty())
				curso = (String) listaCurso.get(0).get("codCurso");

			// Busca a faculdade do aluno
			StringBuilder consultaFaculdade = new StringBuilder(
					"SELECT c.faculdade as faculdade ");
			consultaFaculdade.append("FROM Ly_Curso c ");
			consultaFaculdade.append("WHERE c.curso = :codCurso");
			// A new parameter map replaces the student code with the course code for the faculty
			// query.
			pars = new DataMap();
			pars.put("codCurso", curso);
			List<DataMap> listaFaculdade = repositorio.buscarSqlMap(consultaFaculdade
					.toString(), pars);

			if (!listaFaculdade.isEmpty())
				faculdade = (String) listaFaculdade.get(0).get("faculdade");

			// Verifica se a faculdade e o curso possuem as opções
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(faculdade, curso);

			if (opcoes != null) {

				chave = opcoes.getChave();

				// Exibe serviço aluno
				List<DataMap> exibeServ = new ArrayList<DataMap>();

				for (DataMap servico : listaServicos) {

					// Services are only evaluated when the course is non-blank. With a blank
					// course, the loop adds nothing and the empty list is returned.
					if (curso != null && !curso.trim().equals("")) {

						// Each service gets its own map, so the result is a list of one-key maps
						// rather than one combined map.
						DataMap mapVisivel = new DataMap();

						// Verificar se existe o evento para o serviço
						DataMap verEvento = verificaExisteEvento(evento,
								curso, null, null, TipoFiltro.Servico,
								(String) servico.get("servico"), null, null,
								null, null);

						// With the Servico filter, verificaExisteEvento only uses evento, curso
						// and the service code; the nulls passed for year, period and the other
						// filters are ignored.
						boolean existeEvento = verEvento
								.getBoolean("existeEvento");
						boolean validaEvento = verEvento
								.getBoolean("validaEvento");

						// Decision table: event exists and today is inside its window gives "S";
						// event exists but today is outside gives "N"; no event configured gives
						// "S". Only an out-of-window event therefore marks a service "N".
						if (existeEvento) {
							if (validaEvento) {
								mapVisivel.put((String) servico.get("servico"),
										"S");
							} else {
								mapVisivel.put((String) servico.get("servico"),
										"N");
							}
						} else {
							mapVisivel.put((String) servico.get("servico"),
									"S");
						}
						exibeServ.add(mapVisivel);
					}
				}
				return exibeServ;
			} else {
				throw new LyceumInternalException(
						MensagemLyceum
								.get("aonline.aplicacao.evento.sem.opcoes"));
			}
		}
		return null;
	}

	/**
	 * Verifica as datas de inicio e final do evento de Notas/Frequência
	 * 
	 * @param codAluno
	 *            Código do Aluno
	 * @return DataMap com a chave acesso e a situação (S/N) de cada prova e
	 *         frequência
	 */
	@Override
	public DataMap verEventosBoletimAluno(String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Aluno"));

		// Keys filled below: "acesso" (set only to false), PROVA_/FREQ_ per enrollment, and P_/F_
		// per exam or attendance group. The values are "S" or "N".
		DataMap retorno = new DataMap();
		String codDisciplina = null;
		String codTurma = null;
		Short ano = null;
		Byte semestre = null;
		String codProva = null;
		String frequencia = null;

		// The enrollment query has no ORDER BY, so which row counts as "first" below depends on
		// the database.
		StringBuilder consultaDadosAluno = new StringBuilder(
				"select m.id.disciplina as disciplina, m.id.turma as turma, m.id.ano as ano, m.id.semestre as semestre ");
		consultaDadosAluno.append("\tfrom Matricula m ");
		consultaDadosAluno.append("\twhere m.id.aluno = :codAluno ");

		DataMap paramsDadosAluno = new DataMap();
		paramsDadosAluno.put("codAluno", codAluno);

		List<DataMap> listaDadosAluno = repositorio.buscarJPQLMap(consultaDadosAluno
				.toString(), paramsDadosAluno);

		// Verifica a existência do evento Evento18
		// Verifica a existência do evento Evento19 (Frequência)
		if (!listaDadosAluno.isEmpty()) {

			// Only the first enrollment's disciplina, turma, ano and semestre feed the general
			// access checks. The VERIFICACAO1 marker makes the prova/frequência checkers accept
			// only event rows whose tipoFiltro and valorFiltro are both empty.
			DataMap dadosAluno = listaDadosAluno.get(0);

			codDisciplina = dadosAluno.getString("disciplina");
			codTurma = dadosAluno.getString("turma");
			ano = dadosAluno.getShort("ano");
			semestre = dadosAluno.getByte("semestre");

			DataMap validaEvento18Map = verificaExisteEvento(
					TipoEvento.Evento18, null, ano, semestre,
					TipoFiltro.Prova, null, "VERIFICACAO1", codTurma,
					codDisciplina, null);

			// "acesso" becomes false when Evento18 or Evento19 has such a general event outside
			// its window. Otherwise the key is never put, so callers must treat its absence as
			// access allowed.
			if (validaEvento18Map.getBoolean("existeEvento")
					&& !validaEvento18Map.getBoolean("validaEvento")) {
				retorno.put("acesso", false);
			}

			DataMap validaEvento19Map = verificaExisteEvento(
					TipoEvento.Evento19, null, ano, semestre,
					TipoFiltro.Frequência, null, "VERIFICACAO1",
					codTurma, codDisciplina, null);

			if (validaEvento19Map.getBoolean("existeEvento")
					&& !validaEvento19Map.getBoolean("validaEvento")) {
				retorno.put("acesso", false);
			}

			// Per enrollment, filtro1 is null. Of the filter branches, only event rows filtered by
			// DISCIPLINA can then match, because the VERIFICACAO1 and PROVA/FREQUÊNCIA branches
			// need a non-null filtro1.
			for (DataMap map : listaDadosAluno) {

				codDisciplina = map.getString("disciplina");
				codTurma = map.getString("turma");
				ano = map.getShort("ano");
				semestre = map.getByte("semestre");

				DataMap evento18Map = verificaExisteEvento(
						TipoEvento.Evento18, null, ano, semestre,
						TipoFiltro.Prova, null, null, codTurma,
						codDisciplina, null);

				if (!evento18Map.isEmpty()) {

					boolean existeEventoProva = evento18Map
							.getBoolean("existeEvento");
					boolean validaEventoProva = evento18Map
							.getBoolean("validaEvento");

					if (existeEventoProva) {
						if (validaEventoProva) {
							// Example key: disciplina D1, turma T1, semestre 1 gives
							// "PROVA_D1_T1_<ano>_1". The S/N choice follows the same table as for
							// services: only an existing event outside its window yields "N".
							retorno.put("PROVA_" + codDisciplina + "_"
									+ codTurma + "_" + ano + "_" + semestre,
									"S");
						} else {
							retorno.put("PROVA_" + codDisciplina + "_"
									+ codTurma + "_" + ano + "_" + semestre,
									"N");
						}
					} else {
						retorno.put("PROVA_" + codDisciplina + "_" + codTurma
								+ "_" + ano + "_" + semestre, "S");
					}
				}

				// Same check for attendance, using Evento19 and the FREQ_ prefix. Enrollments
				// sharing disciplina, turma, ano and semestre write the same key, so the last one
				// wins.
				DataMap evento19Map = verificaExisteEvento(
						TipoEvento.Evento19, null, ano, semestre,
						TipoFiltro.Frequência, null, null,
						codTurma, codDisciplina, null);

				if (!evento19Map.isEmpty()) {

					boolean existeEventoFreq = evento19Map
							.getBoolean("existeEvento");
					boolean validaEventoFreq = evento19Map
							.getBoolean("validaEvento");

					if (existeEventoFreq) {
						if (validaEventoFreq) {
							retorno.put("FREQ_" + codDisciplina + "_"
									+ codTurma + "_" + ano + "_" + semestre,
									"S");
						} else {
							retorno.put("FREQ_" + codDisciplina + "_"
									+ codTurma + "_" + ano + "_" + semestre,
									"N");
						}
					} else {
						retorno.put("FREQ_" + codDisciplina + "_" + codTurma
								+ "_" + ano + "_" + semestre, "S");
					}
				}
			}

			// Verifica a existência do evento na query do Evento18 (Provas)
			List<DataMap> totalProvas = listarProvasEventoBoletim(codAluno);

			// Each online exam of each enrolled class or subclass is checked on its own, with the
			// exam code as filtro1, so PROVA-filtered event rows can match too. Example key: exam
			// P1 of D1/T1, semestre 1 gives "P_D1_T1_<ano>_1_P1". When the row came from a
			// subclass query, the turma in the key is the subclass.
			for (DataMap prova : totalProvas) {

				codDisciplina = prova.getString("disciplina");
				codTurma = prova.getString("turma");
				ano = prova.getShort("ano");
				semestre = prova.getByte("semestre");
				codProva = prova.getString("prova");

				DataMap eventoTotalProvas = verificaExisteEvento(
						TipoEvento.Evento18, null, ano, semestre,
						TipoFiltro.Prova, null, codProva, codTurma,
						codDisciplina, null);

				if (!eventoTotalProvas.isEmpty()) {
					boolean existeEventoTotalProva = eventoTotalProvas
							.getBoolean("existeEvento");
					boolean validaEventoTotalProva = eventoTotalProvas
							.getBoolean("validaEvento");

					if (existeEventoTotalProva) {
						if (validaEventoTotalProva) {
							retorno.put("P_" + codDisciplina + "_" + codTurma
									+ "_" + ano + "_" + semestre + "_"
									+ codProva, "S");
						} else {
							retorno.put("P_" + codDisciplina + "_" + codTurma
									+ "_" + ano + "_" + semestre + "_"
									+ codProva, "N");
						}
					} else {
						retorno.put("P_" + codDisciplina + "_" + codTurma + "_"
								+ ano + "_" + semestre + "_" + codProva, "S");
					}
				}
			}

			// Verifica a existência do evento para cada frequência
			List<DataMap> totalFrequencias = listarFrequenciasEventoBoletim(codAluno);

			// Same per-group check for attendance with Evento19. The freq code is passed as
			// filtro1 so FREQUÊNCIA-filtered event rows can match, and keys get the F_ prefix with
			// the freq code appended.
			for (DataMap freq : totalFrequencias) {

				codDisciplina = freq.getString("disciplina");
				codTurma = freq.getString("turma");
				ano = freq.getShort("ano");
				semestre = freq.getByte("semestre");
				frequencia = freq.getString("freq");

				DataMap eventoTotalFreq = verificaExisteEvento(
						TipoEvento.Evento19, null, ano, semestre,
						TipoFiltro.Frequência, null, frequencia,
						codTurma, codDisciplina, null);

				if (!eventoTotalFreq.isEmpty()) {
					boolean existeEventoTotalFreq = eventoTotalFreq
							.getBoolean("existeEvento");
					boolean validaEventoTotalFreq = eventoTotalFreq
							.getBoolean("validaEvento");

					if (existeEventoTotalFreq) {
						if (validaEventoTotalFreq) {
							retorno.put("F_" + codDisciplina + "_" + codTurma
									+ "_" + ano + "_" + semestre + "_"
									+ frequencia, "S");
						} else {
							retorno.put("F_" + codDisciplina + "_" + codTurma
									+ "_" + ano + "_" + semestre + "_"
									+ frequencia, "N");
						}
					} else {

						retorno.put("F_" + codDisciplina + "_" + codTurma + "_"
								+ ano + "_" + semestre + "_" + frequencia, "S");
					}
				}
			}
		} else {
			// A student with no enrollments is reported as an error rather than as an empty
			// result.
			throw new LyceumException(
					MensagemLyceum
							.get("aonline.notas.faltas.aluno.sem.disciplinas.matriculadas"));
		}
		return retorno;
	}

	/**
	 * Retorna a lista de disciplinas e turmas das provas on-line
	 * 
	 * @param codAluno
	 * @return Lista de DataMap: disciplina, turma, ano, semestre, prova
	 */
	private List<DataMap> listarProvasEventoBoletim(String codAluno) {
		// Results are concatenated in query order: the enrollment's own class, then subturma1,
		// then subturma2. An exam appears once for each query that returns it.
		List<DataMap> retorno = new ArrayList<DataMap>();
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		// Matches exams to enrollments by disciplina, turma, ano and semestre, keeping only exams
		// with onLine true.
		StringBuilder consultaTurma = new StringBuilder(
				"select m.id.disciplina as disciplina, m.id.turma as turma, ");
		consultaTurma.append("\tm.id.ano as ano, m.id.semestre as semestre, p.id.prova as prova ");
		consultaTurma.append("\tfrom Matricula m, Prova p ");
		consultaTurma.append("\twhere m.id.disciplina = p.id.disciplina ");
		consultaTurma.append("\tand m.id.turma = p.id.turma ");
		consultaTurma.append("\tand m.id.ano = p.id.ano ");
		consultaTurma.append("\tand m.id.semestre = p.id.semestre ");
		consultaTurma.append("\tand p.onLine = true ");
		consultaTurma.append("\tand m.id.aluno = :codAluno ");
		
		// Same join, but the turma comes from the enrollment's first subclass, so exams set up for
		// that subclass are found. The inner join drops enrollments without a subturma1.
		StringBuilder consultaSubTurma1 = new StringBuilder(
				"select m.id.disciplina as disciplina, t1.id.turma as turma, ");
		consultaSubTurma1.append("\tm.id.ano as ano, m.id.semestre as semestre, p.id.prova as prova ");
		consultaSubTurma1.append("\tfrom Matricula m ");
		consultaSubTurma1.append("\tjoin m.subturma1 t1, ");
		consultaSubTurma1.append("\tProva p ");
		consultaSubTurma1.append("\twhere m.id.disciplina = p.id.disciplina ");
		consultaSubTurma1.append("\tand t1.id.turma = p.id.turma ");
		consultaSubTurma1.append("\tand m.id.ano = p.id.ano ");
		consultaSubTurma1.append("\tand m.id.semestre = p.id.semestre ");
		consultaSubTurma1.append("\tand p.onLine = true ");
		consultaSubTurma1.append("\tand m.id.aluno = :codAluno ");
		
		// Same again for the second subclass; enrollments without a subturma2 are dropped by the
		// inner join.
		StringBuilder consultaSubTurma2 = new StringBuilder(
				"select m.id.disciplina as disciplina, t2.id.turma as turma, ");
		consultaSubTurma2.append("\tm.id.ano as ano, m.id.semestre as semestre, p.id.prova as prova ");
		consultaSubTurma2.append("\tfrom Matricula m ");
		consultaSubTurma2.append("\tjoin m.subturma2 t2, ");
		consultaSubTurma2.append("\tProva p ");
		consultaSubTurma2.append("\twhere m.id.disciplina = p.id.disciplina ");
		consultaSubTurma2.append("\tand t2.id.turma = p.id.turma ");
		consultaSubTurma2.append("\tand m.id.ano = p.id.ano ");
		consultaSubTurma2.append("\tand m.id.semestre = p.id.semestre ");
		consultaSubTurma2.append("\tand p.onLine = true ");
		consultaSubTurma2.append("\tand m.id.aluno = :codAluno ");

		retorno.addAll(repositorio.buscarJPQLMap(consultaTurma.toString(), params));
		retorno.addAll(repositorio.buscarJPQLMap(consultaSubTurma1.toString(),
				params));
		retorno.addAll(repositorio.buscarJPQLMap(consultaSubTurma2.toString(),
				params));

		return retorno;
	}

	/**
	 * Retorna a lista de disciplinas e turmas das frequências
	 * 
	 * @param codAluno
	 * @return Lista de DataMap: disciplina, turma, ano, semestre, freq
	 *         (frequência)
	 */
	private List<DataMap> listarFrequenciasEventoBoletim(String codAluno) {
		// Same three-query structure as for exams, but with no online flag, so every attendance
		// group of the matched class or subclass is returned.
		List<DataMap> retorno = new ArrayList<DataMap>();

		DataMap params = new DataMap();

		params.put("codAluno", codAluno);

		// The enrollment's semestre is compared with Frequencia's periodo column. Results
		// concatenate the own class, then subturma1, then subturma2.
		StringBuilder consultaTurma = new StringBuilder(
				"select m.id.disciplina as disciplina, m.id.turma as turma, ");
		consultaTurma.append("\tm.id.ano as ano, m.id.semestre as semestre, f.id.freq as freq ");
		consultaTurma.append("\tfrom Matricula m, Frequencia f ");
		consultaTurma.append("\twhere m.id.semestre = f.id.periodo ");
		consultaTurma.append("\tand m.id.ano = f.id.ano ");
		consultaTurma.append("\tand m.id.turma = f.id.turma ");
		consultaTurma.append("\tand m.id.disciplina = f.id.disciplina ");
		consultaTurma.append("\tand m.id.aluno = :codAluno ");

		StringBuilder consultaSubTurma1 = new StringBuilder(
				"select m.id.disciplina as disciplina, t1.id.turma as turma, ");
		consultaSubTurma1.append("\tm.id.ano as ano, m.id.semestre as semestre, f.id.freq as freq ");
		consultaSubTurma1.append("\tfrom Matricula m join m.subturma1 t1, Frequencia f ");
		consultaSubTurma1.append("\twhere m.id.semestre = f.id.periodo ");
		consultaSubTurma1.append("\tand m.id.ano = f.id.ano ");
		consultaSubTurma1.append("\tand t1.id.turma = f.id.turma ");
		consultaSubTurma1.append("\tand m.id.disciplina = f.id.disciplina ");
		consultaSubTurma1.append("\tand m.id.aluno = :codAluno ");

		StringBuilder consultaSubTurma2 = new StringBuilder(
				"select m.id.disciplina as disciplina, t2.id.turma as turma, ");
		consultaSubTurma2.append("\tm.id.ano as ano, m.id.semestre as semestre, f.id.freq as freq ");
		consultaSubTurma2.append("\tfrom Matricula m join m.subturma2 t2, Frequencia f ");
		consultaSubTurma2.append("\twhere m.id.semestre = f.id.periodo ");
		consultaSubTurma2.append("\tand m.id.ano = f.id.ano ");
		consultaSubTurma2.append("\tand t2.id.turma = f.id.turma ");
		consultaSubTurma2.append("\tand m.id.disciplina = f.id.disciplina ");
		consultaSubTurma2.append("\tand m.id.aluno = :codAluno ");

		retorno.addAll(repositorio.buscarJPQLMap(consultaTurma.toString(), params));
		retorno.addAll(repositorio.buscarJPQLMap(consultaSubTurma1.toString(),
				params));
		retorno.addAll(repositorio.buscarJPQLMap(consultaSubTurma2.toString(),
				params));

		return retorno;
	}

	/**
	 * Verifica existência de eventos do sistema a partir de um evento e um
	 * filtro definido
	 * 
	 * @param evento
	 *            Tipo do evento a ser verificado
	 * @param curso
	 *            Código do curso
	 * @param ano
	 * @param periodo
	 * @param tipoFiltro
	 *            Tipo do Filtro a ser verificado
	 * @param valorFiltro
	 * @param filtro1
	 * @param filtro2
	 * @param filtro3
	 * @param subPeriodo
	 *            Null para eventos sem subPeriodo
	 * @return DataMap: existeEvento (booleano), validaEvento (booleano)
	 */
	@Override
	public DataMap verificaExisteEvento(TipoEvento evento, String curso,
			Short ano, Byte periodo, TipoFiltro tipoFiltro,
			String valorFiltro, String filtro1, String filtro2,
			String filtro3, Byte subPeriodo) {
		// Only evento is validated here; each checker decides what the other arguments mean.
		if (Validacoes.ehNullOuVazio(evento))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Evento"));

		// tipoFiltro must be non-null, because a Java switch on a null enum throws
		// NullPointerException. The final return null is reached only for a TipoFiltro constant
		// outside these four cases.
		switch (tipoFiltro) {

		case Servico:
			// The private checkers take subPeriodo before filtro1..filtro3, so the argument order
			// changes from this public signature.
			return verificaExisteEventoServico(evento, curso, tipoFiltro,
					valorFiltro);
		case Prova:
			return verificaExisteEventoProva(evento, curso, ano, periodo,
					tipoFiltro, valorFiltro, subPeriodo, filtro1, filtro2,
					filtro3);
		case Frequência:
			return verificaExisteEventoFrequencia(evento, curso, ano, periodo,
					tipoFiltro, valorFiltro, subPeriodo, filtro1, filtro2,
					filtro3);
		case SemFiltro:
			return verificaExisteEventoSemFiltro(evento, curso, ano, periodo,
					tipoFiltro, valorFiltro, subPeriodo, filtro1, filtro2,
					filtro3);
		}

		return null;
	}

	/**
	 * Verifica existência de eventos do sistema cujo filtro é Serviço
	 * 
	 * @param evento
	 *            Tipo do evento a ser verificado
	 * @param curso
	 *            Código do curso
	 * @param tipoFiltro
	 *            Tipo do Filtro a ser verificado
	 * @param valorFiltro
	 *            Código do serviço
	 * @return DataMap: existeEvento (booleano), validaEvento (booleano)
	 */
	private DataMap verificaExisteEventoServico(TipoEvento evento,
			String curso, TipoFiltro tipoFiltro, String valorFiltro) {
		// Both flags start false, so a course with no event rows of this type reports no event and
		// not valid.
		boolean existeEvento = false;
		boolean validaEvento = false;
		DataMap resultado = new DataMap();

		// Busca dados de evento na tabela EventoCurso
		StringBuilder consultaEventos = new StringBuilder(
				"SELECT ec.dtInicio as dtInicio, ec.dtFim as dtFim, ");
		// Rows are filtered only by event type and course, with no year or period, and ordered by
		// dtInicio. The loop never stops early, so the last matching row decides validaEvento,
		// while existeEvento stays true once set.
		consultaEventos.append("\tec.valorFiltro as valorFiltro,  ");
		consultaEventos.append("\tec.usaQuery as usaQuery, ec.query as query ");
		consultaEventos.append("\tFROM EventoCurso ec ");
		consultaEventos.append("\t\tjoin ec.evento e ");
		consultaEventos.append("\t\tjoin ec.curso c ");
		consultaEventos.append("\tWHERE e.evento = :evento ");
		consultaEventos.append("\t\tand c.curso = :curso ");
		consultaEventos.append("\tORDER BY ec.dtInicio");

		DataMap pars = new DataMap();
		pars.put("evento", evento.toString());
		pars.put("curso", curso);

		List<DataMap> listaEventos = repositorio.buscarJPQLMap(consultaEventos
				.toString(), pars);

		// Example: two rows match; the first window contains today and the second lies in the
		// future. The loop ends with existeEvento true and validaEvento false, taken from the
		// second row.
		for (DataMap mapEvento : listaEventos) {
			// For usaQuery rows, the stored query text is uppercased and run as native SQL without
			// parameters. Each result's SERVICO column is then compared with the service code,
			// ignoring case. A usaQuery row with a null query contributes nothing.
			if (mapEvento.get("usaQuery") != null
					&& mapEvento.getBoolean("usaQuery")) {

				if (mapEvento.get("query") != null) {

					List<DataMap> listaFiltro = repositorio
							.buscarSqlMap(((String) mapEvento.get("query"))
									.toUpperCase(), null);

					if (!listaFiltro.isEmpty()) {
						for (DataMap filtro : listaFiltro) {
							if (((String) filtro.get("SERVICO")).toUpperCase()
									.equals(valorFiltro.toUpperCase())) {
								existeEvento = true;
								java.util.Date dataHoje = new Date();
								java.util.Date dataInicial = mapEvento
										.getDate("dtInicio");
								java.util.Date dataFinal = mapEvento
										.getDate("dtFim");

								// The window test takes today as produced by
								// DataUtil.dataFormatadaSemHoraParaDate and uses inclusive bounds:
								// valid when dtInicio ≤ today ≤ dtFim. The other checkers instead
								// compare the current instant with strict after/before.
								if ((dataInicial
										.compareTo(DataUtil
												.dataFormatadaSemHoraParaDate(dataHoje)) <= 0)
										&& (dataFinal
												.compareTo(DataUtil
														.dataFormatadaSemHoraParaDate(dataHoje)) >= 0)) {
									validaEvento = true;
								} else {
									validaEvento = false;
								}
							}
						}
					}
				}
			} else {
				// Without a stored query, the row's own valorFiltro must equal the service code,
				// ignoring case.
				if (mapEvento.getString("valorFiltro").toUpperCase().equals(
						valorFiltro.toUpperCase())) {
					existeEvento = true;
					java.util.Date dataHoje = new Date();
					java.util.Date dataInicial = mapEvento
							.getDate("dtInicio");
					java.util.Date dataFinal = mapEvento.getDate("dtFim");

					if ((dataInicial.compareTo(DataUtil
							.dataFormatadaSemHoraParaDate(dataHoje)) <= 0)
							&& (dataFinal
									.compareTo(DataUtil
											.dataFormatadaSemHoraParaDate(dataHoje)) >= 0)) {
						validaEvento = true;
					} else {
						validaEvento = false;
					}
				}
			}
		}

		resultado.put("existeEvento", existeEvento);
		resultado.put("validaEvento", validaEvento);

		return resultado;
	}

	/**
	 * Verifica existência de eventos do sistema cujo filtro é Prova
	 * 
	 * @param evento
	 *            Tipo do evento a ser verificado
	 * @param curso
	 *            Código do curso
	 * @param ano
	 * @param periodo
	 * @param tipoFiltro
	 *            Tipo do Filtro a ser verificado
	 * @param valorFiltro
	 * @param subPeriodo
	 *            Null para eventos sem subPeriodo
	 * @param filtro1
	 *            Código da Prova
	 * @param filtro2
	 *            Código da Turma
	 * @param filtro3
	 *            Código da Disciplina
	 * @return DataMap: existeEvento (booleano), validaEvento (booleano)
	 */
	private DataMap verificaExisteEventoProva(TipoEvento evento,
			String curso, Short ano, Byte periodo, TipoFiltro tipoFiltro,
			String valorFiltro, Byte subPeriodo, String filtro1,
			String filtro2, String filtro3) {
		// Both flags start false, so an empty event list yields existeEvento false and
		// validaEvento false.
		boolean existeEvento = false;
		boolean validaEvento = false;
		DataMap resultado = new DataMap();
		List<DataMap> listaEventosProva = new ArrayList<DataMap>();

		// Without a course, events come from every course that has a student enrolled in the given
		// disciplina (filtro3), turma (filtro2), ano and periodo. The course is reached through
		// the student's serie.
		if (Validacoes.ehNullOuVazio(curso)) {

			DataMap paramsListaEventosProva = new DataMap();

			// Busca na consulta somente os cursos que possuem alunos
			StringBuilder consultaSemCurso = new StringBuilder(
					"select min(ec.dtInicio) as dtInicio, max(ec.dtFim) as dtFim, ec.tipoFiltro as tipoFiltro, ec.valorFiltro as valorFiltro, ec.usaQuery as usaQuery, ec.query as query ");
			consultaSemCurso.append("\tfrom EventoCurso ec ");
			consultaSemCurso.append("\tjoin ec.curso c ");
			consultaSemCurso.append("\tjoin ec.evento e ");
			consultaSemCurso.append("\twhere ec.ano = :ano ");
			consultaSemCurso.append("\tand ec.periodo = :periodo ");
			consultaSemCurso.append("\tand e.evento = :evento ");
			consultaSemCurso.append("\tand c.curso in (select distinct s.id.codCurso ");
			consultaSemCurso.append("\t\t\t\t\t\tfrom Matricula m ");
			consultaSemCurso.append("\t\t\t\t\t\tjoin m.aluno a ");
			consultaSemCurso.append("\t\t\t\t\t\tjoin a.serie s ");
			consultaSemCurso.append("\t\t\t\t\t\twhere m.id.disciplina = :codDisciplina ");
			consultaSemCurso.append("\t\t\t\t\t\tand m.id.turma = :codTurma ");
			consultaSemCurso.append("\t\t\t\t\t\tand m.id.ano = :ano ");
			consultaSemCurso.append("\t\t\t\t\t\tand m.id.semestre = :periodo ");
			consultaSemCurso.append("\t\t\t\t\t\t) ");

			// With an empty subPeriodo, only rows without a subperiodo qualify. Otherwise, rows
			// for that subperiodo or with none qualify. The parameter is bound only when the query
			// uses it.
			if (Validacoes.ehNullOuVazio(subPeriodo))
				consultaSemCurso.append("\tand ec.subperiodo is null ");
			else {
				consultaSemCurso.append("\tand (ec.subperiodo = :subPeriodo or ec.subperiodo is null) ");
				paramsListaEventosProva.put("subPeriodo", subPeriodo);
			}
			// The grouping includes dtInicio and dtFim, so min and max return each group's own
			// dates. Identical configurations repeated across several courses collapse into one
			// row.
			consultaSemCurso
					.append("\tgroup by ec.tipoFiltro, ec.valorFiltro, ec.usaQuery, ec.query, ec.dtInicio, ec.dtFim ");
			// Rows are ordered by tipoFiltro ascending, then valorFiltro descending. Since the
			// loop below stops at the first matching row, this order decides whose window is used.
			consultaSemCurso
					.append("\torder by ec.tipoFiltro, ec.valorFiltro desc ");

			paramsListaEventosProva.put("ano", ano);
			paramsListaEventosProva.put("periodo", periodo);
			paramsListaEventosProva.put("evento", evento.toString());
			paramsListaEventosProva.put("codDisciplina", filtro3);
			paramsListaEventosProva.put("codTurma", filtro2);

			listaEventosProva = repositorio.buscarJPQLMap(consultaSemCurso
					.toString(), paramsListaEventosProva);
		}

		else {

			DataMap paramsListaEventosProva = new DataMap();

			// With a course, the rows are those of that course, event, ano and periodo. The same
			// subperiodo rule and ordering apply, without aggregation.
			StringBuilder consultaComCurso = new StringBuilder(
					"select ec.dtInicio as dtInicio, ec.dtFim as dtFim, ec.tipoFiltro as tipoFiltro, ec.valorFiltro as valorFiltro, ec.usaQuery as usaQuery, ec.query as query ");
			consultaComCurso.append("\tfrom EventoCurso ec ");
			consultaComCurso.append("\tjoin ec.curso c ");
			consultaComCurso.append("\tjoin ec.evento e ");
			consultaComCurso.append("\twhere e.evento = :evento ");
			consultaComCurso.append("\tand c.curso = :curso ");
			consultaComCurso.append("\tand ec.ano = :ano ");
			consultaComCurso.append("\tand ec.periodo = :periodo ");

			if (Validacoes.ehNullOuVazio(subPeriodo))
				consultaComCurso.append("\tand ec.subperiodo is null ");
			else {
				consultaComCurso
						.append("\tand (ec.subperiodo= :subPeriodo or ec.subperiodo is null) ");
				paramsListaEventosProva.put("subPeriodo", subPeriodo);
			}

			consultaComCurso.append("\torder by ec.tipoFiltro, ec.valorFiltro desc ");

			paramsListaEventosProva.put("evento", evento.toString());
			paramsListaEventosProva.put("curso", curso);
			paramsListaEventosProva.put("ano", ano);
			paramsListaEventosProva.put("periodo", periodo);

			listaEventosProva = repositorio.buscarJPQLMap(consultaComCurso.toString(),
					paramsListaEventosProva);
		}
		// Event rows are tested in order, and the first one that matches the filter ends the loop;
		// its window gives validaEvento.
		for (DataMap mapEvento : listaEventosProva) {

			Boolean usaQuery = mapEvento.getBoolean("usaQuery");
			String tipoFiltroEv = mapEvento.getString("tipoFiltro");
			String valorFiltroEv = mapEvento.getString("valorFiltro");

			// For usaQuery rows, the stored query runs as native SQL with no parameters and its
			// result is scanned row by row. filtro3 and filtro1 are uppercased and compared with
			// the result's DISCIPLINA and PROVA columns as returned.
			if (!Validacoes.ehNullOuVazio(usaQuery) && usaQuery) {
				String query = mapEvento.getString("query");
				if (!Validacoes.ehNullOuVazio(query)) {
					List<DataMap> listaFiltro = repositorio.buscarSqlMap(query, null);
					if (listaFiltro != null && !listaFiltro.isEmpty()) {
						for (DataMap filtroMap : listaFiltro) {

							existeEvento = false;
							// VERIFICACAO1 with Evento18 accepts only event rows whose tipoFiltro
							// and valorFiltro are both empty, that is, rows tied to neither a
							// discipline nor an exam.
							if (evento != null
									&& evento.equals(TipoEvento.Evento18)
									&& filtro1 != null
									&& filtro1.toUpperCase().equals(
											"VERIFICACAO1")) {
								if (Validacoes.ehNullOuVazio(tipoFiltroEv)
										&& Validacoes.ehNullOuVazio(valorFiltroEv))
									existeEvento = true;
							}

							else if (tipoFiltroEv != null
									&& tipoFiltroEv.toUpperCase().equals(
											"DISCIPLINA") && filtro3 != null) {
								if (filtro3.toUpperCase().equals(
										(String) filtroMap.get("DISCIPLINA")))
									existeEvento = true;
							}

							else if (tipoFiltroEv != null
									&& tipoFiltroEv.toUpperCase().equals("PROVA")
									&& filtro1 != null) {
								if (filtro1.toUpperCase().equals(
										(String) filtroMap.get("PROVA")))
									existeEvento = true;
							}

							// validaEvento is true only when the current instant is strictly after
							// dtInicio and strictly before dtFim. For a window of 08:00–18:00,
							// 12:00 is valid but exactly 08:00 is not.
							if (existeEvento) {
								validaEvento = false;
								java.util.Date dataAlteracao = new java.util.Date();
								java.util.Date dataInicial = mapEvento.getDate("dtInicio");
								java.util.Date dataFinal = mapEvento.getDate("dtFim");

								if (dataAlteracao.after(dataInicial)
										&& dataAlteracao.before(dataFinal))
									validaEvento = true;
								else
									validaEvento = false;

								// encontrou o filtro, quebra o laço
								break;
							}
						}
						// A consulta não contém o filtro: encerra a verificação
						if (!existeEvento) {
							// If the stored query returned rows but none matched, the method
							// returns at once with existeEvento false, and later event rows are
							// never examined. A query that returns no rows instead falls through
							// to the next event row.
							resultado.put("existeEvento", existeEvento);
							resultado.put("validaEvento", validaEvento);
							return resultado;
						}
					}
				}
				// Se nao encontrou o filtro, continua no laço
				if (!existeEvento) {
					// A row whose query found no match moves on to the next event row; a found
					// match stops the outer loop.
					continue;
				}
				// Se encontrou o filtro, quebra o laço
				else {
					break;
				}
			} else {
				// For non-query rows, DISCIPLINA matches when filtro3 equals valorFiltro ignoring
				// case, or when valorFiltro is empty, which covers any discipline. PROVA matches
				// when filtro1 equals valorFiltro ignoring case. Rows that match nothing are
				// skipped by continue.
				existeEvento = false;
				if (evento != null
						&& evento.equals(TipoEvento.Evento18)
						&& filtro1 != null
						&& filtro1.toUpperCase().equals("VERIFICACAO1")) {
					if (Validacoes.ehNullOuVazio(tipoFiltroEv)
							&& Validacoes.ehNullOuVazio(valorFiltroEv))
						existeEvento = true;
				}

				else if (tipoFiltroEv != null
						&& tipoFiltroEv.toUpperCase().equals("DISCIPLINA")) {
					if ((filtro3 != null && filtro3.toUpperCase().equals(
							valorFiltroEv.toUpperCase()))
							|| Validacoes.ehNullOuVazio(valorFiltroEv))
						existeEvento = true;
				}

				else if (tipoFiltroEv != null
						&& tipoFiltroEv.toUpperCase().equals("PROVA")) {
					if (filtro1 != null
							&& filtro1.toUpperCase().equals(
									valorFiltroEv.toUpperCase()))
						existeEvento = true;
				}

				if (!existeEvento) {
					continue;
				} else {
					// Same strict window rule as above; the break keeps the first matching row's
					// result.
					validaEvento = false;
					java.util.Date dataAlteracao = new java.util.Date();
					java.util.Date dataInicial = mapEvento.getDate("dtInicio");
					java.util.Date dataFinal = mapEvento.getDate("dtFim");

					if (dataAlteracao.after(dataInicial)
							&& dataAlteracao.before(dataFinal))
						validaEvento = true;
					else
						validaEvento = false;

					break;
				}
			}
		}

		resultado.put("existeEvento", existeEvento);
		resultado.put("validaEvento", validaEvento);

		return resultado;
	}

	/**
	 * Verifica existência de eventos do sistema cujo filtro é Frequência
	 * 
	 * @param evento
	 *            Tipo do evento a ser verificado
	 * @param curso
	 *            Código do curso
	 * @param ano
	 * @param periodo
	 * @param tipoFiltro
	 *            Tipo do Filtro a ser verificado
	 * @param valorFiltro
	 * @param subPeriodo
	 *            Null para eventos sem subPeriodo
	 * @param filtro1
	 *            Código da Frequência
	 * @param filtro2
	 *            Código da Turma
	 * @param filtro3
	 *            Código da Disciplina
	 * @return DataMap: existeEvento (booleano), validaEvento (booleano)
	 */
	private DataMap verificaExisteEventoFrequencia(TipoEvento evento,
			String curso, Short ano, Byte periodo, TipoFiltro tipoFiltro,
			String valorFiltro, Byte subPeriodo, String filtro1,
			String filtro2, String filtro3) {

		// Mirrors the prova checker, with Evento19 as the VERIFICACAO1 event and "FREQUÊNCIA"/FREQ
		// in place of "PROVA"/PROVA. tipoFiltro is compared with the accented uppercase
		// "FREQUÊNCIA".
		boolean existeEvento = false;
		boolean validaEvento = false;
		DataMap resultado = new DataMap();
		
		List<DataMap> listaEventosFrequencia = new ArrayList<DataMap>();
		
		// Course and no-course queries are built exactly as in the prova checker: enrolled
		// students' courses via serie when there is no course, and the subperiodo rule and
		// ordering are the same.
		if (Validacoes.ehNullOuVazio(curso)) {

			DataMap paramsListaEventosFrequencia = new DataMap();

			// Busca na consulta somente os cursos que possuem alunos
			StringBuilder consultaSemCurso = new StringBuilder(
					"select min(ec.dtInicio) as dtInicio, max(ec.dtFim) as dtFim, ec.tipoFiltro as tipoFiltro, ec.valorFiltro as valorFiltro, ec.usaQuery as usaQuery, ec.query as query ");
			consultaSemCurso.append("\tfrom EventoCurso ec ");
			consultaSemCurso.append("\tjoin ec.curso c ");
			consultaSemCurso.append("\tjoin ec.evento e ");
			consultaSemCurso.append("\twhere ec.ano = :ano ");
			consultaSemCurso.append("\tand ec.periodo = :periodo ");
			consultaSemCurso.append("\tand e.evento = :evento ");
			consultaSemCurso.append("\tand c.curso in (select distinct s.id.codCurso ");
			consultaSemCurso.append("\t\t\t\t\t\tfrom Matricula m ");
			consultaSemCurso.append("\t\t\t\t\t\tjoin m.aluno a ");
			consultaSemCurso.append("\t\t\t\t\t\tjoin a.serie s ");
			consultaSemCurso.append("\t\t\t\t\t\twhere m.id.disciplina = :codDisciplina ");
			consultaSemCurso.append("\t\t\t\t\t\tand m.id.turma = :codTurma ");
			consultaSemCurso.append("\t\t\t\t\t\tand m.id.ano = :ano ");
			consultaSemCurso.append("\t\t\t\t\t\tand m.id.semestre = :periodo ");
			consultaSemCurso.append("\t\t\t\t\t\t) ");

			if (Validacoes.ehNullOuVazio(subPeriodo))
				consultaSemCurso.append("\tand ec.subperiodo is null ");
			else {
				consultaSemCurso.append("\tand (ec.subperiodo = :subPeriodo or ec.subperiodo is null) ");
				paramsListaEventosFrequencia.put("subPeriodo", subPeriodo);
			}
			consultaSemCurso.append("\tgroup by ec.tipoFiltro, ec.valorFiltro, ec.usaQuery, ec.query, ec.dtInicio, ec.dtFim ");
			consultaSemCurso.append("\torder by ec.tipoFiltro, ec.valorFiltro desc ");
					

			paramsListaEventosFrequencia.put("ano", ano);
			paramsListaEventosFrequencia.put("periodo", periodo);
			paramsListaEventosFrequencia.put("evento", evento.toString());
			paramsListaEventosFrequencia.put("codDisciplina", filtro3);
			paramsListaEventosFrequencia.put("codTurma", filtro2);

			listaEventosFrequencia = repositorio.buscarJPQLMap(consultaSemCurso.toString(),
					paramsListaEventosFrequencia);
		}

		else {

			DataMap paramsListaEventosFrequencia = new DataMap();

			StringBuilder consultaComCurso = new StringBuilder(
					"select ec.dtInicio as dtInicio, ec.dtFim as dtFim, ec.tipoFiltro as tipoFiltro, ec.valorFiltro as valorFiltro, ec.usaQuery as usaQuery, ec.query as query ");
			consultaComCurso.append("\tfrom EventoCurso ec ");
			consultaComCurso.append("\tjoin ec.curso c ");
			consultaComCurso.append("\tjoin ec.evento e ");
			consultaComCurso.append("\twhere e.evento = :evento ");
			consultaComCurso.append("\tand c.curso = :curso ");
			consultaComCurso.append("\tand ec.ano = :ano ");
			consultaComCurso.append("\tand ec.periodo = :periodo ");

			if (Validacoes.ehNullOuVazio(subPeriodo))
				consultaComCurso.append("\tand ec.subperiodo is null ");
			else {
				consultaComCurso.append("\tand (ec.subperiodo= :subPeriodo or ec.subperiodo is null) ");
				paramsListaEventosFrequencia.put("subPeriodo", subPeriodo);
			}
			consultaComCurso.append("\torder by ec.tipoFiltro, ec.valorFiltro desc ");

			paramsListaEventosFrequencia.put("evento", evento.toString());
			paramsListaEventosFrequencia.put("curso", curso);
			paramsListaEventosFrequencia.put("ano", ano);
			paramsListaEventosFrequencia.put("periodo", periodo);

			listaEventosFrequencia = repositorio.buscarJPQLMap(consultaComCurso
					.toString(), paramsListaEventosFrequencia);
		}

		for (DataMap mapEvento : listaEventosFrequencia) {

			Boolean usaQuery = mapEvento.getBoolean("usaQuery");
			String tipoFiltroEv = mapEvento.getString("tipoFiltro");
			String valorFiltroEv = mapEvento.getString("valorFiltro");

			if (!Validacoes.ehNullOuVazio(usaQuery) && usaQuery) {

				String query = mapEvento.getString("query");

				if (!Validacoes.ehNullOuVazio(query)) {

					List<DataMap> listaFiltro = repositorio.buscarSqlMap(query,
							null);

					// Unlike the prova checker, a query that returns rows without a match does not
					// return early. The outer loop continues with the next event row.
					if (listaFiltro != null && !listaFiltro.isEmpty()) {

						for (DataMap filtroMap : listaFiltro) {

							existeEvento = false;

							if (evento != null
									&& evento.equals(TipoEvento.Evento19)
									&& filtro1 != null
									&& filtro1.toUpperCase().equals(
											"VERIFICACAO1")) {
								if (Validacoes.ehNullOuVazio(tipoFiltroEv)
										&& Validacoes.ehNullOuVazio(valorFiltroEv))
									existeEvento = true;
							}

							else if (tipoFiltroEv != null
									&& tipoFiltroEv.toUpperCase().equals(
											"DISCIPLINA") && filtro3 != null) {
								if (filtro3.toUpperCase().equals(
										(String) filtroMap.get("DISCIPLINA")))
									existeEvento = true;
							}

							else if (tipoFiltroEv != null
									&& tipoFiltroEv.toUpperCase().equals(
											"FREQUÊNCIA") && filtro1 != null) {
								if (filtro1.toUpperCase().equals(
										(String) filtroMap.get("FREQ")))
									existeEvento = true;
							}

							if (existeEvento) {
								validaEvento = false;
								java.util.Date dataAlteracao = new java.util.Date();
								java.util.Date dataInicial = mapEvento
										.getDate("dtInicio");
								java.util.Date dataFinal = mapEvento
										.getDate("dtFim");

								if (dataAlteracao.after(dataInicial)
										&& dataAlteracao.before(dataFinal))
									validaEvento = true;
								else
									validaEvento = false;

								// encontrou o filtro, quebra o laço
								break;
							}
						}
					}
				}
				// Se nao encontrou o filtro, continua no laço
				if (!existeEvento) {
					continue;
				}
				// Se encontrou o filtro, quebra o laço
				else {
					break;
				}
			} else {
				// Non-query rows use the same DISCIPLINA rule as for exams, while FREQUÊNCIA rows
				// need filtro1 equal to valorFiltro ignoring case.
				existeEvento = false;
				if (evento != null
						&& evento.equals(TipoEvento.Evento19)
						&& filtro1 != null
						&& filtro1.toUpperCase().equals("VERIFICACAO1")) {
					if (Validacoes.ehNullOuVazio(tipoFiltroEv)
							&& Validacoes.ehNullOuVazio(valorFiltroEv))
						existeEvento = true;
				}

				else if (tipoFiltroEv != null
						&& tipoFiltroEv.toUpperCase().equals("DISCIPLINA")) {
					if ((filtro3 != null && filtro3.toUpperCase().equals(
							valorFiltroEv.toUpperCase()))
							|| Validacoes.ehNullOuVazio(valorFiltroEv))
						existeEvento = true;
				}

				else if (tipoFiltroEv != null
						&& tipoFiltroEv.toUpperCase().equals("FREQUÊNCIA")) {
					if (filtro1 != null
							&& filtro1.toUpperCase().equals(
									valorFiltroEv.toUpperCase()))
						existeEvento = true;
				}

				if (!existeEvento) {
					continue;
				} else {
					// Strict after/before window test; the break keeps the first matching row.
					validaEvento = false;
					java.util.Date dataAlteracao = new java.util.Date();
					java.util.Date dataInicial = mapEvento.getDate("dtInicio");
					java.util.Date dataFinal = mapEvento.getDate("dtFim");

					if (dataAlteracao.after(dataInicial)
							&& dataAlteracao.before(dataFinal))
						validaEvento = true;
					else
						validaEvento = false;

					break;
				}
			}
		}

		resultado.put("existeEvento", existeEvento);
		resultado.put("validaEvento", validaEvento);

		return resultado;
	}

	/**
	 * Verifica existência de eventos do sistema cujo filtro é vazio
	 * 
	 * @param evento
	 *            Tipo do evento a ser verificado
	 * @param curso
	 *            Código do curso
	 * @param ano
	 * @param periodo
	 * @param tipoFiltro
	 *            Tipo do Filtro a ser verificado
	 * @param valorFiltro
	 * @param subPeriodo
	 *            Null para eventos sem subPeriodo
	 * @param filtro1
	 *            Código da faculdade
	 * @return DataMap: existeEvento (booleano), validaEvento (booleano)
	 */
	private DataMap verificaExisteEventoSemFiltro(TipoEvento evento,
			String curso, Short ano, Byte periodo, TipoFiltro tipoFiltro,
			String valorFiltro, Byte subPeriodo, String filtro1,
			String filtro2, String filtro3) {

		// Both flags start false. Event types not listed in the switch make the method return null
		// instead of a map.
		boolean existeEvento = false;
		boolean validaEvento = false;
		DataMap resultado = new DataMap();

		StringBuilder jpql = new StringBuilder();
		HashMap<String, Object> pars = null;
		String consulta = null;
		// sql chooses between the native query in consulta and the JPQL in jpql; only Evento2 and
		// Evento4 set it.
		boolean sql = false;

		switch (evento) {

		// For Evento2/Evento4 with a null curso, the result is the earliest start and latest end
		// across all courses that have a student enrolled in the class. In this query, filtro2
		// binds m.disciplina and filtro3 binds m.turma.
		case Evento2:
		case Evento4:
			sql = true;
			if (curso == null) {
				consulta = " SELECT MIN(DT_INICIO) AS data_inicial,  MAX(DT_FIM) AS data_final ";
				consulta += " From LY_EVENTO_CURSO ";
				consulta += " WHERE ANO = :ano AND ";
				consulta += " PERIODO = :semestre AND ";
				consulta += " EVENTO = :evento AND ";
				consulta += " CURSO IN ( SELECT DISTINCT a.curso ";
				consulta += " FROM ly_matricula m, ";
				consulta += " ly_aluno a ";
				consulta += " WHERE m.aluno = a.aluno AND ";
				consulta += " m.disciplina = :filtro2 AND ";
				consulta += " m.turma = :filtro3 AND ";
				consulta += " m.ano = :ano AND ";
				consulta += " m.semestre = :semestre) ";

				pars = new HashMap<String, Object>();
				pars.put("evento", evento.toString());
				pars.put("filtro2", filtro2);
				pars.put("filtro3", filtro3);
				pars.put("ano", ano);
				pars.put("semestre", periodo);
			} else {

				// With a course, only that course's rows count. The check is curso == null, so an
				// empty-string course also takes this branch.
				consulta = " SELECT MIN(DT_INICIO) AS data_inicial,  MAX(DT_FIM) AS data_final ";
				consulta += " From LY_EVENTO_CURSO ";
				consulta += " WHERE ANO = :ano AND ";
				consulta += " PERIODO = :semestre AND ";
				consulta += " EVENTO = :evento AND ";
				consulta += " CURSO = :curso ";

				pars = new HashMap<String, Object>();
				pars.put("evento", evento.toString());
				pars.put("curso", curso);
				pars.put("ano", ano);
				pars.put("semestre", periodo);
			}

			break;

		// Evento3 filters by course when one is given. Otherwise it filters by the faculty of the
		// course's department, with filtro1 as the faculty code.
		case Evento3:

			if (curso != null) {
				jpql = new StringBuilder(
						"select  min(ec.dtInicio) as data_inicial,  max(ec.dtFim) as data_final ");
				jpql.append(" from  EventoCurso ec ");
				jpql.append(" join  ec.evento e ");
				jpql.append(" join  ec.curso c ");
				jpql.append(" where  e.evento = :evento ");
				jpql.append(" and c.curso = :curso ");

				pars = new HashMap<String, Object>();
				pars.put("evento", evento.toString());
				pars.put("curso", curso);
			} else {
				jpql = new StringBuilder(
						"select  min(ec.dtInicio) as data_inicial,  max(ec.dtFim) as data_final ");
				jpql.append(" from  EventoCurso ec ");
				jpql.append(" join  ec.evento e ");
				jpql.append(" join  ec.curso c ");
				jpql.append(" join  c.depto d ");
				jpql.append(" where  e.evento = :evento ");
				jpql.append(" and d.id.faculdade = :faculdade ");

				pars = new HashMap<String, Object>();
				pars.put("evento", evento.toString());
				pars.put("faculdade", filtro1);
			}

			// The year condition is added only when ano is not null and not 9999. With 9999, no
			// year condition is added, so events of every year enter min/max.
			if (ano != null && ano.shortValue() != 9999) {
				jpql.append(" and ec.ano = :ano ");
				pars.put("ano", ano);
			}

			// The period condition is added only when periodo is non-null and differs from
			// PERIODO_INDEFINIDO; otherwise all periods count.
			if (periodo != null && periodo != PERIODO_INDEFINIDO) {
				jpql.append(" and ec.periodo = :periodo ");
				pars.put("periodo", periodo);
			}

			break;

		// Evento5, 9, 10 and 12 always filter by course, with the same optional year and period
		// conditions as Evento3.
		case Evento5:
		case Evento9:
		case Evento10:
		case Evento12:
			// parâmetros ano, periodo e curso
			jpql = new StringBuilder(
					"select  min(ec.dtInicio) as data_inicial,  max(ec.dtFim) as data_final ");
			jpql.append(" from  EventoCurso ec ");
			jpql.append(" join  ec.evento e ");
			jpql.append(" join  ec.curso c ");
			jpql.append(" where  e.evento = :evento ");
			jpql.append(" and c.curso = :curso ");

			pars = new HashMap<String, Object>();
			pars.put("evento", evento.toString());
			pars.put("curso", curso);

			if (ano != null && ano.shortValue() != 9999) {
				jpql.append(" and ec.ano = :ano ");
				pars.put("ano", ano);
			}

			if (periodo != null && periodo != PERIODO_INDEFINIDO) {
				jpql.append(" and ec.periodo = :periodo ");
				pars.put("periodo", periodo);
			}

			break;

		// For Evento13, 14 and 25 with a course, the year is always a condition. Without a course,
		// the faculty code comes from filtro2, not filtro1 as in Evento3, and that query has no
		// year condition.
		case Evento13:
		case Evento14:
		case Evento25:
			// eventos 13, 14 e 25: por curso ou por faculdade
			pars = new HashMap<String, Object>();
			pars.put("evento", evento.toString());
			pars.put("ano", ano);

			if (!Validacoes.ehNullOuVazio(curso)) {
				pars.put("curso", curso);
				jpql = new StringBuilder(
						"SELECT  min(ec.dtInicio) as data_inicial,  max(ec.dtFim) as data_final ");
				jpql.append("FROM EventoCurso ec ");
				jpql.append("JOIN ec.evento e ");
				jpql.append("JOIN ec.curso c ");
				jpql.append("WHERE  e.evento = :evento ");
				jpql.append("AND  ec.ano = :ano ");
				jpql.append("AND  c.curso = :curso ");
			} else {
				pars.put("filtro2", filtro2);
				jpql = new StringBuilder(
						"SELECT  min(ec.dtInicio) as data_inicial,  max(ec.dtFim) as data_final ");
				jpql.append("FROM EventoCurso ec ");
				jpql.append("JOIN ec.evento e ");
				jpql.append("JOIN ec.curso c ");
				jpql.append("WHERE  e.evento = :evento ");
				jpql.append("AND  c.depto.id.faculdade = :filtro2 ");
			}

			// caso tenha chegado aqui adiciona o período
			if (periodo != PERIODO_INDEFINIDO) {
				jpql.append(" AND ec.periodo = :periodo ");
				pars.put("periodo", periodo);
			}

			break;

		default:
			return null;
		}

		List<DataMap> busca;

		if (sql) {
			busca = repositorio.buscarSqlMap(consulta, pars);
		} else {
			busca = repositorio.buscarJPQLMap(jpql.toString(), pars);
		}
		// A consulta retorna no primeiro registro o MIN(DT_INICIO) e o
		// MAX(DT_FIM)
		if (busca.size() > 0) {
			// Example: matching rows with windows on days 1–10 and 20–30 combine into 1–30, so day
			// 15 counts as valid although no single row covers it. When no rows match, min and max
			// come back null and existeEvento stays false.
			java.util.Date dataInicial = busca.get(0).getDate("data_inicial");
			java.util.Date dataFinal = busca.get(0).getDate("data_final");

			if (dataInicial != null && dataFinal != null) {

				existeEvento = true;
				java.util.Date dataAlteracao = new java.util.Date();

				// Strict comparison with the current instant; a moment equal to either bound is
				// not valid.
				if (dataAlteracao.after(dataInicial)
						&& dataAlteracao.before(dataFinal)) {
					validaEvento = true;
				} else {
					validaEvento = false;
				}

			} else {
				existeEvento = false;
			}
		} else {
			existeEvento = false;
		}

		resultado.put("existeEvento", existeEvento);
		resultado.put("validaEvento", validaEvento);

		return resultado;
	}

	/**
	 * <p>
	 * Verifica condições do evento 7 para uma determinada disciplina e
	 * determinada turma, em um determinado ano e determinado período.
	 * Retornará um DataMap sendo a chave o código da frequência e o valor a
	 * situação do bloqueio ou desbloqueio para cada grupo
	 * </p>
	 * 
	 * @param ano
	 * @param periodo
	 * @param turma
	 * @param disciplina
	 * @return DataMap: código da frequência e liberação (booleano)
	 */
	@Override
	public DataMap verValEventoFreq(TipoEvento evento, Short ano,
			Byte periodo, String turma, String disciplina,
			Boolean foraPeriodo) {

		// All five arguments are required; foraPeriodo may be null and is then treated as false.
		if (Validacoes.ehNullOuVazio(evento))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Evento"));

		if (Validacoes.ehNullOuVazio(ano))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Ano"));

		if (Validacoes.ehNullOuVazio(periodo))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Período"));

		if (Validacoes.ehNullOuVazio(turma))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código da Turma"));

		if (Validacoes.ehNullOuVazio(disciplina))
			throw new LyceumException(
					MensagemLyceum
							.getParametroObrigatorio("Código da Disciplina"));

		DataMap retorno = new DataMap();

		// Lista todas as frequências da disciplina/ turma determinada
		StringBuilder queryGrupos = new StringBuilder("SELECT ");
		// Lists the attendance groups of the class ordered by frq.ordem; the freq codes become the
		// keys of the result map.
		queryGrupos.append("  frq.id.freq as freq ");
		queryGrupos.append("FROM ");
		queryGrupos.append("  Frequencia as frq ");
		queryGrupos.append("WHERE ");
		queryGrupos.append("  frq.id.disciplina = :disciplina and ");
		queryGrupos.append("  frq.id.turma = :turma and ");
		queryGrupos.append("  frq.id.ano = :ano and ");
		queryGrupos.append("  frq.id.periodo = :periodo ");
		queryGrupos.append("ORDER BY ");
		queryGrupos.append("  frq.ordem ");

		java.util.Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<DataMap> gruposDeFrequencia = repositorio.buscarJPQLMap(queryGrupos
				.toString(), params);

		// A null list from the repository is treated as a failed query and raised as
		// LyceumInternalException.
		if (gruposDeFrequencia == null)
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		// Captura as condições de bloqueio para cada grupo/frequencia
		for (DataMap grupo : gruposDeFrequencia) {

			// Evento7 is checked with no course, so events come from the courses of students
			// enrolled in this class. The freq code is passed as filtro1 so that
			// FREQUÊNCIA-filtered rows can match.
			DataMap eventoMap = verificaExisteEvento(TipoEvento.Evento7, null, ano, periodo, TipoFiltro.Frequência, null,
					(String) grupo.get("freq"), turma, disciplina,
					grupo.getByte("subperiodo"));

			Boolean existeEvento = eventoMap.getBoolean("existeEvento");
			Boolean validaEvento = eventoMap.getBoolean("validaEvento");

			// An existing event gives true only inside its window. With no event, the group is
			// false when foraPeriodo is true and true otherwise. Example: no event and foraPeriodo
			// null gives true.
			if (existeEvento != null && existeEvento) {
				if (validaEvento != null && validaEvento) {
					retorno.put((String) grupo.get("freq"), true);
				} else {
					retorno.put((String) grupo.get("freq"), false);
				}
			} else if (foraPeriodo != null && foraPeriodo) {
				retorno.put((String) grupo.get("freq"), false);
			} else {
				retorno.put((String) grupo.get("freq"), true);
			}
		}

		return retorno;
	}

	/**
	 * <p>
	 * Devolve booleano que diz se o evento de lançamento de notas para uma
	 * determinada turma e tipo de prova está ou não liberado. A chave do
	 * DataMap é o código da prova.
	 * </p>
	 * 
	 * @param evento
	 *            Tipo do evento a ser verificado
	 * @param ano
	 * @param periodo
	 * @param codTurma
	 * @param codDisciplina
	 * @return DataMap: código da prova e liberação (booleano)
	 */
	@Override
	public DataMap verValEventoNotas(TipoEvento evento, Short ano,
			Byte periodo, String codTurma, String codDisciplina,
			Boolean foraPeriodo) {

		if (Validacoes.ehNullOuVazio(evento))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Evento"));

		if (Validacoes.ehNullOuVazio(ano))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Ano"));

		if (Validacoes.ehNullOuVazio(periodo))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Período"));

		if (Validacoes.ehNullOuVazio(codTurma))
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código da Turma"));

		if (Validacoes.ehNullOuVazio(codDisciplina))
			throw new LyceumException(
					MensagemLyceum
							.getParametroObrigatorio("Código da Disciplina"));

		DataMap retorno = new DataMap();

		// consulta as provas da disciplina na turma determinada
		StringBuilder consultaProvas = new StringBuilder("select ");
		// Exam codes are uppercased in the query. The left join keeps exams without a subperiodo,
		// whose subperiodo is then null. Rows are ordered by exam date.
		consultaProvas.append("upper(p.id.prova) as prova, s.id.subperiodo as subperiodo ");
		consultaProvas.append("\tfrom Prova p ");
		consultaProvas.append("\tleft join p.subperiodo s ");
		consultaProvas.append("\twhere p.id.ano = :ano ");
		consultaProvas.append("\tand p.id.semestre = :semestre ");
		consultaProvas.append("\tand p.id.disciplina = :codDisciplina ");
		consultaProvas.append("\tand p.id.turma = :codTurma ");
		consultaProvas.append("\tand p.onLine in ('S','N') ");
		consultaProvas.append("\torder by p.dataProva asc ");

		DataMap paramsConsultaProvas = new DataMap();
		paramsConsultaProvas.put("ano", ano);
		paramsConsultaProvas.put("semestre", periodo);
		paramsConsultaProvas.put("codDisciplina", codDisciplina);
		paramsConsultaProvas.put("codTurma", codTurma);

		List<DataMap> listaProvas = repositorio.buscarJPQLMap(
				consultaProvas.toString(), paramsConsultaProvas);

		for (DataMap provaMap : listaProvas) {

			// Evento6 is checked with no course and the exam code as filtro1. A non-empty exam
			// subperiodo admits event rows for that subperiodo or without one; otherwise only rows
			// without a subperiodo count.
			DataMap eventoMap = verificaExisteEvento(TipoEvento.Evento6,
					null, ano, periodo, TipoFiltro.Prova, null,
					provaMap.getString("prova"), codTurma,
					codDisciplina, provaMap.getByte("subperiodo"));

			Boolean existeEvento = eventoMap.getBoolean("existeEvento");
			Boolean validaEvento = eventoMap.getBoolean("validaEvento");

			// Same rule as for attendance groups, keyed by uppercased exam code. Exams whose codes
			// differ only in case share one key, and the later one by exam date wins.
			if (existeEvento != null && existeEvento) {
				if (validaEvento != null && validaEvento) {
					retorno.put(provaMap.getString("prova").toUpperCase(),
							true);
				} else {
					retorno.put(provaMap.getString("prova").toUpperCase(),
							false);
				}
			} else if (foraPeriodo != null && foraPeriodo) {
				retorno.put(provaMap.getString("prova").toUpperCase(),
						false);
			} else {
				retorno
						.put(provaMap.getString("prova").toUpperCase(), true);
			}
		}

		return retorno;
	}

}
