/*
 * Keeps a staging table of planned class offerings (LY_DISCIPLINA_TURMA_DEST_AUX) for a target
 * year and period, built from origin staging rows. The generation method first deletes rows
 * stamped more than two days ago and reads the target period's dates. For each origin row it
 * creates num_ofertas destination rows, each taking teacher, room and seat count from a matching
 * existing LY_TURMA offering when there is one, and it can copy that offering's timetable through
 * the timetable service. The other methods read, update or delete rows with native SQL through the
 * inherited repository. validarOperacao sets STAMP_ATUALIZACAO on insert and update, and the
 * two-day cleanup compares against that stamp.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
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
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.rn.dao.ServicoDisciplinaTurmaDestAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO
 */
@Service ("servicoDisciplinaTurmaDestAuxDAO")
public class ServicoDisciplinaTurmaDestAuxDAOImpl extends ServicoDisciplinaTurmaDestAuxDAOBase implements ServicoDisciplinaTurmaDestAuxDAO {
	
	@Autowired
	private DatabaseUtil databaseUtil;
	// Supplies the current date for the cleanup cutoff and the date-time written to
	// STAMP_ATUALIZACAO.
	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	// Source of the origin staging rows read by gerarDisciplinasTurmaDestAux.
	@Autowired
	private ServicoDisciplinaTurmaOrigAuxDAO servicoDisciplinaTurmaOrigAuxDAO;
	// Builds each destination class code from the target period, course, shift, grade level, unit,
	// a sequence index and the code composition list.
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	// Copies the timetable of an existing offering onto a newly inserted destination row.
	@Autowired
	private ServicoDisciplinaTurmaHorDestAuxDAO servicoDisciplinaTurmaHorDestAuxDAO;
	
	/**
	 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO#obter(java.lang.Long) 
	 */
	@Override
	public Ly_disciplina_turma_dest_aux obter(Long id) {
		// The id is bound as a named parameter, not concatenated into the SQL.
		String consulta = "SELECT * FROM LY_DISCIPLINA_TURMA_DEST_AUX WHERE ID = :id ";

		Map<String,Object> params = new HashMap<>();
		params.put("id", id);

		return (Ly_disciplina_turma_dest_aux) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_disciplina_turma_dest_aux.class);
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO#listarDisciplinasTurmaDestAux(java.util.List<Long>, techne.control.description.QueryAttributes) 
	 */
	@Override
	public List<Ly_disciplina_turma_dest_aux> listarDisciplinasTurmaDestAux(List<Long> listaId, QueryAttributes queryAttributes) {
		// "1 = 1" lets the optional ID filter be appended with a plain AND clause.
		String consulta = "SELECT * FROM LY_DISCIPLINA_TURMA_DEST_AUX WHERE 1 = 1 ";

		Map<String,Object> params = new HashMap<>();

	    // A null or empty list adds no filter, so every row in the table is returned, subject only
	    // to queryAttributes.
	    if (listaId != null && !listaId.isEmpty()) {
	    	// The ids are written into the SQL text as a literal list rather than bound, which is
	    	// why params stays empty.
	    	consulta += "AND ID in " + Formatador.formatarListaValoresEmColecaoValoresSql(listaId);
	    }
		
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_disciplina_turma_dest_aux.class, queryAttributes);
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO#gerarDisciplinasTurmaDestAux(java.lang.Short, java.lang.Byte, java.util.List<Long>, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.List<Long>) 
	 */
	@Override
	@Transactional
	public List<Long> gerarDisciplinasTurmaDestAux(Short ano, Byte periodo, List<Long> listaIdsDisciplinasOrigAux, String turmaEmElaboracao, String copiarParaProximaSerie, String copiarDocente, String copiarDependencia, String copiarHorarios, String criarTurmaSerie, List<Long> listaIdsCodComposicaoTurmaAux) {
		List<Long> listaIDsDestino = null;
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(listaIdsDisciplinasOrigAux, "IDs das Disciplinas de Origem para a Criação de Turmas");
		// The composition list is required because geraCodigoTurma uses it to build every
		// destination class code.
		Validacoes.validarObjetoNuloOuVazio(listaIdsCodComposicaoTurmaAux, "Composição do código da turma não definida.");
		
		listaIDsDestino = new ArrayList<>();
		// Parsed once and reused both to compute the destination grade level and to fill the
		// stored flag.
		boolean copiarParaProximaSerieDestino = Formatador.stringToBoolean(copiarParaProximaSerie);
		
		//Remove os registros antigos, com mais de 2 dias
		this.removerDisciplinasTurmaDestAuxAntigos();
		
		// If the target period has no dates, dt_inicio and dt_fim are null on every row created
		// below.
		DataMap dadosPeriodoLetivoDestino = servicoPeriodoLetivo.obterDataInicioEFimPeriodoLetivo(ano, periodo);
		Date dataInicioPeriodoDestino = (dadosPeriodoLetivoDestino == null ? null : dadosPeriodoLetivoDestino.getDate("dt_inicio"));
		Date dataFimPeriodoDestino = (dadosPeriodoLetivoDestino == null ? null : dadosPeriodoLetivoDestino.getDate("dt_fim"));
		
		for (Long idDisciplinaOrigAux : listaIdsDisciplinasOrigAux) {
			Validacoes.validarCampoObrigatorio(idDisciplinaOrigAux, "ID da Disciplina de Origem para a Criação de Turmas");

			// Reset for each origin discipline, so its offerings get sequence indexes 1, 2, 3 and
			// so on. With num_ofertas = 3, geraCodigoTurma receives 1, then 2, then 3.
			int indexSequenciaLetras = 1;
			
			Ly_disciplina_turma_orig_aux lyDisciplinaOrigAux = servicoDisciplinaTurmaOrigAuxDAO.obter(idDisciplinaOrigAux);
			// Throws when the origin row does not exist, so the later getters always have an
			// object.
			Validacoes.validarObjetoNuloOuVazio(lyDisciplinaOrigAux, "Disciplina de origem não existe.", idDisciplinaOrigAux);
			
			//Valida o período letivo de destino
			if (lyDisciplinaOrigAux.getAno() != null && lyDisciplinaOrigAux.getAno().compareTo(ano) == 0
					&& lyDisciplinaOrigAux.getPeriodo() != null && lyDisciplinaOrigAux.getPeriodo().compareTo(periodo) == 0) {
				// Rejects a target that has both the same year and the same period as the origin.
				throw new LyceumException(MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.periodo.letivo.destino.deve.ser.diferente.do.periodo.letivo.origem"));
			}
			
			// Only the years are compared here. An origin in year Y with a target in Y-1 throws,
			// while a target in the same year with another period passes.
			if (ano.compareTo(lyDisciplinaOrigAux.getAno()) < 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaTurmaDestAuxDAO.ano.destino.deve.ser.posterio.ou.igual.ao.ano.origem"));
			}
			
			//Determina a série de destino
			Short serieDestino = null;
			
			if (lyDisciplinaOrigAux.getSerie() != null) {
				// With the copy-to-next-level flag, level 3 becomes 4; otherwise the origin level
				// is kept. A null origin level leaves the destination level null.
				serieDestino = (copiarParaProximaSerieDestino ? Short.valueOf((short)(lyDisciplinaOrigAux.getSerie() + 1)) : lyDisciplinaOrigAux.getSerie());
			}
			
			// One destination row is created for each requested offering of the origin discipline.
			for (int i = 0; i < lyDisciplinaOrigAux.getNum_ofertas(); i++) {
				String codTurmaDestino = null;
				Long codDocenteDestino = null;
				String codUnidadeFisicaDestino = null;
				String codDependenciaDestino = null;
				Long numAlunosDestino = null;
				String nivelDestino = null;
				DataMap ofertaDisciplinaMap = null;
				Short anoCopiaOrigem = null;
				Byte periodoCopiaOrigem = null;
				String codDisciplinaCopiaOrigem = null;
				String codTurmaCopiaOrigem = null;
				
				//Recupera os dados referentes às ofertas de disciplinas existentes se houver
				List<DataMap> listaOfertasDisciplinasExistentesMap = listarOfertasDisciplinas(lyDisciplinaOrigAux.getCurso(), lyDisciplinaOrigAux.getTurno(), lyDisciplinaOrigAux.getCurriculo(), lyDisciplinaOrigAux.getSerie(), lyDisciplinaOrigAux.getGrupo_disc(), lyDisciplinaOrigAux.getAno(), lyDisciplinaOrigAux.getPeriodo(), lyDisciplinaOrigAux.getDisciplina());
				
				// The i-th existing offering is paired with the i-th new row. If only 2 offerings
				// exist and num_ofertas is 3, the third row copies no teacher, room, seats or
				// timetable.
				if (listaOfertasDisciplinasExistentesMap != null && i < listaOfertasDisciplinasExistentesMap.size()) {
					ofertaDisciplinaMap = listaOfertasDisciplinasExistentesMap.get(i);
					
					if (Formatador.stringToBoolean(copiarDocente)) {
						// The teacher is copied only when the copy-teacher flag is set.
						codDocenteDestino = ofertaDisciplinaMap.getLong("num_func");
					}
					
					if (Formatador.stringToBoolean(copiarDependencia)) {
						codUnidadeFisicaDestino = ofertaDisciplinaMap.getString("faculdade");
						codDependenciaDestino = ofertaDisciplinaMap.getString("dependencia");
					}
					
					// The seat count is copied whenever a matching offering exists, whatever the
					// flags.
					numAlunosDestino = ofertaDisciplinaMap.getLong("num_alunos");
				}
				
				// Reached when teacher copying is off, no offering matched, or the copied num_func
				// was null. The course's "to be defined" teacher from the options is used instead.
				if (codDocenteDestino == null) {
					Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(null, lyDisciplinaOrigAux.getCurso());
					codDocenteDestino = lyOpcoes.getDocente_a_definir();
					
					// Throws if that course has no "to be defined" teacher configured, so every
					// row gets a teacher.
					Validacoes.validarObjetoNuloOuVazio(codDocenteDestino, "Docente 'A definir' não está configurado.");
				}
				
				//Cria o código da turma destino
				codTurmaDestino = servicoTurmaDAO.geraCodigoTurma(ano, periodo, lyDisciplinaOrigAux.getCurso(), lyDisciplinaOrigAux.getTurno(), serieDestino, codUnidadeFisicaDestino, indexSequenciaLetras, listaIdsCodComposicaoTurmaAux);
				
				// Incremented only after the code is generated, so the next offering gets the next
				// sequence index.
				indexSequenciaLetras++;
				
				//Insere a disciplina na previsão
				Ly_disciplina_turma_dest_aux lyDisciplinaDestAux = new Ly_disciplina_turma_dest_aux();

				// The new row takes the target year and period, the origin's course, shift,
				// curriculum, group and discipline, and the derived grade level.
				lyDisciplinaDestAux.setAno(ano);
				lyDisciplinaDestAux.setPeriodo(periodo);
				
				lyDisciplinaDestAux.setCurso(lyDisciplinaOrigAux.getCurso());
				lyDisciplinaDestAux.setTurno(lyDisciplinaOrigAux.getTurno());
				lyDisciplinaDestAux.setCurriculo(lyDisciplinaOrigAux.getCurriculo());
				lyDisciplinaDestAux.setSerie(serieDestino);
				lyDisciplinaDestAux.setGrupo_disc(lyDisciplinaOrigAux.getGrupo_disc());
				lyDisciplinaDestAux.setDisciplina(lyDisciplinaOrigAux.getDisciplina());
				
				lyDisciplinaDestAux.setTurma(codTurmaDestino);
				lyDisciplinaDestAux.setNum_func(codDocenteDestino);
				lyDisciplinaDestAux.setFaculdade(codUnidadeFisicaDestino);
				lyDisciplinaDestAux.setDependencia(codDependenciaDestino);
				
				lyDisciplinaDestAux.setDt_inicio(dataInicioPeriodoDestino);
				lyDisciplinaDestAux.setDt_fim(dataFimPeriodoDestino);
				lyDisciplinaDestAux.setNum_alunos(numAlunosDestino);
				lyDisciplinaDestAux.setNivel(nivelDestino);
				
				lyDisciplinaDestAux.setAno_copia_origem(anoCopiaOrigem);
				lyDisciplinaDestAux.setPeriodo_copia_origem(periodoCopiaOrigem);
				lyDisciplinaDestAux.setDisciplina_copia_origem(codDisciplinaCopiaOrigem);
				lyDisciplinaDestAux.setTurma_copia_origem(codTurmaCopiaOrigem);
				
				// Boolean inputs are stored as "S" or "N" flags on each row.
				lyDisciplinaDestAux.setTurma_em_elaboracao(Formatador.stringToBoolean(turmaEmElaboracao) ? "S" : "N");
				lyDisciplinaDestAux.setCopiar_horarios(Formatador.stringToBoolean(copiarHorarios) ? "S" : "N");
				lyDisciplinaDestAux.setCriar_disciplinas_proxima_serie(copiarParaProximaSerieDestino ? "S" : "N");
				lyDisciplinaDestAux.setCopiar_docente_principal(Formatador.stringToBoolean(copiarDocente) ? "S" : "N");
				lyDisciplinaDestAux.setCopiar_dependencia(Formatador.stringToBoolean(copiarDependencia) ? "S" : "N");
				
				//Cria o registro
				this.incluir(lyDisciplinaDestAux);
				
				// The timetable is copied only after incluir, so the row already exists for the
				// hour rows to refer to. The source keys are the matched offering's own year,
				// period, discipline and class code.
				if (Formatador.stringToBoolean(copiarHorarios) && ofertaDisciplinaMap != null) {
					//Copia os horários da oferta de disciplina existente
					servicoDisciplinaTurmaHorDestAuxDAO.gerarDisciplinasTurmaHorDestAux(lyDisciplinaDestAux, ofertaDisciplinaMap.getShort("ano"), ofertaDisciplinaMap.getByte("periodo"), ofertaDisciplinaMap.getString("disciplina"), ofertaDisciplinaMap.getString("turma"));
				}
								
				// The id is read after incluir, and the collected ids are returned in creation
				// order.
				listaIDsDestino.add(lyDisciplinaDestAux.getId());
			}
			
		}
		
		return listaIDsDestino;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO#alterarDisciplinaDestAux(java.lang.Long, java.lang.String, java.lang.String, java.lang.Long, java.lang.Long, java.util.Date, java.util.Date, java.lang.String, java.lang.String) 
	 */
	@Override
	@Transactional
	public void alterarDisciplinaDestAux(
				Long id, 
				String codFaculdade, 
				String codDependencia, 
				Long codDocente, 
				Long numAlunos, 
				Date dataInicio, 
				Date dataFim, 
				String nivel,
				String codTurma
			) {
		
		//Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(id, "ID da Oferta de Disciplina");
		// Every field except nivel is required, so nivel may be set to null.
		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(numAlunos, "Número de Vagas");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
		// Overwrites every editable column of the one row with the given id.
		String sql = "UPDATE LY_DISCIPLINA_TURMA_DEST_AUX " +
							"SET FACULDADE = :codFaculdade, " +
							"DEPENDENCIA = :codDependencia, " +
							"NUM_FUNC = :codDocente, " +
							"NUM_ALUNOS = :numAlunos, " +
							"DT_INICIO = :dataInicio, " +
							"DT_FIM = :dataFim, " +
							"NIVEL = :nivel, " +
							"TURMA = :codTurma " +
							"WHERE ID = :id ";
		
		Map<String,Object> params = new HashMap<>();
		params.put("id", id);
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		params.put("codDocente", codDocente);
		params.put("numAlunos", numAlunos);
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("nivel", nivel);
		params.put("codTurma", codTurma);
		
		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO#alterarDisciplinaHorariosDestAux(java.lang.Long, java.lang.String, java.lang.String, java.lang.Long, java.util.Date, java.util.Date, java.lang.String) 
	 */
	@Override
	@Transactional
	public void alterarDisciplinaHorariosDestAux(
				Long id, 
				String codFaculdade, 
				String codDependencia, 
				Long codDocente, 
				Date dataInicio, 
				Date dataFim,
				String codTurma
			) {
		
		//Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(id, "ID da Oferta de Disciplina");
		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
		// Targets the timetable table by its parent id, so all hour rows of one offering get the
		// same unit, room, teacher, dates and class code. The date columns here are DATA_INICIO
		// and DATA_FIM.
		String sql = "UPDATE LY_DISCIPLINA_TURMA_HOR_DEST_AUX " +
							"SET FACULDADE = :codFaculdade, " +
							"DEPENDENCIA = :codDependencia, " + 
							"NUM_FUNC = :codDocente, " +
							"DATA_INICIO = :dataInicio, " +
							"DATA_FIM = :dataFim, " +
							"TURMA = :codTurma " +
							"WHERE ID_DISCIPLINA_TURMA_DEST_AUX = :id ";
		
		Map<String,Object> params = new HashMap<>();
		params.put("id", id);
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		params.put("codDocente", codDocente);
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("codTurma", codTurma);
		
		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO#removerDisciplinasTurmaDestAux(java.util.List<Long>) 
	 */
	@Override
	@Transactional
	public void removerDisciplinasTurmaDestAux(List<Long> listaIds) {
		String sql = "DELETE FROM LY_DISCIPLINA_TURMA_DEST_AUX WHERE 1 = 1 ";

		Map<String,Object> params = new HashMap<>();

	    // A null or empty list adds no filter, so the DELETE removes every row in the table.
	    if (listaIds != null && !listaIds.isEmpty()) {
	    	// The ids are inlined as a literal SQL list, as in listarDisciplinasTurmaDestAux.
	    	sql = sql + "AND ID in " + Formatador.formatarListaValoresEmColecaoValoresSql(listaIds);
	    }
		
		getRepositorio().executaSQL(sql, params);
	}

	/* Remove os registros antigos, com data de atualização com mais de dois dias */
	@Transactional
	private void removerDisciplinasTurmaDestAuxAntigos() {
		// Deletes rows whose stamp is older than the cutoff. A row never updated within the last
		// two days is removed the next time generation runs.
		String sql = "DELETE FROM LY_DISCIPLINA_TURMA_DEST_AUX WHERE STAMP_ATUALIZACAO < :dataAntiga ";

		Map<String,Object> params = new HashMap<>();
		// The cutoff is today at midnight minus two days. If today is day D, rows stamped before
		// midnight of D-2 are deleted.
		params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));
		
		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Lista as ofertas de disciplinas existentes; filtros nulos são ignorados.
	 */
	private List<DataMap> listarOfertasDisciplinas(String codCurso, String codTurno, String codCurriculo, Short codSerie, String codGrupoDisciplina, Short ano, Byte periodo, String codDisciplina) {
		// Joins class offerings to the curriculum grid and grade level to find offerings of one
		// course, shift, curriculum, level, year, period and discipline. Each ":x is null OR"
		// clause makes its filter optional, and DISTINCT drops duplicates produced by the joins.
		String consulta = "SELECT DISTINCT " +
								"t.ANO as ano, " + 
								"t.SEMESTRE as periodo, " + 
								"t.DISCIPLINA as disciplina, " + 
								"t.TURMA as turma, " +
								"t.NUM_FUNC as num_func, " +
								"t.FACULDADE as faculdade, " +
								"t.DEPENDENCIA as dependencia, " +
								"t.NUM_ALUNOS as num_alunos, " +
								"t.NIVEL as nivel " + 
							"FROM LY_TURMA t " +
							"INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA AND g.CURSO = t.CURSO AND g.TURNO = t.TURNO AND g.CURRICULO = t.CURRICULO " +
							"INNER JOIN LY_SERIE s ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND s.SERIE = t.SERIE " +
							"WHERE  (:codCurso is null OR g.CURSO = :codCurso) " +
								"AND (:codTurno is null OR g.TURNO = :codTurno) " +
								"AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo) " +
							    "AND (:codSerie is null OR s.SERIE = :codSerie) " +
							    "AND (:ano is null OR t.ANO = :ano) " +
							    "AND (:periodo is null OR t.SEMESTRE = :periodo) " +
							    "AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina) ";
		
		Map<String,Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		
		// Returns one map per distinct offering, keyed by the column aliases above.
		return getRepositorio().buscarSqlMap(consulta, params);
	}

	@Override
	protected void validarOperacao(Ly_disciplina_turma_dest_aux entidadeVelha, Ly_disciplina_turma_dest_aux entidadeNova, OperacaoDAO operacao) {
		// An insert requires the year and period on the new entity.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
		}
		
		// An update or delete requires the id of the existing entity.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID da Disciplina Avulsa");
		}
		
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Refreshing the stamp on every insert and update keeps a row out of the two-day
			// cleanup for two days after its last change.
			entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		}
	}

}
