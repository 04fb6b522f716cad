package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEspecialDAOBase;
import techne.lyceum.nucleo.tabela.Ly_especial;
import techne.lyceum.util.Validacoes;

/**
 * validarOperacao here adds no checks of its own for any operation.
 */
@Service("servicoEspecialDAO")
public class ServicoEspecialDAOImpl extends ServicoEspecialDAOBase implements ServicoEspecialDAO {
  
  
  /**
   * Retorna uma lista de Ly_especial para exibição na tela.
   * 
   * @param candidato
   *          Candidato
   * @param concurso
   *          Concurso
   * @param tipo_func
   *          Tipo Func
   * @param unidade_trab
   *          Unidade Trab
   * @return List<Ly_especial>
   * */
  @Override
  public List<Ly_especial> listar(String candidato, String concurso, String tipo_func, String unidade_trab) {
    // Inner joins drop rows whose candidate or concurso has no match; the left join keeps rows
    // without a physical unit, leaving nomeUnidFisica null.
    StringBuilder sql = new StringBuilder("SELECT distinct e.*,c.NOME_COMPL nomeCandidato, co.DESCRICAO as descricaoConcurso, u.NOME_COMP as nomeUnidFisica \n"
      + "FROM  Ly_Especial e \n"
      + "join LY_CANDIDATO c on e.CANDIDATO=c.CANDIDATO \n"
      + "join LY_CONCURSO co on e.CONCURSO=co.CONCURSO \n"
      + "left join LY_UNIDADE_FISICA u on e.UNIDADE_TRAB=u.UNIDADE_FIS \n"
      + "WHERE 1=1 ");
    
    // Each filter is appended only when given; with all four empty the query lists every row.
    DataMap param = new DataMap();
    if(!Validacoes.ehNullOuVazio(candidato)) {
      sql.append(" AND e.CANDIDATO = :candidato ");
      param.put("candidato", candidato);
    }
    if(!Validacoes.ehNullOuVazio(concurso)) {
      sql.append(" AND e.CONCURSO = :concurso ");
      param.put("concurso", concurso);
    }
    if(!Validacoes.ehNullOuVazio(tipo_func)) {
      sql.append(" AND e.TIPO_FUNC = :tipo_func ");
      param.put("tipo_func", tipo_func);
    }
    if(!Validacoes.ehNullOuVazio(unidade_trab)) {
      sql.append(" AND e.UNIDADE_TRAB = :unidade_trab ");
      param.put("unidade_trab", unidade_trab);
    }
    
    // Ordering follows the four filter columns, so rows group by candidate, then concurso.
    sql.append(" ORDER BY e.CANDIDATO, e.CONCURSO, e.TIPO_FUNC, e.UNIDADE_TRAB ");
    
    return (List<Ly_especial>) getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_especial.class);
  }
  
  /**********************************************************************************
   *               Método VALIDAR OPERACAO
   **********************************************************************************/
  /**
   * Método de validação de dados para operações de inserção, alteração e remoção.
   * 
   * @param entidadeVelha
   *          Objeto entidade contendo os dados atuais dentro do banco.(util para alteração)
   * @param entidadeNova
   *          Objeto entidade contendo os dados que foram informados.
   * @param operacao
   *          Valor do enum tipando qual a operação que está sendo executada.
   * */
  @Override
  protected void validarOperacao(Ly_especial entidadeVelha, Ly_especial entidadeNova, OperacaoDAO operacao) {
  }
  
  /**
   * Não implementado; sempre retorna null.
   * 
   * @return null
   * */
  @Override
  public List<Ly_especial> listar() {
    return null;
  }
  
}
