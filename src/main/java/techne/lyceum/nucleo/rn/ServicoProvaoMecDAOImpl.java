/*
 * Spring service for Ly_provao_mec with no validation on writes, a lookup with required keys and
 * three listing queries that return DataMaps. The listings build SQL in a StringBuilder, adding a
 * clause and a named parameter only for each non-empty filter. Text filters are wrapped in % so
 * they match substrings, while code filters use equality.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoProvaoMecDAOBase;
import techne.lyceum.nucleo.tabela.Ly_provao_mec;
import techne.lyceum.util.Validacoes;

@Service("servicoProvaoMecDAO")
public class ServicoProvaoMecDAOImpl extends ServicoProvaoMecDAOBase implements ServicoProvaoMecDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarOperacao(Ly_provao_mec entidadeVelha, Ly_provao_mec entidadeNova,
            OperacaoDAO operacao) {

    }


    /**
     * Both keys are checked as required before the query runs. The entity comes from the
     * repository's single-result call.
     */
    @Override
    public Ly_provao_mec obter(String prova, String area) {
        Validacoes.validarCampoObrigatorio(prova, "Prova");
        Validacoes.validarCampoObrigatorio(area, "Àrea");

        DataMap params = new DataMap();
        params.put("prova", prova);
        params.put("area", area);

        String sql = "select * from Ly_provao_mec where prova = :prova and area = :area  ";

        return (Ly_provao_mec) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params,
                Ly_provao_mec.class);
    }

    @Override
    public List<DataMap> listarProvoesMec(String prova, String descricao) {
        StringBuilder sql = new StringBuilder();
        // DISTINCT applies to the whole selected row, not just PROVA, so a prova with two
        // different descriptions appears twice.
        sql.append("SELECT DISTINCT(PROVA), DESCRICAO FROM ly_provao_mec where 1 = 1 ");

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(prova)) {
            sql.append(" AND PROVA = :prova ");
            params.put("prova", prova);
        }

        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql.append(" AND DESCRICAO LIKE :descricao ");
            // The description is wrapped as %value%, so "mat" matches any description containing
            // it and callers pass plain text.
            params.put("descricao", new StringBuilder("%").append(descricao).append("%").toString());
        }

        sql.append(" ORDER BY PROVA ");
        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> listarCursosProvoesMec(String curso, String nome, String prova, String area) {
        StringBuilder sql = new StringBuilder();
        // The base statement has no WHERE, so each filter begins with AND and extends the join's
        // ON condition. For an inner join this filters rows just as a WHERE would. Each clause
        // starts with a space because the stem ends right after C.CURSO.
        sql.append("SELECT DISTINCT C.CURSO, C.NOME FROM LY_CURSO C inner join LY_PROVAO_MEC_CURSO PM  on PM.CURSO = C.CURSO");

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(curso)) {
            sql.append(" AND C.CURSO = :curso ");
            params.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(nome)) {
            sql.append(" AND C.NOME LIKE :nome ");
            params.put("nome", new StringBuilder("%").append(nome).append("%").toString());
        }

        if (!Validacoes.ehNullOuVazio(prova)) {
            sql.append(" AND PM.PROVA = :prova ");
            params.put("prova", prova);
        }

        if (!Validacoes.ehNullOuVazio(area)) {
            sql.append(" AND PM.AREA = :area ");
            params.put("area", area);
        }

        sql.append(" ORDER BY C.CURSO ");

        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }
    
    @Override
    public List<DataMap> listarTiposMatriculaProvao() {
        // Lists the distinct TIPO values of ly_matricula_provao, with no parameters and no
        // ordering.
        String consulta = "SELECT DISTINCT(TIPO) FROM ly_matricula_provao ";
        return getRepositorio().buscarSqlMap(consulta);
    }

}
