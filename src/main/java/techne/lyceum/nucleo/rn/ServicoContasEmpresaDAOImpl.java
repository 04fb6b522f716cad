/*
 * Reads and writes LY_CONTAS_EMPRESA through the inherited repository. listar returns all rows,
 * and obter returns rows joined with their bank name, optionally for one company. incluirNaMao
 * inserts a row with hand-written SQL after running the base class's validation steps itself.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoContasEmpresaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contas_empresa;
import techne.lyceum.util.Validacoes;

@Service("servicoContasEmpresaDAO")
public class ServicoContasEmpresaDAOImpl extends ServicoContasEmpresaDAOBase
    implements ServicoContasEmpresaDAO {

  @Override
  public List<Ly_contas_empresa> listar() {

    // There is no WHERE or ORDER BY, so every row is returned in no guaranteed order.
    String sql = new String("SELECT * FROM LY_CONTAS_EMPRESA");

    return this.getRepositorio().buscarSQLDTO(sql, Ly_contas_empresa.class);
  }

  @Override
  protected void validarOperacao(
      Ly_contas_empresa entidadeVelha, Ly_contas_empresa entidadeNova, OperacaoDAO operacao) {}

  @Override
  public List<Ly_contas_empresa> obter(String empresa) {

    // The INNER JOIN drops accounts whose BANCO has no row in BANCOS. An empresa rejected by
    // Validacoes.ehNullOuVazio returns every remaining row.
    String sql =
        new String("SELECT CB.*, B.NOME FROM LY_CONTAS_EMPRESA CB INNER JOIN BANCOS B ON CB.BANCO = B.BANCO WHERE 1=1 ");

    DataMap params =  new DataMap();


    if (!Validacoes.ehNullOuVazio(empresa)) {
      sql += "AND EMPRESA = :empresa ";
      params.put("empresa", empresa);
    }

    return this.getRepositorio().buscarSQLDTO(sql, params, Ly_contas_empresa.class);
  }

  @Override
  public Ly_contas_empresa incluirNaMao(
      Ly_contas_empresa entidadeNova) {
    
    // The checks mirror an insert with no previous entity and end with the empty validarOperacao.
    // They all run before any SQL, so if one throws, nothing is inserted.
    this.validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
    this.validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    this.validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    this.validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
    this.validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
    this.validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

    String sql = " insert into LY_CONTAS_EMPRESA "
        + " (EMPRESA,BANCO,AGENCIA,CONTA_BANCO,OBS) "
        + " values (:empresa,:banco,:agencia,:conta_banco,:obs)";

    Map<String, Object> param = new HashMap<>();
    param.put("empresa", entidadeNova.getEmpresa());
    param.put("banco", entidadeNova.getBanco());
    param.put("agencia", entidadeNova.getAgencia());
    param.put("conta_banco", entidadeNova.getConta_banco());
    param.put("obs", entidadeNova.getObs());

    // CHAVE is not in the column list. The string that executaInsert returns is parsed by new
    // Long, which throws NumberFormatException for non-numeric text, and is stored on the same
    // entity that is then returned.
    String retorno = this.getRepositorio().executaInsert(sql, param);

    entidadeNova.setChave(new Long(retorno));

    return entidadeNova;
  }
}
