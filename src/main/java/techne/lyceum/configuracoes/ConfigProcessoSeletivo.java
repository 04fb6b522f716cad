/*
 * Exposes the selection-process settings as typed accessors over the key-value store inherited
 * from Configuracao and DataMap. Each setting has a getCampo method that returns its raw key
 * string. It also has a getter and setter pair that reads with getString or getBigDecimal and
 * writes with put under the same literal key. A renamed key must therefore change in all three
 * places. Values are stored exactly as passed, without the S/N normalisation that sn provides.
 */
package techne.lyceum.configuracoes;

import java.math.BigDecimal;

public class ConfigProcessoSeletivo
  extends Configuracao
{
  /**
   * Returns the same literal as the static getNomeConfig below, so callers with or without an
   * instance see one name; the two must change together.
   */
  public String getNomeConfiguracao()
  {
    return "ProcessoSeletivo";
  }
  
  /**
   * Static twin of getNomeConfiguracao, usable when no instance exists; keep its literal identical
   * to the instance method's.
   */
  public static String getNomeConfig()
  {
    return "ProcessoSeletivo";
  }
  
  /**
   * The getCampo methods only return key strings and never read the store; each literal must equal
   * the key used by the matching getter and setter below, or lookups by that key will miss the
   * stored value.
   */
  public String getCampoEnderecoProcessoSeletivo()
  {
    return "enderecoProcessoSeletivo";
  }
  
  public String getCampoTituloHome()
  {
    return "tituloHome";
  }
  
  public String getCampoDescricaoHome()
  {
    return "descricaoHome";
  }
  
  public String getCampoTituloHome2()
  {
    return "tituloHome2";
  }
  
  public String getCampoDescricaoHome2()
  {
    return "descricaoHome2";
  }
  
  public String getCampoTipoRecuperarSenha()
  {
    return "tipoRecuperarSenha";
  }
  
  /**
   * Unlike the camelCase keys, this key uses underscores; getNomeValidadeRecuperarSenha,
   * getValidadeRecuperarSenha and setValidadeRecuperarSenha all depend on this exact spelling.
   */
  public String getCampoNomeValidadeRecuperarSenha()
  {
    return "validade_recuperar_senha";
  }
  
  public String getCampoVerificaIdadeAluno()
  {
    return "verificaIdadeAluno";
  }
  
  public String getCampoEmailRemetenteRecuperar()
  {
    return "emailRemetenteRecuperar";
  }
  
  public String getCampoNomeRemetenteEmailRecuperar()
  {
    return "nomeRemetenteEmailRecuperar";
  }
  
  public String getCampoEmailRemetenteConfirmacao()
  {
    return "emailRemetenteConfirmacao";
  }
  
  public String getCampoNomeRemetenteEmailConfirmacao()
  {
    return "nomeRemetenteEmailConfirmacao";
  }
  
  public String getCampoPrimeiraOferta()
  {
    return "primeiraOferta";
  }
  
  public String getCampoSegundaOferta()
  {
    return "segundaOferta";
  }
  
  public String getCampoTerceiraOferta()
  {
    return "terceiraOferta";
  }
  
  /**
   * The three offer slots are independent keys; nothing here checks that they differ or that they
   * are filled in order.
   */
  public String getPrimeiraOferta()
  {
    return getString("primeiraOferta");
  }
  
  public void setPrimeiraOferta(String primeiraOferta)
  {
    put("primeiraOferta", primeiraOferta);
  }
  
  public String getSegundaOferta()
  {
    return getString("segundaOferta");
  }
  
  public void setSegundaOferta(String segundaOferta)
  {
    put("segundaOferta", segundaOferta);
  }
  
  public String getTerceiraOferta()
  {
    return getString("terceiraOferta");
  }
  
  public void setTerceiraOferta(String terceiraOferta)
  {
    put("terceiraOferta", terceiraOferta);
  }
  
  public String getDescricaoHome()
  {
    return getString("descricaoHome");
  }
  
  public void setDescricaoHome(String descricaoHome)
  {
    put("descricaoHome", descricaoHome);
  }
  
  public String getDescricaoHome2()
  {
    return getString("descricaoHome2");
  }
  
  public void setDescricaoHome2(String descricaoHome2)
  {
    put("descricaoHome2", descricaoHome2);
  }
  
  public String getEmailRemetenteRecuperar()
  {
    return getString("emailRemetenteRecuperar");
  }
  
  public void setEmailRemetenteRecuperar(String emailRemetenteRecuperar)
  {
    put("emailRemetenteRecuperar", emailRemetenteRecuperar);
  }
  
  /**
   * The method name orders its words differently from the key: it reads
   * nomeRemetenteEmailRecuperar, the key returned by getCampoNomeRemetenteEmailRecuperar.
   */
  public String getNomeEmailRemetenteRecuperar()
  {
    return getString("nomeRemetenteEmailRecuperar");
  }
  
  public void setNomeEmailRemetenteRecuperar(String nomeRemetenteEmailRecuperar)
  {
    put("nomeRemetenteEmailRecuperar", nomeRemetenteEmailRecuperar);
  }
  
  public void setEmailRemetenteConfirmacao(String emailRemetenteConfirmacao)
  {
    put("emailRemetenteConfirmacao", emailRemetenteConfirmacao);
  }
  
  public String getEmailRemetenteConfirmacao()
  {
    return getString("emailRemetenteConfirmacao");
  }
  
  /**
   * Reads nomeRemetenteEmailConfirmacao, the key from getCampoNomeRemetenteEmailConfirmacao,
   * despite the different word order in the method name.
   */
  public String getNomeEmailRemetenteConfirmacao()
  {
    return getString("nomeRemetenteEmailConfirmacao");
  }
  
  public void setNomeEmailRemetenteConfirmacao(String nomeRemetenteEmailConfirmacao)
  {
    put("nomeRemetenteEmailConfirmacao", nomeRemetenteEmailConfirmacao);
  }
  
  public String getEnderecoProcessoSeletivo()
  {
    return getString("enderecoProcessoSeletivo");
  }
  
  public void setEnderecoProcessoSeletivo(String enderecoProcessoSeletivo)
  {
    put("enderecoProcessoSeletivo", enderecoProcessoSeletivo);
  }
  
  /**
   * Reads tipoRecuperarSenha, the key from getCampoTipoRecuperarSenha, even though the method name
   * says Recuperacao.
   */
  public String getTipoRecuperacaoSenha()
  {
    return getString("tipoRecuperarSenha");
  }
  
  public void setTipoRecuperacaoSenha(String tipoRecuperarSenha)
  {
    put("tipoRecuperarSenha", tipoRecuperarSenha);
  }
  
  public String getTituloHome()
  {
    return getString("tituloHome");
  }
  
  public void setTituloHome(String tituloHome)
  {
    put("tituloHome", tituloHome);
  }
  
  public String getTituloHome2()
  {
    return getString("tituloHome2");
  }
  
  public void setTituloHome2(String tituloHome2)
  {
    put("tituloHome2", tituloHome2);
  }
  
  /**
   * Reads the same key as getValidadeRecuperarSenha but through getString, giving the stored value
   * as text rather than as a BigDecimal.
   */
  public String getNomeValidadeRecuperarSenha()
  {
    return getString("validade_recuperar_senha");
  }
  
  /**
   * The setter stores a String, so the inherited getBigDecimal receives that stored text; turning
   * it into a number is left entirely to that method.
   */
  public BigDecimal getValidadeRecuperarSenha()
  {
    return getBigDecimal("validade_recuperar_senha");
  }
  
  public void setValidadeRecuperarSenha(String validade_recuperar_senha)
  {
    put("validade_recuperar_senha", validade_recuperar_senha);
  }
  
  /**
   * Unlike the flags in ConfigTechneGateway, this value is not passed through sn, so for example
   * "s" is stored and returned in lowercase.
   */
  public String getVerificaIdadeAluno()
  {
    return getString("verificaIdadeAluno");
  }
  
  public void setVerificaIdadeAluno(String verificaIdadeAluno)
  {
    put("verificaIdadeAluno", verificaIdadeAluno);
  }
}
