/*
 * Reads, lists, counts, creates, updates and checks class sections (turmas) in the academic
 * database, mostly through native SQL with named parameters run by the repository inherited from
 * ServicoTurmaDAOBase. Listing methods build their SQL text either as fixed strings whose filters
 * switch off when a parameter is null, or by appending clauses only for the arguments that were
 * supplied. Turma creation runs in a fixed order: duplicate-key check, field validation, insert,
 * then generation of frequencies, exams and grading criteria. Turma update adjusts exams, agendas,
 * lesson rows and rooms before the entity is written, then checks the new date window. Writes go
 * through the inherited incluir and alterar, while validarOperacao holds the per-operation rules.
 * Apart from the injected collaborator services, the class keeps no state between calls.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma;
import java.util.ArrayList;
import techne.hades.HadesException;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SequenciaLetras;
import techne.lyceum.util.Validacoes;
import java.util.Date;
import java.util.Objects;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.DataUtil;
import java.math.BigDecimal;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Serie;
import techne.lyceum.nucleo.modelo.SerieId;
import techne.lyceum.nucleo.modelo.TipoDisciplina;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.control.description.QueryAttributes;

/**
 * Spring service registered as "servicoTurmaDAO". It builds its queries as native SQL with named
 * parameters and runs them through the repository inherited from ServicoTurmaDAOBase.
 *
 * Builds the class listings and the grid column definitions for the virtual (grupo) and flat
 * (disciplina) views of turmas.
 *
 * Data access for turmas: counting queries, code generation, criteria copy and creation with
 * dependent records.
 *
 * Serviço para manipular TURMA.<BR/>
 *
 *
 * Spring bean registered as "servicoTurmaDAO" that runs class (turma) queries through the
 * repository inherited from ServicoTurmaDAOBase.
 */
@SuppressWarnings("deprecation")
@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	/**
	 * Source of the current date: the day without time is used for the held-lesson check and for
	 * the teacher-change record, and the full timestamp is stamped into DT_ULTALT by
	 * validarOperacao.
	 */
	@Autowired
	private ServicoData servicoData;
	/**
	 * Used only by validaCamposTurma, which reads the criticaHabilitacoes flag of the responsible
	 * unit's options to decide whether the teacher must be qualified for the discipline.
	 */
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoHorarios servicoHorarios;
	/**
	 * Receives most of the agenda, lesson, room and teacher updates that alterarTurma delegates,
	 * and resolves the numeric level of a turma for cadastrarTurma.
	 */
	@Autowired
	private ServicoTurma servicoTurma;
	@Autowired
	private ServicoHades servicoHades;
	@Autowired
	private ServicoCentroDeCustoDAO servicoCentroDeCustoDAO;
	@Autowired
	private ServicoDependenciaDAO servicoDependenciaDAO;
	@Autowired
	private ServicoCurso servicoCurso;
	@Autowired
	private ServicoUnidadeFisica servicoUnidadeFisica;
	@Autowired
	private ServicoDocente servicoDocente;
	@Autowired
	private ServicoAgenda servicoAgenda;
	/**
	 * Supplies the ordered composition rows (field, type, start position, size) that
	 * geraCodigoTurma concatenates into a turma code.
	 */
	@Autowired
	private ServicoCodcomposicaoTurmaAuxDAO servicoCodcomposicaoTurmaDAO;
	/**
	 * Issues the running number for the CONTADOR piece of a generated turma code, keyed by the
	 * code prefix built so far.
	 */
	@Autowired
	private ServicoNumeracao servicoNumeracao;
	/**
	 * Called by cadastrarTurma to copy the discipline's frequency definitions into a new level-0
	 * turma.
	 */
	@Autowired
	private ServicoFreqDAO servicoFreqDAO;
	/**
	 * Called by cadastrarTurma to create the exams and copy the discipline's grading criteria into
	 * a new level-0 turma.
	 */
	@Autowired
	private ServicoAvaliacao servicoAvaliacao;
	@Autowired
	private ServicoDisciplina servicoDisciplina;
	/**
	 * Validates each filled FL_FIELD_nn column of LY_TURMA; its return value replaces the field's
	 * value.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	/**
	 * Resolves the discipline type whose nivel0, nivel1 and nivel2 values drive the level filters
	 * of the listing methods at the end of the class.
	 */
	@Autowired
	private ServicoTipoDisciplinaDAO servicoTipoDisciplinaDAO;

    /**
     * Loads one turma by its full key together with the discipline's grade type and name and the
     * academic period's lesson dates and school days, which are mapped onto the DTO by their
     * column aliases. Both joins are INNER, so a turma whose discipline or LY_PERIODO_LETIVO row
     * is missing returns nothing. Only turmas with EM_ELABORACAO = 'N' are returned, unlike
     * obterTurma, which does not look at that column.
     */
    @Override
	@Transactional
	public Ly_turma obterTurmaSecretaria(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		final String consulta = "SELECT t.*, "
		+ "               disc.TIPO_NOTA as tipo_nota, "
		+ "               disc.NOME as nome_disciplina, "
		+ "               pl.DT_INICIO_AULA as dt_inicio_aula, "
		+ "               pl.DT_FIM_AULA as dt_fim_aula, "
		+ "               pl.DIAS_LETIVOS as dias_letivos "
		+ "FROM LY_TURMA t "
		+ "INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = t.DISCIPLINA "
		+ "INNER JOIN LY_PERIODO_LETIVO pl ON pl.ANO = t.ANO AND pl.PERIODO = t.SEMESTRE "
		+ "WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina AND t.TURMA = :codTurma "
		+ "  AND t.EM_ELABORACAO = 'N' ";
		
		// The map keys must match the :placeholders in the SQL exactly; periodo is bound against
		// the SEMESTRE column.
		final Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_turma.class);
	}

	
	/**
	* Métodos de Transferência entre Lyceum e Urânia
	* 
	*/
	
	// Consultar dados da turma
	@Override
	public DataMap obterDadosTurmaParaUrania(Short ano, Byte periodo, String nomeDisciplina, String codTurma) {
		// Matches the discipline by its NOME instead of its code, so more than one turma row can
		// satisfy the filter when two disciplines share a name. Returns start and end dates,
		// responsible unit, course, shift, curriculum, series and room under camelCase aliases. No
		// filter is applied on EM_ELABORACAO or on the turma's situation.
		String sql = "SELECT t.DT_INICIO as dtInicio, "
				+ "                                  t.DT_FIM as dtFim, "
				+ "                                  t.UNIDADE_RESPONSAVEL as unidadeResp, "
				+ "                                  t.CURSO as curso, "
				+ "                                  t.TURNO as turno, "
				+ "                                  t.CURRICULO as curriculo, "
				+ "                                  t.SERIE as serie, "
				+ "                                  t.DEPENDENCIA as dependencia "
				+ "                                  FROM LY_TURMA t "
				+ "                                  INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA "
				+ "                                  WHERE d.NOME = :nomeDisciplina "
				+ "                                  AND t.TURMA = :codTurma "
				+ "                                  AND t.ANO = :ano "
				+ "                                  AND t.SEMESTRE = :periodo";
		
		Map<String, Object> params = new HashMap<>();
	
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("nomeDisciplina", nomeDisciplina);
		params.put("codTurma", codTurma);

		return getRepositorio().buscaResultadoUnicoSql(sql, params);
	}
	
	// Listar Turmas Com Oferta

	@Override
	public List<DataMap> listarTurmasDosGruposDisciplinas(String codUnidadeEnsino, String codCurso, String codTurno,
			String codCurriculo, Short codSerie, String codDisciplina, String codTurma, Long codDocente,
			Long codCoordenador, String codUnidadeFisica, String codDependencia, String codGrupoDisciplina, String apenasComOfertas) {
		// Three SELECT DISTINCT branches joined by UNION, each tagged in grupo_consulta. 'Turmas
		// de Alunos' reads LY_GRADE_SERIE. 'Grades Curriculares' reads the LY_SERIE rows that have
		// no LY_GRADE_SERIE for the same course, shift, curriculum and series. 'Grupos de
		// Disciplinas' reads LY_GRUPO_ELETIVAS. Every filter has the form (:p is null OR ...), so
		// a null argument disables it. The first two branches end with (:codGrupoDisciplina is
		// null), so a non-null group code leaves only rows of the third branch. UNION also drops
		// rows repeated across branches.
		final String consulta = "SELECT DISTINCT "
				+ "  'Turmas de Alunos' as grupo_consulta, "
				+ "  gs.CURSO as curso, "
				+ "  gs.TURNO as turno, "
				+ "  gs.CURRICULO as curriculo, "
				+ "  gs.SERIE as serie,  "
				+ "  null as grupo "
				+ "FROM LY_GRADE_SERIE gs "
				+ "WHERE "
				+ " (:codUnidadeEnsino is null OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino) "
				+ "AND (:codCurso is null OR gs.CURSO = :codCurso)  "
				+ "AND (:codTurno is null OR gs.TURNO = :codTurno)  "
				+ "AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) "
				+ "AND (:codSerie is null OR gs.SERIE = :codSerie)  "
				+ "AND (:codDisciplina is null OR EXISTS (SELECT 1 FROM LY_GRADE_TURMA gt WHERE gt.GRADE_ID = gs.GRADE_ID AND gt.DISCIPLINA = :codDisciplina)) "
				+ "AND (:codTurma is null OR gs.GRADE = :codTurma)  "
				+ "AND (:codDocente is null OR (gs.NUM_FUNC = :codDocente   "
				+ " OR EXISTS (SELECT 1 FROM LY_TURMA t "
				+ "               INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "          WHERE t.ANO = gs.ANO AND t.SEMESTRE = gs.SEMESTRE AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA AND t.NUM_FUNC = :codDocente) "
				+ "   OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
				+ "             INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "            WHERE ad.ANO = gs.ANO AND ad.SEMESTRE = gs.SEMESTRE AND ad.DISCIPLINA = gt.DISCIPLINA AND ad.TURMA = gt.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "   OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
				+ "             INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "            WHERE ag.ANO = gs.ANO AND ag.SEMESTRE = gs.SEMESTRE AND ag.DISCIPLINA = gt.DISCIPLINA AND ag.TURMA = gt.TURMA AND ag.NUM_FUNC = :codDocente)  "
				+ "    )) AND (:codCoordenador is null OR (  "
				+ "      EXISTS (SELECT 1 FROM LY_COORDENACAO coo "
				+ "              WHERE "
				+ "                  (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) "
				+ "                    AND  coo.CURSO = gs.CURSO  "
				+ "                    AND (coo.TURNO is null OR coo.TURNO = gs.TURNO)   "
				+ "        AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = gs.FACULDADE)   "
				+ "        AND (coo.CURRICULO is null OR coo.CURRICULO = gs.CURRICULO) "
				+ "        AND  coo.NUM_FUNC = :codCoordenador) "
				+ "     OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct "
				+ "  WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "     OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg "
				+ "    INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "  WHERE "
				+ "       ctg.ANO = gs.ANO AND ctg.PERIODO = gs.SEMESTRE AND ctg.DISCIPLINA = gt.DISCIPLINA AND ctg.TURMA = gt.TURMA "
				+ "    AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) "
				+ "    AND  ctg.NUM_FUNC = :codCoordenador)   "
				+ " )) "
				+ "AND (:codUnidadeFisica is null OR gs.FACULDADE = :codUnidadeFisica)  "
				+ "AND (:codDependencia is null OR gs.DEPENDENCIA = :codDependencia)  "
				+ "AND (:codGrupoDisciplina is null) "
				+ "AND (:apenasComOfertas is null OR :apenasComOfertas = 'N' OR ( "
				+ "    EXISTS (SELECT 1 FROM LY_GRADE_TURMA gt WHERE gt.GRADE_ID = gs.GRADE_ID) "
				+ "  )) "
				
				+ " UNION "
				+ "SELECT DISTINCT  "
				+ "  'Grades Curriculares' as grupo_consulta,  "
				+ "  s.CURSO as curso,  "
				+ "  s.TURNO as turno,  "
				+ "  s.CURRICULO as curriculo,  "
				+ "  s.SERIE as serie,  "
				+ "  null as grupo  "
				+ "FROM LY_SERIE s WHERE NOT EXISTS  "
				+ "( SELECT 1 FROM LY_GRADE_SERIE gs WHERE   "
				+ "   gs.SERIE = s.SERIE  "
				+ "     AND gs.CURRICULO = s.CURRICULO  "
				+ "   AND gs.TURNO = s.TURNO  "
				+ "     AND gs.CURSO = s.CURSO  "
				+ ") "
				+ "AND (:codUnidadeEnsino is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA  "
				+ "       WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino))) "
				+ "AND (:codCurso is null OR s.CURSO = :codCurso) "
				+ "AND (:codTurno is null OR s.TURNO = :codTurno)  "
				+ "AND (:codCurriculo is null OR s.CURRICULO = :codCurriculo) "
				+ "AND (:codSerie is null OR s.SERIE = :codSerie)  "
				+ "AND (:codDisciplina is null OR (EXISTS (SELECT 1 FROM LY_GRADE g  "
				+ "      WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND g.DISCIPLINA = :codDisciplina))) "
				+ "AND (:codTurma is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA  "
				+ "      WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND t.TURMA = :codTurma))) "
				+ "AND (:codDocente is null OR (EXISTS (SELECT 1 FROM LY_TURMA t    "
				+ "   INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA     "
				+ "   WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO     "
				+ "        AND g.SERIE_IDEAL = s.SERIE     "
				+ "        AND (t.NUM_FUNC = :codDocente     "
				+ "         OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad     "
				+ "    WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente)     "
				+ "         OR EXISTS (SELECT 1 FROM LY_AGENDA ag      "
				+ "     WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente)   "
				+ "  )))) "
				+ "AND (:codCoordenador is null OR (EXISTS (SELECT 1 FROM LY_TURMA t   "
				+ "       INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA      "
				+ "        WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND g.SERIE_IDEAL = s.SERIE   "
				+ "      AND (EXISTS (SELECT 1 FROM LY_COORDENACAO coo      "
				+ "          WHERE "
				+ "               (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE())    "
				+ "            AND  coo.CURSO = g.CURSO     "
				+ "             AND (coo.TURNO is null OR coo.TURNO = g.TURNO)         "
				+ "          AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = t.FACULDADE)         "
				+ "         AND (coo.CURRICULO is null OR coo.CURRICULO = g.CURRICULO)        "
				+ "       AND  coo.NUM_FUNC = :codCoordenador) "
				+ "       OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg      "
				+ "       WHERE "
				+ "            ctg.ANO = t.ANO AND ctg.PERIODO = t.SEMESTRE AND ctg.DISCIPLINA = t.DISCIPLINA AND ctg.TURMA = t.TURMA  "
				+ "             AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE())  "
				+ "             AND  ctg.NUM_FUNC = :codCoordenador))) "
				+ "       )) "
				+ "AND (:codUnidadeFisica is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA  "
				+ "       WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND t.FACULDADE = :codUnidadeFisica))) "
				+ "AND (:codDependencia is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA  "
				+ "       WHERE g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND t.DEPENDENCIA = :codDependencia))) "
				+ " AND (:codGrupoDisciplina is null) "
				
				+ "UNION "
				+ "SELECT DISTINCT "
				+ "'Grupos de Disciplinas' as grupo_consulta, "
				+ "ge.CURSO as curso, "
				+ "ge.TURNO as turno,   "
				+ "ge.CURRICULO as curriculo, "
				+ "ge.SERIE as serie,   "
				+ "ge.GRUPO_DISC as grupo  "
				+ "FROM LY_GRUPO_ELETIVAS ge  "
				+ "WHERE "
				+ " (:codUnidadeEnsino is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA "
				+ "       WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino))) "
				+ "AND (:codCurso is null OR ge.CURSO = :codCurso)  "
				+ " AND (:codTurno is null OR ge.TURNO = :codTurno)  "
				+ "AND (:codCurriculo is null OR ge.CURRICULO = :codCurriculo) "
				+ "AND (:codSerie is null OR ge.SERIE = :codSerie)  "
				+ "AND (:codDisciplina is null OR (EXISTS (SELECT 1 FROM LY_GRADE_ELETIVAS g "
				+ "      WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND g.DISCIPLINA = :codDisciplina))) "
				+ "AND (:codTurma is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA  "
				+ "      WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND t.TURMA = :codTurma))) "
				+ "AND (:codDocente is null OR (EXISTS (SELECT 1 FROM LY_TURMA t  "
				+ "  INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA   "
				+ "  WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO "
				+ "      AND (t.NUM_FUNC = :codDocente     "
				+ "         OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad   "
				+ "WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente)     "
				+ "         OR EXISTS (SELECT 1 FROM LY_AGENDA ag      "
				+ "WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente)"
				+ "  )))) "
				+ "AND (:codCoordenador is null OR (EXISTS (SELECT 1 FROM LY_TURMA t   "
				+ "      INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA      "
				+ " WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO  "
				+ "        AND (EXISTS (SELECT 1 FROM LY_COORDENACAO coo       "
				+ "         WHERE "
				+ "              (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE())   "
				+ "    AND  coo.CURSO = g.CURSO     "
				+ "        AND (coo.TURNO is null OR coo.TURNO = g.TURNO)         "
				+ " AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = t.FACULDADE)         "
				+ "AND (coo.CURRICULO is null OR coo.CURRICULO = g.CURRICULO)        "
				+ "AND  coo.NUM_FUNC = :codCoordenador) "
				+ "         OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg      "
				+ "        WHERE "
				+ "    ctg.ANO = t.ANO AND ctg.PERIODO = t.SEMESTRE AND ctg.DISCIPLINA = t.DISCIPLINA AND ctg.TURMA = t.TURMA  "
				+ "              AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE())  "
				+ "           AND  ctg.NUM_FUNC = :codCoordenador))) "
				+ "       )) "
				+ "AND (:codUnidadeFisica is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA  "
				+ "       WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND t.FACULDADE = :codUnidadeFisica))) "
				+ "AND (:codDependencia is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA   "
				+ "      WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND t.DEPENDENCIA = :codDependencia))) "
				+ "AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina) ";
		
		// In the first branch a teacher matches a grade when it is the grade's NUM_FUNC, or the
		// NUM_FUNC of one of its turmas, or of an LY_AULA_DOCENTE or LY_AGENDA row for the same
		// year and term. The other branches reach turmas through LY_GRADE or LY_GRADE_ELETIVAS
		// disciplines. A coordinator matches through LY_COORDENACAO rows valid at GETDATE(), where
		// a null DT_INI, DT_FIM, TURNO, UNID_FISICA or CURRICULO acts as a wildcard, or through
		// LY_COORD_TURMA (first branch only) or LY_COORD_TURMA_GRADUACAO.
		final Map<String, Object> params = new HashMap<>();
		// Each of the thirteen parameters is bound even when it is null, because the SQL
		// references every placeholder and the null itself switches the filter off. Example:
		// codCurso "X" with the rest null returns every grade, series and elective group of course
		// X.
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		params.put("codGrupoDisciplina", codGrupoDisciplina);
		// Only the first branch reads apenasComOfertas. Null or 'N' keeps every grade, and any
		// other value keeps only grades with at least one LY_GRADE_TURMA row. Series and groups
		// from the other two branches come back regardless of this flag.
		params.put("apenasComOfertas", apenasComOfertas);
		
		// Each returned map has the keys grupo_consulta, curso, turno, curriculo, serie and grupo.
		// grupo is null except in rows from the elective-group branch.
		return getRepositorio().buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> listarTurmasDasDisciplinasAvulsas(
		String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo, Short codSerie,
		String codDisciplina, String codTurma, Long codDocente, Long codCoordenador, String codUnidadeFisica, String codDependencia,
		String codGrupoDisciplina)
	{
		// A flat, per-discipline counterpart of listarTurmasDosGruposDisciplinas with two UNION
		// branches. Series without an LY_GRADE_SERIE are joined to LY_GRADE on serie_ideal =
		// serie. Elective groups are joined to LY_GRADE_ELETIVAS by group. nome_disciplina is
		// built with SQL Server string concatenation as code + ' - ' + name. The turma-based
		// filters (unit, class code, teacher, coordinator, room, physical unit) look at turmas of
		// the row's discipline in any year or term. In the second branch the class-code filter
		// declares its own alias g, so it checks elective grades of the same course, shift and
		// curriculum rather than only the row's discipline.
		String consulta = 
				"SELECT DISTINCT " +  
				"   s.CURSO as curso, " + 
				"   s.TURNO as turno, " + 
				"   s.CURRICULO as curriculo, " + 
				"   s.SERIE as serie, " + 
				"   null as grupo, " + 
				"  g.DISCIPLINA as disciplina, " + 
				"  g.DISCIPLINA + ' - ' + disc.NOME as nome_disciplina " + 
				"FROM LY_SERIE s " + 
				"  INNER JOIN LY_GRADE g ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND g.serie_ideal = s.serie " +
				"INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = g.DISCIPLINA " + 
				"WHERE NOT EXISTS  ( SELECT 1 FROM LY_GRADE_SERIE gs WHERE      gs.SERIE = s.SERIE      AND gs.CURRICULO = s.CURRICULO    AND gs.TURNO = s.TURNO      AND gs.CURSO = s.CURSO  )   " + 
				"   AND (:codUnidadeEnsino is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)))   "
					+ " AND (:codCurso is null OR s.CURSO = :codCurso)   "
					+ " AND (:codTurno is null OR s.TURNO = :codTurno)   "
					+ " AND (:codCurriculo is null OR s.CURRICULO = :codCurriculo)   "
					+ " AND (:codSerie is null OR s.SERIE = :codSerie)    " + 
					"  AND (:codDisciplina is null OR g.DISCIPLINA = :codDisciplina) " + 
					"   AND (:codTurma is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE t.DISCIPLINA = g.DISCIPLINA AND t.TURMA = :codTurma)))   "
					+ " AND (:codDocente is null OR (EXISTS (SELECT 1 FROM LY_TURMA t "
					+ " WHERE g.DISCIPLINA = t.DISCIPLINA "
					+ " AND (t.NUM_FUNC = :codDocente "
					+ "OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
					+ " WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE "
					+ "AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente)"
					+ " OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
					+ " WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE "
					+ "AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente)"
					+ " )))  "
					+ " ) " +

					"  AND (:codCoordenador is null OR " +
							"(EXISTS (SELECT 1 FROM LY_TURMA t " +
									"  WHERE g.DISCIPLINA = t.DISCIPLINA  " +
											" AND (EXISTS (SELECT 1 FROM LY_COORDENACAO coo " +
											"  WHERE " +
											"    (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) " +
											" AND  coo.CURSO = g.CURSO " + 
											" AND (coo.TURNO is null OR coo.TURNO = g.TURNO) " +
											" AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = t.FACULDADE) " +
											" AND (coo.CURRICULO is null OR coo.CURRICULO = g.CURRICULO) " +
											" AND  coo.NUM_FUNC = :codCoordenador" +
											") OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg " +
											"WHERE " + 
											"     ctg.ANO = t.ANO AND ctg.PERIODO = t.SEMESTRE AND ctg.DISCIPLINA = t.DISCIPLINA AND ctg.TURMA = t.TURMA " +
											"   AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) " +
											"  AND  ctg.NUM_FUNC = :codCoordenador" +
											")) " +
									"  ) " + 
									")) " +
					"  AND (:codUnidadeFisica is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.FACULDADE = :codUnidadeFisica)))   "
					+ " AND (:codDependencia is null OR (EXISTS (SELECT 1 FROM LY_TURMA t "
					+ " WHERE g.DISCIPLINA = t.DISCIPLINA "
					+ " AND t.DEPENDENCIA = :codDependencia)))  "
					+ " AND (:codGrupoDisciplina is null) "
					+ " UNION " + 
					" SELECT DISTINCT " + 
					"    ge.CURSO as curso,    " +  
					"   ge.TURNO as turno, " + 
					"    ge.CURRICULO as curriculo, " + 
					"    ge.SERIE as serie, " + 
					"    ge.GRUPO_DISC as grupo, " +
					"  g.DISCIPLINA as disciplina, " + 
					"  g.DISCIPLINA + ' - ' + disc.NOME as nome_disciplina " +
					"FROM LY_GRUPO_ELETIVAS ge " + 
					" INNER JOIN LY_GRADE_ELETIVAS g ON g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND g.GRUPO_DISC = ge.GRUPO_DISC " +  
					"INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = g.DISCIPLINA " +
					"WHERE " + 
					" (:codUnidadeEnsino is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)))   "
					+ " AND (:codCurso is null OR ge.CURSO = :codCurso)   "
					+ " AND (:codTurno is null OR ge.TURNO = :codTurno) " 
					+ " AND (:codCurriculo is null OR ge.CURRICULO = :codCurriculo)   " +
					"   AND (:codSerie is null OR ge.SERIE = :codSerie) " + 
					"  AND (:codDisciplina is null OR g.DISCIPLINA = :codDisciplina) " + 
					"   AND (:codTurma is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND t.TURMA = :codTurma)))   "
					+ " AND (:codDocente is null OR (EXISTS (SELECT 1 FROM LY_TURMA t " +
					"                       WHERE g.DISCIPLINA = t.DISCIPLINA " +
					"    AND (t.NUM_FUNC = :codDocente " +
					"OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad " +
					"   WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE " +
					"AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente) " +
					"OR EXISTS (SELECT 1 FROM LY_AGENDA ag " +
					"   WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE " +
					"AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente) " +
					")) " +
					" )) " +
					"  AND (:codCoordenador is null OR " +
					"(EXISTS (SELECT 1 FROM LY_TURMA t " +
					"  WHERE g.DISCIPLINA = t.DISCIPLINA  " +
					"  AND (EXISTS (SELECT 1 FROM LY_COORDENACAO coo " +
					"  WHERE " +
					"    (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) " +
					" AND  coo.CURSO = g.CURSO " + 
					" AND (coo.TURNO is null OR coo.TURNO = g.TURNO) " +
					" AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = t.FACULDADE) " +
					" AND (coo.CURRICULO is null OR coo.CURRICULO = g.CURRICULO) " +
					" AND  coo.NUM_FUNC = :codCoordenador" +
					") OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg " +
					"WHERE " + 
					"     ctg.ANO = t.ANO AND ctg.PERIODO = t.SEMESTRE AND ctg.DISCIPLINA = t.DISCIPLINA AND ctg.TURMA = t.TURMA " +
					"   AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) " +
					"  AND  ctg.NUM_FUNC = :codCoordenador" +
					")) " +
					"  ) " + 
					")) " +
					"  AND (:codUnidadeFisica is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.FACULDADE = :codUnidadeFisica)))   "
					+ " AND (:codDependencia is null OR (EXISTS (SELECT 1 FROM LY_TURMA t " +
					"   WHERE g.DISCIPLINA = t.DISCIPLINA " +
					"   AND t.DEPENDENCIA = :codDependencia)))   " +
					" AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina) ";
		// Every placeholder is bound, null included, because the SQL tests each one for null. A
		// non-null codGrupoDisciplina removes the first branch through its (:codGrupoDisciplina is
		// null) guard.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		params.put("codGrupoDisciplina", codGrupoDisciplina);

		// Rows carry curso, turno, curriculo, serie, grupo, disciplina and nome_disciplina; grupo
		// is null in the first branch.
		return getRepositorio().buscarSqlMap(consulta, params);
	}

	/**
	 * Builds a new list of nine column descriptors on each call, each with id, dataIndex, titulo,
	 * readOnly and width. Only selecionar and qtde have readOnly false, and the final id column
	 * also carries hidden = true. The curso, turno, curriculo, serie and grupo dataIndex values
	 * equal the column aliases returned by listarTurmasDosGruposDisciplinas. ano, semestre, qtde,
	 * selecionar and id are not among that query's columns.
	 */
	@Override
	/**
	 * Lista as colunas para exibição das turmas dos disciplinas em sua estrutura virtual (grupos de disciplinas)
	 */
	public List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas()
	{
		// A fresh list is returned each time, so a caller that adds or removes columns does not
		// affect later calls.
		List<DataMap> listaCabecalhosMap = new ArrayList<DataMap>();

		// Selection column, 30 wide and editable, titled "#".
		DataMap item00Map = new DataMap();
		item00Map.put("id", "selecionar");
		item00Map.put("dataIndex", "selecionar");
		item00Map.put("titulo", "#");
		item00Map.put("readOnly", false);
		item00Map.put("width", 30);
		listaCabecalhosMap.add(item00Map);
		
		DataMap item000Map = new DataMap();
		item000Map.put("id", "ano");
		item000Map.put("dataIndex", "ano");
		item000Map.put("titulo", "Ano");
		item000Map.put("readOnly", true);
		item000Map.put("width", 50);
		listaCabecalhosMap.add(item000Map);
		
		DataMap item01Map = new DataMap();
		item01Map.put("id", "semestre");
		item01Map.put("dataIndex", "semestre");
		item01Map.put("titulo", "Período");
		item01Map.put("readOnly", true);
		item01Map.put("width", 50);
		listaCabecalhosMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("id", "curso");
		item02Map.put("dataIndex", "curso");
		item02Map.put("titulo", "Curso");
		item02Map.put("readOnly", true);
		item02Map.put("width", 150);
		listaCabecalhosMap.add(item02Map);
		
		DataMap item03Map = new DataMap();
		item03Map.put("id", "turno");
		item03Map.put("dataIndex", "turno");
		item03Map.put("titulo", "Turno");
		item03Map.put("readOnly", true);
		item03Map.put("width", 100);
		listaCabecalhosMap.add(item03Map);
		
		DataMap item04Map = new DataMap();
		item04Map.put("id", "curriculo");
		item04Map.put("dataIndex", "curriculo");
		item04Map.put("titulo", "Currículo");
		item04Map.put("readOnly", true);
		item04Map.put("width", 135);
		listaCabecalhosMap.add(item04Map);
		
		DataMap item05Map = new DataMap();
		item05Map.put("id", "serie");
		item05Map.put("dataIndex", "serie");
		item05Map.put("titulo", "Série");
		item05Map.put("readOnly", true);
		item05Map.put("width", 135);
		listaCabecalhosMap.add(item05Map);
		
		DataMap item06Map = new DataMap();
		item06Map.put("id", "grupo");
		item06Map.put("dataIndex", "grupo");
		item06Map.put("titulo", "Grupo");
		item06Map.put("readOnly", true);
		item06Map.put("width", 135);
		listaCabecalhosMap.add(item06Map);
		
		// Quantity column: one of the two entries with readOnly false and the only editable data
		// column. It is 80 wide.
		DataMap item07Map = new DataMap();
		item07Map.put("id", "qtde");
		item07Map.put("dataIndex", "qtde");
		item07Map.put("titulo", "Quantidade");
		item07Map.put("readOnly", false);
		item07Map.put("width", 80);
		listaCabecalhosMap.add(item07Map);
		
		// Hidden identifier column. It keeps readOnly true and width 50, but carries hidden = true
		// so it is not displayed.
		DataMap hidden01Map = new DataMap();
		hidden01Map.put("id", "id");
		hidden01Map.put("dataIndex", "id");
		hidden01Map.put("titulo", "ID");
		hidden01Map.put("readOnly", true);
		hidden01Map.put("hidden", true);
		hidden01Map.put("width", 50);
		listaCabecalhosMap.add(hidden01Map);

		return listaCabecalhosMap;
	}

	/**
	 * Builds eleven column descriptors for the flat discipline view, with the same keys as the
	 * grouped view but narrower widths for course, shift, curriculum, series and group. Only
	 * selecionar and qtde are editable. nome_disciplina (visible, 300 wide) and disciplina
	 * (hidden) correspond to the "code - name" label and the raw code returned by
	 * listarTurmasDasDisciplinasAvulsas.
	 */
	@Override
	/**
	 * Lista colunas para exibição das turmas em sua visualização plana (disciplinas)
	 */
	public List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas()
	{
		List<DataMap> listaCabecalhosMap = new ArrayList<DataMap>();

		DataMap item00Map = new DataMap();
		item00Map.put("id", "selecionar");
		item00Map.put("dataIndex", "selecionar");
		item00Map.put("titulo", "#");
		item00Map.put("readOnly", false);
		item00Map.put("width", 30);
		listaCabecalhosMap.add(item00Map);
				
		DataMap item000Map = new DataMap();
		item000Map.put("id", "ano");
		item000Map.put("dataIndex", "ano");
		item000Map.put("titulo", "Ano");
		item000Map.put("readOnly", true);
		item000Map.put("width", 50);
		listaCabecalhosMap.add(item000Map);
		
		DataMap item01Map = new DataMap();
		item01Map.put("id", "semestre");
		item01Map.put("dataIndex", "semestre");
		item01Map.put("titulo", "Período");
		item01Map.put("readOnly", true);
		item01Map.put("width", 50);
		listaCabecalhosMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("id", "curso");
		item02Map.put("dataIndex", "curso");
		item02Map.put("titulo", "Curso");
		item02Map.put("readOnly", true);
		item02Map.put("width", 100);
		listaCabecalhosMap.add(item02Map);
		
		DataMap item03Map = new DataMap();
		item03Map.put("id", "turno");
		item03Map.put("dataIndex", "turno");
		item03Map.put("titulo", "Turno");
		item03Map.put("readOnly", true);
		item03Map.put("width", 70);
		listaCabecalhosMap.add(item03Map);
		
		DataMap item04Map = new DataMap();
		item04Map.put("id", "curriculo");
		item04Map.put("dataIndex", "curriculo");
		item04Map.put("titulo", "Currículo");
		item04Map.put("readOnly", true);
		item04Map.put("width", 120);
		listaCabecalhosMap.add(item04Map);
		
		DataMap item05Map = new DataMap();
		item05Map.put("id", "serie");
		item05Map.put("dataIndex", "serie");
		item05Map.put("titulo", "Série");
		item05Map.put("readOnly", true);
		item05Map.put("width", 50);
		listaCabecalhosMap.add(item05Map);
		
		DataMap item06Map = new DataMap();
		item06Map.put("id", "grupo");
		item06Map.put("dataIndex", "grupo");
		item06Map.put("titulo", "Grupo");
		item06Map.put("readOnly", true);
		item06Map.put("width", 100);
		listaCabecalhosMap.add(item06Map);
		
		// Shows the "code - name" text; the raw code travels in the hidden disciplina column
		// defined next.
		DataMap item07Map = new DataMap();
		item07Map.put("id", "nome_disciplina");
		item07Map.put("dataIndex", "nome_disciplina");
		item07Map.put("titulo", "Disciplina");
		item07Map.put("readOnly", true);
		item07Map.put("width", 300);
		listaCabecalhosMap.add(item07Map);
		
		// Same titulo as the visible discipline column, but flagged hidden, so the row keeps the
		// discipline code without showing it twice.
		DataMap item07HiddenMap = new DataMap();
		item07HiddenMap.put("id", "disciplina");
		item07HiddenMap.put("dataIndex", "disciplina");
		item07HiddenMap.put("titulo", "Disciplina");
		item07HiddenMap.put("readOnly", true);
		item07HiddenMap.put("hidden", true);
		item07HiddenMap.put("width", 135);
		listaCabecalhosMap.add(item07HiddenMap);
		
		// Editable quantity column, placed after the discipline columns in this view.
		DataMap item08Map = new DataMap();
		item08Map.put("id", "qtde");
		item08Map.put("dataIndex", "qtde");
		item08Map.put("titulo", "Quantidade");
		item08Map.put("readOnly", false);
		item08Map.put("width", 80);
		listaCabecalhosMap.add(item08Map);
		
		DataMap hidden01Map = new DataMap();
		hidden01Map.put("id", "id");
		hidden01Map.put("dataIndex", "id");
		hidden01Map.put("titulo", "ID");
		hidden01Map.put("readOnly", true);
		hidden01Map.put("hidden", true);
		hidden01Map.put("width", 50);
		listaCabecalhosMap.add(hidden01Map);

		return listaCabecalhosMap;
	}

    /**
     * Chooses one of three counting queries by comparing tipoGrupo, ignoring case, with the
     * grupo_consulta labels of listarTurmasDosGruposDisciplinas. Each query counts per group in a
     * subquery and returns the MIN of those counts, so the result is the smallest count among the
     * matching groups. Example: two matching series with 3 and 2 grades return 2. A label that
     * matches none of the three leaves the result at 0.
     */
    @Override
    @Transactional
    public Long obterQuantidadeTurmasDoGrupoDisciplina(String tipoGrupo, String codCurso, String codTurno
    		, String codCurriculo, Short codSerie, String codGrupoDisciplina
    		, Short ano, Byte periodo) {

		// tipoGrupo is checked here before it is dereferenced by equalsIgnoreCase below.
		Validacoes.validarCampoObrigatorio(tipoGrupo, "Tipo do Grupo");
		
		// Stays 0 unless one of the three label branches below assigns it.
		Long qtde = 0L;
		
		// Turmas de Alunos
		if (tipoGrupo.equalsIgnoreCase("Turmas de Alunos")) {
			
    		// Counts distinct GRADE_ID per (year, term, course, shift, curriculum, series) in
    		// LY_GRADE_SERIE. Each null filter argument widens the grouping to every value of that
    		// column.
    		String consulta = "SELECT MIN(x.qtde_turmas_serie) as qtde "
							+ "FROM ("
							+ "  SELECT COUNT(DISTINCT gs.GRADE_ID) as qtde_turmas_serie "
							+ "  FROM LY_GRADE_SERIE gs "
							+ "  WHERE "
							+ " (:codCurso is null OR gs.CURSO = :codCurso) "
							+ "     AND (:codTurno is null OR gs.TURNO = :codTurno) "
							+ "      AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo)"
							+ "     AND (:codSerie is null OR gs.SERIE = :codSerie)"
							+ "     AND (:ano is null OR gs.ANO = :ano)"
							+ "      AND (:periodo is null OR gs.SEMESTRE = :periodo)"
							+ "  GROUP BY gs.ANO, gs.SEMESTRE, gs.CURSO, gs.TURNO, gs.CURRICULO, gs.SERIE "
							+ ") x ";
    		
    		Map<String, Object> params = new HashMap<>();
    		params.put("codCurso", codCurso);
    		params.put("codTurno", codTurno);
    		params.put("codCurriculo", codCurriculo);
    		params.put("codSerie", codSerie);
    		params.put("ano", ano);
    		params.put("periodo", periodo);
    		
    		// MIN over an empty set returns one row with a NULL qtde, which the null checks below
    		// turn into 0. A null map also gives 0.
    		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
    		
    		qtde = itemMap == null 
	    		?
	    		0L
	    		:
	    		(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));
		}		

		
		// Grades Curriculares
		if (tipoGrupo.equalsIgnoreCase("Grades Curriculares")) {
			
    		// Counts turmas per (year, term, discipline) for disciplines listed in LY_GRADE of the
    		// matching course. LY_SERIE is joined only on course, shift and curriculum, so
    		// codSerie only requires that series to exist in that curriculum. COUNT(1) counts
    		// joined rows: with codSerie null and a curriculum of two series, each turma row
    		// appears twice in its group.
    		String consulta = "SELECT MIN(x.qtde_turmas) as qtde "
    						+ "FROM ("
    						+ "  SELECT  COUNT(1) as qtde_turmas "
    						+ "  FROM LY_TURMA t "
    						+ "  INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA "
    						+ "  INNER JOIN LY_SERIE s ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO "
    						+ "  WHERE "
    						+ " (:codCurso is null OR g.CURSO = :codCurso)  "
							+ "     AND (:codTurno is null OR g.TURNO = :codTurno) "
    						+ "      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo)"
							+ "     AND (:codSerie is null OR s.SERIE = :codSerie)" 
							+ "     AND (:ano is null OR t.ANO = :ano)"
							+ "      AND (:periodo is null OR t.SEMESTRE = :periodo)"
    						+ "  GROUP BY t.ANO, t.SEMESTRE, t.DISCIPLINA "
    						+ ") x ";
    		
    		Map<String, Object> params = new HashMap<>();
    		params.put("codCurso", codCurso);
    		params.put("codTurno", codTurno);
    		params.put("codCurriculo", codCurriculo);
    		params.put("codSerie", codSerie);
    		params.put("ano", ano);
    		params.put("periodo", periodo);
    		
    		// Same null handling as the first branch: no row or a NULL minimum yields 0.
    		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
    		
    		qtde = itemMap == null 
    		?
    		0L
    		:
    		(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));
		}
		
		// Grupos de Disciplinas
		if (tipoGrupo.equalsIgnoreCase("Grupos de Disciplinas")) {
			
    		// Counts turmas per (year, term, discipline) for disciplines of elective groups, with
    		// an extra group filter. The ANO, SEMESTRE and DISCIPLINA columns selected in the
    		// inner query are not read by the outer MIN.
    		String consulta = "SELECT MIN(x.qtde_turmas) as qtde "
    						+ "FROM ("
    						+ "  SELECT  COUNT(1) as qtde_turmas, t.ANO, t.SEMESTRE, t.DISCIPLINA "
    						+ "  FROM LY_TURMA t "
    						+ "  INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA "
    						+ "  INNER JOIN LY_GRUPO_ELETIVAS ge ON ge.CURRICULO = g.CURRICULO AND ge.TURNO = g.TURNO AND ge.CURSO = g.CURSO AND ge.GRUPO_DISC = g.GRUPO_DISC "
    						+ "  WHERE "
    						+ " (:codCurso is null OR g.CURSO = :codCurso) "
							+ "     AND (:codTurno is null OR g.TURNO = :codTurno) "
    						+ "      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo)"
							+ "     AND (:codSerie is null OR ge.SERIE = :codSerie)" 
							+ "     AND (:ano is null OR t.ANO = :ano)"
							+ "      AND (:periodo is null OR t.SEMESTRE = :periodo)"
    						+ "     AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina)"
    						+ "  GROUP BY t.ANO, t.SEMESTRE, t.DISCIPLINA "
    						+ ") x ";
    		
    		Map<String, Object> params = new HashMap<>();
    		params.put("codCurso", codCurso);
    		params.put("codTurno", codTurno);
    		params.put("codCurriculo", codCurriculo);
    		params.put("codSerie", codSerie);
    		params.put("codGrupoDisciplina", codGrupoDisciplina);
    		params.put("ano", ano);
    		params.put("periodo", periodo);
    		
    		// Same null handling as the other branches: no row or a NULL minimum yields 0.
    		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
    		
    		qtde = itemMap == null 
    		?
    		0L
    		:
    		(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));
		}
		
		
		// If more than one label could match, the last one assigned would win; the three labels
		// differ, so at most one branch runs.
		return qtde;
	}

	/**
	 * Counts the turmas of one discipline in one year and term. None of the placeholders has a
	 * null guard, so a null argument makes its comparison false and the count is 0. Because every
	 * GROUP BY column is fixed by the WHERE, the query returns at most one row.
	 */
	@Override
    @Transactional
    public Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short ano, Byte periodo, String codDisciplina) {
       
		String consulta = "SELECT COUNT(*) as qtde, t.ANO, t.SEMESTRE, t.DISCIPLINA "
						+ "  FROM LY_TURMA t "
						+ "  WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina "
						+ "  GROUP BY t.ANO, t.SEMESTRE, t.DISCIPLINA ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		
		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
		
		// No row, a null map or a null qtde all yield 0.
		return  itemMap == null 
				?
				0L
				:
				(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));

	}

	/**
	 * Builds a turma code by appending one piece per composition row, in the order the rows come
	 * back from servicoCodcomposicaoTurmaDAO.listar. Rows of type "T" take a computed field, and
	 * rows of type "C" take a literal slice of the row's own campo text. Rows of any other type
	 * contribute nothing. Year, term and course are required. Returns null when no composition
	 * rows are found. The outer catch wraps every exception, including the LyceumException raised
	 * for the counter, into one generic message.
	 */
	@Override
    public String geraCodigoTurma(Short ano, Byte periodo, String codCurso, String codTurno, Short codSerie, String codUnidadeFisica, Integer indexSequenciaLetras, List<Long> listaIdsCodComposicaoTurmaAux) {
        
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		
		try {
			
			// Accumulates the pieces. A CONTADOR piece reads this partial value as its numbering
			// key, so its position in the composition changes the numbering.
			String codTurma = "";
			
			// obter todos os campos da composicao do codigo da turma.
			List<Ly_codcomposicao_turma_aux> listaComposicoes = this.servicoCodcomposicaoTurmaDAO.listar(listaIdsCodComposicaoTurmaAux);
			// No composition means there is no code to build; the caller receives null rather than
			// an empty string.
			if (listaComposicoes == null || listaComposicoes.isEmpty()) {
				return null;
			}

			for (Ly_codcomposicao_turma_aux lyComposicao : listaComposicoes) {
				
				String campo 	   		= lyComposicao.getCampo();
	    		String tipo		   		= lyComposicao.getTipo();
	    		Short posicaoInicial 	= lyComposicao.getPosicao_inicial();
	    		// A missing size becomes 0 before being passed to the Formatador helpers and to
	    		// substring.
	    		Short tamanho    		= (lyComposicao.getTamanho() == null) ? 0 : lyComposicao.getTamanho();
				
	    		//Informações da composição do código
	    		if (tipo.equalsIgnoreCase("T") ) {
					
	    			// 1 - ANO
	    			if (campo.equalsIgnoreCase("ANO")) {
	    				// The year text is sliced with Formatador.mid from posicaoInicial for
	    				// tamanho characters, then left-padded with zeros to tamanho.
	    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(ano.toString(), posicaoInicial, tamanho), tamanho);
	    				continue;
	    			}

	    			// 2 - CURSO
	    			if (campo.equalsIgnoreCase("CURSO")) {
	    				// Course pieces are trimmed and not zero-padded, so a short course code
	    				// yields a shorter piece.
	    				codTurma += Formatador.mid(codCurso, posicaoInicial, tamanho).trim();
	    				continue;
	    			}
	    			
	    			// 3 - MNEMONICO CURSO
	    			if (campo.equalsIgnoreCase("MNEMONICO CURSO")) {
	    				// Looks up the course's mnemonic through servicoCurso, then slices and
	    				// trims it like the course code.
	    				String mnmonicoCurso = this.servicoCurso.obterMnemonicoDoCurso(codCurso);
	    				codTurma += Formatador.mid(mnmonicoCurso, posicaoInicial, tamanho).trim();
	    				continue;
	    			}
	    			
	    			// 4 - PERIODO
	    			if (campo.equalsIgnoreCase("PERIODO")) {
	    				// The term is sliced and zero-padded to tamanho, the same way as the year.
	    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(periodo.toString(), posicaoInicial, tamanho), tamanho);
	    				continue;
	    			}
	    			
	    			// 5 - TURNO
	    			if (campo.equalsIgnoreCase("TURNO")) {
	    				// codTurno is not validated above; it is passed straight to Formatador.mid
	    				// and then zero-padded.
	    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(codTurno, posicaoInicial, tamanho), tamanho);
	    				continue;
	    			}
	    			
	    			// 6 - SÉRIE
	    			if (campo.equalsIgnoreCase("SERIE")) {
	    				// An absent series adds nothing, so the code is shorter instead of holding
	    				// placeholder zeros.
	    				if (codSerie != null) {
		    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(codSerie.toString(), posicaoInicial, tamanho), tamanho);
	    				}
	    				continue;
	    			}

	    			// 7 - UNIDADE FISICA
	    			if (campo.equalsIgnoreCase("UNIDADE FISICA")) {
	    				// An empty or null physical unit adds nothing; otherwise its slice is
	    				// appended trimmed.
	    				if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
		    				codTurma += Formatador.mid(codUnidadeFisica, posicaoInicial, tamanho).trim();
	    				}
	    				continue;
	    			}
	    			
	    			// 8 - CONTADOR
	    			if (campo.equalsIgnoreCase("CONTADOR")) {

						// The counter is requested from servicoNumeracao for type "Turma", keyed
						// by the code built so far with commas and dots removed, so each distinct
						// prefix gets its own sequence. Example: a prefix "A1.B" is sent as "A1B".
						// With no earlier pieces the key is "0".
						String baseGeracaoCodigo = "0";
						String tipoGeracaoCodigo = "Turma";
						
						if (!codTurma.equals("")) {
							baseGeracaoCodigo = codTurma;
							baseGeracaoCodigo = baseGeracaoCodigo.replace(",", "").replace(".", "");
						}
						 
						String numeroTurmaGerado = null;
						// A numbering failure becomes a LyceumException carrying the original
						// message; the outer catch below then replaces it with its own generic
						// message.
						try {
							numeroTurmaGerado = this.servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
						} catch (HadesException e) {
							throw new LyceumException(MensagemLyceum.getReplace("ServicoTurmaDAO.turma.geracao.codigo.erro", e.getMessage()));
						}

						// The issued number is left-padded with zeros to the composition's size.
						codTurma += Formatador.preencheComZerosAEsquerda(numeroTurmaGerado, tamanho);

						continue;
	    			}
	    			
	    			// 9 - SEQUENCIA DE LETRAS
	    			if (campo.equalsIgnoreCase("SEQUENCIA DE LETRAS")) {

						// A missing index defaults to 1; the letters themselves come from
						// SequenciaLetras.get.
						if (indexSequenciaLetras == null) {
							indexSequenciaLetras = 1;
						}
						
						SequenciaLetras alphaNumeric = new SequenciaLetras();
						codTurma += alphaNumeric.get(indexSequenciaLetras);
						
						continue;
	    			}
	    		}
				
	    		//Tipo = "C"
	    		if ( tipo.equalsIgnoreCase("C") ) {
	    			// Literal piece: substring uses posicaoInicial - 1 as the start index and
	    			// tamanho as the end index. Example: campo "ABCDE", start 2, size 4 gives
	    			// substring(1, 4) = "BCD". A size larger than campo's length throws, and the
	    			// catch below turns that into the generic error.
	    			String conteudoCodigo = campo.substring((int) posicaoInicial - 1, (int) tamanho);
	    			codTurma += conteudoCodigo;
	    		}
			}
			
			// Only the outer whitespace of the finished code is removed; inner spaces from padded
			// or literal pieces stay.
			return codTurma.trim();
			
        } catch (Exception e) {
            throw new LyceumException("Erro na geração de código da turma. Reveja a composição do código definida.");
        }
	}

	/**
	 * Returns the distinct LY_FREQ_DISCIPLINA rows of one discipline under camelCase and
	 * lower-case aliases. There is no ORDER BY, so the ordem column is returned but not applied.
	 */
	@Override
	public List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String codDisciplina) {
		String consulta = "SELECT DISTINCT "
						+ "                                                                fd.DISCIPLINA as disciplina, "
						+ "                                                                fd.FREQ_DISCIPLINA as freqDisciplina, "
						+ "                                                                fd.DESCRICAO as descricao, "
						+ "                                                                fd.ORDEM as ordem, "
						+ "                                                                fd.ON_LINE as on_line, "
						+ "                                                                fd.SUBPERIODO as subperiodo, "
						+ "                                                                fd.NUM_FUNC as numFunc "
						+ "                                                            FROM LY_FREQ_DISCIPLINA fd "
						+ "                                                            WHERE fd.DISCIPLINA = :codDisciplina "
						+ "                                                                    ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		
		return this.getRepositorio().buscarSqlMap(consulta, params);
	}

	/**
	 * Copies fourteen grading columns (three MF formulas, three CA formulas, three minimum
	 * concepts, two exam minimum concepts and three formula notes) from one turma to another with
	 * a SQL Server UPDATE ... FROM. Both rows are pinned by their full keys, so at most one row is
	 * updated. If either turma does not exist the update affects nothing and raises no error. No
	 * other column of the destination changes.
	 */
	@Override
	@Transactional
	public void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Short anoOrigem, Byte periodoOrigem, String codDisciplinaOrigem, String codTurmaOrigem, Short anoDestino, Byte periodoDestino, String codDisciplinaDestino, String codTurmaDestino) {
		
		String sql = "UPDATE destino SET "
				+ "[FORMULA_MF1] = origem.FORMULA_MF1 "
				+ "   ,[FORMULA_MF2] = origem.FORMULA_MF2 "
				+ "   ,[FORMULA_MF3] = origem.FORMULA_MF3 "
				+ "   ,[FORMULA_CA1] = origem.FORMULA_CA1 "
				+ "   ,[FORMULA_CA2] = origem.FORMULA_CA2 "
				+ "   ,[FORMULA_CA3] = origem.FORMULA_CA3 "
				+ "   ,[CONCEITO_MIN_1] = origem.CONCEITO_MIN_1 "
				+ "   ,[CONCEITO_MIN_2] = origem.CONCEITO_MIN_2 "
				+ "   ,[CONCEITO_MIN_3] = origem.CONCEITO_MIN_3 "
				+ "   ,[CONCEITO_MIN_EX] = origem.CONCEITO_MIN_EX "
				+ "   ,[CONCEITO_MIN_EX_2] = origem.CONCEITO_MIN_EX_2 "
				+ "   ,[OBS_FORMULA_MF1] = origem.OBS_FORMULA_MF1 "
				+ "   ,[OBS_FORMULA_MF2] = origem.OBS_FORMULA_MF2 "
				+ "   ,[OBS_FORMULA_MF3] = origem.OBS_FORMULA_MF3 "
				+ "FROM LY_TURMA origem, LY_TURMA destino "
				+ "WHERE origem.ANO = :anoOrigem AND origem.SEMESTRE = :periodoOrigem AND origem.DISCIPLINA = :codDisciplinaOrigem AND origem.TURMA = :codTurmaOrigem " 
				+ "  AND destino.ANO = :anoDestino AND destino.SEMESTRE = :periodoDestino AND destino.DISCIPLINA = :codDisciplinaDestino AND destino.TURMA = :codTurmaDestino "; 
		
		// Eight parameters: the full key of the origin and the full key of the destination.
		Map<String, Object> params = new HashMap<>();
		params.put("anoOrigem", anoOrigem);
		params.put("periodoOrigem", periodoOrigem);
		params.put("codDisciplinaOrigem", codDisciplinaOrigem);
		params.put("codTurmaOrigem", codTurmaOrigem);

		params.put("anoDestino", anoDestino);
		params.put("periodoDestino", periodoDestino);
		params.put("codDisciplinaDestino", codDisciplinaDestino);
		params.put("codTurmaDestino", codTurmaDestino);
		
		this.getRepositorio().executaSQL(sql, params);

	}

	/**
	 * Creates a turma in a fixed order: null check, duplicate-key check, field validation with the
	 * discipline-level rule controlled by conceitoTurmaDisciplina, insert, then generation of
	 * dependent records. The dependent records (frequencies, exams, grading criteria) are keyed by
	 * this turma's year, term, discipline and code, so they are generated only after the insert.
	 */
	@Override
	@Transactional
	public void cadastrarTurma(Ly_turma lyTurma, Boolean conceitoTurmaDisciplina) {
		Validacoes.validarObjetoNuloOuVazio(lyTurma, "ServicoTurmaDAO.turma.cadastro.dados.nao.informados");
		
		// Rejects a turma whose key already exists before any field validation runs.
		this.validaExisteTurma(lyTurma);
		
		this.validaCamposTurma(lyTurma, conceitoTurmaDisciplina);
		
		// The insert happens before the discipline lookup, so a missing discipline still leaves
		// the turma stored, but without dependent records.
		this.incluir(lyTurma);
		
		// obter a disciplina
		Ly_disciplina lyDisciplina = this.getRepositorio().buscarPorId(lyTurma.getDisciplina(), Ly_disciplina.class);

		// Without the discipline row there is no type from which to resolve a level, and the
		// method stops here.
		if (lyDisciplina == null) {
			return;
		}

		// obter o nivel da turma
		Integer nivelTurma = 0;
		
		// An empty nivel keeps level 0. Otherwise the level number comes from
		// servicoTurma.obterNivelTurma using the discipline's type, and a null answer also means
		// 0.
		if (!Validacoes.ehNullOuVazio(lyTurma.getNivel())) {
			DataMap nivelTurmaMap = this.servicoTurma.obterNivelTurma(lyTurma.getNivel(), lyDisciplina.getTipo());
			nivelTurma = nivelTurmaMap == null ? 0 : nivelTurmaMap.getInteger("nivelNum");
		}
		
		// Only level-0 turmas get frequencies, exams and criteria copied from the discipline;
		// turmas at level 1 or 2 are created without them.
		if (nivelTurma.compareTo(0) == 0) {
			// gerar as freq_turmas
			this.servicoFreqDAO.cadastrarFrequenciasDaTurmaApartirDasFrequenciasDisciplina(lyTurma.getAno(), lyTurma.getSemestre(), lyTurma.getDisciplina(), lyTurma.getTurma());

			// gerar as provas
			this.servicoAvaliacao.cadastrarProvasNaTurma(lyTurma.getAno(), lyTurma.getSemestre(), lyTurma.getDisciplina(), lyTurma.getTurma());

			// gerar os critérios de cálculos
			this.servicoAvaliacao.copiarCriteriosAvaliacaoDaDisciplinaNaTurma(lyTurma.getAno(), lyTurma.getSemestre(), lyTurma.getDisciplina(), lyTurma.getTurma());
		}

	}

	/**
	 * Applies an edit in stages. First it checks both entities and the key. Then, if the teacher
	 * changed and trocaDocente is off, it updates exams, agenda periods and lesson rows. If the
	 * room or physical unit changed, it updates agendas and lesson schedules. Then it writes the
	 * entity, checks the new date window against lesson rows, and finally, when pAltDoc and
	 * trocaDocente are on, moves teacher assignments, lessons and agendas and records the change.
	 * Null flags receive defaults. desconsideraAgendasSemDocente and
	 * verificaConflitoAlocacaoDocente are passed on as given.
	 */
	@Override
	@Transactional
	public void alterarTurma(Ly_turma entidadeVelha, Ly_turma entidadeNova, Date dataInicio, Boolean pAltDoc,
			Boolean validaHorarioDocente, Boolean altDependencia,  Date dataFim, 
			Boolean trocaDocente, Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas, Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente, Boolean ignoraValidacaoHorarioTurma) {
		
		// 1. efetua validações básicas para alteração dos dados
		Validacoes.validarObjetoNuloOuVazio(entidadeNova, "aonline.infoPessoais.turma.alteracao.dados.nao.informados");
		Validacoes.validarObjetoNuloOuVazio(entidadeVelha, "aonline.infoPessoais.turma.alteracao.dados.nao.informados");
		
		// ano, período, disciplina e turma são chaves primária de uma turma.
		Short ano = entidadeNova.getAno();
		// The key is read from the new entity, and the teacher and room steps use it. The final
		// teacher-swap step queries with the old entity's key fields instead.
		Byte periodo = entidadeNova.getSemestre();
		String codDisciplina = entidadeNova.getDisciplina();			
		String codTurma = entidadeNova.getTurma();
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
				
		// 2. Obtém dados nas variáveis auxiliares para efetuar eventuais alterações caso/se houver.							
		boolean geraAgenda = false;
		
		// Defaults: validaHorarioDocente, pAltDoc, trocaDocente, atualizarTodasAgendas and
		// ignoraValidacaoHorarioTurma become false. altDependencia and
		// atualizaDatasAulasAutomaticamente become true, so room changes and date propagation run
		// unless the caller turns them off.
		if (validaHorarioDocente == null) {
			validaHorarioDocente = false;
		}		 
		
		if (pAltDoc == null) {
			pAltDoc = false;
		}	
		
		if (altDependencia == null) {
			altDependencia = true;
		}
		
		if (trocaDocente == null) {
			trocaDocente = false;
		}
		
		if (atualizaDatasAulasAutomaticamente == null) {
			atualizaDatasAulasAutomaticamente = true;
		}
		
		if (atualizarTodasAgendas == null) {
			atualizarTodasAgendas = false;
		}
		
		if (ignoraValidacaoHorarioTurma == null) {
			ignoraValidacaoHorarioTurma = false;
		}
		
		// dados originais
		Long codOriginalDocente = entidadeVelha.getNum_func();
		// Snapshot of the stored values, taken before alterar writes the new entity; every later
		// comparison uses these copies.
		String codOriginalDependencia = entidadeVelha.getDependencia();
		String codOriginalFaculdade = entidadeVelha.getFaculdade();
		Date dataInicioOriginal = entidadeVelha.getDt_inicio();
		Date dataFimOriginal = entidadeVelha.getDt_fim();
		
		// dados novos
		Long codNovoDocente = entidadeNova.getNum_func();
		// Values requested by the caller; a null teacher, room or physical unit counts as "not
		// changing" in the tests below.
		String codNovaDependencia = entidadeNova.getDependencia();
		String codNovaFaculdade = entidadeNova.getFaculdade();
		Date dataInicioNova = entidadeNova.getDt_inicio();
		Date dataFimNova = entidadeNova.getDt_fim();
		
		// 3. Atualização da agenda
		
		// 3.1 Possui novo docente
		if (codNovoDocente != null && !codNovoDocente.equals(entidadeVelha.getNum_func())) {
			
			// 3.1.1 Atualiza novo docente das provas da turma
			servicoTurma.atualizarNovoDocenteProvasDaTurma(codNovoDocente, codTurma, codDisciplina, ano, periodo, codOriginalDocente);			
			
			// 3.1.2 Não possui opção de troca de docente
			if (!trocaDocente) {
				
				Date dtIni = dataInicio;
				Date dtFim = null;
												
				// The agenda options decide whether agenda periods are regenerated and over which
				// window. dtIni and dtFim are overwritten here, so the dataInicio argument is not
				// used as the window in this branch. A null geraAgenda reads as false through
				// Boolean.TRUE.equals.
				DataMap retornoOpcoesAgendaMap = servicoAgenda.buscaOpcoesAgenda(codDisciplina, codTurma, ano, periodo, null, null);
				geraAgenda = Boolean.TRUE.equals(retornoOpcoesAgendaMap.getBoolean("geraAgenda"));
				dtIni = retornoOpcoesAgendaMap.getDate("dataInicio");
				dtFim  = retornoOpcoesAgendaMap.getDate("dataFim");
				
				// Lessons of every teacher of this turma; the loop below removes each one's agenda
				// period.
				List<DataMap> listaAulasDocenteMap = servicoHorarios.listarAulasDocenteDaTurma(ano, periodo, codDisciplina, codTurma);
				
				if (!Validacoes.ehNullOuVazio(listaAulasDocenteMap)) {
					
					// A lesson of the original teacher already held before today blocks the
					// change. The held-lesson date is stripped of its time and compared strictly:
					// a lesson dated yesterday throws, and one dated today does not.
					Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
					
					Date dataAula = servicoHorarios.verificaAulaCumprida(ano, periodo, codDisciplina, codTurma, dtIni, dtFim, codOriginalDocente, codOriginalDependencia, null, null);
					if (dataAula != null) {						
						dataAula = DataUtil.removeHorario(dataAula); 
						if(dataAula.compareTo(dataAtual)<0) {
							throw new LyceumException(MensagemLyceum.getReplace("ServicoTurmaDAO.nao.eh.possivel.alterar.agenda.aula.ja.cumprida", DataUtil.dataFormatada(dataAula)));
						}							
					}
										
					
					// Each lesson's period is removed for the original teacher inside the window.
					// It is re-inserted for the new teacher and new room only when agenda
					// generation is on and the lesson belonged to the original teacher or had
					// none. When the caller passed dataFim it replaces dtFim as the end of the new
					// period.
					for (DataMap aulaDocenteMap : listaAulasDocenteMap) {
						servicoAgenda.removePeriodo(aulaDocenteMap, codOriginalDocente, dtIni, dtFim, null);
						if(geraAgenda && (Objects.equals(aulaDocenteMap.getLong("NUM_FUNC"), codOriginalDocente) || Validacoes.ehNullOuVazio(aulaDocenteMap.getLong("NUM_FUNC")))) {						
							if(dataFim == null) {
								servicoAgenda.inserePeriodo(aulaDocenteMap, codNovoDocente, codNovaDependencia, dtIni, dtFim, false);
							} else {
								servicoAgenda.inserePeriodo(aulaDocenteMap, codNovoDocente, codNovaDependencia, dtIni, dataFim, false);
							}
							
						}					
					}
					
					  
				}
				
				// Se o novo docente ainda não possui aulas na turma, transfere para ele as aulas do docente original
				String sqlAulaNovoDocente = "SELECT NUM_FUNC FROM LY_AULA_DOCENTE " +
											"WHERE NUM_FUNC = :codNovoDocente " +
											"AND DISCIPLINA = :codDisciplina " +
											"AND TURMA = :codTurma " +
											"AND ANO = :ano " +
											"AND SEMESTRE = :periodo";
				
				// Lesson rows move to the new teacher only when that teacher has none in this
				// turma yet, which avoids creating a second set of rows for the same turma.
				DataMap paransAulaNovoDocente = new DataMap();
				paransAulaNovoDocente.put("codNovoDocente", codNovoDocente);
				paransAulaNovoDocente.put("codDisciplina", codDisciplina);
				paransAulaNovoDocente.put("codTurma", codTurma);
				paransAulaNovoDocente.put("ano", ano);
				paransAulaNovoDocente.put("periodo", periodo);
				
				boolean pExiste = getRepositorio().existeRegistro(sqlAulaNovoDocente, paransAulaNovoDocente);
				
				if (!pExiste) {
					
					String sqlAulaDocente = "SELECT * FROM LY_AULA_DOCENTE " +
											"WHERE NUM_FUNC = :codOriginalDocente " +
											"AND DISCIPLINA = :codDisciplina " +
											"AND TURMA = :codTurma " +
											"AND ANO = :ano " +
											"AND SEMESTRE = :periodo";
					
					DataMap paransAulaDocente = new DataMap();
					paransAulaDocente.put("codOriginalDocente", codOriginalDocente);
					paransAulaDocente.put("codDisciplina", codDisciplina);
					paransAulaDocente.put("codTurma", codTurma);
					paransAulaDocente.put("ano", ano);
					paransAulaDocente.put("periodo", periodo);
					
					// Every LY_AULA_DOCENTE row of the original teacher for this turma; each row
					// is updated individually by its full key.
					List<DataMap> listaAulasDocenteOriginaisMap = getRepositorio().buscarSqlMap(sqlAulaDocente, paransAulaDocente);
					
					if (!Validacoes.ehNullOuVazio(listaAulasDocenteOriginaisMap)) {
						for (DataMap aulaDocenteOriginalMap : listaAulasDocenteOriginaisMap) {
							// Each UPDATE is pinned by shift, physical unit, weekday and lesson
							// number taken from the row, all bound as strings through getString.
							// Only that one row changes teacher.
							String sqlAtualizaAulaDocente = " UPDATE LY_AULA_DOCENTE SET NUM_FUNC = :codNovoDocente " +
															"WHERE DISCIPLINA = :codDisciplina " +
															"AND TURMA = :codTurma " +
															"AND ANO = :ano " +
															"AND SEMESTRE = :periodo " +
															"AND NUM_FUNC = :codOriginalDocente " +
															"AND TURNO = :turno " +
															"AND FACULDADE = :faculdade " +
															"AND DIA_SEMANA = :dia_semana " +
															"AND AULA = :aula";
							
							DataMap paransAtualizaAulaDocente = new DataMap();
							paransAtualizaAulaDocente.put("codNovoDocente", codNovoDocente);
							paransAtualizaAulaDocente.put("codDisciplina", codDisciplina);
							paransAtualizaAulaDocente.put("codTurma", codTurma);
							paransAtualizaAulaDocente.put("ano", ano);
							paransAtualizaAulaDocente.put("periodo", periodo);
							paransAtualizaAulaDocente.put("codOriginalDocente", codOriginalDocente);
							paransAtualizaAulaDocente.put("turno", aulaDocenteOriginalMap.getString("TURNO"));
							paransAtualizaAulaDocente.put("faculdade", aulaDocenteOriginalMap.getString("FACULDADE"));
							paransAtualizaAulaDocente.put("dia_semana", aulaDocenteOriginalMap.getString("DIA_SEMANA"));
							paransAtualizaAulaDocente.put("aula", aulaDocenteOriginalMap.getString("AULA"));
							
							getRepositorio().executaSQL(sqlAtualizaAulaDocente, paransAtualizaAulaDocente);
						}
					}
				}
				
			}
		}
		
		// 3.2 Na turmaNova a dependencia estah preenchida e eh diferente da dependencia da turmaVelha
		// ou a faculdade da dependencia da turmaNova estah preenchida e eh diferente da faculdade da dependencia da turmaVelha
		if (altDependencia && ((codNovaDependencia != null && !codNovaDependencia.equals(codOriginalDependencia)) || codNovaFaculdade != null && !codNovaFaculdade.equals(codOriginalFaculdade))) {
			
			// Reached when altDependencia is on and either a non-null new room differs from the
			// old one or a non-null new physical unit differs from the old one. Unless
			// ignoraValidacaoHorarioTurma is set, a clash of the new room with the turma's times
			// aborts the edit with the message returned by the check.
			if (!ignoraValidacaoHorarioTurma) {
				
				// 3.2.1 Verifica se nos horários da turma hah alguma divergencia
				// como horarios de aula ou agenda da nova dependencia no mesmo periodo da turma.
				String msgErroCoincidencias = servicoTurma.verificarCoincidenciasDaDependenciaNosHorariosTurma(codNovaDependencia, codTurma, codDisciplina, ano, periodo);
				// A non-null message means at least one clash; the edit stops before any agenda or
				// schedule is changed.
				if (msgErroCoincidencias != null) {
					throw new LyceumException(msgErroCoincidencias);
				}
				
			}
			
			
			// 3.2.2 Se opção selecionada foi "Atualizar todas as agendas consecutivas"
			if (atualizarTodasAgendas) {
				// Modifica para nulo o valor da dependencia original para buscar sem considerar a dependencia.
				codOriginalDependencia = null;
			}
			
			// 3.2.2 Atualizar nova dependencia e faculdade nas agendas
			servicoTurma.atualizarNovaDependenciaAgendasDaTurma(codNovaDependencia, codNovaFaculdade, codTurma, codDisciplina, ano, periodo, codOriginalDependencia, codOriginalFaculdade, dataInicio, dataFim, desconsideraAgendasSemDocente, verificaConflitoAlocacaoDocente);
			
			// 3.2.3 Atualizar nova dependencia nos horarios de aula
			servicoTurma.atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(codNovaDependencia, codTurma, codDisciplina, ano, periodo, codOriginalDependencia);
			// Both schedule updates run after the agenda update and receive the old room, which is
			// null when atualizarTodasAgendas is set. The variant without agenda takes no dates;
			// the variant with agenda is limited to dataInicio and dataFim.
			servicoTurma.atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(codNovaDependencia, codTurma, codDisciplina, ano, periodo, codOriginalDependencia, dataInicio, dataFim);
				
		}
								
		// The entity is written after the agenda and schedule changes and before the date checks.
		// The checks below therefore run after this turma's write has been issued in the same
		// transaction.
		alterar(entidadeVelha, entidadeNova);
		
		// 4. Alterar datas dos horários de aula
				
		if ((dataInicioNova != null && dataInicioNova.compareTo(dataInicioOriginal) != 0) || (dataFimNova != null && dataFimNova.compareTo(dataFimOriginal) != 0)) {
			
			// Reached only when a non-null new start or end date differs from the stored one.
			// Lesson dates are then shifted by servicoTurma unless the caller disabled the
			// automatic update.
			if (atualizaDatasAulasAutomaticamente) {
				servicoTurma.atualizarDatasAulasDocentesDaTurma(dataInicioNova, dataFimNova, dataInicioOriginal, dataFimOriginal, codTurma, codDisciplina, ano, periodo);
			}
									
			// When the window narrows (start later or end earlier), every teacher lesson must
			// still fit inside it. Example: the turma start moves from day 10 to day 15, and a
			// lesson starting on day 12 throws, naming that lesson's teacher.
			if (dataInicioNova.compareTo(dataInicioOriginal) > 0 || dataFimNova.compareTo(dataFimOriginal) < 0) {
				// A null teacher argument lists the lessons of all teachers of the turma.
				List<DataMap> listaAulasDocentesDaTurmaMap = servicoHorarios.listarAulasDocente(codDisciplina, codTurma, ano, periodo, null);
				if (listaAulasDocentesDaTurmaMap != null && !listaAulasDocentesDaTurmaMap.isEmpty() ) {
					
					for (DataMap aulaDocenteMap : listaAulasDocentesDaTurmaMap) {
						Long codDocente = aulaDocenteMap.getLong("num_func");
						Date dataInicioAulaDocente = aulaDocenteMap.getDate("data_inicio");
						Date dataFimAulaDocente = aulaDocenteMap.getDate("data_fim");
						if (dataInicioAulaDocente.compareTo(dataInicioNova) < 0 ) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataInicioAula.menor.dataInicioTurma", codDocente));							
						}
						if (dataFimAulaDocente.compareTo(dataFimNova) > 0) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataFimAula.maior.dataFimTurma", codDocente));						
						}
					}
				}
				 
			}

			if (geraAgenda && trocaDocente) {
				
			}
										
		}
				
		// 6. alterar docente
		if (pAltDoc && trocaDocente && !Objects.equals(codOriginalDocente, codNovoDocente)) {
			
			// Alterando o docente, serão mudadas:
			// - Os docentes nas turmas que estavam com o docente atual
			// - Os docentes nas aulas e agendas do docente atual

			// Armazenando a data corrente
			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
			
			// procurando todos os registros em tabela LY_TURMA_DOCENTE que possuam o docente antigo
			String sqlBuscaTurmasDocente = 	"SELECT * FROM LY_TURMA_DOCENTE " +
											"WHERE DISCIPLINA = :disciplina " +
											"AND TURMA = :turma " +
											"AND ANO = :ano " +
											"AND PERIODO = :periodo " +
											"AND NUM_FUNC = :docente ";

			// Runs only when both pAltDoc and trocaDocente are on and the teacher really changed;
			// Objects.equals treats two nulls as equal. The LY_TURMA_DOCENTE rows are looked up by
			// the old entity's key and old teacher.
			DataMap params = new DataMap();
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("turma", entidadeVelha.getTurma());
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getSemestre());
			params.put("docente", entidadeVelha.getNum_func());
			
			List<DataMap> turmasDocente = getRepositorio().buscarSqlMap(sqlBuscaTurmasDocente, params);
			
			// Each row gets the new teacher. A lower-case "chave" entry is added from the CHAVE
			// column, read as BigDecimal and converted to long, before the row is passed to
			// alterarTurmaDocente.
			for (DataMap turmaDocente : turmasDocente) {
				turmaDocente.put("NUM_FUNC", entidadeNova.getNum_func()); 
				turmaDocente.put("chave", turmaDocente.getBigDecimal("CHAVE").longValue());
				servicoTurma.alterarTurmaDocente(turmaDocente, false);
			}
			
			// procurando todas as aulas do docente com a turma atualmente
			List<DataMap> aulasDocente = servicoHorarios.listarAulasDocente(entidadeVelha.getDisciplina(), entidadeVelha.getTurma(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getNum_func());
			
			// A single instance is created before the loop and reused: on each pass putAll copies
			// the old row into it and the teacher is replaced.
			Ly_aula_docente aulaDocenteVelha = null;
			Ly_aula_docente aulaDocenteNova = new Ly_aula_docente();
			
			for (DataMap aulaDocente : aulasDocente) {
				// Only lessons whose teacher equals the old teacher are moved. The full row is
				// loaded by its key, the copy is inserted for the new teacher before the old row
				// is removed, and validaHorarioDocente is forwarded to the insert.
				if (Validacoes.compareLong(aulaDocente.getLong("num_func"), entidadeVelha.getNum_func())) {					
					aulaDocenteVelha = servicoHorarios.obterAulaDocentePorId(aulaDocente.getLong("num_func"), aulaDocente.getString("turma"), aulaDocente.getString("disciplina"), aulaDocente.getShort("ano"), aulaDocente.getByte("semestre"), aulaDocente.getByte("dia_semana"), aulaDocente.getShort("aula"), aulaDocente.getString("turno"), aulaDocente.getString("faculdade"), aulaDocente.getDate("data_inicio"));					
					aulaDocenteNova.putAll(aulaDocenteVelha);
					aulaDocenteNova.setNum_func(entidadeNova.getNum_func());										
					getRepositorio().detatch(aulaDocenteNova);
					servicoHorarios.cadastrarAulaDocente(aulaDocenteNova, aulaDocenteNova.getData_inicio(), aulaDocenteNova.getData_fim(), true, false, validaHorarioDocente);					
					servicoHorarios.removerAulaDocente(aulaDocenteVelha, aulaDocenteVelha.getData_inicio(), aulaDocenteVelha.getData_fim(), false);
				}
			}
			
			// modificando o docente das agendas que têm o docente antigo
			List<DataMap> agendasDocenteAntigo = servicoAgenda.listarAgendas(entidadeVelha.getTurma(), entidadeVelha.getDisciplina(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getNum_func(), entidadeVelha.getUnidade_responsavel(), entidadeVelha.getDt_inicio(), null, null, null, null, null);
			// Agendas of the old teacher from the old start date onward are loaded by their AGENDA
			// id one at a time, given the new teacher and saved.
			Ly_agenda agenda = null;
			for (DataMap agendaMap : agendasDocenteAntigo) {				
				agenda = servicoAgenda.obterAgendaPorId(agendaMap.getLong("AGENDA"));
				agenda.setNum_func(entidadeNova.getNum_func());				
				servicoAgenda.alterarAgenda(agenda, true);
			}			

			// Records the change with the previous teacher and today's date under the new entity's
			// key.
			Ly_alt_docente_turma altDocenteTurma = new Ly_alt_docente_turma();
			altDocenteTurma.setDisciplina(entidadeNova.getDisciplina());
			altDocenteTurma.setTurma(entidadeNova.getTurma());
			altDocenteTurma.setAno(entidadeNova.getAno());
			altDocenteTurma.setSemestre(entidadeNova.getSemestre());
			altDocenteTurma.setNum_func_ant(entidadeVelha.getNum_func());
			altDocenteTurma.setDt_alteracao(dataAtual);
			servicoTurma.cadastrarAltDocenteTurma(altDocenteTurma);													
		}
		
	}	
		
	/**
	 * Busca o último número de chamada da turma indicada pela chave composta.
	 * 
	 * @param codDisciplina					O código da disciplina
	 * @param codTurma						O código da turma
	 * @param ano							O ano letivo
	 * @param periodo						O código do período letivo
	 * @return								O último número de chamada da turma
	 */
	@Override
	public Long obtemUltNumChamadaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo) {
		// Each missing key field adds a message to the shared lex object, and
		// lancarLyceumException is called once, so all missing fields are handled together.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);
		
		String sql = " SELECT ULT_NUM_CHAMADA " + 
				 	 " FROM LY_TURMA " +
				 	 " WHERE DISCIPLINA  = :codDisciplina " + 
				 	 "   AND TURMA = :codTurma " +
				 	 "   AND ANO = :ano " + 
				 	 "   AND SEMESTRE = :periodo " ;			
			    			
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		// No row gives null; a row whose ULT_NUM_CHAMADA is empty also comes back as whatever
		// getLong returns for a null column.
		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(resultado)) {
			return resultado.getLong("ULT_NUM_CHAMADA");
		}
		return null;		
	}
	

	/**
	 * Atualiza o último número de chamada a ser utilizado de uma turma.
	 * 
	 * @param codDisciplina					O código da disciplina
	 * @param codTurma						O código da turma
	 * @param ano							O ano letivo
	 * @param periodo						O código do período letivo
	 * @param novoNumChamada				O novo número de chamada a ser atualizado 
	 */
	@Override
	public void atualizaUltNumChamadaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo, Long novoNumChamada) {
		// Validates the key, then goes through the standard alterar path instead of a direct
		// UPDATE, so the class's update hook sees the change. A missing turma makes the call do
		// nothing.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);
		
		// Constructor order is discipline, turma, year, term, which differs from the order of this
		// method's own parameters.
		Ly_turmaId turmaAntigaId = new Ly_turmaId(codDisciplina, codTurma, ano, periodo); 
		Ly_turma turmaAntiga = getRepositorio().buscarPorId(turmaAntigaId, Ly_turma.class);
		
		if (!Validacoes.ehNullOuVazio(turmaAntiga)) {
		
			Ly_turma turmaNova = new Ly_turma();
			// The new instance starts as a full copy so only ULT_NUM_CHAMADA differs from the
			// stored turma.
			turmaNova.putAll(turmaAntiga);
			turmaNova.setUlt_num_chamada(novoNumChamada);
	
			// Invoca o método padrão para alterar dados de uma turma.
			this.alterar(turmaAntiga, turmaNova);
		}
	}

	/**
	 * The turma code is matched as a prefix: SUBSTRING(TURMA, 1, LEN(:codTurma)) = :codTurma.
	 * Example: "T1" matches "T1", "T1A" and "T1B". Only TURMA and NIVEL are selected.
	 */
	private static final String QUERY_OBTER_TURMA_POR_CURSO_NIVEL_CURRICULO_SERIE_PERIODO_DISCIPLINA = 
	" SELECT TURMA, NIVEL " +
    " FROM LY_TURMA " +
    " WHERE CURSO = :codCurso " +
    "   AND TURNO = :turno " +
    "   AND NIVEL = :nivel " +
    "   AND DISCIPLINA = :codDisciplina " +
    "   AND CURRICULO = :curriculo " +
    "   AND SERIE = :serie " +
    "   AND ANO = :ano " +
    "   AND SEMESTRE = :periodo " +
    "  AND SUBSTRING(TURMA,1,LEN(:codTurma)) = :codTurma ";

	@Override
	public Ly_turma obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(String codTurma, String codDisciplina, 
			String codCurso, String turno, String curriculo, Short serie, Short ano, Byte periodo, String nivel){
		
		// All nine fields are required. Their messages are added to lex, which is handed to
		// lancarLyceumException after the last check.
		LyceumException lex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lex);
		Validacoes.validarCampoObrigatorio(serie, "Série", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.validarCampoObrigatorio(nivel, "Nível", lex);
		
		Validacoes.lancarLyceumException(lex);
		
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("nivel", nivel);
		params.put("codDisciplina", codDisciplina);
		params.put("curriculo", curriculo);
		params.put("serie", serie);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codTurma", codTurma);
		
		// Because of the prefix match, several turmas can satisfy the filter; the single-result
		// call receives all of them.
		return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(QUERY_OBTER_TURMA_POR_CURSO_NIVEL_CURRICULO_SERIE_PERIODO_DISCIPLINA, params, Ly_turma.class);
		
	}

	/**
	 * An existence check on an exact turma code together with course, shift, physical unit,
	 * discipline, curriculum, year and term. Series is not part of the filter.
	 */
	private static final String QUERY_OBTER_TURMA_POR_UNIDADE_FISICA_CURSO_CURRICULO_PERIODO_DISCIPLINA = 
	" SELECT 1 " +
    " FROM LY_TURMA " +
    " WHERE CURSO = :codCurso " +
    "   AND TURNO = :turno " +
    "   AND FACULDADE = :unidFisica " +
    "   AND DISCIPLINA = :codDisciplina " +
    "   AND CURRICULO = :curriculo " +
    "   AND ANO = :ano " +
    "   AND SEMESTRE = :periodo " +
    "   AND TURMA = :codTurma ";

	@Override
	public Boolean existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(String unidFisica, String codTurma, String codDisciplina, 
			String codCurso, String turno, String curriculo, Short ano, Byte periodo){
		
		
		// Every argument is required, including the physical unit; the messages are gathered in
		// lex before the single lancarLyceumException call.
		LyceumException lex = new LyceumException();
        
        Validacoes.validarCampoObrigatorio(unidFisica, "Código da Unidade Física", lex);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
        Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
        Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
        Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lex);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
        Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
        
        Validacoes.lancarLyceumException(lex);
        
        Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("unidFisica", unidFisica);
		params.put("codDisciplina", codDisciplina);
		params.put("curriculo", curriculo);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codTurma", codTurma);
		
		return getRepositorio().existeRegistroSql(QUERY_OBTER_TURMA_POR_UNIDADE_FISICA_CURSO_CURRICULO_PERIODO_DISCIPLINA, params);
			
	}

	/**
	 * A turma is active when SIT_TURMA is neither Finalizada nor Desativada; those two literals
	 * are bound as parameters. The join with VW_DISCIP_ESPEC adds the discipline's attendance,
	 * grading, rounding and department settings under their own aliases.
	 */
	private static final String QUERY_LISTAR_TURMAS_ATIVAS_POR_TURNO_TURMA_CURSO_COM_DADOS_DISCIP = 
    	" SELECT DISTINCT " +
    "       t.*, " +
    "       d.PERC_PRESMIN AS perc_presmin, " +
    "       d.TEM_FREQ AS tem_freq, " +
    "       d.TEM_NOTA AS tem_nota, " +
    "       d.GRUPO_NOTA AS grupo_nota, " +
    "       d.GRUPO_MEDIA AS grupo_media, " +
    "       d.TIPO AS tipo, " +
    "       d.PRIORIZA_FREQ AS prioriza_freq, " +
    "       d.N_CASAS_DEC_MEDIA AS n_casas_dec_media, " +
    "       d.TRUNCA_MEDIA AS trunca_media, " +
    "       d.DEPTO AS depto " +
    " FROM LY_TURMA t " +
    " JOIN VW_DISCIP_ESPEC d ON t.DISCIPLINA = d.DISCIPLINA " +
    " WHERE t.SIT_TURMA <> :sitFinalizada " +
    "   AND t.SIT_TURMA <> :sitDesativada " +
    "   AND t.TURNO = :turno " +
    "   AND t.TURMA = :codTurma " +
    "   AND t.DISCIPLINA = :codDisciplina " +
    "   AND t.ANO = :ano " +
    "   AND t.SEMESTRE = :periodo " +
    "   AND t.CURSO = :codCurso " +
    " ORDER BY t.TURMA ";

	/**
	 * Although named as a listing, it returns a single DTO; the WHERE fixes discipline, turma,
	 * year and term, so at most one turma row feeds the join.
	 */
	@Override
	public Ly_turma listarTurmasAtivasTurnoTurmaCursoComDadosDiscip(String codTurma, String codDisciplina, 
			String codCurso, String turno, Short ano, Byte periodo){
		
		LyceumException lex = new LyceumException();
		
    	//Validacao dos parametros da Query
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
    	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		
		Validacoes.lancarLyceumException(lex);
		
		Map<String, Object> params = new HashMap<>();
		params.put("sitFinalizada", "Finalizada");
		params.put("sitDesativada", "Desativada");
		params.put("turno", turno);
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		
		return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(QUERY_LISTAR_TURMAS_ATIVAS_POR_TURNO_TURMA_CURSO_COM_DADOS_DISCIP, params, Ly_turma.class);

	}


	/**
	 * Per-operation hook of the base class. An update requires the key to exist, an insert
	 * requires it to be free, and a removal runs every dependency check in validaRemocaoTurma. For
	 * insert and update it also checks the key fields, normalizes flex fields, fills seven S/N
	 * flags with "N", stamps DT_ULTALT and runs validaCamposTurma. It mutates entidadeNova.
	 */
	@Override
	protected void validarOperacao(Ly_turma entidadeVelha, Ly_turma entidadeNova, OperacaoDAO operacao) {
    	
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			if (!getRepositorio().existeId(new Ly_turmaId(entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getAno(), entidadeNova.getSemestre()), Ly_turma.class)) {
				throw new LyceumException(MensagemLyceum.getReplace("validacoes.turma.nao.existe", entidadeNova.getTurma(), entidadeNova.getDisciplina(), entidadeNova.getAno(), entidadeNova.getSemestre()));				
			}
			
		} else if (operacao.equals(OperacaoDAO.INSERCAO)) {
			
			validaExisteTurma(entidadeNova);
			
		} else if (operacao.equals(OperacaoDAO.REMOCAO)) {
				
			validaRemocaoTurma(entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getDisciplina(),  entidadeVelha.getTurma()); 					
		}
			
		
		// Removal skips this block, so a removed turma is neither validated field by field nor
		// stamped.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			Validacoes.validarCampoObrigatorio(entidadeNova, "Turma");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Código da Turma");
			
			// Filled flex fields are replaced by the value returned from validation before the
			// other checks run.
			validarFlexFieldsTurma(entidadeNova);
			
			// Seven flags default to "N" when null: especial, utiliza_indice, interf_ens_dist,
			// lancamento_historico, exibe_somente_lista_sel, permite_choque_horario and
			// utiliza_proc_seletivo. Values already set are kept.
			if (entidadeNova.getEspecial() == null) {
				entidadeNova.setEspecial("N");
			}
			if (entidadeNova.getUtiliza_indice() == null) {
				entidadeNova.setUtiliza_indice("N");
			}
			if (entidadeNova.getInterf_ens_dist() == null) {
				entidadeNova.setInterf_ens_dist("N");
			}
			if (entidadeNova.getLancamento_historico() == null) {
				entidadeNova.setLancamento_historico("N");
			}
			if (entidadeNova.getExibe_somente_lista_sel() == null) {
				entidadeNova.setExibe_somente_lista_sel("N");
			}
	
			if (entidadeNova.getPermite_choque_horario() == null) {
				entidadeNova.setPermite_choque_horario("N");
			}
			
			if (entidadeNova.getUtiliza_proc_seletivo() == null) {
				entidadeNova.setUtiliza_proc_seletivo("N");
			}
	
			// The last-change timestamp is overwritten on every insert and update with the current
			// date and time.
			entidadeNova.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
						
			// A null conceitoTurmaDisciplina skips the discipline-level rule; cadastrarTurma
			// passes its own flag when it calls validaCamposTurma directly.
			validaCamposTurma(entidadeNova, null);

		}
		
	
    }
  
    /**
     * Called both from cadastrarTurma and from the insert hook. The existence test uses the
     * four-part key built in discipline, turma, year, term order.
     */
    private void validaExisteTurma(Ly_turma lyTurma) {

        Validacoes.validarObjetoNuloOuVazio(lyTurma, "aonline.infoPessoais.turma.cadastro.dados.nao.informados");

        //A turma não pode ser cadastrada se já houver uma turma com a mesma identificação
        if (getRepositorio().existeId(new Ly_turmaId(lyTurma.getDisciplina(), lyTurma.getTurma(), lyTurma.getAno(), lyTurma.getSemestre()), Ly_turma.class)) {	   
        	throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.ja.cadastrada"));
        }

    }
    
    /**
     * Collects every field error into one LyceumException and raises it at the end, so the caller
     * sees all problems together. Some messages carry a field id such as "situacaoTurma" or
     * "codigoTurno".
     */
    private void validaCamposTurma(Ly_turma t, Boolean conceitoTurmaDisciplina) {
		LyceumException lyceumException = new LyceumException();

		if (t.getSit_turma() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Situação da Turma"), "situacaoTurma");
		}
		
		// Course, curriculum and series must be consistent. With course and curriculum, a given
		// series must exist in SerieId. Without a series, the curriculum must exist in
		// CurriculoId. These checks run only when a shift is present.
		if (t.getTurno() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codigoTurno");
		} else if (t.getCurso() != null) {
			if (t.getCurriculo() != null) {
				if (t.getSerie() != null) {
					Boolean existeSerie = getRepositorio().existeId(new SerieId(t.getCurso(), t.getTurno(), t.getCurriculo(), t.getSerie()), Serie.class);
					if (!existeSerie) {
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.serie.nao.existe"));
					}
				} else {
					Boolean existeCurriculo = getRepositorio().existeId(new CurriculoId(t.getCurso(), t.getTurno(), t.getCurriculo()), Curriculo.class);
					if (!existeCurriculo) {
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.curriculo.nao.existe"));
					}
				}
			} else {
				// Course without curriculum. The series message is added only when the series is
				// also missing. Example: course "X", curriculum null, series 2 adds only the
				// curriculum message.
				lyceumException.addMessage("Currículo deve ser informado quando for informado o curso.");
				if (t.getSerie() == null) {
					lyceumException.addMessage("Série deve ser informada quando for informado o curso.");
				}
			}
		} else if (t.getCurriculo() != null || t.getSerie() != null) {
			// Curriculum or series given without a course adds the course message plus one message
			// for whichever of curriculum or series is the one present.
			lyceumException.addMessage("Curso deve ser informado quando for informado o currículo ou a série.");
			if (t.getCurriculo() != null) {
				lyceumException.addMessage("Série deve ser informada quando for informado o currículo.");
			}
			if (t.getSerie() != null) {
				lyceumException.addMessage("Currículo deve ser informado quando for informada a série.");
			}

		}

		
		if(t.getUnidade_responsavel() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Unidade Responsável pela Turma"), "unidadeResponsavel");
		}
		
		
		if(t.getNivel_presenca() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nível de Presença"), "nivelPresenca");
		}

		// An inactive discipline is rejected whatever the other fields hold.
		boolean disciplinaAtiva = servicoDisciplina.verificaSeDisciplinaEstaAtiva( t.getDisciplina() );
		if (!disciplinaAtiva) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.disciplina.inativa", t.getDisciplina()));
		}

		// With the level rule on, a discipline that has a type requires a turma level equal to
		// nivel0, nivel1 or nivel2 of that type. A discipline without a type must have no level.
		// The error text lists the type's levels and skips the null ones. Example: nivel0 "A",
		// nivel1 null, nivel2 "C" lists "A, C".
		if (conceitoTurmaDisciplina != null && conceitoTurmaDisciplina) {
			Ly_disciplina lyDisciplina = (Ly_disciplina) getRepositorio().buscarPorId(t.getDisciplina(), Ly_disciplina.class);
			if (lyDisciplina != null && lyDisciplina.getTipo() != null) {
				if (t.getNivel() == null) {
					lyceumException.addMessage("Quando a disciplina possui nível é obrigatorio informar o nível da turma.");
				} else {
					TipoDisciplina tipoDisciplina = (TipoDisciplina) getRepositorio().buscarPorId(lyDisciplina.getTipo(), TipoDisciplina.class);
					if (!t.getNivel().equals(tipoDisciplina.getNivel0()) && !t.getNivel().equals(tipoDisciplina.getNivel1()) && !t.getNivel().equals(tipoDisciplina.getNivel2())) {
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.nivel.invalido", (tipoDisciplina.getNivel0() + (tipoDisciplina.getNivel1() == null ? "" : ", " + tipoDisciplina.getNivel1()) + (tipoDisciplina.getNivel2() == null ? "" : ", " + tipoDisciplina.getNivel2()))));
					}
				}
			} else if (t.getNivel() != null) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.nao.fornecer.nivel", t.getDisciplina()));
			}
		}
		
		// With a teacher, the options of the responsible unit ("" when null) must exist and carry
		// criticaHabilitacoes. When that flag is true, a HabilitacaoDisciplina row for the teacher
		// and discipline is required. Without a teacher, the turma is accepted only for a
		// discipline with estagio = 'S'.
		if (t.getNum_func() != null) {
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(t.getUnidade_responsavel() == null ? "" : t.getUnidade_responsavel(), "");
			if (opcoes == null || opcoes.getCriticaHabilitacoes() == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
			} else if (opcoes.getCriticaHabilitacoes()) {
				Boolean existeHabilitacaoDisciplina = getRepositorio().existeRegistro("SELECT 1 FROM HabilitacaoDisciplina hd WHERE hd.id.numFunc = :codDocente AND hd.id.disciplina = :codDisciplina ", new String[]{"codDocente", "codDisciplina"}, new Object[]{t.getNum_func(), t.getDisciplina()});
				if (!existeHabilitacaoDisciplina) {
					lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.docente.nao.habilitado.a.ministrar.disciplina", t.getNum_func(), t.getDisciplina()));
				}
			}
		} else {
			Boolean disciplinaEstagio = getRepositorio().existeRegistro("SELECT 1 FROM Disciplina d WHERE d.estagio = 'S' AND d.disciplina = :codDisciplina ", new String[]{"codDisciplina"}, new Object[]{t.getDisciplina()});
			if (!disciplinaEstagio) {
				lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "codigoDocente");
			}
		} 

		// Planned lessons are required and must be above zero, unless the attendance level equals
		// NivelPresenca.NaoPresencial's string. Example: 0 planned lessons is accepted for a
		// non-presential turma and rejected otherwise.
		if(t.getAulas_previstas() == null){
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número de Aulas Previstas"), "numeroAulasPrevistas");
		} else if (t.getNivel_presenca() != null && t.getAulas_previstas().compareTo(new BigDecimal(0)) <= 0  && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial.toString())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.zero"));
		}
			
		// The same rule for the minimum lesson count: required, and above zero unless the turma is
		// non-presential.
		if(t.getMin_aulas() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número Mínimo de Aulas"), "numeroMinimoAulas");
		} else if (t.getNivel_presenca() != null && t.getMin_aulas().compareTo(new BigDecimal(0)) <= 0 && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial.toString())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.minimo.aulas.deve.ser.maior.que.zero"));
		}
		
		// Planned lessons may not be below the minimum. Example: 10 planned with a minimum of 12
		// is rejected, and 12 with 12 passes.
		if (t.getMin_aulas() != null && t.getAulas_previstas() != null && t.getAulas_previstas().compareTo(t.getMin_aulas()) < 0) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.numero.minimo.aulas"));
		}

		if(t.getDt_inicio() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Início das Aulas"), "dataInicio");
		} 
		
		if(t.getDt_fim() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Término das Aulas"), "dataFim");
		}
		
		// A start equal to the end passes; only a start strictly after the end is rejected.
		if (t.getDt_inicio() != null && t.getDt_fim() != null && t.getDt_inicio().after(t.getDt_fim())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.data.inicio.das.aulas.deve.ser.menor.que.data.termino"));
		}
		
		// The language must be an item of the "Idioma" table in Tabelaitem.
		if (!Validacoes.ehNullOuVazio(t.getIdioma())) {
			Boolean existeIdioma = getRepositorio().existeId(new TabelaitemId("Idioma", t.getIdioma()), Tabelaitem.class);
			if (!existeIdioma) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.idioma.invalido", t.getIdioma()));
			}
		}

		// Declaring the turma as having no timetable while HorarioAula rows already exist for its
		// key is rejected.
		if (t.getTem_horario() != null && t.getTem_horario().equals("N")) {
			Boolean existeHorario = getRepositorio().existeRegistro("SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ", new String[]{"ano", "semestre", "disciplina", "turma"}, new Object[]{t.getAno(), t.getSemestre(), t.getDisciplina(), t.getTurma()});
			if (existeHorario) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.existe.horario.definido.para.a.turma"));
			}
		}

		// A room requires its physical unit.
		if (t.getFaculdade() == null && t.getDependencia() != null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Unidade Física"), "faculdade");
		}
		
		if (t.getDependencia() != null) {
			// The query returns the room code only for rooms with ativa = 'S', so an empty answer
			// means the room is missing or inactive.
			String dependencia = (String) getRepositorio().buscarPrimeiroCampo("SELECT d.id.dependencia FROM Dependencia d WHERE d.ativa = 'S' AND d.id.dependencia = :dependencia ", new String[]{"dependencia"}, new Object[]{t.getDependencia()});
			if (Validacoes.ehNullOuVazio(dependencia)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.dependencia.inativa", t.getDependencia()));
			}
		}
		
		// Raises all gathered messages at once; no message was thrown earlier in this method.
		Validacoes.lancarLyceumException(lyceumException);
		
	}

    
    /**
     * Checks sixteen kinds of dependent data before a turma may be removed: timetable, attendance
     * list, image, pre-enrolment, enrolment, exam, frequency, agenda, grade timetable, daily
     * absence, teaching plan, assistant units, assistants, enrolment change history, credit
     * association and LY_HISTMATRICULA history. Every hit adds a message, often naming the first
     * matching record, and all of them are raised together at the end.
     */
    private void validaRemocaoTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {

        LyceumException lyceumException = new LyceumException();

        // One map serves every query. Its "semestre" key is bound to the ano/semestre columns and
        // also to the periodo fields of Frequencia and TurmaDocenteCred.
        Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
        parsChaveUnicaTurma.put("ano", ano);
        parsChaveUnicaTurma.put("semestre", periodo);
        parsChaveUnicaTurma.put("disciplina", codDisciplina);
        parsChaveUnicaTurma.put("turma", codTurma);

        //verificar se existe horario de aula associado
        Boolean existeHorarioAssociado = getRepositorio().existeRegistro("SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeHorarioAssociado) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.horario.aula"));
        }

        //verificar se existe lista de frequencia associada
        Long codListaFrequenciaAssociada = (Long) getRepositorio().buscarPrimeiroCampo("SELECT lf.lista FROM ListaFrequencia lf WHERE lf.ano = :ano AND lf.semestre = :semestre AND lf.disciplina = :disciplina AND lf.turmaCod = :turma ", parsChaveUnicaTurma);
        if (codListaFrequenciaAssociada != null) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.lista.frequencia", codListaFrequenciaAssociada));
        }

        //verificar se existe imagem da turma associada
        Long codImagemAssociada = (Long) getRepositorio().buscarPrimeiroCampo("SELECT i.id.imagem FROM Imagem i WHERE i.id.ano = :ano AND i.id.semestre = :semestre AND i.id.disciplina = :disciplina AND i.id.turma = :turma ", parsChaveUnicaTurma);
        if (codImagemAssociada != null) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.imagem", codImagemAssociada));
        }

        //verificar se existe pre matricula associada
        String codAlunoPreMatriculaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT pm.aluno FROM PreMatricula pm WHERE pm.ano = :ano AND pm.semestre = :semestre AND pm.disciplina = :disciplina AND pm.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codAlunoPreMatriculaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.aluno.pre.matricula", codAlunoPreMatriculaAssociada));
        }

        //verificar se existe matricula associada
        String codAlunoMatriculaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT m.id.aluno FROM Matricula m WHERE m.id.ano = :ano AND m.id.semestre = :semestre AND m.id.disciplina = :disciplina AND m.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codAlunoMatriculaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.aluno.matricula", codAlunoMatriculaAssociada));
        }

        //verificar se existe prova associada
        String codProvaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT p.id.prova FROM Prova p WHERE p.id.ano = :ano AND p.id.semestre = :semestre AND p.id.disciplina = :disciplina AND p.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codProvaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.prova", codProvaAssociada));
        }

        //verificar se existe frequencia associada
        String codFrequenciaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT f.id.freq FROM Frequencia f WHERE f.id.ano = :ano AND f.id.periodo = :semestre AND f.id.disciplina = :disciplina AND f.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codFrequenciaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.frequencia", codFrequenciaAssociada));
        }

        //verificar se existe agenda da turma associada
        DataMap agendaMapAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.turma.id.ano = :ano AND a.turma.id.semestre = :semestre AND a.turma.id.disciplina = :disciplina AND a.turma.id.turma = :turma ", parsChaveUnicaTurma);
        // The message carries the agenda number and date of the single result returned for this
        // turma.
        if (agendaMapAssociada != null && !agendaMapAssociada.isEmpty()) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.agenda", agendaMapAssociada.get("agenda"), agendaMapAssociada.get("data")));
        }

        //verificar se existe grade horaria associada
        DataMap gradeHorariaAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT gt.id.ano as ano, gt.id.semestre as semestre, gs.serie.id.codCurso as codCurso, gs.serie.id.codTurno as codTurno, gs.serie.id.codCurriculo as codCurriculo, gs.grade as grade FROM GradeSerie gs, GradeTurma gt WHERE gs.gradeId = gt.id.gradeId AND gt.id.ano = :ano AND gt.id.semestre = :semestre AND gt.id.disciplina = :disciplina AND gt.id.turma = :turma ", parsChaveUnicaTurma);
        // The message names the year, term, course, shift, curriculum and grade of the linked
        // grade timetable.
        if (gradeHorariaAssociada != null && !gradeHorariaAssociada.isEmpty()) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.grade.horaria", gradeHorariaAssociada.get("ano"), gradeHorariaAssociada.get("semestre"), gradeHorariaAssociada.get("codCurso"), gradeHorariaAssociada.get("codTurno"), gradeHorariaAssociada.get("codCurriculo"), gradeHorariaAssociada.get("grade")));
        }

        //verificar se existe aluno na lista de falta diaria associada
        String codAlunoListaFaltaDiariaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT pfd.id.aluno FROM PalmFaltadiaria pfd WHERE pfd.id.ano = :ano AND pfd.id.semestre = :semestre AND pfd.id.disciplina = :disciplina AND pfd.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codAlunoListaFaltaDiariaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.aluno.lista.falta.diaria", codAlunoListaFaltaDiariaAssociada));
        }

        //verificar se existe Plano Didatico Pedagogico Resumo por Turma associado
        Boolean existePlanoPedagogicoResumoTurmaAssociado = getRepositorio().existeRegistro("SELECT 1 FROM PlanoDidaticoPedagogicoResumoTurma pdprt WHERE pdprt.id.ano = :ano AND pdprt.id.semestre = :semestre AND pdprt.id.disciplina = :disciplina AND pdprt.id.turma = :turma ", parsChaveUnicaTurma);
        if (existePlanoPedagogicoResumoTurmaAssociado) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.plano.pedagogico.resumo.turma"));
        }

        //verificar se existe unidades associadas ao assistente de ensino
        Boolean existeUnidadeFisicaAssistenteEnsinoAssociada = getRepositorio().existeRegistro("SELECT 1 FROM AuxturmaUnidade au WHERE au.id.ano = :ano AND au.id.semestre = :semestre AND au.id.disciplina = :disciplina AND au.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeUnidadeFisicaAssistenteEnsinoAssociada) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.unidade.fisica.de.assistente.ensino"));
        }

        //verificar se existe assistente de ensino associado
        Boolean existeAssistenteEnsinoAssociado = getRepositorio().existeRegistro("SELECT 1 FROM AuxiliarTurma a WHERE a.id.ano = :ano AND a.id.semestre = :semestre AND a.id.disciplina = :disciplina AND a.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeAssistenteEnsinoAssociado) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.assistente.ensino"));
        }

        //verificar se existem dados da turma no historico de alteracao de matricula
        Boolean existemDadosTurmaHistoricoAlteracaoMatricula = getRepositorio().existeRegistro("SELECT 1 FROM AltMatricula am WHERE am.id.ano = :ano AND am.id.semestre = :semestre AND am.id.disciplina = :disciplina AND am.id.turma = :turma ", parsChaveUnicaTurma);
        if (existemDadosTurmaHistoricoAlteracaoMatricula) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.existem.dados.da.turma.no.historico.de.alteracao.de.matricula"));
        }

        //verificar se existe associacao de credito.
        Boolean existeAssociacaoCredito = getRepositorio().existeRegistro("SELECT 1 FROM TurmaDocenteCred tdc WHERE tdc.id.ano = :ano AND tdc.id.periodo = :semestre AND tdc.id.disciplina = :disciplina AND tdc.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeAssociacaoCredito) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associacao.credito"));
        }
        
        //verifica se existe historico de turma
        Boolean existeHistorico = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_HISTMATRICULA lyh WHERE lyh.ano = :ano AND lyh.semestre = :semestre AND lyh.disciplina = :disciplina AND lyh.turma = :turma ", parsChaveUnicaTurma);
        // This check is native SQL through existeRegistroSql, while the checks above use entity
        // queries.
        if (existeHistorico) {
            lyceumException.addMessage(MensagemLyceum.get("ServicoTurmaDao.turma.remocao.existe.historico"));
        }
        
        // Nothing was thrown before this point, so removal is refused with the full list of
        // blocking dependencies.
        Validacoes.lancarLyceumException(lyceumException);
    }
    
    @Override
    @Transactional
    public Ly_turma obterTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
    	// Plain key lookup of every LY_TURMA column, without the EM_ELABORACAO filter or the joins
    	// of obterTurmaSecretaria.
    	String consulta = "SELECT t.* FROM LY_TURMA t WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina AND t.TURMA = :codTurma ";
        Map<String, Object> params = new HashMap<>();
    	params.put("ano", ano);
    	params.put("periodo", periodo);
    	params.put("codDisciplina", codDisciplina);
    	params.put("codTurma", codTurma);
    	
    	return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_turma.class);
    }

    @Override
    public List<DataMap> listarTiposAlteracao() {
        // A fixed choice list built from constant SELECTs, whose first item is blank. UNION
        // removes duplicates, and with no ORDER BY the row order is whatever the database returns.
        String consulta = " Select '' item,  '' descr  Union  "
                + "Select '1' item,  'Geral' descr  Union  "
                + "Select '2' item,  'Critérios de Avaliação' descr  Union  "
                + "Select '3' item,  'Prova' descr  Union  "
                + "Select '4' item,  'Frequência' descr ";
        return getRepositorio().buscarSqlMap(consulta);
    }

    @Override
    public List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] disciplinas, Short ano, Byte periodo, String UnidadeFisica) {

        // A null or empty discipline array returns an empty list without touching the database.
        if (disciplinas == null || disciplinas.length == 0) {
            return new ArrayList<DataMap>();
        }

        String pDisciplinas = null, pCursos = null;

        List<DataMap> lista = new ArrayList<DataMap>();
        Map<String, Object> parametros = new HashMap<String, Object>();

        // monta a lista de parametros do IN
        for (int i = 0; i < disciplinas.length; i++) {
            // Each discipline gets its own named parameter. Example: ["D1", "D2"] gives
            // ":disciplina0, :disciplina1" with disciplina0 = "D1" and disciplina1 = "D2".
            String nomeParametro = "disciplina" + i;
            parametros.put(nomeParametro, String.valueOf(disciplinas[i]));
            if (!Validacoes.ehNullOuVazio(pDisciplinas)) {
                pDisciplinas += ", :" + nomeParametro;
            } else {
                pDisciplinas = ":" + nomeParametro;
            }
        }

        StringBuilder sql = new StringBuilder();

        sql.append(" SELECT distinct disciplina, turma, ano, semestre, ");
        // alunosMatPre adds the distinct students with a 'Matriculado' enrolment to the distinct
        // students with a pre-enrolment, each wrapped in ISNULL(..., 0). A student present in both
        // tables is counted once in each term of the sum.
        sql.append("ISNULL((");
        sql.append("SELECT COUNT(DISTINCT ALUNO) FROM LY_MATRICULA M WHERE M.ANO = T.ANO AND M.SEMESTRE = T.SEMESTRE AND M.DISCIPLINA = T.DISCIPLINA AND M.TURMA = T.TURMA AND M.SIT_MATRICULA = 'Matriculado' ");
        sql.append("),0) + ");
        sql.append("ISNULL((");
        sql.append("SELECT COUNT(DISTINCT ALUNO) FROM LY_PRE_MATRICULA P WHERE P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA ");
        sql.append("),0) AS alunosMatPre, ");

		sql.append("t.DT_INICIO as dataInicial, ");
		sql.append("t.DT_FIM as dataFinal, ");
		sql.append("t.NUM_ALUNOS as maxAlunos, ");
		sql.append("t.AULAS_PREVISTAS as aulasPrevistas, ");
		sql.append("t.MIN_AULAS as minAulas, ");
		sql.append("t.DURACAO_AULA as duracaoAula, ");
		sql.append("t.NIVEL_PRESENCA as nivelPresenca, ");
		sql.append("t.FORMULA_CA1 as formulaCA1, ");
		sql.append("t.FORMULA_MF1 as formulaMF1, ");
		sql.append("t.CONCEITO_MIN_1 as conceitoMin1, ");
		sql.append("t.OBS_FORMULA_MF1 as descricaoF1, ");
		sql.append("t.FORMULA_CA2 as formulaCA2, ");
		sql.append("t.FORMULA_MF2 as formulaMF2, ");
		sql.append("t.CONCEITO_MIN_2 as conceitoMin2, ");
		sql.append("t.OBS_FORMULA_MF2 as descricaoF2, ");
		sql.append("t.FORMULA_CA3 as formulaCA3, ");
		sql.append("t.FORMULA_MF3 as formulaMF3, ");
		sql.append("t.CONCEITO_MIN_3 as conceitoMin3, ");
		sql.append("t.OBS_FORMULA_MF3 as descricaoF3, ");
		sql.append("t.CONCEITO_MIN_EX as conceitoMinEx1, ");
		sql.append("t.CONCEITO_MIN_EX_2 as conceitoMinEx2 ");
		
        sql.append(" FROM ly_turma t");
        sql.append(" WHERE disciplina in (" + pDisciplinas + ") ");
        sql.append(" AND ano = :ano ");
        sql.append(" AND semestre = :periodo ");
        // Only turmas whose situation is exactly 'Aberta' are listed.
        sql.append(" AND sit_turma = 'Aberta' ");

        // The physical-unit clause and its parameter are added together, and only for a non-empty
        // value.
        if (!Validacoes.ehNullOuVazio(UnidadeFisica)) {
            sql.append(" AND faculdade = :UnidadeFisica ");
            parametros.put("UnidadeFisica", UnidadeFisica);
        }

        // DESC applies only to semestre; year is sorted ascending.
        sql.append(" ORDER BY ano, semestre desc ");

        parametros.put("ano", ano);
        parametros.put("periodo", periodo);

        lista = getRepositorio().buscarSqlMap(sql.toString(), parametros);

        return lista;
    }
    
    
    
    @Override
    public List<DataMap> listarTurmasDeEvento() {
    	// SELECT * over the join returns the columns of both LY_TURMA and LY_CURSO for turmas of
    	// courses with EVENTO = 'S'.
    	String sql = "SELECT * FROM LY_TURMA T " + 
    				" INNER JOIN LY_CURSO C ON T.CURSO = C.CURSO " +
					" WHERE C.EVENTO = 'S'";
    			
    	return getRepositorio().buscarSqlMap(sql);
    }

	/**
	 * For each of the twenty FL_FIELD_nn columns, a filled value is replaced by what
	 * validarFlexField returns for LY_TURMA and that column; empty fields are left untouched. A
	 * null turma makes the call do nothing.
	 */
	private void validarFlexFieldsTurma(final Ly_turma ly_turma) {
		if (ly_turma != null) {
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_01())) {
				ly_turma.setFl_field_01(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_01", ly_turma.getFl_field_01()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_02())) {
				ly_turma.setFl_field_02(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_02", ly_turma.getFl_field_02()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_03())) {
				ly_turma.setFl_field_03(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_03", ly_turma.getFl_field_03()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_04())) {
				ly_turma.setFl_field_04(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_04", ly_turma.getFl_field_04()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_05())) {
				ly_turma.setFl_field_05(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_05", ly_turma.getFl_field_05()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_06())) {
				ly_turma.setFl_field_06(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_06", ly_turma.getFl_field_06()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_07())) {
				ly_turma.setFl_field_07(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_07", ly_turma.getFl_field_07()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_08())) {
				ly_turma.setFl_field_08(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_08", ly_turma.getFl_field_08()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_09())) {
				ly_turma.setFl_field_09(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_09", ly_turma.getFl_field_09()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_10())) {
				ly_turma.setFl_field_10(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_10", ly_turma.getFl_field_10()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_11())) {
				ly_turma.setFl_field_11(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_11", ly_turma.getFl_field_11()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_12())) {
				ly_turma.setFl_field_12(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_12", ly_turma.getFl_field_12()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_13())) {
				ly_turma.setFl_field_13(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_13", ly_turma.getFl_field_13()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_14())) {
				ly_turma.setFl_field_14(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_14", ly_turma.getFl_field_14()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_15())) {
				ly_turma.setFl_field_15(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_15", ly_turma.getFl_field_15()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_16())) {
				ly_turma.setFl_field_16(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_16", ly_turma.getFl_field_16()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_17())) {
				ly_turma.setFl_field_17(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_17", ly_turma.getFl_field_17()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_18())) {
				ly_turma.setFl_field_18(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_18", ly_turma.getFl_field_18()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_19())) {
				ly_turma.setFl_field_19(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_19", ly_turma.getFl_field_19()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_20())) {
				ly_turma.setFl_field_20(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_20", ly_turma.getFl_field_20()));
			}
		}
	}

	@Override
	public List<DataMap> listarAlunosDaTurma( final Short ano, final Byte periodo, String[] disciplinas, String[] turmas, String[] cursos) {
		// An empty or null discipline array returns an empty list. The turma and course arrays are
		// read through .length in parametrosIn, so they must not be null.
		if (disciplinas == null || disciplinas.length == 0) {
			return new ArrayList<>();
		}

		List<DataMap> lista = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<>();

		// each value of the IN lists is bound as its own named parameter
		String pDisciplinas = parametrosIn("disciplina", disciplinas, parametros);
		String pTurmas = parametrosIn("turma", turmas, parametros);
		String pCursos = parametrosIn("curso", cursos, parametros);
		
		StringBuilder sql = new StringBuilder();		
		
		// NomeESituacao is the student's full name followed by the student situation in square
		// brackets; the results are ordered by name.
		sql.append(" SELECT DISTINCT m.aluno as codAluno, ");
		sql.append(" a.NOME_COMPL + ' [' + a.SIT_ALUNO + ']' as NomeESituacao, ");
		sql.append(" a.NOME_COMPL ");			
		sql.append(" FROM ly_matricula m, ly_aluno a  ");		 
		sql.append(" WHERE\tm.aluno = a.aluno ");			 	
		sql.append(" \t\t\tand m.ano = :ano ");	
		sql.append(" \t\t\tAND m.semestre = :periodo ");		
		sql.append(new StringBuilder().append(" \t\t\tAND m.disciplina in (").append(pDisciplinas).append(") ").toString());
		sql.append(new StringBuilder().append(" \t\t\tAND m.turma in (").append(pTurmas).append(") ").toString());			
		// The course filter is applied to the student's course in LY_ALUNO, not to the turma's
		// course.
		sql.append(new StringBuilder().append(" \t\t\tAND a.curso in (").append(pCursos).append(") ").toString());
		sql.append(" ORDER BY a.NOME_COMPL ");		
		
		// Year and term go into the same map that parametrosIn filled for the IN lists.
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		
		lista = getRepositorio().buscarSqlMap(sql.toString(), parametros);
		return lista;		
	}

	/**
	 * Writes one named parameter per value and returns the placeholder list for an IN clause.
	 * Example: prefixo "turma" with ["A", "B"] returns ":turma0, :turma1" and binds turma0 = "A"
	 * and turma1 = "B". An empty array returns the text "null", so IN (null) matches no row. A
	 * null element is bound as the string "null" by String.valueOf.
	 */
	private static String parametrosIn(final String prefixo, final String[] valores, final Map<String, Object> parametros) {
		if (valores.length == 0) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < valores.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			String nome = prefixo + i;
			sb.append(':').append(nome);
			parametros.put(nome, String.valueOf(valores[i]));
		}
		return sb.toString();
	}

	/**
	 * Finds the turmas of the same year and term whose FL_FIELD_09 and FL_FIELD_10 equal those of
	 * the reference turma, including the reference itself. If the reference turma is missing or
	 * either field is null, the equality matches nothing.
	 */
	@Override
	public List<Ly_turma> listarTurmasDoPrograma(final String turma, final Short ano,
			final Byte semestre, final String disciplina) {
		DataMap param = new DataMap();
		param.put("ano", ano);
		param.put("semestre", semestre);
		param.put("turma" ,turma);
		param.put("disciplina" ,disciplina);

		// The ano and semestre placeholders are used both in the outer filter and in the two
		// subqueries.
		String sql = "SELECT * FROM LY_TURMA WHERE ANO = :ano \n";
		sql += " AND SEMESTRE = :semestre \n";
		sql += " AND FL_FIELD_09 = (\n SELECT FL_FIELD_09 FROM LY_TURMA WHERE DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano and SEMESTRE = :semestre) \n";
		sql += " AND FL_FIELD_10 =  ( SELECT FL_FIELD_10 FROM LY_TURMA WHERE DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano and SEMESTRE = :semestre) \n";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_turma.class);

	}

	/**
	 * An empty discipline returns an empty list. Otherwise the method lists the distinct codes of
	 * non-Desativada turmas of the discipline, with optional year and term filters. When the
	 * discipline type has a nivel0 only that level is kept. ORDER BY is appended only when a type
	 * was found. Only the turma column is selected into the DTOs.
	 */
	@Override
	@Transactional
	public List<Ly_turma> listarTurmaNivel(final  String disciplina, final  Short ano,final  Byte periodo)
	{
		// Replaced by the lookup result when a discipline is given, so the check below tests what
		// obterTipoDisciplina returned.
		Ly_tipo_disciplina tipoDisciplina = new Ly_tipo_disciplina();
		String sql  = new String();
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(disciplina))
		{
			tipoDisciplina = servicoTipoDisciplinaDAO.obterTipoDisciplina(disciplina);

			sql += "select distinct t.turma as turma from Ly_turma t where t.disciplina = :disciplina and t.sit_turma <> 'Desativada' ";
			param.put("disciplina", disciplina);

			if(!Validacoes.ehNullOuVazio(ano))
			{
				sql += "and t.ano = :ano ";
				param.put("ano", ano);
			}
			if(!Validacoes.ehNullOuVazio(periodo))
			{
					sql += "and t.semestre = :periodo ";
					param.put("periodo", periodo);
			}
			if(!Validacoes.ehNullOuVazio(tipoDisciplina))
			{
				if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0()))
				{
					sql += "and t.nivel = :nivel ";
					param.put("nivel", tipoDisciplina.getNivel0());
				}

				sql += "order by t.turma";
			}

			return getRepositorio().buscarSQLDTO(sql, param, Ly_turma.class);
		}

		return new ArrayList<>();
	}

	@Override
	public List<Ly_turma> listarTurmaNiveis(final String disciplina, final Short ano, final Byte periodo, final String nivelFiltro, final String turma) {
		final DataMap param = new DataMap();
		// The INNER joins with LY_TURNO and vw_periodo_letivo drop turmas without a matching shift
		// or academic period; the LEFT join keeps turmas without a course.
		String sql = "select distinct t.* from LY_TURMA t " +
				"left join LY_CURSO c on t.curso=c.curso " +
				"join LY_TURNO tu on t.turno=tu.turno " +
				"join vw_periodo_letivo pl on t.ano=pl.ano and t.semestre=pl.periodo where 1=1 ";
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and t.disciplina=:disciplina ";
			param.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += "and t.ano=:ano ";
			param.put("ano",ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += "and t.semestre=:periodo ";
			param.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "and t.turma=:turma ";
			param.put("turma", turma);
		}
		// Runs even when disciplina is empty. nivelFiltro is dereferenced with equalsIgnoreCase,
		// so it must not be null.
		final Ly_tipo_disciplina tipoDisciplina = servicoTipoDisciplinaDAO.obterDisciplinaTipo(disciplina);
		// "nivel0" filters on the type's nivel0, or on NIVEL IS NULL when none is set. "nivel1"
		// and "nivel2" compare with an empty string when the type lacks that level. Any other
		// filter value adds no level clause.
		if(nivelFiltro.equalsIgnoreCase("nivel0")) {
			if (null != tipoDisciplina &&  !Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0())) {
				sql += "and t.nivel = :nivel0 ";
				param.put("nivel0", tipoDisciplina.getNivel0());
			}
			else {
				sql += "and t.nivel is null ";
			}
		}
		else if (nivelFiltro.equalsIgnoreCase("nivel1")) {
			if (null != tipoDisciplina &&!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel1())) {
				sql += "and t.nivel=:nivel1 ";
				param.put("nivel1", tipoDisciplina.getNivel1());
			}
			else {
				sql += "and t.nivel = '' ";
			}

		}
		else if (nivelFiltro.equalsIgnoreCase("nivel2")) {
			if (null != tipoDisciplina &&!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel2())) {
				sql += "and t.nivel=:nivel2";
				param.put("nivel2", tipoDisciplina.getNivel2());
			}
			else {
				sql += "and t.nivel = '' ";
			}
		}
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_turma.class);
	}

	@Override
	public List<DataMap> listarTurma(final String ano, final String periodo, final String curso, final String disciplina) {
		// Distinct turma codes sorted by code. Year and term arrive as strings, and with no
		// arguments every turma code in LY_TURMA is returned.
		String sql = " SELECT DISTINCT TURMA FROM LY_TURMA WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		sql += " ORDER BY TURMA ";
		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<Ly_turma> listarTurmasCurriculoTurmaSerie(final String curso, final String turno, final String curriculo,
			final Short ano, final Byte periodo, final String turma, final Short serie) {
		// Lists every turma with the given code across the disciplines of one course, shift,
		// curriculum, series, year and term, with the discipline name. matriculados counts
		// enrolments whose situation is not Cancelado, Trancado or Dispensado, and
		// pre_matriculados counts pre-enrolments with ALOCADO = 'S'. The placeholders have no null
		// guard, so a null argument returns nothing.
		String sqlTurmasDisciplinas = "Select t.*, "
				+ "       d.nome AS nome_disciplina,"
				+ "       (SELECT COUNT(*) FROM LY_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND SIT_MATRICULA NOT IN ('Cancelado', 'Trancado', 'Dispensado')) AS matriculados,"
				+ "       (SELECT COUNT(*) FROM LY_PRE_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND ALOCADO = 'S') AS pre_matriculados "
				+ "from ly_turma t "
				+ "join ly_disciplina d "
				+ "on t.disciplina = d.disciplina "
				+ "where t.curso = :curso "
				+ "and t.turno = :turno "
				+ "and t.curriculo = :curriculo "
				+ "and t.turma = :turma "
				+ "and t.ano = :ano "
				+ "and t.semestre = :periodo "
				+ "and t.serie = :serie ";
		Map<String, Object> pars = new HashMap<>();
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("turma", turma);
		pars.put("serie", serie);
		return getRepositorio().buscarSQLDTO(sqlTurmasDisciplinas, pars, Ly_turma.class);
	}

	@Override
	public List<Ly_turma> listarTurmasAbertasCurriculoTurmaSerie(final String curso, final String turno, final String curriculo,
																final Short ano, final Byte periodo, final String turma, final Short serie) {

		// Same listing and counters as listarTurmasCurriculoTurmaSerie, restricted to turmas whose
		// SIT_TURMA is 'Aberta'.
		String sqlTurmasDisciplinas = "Select t.*, "
				+ "       d.nome AS nome_disciplina,"
				+ "       (SELECT COUNT(*) FROM LY_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND SIT_MATRICULA NOT IN ('Cancelado', 'Trancado', 'Dispensado')) AS matriculados,"
				+ "       (SELECT COUNT(*) FROM LY_PRE_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND ALOCADO = 'S') AS pre_matriculados "
				+ "from ly_turma t "
				+ "join ly_disciplina d "
				+ "on t.disciplina = d.disciplina "
				+ "where t.curso = :curso "
				+ "and t.turno = :turno "
				+ "and t.curriculo = :curriculo "
				+ "and t.turma = :turma "
				+ "and t.ano = :ano "
				+ "and t.semestre = :periodo "
				+ "and t.serie = :serie "
				+ " and t.SIT_TURMA = 'Aberta' ";
		Map<String, Object> pars = new HashMap<>();
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("turma", turma);
		pars.put("serie", serie);
		return getRepositorio().buscarSQLDTO(sqlTurmasDisciplinas, pars, Ly_turma.class);
	}

	/**
	 * Builds a UNION of up to four student sources and picks them by situacao: "Matriculado",
	 * "Pré-Matriculado", "Em espera" or "Histórico", or all of them when situacao is empty. Each
	 * branch appends its own optional filters and puts the same keys into params, so a repeated
	 * put rewrites an identical value. Every branch returns the same seven columns, and SITUACAO
	 * labels the source.
	 */
	@Override
	public List<DataMap> listarAlunosMatriculadosTurma(Short ano, Byte periodo, String disciplina, String turma, String situacao, QueryAttributes queryAttributes) {
		
		String sql = "";
		DataMap params = new DataMap();
		
		//Matricula
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Matriculado")) {
			// Enrolments other than 'Espera'; waiting enrolments are listed by the "Em espera"
			// branch instead.
			sql = " SELECT M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, M.SIT_MATRICULA,M.OBS, 'Matrícula' AS SITUACAO, NULL AS POSICAO "; 
			sql += " FROM LY_MATRICULA M INNER JOIN LY_ALUNO A ON A.ALUNO = M.ALUNO"; 
			sql += " WHERE sit_matricula <> 'Espera' "; 
					
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		
		//Pré-Matricula
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Pré-Matriculado")) {
			
			// The separator is added only when an earlier branch already wrote SQL, so the first
			// selected branch starts the statement.
			if(!Validacoes.ehNullOuVazio(sql)) { sql+= " union "; }
			
			sql += " select M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, NULL AS SIT_MATRICULA,M.OBS, 'Pré-Matricula' as SITUACAO,  NULL AS POSICAO from LY_PRE_MATRICULA m " + 
					"inner join ly_aluno a on a.aluno  = m.aluno " 
					+ "WHERE M.alocado = 'S' ";
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		
		//Espera
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Em espera")) {
			
			//Espera1 (Pré-Matricula)
			if(!Validacoes.ehNullOuVazio(sql)) { sql+= " union "; }
			
			// POSICAO numbers the unallocated pre-enrolments by DT_INSERCAO over every row this
			// branch selects. Without a turma filter the numbering spans several turmas.
			sql += " select M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, NULL AS SIT_MATRICULA,M.OBS, 'Em Espera' as SITUACAO, row_number() OVER (ORDER BY DT_INSERCAO) as POSICAO from LY_PRE_MATRICULA m " + 
					"inner join ly_aluno a on a.aluno  = m.aluno " +
					"WHERE M.alocado = 'N' ";
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
			
			//Espera2 (Matricula)
			sql += " union SELECT M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, M.SIT_MATRICULA,M.OBS, 'Em Espera' AS SITUACAO, NULL AS POSICAO "; 
			sql += " FROM LY_MATRICULA M INNER JOIN LY_ALUNO A ON A.ALUNO = M.ALUNO"; 
			sql += " WHERE sit_matricula = 'Espera' "; 
					
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		
		//Histórico
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Histórico")) {
			
			if(!Validacoes.ehNullOuVazio(sql)) { sql+= " union "; }
			
			// History rows come only from turmas whose situation is 'Finalizada' or 'Desativada',
			// and SITUACAO_HIST and OBSERVACAO are renamed to line up with the other branches.
			sql += " SELECT M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, M.SITUACAO_HIST AS SIT_MATRICULA, M.OBSERVACAO AS OBS, 'Histórico' AS SITUACAO, NULL AS POSICAO ";
			sql += " FROM LY_HISTMATRICULA M INNER JOIN LY_ALUNO A ON A.ALUNO = M.ALUNO INNER JOIN LY_TURMA T ON M.DISCIPLINA=T.DISCIPLINA AND M.TURMA=T.TURMA "
					+ " AND M.ANO=T.ANO AND M.SEMESTRE=T.SEMESTRE";
			sql += " WHERE (T.sit_turma = 'Finalizada' or T.sit_turma = 'Desativada') ";
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		// ORDER BY applies to the whole union and sorts by student name.
		sql += " ORDER BY A.NOME_COMPL ";
		return getRepositorio().buscarSqlMap(sql, params, queryAttributes);
	}
	
	/**
	 * Counts students per situation for every turma that passes the optional filters. The second
	 * half adds the LY_HISTMATRICULA counts of Finalizada or Desativada turmas. UNION ALL keeps
	 * both rows and the outer SUMs total them. Example: 3 'Matriculado' enrolments plus 2
	 * 'Matriculado' history rows of a finished turma give matriculados 5. espera combines 'Espera'
	 * enrolments with unallocated pre-enrolments.
	 */
	@Override
	public List<DataMap> listarContadorSituacoesMatricula(Short ano, Byte periodo, String disciplina, String turma, QueryAttributes queryAttributes) {
		// Conta a quantidade de matriculados, inconcluídos, dispensados, aprovados, reprovados por nota, reprovados por frequência, cancelados, trancados, em espera, pré-matriculados
		String sql = "select  SUM(matriculados) matriculados, SUM(aprovados) aprovados, SUM(reprovados_freq) reprovados_freq, " + 
				" SUM(reprovados_nota) reprovados_nota, SUM(cancelados) cancelados, SUM(trancados) trancados,  SUM(espera) espera, SUM(inconcluidos) inconcluidos," + 
				" SUM(dispensados) dispensados, SUM(pre_matriculados) pre_matriculados " + 
				" from" + 
				" (" + 
				" select" + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Matriculado') as matriculados," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Aprovado') as aprovados," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Rep Freq') as reprovados_freq," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Rep Nota') as reprovados_nota," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Cancelado') as cancelados," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Trancado') as trancados," +
				"((select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Espera') + (select count(1) from LY_PRE_MATRICULA m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and alocado = 'N')) as espera," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Inconcluido') as inconcluidos," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Dispensado') as dispensados," + 
				" (select count(1) from LY_PRE_MATRICULA m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and alocado = 'S') as pre_matriculados" + 
				" from ly_turma t where 1=1 ";
		// One params map serves both halves; each optional filter is appended to both with the
		// same key and value.
		DataMap params = new DataMap();
		//Filtro
		if (!Validacoes.ehNullOuVazio(ano)) { sql += " AND ANO = :ano "; params.put("ano", ano); }
		if (!Validacoes.ehNullOuVazio(periodo)) { sql += " AND SEMESTRE = :periodo "; params.put("periodo", periodo); }
		if (!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
		if (!Validacoes.ehNullOuVazio(turma)) { sql += " AND TURMA = :turma "; params.put("turma", turma); }
		
		//Históricos de alunos também entram nessa lista de situações
		sql += " union all "+
			" select " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Matriculado') as matriculados, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Aprovado') as aprovados, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Rep Freq') as reprovados_freq, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Rep Nota') as reprovados_nota, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Cancelado') as cancelados, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Trancado') as trancados," + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Espera') as espera, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Inconcluido') as inconcluidos, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Dispensado') as dispensados, " + 
			" 0 as pre_matriculados " + 
			" from ly_turma t where (t.sit_turma = 'Finalizada' or t.sit_turma = 'Desativada') ";
		
		// Repeats the optional filters for the history half so both sides of UNION ALL cover the
		// same turmas.
		if (!Validacoes.ehNullOuVazio(ano)) { sql += " AND ANO = :ano "; params.put("ano", ano); }
		if (!Validacoes.ehNullOuVazio(periodo)) { sql += " AND SEMESTRE = :periodo "; params.put("periodo", periodo); }
		if (!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
		if (!Validacoes.ehNullOuVazio(turma)) { sql += " AND TURMA = :turma "; params.put("turma", turma); }
		
		// Closes the derived table, which SQL Server requires to have an alias before the outer
		// SUMs can read it.
		sql += ") t";
	
		return getRepositorio().buscarSqlMap(sql, params, queryAttributes);
	}
	
	@Override
	@Transactional
	public List<Ly_turma> listarTurmasEspeciais(String curso, String turno, String curriculo, Short serie, Short ano, Byte periodo, String disciplina, boolean n0, boolean n1, boolean n2) {
		
		// Levels stay null unless the discipline type defines them, and an empty level value also
		// stays null.
		String nivel0 = null;
		String nivel1 = null;
		String nivel2 = null;
		Ly_tipo_disciplina tipoDisciplina =  servicoTipoDisciplinaDAO.obterDisciplinaTipo(disciplina);
		
		if(!Validacoes.ehNullOuVazio(tipoDisciplina)) {
			if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0()))
				nivel0 = tipoDisciplina.getNivel0();
			if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel1()))
				nivel1 = tipoDisciplina.getNivel1();
			if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel2()))
				nivel2 = tipoDisciplina.getNivel2();
		}

		// VAGAS is NUM_ALUNOS minus the distinct enrolled students and the distinct non-waived
		// pre-enrolled students, wrapped in ISNULL(..., 0). Example: 30 seats, 20 enrolled and 4
		// pre-enrolled give 6. The two student joins are LEFT, so a turma with no students still
		// appears with all of its seats free.
		String sql = " select distinct t.TURMA,tur.DESCRICAO,t.SEMESTRE, PL.ID_REDUZIDA, " + 
			"   isnull(t.NUM_ALUNOS - count(distinct(M.ALUNO)) - count(distinct(P.ALUNO)),0) as VAGAS, " + 
			" t.FACULDADE, t.DEPENDENCIA, cur.NOME, t.DT_INICIO, t.DT_FIM " + 
			" from LY_TURMA t " + 
			" LEFT JOIN LY_MATRICULA M ON t.ANO  = M.ANO AND t.SEMESTRE = M.SEMESTRE AND t.DISCIPLINA=  M.DISCIPLINA AND t.TURMA = M.TURMA AND M.SIT_MATRICULA = 'Matriculado' " + 
			" LEFT JOIN LY_CURSO cur ON t.CURSO = cur.CURSO  "+
			" LEFT JOIN LY_PRE_MATRICULA P ON t.ANO = P.ANO AND t.SEMESTRE = P.SEMESTRE AND t.DISCIPLINA = P.DISCIPLINA AND t.TURMA = P.TURMA AND P.DISPENSADA = 'N'  " + 
			" INNER JOIN LY_TURNO tur ON t.TURNO = tur.TURNO  " +
			" INNER JOIN VW_PERIODO_LETIVO PL ON t.ANO = PL.ANO AND t.SEMESTRE = PL.PERIODO  " +  
			" where 1 = 1 and t.CURSO = :curso and t.TURNO = :turno and T.CURRICULO = :curriculo and t.SERIE = :serie  and  t.SIT_TURMA <> 'Desativada' and t.SEMESTRE =  :periodo and t.ANO = :ano and t.DISCIPLINA = :disciplina " ;
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		// n0 takes precedence over n1, and n1 over n2. With none set, no level clause is added.
		// With n1 or n2, a type lacking that level binds null, and the equality then matches no
		// row.
		if(n0) {
			if(Validacoes.ehNullOuVazio(nivel0)) {
				//Turma não tem niveis
				sql += " and t.NIVEL is null ";
			}else {
				//Turma tem nivel
				sql += " and t.NIVEL = :nivel0 ";
				pars.put("nivel0", nivel0);
			}
		}else if(n1) {
			// For level 1 the student joins use the SUBTURMA1 columns instead of TURMA, so seats
			// are counted against students placed in that sub-class. String.replace swaps every
			// occurrence of each prefix text.
			sql = sql.replace("M.TURMA", "M.SUBTURMA1");
			sql = sql.replace("P.TURMA", "P.SUBTURMA1");
			
			sql += " and t.NIVEL = :nivel1 ";
			pars.put("nivel1", nivel1);
			
		}else if(n2) {
			sql = sql.replace("M.TURMA", "M.SUBTURMA2");
			sql = sql.replace("P.TURMA", "P.SUBTURMA2");
			
			sql += " and t.NIVEL = :nivel2 ";
			pars.put("nivel2", nivel2);
		}
		
		// The GROUP BY lists every non-aggregated column of the SELECT plus t.ANO and
		// t.DISCIPLINA, so the counts are taken per turma.
		sql += " GROUP BY t.DISCIPLINA, t.TURMA,tur.DESCRICAO, t.FACULDADE, t.DEPENDENCIA, t.SEMESTRE, t.DT_INICIO,   t.DT_FIM, t.NUM_ALUNOS, PL.ID_REDUZIDA, cur.NOME, t.ANO  ORDER BY t.TURMA, t.SEMESTRE ";
		
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("serie", serie);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("disciplina", disciplina);
		
		List<Ly_turma> turmas = this.getRepositorio().buscarSQLDTO(sql, pars, Ly_turma.class);
		
		return turmas;
	}
}
