package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/**
 * Holds column metadata for the LY_UNIDADE_ENSINO table, typed to Ly_unidade_ensino. The class is
 * abstract, so only subclasses are instantiated; this base holds just the table name and the
 * column list.
 */
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino>
{
  /**
   * Recupera o nome da tabela desta entidade no banco de dados.
   *
   * @return uma string contendo o nome da tabela mapeada por esta entidade.
   */
  public String getTabela()
  {
    // The upper-case literal is returned unchanged on every call. getDefinicaoColunas describes
    // the columns of this same table, so the two methods must change together.
    return "LY_UNIDADE_ENSINO";
  }

  /**
   * Recupera a lista de colunas do SGBD desta entidade.
   *
   * Cada mapeamento informa o nome, o tipo e o tamanho de uma coluna da
   * tabela desta entidade.
   *
   * @return uma lista de mapeamentos para as colunas do SGBD que fazem parte da
   *         tabela desta entidade.
   */
  public List<DataMap> getDefinicaoColunas()
  {
    // A fresh list is built on every call, so a caller that adds, removes or reorders entries
    // changes only its own copy. Entries keep the insertion order below, with UNIDADE_ENS first
    // and CLASSIFICACAO last.
    List<DataMap> listaColunas = new ArrayList<>();

    DataMap unidade_ens = new DataMap();
    // Every entry uses the same three keys: nomeColuna, tipoColuna and tamanhoColuna. A misspelled
    // key in one block would leave that column without a value under the expected key.
    unidade_ens.put("nomeColuna", "UNIDADE_ENS");
    unidade_ens.put("tipoColuna", "T_CODIGO");
    // The size is stored as a boxed Integer, not a string.
    unidade_ens.put("tamanhoColuna", 20);
    listaColunas.add(unidade_ens);

    DataMap nome_comp = new DataMap();
    nome_comp.put("nomeColuna", "NOME_COMP");
    nome_comp.put("tipoColuna", "T_ALFALARGE");
    nome_comp.put("tamanhoColuna", 100);
    listaColunas.add(nome_comp);

    DataMap nome_abrev = new DataMap();
    nome_abrev.put("nomeColuna", "NOME_ABREV");
    nome_abrev.put("tipoColuna", "T_ALFAMEDIUM");
    nome_abrev.put("tamanhoColuna", 50);
    listaColunas.add(nome_abrev);

    DataMap endereco = new DataMap();
    endereco.put("nomeColuna", "ENDERECO");
    endereco.put("tipoColuna", "T_ALFAMEDIUM");
    endereco.put("tamanhoColuna", 50);
    listaColunas.add(endereco);

    DataMap end_num = new DataMap();
    end_num.put("nomeColuna", "END_NUM");
    end_num.put("tipoColuna", "T_ALFASMALL");
    end_num.put("tamanhoColuna", 15);
    listaColunas.add(end_num);

    DataMap end_compl = new DataMap();
    end_compl.put("nomeColuna", "END_COMPL");
    end_compl.put("tipoColuna", "T_ALFAMEDIUM");
    end_compl.put("tamanhoColuna", 50);
    listaColunas.add(end_compl);

    DataMap bairro = new DataMap();
    bairro.put("nomeColuna", "BAIRRO");
    bairro.put("tipoColuna", "T_ALFAMEDIUM");
    bairro.put("tamanhoColuna", 50);
    listaColunas.add(bairro);

    DataMap municipio = new DataMap();
    municipio.put("nomeColuna", "MUNICIPIO");
    municipio.put("tipoColuna", "T_CODIGO");
    municipio.put("tamanhoColuna", 20);
    listaColunas.add(municipio);

    DataMap cep = new DataMap();
    cep.put("nomeColuna", "CEP");
    cep.put("tipoColuna", "T_CEP");
    cep.put("tamanhoColuna", 9);
    listaColunas.add(cep);

    DataMap caixa_postal = new DataMap();
    caixa_postal.put("nomeColuna", "CAIXA_POSTAL");
    caixa_postal.put("tipoColuna", "T_ALFASMALL");
    caixa_postal.put("tamanhoColuna", 15);
    listaColunas.add(caixa_postal);

    DataMap fone = new DataMap();
    fone.put("nomeColuna", "FONE");
    fone.put("tipoColuna", "T_TELEFONE");
    fone.put("tamanhoColuna", 30);
    listaColunas.add(fone);

    DataMap fax = new DataMap();
    fax.put("nomeColuna", "FAX");
    fax.put("tipoColuna", "T_TELEFONE");
    fax.put("tamanhoColuna", 30);
    listaColunas.add(fax);

    DataMap cgc = new DataMap();
    cgc.put("nomeColuna", "CGC");
    cgc.put("tipoColuna", "T_CGC");
    cgc.put("tamanhoColuna", 19);
    listaColunas.add(cgc);

    // Most columns use T_-prefixed type names. E_MAIL, CCM, TIPO and CLASSIFICACAO use varchar,
    // and STAMP_ATUALIZACAO uses datetime, so the type strings do not all follow one pattern.
    DataMap e_mail = new DataMap();
    e_mail.put("nomeColuna", "E_MAIL");
    e_mail.put("tipoColuna", "varchar");
    e_mail.put("tamanhoColuna", 100);
    listaColunas.add(e_mail);

    DataMap turmapref = new DataMap();
    turmapref.put("nomeColuna", "TURMAPREF");
    turmapref.put("tipoColuna", "T_SIMNAO");
    turmapref.put("tamanhoColuna", 1);
    listaColunas.add(turmapref);

    DataMap ccm = new DataMap();
    ccm.put("nomeColuna", "CCM");
    ccm.put("tipoColuna", "varchar");
    ccm.put("tamanhoColuna", 20);
    listaColunas.add(ccm);

    DataMap mnemonico = new DataMap();
    mnemonico.put("nomeColuna", "MNEMONICO");
    mnemonico.put("tipoColuna", "T_MNEMONICO");
    mnemonico.put("tamanhoColuna", 2);
    listaColunas.add(mnemonico);

    DataMap outra_faculdade = new DataMap();
    outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
    outra_faculdade.put("tipoColuna", "T_CODIGO");
    outra_faculdade.put("tamanhoColuna", 20);
    listaColunas.add(outra_faculdade);

    DataMap banco = new DataMap();
    banco.put("nomeColuna", "BANCO");
    banco.put("tipoColuna", "T_NUMERO_PEQUENO");
    banco.put("tamanhoColuna", 3);
    listaColunas.add(banco);

    DataMap agencia = new DataMap();
    agencia.put("nomeColuna", "AGENCIA");
    agencia.put("tipoColuna", "T_ALFASMALL");
    agencia.put("tamanhoColuna", 15);
    listaColunas.add(agencia);

    DataMap conta_banco = new DataMap();
    conta_banco.put("nomeColuna", "CONTA_BANCO");
    conta_banco.put("tipoColuna", "T_ALFASMALL");
    conta_banco.put("tamanhoColuna", 15);
    listaColunas.add(conta_banco);

    DataMap titular = new DataMap();
    titular.put("nomeColuna", "TITULAR");
    titular.put("tipoColuna", "T_ALFAMEDIUM");
    titular.put("tamanhoColuna", 50);
    listaColunas.add(titular);

    DataMap web_site = new DataMap();
    web_site.put("nomeColuna", "WEB_SITE");
    web_site.put("tipoColuna", "T_ALFALARGE");
    web_site.put("tamanhoColuna", 100);
    listaColunas.add(web_site);

    DataMap inep_faculdade = new DataMap();
    inep_faculdade.put("nomeColuna", "INEP_FACULDADE");
    inep_faculdade.put("tipoColuna", "T_CODIGO");
    inep_faculdade.put("tamanhoColuna", 20);
    listaColunas.add(inep_faculdade);

    DataMap inscr_estadual = new DataMap();
    inscr_estadual.put("nomeColuna", "INSCR_ESTADUAL");
    inscr_estadual.put("tipoColuna", "T_ALFAMEDIUM");
    inscr_estadual.put("tamanhoColuna", 50);
    listaColunas.add(inscr_estadual);

    DataMap marca = new DataMap();
    marca.put("nomeColuna", "MARCA");
    marca.put("tipoColuna", "T_CODIGO");
    marca.put("tamanhoColuna", 20);
    listaColunas.add(marca);

    DataMap grupo = new DataMap();
    grupo.put("nomeColuna", "GRUPO");
    grupo.put("tipoColuna", "T_CODIGO");
    grupo.put("tamanhoColuna", 20);
    listaColunas.add(grupo);

    DataMap stamp_atualizacao = new DataMap();
    stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
    stamp_atualizacao.put("tipoColuna", "datetime");
    stamp_atualizacao.put("tamanhoColuna", 23);
    listaColunas.add(stamp_atualizacao);

    DataMap nucleo = new DataMap();
    nucleo.put("nomeColuna", "NUCLEO");
    nucleo.put("tipoColuna", "T_CODIGO");
    nucleo.put("tamanhoColuna", 20);
    listaColunas.add(nucleo);

    DataMap setor = new DataMap();
    setor.put("nomeColuna", "SETOR");
    setor.put("tipoColuna", "T_ALFASMALL");
    setor.put("tamanhoColuna", 15);
    listaColunas.add(setor);

    DataMap tipo = new DataMap();
    tipo.put("nomeColuna", "TIPO");
    tipo.put("tipoColuna", "varchar");
    tipo.put("tamanhoColuna", 40);
    listaColunas.add(tipo);

    DataMap dependencia_adm = new DataMap();
    dependencia_adm.put("nomeColuna", "DEPENDENCIA_ADM");
    dependencia_adm.put("tipoColuna", "T_ALFALARGE");
    dependencia_adm.put("tamanhoColuna", 100);
    listaColunas.add(dependencia_adm);

    DataMap classificacao = new DataMap();
    classificacao.put("nomeColuna", "CLASSIFICACAO");
    classificacao.put("tipoColuna", "varchar");
    classificacao.put("tamanhoColuna", 40);
    listaColunas.add(classificacao);

    // The list holds 33 column entries. Nothing here rejects a repeated nomeColuna, so adding a
    // block twice yields two entries for the same column.
    return listaColunas;
  }
}
