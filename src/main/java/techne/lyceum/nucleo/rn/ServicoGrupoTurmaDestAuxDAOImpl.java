/*
 * Stages, in LY_GRUPO_TURMA_DEST_AUX, the classes to be created in a target year and period,
 * copied from existing source groups. gerarGruposTurmaDestAux drives it. It first purges stale
 * rows, then reads each source group. Private queries fetch the source offerings and the subject
 * list for it. For each offering it draws a group code and writes one row per subject, optionally
 * handing each row to the schedule DAO. The remaining methods read, count, bulk-edit by group or
 * by id, and delete staged rows. validarOperacao stamps STAMP_ATUALIZACAO on insert and update,
 * and that stamp is the column the purge compares against.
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
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoTurmaDestAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_orig_aux;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoTurmaDestAuxDAO")
public class ServicoGrupoTurmaDestAuxDAOImpl extends ServicoGrupoTurmaDestAuxDAOBase implements ServicoGrupoTurmaDestAuxDAO {

	/**
	 * File name and extension pairs for the text log and error files of the class-creation
	 * process.
	 */
	static final String NOME_ARQUIVO_LOG_CRIACAO_TURMAS = "LOG_TURMAS";
	static final String EXTENSAO_ARQUIVO_LOG_CRIACAO_TURMAS = "txt";
	static final String NOME_ARQUIVO_ERROS_CRIACAO_TURMAS = "ERROS_TURMAS";
	static final String EXTENSAO_ARQUIVO_ERROS_CRIACAO_TURMAS = "txt";
	/**
	 * User message for a creation run that could not finish because of a deadlock; it asks the
	 * user to repeat the procedure.
	 */
	static final String ERRO_DEADLOCK_PROCESSO_CRIACAO_TURMAS = "Não foi possível completar o processo de criação de turmas. Por favor, repita o procedimento.";

	@Autowired
	private DatabaseUtil databaseUtil;
	/**
	 * Supplies the current date: without time for the purge cutoff, and with time for the update
	 * stamp set in validarOperacao.
	 */
	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	/**
	 * Source of the origin groups that gerarGruposTurmaDestAux reads by id.
	 */
	@Autowired
	private ServicoGrupoTurmaOrigAuxDAO servicoGrupoTurmaOrigAuxDAO;
	/**
	 * Builds each destination class code from year, period, course, shift, series, physical unit,
	 * letter index and composition ids.
	 */
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	@Autowired
	private ServicoDependenciaDAO servicoDependenciaDAO;
	/**
	 * Receives each freshly inserted staging row so its schedules can be copied from the matching
	 * source class.
	 */
	@Autowired
	private ServicoGrupoTurmaHorDestAuxDAO servicoGrupoTurmaHorDestAuxDAO;
	/**
	 * Gives the start and end dates of the destination period, which become the dates of every
	 * generated row.
	 */
	@Autowired
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	/**
	 * Numbering service that hands out the sequential group codes parsed in
	 * gerarCodGrupoDoGrupoTurmaAux.
	 */
	@Autowired
	private ServicoNumeracao servicoNumeracao;
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	@Autowired
	private ServicoCurso servicoCurso;
	@Autowired
	private ServicoGradeSerieDAO servicoGradeSerieDAO;
	@Autowired
	private ServicoGradeTurmaDAO servicoGradeTurmaDAO;
	@Autowired
	private ServicoHorarios servicoHorarios;
	@Autowired
	private ServicoUsuarioHD servicoUsuarioHD;
	@Autowired
	private ServicoDisciplina servicoDisciplina;
	@Autowired
	private ServicoCodcomposicaoTurmaAuxDAO servicoCodcomposicaoTurmaAuxDAO;

	/**
	 * Loads one staging row by primary key, mapping the columns of SELECT * onto the entity.
	 */
	@Override
	public Ly_grupo_turma_dest_aux obter(Long id){
		String consulta = "SELECT * FROM LY_GRUPO_TURMA_DEST_AUX WHERE ID = :id ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		return (Ly_grupo_turma_dest_aux)this.getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_grupo_turma_dest_aux.class);
	}

	/**
	 * Looks up by group code. gerarGruposTurmaDestAux writes one row per subject under the same
	 * COD_GRUPO, so this filter can match several rows while a single result is requested.
	 */
	@Override
	public Ly_grupo_turma_dest_aux obterPrimeiroGrupoTurmaDestAuxDoGrupo(Long codGrupo){
		String consulta = "SELECT * FROM LY_GRUPO_TURMA_DEST_AUX WHERE COD_GRUPO = :codGrupo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codGrupo", codGrupo);
		return (Ly_grupo_turma_dest_aux)this.getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_grupo_turma_dest_aux.class);
	}

	/**
	 * Counts distinct row ids, meaning one per subject row rather than one per group. For example,
	 * two groups with three subjects each count as 6. The code list is inlined as an SQL IN
	 * collection by Formatador, and a missing result map yields 0.
	 */
	@Override
	public Long obterQtdeTurmas(List<Long> listaCodGrupos) {
		String consulta =
				"SELECT COUNT(DISTINCT ID) as qtde_turmas " +
				"FROM LY_GRUPO_TURMA_DEST_AUX " +
				"WHERE COD_GRUPO in " +
				Formatador.formatarListaValoresEmColecaoValoresSql(listaCodGrupos);

		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta);
		return (itemMap == null) ? 0L : itemMap.getLong("qtde_turmas");
	}

	/**
	 * Projects only group-level columns with DISTINCT, so the subject rows of one offering
	 * collapse into one row. A group holding five subject rows returns a single row because
	 * generation writes identical group-level values to all of them. A null or empty code list
	 * applies no filter and returns every group; the params map stays empty.
	 */
	@Override
	@Transactional
	public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasGrupos(List<Long> listaCodGrupos, QueryAttributes queryAttributes) {
		String consulta =
				"SELECT DISTINCT " +
				"gtd.ANO as ANO, " +
				"gtd.PERIODO as PERIODO, " +
				"gtd.COD_GRUPO as COD_GRUPO, " +
				"gtd.TIPO_GRUPO as TIPO_GRUPO, " +
				"gtd.CURSO as CURSO, " +
				"gtd.TURNO as TURNO, " +
				"gtd.CURRICULO as CURRICULO, " +
				"gtd.SERIE as SERIE, " +
				"gtd.GRUPO_DISC as GRUPO_DISC, " +
				"gtd.GRADE_TURMA_SERIE as GRADE_TURMA_SERIE, " +
				"gtd.NUM_FUNC_TURMA_SERIE as NUM_FUNC_TURMA_SERIE, " +
				"gtd.FACULDADE_TURMA_SERIE as FACULDADE_TURMA_SERIE, " +
				"gtd.DEPENDENCIA_TURMA_SERIE as DEPENDENCIA_TURMA_SERIE, " +
				"gtd.NUM_ALUNOS_TURMA_SERIE as NUM_ALUNOS_TURMA_SERIE, " +
				"gtd.DT_INICIO_TURMA_SERIE as DT_INICIO_TURMA_SERIE, " +
				"gtd.DT_FIM_TURMA_SERIE as DT_FIM_TURMA_SERIE, " +
				"gtd.CRIAR_TURMA_SERIE as CRIAR_TURMA_SERIE " +
				"FROM LY_GRUPO_TURMA_DEST_AUX gtd " +
				"WHERE 1 = 1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		if(listaCodGrupos!=null && !listaCodGrupos.isEmpty()) {
			consulta +=
				"AND gtd.COD_GRUPO in " +
				Formatador.formatarListaValoresEmColecaoValoresSql(listaCodGrupos);
		}

		return this.getRepositorio().buscarSQLDTO(consulta, params, Ly_grupo_turma_dest_aux.class, queryAttributes);
	}

	/**
	 * Returns complete rows, one per subject. Group code and id list are independent optional
	 * filters, so passing neither returns the whole table.
	 */
	@Override
	public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasDisciplinas(Long codGrupo, List<Long> listaId, QueryAttributes queryAttributes) {
		String consulta =
				"SELECT gtd.* " +
				"FROM LY_GRUPO_TURMA_DEST_AUX gtd " +
				"WHERE 1 = 1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		if(codGrupo!=null) {
			consulta +=
				"AND gtd.COD_GRUPO = :codGrupo ";
			params.put("codGrupo", codGrupo);
		}
		if(listaId!=null && !listaId.isEmpty()) {
			consulta +=
				"AND gtd.ID in " +
				Formatador.formatarListaValoresEmColecaoValoresSql(listaId);
		}

		return this.getRepositorio().buscarSQLDTO(consulta, params, Ly_grupo_turma_dest_aux.class, queryAttributes);
	}

	@Override
	@Transactional
	public List<Long> gerarGruposTurmaDestAux(Short ano, Byte periodo, List<Long> listaIdsGruposOrigAux,
			String turmaEmElaboracao, String copiarParaProximaSerie, String copiarDocente, String copiarDependencia,
			String copiarHorarios, String criarTurmaSerie, List<Long> listaIdsCodComposicaoTurmaAux) {
		// Year, period, the source id list and the code-composition ids must all be present before
		// any data is touched.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(listaIdsGruposOrigAux, "IDs dos Grupos de Origem para a Criação de Turmas");
		Validacoes.validarObjetoNuloOuVazio(listaIdsCodComposicaoTurmaAux, "Composição do Código da Turma não definida");

		List<Long> listaCodGruposDestino = new ArrayList<Long>();
		// Parsed once because it both shifts the destination series and is stored on every row as
		// the next-series flag.
		boolean copiarParaProximaSerieDestino = Formatador.stringToBoolean(copiarParaProximaSerie);

		// Old staging rows are purged before new ones are written, so the table only keeps work
		// from the last two days plus this run.
		this.removerGruposTurmaDestAuxAntigos();

		// ***** OBTENÇÃO DO PERÍODO LETIVO DE DESTINO DOS GRUPOS DE TURMA *****
		DataMap dadosPeriodoLetivoDestino = servicoPeriodoLetivo.obterDataInicioEFimPeriodoLetivo(ano, periodo);
		// When no period record exists, both dates stay null and the rows are written without
		// start and end dates.
		Date dataInicioPeriodoDestino = (dadosPeriodoLetivoDestino == null) ? null : dadosPeriodoLetivoDestino.getDate("dt_inicio");
		Date dataFimPeriodoDestino = (dadosPeriodoLetivoDestino == null) ? null : dadosPeriodoLetivoDestino.getDate("dt_fim");

		for(Long idGrupoOrigAux : listaIdsGruposOrigAux) {
			Validacoes.validarCampoObrigatorio(idGrupoOrigAux, "ID do Grupo de Origem para a Criação de Turmas");

			// The letter index restarts at 1 for every source group, so its offerings receive
			// indices 1, 2, 3 in turn when their class codes are built.
			int indexSequenciaLetras = 1;

			// Obtenção do Grupo de Origem para a criação de turmas indicado
			Ly_grupo_turma_orig_aux lyGrupoOrigAux = servicoGrupoTurmaOrigAuxDAO.obter(idGrupoOrigAux);
			Validacoes.validarObjetoNuloOuVazio(lyGrupoOrigAux, "Grupo de origem não existe", idGrupoOrigAux);

			// Validação do Ano e do Período Letivo de Destino
			if(lyGrupoOrigAux.getAno()!=null	&& lyGrupoOrigAux.getAno().compareTo(ano)==0
											&& lyGrupoOrigAux.getPeriodo()!=null	&& lyGrupoOrigAux.getPeriodo().compareTo(periodo)==0) {
				throw new LyceumException(MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.periodo.letivo.destino.deve.ser.diferente.do.periodo.letivo.origem"));
			}

			// An earlier destination year is rejected, but the same year with another period
			// passes. For example, source 2023/2 to destination 2023/1 clears both checks.
			if(ano.compareTo(lyGrupoOrigAux.getAno())<0) {
				throw new LyceumException(MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.ano.destino.deve.ser.posterio.ou.igual.ao.ano.origem"));
			}

			// Determinação da série de destino
			Short serieDestino = null;
			// With next-series copying a source series 3 becomes 4; otherwise the series is kept.
			// A null series stays null.
			if(lyGrupoOrigAux.getSerie()!=null) {
				serieDestino = copiarParaProximaSerieDestino ? (short)(lyGrupoOrigAux.getSerie()+1) : lyGrupoOrigAux.getSerie();
			}

			// The class-series flag is honored only for group types other than "Grupos de
			// Disciplinas" (case-insensitive); a null type leaves it false.
			boolean criarTurmaSerieDestino = false;
			if(lyGrupoOrigAux.getTipo_grupo()!=null && !lyGrupoOrigAux.getTipo_grupo().equalsIgnoreCase("Grupos de Disciplinas")) {
				criarTurmaSerieDestino = Formatador.stringToBoolean(criarTurmaSerie);
			}

			// Obtenção da quantidade de ofertas do grupo e suas disciplinas
			List<DataMap> listaOfertasDoGrupoExistentesMap = this.listarOfertasDoGrupo(lyGrupoOrigAux.getTipo_grupo(), lyGrupoOrigAux.getCurso(), lyGrupoOrigAux.getTurno(), lyGrupoOrigAux.getCurriculo(), lyGrupoOrigAux.getSerie(), lyGrupoOrigAux.getGrupo_disc(), lyGrupoOrigAux.getAno(), lyGrupoOrigAux.getPeriodo());
			List<DataMap> listaDisciplinasMap = this.listarDisciplinasDoGrupo(lyGrupoOrigAux.getTipo_grupo(), lyGrupoOrigAux.getCurso(), lyGrupoOrigAux.getTurno(), lyGrupoOrigAux.getCurriculo(), serieDestino, lyGrupoOrigAux.getGrupo_disc());
			// A group with no subjects aborts the whole transaction, including rows already
			// inserted for earlier groups.
			Validacoes.validarObjetoNuloOuVazio(listaDisciplinasMap, "Não há ofertas de disciplinas para o grupo selecionado.");

			// Creates exactly num_ofertas destination offerings. If num_ofertas is 3 and the
			// source has 2 offerings, the first two copy teacher, place, capacity and grade id
			// from them by position, and the third keeps the defaults.
			for(int i=0; i<lyGrupoOrigAux.getNum_ofertas(); i++) {
				String codTurmaDestino = null;
				Long codDocenteTurmaSerieDestino = null;
				String codUnidadeFisicaTurmaSerieDestino = null;
				String codDependenciaTurmaSerieDestino = null;
				Long numAlunosTurmaSerieDestino = null;
				Long gradeIdCopiaOrigem = null;

				DataMap ofertaDoGrupoMap = null;

				// One fresh group code per offering; all its subject rows share it, and it is
				// returned to the caller.
				Long codGrupoDestino = this.gerarCodGrupoDoGrupoTurmaAux();
				listaCodGruposDestino.add(codGrupoDestino);

				// ATRIBUTOS DA TURMA - SÉRIE
				if(listaOfertasDoGrupoExistentesMap!=null && i<listaOfertasDoGrupoExistentesMap.size()) {
					ofertaDoGrupoMap = listaOfertasDoGrupoExistentesMap.get(i);
					if(Formatador.stringToBoolean(copiarDocente)) {
						codDocenteTurmaSerieDestino = ofertaDoGrupoMap.getLong("num_func");
					}
					if(Formatador.stringToBoolean(copiarDependencia)) {
						codUnidadeFisicaTurmaSerieDestino = ofertaDoGrupoMap.getString("faculdade");
						codDependenciaTurmaSerieDestino = ofertaDoGrupoMap.getString("dependencia");
					}
					numAlunosTurmaSerieDestino = ofertaDoGrupoMap.getLong("num_alunos");
					gradeIdCopiaOrigem = ofertaDoGrupoMap.getLong("grade_id");
				}
				// The physical unit is known only after the source offering is read, and it feeds
				// the code. The index is then advanced so the next offering gets the next letter.
				codTurmaDestino = servicoTurmaDAO.geraCodigoTurma(ano, periodo, lyGrupoOrigAux.getCurso(), lyGrupoOrigAux.getTurno(), serieDestino, codUnidadeFisicaTurmaSerieDestino, indexSequenciaLetras, listaIdsCodComposicaoTurmaAux);
				indexSequenciaLetras++;
				// Without a copied teacher, the course's configured "to be defined" teacher is
				// used; validation stops the run if that option is empty.
				if(codDocenteTurmaSerieDestino==null) {
					Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(null, lyGrupoOrigAux.getCurso());
					codDocenteTurmaSerieDestino = lyOpcoes.getDocente_a_definir();
					Validacoes.validarObjetoNuloOuVazio(codDocenteTurmaSerieDestino, "Docente 'A Definir' não está configurado.");
				}

				// Writes one staging row per subject for the current offering.
				for(int j=0; j<listaDisciplinasMap.size(); j++) {
					DataMap disciplinaMap = listaDisciplinasMap.get(j);
					String codDisciplina = disciplinaMap.getString("disciplina");

					// ATRIBUTOS DA TURMA - OFERTA DE DISCIPLINA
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

					// Looks up the source class of this subject in the source year, period and
					// series, and uses only the first row. The same query runs for every offering,
					// so each offering of a group copies from that same first source class.
					List<DataMap> listaOfertasDisciplinasExistentesMap = this.listarOfertasDisciplinas(lyGrupoOrigAux.getTipo_grupo(), lyGrupoOrigAux.getCurso(), lyGrupoOrigAux.getTurno(), lyGrupoOrigAux.getCurriculo(), lyGrupoOrigAux.getSerie(), lyGrupoOrigAux.getGrupo_disc(), lyGrupoOrigAux.getAno(), lyGrupoOrigAux.getPeriodo(), codDisciplina);
					if(listaOfertasDisciplinasExistentesMap!=null && !listaOfertasDisciplinasExistentesMap.isEmpty()) {
						ofertaDisciplinaMap = listaOfertasDisciplinasExistentesMap.get(0);
						if(Formatador.stringToBoolean(copiarDocente)) {
							codDocenteDestino = ofertaDisciplinaMap.getLong("num_func");
						}
						if(Formatador.stringToBoolean(copiarDependencia)) {
							codUnidadeFisicaDestino = ofertaDisciplinaMap.getString("faculdade");
							codDependenciaDestino = ofertaDisciplinaMap.getString("dependencia");
						}
						numAlunosDestino = ofertaDisciplinaMap.getLong("num_alunos");
					}

					// Criação da Oferta do Grupo de Turma de Destino Auxiliares
					Ly_grupo_turma_dest_aux lyGrupoDestAux = new Ly_grupo_turma_dest_aux();

					lyGrupoDestAux.setAno(ano);
					lyGrupoDestAux.setPeriodo(periodo);
					// ATTRIBUTOS DO GRUPO DA OFERTA
					lyGrupoDestAux.setCurso(lyGrupoOrigAux.getCurso());
					lyGrupoDestAux.setTurno(lyGrupoOrigAux.getTurno());
					lyGrupoDestAux.setCurriculo(lyGrupoOrigAux.getCurriculo());
					lyGrupoDestAux.setSerie(serieDestino);
					lyGrupoDestAux.setGrupo_disc(lyGrupoOrigAux.getGrupo_disc());
					lyGrupoDestAux.setTipo_grupo(lyGrupoOrigAux.getTipo_grupo());
					// ATRIBUTOS DA TURMA - SÉRIE
					lyGrupoDestAux.setGrade_turma_serie(codTurmaDestino);
					lyGrupoDestAux.setNum_func_turma_serie(codDocenteTurmaSerieDestino);
					lyGrupoDestAux.setFaculdade_turma_serie(codUnidadeFisicaTurmaSerieDestino);
					lyGrupoDestAux.setDependencia_turma_serie(codDependenciaTurmaSerieDestino);
					lyGrupoDestAux.setDt_inicio_turma_serie(dataInicioPeriodoDestino);
					lyGrupoDestAux.setDt_fim_turma_serie(dataFimPeriodoDestino);
					lyGrupoDestAux.setNum_alunos_turma_serie(numAlunosTurmaSerieDestino);
					// ATRIBUTOS DA TURMA - OFERTA DE DISCIPLINA
					lyGrupoDestAux.setGrade_id_copia_origem(gradeIdCopiaOrigem);
					lyGrupoDestAux.setDisciplina(codDisciplina);
					lyGrupoDestAux.setTurma(codTurmaDestino);
					lyGrupoDestAux.setNum_func(codDocenteDestino);
					lyGrupoDestAux.setFaculdade(codUnidadeFisicaDestino);
					lyGrupoDestAux.setDependencia(codDependenciaDestino);
					lyGrupoDestAux.setDt_inicio(dataInicioPeriodoDestino);
					lyGrupoDestAux.setDt_fim(dataFimPeriodoDestino);
					lyGrupoDestAux.setNum_alunos(numAlunosDestino);
					lyGrupoDestAux.setNivel(nivelDestino);
					lyGrupoDestAux.setAno_copia_origem(anoCopiaOrigem);
					lyGrupoDestAux.setPeriodo_copia_origem(periodoCopiaOrigem);
					lyGrupoDestAux.setDisciplina_copia_origem(codDisciplinaCopiaOrigem);
					lyGrupoDestAux.setTurma_copia_origem(codTurmaCopiaOrigem);
					// ATRIBUTOS AUXILIARES
					lyGrupoDestAux.setCod_grupo(codGrupoDestino);
					// Boolean options are stored as "S" or "N" strings on every row.
					lyGrupoDestAux.setTurma_em_elaboracao(Formatador.stringToBoolean(turmaEmElaboracao) ? "S" : "N");
					lyGrupoDestAux.setCopiar_horarios(Formatador.stringToBoolean(copiarHorarios) ? "S" : "N");
					lyGrupoDestAux.setCriar_disciplinas_proxima_serie(copiarParaProximaSerieDestino ? "S" : "N");
					lyGrupoDestAux.setCopiar_docente_principal(Formatador.stringToBoolean(copiarDocente) ? "S" : "N");
					lyGrupoDestAux.setCopiar_dependencia(Formatador.stringToBoolean(copiarDependencia) ? "S" : "N");
					lyGrupoDestAux.setCriar_turma_serie(criarTurmaSerieDestino ? "S" : "N");

					// Inclusão da Oferta do Grupo de Turma de Destino Auxiliares
					this.incluir(lyGrupoDestAux);

					// Criação dos horários do Grupo da Oferta
					if(Formatador.stringToBoolean(copiarHorarios) && (ofertaDisciplinaMap!=null)) {
						servicoGrupoTurmaHorDestAuxDAO.gerarGruposTurmaHorDestAux(lyGrupoDestAux, ofertaDisciplinaMap.getShort("ano"), ofertaDisciplinaMap.getByte("periodo"), ofertaDisciplinaMap.getString("disciplina"), ofertaDisciplinaMap.getString("turma"));
					}
				}
			}
		}

		// Group codes come back in creation order, one per offering across all source groups.
		return listaCodGruposDestino;
	}

	/**
	 * Group list and id are optional, ANDed filters. With both null or empty, the statement
	 * deletes every row in the table.
	 */
	@Override
	@Transactional
	public void removerGruposTurmaDestAux(List<Long> listaCodGrupos, Long id) {
		String sql =
				"DELETE FROM LY_GRUPO_TURMA_DEST_AUX " +
				"WHERE 1 = 1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		if(listaCodGrupos!=null && !listaCodGrupos.isEmpty()) {
			sql +=
				"AND COD_GRUPO in " +
				Formatador.formatarListaValoresEmColecaoValoresSql(listaCodGrupos);
		}
		if(id!=null) {
			sql +=
				"AND ID = :id ";
			params.put("id", id);
		}

		this.getRepositorio().executaSQL(sql, params);
	}


	/**
	 * The cutoff is today's date without time minus two days. On day 10 the cutoff is day 8 at
	 * midnight, so rows last stamped on day 7 are deleted and rows from day 8 remain.
	 */
	@Transactional
	private void removerGruposTurmaDestAuxAntigos() {
		String sql =
				"DELETE FROM LY_GRUPO_TURMA_DEST_AUX " +
				"WHERE STAMP_ATUALIZACAO < :dataAntiga ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));

		this.getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Lists a group's existing series classes, exposing capacity as num_alunos and grade_id for
	 * later copying. Each filter is optional through the ":x is null OR" pattern. Only "Turmas de
	 * Alunos" runs a query; any other type returns null, which the caller treats as no source
	 * offerings.
	 */
	private List<DataMap> listarOfertasDoGrupo(String tipoGrupo, String codCurso,
			String codTurno, String codCurriculo, Short codSerie, String codGrupoDisciplina,
			Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(tipoGrupo, "Tipo do Grupo");

		List<DataMap> listaMap = null;

		if(tipoGrupo.equalsIgnoreCase("Turmas de Alunos")){
			String consulta =
				"SELECT gs.GRADE_ID as grade_id, gs.ANO as ano, gs.SEMESTRE as periodo, gs.GRADE as turma, gs.NUM_FUNC as num_func, gs.FACULDADE as faculdade, gs.DEPENDENCIA as dependencia, gs.CAPACIDADE as num_alunos FROM LY_GRADE_SERIE gs WHERE  " +
				"(:codCurso is null OR gs.CURSO = :codCurso) " +
				"   AND (:codTurno is null OR gs.TURNO = :codTurno) " +
				"    AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) " +
				"   AND (:codSerie is null OR gs.SERIE = :codSerie) " +
				"    AND (:ano is null OR gs.ANO = :ano) " +
				"   AND (:periodo is null OR gs.SEMESTRE = :periodo) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);
			params.put("ano", ano);
			params.put("periodo", periodo);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		if(tipoGrupo.equalsIgnoreCase("Grades Curriculares")){
		}

		if(tipoGrupo.equalsIgnoreCase("Grupos de Disciplinas")){
		}

		return listaMap;
	}

	/**
	 * Finds existing classes of one subject for a group. The join path depends on the group type:
	 * series grids through their class links for "Turmas de Alunos", the curriculum grid joined to
	 * series for "Grades Curriculares", and elective grids joined to elective groups for "Grupos
	 * de Disciplinas". An unmatched type returns null; a null type fails validation.
	 */
	private List<DataMap> listarOfertasDisciplinas(String tipoGrupo, String codCurso,
			String codTurno, String codCurriculo, Short codSerie, String codGrupoDisciplina,
			Short ano, Byte periodo, String codDisciplina) {
		Validacoes.validarCampoObrigatorio(tipoGrupo, "Tipo do Grupo");

		List<DataMap> listaMap = null;

		if(tipoGrupo.equalsIgnoreCase("Turmas de Alunos")){
			String consulta =
				"SELECT DISTINCT t.ANO as ano, t.SEMESTRE as periodo, t.DISCIPLINA as disciplina, t.TURMA as turma, t.NUM_FUNC as num_func, t.FACULDADE as faculdade, t.DEPENDENCIA as dependencia, t.NUM_ALUNOS as num_alunos, t.NIVEL as nivel " +
				"FROM LY_GRADE_SERIE gs " +
				"INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID " +
				"INNER JOIN LY_TURMA t ON t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA " +
				"WHERE  " +
				"(:codCurso is null OR gs.CURSO = :codCurso) " +
				"   AND (:codTurno is null OR gs.TURNO = :codTurno) " +
				"    AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) " +
				"   AND (:codSerie is null OR gs.SERIE = :codSerie) " +
				"    AND (:ano is null OR t.ANO = :ano) " +
				"   AND (:periodo is null OR t.SEMESTRE = :periodo) " +
				"   AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("codDisciplina", codDisciplina);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		if(tipoGrupo.equalsIgnoreCase("Grades Curriculares")){
			String consulta =
				"SELECT DISTINCT t.ANO as ano, t.SEMESTRE as periodo, t.DISCIPLINA as disciplina, t.TURMA as turma, t.NUM_FUNC as num_func, t.FACULDADE as faculdade, t.DEPENDENCIA as dependencia, t.NUM_ALUNOS as num_alunos, t.NIVEL as nivel " +
				"  FROM LY_TURMA t " +
				"  INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA " +
				"  INNER JOIN LY_SERIE s ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO " +
				"  WHERE  " +
				"(:codCurso is null OR g.CURSO = :codCurso) " +
				"      AND (:codTurno is null OR g.TURNO = :codTurno) " +
				"      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo) " +
				"     AND (:codSerie is null OR s.SERIE = :codSerie) " +
				"     AND (:ano is null OR t.ANO = :ano) " +
				"     AND (:periodo is null OR t.SEMESTRE = :periodo) " +
				"   AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("codDisciplina", codDisciplina);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		if(tipoGrupo.equalsIgnoreCase("Grupos de Disciplinas")){
			String consulta =
				"SELECT DISTINCT t.ANO as ano, t.SEMESTRE as periodo, t.DISCIPLINA as disciplina, t.TURMA as turma, t.NUM_FUNC as num_func, t.FACULDADE as faculdade, t.DEPENDENCIA as dependencia, t.NUM_ALUNOS as num_alunos, t.NIVEL as nivel " +
				"  FROM LY_TURMA t " +
				"  INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA " +
				"  INNER JOIN LY_GRUPO_ELETIVAS ge ON ge.CURRICULO = g.CURRICULO AND ge.TURNO = g.TURNO AND ge.CURSO = g.CURSO " +
				"  WHERE  " +
				"(:codCurso is null OR g.CURSO = :codCurso) " +
				"      AND (:codTurno is null OR g.TURNO = :codTurno) " +
				"      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo) " +
				"     AND (:codSerie is null OR ge.SERIE = :codSerie) " +
				"     AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina) " +
				"     AND (:ano is null OR t.ANO = :ano) " +
				"     AND (:periodo is null OR t.SEMESTRE = :periodo) " +
				"   AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);
			params.put("codGrupoDisciplina", codGrupoDisciplina);
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("codDisciplina", codDisciplina);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		return listaMap;
	}

	/**
	 * Lists the distinct subjects of a group by the same three type-specific paths, without any
	 * year or period filter, so subjects come from the curriculum rather than from existing
	 * classes.
	 */
	private List<DataMap> listarDisciplinasDoGrupo(String tipoGrupo, String codCurso,
			String codTurno, String codCurriculo, Short codSerie, String codGrupoDisciplina) {
		Validacoes.validarCampoObrigatorio(tipoGrupo, "Tipo do Grupo");

		List<DataMap> listaMap = null;

		if(tipoGrupo.equalsIgnoreCase("Turmas de Alunos")){
			String consulta =
				"SELECT DISTINCT gt.DISCIPLINA as disciplina " +
				"FROM LY_GRADE_SERIE gs " +
				"INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID " +
				"WHERE  " +
				"(:codCurso is null OR gs.CURSO = :codCurso) " +
				"   AND (:codTurno is null OR gs.TURNO = :codTurno) " +
				"    AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) " +
				"   AND (:codSerie is null OR gs.SERIE = :codSerie) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		if(tipoGrupo.equalsIgnoreCase("Grades Curriculares")){
			String consulta =
				"SELECT DISTINCT g.DISCIPLINA as disciplina " +
				"  FROM LY_GRADE g " +
				"  INNER JOIN LY_SERIE s ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO " +
				"  WHERE  " +
				"(:codCurso is null OR g.CURSO = :codCurso) " +
				"      AND (:codTurno is null OR g.TURNO = :codTurno) " +
				"      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo) " +
				"     AND (:codSerie is null OR s.SERIE = :codSerie) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		if(tipoGrupo.equalsIgnoreCase("Grupos de Disciplinas")){
			String consulta =
				"SELECT DISTINCT g.DISCIPLINA as disciplina " +
				"  FROM LY_GRADE_ELETIVAS g " +
				"  INNER JOIN LY_GRUPO_ELETIVAS ge ON ge.CURRICULO = g.CURRICULO AND ge.TURNO = g.TURNO AND ge.CURSO = g.CURSO " +
				"  WHERE  " +
				"(:codCurso is null OR g.CURSO = :codCurso) " +
				"      AND (:codTurno is null OR g.TURNO = :codTurno) " +
				"      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo) " +
				"     AND (:codSerie is null OR ge.SERIE = :codSerie) " +
				"     AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina) ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			params.put("codTurno", codTurno);
			params.put("codCurriculo", codCurriculo);
			params.put("codSerie", codSerie);
			params.put("codGrupoDisciplina", codGrupoDisciplina);

			listaMap = this.getRepositorio().buscarSqlMap(consulta, params);
		}

		return listaMap;
	}


	@Override
	@Transactional
	public void alterarGruposOfertasDisciplinasDestAuxDoGrupo(Long codGrupo, String codFaculdade, String codDependencia,
			Long codDocente, Long numAlunos, Date dataInicio, Date dataFim, String codTurma) {
		// Every value is mandatory because the same values overwrite both the class-series and the
		// subject columns of all rows in the group.
		Validacoes.validarCampoObrigatorio(codGrupo, "Código do Grupo de Ofertas de Disciplinas");

		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(numAlunos, "Número de Vagas");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Applies one set of values to every row sharing the group code. Teacher, place, capacity,
		// dates and class code therefore become uniform across the whole offering.
		String sql =
				"UPDATE LY_GRUPO_TURMA_DEST_AUX " +
				"                                                       SET FACULDADE_TURMA_SERIE = :codFaculdade, DEPENDENCIA_TURMA_SERIE = :codDependencia, " +
				"    NUM_FUNC_TURMA_SERIE = :codDocente, NUM_ALUNOS_TURMA_SERIE = :numAlunos, " +
				"             DT_INICIO_TURMA_SERIE = :dataInicio, DT_FIM_TURMA_SERIE = :dataFim, " +
				"                  FACULDADE = :codFaculdade, DEPENDENCIA = :codDependencia, " +
				"                            NUM_FUNC = :codDocente, NUM_ALUNOS = :numAlunos, " +
				"                                     DT_INICIO = :dataInicio, DT_FIM = :dataFim, " +
				"                                          GRADE_TURMA_SERIE = :codTurma, TURMA = :codTurma " +
				"                                 WHERE COD_GRUPO = :codGrupo " +
				"                                                          ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codGrupo", codGrupo);
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		params.put("codDocente", codDocente);
		params.put("numAlunos", numAlunos);
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("codTurma", codTurma);
		this.getRepositorio().executaSQL(sql, params);
	}


	@Override
	@Transactional
	public void alterarGruposOfertasDisciplinasDestAuxDaDisciplina(Long id, String codFaculdade, String codDependencia,
			Long codDocente, Long numAlunos, Date dataInicio, Date dataFim, String nivel, String codTurma) {
		// Nivel is the only value not required and may be written as null.
		Validacoes.validarCampoObrigatorio(id, "ID da Oferta de Disciplina");

		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(numAlunos, "Número de Vagas");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Changes only the subject-level columns of one row. The class-series columns shared with
		// the rest of the group stay untouched, so the group-level listing still collapses to one
		// row.
		String sql =
				"UPDATE LY_GRUPO_TURMA_DEST_AUX " +
				"                        SET FACULDADE = :codFaculdade, DEPENDENCIA = :codDependencia, " +
				"     NUM_FUNC = :codDocente, NUM_ALUNOS = :numAlunos, " +
				"              DT_INICIO = :dataInicio, DT_FIM = :dataFim, " +
				"                   NIVEL = :nivel, TURMA = :codTurma " +
				"                           WHERE ID = :id ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		params.put("codDocente", codDocente);
		params.put("numAlunos", numAlunos);
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("nivel", nivel);
		params.put("codTurma", codTurma);
		this.getRepositorio().executaSQL(sql, params);
	}


	@Override
	@Transactional
	public void alterarGruposOfertasDisciplinasHorariosDestAuxDoGrupo(Long codGrupo, String codFaculdade,
			String codDependencia, Long codDocente, Date dataInicio, Date dataFim, String codTurma) {
		// Capacity is not part of schedule rows, so unlike the row-level edit it is neither
		// required nor updated.
		Validacoes.validarCampoObrigatorio(codGrupo, "Código do Grupo de Ofertas de Disciplinas");

		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Uses the UPDATE alias ... FROM ... JOIN form to reach schedule rows through their parent
		// staging rows, changing every schedule row of every subject in the group.
		String sql =
				"UPDATE gth " +
				"SET gth.FACULDADE = :codFaculdade, gth.DEPENDENCIA = :codDependencia, " +
				"            gth.NUM_FUNC = :codDocente,  " +
				"                                                gth.DATA_INICIO = :dataInicio, gth.DATA_FIM = :dataFim,  " +
				"                     gth.TURMA = :codTurma  " +
				"                                                   FROM LY_GRUPO_TURMA_HOR_DEST_AUX gth " +
				"                                        INNER JOIN LY_GRUPO_TURMA_DEST_AUX gt ON gt.ID = gth.ID_GRUPO_TURMA_DEST_AUX " +
				"WHERE gt.COD_GRUPO = :codGrupo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codGrupo", codGrupo);
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		params.put("codDocente", codDocente);
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("codTurma", codTurma);
		this.getRepositorio().executaSQL(sql, params);
	}


	@Override
	@Transactional
	public void alterarGruposOfertasDisciplinasHorariosDestAuxDaDisciplina(Long id, String codFaculdade, String codDependencia,
																			Long codDocente, Date dataInicio, Date dataFim, String codTurma) {
		// Here the id is the parent staging row id, not a schedule row id, so all schedules
		// hanging from that row are updated.
		Validacoes.validarCampoObrigatorio(id, "ID da Oferta de Disciplina");

		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Matches schedule rows by their parent reference, so a row with no copied schedules
		// updates nothing.
		String sql =
				"UPDATE LY_GRUPO_TURMA_HOR_DEST_AUX " +
				"                        SET FACULDADE = :codFaculdade, DEPENDENCIA = :codDependencia, " +
				"     NUM_FUNC = :codDocente,  " +
				"                                          DATA_INICIO = :dataInicio, DATA_FIM = :dataFim,  " +
				"               TURMA = :codTurma  " +
				"                                             WHERE ID_GRUPO_TURMA_DEST_AUX = :id ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		params.put("codDocente", codDocente);
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("codTurma", codTurma);
		this.getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Takes the next number of the "GrupoTurmaAux" sequence with base "0" and parses it as a Long.
	 * Any failure, including a non-numeric number, is rethrown as a LyceumException that carries
	 * the original message.
	 */
	@Transactional
	private Long gerarCodGrupoDoGrupoTurmaAux() {
		String baseGeracaoCodigo = "0";
		String tipoGeracaoCodigo = "GrupoTurmaAux";
		String codGrupoGerado = null;
		Long codGrupo = null;

		try {
			codGrupoGerado = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
			codGrupo = Long.parseLong(codGrupoGerado);
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoTurmaDestAuxDAO.codigo.grupo.geracao.codigo.erro", e.getMessage()));
		}

		return codGrupo;
	}

	/**
	 * Insertion requires year and period; update and removal require the id of the existing
	 * entity. Insertion and update both stamp the current date and time, which keeps freshly
	 * written or edited rows out of the two-day purge.
	 */
	@Override
	protected void validarOperacao(Ly_grupo_turma_dest_aux entidadeVelha,
			Ly_grupo_turma_dest_aux entidadeNova, OperacaoDAO operacao) {

		if(operacao.equals(OperacaoDAO.INSERCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
		}

		if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID do Grupo");
		}

		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			entidadeNova.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
		}
	}
}
