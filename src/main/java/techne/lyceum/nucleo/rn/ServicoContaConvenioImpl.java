/*
 * Answers convenio lookups over LY_CONTA_CONVENIO through an injected Repositorio and returns rows
 * as DataMap lists. listarContasConvenio finds the distinct bank, agency, account, CONVENIO and
 * CARTEIRA combinations tied to charge-group associations that match a filter object.
 * listarConvenio searches by optional bank, agency and account, plus a partial code or
 * description. listarConvenioSeach and getConvenioSeach are thin wrappers over listarConvenio: the
 * first drops the code filter, and the second demands a complete bank account and accepts only a
 * unique match.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.AssociacaoGrupoCobrancaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoContaConvenio")
public class ServicoContaConvenioImpl implements ServicoContaConvenio {

  @Autowired
  private Repositorio repositorio;

  @Override
  public List<DataMap> listarContasConvenio(AssociacaoGrupoCobrancaTD associacaoGrupoCobrancaTD) {

    // Each filter has the form (:x is not null and column = :x) or :x is null. A null value
    // switches that condition off, and a non-null value, even an empty string, must equal the
    // joined LY_ASSOC_GRUPO_COBRANCA column. With every filter null, the LEFT JOINs exclude
    // nothing and each convenio row appears once per distinct selected column set. Any non-null
    // filter drops convenio rows that have no matching association, because their agc columns are
    // null.
    String query = "  SELECT DISTINCT                                                              "
    + "   cc.BANCO as banco,                                                             "
    + "   cc.AGENCIA as agencia,                                                         "
    + "   cc.CONTA_BANCO as contaBanco,                                                         "
    + "   cc.CONVENIO as convenio,                                                       "
    + "   cc.CARTEIRA as carteira,                                                       "
    + "   b.NOME as nome_banco                                                           "
    + " FROM LY_CONTA_CONVENIO cc                                                        "
    + " LEFT JOIN LY_AGREGA_ITEM_COBRANCA aic ON aic.BANCO = cc.BANCO                    "
    + "                       AND aic.AGENCIA = cc.AGENCIA                               "
    + "                       AND aic.CONTA_BANCO = cc.CONTA_BANCO                       "
    + "                       AND aic.CONVENIO = cc.CONVENIO                             "
    + "                       AND aic.CARTEIRA = cc.CARTEIRA                             "
    + " LEFT JOIN LY_ASSOC_GRUPO_COBRANCA agc ON agc.CHAVE_AGREGA_ITEM = aic.CHAVE       "
    + "                       AND agc.GRUPO_AGREGA_ITEM = aic.GRUPO                      "
    + " LEFT JOIN HD_BANCO b ON b.BANCO = cc.BANCO                                       "
    + " WHERE                                                                            "
    + "     (((:grupo is not null) and (agc.GRUPO_AGREGA_ITEM = :grupo )) or (:grupo is null)) and         "
    + "     (((:chave is not null) and (agc.CHAVE_AGREGA_ITEM = :chave )) or (:chave is null)) and          "
    + "     (((:codLanc is not null) and (agc.CODIGO_LANC =:codLanc )) or (:codLanc is null)) and   "
    + "     (((:ano is not null) and (agc.ANO =:ano )) or (:ano is null))  and                    "
    + "     (((:periodo is not null) and (agc.PERIODO =:periodo  )) or (:periodo is null))  and       "
    + "     (((:disciplina is not null) and (agc.DISCIPLINA =:disciplina )) or (:disciplina is null))  and       "
    + "     (((:curso is not null) and (agc.CURSO =:curso )) or (:curso is null))  and        "
    + "     (((:turno is not null) and (agc.TURNO =:turno  )) or (:turno is null))  and          "
    + "     (((:curriculo is not null) and (agc.CURRICULO =:curriculo  )) or (:curriculo is null))  and      "
    + "     (((:serie is not null) and (agc.SERIE =:serie  )) or (:serie is null))  and   "
    + "     (((:unidadeEnsino is not null) and (agc.UNIDADE_ENS =:unidadeEnsino  )) or (:unidadeEnsino is null)) "
    + "     and    (((:unidadeFisica is not null) and (agc.UNIDADE_FIS =:unidadeFisica  )) or (:unidadeFisica is null))              "
    + "     and    (((:turma is not null) and (agc.TURMA =:turma  )) or (:turma is null))"
    + "     and    (((:grupoAluno is not null) and (agc.GRUPO_ALUNO =:grupoAluno  )) or (:grupoAluno is null))"
    + "     and    (((:localOrigem is not null) and (agc.LOCAL_ORIGEM =:localOrigem  )) or (:localOrigem is null))"
    + " AND     (((:tipoDoc is not null) and (agc.TIPO_DOC = :tipoDoc  )) or (:tipoDoc is null)) ";

    // All sixteen keys are bound even when their value is null, because each placeholder appears
    // in the query text and the null tests depend on receiving the value.
    Map<String, Object> params = new HashMap<>();

    params.put("grupo", associacaoGrupoCobrancaTD.getGrupo());
    params.put("chave", associacaoGrupoCobrancaTD.getChave());
    params.put("codLanc", associacaoGrupoCobrancaTD.getCodLancamento());
    params.put("ano", associacaoGrupoCobrancaTD.getAno());
    params.put("periodo", associacaoGrupoCobrancaTD.getPeriodo());
    params.put("disciplina", associacaoGrupoCobrancaTD.getDisciplina());
    params.put("curso", associacaoGrupoCobrancaTD.getCurso());
    params.put("turno", associacaoGrupoCobrancaTD.getTurno());
    params.put("curriculo", associacaoGrupoCobrancaTD.getCurriculo());
    params.put("serie", associacaoGrupoCobrancaTD.getSerie());
    params.put("unidadeEnsino", associacaoGrupoCobrancaTD.getUnidadeEnsino());
    params.put("unidadeFisica", associacaoGrupoCobrancaTD.getUnidadeFisica());
    params.put("turma", associacaoGrupoCobrancaTD.getTurma());
    params.put("grupoAluno", associacaoGrupoCobrancaTD.getGrupoAluno());
    params.put("localOrigem", associacaoGrupoCobrancaTD.getLocalOrigem());
    params.put("tipoDoc", associacaoGrupoCobrancaTD.getTipoDoc());

    return this.repositorio.buscarSqlMap(query, params);
  }

  @Override
  public List<DataMap> listarConvenio( String convenio, String descrConvenio, Short banco, String Agencia, String contaBanco) {

    // Selects only CONVENIO, CARTEIRA and DESCRICAO but orders by the full account key, so rows
    // from the same bank, agency and account come out together.
    String sql = " SELECT CONVENIO, CARTEIRA, DESCRICAO FROM LY_CONTA_CONVENIO "
        + " WHERE 1 = 1 ";

    DataMap params = new DataMap();

    if (!Validacoes.ehNullOuVazio(banco)) {
      sql += " AND BANCO = :banco ";
      params.put("banco", banco);
    }

    if (!Validacoes.ehNullOuVazio(Agencia)) {
      sql += " AND AGENCIA = :agencia ";
      params.put("agencia", Agencia);
    }

    if (!Validacoes.ehNullOuVazio(contaBanco)) {
      sql += " AND CONTA_BANCO = :contaBanco ";
      params.put("contaBanco", contaBanco);
    }

    // Code and description are substring matches, with the % wildcards added around the value in
    // Java. For example, convenio "12" becomes %12% and matches both 123 and 412.
    if (!Validacoes.ehNullOuVazio(convenio)) {
      sql += " AND CONVENIO LIKE :convenio ";
      params.put("convenio", "%" + convenio + "%");
    }

    if (!Validacoes.ehNullOuVazio(descrConvenio)) {
      sql += " AND DESCRICAO LIKE :descrConvennio ";
      params.put("descrConvennio", "%" + descrConvenio + "%");
    }

    sql += " ORDER BY BANCO, AGENCIA, CONTA_BANCO, CONVENIO, CARTEIRA ";
    List<DataMap> retorno = this.repositorio.buscarSqlMap(sql, params);

    return retorno;
  }

  @Override
  public List<DataMap> listarConvenioSeach(String descrConvenio, Short banco, String Agencia,
      String contaBanco) {
    // Passing null for the code leaves only the description, bank, agency and account filters.
    return listarConvenio(null, descrConvenio, banco, Agencia, contaBanco);
  }

  @Override
  public DataMap getConvenioSeach(String convenio, Short banco, String agencia, String contaBanco) {

    // Without all of bank, agency and account, the lookup is skipped and an empty DataMap is
    // returned, not null.
    if (Validacoes.ehNullOuVazio(agencia) || Validacoes.ehNullOuVazio(banco)
        || Validacoes.ehNullOuVazio(contaBanco)) {
      return new DataMap();
    }

    List<DataMap> listaMap = this.listarConvenio(convenio, null, banco, agencia, contaBanco);

    // Because the code is a substring match, a partial code can hit several rows. Zero matches and
    // several matches both yield an empty DataMap, so callers cannot tell them apart.
    if (!Validacoes.ehNullOuVazio(listaMap) && listaMap.size() == 1) {
      return listaMap.get(0);
    }
    return new DataMap();
  }
}
