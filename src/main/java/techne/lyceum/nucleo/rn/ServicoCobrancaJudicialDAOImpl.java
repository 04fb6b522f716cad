/*
 * Read queries for judicial-collection tables that go through the inherited repository. Each
 * method builds SQL text, binds named parameters in a map where it needs them, and returns raw
 * DataMap rows rather than mapped entities. validarOperacao is empty, so this subclass adds no
 * checks before writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCobrancaJudicialDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;
import techne.lyceum.util.Validacoes;

@Service("ServicoCobrancaJudicialDAO")
public class ServicoCobrancaJudicialDAOImpl extends ServicoCobrancaJudicialDAOBase implements ServicoCobrancaJudicialDAO {

    @Override
    protected void validarOperacao(Ly_cobranca_judicial entidadeVelha, Ly_cobranca_judicial entidadeNova, OperacaoDAO operacao) {
    }

    /**
     * Returns the single LY_COBRANCA_JUDICIAL row for the charge code, exactly as
     * buscaResultadoUnicoSql gives it; that result replaces the DataMap created on the first line.
     */
    @Override
    public DataMap listar(Long cobranca) {
        DataMap dadosCobranca = new DataMap();
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("cobranca", cobranca);
        String sql = "select * from LY_COBRANCA_JUDICIAL where cobranca = :cobranca ";

        dadosCobranca = getRepositorio().buscaResultadoUnicoSql(sql.toString(), parametros);

        return dadosCobranca;
    }

    @Override
    public List<DataMap> listarTipoAcao() {
        // A fixed query with no parameters, ordered by TIPO_ACAO.
        String sql = " SELECT TIPO_ACAO,DESCRICAO FROM LY_JUR_TIPO_ACOES  ORDER BY TIPO_ACAO";

        return getRepositorio().buscarSqlMap(sql.toString());
    }
    
    @Override
    public List<DataMap> listarMantenedoras(String codigo, String descricao) {
        // The always-true 1 = 1 lets each optional filter below be appended with a leading AND.
        String sql = "select OUTRA_FACULDADE, NOME_COMP from LY_OUTRAS_FACULDADES where 1 = 1 ";
        Map<String, Object> pars = new HashMap<String, Object>();
        
        if (!Validacoes.ehNullOuVazio(codigo)) {
            sql += " AND outra_faculdade like :codigo ";
            // Each filter value is wrapped in % for a contains match, so codigo "12" matches
            // "A120" as well as "12". With neither filter set, every row is returned, ordered by
            // OUTRA_FACULDADE.
            pars.put("codigo", "%" + codigo + "%");
        }
        
        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql += " AND NOME_COMP like :descricao ";
            pars.put("descricao", "%" + descricao + "%");
        }
        
        sql += " order by OUTRA_FACULDADE ";
        
        return getRepositorio().buscarSqlMap(sql,pars);
    }

}
