/*
 * Reads LY_CONTA_BANCO for a DAO registered with Spring. listar returns typed entities filtered by
 * bank and agency. listarAgencia returns distinct agency codes with a description taken from
 * HD_AGENCIA. Both build their SQL by appending optional named-parameter clauses to a WHERE 1=1
 * base, then pass the text and parameters to the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoContaBancoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conta_banco;

@Service("ServicoContaBancoDAO")
public class ServicoContaBancoDAOImpl extends ServicoContaBancoDAOBase
    implements ServicoContaBancoDAO {

  @Override
  public List<Ly_conta_banco> listar(
      String banco, String agencia) {
    // The 1=1 lets every optional filter begin with "and". For example, listar("1", null) yields
    // ...where 1=1 and banco=:banco ORDER BY BANCO, AGENCIA with one bound parameter.
    String sql = "SELECT * FROM LY_CONTA_BANCO where 1=1 ";

    DataMap param = new DataMap();

    if (!Validacoes.ehNullOuVazio(banco)) {
      sql += "and banco=:banco ";
      param.put("banco", banco);
    }
    if (!Validacoes.ehNullOuVazio(agencia)) {
      sql += "and agencia=:agencia ";
      param.put("agencia", agencia);
    }
    sql += "ORDER BY BANCO, AGENCIA";
    return getRepositorio().buscarSQLDTO(sql, param, Ly_conta_banco.class);
  }

  /**
   * Adds no validation of its own for any operation.
   */
  @Override
  protected void validarOperacao(
      Ly_conta_banco entidadeVelha, Ly_conta_banco entidadeNova, OperacaoDAO operacao) {}

  @Override
  public List<DataMap> listarAgencia(
      String banco, String agencia, String nome) {
    
    Map<String, Object> params = new HashMap<>();
    // The description is the agency code joined by ' - ' to a correlated lookup in HD_AGENCIA.
    // Because it is a scalar subquery, the query fails if a bank and agency pair has more than one
    // HD_AGENCIA row.
    String sql = "SELECT distinct agencia, agencia + ' - ' +(SELECT  NOME FROM HD_AGENCIA WHERE AGENCIA = CB.AGENCIA AND BANCO = CB.BANCO) AS descricao  FROM LY_CONTA_BANCO CB  WHERE 1 = 1 ";
                
    if (!Validacoes.ehNullOuVazio(agencia)) {
      sql += " AND CB.AGENCIA = :agencia ";
      params.put("agencia", agencia);
    }

    if (!Validacoes.ehNullOuVazio(banco)) {
      sql += " AND CB.BANCO = :banco ";
      params.put("banco", banco);
    }

    // Repeats the same lookup so the name matches anywhere in the text, using the surrounding %
    // wildcards.
    if (!Validacoes.ehNullOuVazio(nome)) {
      sql +=
          " and (SELECT  NOME FROM HD_AGENCIA WHERE AGENCIA = CB.AGENCIA AND BANCO = CB.BANCO) LIKE '%'+ :nome +'%' ";
      params.put("nome", nome);
    }

    sql += " ORDER BY CB.agencia ";

    return this.getRepositorio().buscarSqlMap(sql, params);
  }

}
