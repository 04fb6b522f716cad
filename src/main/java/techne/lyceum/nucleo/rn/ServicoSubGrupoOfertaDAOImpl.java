/*
 * Spring service for offer sub-groups (Ly_sub_grupo_oferta) that checks operations before they are
 * saved and answers read queries against the sub-group, group, course-offer and competition
 * tables. validarOperacao checks flex fields on insert and update and checks transaction access on
 * every operation. Each query method builds its SQL text by appending an " AND ... = :name "
 * fragment for each filter that has a value. It puts the matching value under the same name in a
 * DataMap and hands both to the repository inherited from the base class. Blank or null filters
 * add nothing, so they widen the result rather than match empty values.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.configuracoes.ConfigInscricaoEB;
import techne.lyceum.nucleo.rn.dao.ServicoSubGrupoOfertaDAOBase;
import techne.lyceum.nucleo.rn.servicos.HadesON;
import techne.lyceum.nucleo.tabela.Ly_sub_grupo_oferta;

/**
 * Published under the bean name servicoSubGrupoOfertaDAO; every query below runs through
 * getRepositorio(), which this class inherits.
 */
@Service("servicoSubGrupoOfertaDAO")
public class ServicoSubGrupoOfertaDAOImpl extends ServicoSubGrupoOfertaDAOBase implements ServicoSubGrupoOfertaDAO {
    /**
     * Used only in validarOperacao, to ask whether the current user may use the "Grupo Oferta"
     * transaction.
     */
    @Autowired
    private HadesON hadesON;

    /**
     * Used only by validarFlexFields, which takes back the value this service returns for each
     * filled flex field.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;

    /**
     * Flex fields are checked before access, so on insert or update a flex-field error is raised
     * ahead of an access error. Removal skips the flex-field step and goes straight to the access
     * check.
     */
    @Override
    protected void validarOperacao(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova,
            OperacaoDAO operacao) {

        // Only insert and update carry a new entity whose flex fields are about to be stored.
        if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
            validarFlexFields(entidadeNova);
        }

        // verificar a permissão de acesso à transação em qualquer operação
        if (!this.hadesON.acessoTransacao("Lyceum", "Grupo Oferta", null, false)) {
            // Thrown for any operation kind when access is denied, which stops the operation.
            throw new LyceumException("Usuário não possui acesso a transação \"Grupo Oferta\".");
        }

    }

    /**
     * Lists sub-groups, optionally limited to one group, with the caller's QueryAttributes passed
     * through. For example, grupo "G1" runs "... where 1=1  and GRUPO_OFERTA = :grupo" with
     * grupo=G1, while null or "" returns every sub-group.
     */
    @Override
    public List<Ly_sub_grupo_oferta> listar(String grupo, QueryAttributes queryAttributes) {

        // "1=1" gives every optional filter a WHERE clause to follow, so each one can start with
        // "and" whatever the others do.
        String sql = "SELECT * FROM Ly_sub_grupo_oferta where 1=1 ";
        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql = sql + " and GRUPO_OFERTA  = :grupo ";
            param.put("grupo", grupo);
        }

        return getRepositorio().buscarSQLDTO(sql, param, Ly_sub_grupo_oferta.class, queryAttributes);
    }

    /**
     * Lists sub-groups (with their group's description) that have course offers matching every
     * non-blank filter. Two flags narrow the result further: apenasAtivos keeps offers where
     * interest or purchase is allowed, and listarOfertaCompra keeps offers with no competition.
     * QueryAttributes is not taken here.
     */
    @Override
    public List<Ly_sub_grupo_oferta> listar(String grupo, String subGrupo, Long oferta, String unidadeResp, String curso,
            String turno, String curriculo, String concurso, String unidadeFisica, Boolean apenasAtivos,
            Boolean listarOfertaCompra) {

        // Null flags become false so the later "== true" checks do not unbox a null Boolean and
        // throw NullPointerException.
        if (apenasAtivos == null) {
            apenasAtivos = false;
        }
        if (listarOfertaCompra == null) {
            listarOfertaCompra = false;
        }

        // DISTINCT is needed because each sub-group repeats once per matching offer and option
        // row; it collapses these back to one row per sub-group and group description.
        String sql = " SELECT DISTINCT sgro.* , gro.DESCRICAO AS DESCR_GRUPO ";
        sql = sql + " FROM LY_GRUPO_OFERTA gro ";
        sql = sql + " LEFT JOIN LY_SUB_GRUPO_OFERTA sgro ON gro.GRUPO_OFERTA = sgro.GRUPO_OFERTA  ";
        sql = sql + " LEFT JOIN LY_OFERTA_CURSO oc ON sgro.ID_SUB_GRUPO_OFERTA = oc.ID_SUB_GRUPO_OFERTA  ";
        // This is an inner join, so although the earlier joins are LEFT, a row survives only if
        // its offer has at least one LY_OPCOES_OFERTA row. Groups without sub-groups or offers are
        // therefore dropped.
        sql = sql + " JOIN LY_OPCOES_OFERTA oo ON oc.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO ";
        sql = sql + " LEFT JOIN LY_CURSO cur ON oc.CURSO = cur.CURSO ";
        sql = sql + " WHERE 1=1 ";

        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql = sql + " AND gro.GRUPO_OFERTA = :grupo ";
            param.put("grupo", grupo);
        }

        if (!Validacoes.ehNullOuVazio(subGrupo)) {
            sql = sql + " AND sgro.SUB_GRUPO = :subGrupo ";
            param.put("subGrupo", subGrupo);
        }

        if (!Validacoes.ehNullOuVazio(oferta)) {
            sql = sql + " AND oc.OFERTA_DE_CURSO = :oferta ";
            param.put("oferta", oferta);
        }

        // The responsible unit is matched through the course's FACULDADE column, reached through
        // the LEFT JOIN on LY_CURSO.
        if (!Validacoes.ehNullOuVazio(unidadeResp)) {
            sql = sql + " AND cur.FACULDADE = :unidadeResp ";
            param.put("unidadeResp", unidadeResp);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql = sql + " AND oc.CURSO = :curso ";
            param.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            sql = sql + " AND oc.TURNO = :turno ";
            param.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql = sql + " AND oc.CURRICULO = :curriculo ";
            param.put("curriculo", curriculo);
        }

        if (!Validacoes.ehNullOuVazio(concurso)) {
            sql = sql + " AND oc.CONCURSO = :concurso ";
            param.put("concurso", concurso);
        }

        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            sql = sql + " AND oc.UNIDADE_FISICA = :unidadeFisica ";
            param.put("unidadeFisica", unidadeFisica);
        }

        // The two database functions are ORed inside parentheses so the OR cannot override the AND
        // filters before it. A row passes if either function returns 'S' for its offer or its
        // option.
        if (apenasAtivos == true) {
            sql = sql + " " + " AND " + " (" + " " + " dbo.FN_OFERTA_PERMITE_INTERESSE(oc.OFERTA_DE_CURSO) = 'S' "
                    + " " + " OR dbo.FN_OPCAO_PERMITE_COMPRA(oo.ID_OPCOES_OFERTA) = 'S' " + " " + "  " + " ) " + " ";
        }

        // Keeps only offers with no competition set, i.e. offers not tied to a LY_CONCURSO.
        if (listarOfertaCompra == true) {
            sql = sql + " AND oc.CONCURSO IS NULL ";
        }

        return getRepositorio().buscarSQLDTO(sql, param, Ly_sub_grupo_oferta.class);
    }

    /**
     * Same filters as listar, but the inner join on LY_CONCURSO keeps only offers linked to a
     * competition. That competition must be 'Ativo', not a simulation ('N'), and open today by
     * DT_INICIO/DT_FIM. apenasAtivos here means an open interest window or offer dates that cover
     * today, not purchase options.
     */
    @Override
    public List<Ly_sub_grupo_oferta> listarSubgruposConcurso(String grupo, String subGrupo, Long oferta,
            String unidadeResp, String curso, String turno, String curriculo, String concurso, String unidadeFisica,
            Boolean apenasAtivos, String aplicacao) {

        // Null becomes false so "apenasAtivos == true" below does not unbox a null Boolean.
        if (apenasAtivos == null) {
            apenasAtivos = false;
        }

        String sql = " SELECT DISTINCT sgro.* , gro.DESCRICAO AS DESCR_GRUPO ";
        sql = sql + " FROM LY_GRUPO_OFERTA gro ";
        sql = sql + "           LEFT JOIN LY_SUB_GRUPO_OFERTA sgro ON gro.GRUPO_OFERTA = sgro.GRUPO_OFERTA              ";
        sql = sql + "          LEFT JOIN LY_OFERTA_CURSO oc ON sgro.ID_SUB_GRUPO_OFERTA = oc.ID_SUB_GRUPO_OFERTA       ";
        sql = sql + "        JOIN LY_CONCURSO c ON oc.CONCURSO = c.CONCURSO                                          ";
        sql = sql + "   LEFT JOIN LY_CURSO cur ON oc.CURSO = cur.CURSO ";
        sql = sql + " WHERE 1=1 ";

        // The two branches split competitions in two. If aplicacao matches
        // ConfigInscricaoEB.getNomeConfig() (ignoring case), only ENSINO_BASICO = 'S' is kept. For
        // any other value, including null or blank, ISNULL turns a missing ENSINO_BASICO into 'N',
        // so those rows are kept while 'S' rows are excluded.
        if (!Validacoes.ehNullOuVazio(aplicacao) && aplicacao.equalsIgnoreCase(ConfigInscricaoEB.getNomeConfig())) {
            sql = sql + " AND c.ENSINO_BASICO = 'S' ";
        } else {
            sql = sql + " AND ISNULL(c.ENSINO_BASICO, 'N') <> 'S' ";
        }

        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql = sql + " AND gro.GRUPO_OFERTA = :grupo ";
            param.put("grupo", grupo);
        }

        if (!Validacoes.ehNullOuVazio(subGrupo)) {
            sql = sql + " AND sgro.SUB_GRUPO = :subGrupo ";
            param.put("subGrupo", subGrupo);
        }

        if (!Validacoes.ehNullOuVazio(oferta)) {
            sql = sql + " AND oc.OFERTA_DE_CURSO = :oferta ";
            param.put("oferta", oferta);
        }

        if (!Validacoes.ehNullOuVazio(unidadeResp)) {
            sql = sql + " AND cur.FACULDADE = :unidadeResp ";
            param.put("unidadeResp", unidadeResp);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql = sql + " AND oc.CURSO = :curso ";
            param.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            sql = sql + " AND oc.TURNO = :turno ";
            param.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql = sql + " AND oc.CURRICULO = :curriculo ";
            param.put("curriculo", curriculo);
        }

        if (!Validacoes.ehNullOuVazio(concurso)) {
            sql = sql + " AND oc.CONCURSO = :concurso ";
            param.put("concurso", concurso);
        }

        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            sql = sql + " AND oc.UNIDADE_FISICA = :unidadeFisica ";
            param.put("unidadeFisica", unidadeFisica);
        }

        // So oferta para concurso
        sql = sql + " " + " AND c.STATUS = 'Ativo' " + "                                                                 "
                + " and c.SIMULADO = 'N' " + "                                                                "
                + " and c.DT_INICIO <= CONVERT(date,getdate()) " + "                                          "
                + " and c.DT_FIM >= CONVERT(date,getdate()) " + "                                            ";

        // A null DTINI or DTFIM counts as open on that side. For example, DTINI null and DTFIM
        // yesterday fails the date part, so the row stays only if FN_OFERTA_PERMITE_INTERESSE
        // returns 'S'.
        if (apenasAtivos == true) {
            sql = sql + " " + " AND " + " ( " + " dbo.FN_OFERTA_PERMITE_INTERESSE(oc.OFERTA_DE_CURSO) = 'S' " + " "
                    + " or " + " " + " ( " + " (oc.DTINI is null or oc.DTINI <= CONVERT(date,getdate())) "
                    + " and (oc.DTFIM is null or oc.DTFIM >= CONVERT(date,getdate())) " + "" + " )) " + " ";
        }

        return getRepositorio().buscarSQLDTO(sql, param, Ly_sub_grupo_oferta.class);
    }

    /**
     * Fetches one sub-group by its ID_SUB_GRUPO_OFERTA, after idSubGrupo has passed the
     * mandatory-field check for "Subgrupo".
     */
    @Override
    public Ly_sub_grupo_oferta buscar(String idSubGrupo) {
        Validacoes.validarCampoObrigatorio(idSubGrupo, "Subgrupo");

        String sql = "SELECT * FROM Ly_sub_grupo_oferta where ID_SUB_GRUPO_OFERTA  = :idSubGrupo ";
        DataMap param = new DataMap();

        param.put("idSubGrupo", idSubGrupo);

        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_sub_grupo_oferta.class);
    }

    /**
     * Returns all columns as DataMaps for sub-groups whose SUB_GRUPO is not 'PSeletivo'. Under
     * SQL's comparison rules, rows with a null SUB_GRUPO fail "<>" too and are left out.
     */
    @Override
    public List<DataMap> listarSubGrupoExcetoPSeletivo() {

        String sql = "SELECT * FROM Ly_sub_grupo_oferta where SUB_GRUPO  <> 'PSeletivo'";
        DataMap param = new DataMap();

        return getRepositorio().buscarSqlMap(sql);
    }

    /**
     * Returns id, code and description for sub-groups matching any given filters; with none given,
     * every sub-group is returned. The id and code must match exactly, while the description is
     * matched as a substring.
     */
    @Override
    public List<DataMap> listarSubGrupoSrc(String subGrupo, String descricao, Long idSubGrupoOferta) {
        String sql = "select ID_SUB_GRUPO_OFERTA, SUB_GRUPO, DESCRICAO from LY_SUB_GRUPO_OFERTA where 1=1 ";
        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(idSubGrupoOferta)) {
            sql = sql + " and ID_SUB_GRUPO_OFERTA  = :idSubGrupoOferta ";
            param.put("idSubGrupoOferta", idSubGrupoOferta);
        }

        if (!Validacoes.ehNullOuVazio(subGrupo)) {
            sql = sql + " and SUB_GRUPO  = :subGrupo ";
            param.put("subGrupo", subGrupo);
        }

        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql = sql + " and DESCRICAO  LIKE :descricao ";
            // The value is wrapped in '%' so LIKE finds it anywhere. For example, "Noite" becomes
            // "%Noite%" and matches "Turno Noite A"; any '%' or '_' the caller types still acts as
            // a wildcard.
            param.put("descricao", "%" + descricao + "%");
        }

        return getRepositorio().buscarSqlMap(sql, param);
    }

    /**
     * Builds a pick list of sub-group id plus "group description - sub-group description", sorted
     * by that label. The inner join leaves out sub-groups with no matching group.
     */
    @Override
    public List<DataMap> listar() {
        String sql = "select sg.ID_SUB_GRUPO_OFERTA, "
                + "       g.DESCRICAO + ' - ' + sg.DESCRICAO descr "
                + "  from LY_GRUPO_OFERTA g "
                + " join LY_SUB_GRUPO_OFERTA sg on (g.GRUPO_OFERTA = sg.GRUPO_OFERTA) "
                + " order by DESCR ";
        return getRepositorio().buscarSqlMap(sql);
    }

    /**
     * Passes each filled FL_FIELD_01..10 to ServicoFlexFields with the table and column name and
     * stores the returned value back on the entity. The entity may therefore be changed in place
     * before it is saved. A null entity, or an empty field, is skipped.
     */
    private void validarFlexFields(Ly_sub_grupo_oferta entidadeNova) {
        if (Validacoes.ehNullOuVazio(entidadeNova)) {
            return;
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_01())) {
            entidadeNova.setFl_field_01(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_01",
                    entidadeNova.getFl_field_01()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_02())) {
            entidadeNova.setFl_field_02(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_02",
                    entidadeNova.getFl_field_02()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_03())) {
            entidadeNova.setFl_field_03(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_03",
                    entidadeNova.getFl_field_03()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_04())) {
            entidadeNova.setFl_field_04(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_04",
                    entidadeNova.getFl_field_04()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_05())) {
            entidadeNova.setFl_field_05(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_05",
                    entidadeNova.getFl_field_05()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_06())) {
            entidadeNova.setFl_field_06(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_06",
                    entidadeNova.getFl_field_06()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_07())) {
            entidadeNova.setFl_field_07(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_07",
                    entidadeNova.getFl_field_07()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_08())) {
            entidadeNova.setFl_field_08(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_08",
                    entidadeNova.getFl_field_08()));
        }

        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_09())) {
            entidadeNova.setFl_field_09(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_09",
                    entidadeNova.getFl_field_09()));
        }

        // Tenth and last flex field; a field added to the table would need its own block here to
        // be checked.
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_10())) {
            entidadeNova.setFl_field_10(this.servicoFlexFields.validarFlexField("Ly_sub_grupo_oferta", "FL_FIELD_10",
                    entidadeNova.getFl_field_10()));
        }

    }

}
