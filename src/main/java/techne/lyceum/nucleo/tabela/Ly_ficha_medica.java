package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
* Classe Beans correspondente a tabela LY_FICHA_MEDICA.
*/
@Entity
@IdClass(Ly_ficha_medicaId.class)
@Table(name = "LY_FICHA_MEDICA")
public class Ly_ficha_medica extends Entidade implements Serializable {
/**
 * The class is Serializable, so this value must stay fixed for previously serialized instances to
 * be read back. Changing it makes those instances fail to deserialize.
 */
private static final long serialVersionUID = 1L;

  /**
  * Método GET para chave primária PESSOA.
  * @return Long
  */
  @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  @Id
  public Long getPessoa(){
    // The value is read under the key "pessoa" and the setter writes the same literal, so renaming
    // one key without the other breaks the round trip. The @Id and @Column annotations sit on
    // getters, so JPA maps this entity through these methods rather than through fields.
    return super.getLong("pessoa");
  }

  /**
  * Método SET para chave primária PESSOA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setPessoa(Long pessoa){
    // Null is accepted here. Only the @NotNull and nullable = false on the getter reject a missing
    // key, at validation or at insert.
    super.put("pessoa", pessoa);
  }


  /**
  * Método GET para chave primária FICHA.
  * @return Long
  */
  @Column(name = "FICHA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  @Id
  public Long getFicha(){
    // This is the second half of the composite key. A row is identified by the pair (pessoa,
    // ficha), so one pessoa can have several fichas told apart by this number. @Digits(integer =
    // 10) caps it at ten digits, so 9,999,999,999 passes and 10,000,000,000 fails validation.
    return super.getLong("ficha");
  }

  /**
  * Método SET para chave primária FICHA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setFicha(Long ficha){
    // The key string must stay equal to the one in getFicha. getPK reads the key through that
    // getter, so a mismatch yields a primary key whose ficha is whatever getLong returns for an
    // absent key.
    super.put("ficha", ficha);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "PLANO_SAUDE", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getPlano_saude(){
    // Free-text columns like this one take up to 2000 characters. @Size counts Java chars, so a
    // character outside the Basic Multilingual Plane uses two of them. Null passes @Size, and no
    // non-key field in this class is required.
    return super.getString("plano_saude");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setPlano_saude(String plano_saude){
    super.put("plano_saude", plano_saude);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "MANIFESTACAO_ALERGICA", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getManifestacao_alergica(){
    return super.getString("manifestacao_alergica");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setManifestacao_alergica(String manifestacao_alergica){
    super.put("manifestacao_alergica", manifestacao_alergica);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "PROCEDIMENTOS_ALERGIA", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getProcedimentos_alergia(){
    return super.getString("procedimentos_alergia");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setProcedimentos_alergia(String procedimentos_alergia){
    super.put("procedimentos_alergia", procedimentos_alergia);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "PROBLEMAS_CRONICOS", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getProblemas_cronicos(){
    return super.getString("problemas_cronicos");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setProblemas_cronicos(String problemas_cronicos){
    super.put("problemas_cronicos", problemas_cronicos);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "ANALGESICO", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getAnalgesico(){
    return super.getString("analgesico");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setAnalgesico(String analgesico){
    super.put("analgesico", analgesico);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "DOSAGEM_ANALGESICO", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getDosagem_analgesico(){
    return super.getString("dosagem_analgesico");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setDosagem_analgesico(String dosagem_analgesico){
    super.put("dosagem_analgesico", dosagem_analgesico);
  }

  /**
  * Tipo sanguíneo da pessoa.

  * @return String
  */
  @Column(name = "TIPO_SANGUINEO", length = 15)
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getTipo_sanguineo(){
    // Blood type is kept apart from the Rh factor in getFator_rh. Each column holds at most 15
    // characters.
    return super.getString("tipo_sanguineo");
  }

  /**
  * Método SET para atributo com Tipo sanguíneo da pessoa.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setTipo_sanguineo(String tipo_sanguineo){
    super.put("tipo_sanguineo", tipo_sanguineo);
  }

  /**
  * Fator RH da pessoa.

  * @return String
  */
  @Column(name = "FATOR_RH", length = 15)
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getFator_rh(){
    // This is the Rh factor, a separate column from the blood type. It is text of at most 15
    // characters, and nothing here restricts which values are allowed.
    return super.getString("fator_rh");
  }

  /**
  * Método SET para atributo com Fator RH da pessoa.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFator_rh(String fator_rh){
    super.put("fator_rh", fator_rh);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "TRATAMENTO", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getTratamento(){
    return super.getString("tratamento");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setTratamento(String tratamento){
    super.put("tratamento", tratamento);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "MEDICAMENTO", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getMedicamento(){
    return super.getString("medicamento");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setMedicamento(String medicamento){
    super.put("medicamento", medicamento);
  }

  /**
  * Contato para casos de emergência.

  * @return String
  */
  @Column(name = "CONTATO_EMERGENCIA", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getContato_emergencia(){
    // The emergency contact is free text of up to 2000 characters, while the two phone numbers
    // below are limited to 30 each. A long contact entry therefore cannot be moved into a phone
    // field unchanged.
    return super.getString("contato_emergencia");
  }

  /**
  * Método SET para atributo com Contato para casos de emergência.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setContato_emergencia(String contato_emergencia){
    super.put("contato_emergencia", contato_emergencia);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "TELEFONE_1", length = 30)
  @Size(max=30, message="deve ter no máximo {max} caracteres")
  public String getTelefone_1(){
    // Phone numbers are stored as text of at most 30 characters, so formatting characters and
    // leading zeros are kept as entered. Nothing in this class checks the format.
    return super.getString("telefone_1");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setTelefone_1(String telefone_1){
    super.put("telefone_1", telefone_1);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "TELEFONE_2", length = 30)
  @Size(max=30, message="deve ter no máximo {max} caracteres")
  public String getTelefone_2(){
    return super.getString("telefone_2");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setTelefone_2(String telefone_2){
    super.put("telefone_2", telefone_2);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "HOSPITAL", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getHospital(){
    return super.getString("hospital");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setHospital(String hospital){
    super.put("hospital", hospital);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "RECOMENDACOES", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getRecomendacoes(){
    return super.getString("recomendacoes");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setRecomendacoes(String recomendacoes){
    super.put("recomendacoes", recomendacoes);
  }

  /**
  * Indica se a pessoa é ou não alopata.

  * @return String
  */
  @Column(name = "ALOPATA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getAlopata(){
    // Flags in this class are one-character strings rather than booleans. @Size(max=1) only limits
    // length, so any single character, the empty string or null passes, and the accepted
    // characters are not fixed here.
    return super.getString("alopata");
  }

  /**
  * Método SET para atributo com Indica se a pessoa é ou não alopata.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setAlopata(String alopata){
    super.put("alopata", alopata);
  }

  /**
  * Indica se a pessoa autoriza procedimentos médicos.

  * @return String
  */
  @Column(name = "AUTORIZA_PROC_MEDICOS", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getAutoriza_proc_medicos(){
    return super.getString("autoriza_proc_medicos");
  }

  /**
  * Método SET para atributo com Indica se a pessoa autoriza procedimentos médicos.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setAutoriza_proc_medicos(String autoriza_proc_medicos){
    super.put("autoriza_proc_medicos", autoriza_proc_medicos);
  }

  /**
  * Indica se autoriza remoção.

  * @return String
  */
  @Column(name = "AUTORIZA_REMOCAO", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getAutoriza_remocao(){
    return super.getString("autoriza_remocao");
  }

  /**
  * Método SET para atributo com Indica se autoriza remoção.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setAutoriza_remocao(String autoriza_remocao){
    super.put("autoriza_remocao", autoriza_remocao);
  }

  /**
  * Indica se pessoa apresentou catapora.

  * @return String
  */
  @Column(name = "CATAPORA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getCatapora(){
    return super.getString("catapora");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou catapora.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setCatapora(String catapora){
    super.put("catapora", catapora);
  }

  /**
  * Indica se pessoa apresentou caxumba.

  * @return String
  */
  @Column(name = "CAXUMBA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getCaxumba(){
    return super.getString("caxumba");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou caxumba.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setCaxumba(String caxumba){
    super.put("caxumba", caxumba);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "DESCR_CIRURGIAS", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getDescr_cirurgias(){
    return super.getString("descr_cirurgias");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setDescr_cirurgias(String descr_cirurgias){
    super.put("descr_cirurgias", descr_cirurgias);
  }

  /**
  * Indica se pessoa apresentou coqueluche.

  * @return String
  */
  @Column(name = "COQUELUCHE", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getCoqueluche(){
    return super.getString("coqueluche");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou coqueluche.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setCoqueluche(String coqueluche){
    super.put("coqueluche", coqueluche);
  }

  /**
  * Indica se pessoa apresentou escarlatina.

  * @return String
  */
  @Column(name = "ESCARLATINA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getEscarlatina(){
    return super.getString("escarlatina");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou escarlatina.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setEscarlatina(String escarlatina){
    super.put("escarlatina", escarlatina);
  }

  /**
  * Descrição do registro.

  * @return String
  */
  @Column(name = "DESCR_FRATURAS", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getDescr_fraturas(){
    return super.getString("descr_fraturas");
  }

  /**
  * Método SET para atributo com descrição do registro.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setDescr_fraturas(String descr_fraturas){
    super.put("descr_fraturas", descr_fraturas);
  }

  /**
  * Indica se a pessoa é ou não homeopata.

  * @return String
  */
  @Column(name = "HOMEOPATA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getHomeopata(){
    return super.getString("homeopata");
  }

  /**
  * Método SET para atributo com Indica se a pessoa é ou não homeopata.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setHomeopata(String homeopata){
    super.put("homeopata", homeopata);
  }

  /**
  * Indica se pessoa usa medicamento.

  * @return String
  */
  @Column(name = "USA_MEDICAMENTO", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getUsa_medicamento(){
    return super.getString("usa_medicamento");
  }

  /**
  * Método SET para atributo com Indica se pessoa usa medicamento.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setUsa_medicamento(String usa_medicamento){
    super.put("usa_medicamento", usa_medicamento);
  }

  /**
  * Indica se pessoa não apresentou nenhuma doença de infância.

  * @return String
  */
  @Column(name = "NENHUMA_DOENCA_INFANCIA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getNenhuma_doenca_infancia(){
    // This flag and the individual childhood-disease flags (catapora, caxumba, coqueluche,
    // escarlatina, rubeola, sarampo) are independent columns. Nothing in this class keeps them
    // consistent with each other.
    return super.getString("nenhuma_doenca_infancia");
  }

  /**
  * Método SET para atributo com Indica se pessoa não apresentou nenhuma doença de infância.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setNenhuma_doenca_infancia(String nenhuma_doenca_infancia){
    super.put("nenhuma_doenca_infancia", nenhuma_doenca_infancia);
  }

  /**
  * Nome do médico cadastrado.

  * @return String
  */
  @Column(name = "NOME_MEDICO", length = 100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")
  public String getNome_medico(){
    // The doctor's name is limited to 100 characters, shorter than the 2000 allowed for most
    // free-text fields here.
    return super.getString("nome_medico");
  }

  /**
  * Método SET para atributo com Nome do médico cadastrado.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setNome_medico(String nome_medico){
    super.put("nome_medico", nome_medico);
  }

  /**
  * Indica se pessoa apresentou outras doenças de infância.

  * @return String
  */
  @Column(name = "OUTRAS_DOENCAS_INFANCIA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getOutras_doencas_infancia(){
    // This one-character flag is not tied to getDescr_outras_doencas_infancia. Either can be set
    // without the other.
    return super.getString("outras_doencas_infancia");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou outras doenças de infância.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setOutras_doencas_infancia(String outras_doencas_infancia){
    super.put("outras_doencas_infancia", outras_doencas_infancia);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "DESCR_OUTRAS_DOENCAS_INFANCIA", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getDescr_outras_doencas_infancia(){
    return super.getString("descr_outras_doencas_infancia");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setDescr_outras_doencas_infancia(String descr_outras_doencas_infancia){
    super.put("descr_outras_doencas_infancia", descr_outras_doencas_infancia);
  }

  /**
  * Indica se a pessoa possui restrição quanto a realização de atividade física.

  * @return String
  */
  @Column(name = "RESTRICAO_ATIV_FISICA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getRestricao_ativ_fisica(){
    return super.getString("restricao_ativ_fisica");
  }

  /**
  * Método SET para atributo com Indica se a pessoa possui restrição quanto a realização de atividade física.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setRestricao_ativ_fisica(String restricao_ativ_fisica){
    super.put("restricao_ativ_fisica", restricao_ativ_fisica);
  }

  /**
  * Indica se pessoa apresentou rubéola.

  * @return String
  */
  @Column(name = "RUBEOLA", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getRubeola(){
    return super.getString("rubeola");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou rubéola.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setRubeola(String rubeola){
    super.put("rubeola", rubeola);
  }

  /**
  * Indica se pessoa apresentou sarampo.

  * @return String
  */
  @Column(name = "SARAMPO", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getSarampo(){
    return super.getString("sarampo");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresentou sarampo.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setSarampo(String sarampo){
    super.put("sarampo", sarampo);
  }

  /**
  * Status da ficha médica.

  * @return String
  */
  @Column(name = "STATUS", length = 100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")
  public String getStatus(){
    // Status is free text of up to 100 characters, not a numeric code or an enum. Any value within
    // that length passes validation.
    return super.getString("status");
  }

  /**
  * Método SET para atributo com Status da ficha médica.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setStatus(String status){
    super.put("status", status);
  }

  /**
  * Telefone para contato com o médico cadastrado.

  * @return String
  */
  @Column(name = "FONE_MEDICO", length = 30)
  @Size(max=30, message="deve ter no máximo {max} caracteres")
  public String getFone_medico(){
    // The doctor's phone follows the same 30-character text rule as telefone_1 and telefone_2.
    return super.getString("fone_medico");
  }

  /**
  * Método SET para atributo com Telefone para contato com o médico cadastrado.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFone_medico(String fone_medico){
    super.put("fone_medico", fone_medico);
  }

  /**
  * Indica se pessoa já teve H1N1.

  * @return String
  */
  @Column(name = "H1N1", length = 1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getH1n1(){
    return super.getString("h1n1");
  }

  /**
  * Método SET para atributo com Indica se pessoa já teve H1N1.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setH1n1(String h1n1){
    super.put("h1n1", h1n1);
  }

  /**
  * Peso atual da pessoa.

  * @return BigDecimal
  */
  @Column(name = "PESO_ATUAL", precision = 10, scale = 2)
  @Digits(integer = 10, fraction = 2)
  public BigDecimal getPeso_atual(){
    // Weight has scale 2, and the setter rounds to two decimals. A value read back may therefore
    // differ from the one passed in.
    return super.getBigDecimal("peso_atual");
  }

  /**
  * Método SET para atributo com Peso atual da pessoa, arredondado para duas casas decimais.
  * 
  * @Param BigDecimal: data a ser atribuido ao atributo
  */
  public void setPeso_atual(BigDecimal peso_atual){
    // Rounding before storing keeps the value within @Digits(fraction = 2) and the column's scale
    // of 2. With HALF_UP, 70.125 becomes 70.13, 70.124 becomes 70.12, -70.125 becomes -70.13 and
    // 70 becomes 70.00. The null check is needed because setScale cannot be called on null, so
    // null is stored as is.
    super.put("peso_atual", peso_atual==null ? null : peso_atual.setScale(2, RoundingMode.HALF_UP));
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "OBS_IMPORTANTE", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getObs_importante(){
    return super.getString("obs_importante");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setObs_importante(String obs_importante){
    super.put("obs_importante", obs_importante);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "ORIENTACAO_EMERGENCIA", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getOrientacao_emergencia(){
    return super.getString("orientacao_emergencia");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setOrientacao_emergencia(String orientacao_emergencia){
    super.put("orientacao_emergencia", orientacao_emergencia);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_01", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_01(){
    // FL_FIELD_01 to FL_FIELD_10 are customizable text columns with no fixed meaning in this
    // class. Each holds up to 2000 characters.
    return super.getString("fl_field_01");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_01(String fl_field_01){
    super.put("fl_field_01", fl_field_01);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_02", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_02(){
    return super.getString("fl_field_02");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_02(String fl_field_02){
    super.put("fl_field_02", fl_field_02);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_03", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_03(){
    return super.getString("fl_field_03");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_03(String fl_field_03){
    super.put("fl_field_03", fl_field_03);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_04", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_04(){
    return super.getString("fl_field_04");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_04(String fl_field_04){
    super.put("fl_field_04", fl_field_04);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_05", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_05(){
    return super.getString("fl_field_05");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_05(String fl_field_05){
    super.put("fl_field_05", fl_field_05);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_06", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_06(){
    return super.getString("fl_field_06");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_06(String fl_field_06){
    super.put("fl_field_06", fl_field_06);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_07", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_07(){
    return super.getString("fl_field_07");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_07(String fl_field_07){
    super.put("fl_field_07", fl_field_07);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_08", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_08(){
    return super.getString("fl_field_08");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_08(String fl_field_08){
    super.put("fl_field_08", fl_field_08);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_09", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_09(){
    return super.getString("fl_field_09");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_09(String fl_field_09){
    super.put("fl_field_09", fl_field_09);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_10", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_10(){
    return super.getString("fl_field_10");
  }

  /**
  * Método SET para atributo com Campo customizável.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setFl_field_10(String fl_field_10){
    super.put("fl_field_10", fl_field_10);
  }

  /**
  * Retorna a chave primária formada pelos atributos: PESSOA, FICHA.
  *
  * @return Serializable
  */
  @Transient
  public Serializable getPK(){
    // A new key object is built on every call from the current pessoa and ficha. Later setter
    // calls on this entity therefore do not change a key that was already returned.
    final Ly_ficha_medicaId PK = new Ly_ficha_medicaId();
    // The key's property names match the entity's @Id getters, as @IdClass requires. Null parts
    // are copied without a check.
    PK.setPessoa(getPessoa());
    PK.setFicha(getFicha());
    return PK;
  }

}
