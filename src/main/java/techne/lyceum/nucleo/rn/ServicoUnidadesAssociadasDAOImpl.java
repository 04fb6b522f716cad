/*
 * Reads associations between teaching units and physical units from LY_UNIDADES_ASSOCIADAS with
 * native SQL, through the repository that getRepositorio exposes from the inherited base class.
 * obter and listarCodigosUnidadesFisicasDaUnidadeEnsino pass their codes to
 * Validacoes.validarCampoObrigatorio before querying. The listing methods add an equality clause
 * only for the filters supplied. validarOperacao has an empty body, so this class adds no checks
 * of its own when it is called.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoUnidadesAssociadasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_unidades_associadas;
import techne.lyceum.util.Validacoes;

/**
 * 
 * Implementa os métodos de acesso a dados específicos para a entidade de Unidades Associadas.<br />
 * 
 */
@Service("servicoUnidadesAssociadasDAO")
public class ServicoUnidadesAssociadasDAOImpl
    extends ServicoUnidadesAssociadasDAOBase
    implements ServicoUnidadesAssociadasDAO {


  /**
   * Matches on both columns at once, and the single row is mapped straight to
   * Ly_unidades_associadas.
   */
  @Override
	public Ly_unidades_associadas obter(String codUnidadeEnsino, String codUnidadeFisica) {

    Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade Ensino");
    Validacoes.validarCampoObrigatorio(codUnidadeFisica, "Código da Unidade Física");

    final String query = " SELECT * FROM LY_UNIDADES_ASSOCIADAS "
                       + " WHERE UNIDADE_ENS = :codUnidadeEnsino AND UNIDADE_FIS = :codUnidadeFisica ";

    final Map<String, Object> params = new HashMap<>();
    params.put("codUnidadeEnsino", codUnidadeEnsino);
    params.put("codUnidadeFisica", codUnidadeFisica);

    return (Ly_unidades_associadas) getRepositorio().buscarResultadoUnicoSQLDTO(query,
                                                                                params,
                                                                                Ly_unidades_associadas.class);

  }

  @Override
  public List<String> listarCodigosUnidadesFisicasDaUnidadeEnsino(String codUnidadeEnsino) {
    Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade Ensino");

    // The lowercase alias unidade_fis is the key that getString reads in the loop below. Changing
    // one without the other would make every collected code come back from an absent key.
    final String query = " SELECT UNIDADE_FIS as unidade_fis FROM LY_UNIDADES_ASSOCIADAS "
                       + " WHERE UNIDADE_ENS = :codUnidadeEnsino ";

    final Map<String, Object> params = new HashMap<>();
    params.put("codUnidadeEnsino", codUnidadeEnsino);

    final List<DataMap> listaUnidadesMap = getRepositorio().buscarSqlMap(query, params);

    // Returns null for no rows rather than an empty list, so callers must check for null before
    // iterating.
    if(listaUnidadesMap != null && !listaUnidadesMap.isEmpty()) {
      final List<String> listaCodigosUnidadesFisicas = new ArrayList<>();
      for (DataMap unidadeMap : listaUnidadesMap) {
        listaCodigosUnidadesFisicas.add(unidadeMap.getString("unidade_fis"));
      }
      return listaCodigosUnidadesFisicas;
    }

    return null;
  }

  /**
   * Filters are tested only against null, so an empty string is still applied and matches only
   * codes equal to "". listarVwFaculdade skips null or empty values instead.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public List<DataMap> listar(String codUnidadeEnsinoExato, String codUnidadeFisicaExato) {

    String consulta = "SELECT ua.UNIDADE_FIS as unidade_fis, "
        + "       ua.UNIDADE_ENS as unidade_ens "
        + "FROM LY_UNIDADES_ASSOCIADAS ua "
        + "WHERE 1 = 1 ";

    final Map<String, Object> params = new HashMap<>();
    // When both codes are null, the query lists every association and is run with an empty
    // parameter map.
    if(codUnidadeEnsinoExato != null 
        || codUnidadeFisicaExato != null) {
      if(codUnidadeEnsinoExato != null){
        consulta += "AND ua.UNIDADE_ENS = :codUnidadeEnsinoExato ";
        params.put("codUnidadeEnsinoExato", codUnidadeEnsinoExato);
      }
      if(codUnidadeFisicaExato != null){
        consulta += "AND ua.UNIDADE_FIS = :codUnidadeFisicaExato ";
        params.put("codUnidadeFisicaExato",   codUnidadeFisicaExato);
      }
    }

    return getRepositorio().buscarSqlMap(consulta, params);
  }

  @Override
  protected void validarOperacao(Ly_unidades_associadas entidadeVelha,
      Ly_unidades_associadas entidadeNova, OperacaoDAO operacao) {

  }
  
  @SuppressWarnings("unchecked")
  @Override
public List<Ly_unidades_associadas> listarVwFaculdade(String unidEnsino, String unidFisica){
	  // VW_FACULDADE is joined twice, once for each side, so an association is returned only when
	  // both codes exist in the view. The two full names come back as ensino and fisica.
	  String sql="select distinct u.*, v.NOME_COMP as ensino, v2.NOME_COMP as fisica \n"
	  		+ "from LY_UNIDADES_ASSOCIADAS u \n"
	  		+ "join VW_FACULDADE v on u.UNIDADE_ENS=v.FACULDADE \n"
	  		+ "join VW_FACULDADE v2 on u.UNIDADE_FIS=v2.FACULDADE \n"
	  		+ "where 1=1 ";
	  DataMap param=new DataMap();
	  
	  if(!Validacoes.ehNullOuVazio(unidEnsino)){
		  sql+= "and u.UNIDADE_ENS = :unidEnsino ";
		  param.put("unidEnsino", unidEnsino);
	  }
	  if(!Validacoes.ehNullOuVazio(unidFisica)){
		  sql+= "and u.UNIDADE_FIS = :unidFisica ";
		  param.put("unidFisica", unidFisica);
	  }
	  
	  return getRepositorio().buscarSQLDTO(sql, param, Ly_unidades_associadas.class);
  }


}
