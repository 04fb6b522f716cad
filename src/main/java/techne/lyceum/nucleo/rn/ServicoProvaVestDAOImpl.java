/*
 * Maintains the LY_PROVA_VEST table as the Spring service servicoProvaVestDAO, adding validation
 * and queries to the inherited DAO base. validarOperacao overrides the base hook. On inserts and
 * updates it sends each non-empty flex field of the new record through servicoFlexFields and
 * writes the returned value back onto the entity. Each query starts from a 'WHERE 1=1' stem,
 * appends one AND clause per non-empty filter, binds the values by name in a DataMap and runs
 * through the repository from getRepositorio. The two search methods both delegate to
 * listarAvaliacaoVest.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoProvaVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_prova_vest;
import techne.lyceum.util.Validacoes;

/**
 * <p>Classe de servicos de manutencao para a tabela Ly_prova_vest
 * </p>
 */
@Service("servicoProvaVestDAO")
public class ServicoProvaVestDAOImpl extends ServicoProvaVestDAOBase implements ServicoProvaVestDAO {

    /**
     * Injected by Spring and used only by validarFlexFields, so it is needed whenever an insert or
     * update carries a non-empty flex field.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarOperacao(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova,
                                   OperacaoDAO operacao) {
        // Other operations skip flex-field validation, and entidadeVelha is never consulted.
        // operacao must not be null, because equals is called on it.
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // Validacao dos FlexFields
            validarFlexFields(entidadeNova);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Ly_prova_vest> listarAvaliacoesVest(String flField01, String flField02, String flField03, String flField04,
                                                  String flField05, String flField06, String flField07, String flField08,
                                                  String flField09, String flField10, QueryAttributes queryAttributes) {

        // A named parameter is added only together with its clause, so every :name in the SQL has
        // a matching entry and no unused name is bound.
        DataMap param = new DataMap();
        // 'WHERE 1=1' lets each optional filter begin with AND whichever filters are present. With
        // all ten filters null or empty, every row is returned.
        String sql = " SELECT * FROM LY_PROVA_VEST WHERE 1=1 ";

        // Null or empty means no filter, and matching is exact equality rather than LIKE. Example:
        // if only flField03 is "X", the SQL becomes WHERE 1=1 AND FL_FIELD_03 = :flField03 ORDER
        // BY PROVAVEST with a single parameter.
        if (!Validacoes.ehNullOuVazio(flField01)) {
            sql += " AND FL_FIELD_01 = :flField01 ";
            param.put("flField01", flField01);
        }

        if (!Validacoes.ehNullOuVazio(flField02)) {
            sql += " AND FL_FIELD_02 = :flField02 ";
            param.put("flField02", flField02);
        }

        if (!Validacoes.ehNullOuVazio(flField03)) {
            sql += " AND FL_FIELD_03 = :flField03 ";
            param.put("flField03", flField03);
        }

        if (!Validacoes.ehNullOuVazio(flField04)) {
            sql += " AND FL_FIELD_04 = :flField04 ";
            param.put("flField04", flField04);
        }

        if (!Validacoes.ehNullOuVazio(flField05)) {
            sql += " AND FL_FIELD_05 = :flField05 ";
            param.put("flField05", flField05);
        }

        if (!Validacoes.ehNullOuVazio(flField06)) {
            sql += " AND FL_FIELD_06 = :flField06 ";
            param.put("flField06", flField06);
        }

        if (!Validacoes.ehNullOuVazio(flField07)) {
            sql += " AND FL_FIELD_07 = :flField07 ";
            param.put("flField07", flField07);
        }
        
        if (!Validacoes.ehNullOuVazio(flField08)) {
            sql += " AND FL_FIELD_08 = :flField08 ";
            param.put("flField08", flField08);
        }

        if (!Validacoes.ehNullOuVazio(flField09)) {
            sql += " AND FL_FIELD_09 = :flField09 ";
            param.put("flField09", flField09);
        }

        if (!Validacoes.ehNullOuVazio(flField10)) {
            sql += " AND FL_FIELD_10 = :flField10 ";
            param.put("flField10", flField10);
        }


        sql += " ORDER BY PROVAVEST ";

        // queryAttributes is passed straight to the repository, and the rows are mapped onto
        // Ly_prova_vest.
        return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_vest.class, queryAttributes);
    }

    /**
     * Returns only PROVAVEST and DESCRICAO as DataMaps. The LIKE values are bound exactly as
     * given, with no wildcards added, so a value without % matches the same rows as equality.
     */
    public List<DataMap> listarAvaliacaoVest(String avaliacao, String descricao) {
        String sql = " SELECT  PROVAVEST, DESCRICAO FROM LY_PROVA_VEST WHERE 1 = 1 ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(avaliacao)) {
            // This clause has no leading space and relies on the stem ending with one.
            sql += "AND PROVAVEST like :avaliacao ";
            params.put("avaliacao", avaliacao);
        }

        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql += " AND DESCRICAO like :descricao  ";
            params.put("descricao", descricao);
        }

        sql += " ORDER BY DESCRICAO, PROVAVEST ";

        List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);

        return retorno;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarAvaliacaoVestSearch(String descricao) {
        // Passing null for avaliacao turns off the code filter, so the search runs on description
        // alone.
        return listarAvaliacaoVest(null, descricao);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataMap getAvaliacaoVestSearch(String avaliacao) {
        // Only null is caught here. An empty string reaches listarAvaliacaoVest, which ignores it,
        // so every row is listed and the single-result check below decides the outcome.
        if (avaliacao == null) {
            return new DataMap();
        }

        List<DataMap> listaMap = listarAvaliacaoVest(avaliacao, null);
        // Only an exact single match is returned. Zero matches, or several (for example "A%"
        // hitting two codes), both give an empty DataMap, so callers cannot tell "not found" from
        // "ambiguous".
        if (listaMap != null && listaMap.size() == 1) {
            return listaMap.get(0);
        }

        return new DataMap();
    }

    /**
     * A null entity is ignored. Each of the ten flex fields is validated on its own, using the
     * table name LY_PROVA_VEST and its column name. The returned value replaces the field, so the
     * entity is changed in place, and null or empty fields are left alone.
     */
    private void validarFlexFields(Ly_prova_vest entidade) {
        if (entidade == null) {
            return;
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_01", entidade.getFl_field_01()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_02", entidade.getFl_field_02()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_03", entidade.getFl_field_03()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_04", entidade.getFl_field_04()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_05", entidade.getFl_field_05()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_06", entidade.getFl_field_06()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_07", entidade.getFl_field_07()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_08", entidade.getFl_field_08()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_09", entidade.getFl_field_09()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_PROVA_VEST", "FL_FIELD_10", entidade.getFl_field_10()));
        }
    }
}
