/*
 * Reads and maintains the rows of LY_CURSO_VEST through the inherited repository. Most list
 * queries start from a fixed contest filter and append a code or description condition only when
 * that value is non-empty, binding each value as a named parameter. The get... methods reuse those
 * lists with a course code and return the row only when exactly one matches, otherwise an empty
 * DataMap. The manual-convocation lookup first reads a contest flag to choose between all of the
 * contest's courses and only the candidate's chosen options. Writes update vacancy counts and copy
 * one contest's courses into another.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCursoVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.util.Validacoes;

/**
 * @category Processo Seletivo- Serviços de Curso de Vestibular
 * */
@Service("servicoCursoVestDAO")
public class ServicoCursoVestDAOImpl extends ServicoCursoVestDAOBase implements ServicoCursoVestDAO {

    /**
     * Adds no checks: the hook body is empty, so every insert, update or delete handled by the
     * base class passes through with no extra validation here.
     */
    @Override
    protected void
        validarOperacao(final Ly_curso_vest entidadeVelha, final Ly_curso_vest entidadeNova, final OperacaoDAO operacao) {}

    /**
     * The contest is always bound, even when null, and SQL equality with null matches no row. Code
     * is an exact match. Description is a substring match: "ENG" is sent as "%ENG%", and any % or
     * _ typed by the user also acts as a LIKE wildcard.
     */
    @Override
    public List<Ly_curso_vest> listaCursoVest(String codCurso, String descricao, String concurso) {

        String sql = " SELECT * FROM LY_CURSO_VEST WHERE CONCURSO = :concurso ";

        final DataMap param = new DataMap();
        param.put("concurso", concurso);

        if (!Validacoes.ehNullOuVazio(codCurso)) {
            sql += " AND CURSO_VEST = :codCurso  ";
            param.put("codCurso", codCurso);
        }
        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql += " AND DESCRICAO LIKE :descricao  ";
            param.put("descricao", "%" + descricao + "%");
        }

        List<Ly_curso_vest> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_curso_vest.class);

        return lista;
    }

    /**
     * The contest is passed to validarCampoObrigatorio before any SQL is built. The inner join
     * keeps only courses that appear in at least one candidate's options for the contest, and
     * DISTINCT folds a course chosen by several candidates into one row. Results come back ordered
     * by course code.
     */
    @Override
    public List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String codigoCursoVestivular, String descricao, String concurso) {

        Validacoes.validarCampoObrigatorio(concurso, "Concurso");

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT \r\n");
        sb.append("  cv.* \r\n");
        sb.append("FROM \r\n");
        sb.append("  LY_CURSO_VEST cv\r\n");
        sb.append("INNER JOIN LY_OPCOES_VEST ov \r\n");
        sb.append("  ON cv.CONCURSO = ov.CONCURSO \r\n");
        sb.append("  AND cv.CURSO_VEST = ov.CURSO_VEST\r\n");
        sb.append("WHERE \r\n");
        sb.append("  ov.CONCURSO = :concurso\r\n");

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("concurso", concurso);

        if (!Validacoes.ehNullOuVazio(codigoCursoVestivular)) {
            sb.append(" and cv.CURSO_VEST = :curso_vest \r\n");
            parameters.put("curso_vest", codigoCursoVestivular);
        }

        if (!Validacoes.ehNullOuVazio(descricao)) {
            sb.append(" and cv.DESCRICAO like :descricao \r\n");
            parameters.put("descricao", "%" + descricao + "%");
        }

        sb.append("ORDER BY \r\n");
        sb.append("  cv.CURSO_VEST");

        return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_curso_vest.class);
    }

    /**
     * Two queries run in order: the first reads the contest's CONV_MANUAL_OUTRO_CURSO setting, and
     * that setting picks which of the two course queries follows.
     */
    @Override
    public List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String codigoCurso, String descricao, String concurso,
                                                                      String candidato) {

        Validacoes.validarCampoObrigatorio(concurso, "Concurso");

        // The CASE turns the column into the text 'true' or 'false', with null and 'N' both
        // mapping to 'false', so getBoolean can read it.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT \r\n");
        sb.append("  case when CONV_MANUAL_OUTRO_CURSO is null or CONV_MANUAL_OUTRO_CURSO = 'N' then \r\n");
        sb.append("    'false'\r\n");
        sb.append("  else \r\n");
        sb.append("    'true' \r\n");
        sb.append("  end CONV_MANUAL_OUTRO_CURSO \r\n");
        sb.append("FROM \r\n");
        sb.append("   LY_CONCURSO  \r\n");
        sb.append("WHERE \r\n");
        sb.append("   CONCURSO = :concurso");

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("concurso", concurso);

        DataMap convocacaoManual = getRepositorio().buscaResultadoUnicoSql(sb.toString(), parameters);

        // When the flag is set, every course of the contest is offered, not only the candidate's
        // own options.
        if (convocacaoManual.getBoolean("CONV_MANUAL_OUTRO_CURSO")) {
            sb = new StringBuilder();
            sb.append("SELECT DISTINCT \r\n");
            sb.append("  cv.CURSO_VEST\r\n");
            sb.append("  ,cv.DESCRICAO\r\n");
            // ORDEM is the next convocation position for the candidate: existing orders 1 and 2
            // give 3. When the candidate has no rows in LY_CONVOCADOS_VEST, MAX is null and so is
            // ORDEM.
            sb.append("  ,(SELECT MAX(ORDEM)+1 FROM LY_CONVOCADOS_VEST WHERE CANDIDATO = :candidato AND CONCURSO = :concurso) ORDEM \r\n");
            // Bound here, even when candidate is null, because the subquery above references
            // :candidato.
            parameters.put("candidato", candidato);
            sb.append("  ,cv.CURRICULO \r\n");
            sb.append("  ,cv.SERIE \r\n");
            sb.append("  ,cv.TURNO \r\n");
            sb.append("  ,cv.CURSO \r\n");
            sb.append("FROM \r\n");
            sb.append("  LY_CURSO_VEST cv \r\n");
            sb.append("WHERE 1=1\r\n");
            sb.append("  AND cv.CONCURSO = :concurso \r\n");


            if (!Validacoes.ehNullOuVazio(codigoCurso)) {
                sb.append("  AND cv.CURSO_VEST = :codigoCurso \r\n");
                parameters.put("codigoCurso", codigoCurso);
            }

            if (!Validacoes.ehNullOuVazio(descricao)) {
                sb.append("  AND cv.DESCRICAO like :descricao \r\n");
                parameters.put("descricao", "%" + descricao + "%");
            }

            // Sorts by the third selected column, the computed ORDEM.
            sb.append("ORDER BY 3");

            return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_curso_vest.class);
        }

        // When the flag is not set, only courses listed in LY_OPCOES_VEST are returned, each
        // carrying the option's own ORDEM.
        sb = new StringBuilder();
        sb.append("SELECT DISTINCT \r\n");
        sb.append("  ov.CURSO_VEST \r\n");
        sb.append("  ,cv.DESCRICAO \r\n");
        sb.append("  ,ov.ORDEM \r\n");
        sb.append("  ,cv.CURRICULO \r\n");
        sb.append("  ,cv.SERIE \r\n");
        sb.append("  ,cv.TURNO \r\n");
        sb.append("  ,cv.CURSO \r\n");
        sb.append("FROM \r\n");
        sb.append("  LY_CURSO_VEST cv \r\n");
        sb.append("JOIN LY_OPCOES_VEST ov \r\n");
        sb.append("  ON cv.CONCURSO = ov.CONCURSO \r\n");
        sb.append("  AND cv.CURSO_VEST = ov.CURSO_VEST \r\n");
        sb.append("WHERE 1=1 \r\n");
        sb.append("  and ov.CONCURSO = :concurso \r\n");

        // The candidate filter is optional here, so with no candidate the options of every
        // candidate in the contest are returned.
        if (!Validacoes.ehNullOuVazio(candidato)) {
            sb.append("  AND ov.CANDIDATO = :candidato \r\n");
            parameters.put("candidato", candidato);
        }

        if (!Validacoes.ehNullOuVazio(codigoCurso)) {
            sb.append("  AND ov.CURSO_VEST = :codigoCurso \r\n");
            parameters.put("codigoCurso", codigoCurso);
        }

        if (!Validacoes.ehNullOuVazio(descricao)) {
            sb.append("  AND cv.DESCRICAO like :descricao \r\n");
            parameters.put("descricao", "%" + descricao + "%");
        }

        sb.append("ORDER BY \r\n");
        sb.append("  ov.ORDEM");

        return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_curso_vest.class);
    }

    /**
     * Passes a null code, so only the contest and description filters apply.
     */
    @Override
    public List<Ly_curso_vest> listaCursoVestSearch(String descricao, String concurso) {
        return listaCursoVest(null, descricao, concurso);
    }

    @Override
    public List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String descricao, String concurso, String candidato) {
        return listarCursoConvocaoManualDentroSelecao(null, descricao, concurso, candidato);
    }

    @Override
    public List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String descricao, String concurso) {
        return listarCursoConvocaoManualForaSelecao(null, descricao, concurso);
    }

    /**
     * An empty code returns an empty DataMap without querying. Returning the Ly_curso_vest element
     * as a DataMap compiles only because it is a DataMap subtype. Zero or several matches, for
     * example two rows with the same code, also give an empty map.
     */
    @Override
    public DataMap getCursoVestSearch(String codCurso, String concurso) {

        if (Validacoes.ehNullOuVazio(codCurso)) {
            return new DataMap();
        }

        List<Ly_curso_vest> listaMap = listaCursoVest(codCurso, null, concurso);
        if (listaMap != null && listaMap.size() == 1) {
            return listaMap.get(0);
        }

        return new DataMap();
    }

    /**
     * Same single-match rule as getCursoVestSearch, applied to the convocation list, so the
     * contest-flag branch also decides which rows can match.
     */
    @Override
    public DataMap getCursoConvocaoManualDentroSelecao(String codigoCurso, String concurso, String candidato) {
        if (Validacoes.ehNullOuVazio(codigoCurso)) {
            return new DataMap();
        }

        List<Ly_curso_vest> listaMap = listarCursoConvocaoManualDentroSelecao(codigoCurso, null, concurso, candidato);
        if (listaMap != null && listaMap.size() == 1) {
            return listaMap.get(0);
        }

        return new DataMap();
    }

    /**
     * Same single-match rule, applied to courses that appear in any candidate's options.
     */
    @Override
    public DataMap getCursoConvocaoManualForaSelecao(String codigoCurso, String concurso) {
        if (Validacoes.ehNullOuVazio(codigoCurso)) {
            return new DataMap();
        }

        List<Ly_curso_vest> listaMap = listarCursoConvocaoManualForaSelecao(codigoCurso, null, concurso);
        if (listaMap != null && listaMap.size() == 1) {
            return listaMap.get(0);
        }

        return new DataMap();
    }

    /**
     * Filters by course, not by contest. DISTINCT collapses a shift offered in several contests
     * into one entry. The label joins code and name with + ' - ', so shift M named Morning reads
     * "M - Morning".
     */
    @Override
    public List<DataMap> listarTurnoCursoVestDropDown(final String curso) {
        String sql = " SELECT DISTINCT CV.TURNO,  CV.TURNO  + ' - ' + T.DESCRICAO as DESCRICAO "
            + "FROM LY_CURSO_VEST CV "
            + " JOIN LY_TURNO T ON CV.TURNO  = T.TURNO  "
            + "                                                        "
            + "WHERE CV.CURSO = :curso "
            + "                                                                       "
            + "ORDER BY DESCRICAO                                                                            ";

        final DataMap param = new DataMap();
        param.put("curso", curso);

        final List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

        return retorno;
    }

    /**
     * Gives one row per distinct curriculum of the contest, in curriculum order.
     */
    @Override
    public List<DataMap> listarCurriculoCursoVestDropDown(final String concurso) {
        final String sql = " SELECT DISTINCT CURRICULO "
            + "FROM LY_CURSO_VEST where CONCURSO = :concurso ORDER BY CURRICULO ";

        final DataMap param = new DataMap();
        param.put("concurso", concurso);

        final List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

        return retorno;
    }

    /**
     * Runs an UPDATE, not an insert. It sets both counts on every row matching all five key
     * columns, and it changes nothing when no row matches.
     */
    @Override
    public void inserirVagasRemanecentes(final Long vagas, final Short vagasRemanesc,
                                         final String concurso, final String curso, final String turno,
                                         final String curriculo, final Short serie) {

        final String sql = " UPDATE LY_CURSO_VEST SET VAGAS =:vagas, VAGAS_REMANESC =:vagasRemanesc  "
            + "WHERE CONCURSO = :concurso AND CURSO = :curso AND TURNO = :turno "
            + "       AND CURRICULO = :curriculo AND SERIE = :serie                          ";

        final DataMap params = new DataMap();
        params.put("vagas", vagas);
        params.put("vagasRemanesc", vagasRemanesc);
        params.put("concurso", concurso);
        params.put("curso", curso);
        params.put("turno", turno);
        params.put("curriculo", curriculo);
        params.put("serie", serie);

        getRepositorio().executaSQL(sql, params);
    }


    /**
     * Runs in one Spring transaction. The method returns silently when either contest code is
     * empty.
     */
    @Override
    @Transactional
    public void replicarCurso(final String concurso, final String concursoParcial) {

        if (Validacoes.ehNullOuVazio(concurso) || Validacoes.ehNullOuVazio(concursoParcial)) {
            return;
        }

        //Consulta curso_vest do concurso origem
        String sql1 = " SELECT * FROM LY_CURSO_VEST WHERE CONCURSO = :concurso ";

        final DataMap param1 = new DataMap();
        param1.put("concurso", concurso);

        List<Ly_curso_vest> retorno1 = getRepositorio().buscarSQLDTO(sql1, param1, Ly_curso_vest.class);

        // A source contest with no courses is an error rather than a no-op.
        if (Validacoes.ehNullOuVazio(retorno1)) {
            throw new LyceumException(MensagemLyceum.get("ServicoCursoVestDAO.replicarCurso.nao.existe.curso.para.replicar"));
        }

        // Each course is copied only when its CURSO_VEST code is not already in the target
        // contest, so running the copy again inserts nothing for codes that already exist.
        for (Ly_curso_vest curso : retorno1) {

            String sql2 = "SELECT 1 FROM LY_CURSO_VEST WHERE CONCURSO = :concursoParcial AND CURSO_VEST = :cursoVest ";

            final DataMap param2 = new DataMap();
            param2.put("concursoParcial", concursoParcial);
            param2.put("cursoVest", curso.getCurso_vest());

            boolean retorno2 = getRepositorio().existeRegistroSql(sql2, param2);

            if (!retorno2) {
                // The loaded object is retargeted to the target contest before incluir. All of its
                // other fields keep the source row's values.
                curso.setConcurso(concursoParcial);
                this.incluir(curso);
            }
        }
    }

    /**
     * Computes the candidate's next option order from LY_OPCOES_PROC_SELETIVO. No existing
     * options, where MAX is null, gives 1, and a highest order of 2 gives 3.
     */
    @Override
    public List<Ly_curso_vest> listaCursoVest(String concurso, String candidato, String curso, String turno, String unidadeFisica) {

        String sqlOrdem = " SELECT MAX (ORDEM) as ORDEM "
            + "FROM LY_OPCOES_PROC_SELETIVO  WHERE CONCURSO = :concurso  AND CANDIDATO = :candidato ";

        final DataMap paramsOrdem = new DataMap();
        paramsOrdem.put("concurso", concurso);
        paramsOrdem.put("candidato", candidato);

        Short ordem = getRepositorio().buscaResultadoUnicoSql(sqlOrdem, paramsOrdem).getShort("ORDEM");

        if (Validacoes.ehNullOuVazio(ordem)) {
            ordem = 1;
        } else {
            ordem = (short) (ordem + 1);
        }

        String sqlCursoVest = " SELECT * FROM LY_CURSO_VEST WHERE CONCURSO = :concurso ";

        //se for a primeira ordem busca somente os cursos da Área, caso contrário listar todos os cursos do concurso.
        if (ordem == 1) {
            // Only the first option is limited to the contest's area from LY_AREA_CONCURSO. Later
            // orders see every course of the contest.
            sqlCursoVest += " AND AREA = (SELECT AREA FROM LY_AREA_CONCURSO "
                + " WHERE CONCURSO = :concurso)";
        }

        final DataMap paramsCursoVest = new DataMap();
        paramsCursoVest.put("concurso", concurso);

        // Course, shift and physical unit each narrow the list only when supplied.
        if (!Validacoes.ehNullOuVazio(curso)) {
            sqlCursoVest += " AND CURSO = :curso ";
            paramsCursoVest.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            sqlCursoVest += " AND TURNO = :turno ";
            paramsCursoVest.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            sqlCursoVest += " AND UNIDADE_FISICA = :unidadeFisica ";
            paramsCursoVest.put("unidadeFisica", unidadeFisica);
        }

        final List<Ly_curso_vest> retorno = getRepositorio().buscarSQLDTO(sqlCursoVest, paramsCursoVest, Ly_curso_vest.class);

        return retorno;
    }

    /**
     * Matches on the candidato column as well as the contest and course code, and expects a single
     * row.
     */
    @Override
    public Ly_curso_vest obter(String candidato, String concurso, String cursovest) {
        String sql = " SELECT * FROM LY_CURSO_VEST WHERE CONCURSO = :concurso and candidato = :candidato and curso_vest = :cursovest ";

        final DataMap param = new DataMap();
        param.put("concurso", concurso);
        param.put("candidato", candidato);
        param.put("cursovest", cursovest);

        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curso_vest.class);
    }
}
