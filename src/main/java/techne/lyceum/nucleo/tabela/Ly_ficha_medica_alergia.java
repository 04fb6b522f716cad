package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
* Classe Beans correspondente a tabela LY_FICHA_MEDICA_ALERGIA.
*/
@Entity
@IdClass(Ly_ficha_medica_alergiaId.class)
@Table(name = "LY_FICHA_MEDICA_ALERGIA")
public class Ly_ficha_medica_alergia extends Entidade implements Serializable {
/**
 * This value must stay fixed so that serialized instances remain readable after compatible changes
 * to this class.
 */
private static final long serialVersionUID = 1L;

  /**
  * Método GET para chave primária ALERGIA.
  * @return Long
  */
  @Column(name = "ALERGIA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  @Id
  public Long getAlergia(){
    // This is the first of three key parts. A row is identified by (alergia, pessoa, ficha), so
    // the same alergia number can occur once for each pessoa and ficha pair. @Digits allows at
    // most ten digits.
    return super.getLong("alergia");
  }

  /**
  * Método SET para chave primária ALERGIA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setAlergia(Long alergia){
    super.put("alergia", alergia);
  }


  /**
  * Método GET para chave primária PESSOA.
  * @return Long
  */
  @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  @Id
  public Long getPessoa(){
    // pessoa and ficha here use the same column names, type and precision as the key of
    // LY_FICHA_MEDICA.
    return super.getLong("pessoa");
  }

  /**
  * Método SET para chave primária PESSOA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setPessoa(Long pessoa){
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
    return super.getLong("ficha");
  }

  /**
  * Método SET para chave primária FICHA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setFicha(Long ficha){
    super.put("ficha", ficha);
  }

  /**
  * Indica se pessoa apresenta alergia ou não.

  * @return String
  */
  @Column(name = "APRESENTA_ALERGIA", nullable = false, length = 15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getApresenta_alergia(){
    // Unlike the other text columns here, this one is required: @NotNull and nullable = false both
    // reject null. It holds at most 15 characters, and an empty string still passes both checks.
    return super.getString("apresenta_alergia");
  }

  /**
  * Método SET para atributo com Indica se pessoa apresenta alergia ou não.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setApresenta_alergia(String apresenta_alergia){
    super.put("apresenta_alergia", apresenta_alergia);
  }

  /**
  * Descrição atribuida pelo próprio usuário.

  * @return String
  */
  @Column(name = "OBSERVACOES", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getObservacoes(){
    // Observations are optional free text of up to 2000 characters.
    return super.getString("observacoes");
  }

  /**
  * Método SET para atributo com descrição atribuida pelo próprio usuário.
  * 
  * @Param String: data a ser atribuido ao atributo
  */
  public void setObservacoes(String observacoes){
    super.put("observacoes", observacoes);
  }

  /**
  * Campo customizável.

  * @return String
  */
  @Column(name = "FL_FIELD_01", length = 2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_01(){
    // This table has five customizable columns, FL_FIELD_01 to FL_FIELD_05, while Ly_ficha_medica
    // has ten. Each holds up to 2000 characters.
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
  * Retorna a chave primária formada pelos atributos: ALERGIA, PESSOA, FICHA.
  *
  * @return Serializable
  */
  @Transient
  public Serializable getPK(){
    // A new key object is built on each call from the current three key values. Changing a key
    // property afterwards leaves an already returned key unchanged, and null parts are passed
    // through unchecked.
    final Ly_ficha_medica_alergiaId PK = new Ly_ficha_medica_alergiaId();
    PK.setAlergia(getAlergia());
    PK.setPessoa(getPessoa());
    PK.setFicha(getFicha());
    return PK;
  }

}
