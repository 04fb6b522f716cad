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

/**
 * Spring service registered as "servicoTurmaDAO". It builds its queries as native SQL with named
 * parameters and runs them through the repository inherited from ServicoTurmaDAOBase.
 */
@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoHorarios servicoHorarios;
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
	@Autowired
	private ServicoCodcomposicaoTurmaAuxDAO servicoCodcomposicaoTurmaDAO;
	@Autowired
	private ServicoNumeracao servicoNumeracao;
	@Autowired
	private ServicoFreqDAO servicoFreqDAO;
	@Autowired
	private ServicoAvaliacao servicoAvaliacao;
	@Autowired
	private ServicoDisciplina servicoDisciplina;
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	@Autowired
	private ServicoTipoDisciplinaDAO servicoTipoDisciplinaDAO;

    /**
     * Loads a single class for the secretariat, identified by year, period, discipline code and
     * class code. The result carries extra discipline and academic-period columns alongside the
     * LY_TURMA columns.
     */
    @Override
	@Transactional
	public Ly_turma obterTurmaSecretaria(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		// Both joins are INNER. A class with no matching LY_DISCIPLINA row, or with no
		// LY_PERIODO_LETIVO row for its ANO/SEMESTRE, is not returned. The period argument is
		// compared with the SEMESTRE column. Only classes with EM_ELABORACAO = 'N' qualify.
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
		// The discipline is matched by its NAME, not by its code. The call expects a single row,
		// so the name together with class, year and period must identify one class.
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

		// Only column values are returned (dates, unit, course, shift, curriculum, series, room),
		// with the aliases given in the SELECT as keys.
		return getRepositorio().buscaResultadoUnicoSql(sql, params);
	}
	
	// Listar Turmas Com Oferta

	@Override
	public List<DataMap> listarTurmasDosGruposDisciplinas(String codUnidadeEnsino, String codCurso, String codTurno,
			String codCurriculo, Short codSerie, String codDisciplina, String codTurma, Long codDocente,
			Long codCoordenador, String codUnidadeFisica, String codDependencia, String codGrupoDisciplina, String apenasComOfertas) {
		// Three SELECTs joined by UNION, each tagged in grupo_consulta. The first lists class
		// grids from LY_GRADE_SERIE. The second lists LY_SERIE series that have no LY_GRADE_SERIE
		// row for the same course, shift, curriculum and series. The third lists elective groups
		// from LY_GRUPO_ELETIVAS. Only the third branch fills "grupo"; the other two return null
		// there.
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
				+ "  INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA   "
				+ "  WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO "
				+ "      AND (t.NUM_FUNC = :codDocente     "
				+ "         OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad   "
				+ "WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente)     "
				+ "         OR EXISTS (SELECT 1 FROM LY_AGENDA ag      "
				+ "WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente)"
				+ "  )))) "
				+ "AND (:codCoordenador is null OR (EXISTS (SELECT 1 FROM LY_TURMA t   "
				+ "      INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA      "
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
		
		// Every name appears in the SQL, so each key is put even when its value is null. The null
		// value is what disables that filter.
		final Map<String, Object> params = new HashMap<>();
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		// The series is bound as a Short, matching the Short argument.
		params.put("codSerie", codSerie);
		params.put("codDisciplina", codDisciplina);
		// In the first branch the class code is compared with the grid code gs.GRADE. In the other
		// two branches it must match LY_TURMA.TURMA for a discipline of the curriculum.
		params.put("codTurma", codTurma);
		// A teacher matches through any one of four routes: the grid's NUM_FUNC (first branch
		// only), the class's NUM_FUNC, an LY_AULA_DOCENTE row, or an LY_AGENDA row.
		params.put("codDocente", codDocente);
		// A coordinator matches through a currently valid LY_COORDENACAO entry, an LY_COORD_TURMA
		// row (first branch only), or a currently valid LY_COORD_TURMA_GRADUACAO entry. In
		// LY_COORDENACAO a null TURNO, UNID_FISICA or CURRICULO acts as a wildcard.
		params.put("codCoordenador", codCoordenador);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		// The first two branches require this to be null. Passing a group therefore restricts the
		// result to the "Grupos de Disciplinas" rows.
		params.put("codGrupoDisciplina", codGrupoDisciplina);
		// Only the first branch reads this flag. Null or 'N' keeps every grid. Any other value
		// keeps only grids with at least one LY_GRADE_TURMA row.
		params.put("apenasComOfertas", apenasComOfertas);
		
		return getRepositorio().buscarSqlMap(consulta, params);
	}
}
