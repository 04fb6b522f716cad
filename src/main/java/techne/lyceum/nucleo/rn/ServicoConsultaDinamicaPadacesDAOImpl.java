/*
 * Maintains LY_CONSULTA_DINAMICA_PADACES, the table linking dynamic queries to PADACES values,
 * which ServicoConsultaDinamicaDAOImpl reads when listing queries for a non-privileged user. The
 * listing shows, for one PADACES, which queries are linked. The insert and delete methods take the
 * same DataMap shape, reading the query ID from key ID and the PADACES from key PADACES. Each
 * method runs its SQL through the injected Repositorio inside a Spring transaction.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.dao.ServicoConsultaDinamicaPadacesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_padaces;
import techne.lyceum.util.Validacoes;

@Service("ServicoConsultaDinamicaPadacesDAO")
public class ServicoConsultaDinamicaPadacesDAOImpl extends ServicoConsultaDinamicaPadacesDAOBase implements ServicoConsultaDinamicaPadacesDAO {

  @Autowired
  Repositorio repositorio;

  /**
   * A new entity is required on insertion and update, and the previous entity on update and
   * removal.
   */
  @Override
  protected void validarOperacao( Ly_consulta_dinamica_padaces entidadeVelha,
                                  Ly_consulta_dinamica_padaces entidadeNova, OperacaoDAO operacao ) {

    if ( operacao.equals( OperacaoDAO.INSERCAO )||
         operacao.equals( OperacaoDAO.ALTERACAO ) ) {
      Validacoes.validarCampoObrigatorio(entidadeNova, "Padrão de Acesso/Consulta Dinâmica");
      if ( operacao.equals( OperacaoDAO.ALTERACAO ) ) {
        Validacoes.validarCampoObrigatorio(entidadeVelha, "Padrão de Acesso/Consulta Dinâmica a ser alterado");
      }

    }

    if ( operacao.equals( OperacaoDAO.ALTERACAO )|| 
         operacao.equals( OperacaoDAO.REMOCAO ) ) {
      Validacoes.validarCampoObrigatorio(entidadeVelha, "Padrão de Acesso/Consulta Dinâmica");
      Validacoes.validarCampoObrigatorio(entidadeVelha, "Padrão de Acesso/Consulta Dinâmica a ser alterado");
    }

  }

  @Transactional
  @Override
  public List<DataMap> listarPadraoAcessoConsultaDinamica(String padAces) {
    Validacoes.validarCampoObrigatorio(padAces, "Padrão de Acesso");
    DataMap param = new DataMap();
    // The LEFT JOIN keeps every query in the result. ID_CONSULTA_DINAMICA is null for queries not
    // linked to padAces, so linked and unlinked queries come back in one list ordered by type and
    // title.
    String sql ="SELECT DISTINCT CD.TIPO, CD.ID, CD.TITULO, CDP.ID_CONSULTA_DINAMICA "+
        "FROM LY_CONSULTA_DINAMICA CD "+
        " LEFT JOIN LY_CONSULTA_DINAMICA_PADACES CDP ON (CD.ID = CDP.ID_CONSULTA_DINAMICA "+
        " AND CDP.PADACES = :padAces) "+
        " ORDER BY CD.TIPO, CD.TITULO ";


    param.put("padAces", padAces);
    List<DataMap> retorno = repositorio.buscarSqlMap(sql, param);

    // An empty result is returned as null, not as an empty list, so callers must check for null.
    if (Validacoes.ehNullOuVazio(retorno)) {
      return null;

    }

    return retorno;
  }

  @Transactional
  @Override
  public void incluirPadAcesConsultaDinamica(DataMap padAcesConsultaDin) {
    Validacoes.validarCampoObrigatorio(padAcesConsultaDin, "Padrão de Acesso/Consulta Dinâmica");

    // The VALUES list names no columns, so the two values fill the table's columns in order: query
    // ID first, then PADACES.
    String Sql = "INSERT INTO LY_CONSULTA_DINAMICA_PADACES VALUES(:idConsultaDinamica,:padAces)";

    DataMap param = new DataMap();
    param.put("idConsultaDinamica",padAcesConsultaDin.getString("ID"));
    param.put("padAces",padAcesConsultaDin.getString("PADACES"));

    repositorio.executaSQL(Sql, param);

  }

  @Transactional
  @Override
  public void excluirPadAcesConsultaDinamica(DataMap padAcesConsultaDin) {
    Validacoes.validarCampoObrigatorio(padAcesConsultaDin, "Padrão de Acesso/Consulta Dinâmica");

    // Deletes only the link that matches both the query ID and the PADACES.
    String Sql = "DELETE FROM LY_CONSULTA_DINAMICA_PADACES "+   
        " WHERE ID_CONSULTA_DINAMICA = :idConsultaDinamica "+
        " AND PADACES = :padAces";

    DataMap param = new DataMap();
    param.put("idConsultaDinamica",padAcesConsultaDin.getString("ID"));
    param.put("padAces",padAcesConsultaDin.getString("PADACES"));

    repositorio.executaSQL(Sql, param);

  }

}
