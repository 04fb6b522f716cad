/*
 * Serves LY_AGENDA records: single lookups, filtered listings, insertion with a clash check, bulk
 * marking of fulfilled entries, and a check on the period for lesson repositions. Each query is an
 * SQL string with named parameters in a map, run through getRepositorio() from
 * ServicoAgendaDAOBase and mapped to Ly_agenda, Ly_docente or Ly_disciplina. Writes use the
 * inherited incluir and alterar, and the preOperacao override fills confirmada and dia_semana on
 * inserts and updates. marcarDesmarcarAgendasCumpridas loads each record through obter before
 * altering it, and reporAula asks ServicoEvento whether the reposition date falls inside the event
 * window.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.rn.dao.ServicoAgendaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("ServicoAgendaDAO")
public class ServicoAgendaDAOImpl
			extends ServicoAgendaDAOBase
			implements ServicoAgendaDAO {
	
	/**
	 * Used by reporAula to look up the Evento4 event for the course, year, semester, date,
	 * discipline and class.
	 */
	@Autowired
	private ServicoEvento servicoEvento;
    @Autowired
    private ServicoHades servicoHades;
	
	
	/**
	 * On INSERCAO a null confirmada becomes "N"; a value already set is kept. On both INSERCAO and
	 * ALTERACAO the date is required, and dia_semana is recomputed from it, so a caller's
	 * dia_semana is always overwritten.
	 */
	@Override
	protected void preOperacao(Ly_agenda entidadeVelha,Ly_agenda entidadeNova,OperacaoDAO operacao){
		if(operacao.equals(OperacaoDAO.INSERCAO) && entidadeNova.getConfirmada() == null)
            entidadeNova.setConfirmada("N");
		
		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			Validacoes.validarCampoObrigatorio(entidadeNova.getData(), "Data");
			
			entidadeNova.setDia_semana(DataUtil.getDiaSemanaByte(entidadeNova.getData()));
		}
	}
	
	
	@Override
	protected void validarOperacao (Ly_agenda entidadeVelha, Ly_agenda entidadeNova
			,OperacaoDAO operacao) {

	}
	
	/**
	 * Only validates and persists nothing: it finds the course for the class, then, when the
	 * agenda is a reposition, throws LyceumException if the Evento4 event exists but its date
	 * window does not accept the agenda date.
	 */
	public void reporAula(Ly_agenda entidadeNova) {
		
		String curso = null;

		// Obtém o curso a partir da turma, se informada
		if (!Validacoes.ehNullOuVazio(entidadeNova.getDisciplina())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getTurma())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getAno())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getSemestre())) {

			// The course lookup runs only when discipline, class, year and semester are all
			// filled; otherwise curso stays null and is passed as null to the event check.
			String consulta = "SELECT CURSO, UNIDADE_RESPONSAVEL FROM LY_TURMA where semestre = :semestre "
					+ "and ano = :ano and turma = :turma and disciplina = :disciplina";

			Map<String, Object> params3 = new HashMap<String, Object>() {{
				put("disciplina", entidadeNova.getDisciplina());
				put("turma", entidadeNova.getTurma());
				put("ano", entidadeNova.getAno());
				put("semestre", entidadeNova.getSemestre());
			}};
			DataMap turma = getRepositorio().buscaResultadoUnicoSql(consulta, params3);
			
			// A class without CURSO falls back to the highest course code (max) registered for the
			// class's UNIDADE_RESPONSAVEL in ly_curso.
			if(turma.get("CURSO") == null){
				
				consulta = "select max(curso) from ly_curso where faculdade = :unidadeEnsino";
				
				Map<String, Object> params4 = new HashMap<String, Object>() {{
					put("unidadeEnsino", turma.get("UNIDADE_RESPONSAVEL"));
				}};
				
				curso = (String) getRepositorio().buscaPrimeiroCampoSql(consulta, params4);
			}else{
				curso = turma.getString("CURSO");
			}
		}
	
		// A null getReposicao means the agenda is not a reposition, and the event check is skipped
		// entirely.
		if (entidadeNova.getReposicao() != null) {
			DataMap evento = servicoEvento.verificaExisteEvento(TipoEvento.Evento4,
			                                               curso, // curso,
			                                               entidadeNova.getAno(), // ano
			                                               entidadeNova.getSemestre(), // semestre
			                                               TipoFiltro.SemFiltro, // TipoFiltro
			                                               null, // unidade
			                                               entidadeNova.getData().toString(), // Data
			                                               entidadeNova.getDisciplina(), // disciplina
			                                               entidadeNova.getTurma(), // turma
			                                               null);
			// No matching event means no restriction; the agenda is rejected only when an event
			// exists and validaEvento is false.
			if(evento.getBoolean("existeEvento")){
				if(!evento.getBoolean("validaEvento")){
					throw new LyceumException("Período para reposição de aulas encerrado. Verifique o intervalo de datas da associação do evento ao curso..");
				}
			}
		}
	}
	
	/**
	 * Reads DATA, HORA_INICIO and HORA_FIM of the agenda whose id is reposicao and builds
	 * "Reposição de aula de <DATA> das <HORA_INICIO> às <HORA_FIM>." with each value formatted by
	 * DataUtil.
	 */
	@Override
	public String obterDescricaoReposicao(Long reposicao){
		Validacoes.validarCampoObrigatorio(reposicao, "Reposição");
		Map<String, Object> params =  new HashMap<String, Object>();
		params.put("reposicao", reposicao);
		String sql = "SELECT DATA, HORA_INICIO, HORA_FIM FROM LY_AGENDA WHERE AGENDA = :reposicao";
		DataMap ret = getRepositorio().buscaResultadoUnicoSql(sql, params);
		
		String retorno = new StringBuilder("Reposição de aula de ")
			.append(DataUtil.dataFormatadaDiaMesAnoComBarras(ret.getDate("DATA")))
			.append(" das ")
			.append(DataUtil.dataFormatadaParaHoraMinuto(ret.getDate("HORA_INICIO")))
			.append(" às ")
			.append(DataUtil.dataFormatadaParaHoraMinuto(ret.getDate("HORA_FIM")))
			.append(".")
			.toString()
			;
		
		return retorno;
	}
	
	@Override
	@Transactional
	public void incluirAgendaVerificaDataHoraDependencia(Ly_agenda novo){
		Validacoes.validarCampoObrigatorio(novo.getData(),"Data Agenda");
		Validacoes.validarCampoObrigatorio(novo.getHora_inicio(),"Hora Início");
		Validacoes.validarCampoObrigatorio(novo.getDependencia(), "Dependencia");
		
		DataMap param = new DataMap();
		param.put("data", novo.getData());
		param.put("hora", novo.getHora_inicio());
		param.put("dependencia", novo.getDependencia());
		
		// Only equal DATA, HORA_INICIO and DEPENDENCIA count as a clash; HORA_FIM and the other
		// columns are not compared.
		String sql = " SELECT 1 FROM LY_AGENDA "
				+ "WHERE  DATA = :data "
				+ " AND HORA_INICIO = :hora "
				+ " AND DEPENDENCIA = :dependencia ";  	
		
		if(getRepositorio().existeRegistroSql(sql, param))
			throw new LyceumException("Já existe uma agenda para a Data/Hora/Dependencia informada.");
		else
			this.incluir(novo);
		
	}
	
	@Override
	public Ly_agenda obter(Long agenda) {
		Validacoes.validarCampoObrigatorio(agenda, "Código da Agenda");

		// Left joins keep the agenda even when its discipline, subdiscipline, teacher or room has
		// no match; the extra name columns are then null in the returned Ly_agenda.
		String query =  " select A.*, D.NOME, DOC.NOME_COMPL, DEP.DESCRICAO AS NOME_DEPENDENCIA, SD.DESCRICAO AS DESCRICAO_SUBDISCIPLINA \r\n"
				+ " from ly_agenda A \r\n"
				+ " LEFT JOIN LY_DISCIPLINA D ON D.DISCIPLINA = A.DISCIPLINA \r\n"
				+ " LEFT JOIN LY_SUBDISCIPLINA SD ON SD.DISCIPLINA = A.DISCIPLINA AND SD.SUBDISCIPLINA = A.SUBDISCIPLINA \r\n"
				+ " LEFT JOIN LY_DOCENTE DOC ON DOC.NUM_FUNC = A.NUM_FUNC \r\n"
				+ " LEFT JOIN LY_DEPENDENCIA DEP ON DEP.DEPENDENCIA = A.DEPENDENCIA "
				+ "WHERE AGENDA = :agenda \r\n";
		Map<String, Object> params = new HashMap<>();		
		params.put("agenda", agenda);
		
		return (Ly_agenda) getRepositorio().buscarResultadoUnicoSQLDTO(query, params, Ly_agenda.class);
	}
	
	@Override
	public List<Ly_agenda> listarAgendas (Long agenda, String descricao, String unidadeFis, String dependencia,
											    String disciplina, String turma, Short ano, Byte periodo,
											    Long numFunc, Date dtIni, Date dtFim, QueryAttributes queryAttributes) {
		Map<String, Object> params = new HashMap<>();
		StringBuilder sql = new StringBuilder();
		
		// DESCRICAO_NAO_NULA trims the description and turns blank text into NULL so that ISNULL
		// replaces it; e.g. "  " and NULL both become 'Sem Descrição'.
		sql.append(" SELECT a.*, ISNULL((CASE WHEN LTRIM(RTRIM(a.DESCRICAO)) = '' THEN NULL ELSE LTRIM(RTRIM(a.DESCRICAO)) END), 'Sem Descrição') AS DESCRICAO_NAO_NULA, ");
		sql.append("d.TIPO_DEPEND, d.NUM_ALUNOS, d.DESCRICAO, d.OBS, uf.NOME_COMP AS NOME_UNIDADE ");
		sql.append(" FROM LY_AGENDA a ");
		sql.append(" LEFT JOIN LY_DEPENDENCIA d ON a.FACULDADE = d.FACULDADE AND a.DEPENDENCIA = d.DEPENDENCIA ");
		sql.append(" LEFT JOIN LY_UNIDADE_FISICA uf ON d.FACULDADE = uf.UNIDADE_FIS ");
		// "1 = 1" lets every optional filter below start with AND, whichever of them are present.
		sql.append(" WHERE 1 = 1 ");
		
		if (!Validacoes.ehNullOuVazio(agenda)) {
			sql.append(" AND a.AGENDA = :agenda ");
			params.put("agenda", agenda);
		}
		
		if (descricao != null && !descricao.trim().isEmpty()) {
			sql.append(" AND a.DESCRICAO LIKE :descricao ");
			// The blank test uses the trimmed text, but the bound value is the untrimmed input
			// wrapped in wildcards, e.g. "prova" becomes "%prova%".
			params.put("descricao", "%" + descricao + "%");
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFis)) {
			sql.append(" AND a.FACULDADE = :unidadeFis ");
			params.put("unidadeFis", unidadeFis);
		}
		
		if (!Validacoes.ehNullOuVazio(dependencia)) {
			sql.append(" AND a.DEPENDENCIA = :dependencia ");
			params.put("dependencia", dependencia);
		}
		
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append(" AND a.DISCIPLINA = :disciplina ");
			params.put("disciplina", disciplina);
		}
		
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql.append(" AND a.TURMA = :turma ");
			params.put("turma", turma);
		}
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql.append(" AND a.ANO = :ano ");
			params.put("ano", ano);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql.append(" AND a.SEMESTRE = :periodo ");
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(numFunc)) {
			sql.append(" AND a.NUM_FUNC = :numFunc ");
			params.put("numFunc", numFunc);
		}

		// dtIni and dtFim are inclusive bounds on a.DATA, and each one applies on its own when the
		// other is empty.
		if (!Validacoes.ehNullOuVazio(dtIni)) {
			sql.append(" AND a.DATA >= :dtIni ");
			params.put("dtIni", dtIni);
		}
		
		if (!Validacoes.ehNullOuVazio(dtFim)) {
			sql.append(" AND a.DATA <= :dtFim ");
			params.put("dtFim", dtFim);
		}
		
		// Newest first by date, then by start and end time; a.AGENDA breaks ties in ascending
		// order.
		sql.append(" ORDER BY a.DATA DESC, a.HORA_INICIO DESC, a.HORA_FIM DESC, a.AGENDA ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_agenda.class, queryAttributes);
	}
	
	/**
	 * Sets evento_cump from marcar, via Formatador.booleanToStringSN, on each listed agenda in one
	 * transaction; an empty array loops zero times.
	 */
	@Override
	@Transactional
	public void marcarDesmarcarAgendasCumpridas(Long[] agendas, boolean marcar) {
		
		Validacoes.validarCampoObrigatorio(agendas, "Lista de Agendas");

		for (Long agenda : agendas) {
			Ly_agenda velho = this.obter(agenda);
			
			// Agendas with a non-null lista are skipped and left unchanged.
			if (velho.getLista() == null) {
				Ly_agenda novo = new Ly_agenda();
				// The new entity starts as a full copy of the loaded record, so alterar receives
				// old and new states that differ only in evento_cump.
				novo.putAll(velho);
	
				novo.setEvento_cump(Formatador.booleanToStringSN(marcar));
			
				this.alterar(velho, novo);
			}
		}
	}
	
	@Override
	public List<Ly_docente> listarDocentesAgendaMultipla(boolean listaTodos, String filtroNumFuncNome, String disciplina, String turma, String unidadeFisica, String turno, Short ano, Byte semestre, QueryAttributes queryAttributes) {
		Map<String, Object> params = new HashMap<>();
		
		// listaTodos ignores habilitation, unit links and the class filters. A numeric filter
		// matches NUM_FUNC exactly; any other text matches part of NOME_COMPL.
		if (listaTodos) {
			String sql = " SELECT DISTINCT NUM_FUNC, NOME_COMPL FROM LY_DOCENTE where 1 = 1";
			
			if (!Validacoes.ehNullOuVazio(filtroNumFuncNome)) {
				if (Validacoes.ehNumerico(filtroNumFuncNome)) {
					sql += " AND ( NUM_FUNC = :numFunc) ";
					params.put("numFunc", filtroNumFuncNome);
				} else {
					sql += " AND ( NOME_COMPL like :nome ) ";
					params.put("nome", "%" + filtroNumFuncNome + "%");
				}
			}
			sql += " ORDER BY NOME_COMPL ";
			
			return getRepositorio().buscarSQLDTO(sql, params, Ly_docente.class, queryAttributes);			
		} else {		
			// Without listaTodos a teacher must be habilitated in some discipline and linked to a
			// unit with ATIVO = 'S'; DISTINCT removes the repeats that several habilitations or
			// units would produce.
			String sql = " SELECT DISTINCT DOC.NUM_FUNC, DOC.NOME_COMPL  FROM LY_HABILIT_DISCIPLINA hd, VW_DOCENTE DOC, LY_DOCENTE_UNIDADE DOC_UNI  WHERE DOC.NUM_FUNC = hd.NUM_FUNC AND  DOC.NUM_FUNC = DOC_UNI.NUM_FUNC AND  DOC_UNI.ATIVO = 'S' ";
	
			if(!Validacoes.ehNullOuVazio(disciplina)) {
				sql += " AND hd.DISCIPLINA = :disciplina ";
				params.put("disciplina", disciplina);
			}
			
			if (!Validacoes.ehNullOuVazio(filtroNumFuncNome)) {
				// The numeric text is bound as a String, e.g. "123" gives DOC.NUM_FUNC = :numFunc
				// with "123".
				if (Validacoes.ehNumerico(filtroNumFuncNome)) {
					sql += " AND ( DOC.NUM_FUNC = :numFunc) ";
					params.put("numFunc", filtroNumFuncNome);
				} else {
					sql += " AND ( DOC.NOME_COMPL like :nome ) ";
					params.put("nome", "%" + filtroNumFuncNome + "%");
				}
			}

			// The class filters keep docentes with a lesson (LY_AULA_DOCENTE, FACULDADE being the
			// unidade física) of a habilitated discipline that matches all of them.
			String aula = "";
			if (!Validacoes.ehNullOuVazio(turma)) {
				aula += " AND ad.TURMA = :turma ";
				params.put("turma", turma);
			}
			if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
				aula += " AND ad.FACULDADE = :unidadeFisica ";
				params.put("unidadeFisica", unidadeFisica);
			}
			if (!Validacoes.ehNullOuVazio(turno)) {
				aula += " AND ad.TURNO = :turno ";
				params.put("turno", turno);
			}
			if (!Validacoes.ehNullOuVazio(ano)) {
				aula += " AND ad.ANO = :ano ";
				params.put("ano", ano);
			}
			if (!Validacoes.ehNullOuVazio(semestre)) {
				aula += " AND ad.SEMESTRE = :semestre ";
				params.put("semestre", semestre);
			}
			// With no class filter the EXISTS clause is left out; e.g. only turno set gives
			// EXISTS(... AND ad.TURNO = :turno).
			if (!aula.isEmpty()) {
				sql += " AND EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad WHERE ad.NUM_FUNC = DOC.NUM_FUNC AND ad.DISCIPLINA = hd.DISCIPLINA " + aula + ") ";
			}
			sql += "  ORDER BY DOC.NOME_COMPL";
	
			return getRepositorio().buscarSQLDTO(sql, params, Ly_docente.class, queryAttributes);
		}
	}

	/**
	 * Lists the distinct disciplines that appear in agendas of the given teacher (NUM_FUNC);
	 * DISTINCT is needed because one discipline usually has many agenda rows.
	 */
	@Override
	public List<Ly_disciplina> listarDisciplinasAgendaDocente(String disciplina, String nome, String docente) {
		Validacoes.validarCampoObrigatorio(docente, "Docente");
		String sql = "select distinct d.* from ly_disciplina d " + 
				"join ly_agenda a on d.DISCIPLINA=a.DISCIPLINA " + 
				"where a.NUM_FUNC=:docente " ;
		
		DataMap param = new DataMap();
		param.put("docente", docente);
		
		if(!Validacoes.ehNullOuVazio(disciplina)) { 
			sql += "and d.DISCIPLINA=:disciplina ";
			param.put("disciplina", disciplina);
		}
		
		if(!Validacoes.ehNullOuVazio(nome)){
			// Appended last, so this fragment needs no trailing space; nome is matched anywhere in
			// NOME_COMPL through the surrounding % wildcards.
			sql += "and d.NOME_COMPL like :nome";
			param.put("nome", "%"+nome+"%");
		}
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_disciplina.class);
	}

	
	/**
	 * SELECT * das agendas de turmas abertas que tiverem data >= à informada
	 */
	@Override
	public List<Ly_agenda> listarHorariosAgenda(String turno,String faculdade, String diaSemana, String aula,Date dataAlteracao) {
		
		// All five filters are bound unconditionally, and only agendas of classes whose sit_turma
		// is 'Aberta' and dated on or after dataAlteracao are returned.
		String sql = " SELECT * FROM LY_AGENDA A  " 
	    			+" INNER JOIN LY_TURMA T   " 
	    			+" ON T.DISCIPLINA = A.DISCIPLINA  " 
	    			+" AND T.TURMA = A.TURMA AND T.SEMESTRE = A.SEMESTRE  "                                 
	   			    +" AND T.ANO = A.ANO " 
	   			    +" WHERE A.FACULDADE = :faculdade " 
	   			    +" AND A.TURNO = :turno  "
	    			+" AND A.DIA_SEMANA = :diaSemana" 
	    			+" AND A.AULA = :aula" 
	    			+" AND A.DATA >= :dataAlteracao" 
	    			+" AND t.sit_turma = 'Aberta' ";
		DataMap params = new DataMap();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		// The date is bound as whatever DataUtil.dataHorarioFormatadaSql returns for it, not as
		// the Date object.
		params.put("dataAlteracao", DataUtil.dataHorarioFormatadaSql(dataAlteracao));
		
		List<Ly_agenda> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_agenda.class);
		
		return retorno;
	}
}
